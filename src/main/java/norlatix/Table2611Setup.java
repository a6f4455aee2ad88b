/*
 * Keeps the stored column layout and sort order of one table and sub table at the coded versions,
 * 1.03 for columns and 1.06 for sorting. Either part is rebuilt only when its stored version is
 * missing or differs. Sub tables 0 and 1 share names, first arguments and fifth and last
 * arguments. They differ in third arguments, several widths and their sort field.
 */
package norlatix;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class Table2611Setup {
   /**
    * Any subNr other than 0 or 1 stores an empty column layout under 1.03.
    */
   public static void ensureTable2611Layout(LiefController controller, int tableNr, int subNr) {
      TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tableNr, subNr);
      String neueColumnVersion = "1.03";
      // Rebuild the stored column layout when it is missing or has another version
      if (tabellenColumns == null || !tabellenColumns.getVersion().equals(neueColumnVersion)) {
         tabellenColumns = new TabellenColumns(tableNr, subNr, neueColumnVersion);
         if (subNr == 0) {
            // First arguments 0 and 2 each appear twice, and 1, 3, 4, 6 and 22 are skipped; the
            // non-negative third arguments here run 0 to 9, with farbe 0, status 1 and typ 2
            // listed last.
            tabellenColumns.addColumn(0, "createdt", -1, 100, 2, 1);
            tabellenColumns.addColumn(0, "createtime", -1, 100, 2, 2);
            tabellenColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
            tabellenColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
            tabellenColumns.addColumn(5, "nummer", -1, 70, 2, 6);
            tabellenColumns.addColumn(7, "gericht", 3, 76, 2, 0);
            tabellenColumns.addColumn(8, "bezeichnung", 4, 200, 2, 0);
            tabellenColumns.addColumn(9, "kategorie", -1, 200, 2, 0);
            tabellenColumns.addColumn(10, "umsatzsteuersatz", -1, 200, 2, 0);
            tabellenColumns.addColumn(11, "preiskategorie", 5, 132, 2, 0);
            // Only brutto, umsatzsteuer, netto and the three summe_ entries use fifth argument 4
            // and last argument 7; anzahl between them keeps 2 and 0.
            tabellenColumns.addColumn(12, "brutto", 6, 83, 4, 7);
            tabellenColumns.addColumn(13, "umsatzsteuer", -1, 200, 4, 7);
            tabellenColumns.addColumn(14, "netto", -1, 200, 4, 7);
            tabellenColumns.addColumn(15, "anzahl", 7, 87, 2, 0);
            tabellenColumns.addColumn(16, "summe_brutto", 8, 109, 4, 7);
            tabellenColumns.addColumn(17, "summe_ust", -1, 200, 4, 7);
            tabellenColumns.addColumn(18, "summe_netto", -1, 200, 4, 7);
            tabellenColumns.addColumn(19, "kommentar", 9, 319, 2, 0);
            tabellenColumns.addColumn(20, "status", 1, 104, 2, 0);
            tabellenColumns.addColumn(21, "farbe", 0, 50, 2, 8);
            tabellenColumns.addColumn(23, "typ", 2, 106, 2, 0);
         } else if (subNr == 1) {
            // Here the third arguments run 0 to 10 and follow listing order except within each
            // price group: netto 4, umsatzsteuer 5, brutto 6 and summe_netto 8, summe_ust 9,
            // summe_brutto 10 reverse their listed order; kommentar, status, farbe and typ drop to
            // -1.
            tabellenColumns.addColumn(0, "createdt", 0, 100, 2, 1);
            tabellenColumns.addColumn(0, "createtime", -1, 100, 2, 2);
            tabellenColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
            tabellenColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
            tabellenColumns.addColumn(5, "nummer", -1, 70, 2, 6);
            tabellenColumns.addColumn(7, "gericht", 1, 76, 2, 0);
            tabellenColumns.addColumn(8, "bezeichnung", 2, 200, 2, 0);
            tabellenColumns.addColumn(9, "kategorie", -1, 200, 2, 0);
            tabellenColumns.addColumn(10, "umsatzsteuersatz", 3, 105, 2, 0);
            tabellenColumns.addColumn(11, "preiskategorie", -1, 132, 2, 0);
            // Widths of 85 and 115 here replace subNr 0's 83, 200 and 109 for these six entries.
            tabellenColumns.addColumn(12, "brutto", 6, 85, 4, 7);
            tabellenColumns.addColumn(13, "umsatzsteuer", 5, 85, 4, 7);
            tabellenColumns.addColumn(14, "netto", 4, 85, 4, 7);
            tabellenColumns.addColumn(15, "anzahl", 7, 85, 2, 0);
            tabellenColumns.addColumn(16, "summe_brutto", 10, 115, 4, 7);
            tabellenColumns.addColumn(17, "summe_ust", 9, 115, 4, 7);
            tabellenColumns.addColumn(18, "summe_netto", 8, 115, 4, 7);
            tabellenColumns.addColumn(19, "kommentar", -1, 319, 2, 0);
            tabellenColumns.addColumn(20, "status", -1, 125, 2, 0);
            tabellenColumns.addColumn(21, "farbe", -1, 50, 2, 8);
            tabellenColumns.addColumn(23, "typ", -1, 80, 2, 0);
         }

         controller.getData().getTabellenSpalten().set(tabellenColumns);
      }

      TabellenSortierung tabellenSortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tableNr, subNr);
      // Sort version 1.06 is checked apart from the column version 1.03, so raising either renews
      // only its own stored entry.
      neueColumnVersion = "1.06";
      // Replace the stored sort order when it is missing or has another version
      if (tabellenSortierung == null || !tabellenSortierung.getVersion().equals(neueColumnVersion)) {
         TabellenSortierungsFeld[] felder;
         if (subNr == 0) {
            felder = new TabellenSortierungsFeld[]{new TabellenSortierungsFeld(5, 6)};
            tabellenSortierung = new TabellenSortierung(tableNr, subNr, neueColumnVersion, false, felder);
         } else if (subNr == 1) {
            // Unlike subNr 0, whose single field is built from 5 and 6, this sub table gets one
            // built from 0 and 1.
            felder = new TabellenSortierungsFeld[]{new TabellenSortierungsFeld(0, 1)};
            tabellenSortierung = new TabellenSortierung(tableNr, subNr, neueColumnVersion, false, felder);
         }

         controller.getData().getTabellenSortierungen().set(tabellenSortierung);
      }

   }
}

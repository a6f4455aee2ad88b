/*
 * Makes sure the stored column layout and sort order for one table and sub table match the
 * versions coded here. Each is read from the controller's data and its version string is compared;
 * a freshly built replacement is written when the entry is absent or its version differs. Columns
 * come first and sort order second, each with its own version, so either can be renewed without
 * the other. Entries whose version already matches are left as found.
 */
package norlatix;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class Table2455Setup {
   /**
    * Only subNr 0 and 1 get column entries; any other value stores a layout with no columns under
    * version 1.03.
    */
   public static void ensureTable2455Layout(LiefController controller, int tableNr, int subNr) {
      TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tableNr, subNr);
      // String.equals makes this an exact match, so any other string, older or newer such as a
      // stored "1.04", triggers a rebuild to "1.03"; a stored layout whose getVersion returns null
      // throws a NullPointerException at the check.
      String neueColumnVersion = "1.03";
      // Rebuild the stored column layout when it is missing or has another version
      if (tabellenColumns == null || !tabellenColumns.getVersion().equals(neueColumnVersion)) {
         // Edits to the column lists below reach stores that already hold a layout only if this
         // version string changes too, since a match skips the whole block.
         tabellenColumns = new TabellenColumns(tableNr, subNr, neueColumnVersion);
         if (subNr == 0) {
            tabellenColumns.addColumn(0, "createdt", 0, 112, 2, 1);
            tabellenColumns.addColumn(0, "createtime", -1, 100, 2, 2);
            tabellenColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
            tabellenColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
            tabellenColumns.addColumn(4, "preiskategorie", 2, 160, 2, 0);
            tabellenColumns.addColumn(5, "prioritaet", 1, 120, 2, 0);
            tabellenColumns.addColumn(6, "beschreibung", -1, 200, 2, 0);
            tabellenColumns.addColumn(7, "genaue_angabe", 3, 120, 2, 0);
            tabellenColumns.addColumn(8, "jeden_montag", 4, 120, 2, 0);
            tabellenColumns.addColumn(9, "jeden_dienstag", 5, 120, 2, 0);
            tabellenColumns.addColumn(10, "jeden_mittwoch", 6, 120, 2, 0);
            tabellenColumns.addColumn(11, "jeden_donnerstag", 7, 120, 2, 0);
            tabellenColumns.addColumn(12, "jeden_freitag", 8, 120, 2, 0);
            tabellenColumns.addColumn(13, "jeden_samstag", 9, 120, 2, 0);
            tabellenColumns.addColumn(14, "jeden_sonntag", 10, 120, 2, 0);
         } else if (subNr == 1) {
            // Same names, first arguments and widths as subNr 0; only the third argument differs:
            // here just preiskategorie and prioritaet are non-negative, 1 and 0, while subNr 0
            // spreads 0 to 10 over eleven entries.
            tabellenColumns.addColumn(0, "createdt", -1, 112, 2, 1);
            tabellenColumns.addColumn(0, "createtime", -1, 100, 2, 2);
            tabellenColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
            tabellenColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
            tabellenColumns.addColumn(4, "preiskategorie", 1, 160, 2, 0);
            tabellenColumns.addColumn(5, "prioritaet", 0, 120, 2, 0);
            tabellenColumns.addColumn(6, "beschreibung", -1, 200, 2, 0);
            tabellenColumns.addColumn(7, "genaue_angabe", -1, 120, 2, 0);
            tabellenColumns.addColumn(8, "jeden_montag", -1, 120, 2, 0);
            tabellenColumns.addColumn(9, "jeden_dienstag", -1, 120, 2, 0);
            tabellenColumns.addColumn(10, "jeden_mittwoch", -1, 120, 2, 0);
            tabellenColumns.addColumn(11, "jeden_donnerstag", -1, 120, 2, 0);
            tabellenColumns.addColumn(12, "jeden_freitag", -1, 120, 2, 0);
            tabellenColumns.addColumn(13, "jeden_samstag", -1, 120, 2, 0);
            tabellenColumns.addColumn(14, "jeden_sonntag", -1, 120, 2, 0);
         }

         controller.getData().getTabellenSpalten().set(tabellenColumns);
      }

      TabellenSortierung tabellenSortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tableNr, subNr);
      // The sort order has its own version, 1.02, separate from the column version 1.03; reusing
      // the variable does not link them, so changing one string renews only its own stored entry.
      neueColumnVersion = "1.02";
      // Replace the stored sort order when it is missing or has another version
      if (tabellenSortierung == null || !tabellenSortierung.getVersion().equals(neueColumnVersion)) {
         TabellenSortierungsFeld[] felder;
         if (subNr == 0) {
            felder = new TabellenSortierungsFeld[]{new TabellenSortierungsFeld(6, 6)};
            tabellenSortierung = new TabellenSortierung(tableNr, subNr, neueColumnVersion, false, felder);
         } else if (subNr == 1) {
            felder = new TabellenSortierungsFeld[]{new TabellenSortierungsFeld(6, 6)};
            tabellenSortierung = new TabellenSortierung(tableNr, subNr, neueColumnVersion, false, felder);
         }

         controller.getData().getTabellenSortierungen().set(tabellenSortierung);
      }

   }
}

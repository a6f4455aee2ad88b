/*
 * Brings the stored column layout and sort order of one table and sub table up to the versions
 * coded here, 1.01 for columns and 1.04 for sorting. Each part is looked up in the controller's
 * data and compared by exact string equality. It is replaced by a newly built object only when
 * missing or different, and matching entries stay untouched. Sub tables 0 and 1 receive identical
 * column lists and the same single sort field, while any other subNr yields an empty column
 * layout.
 */
package norlatix;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Holds only the static layout routine below and declares no fields.
 */
public final class Table2610Setup {
   /**
    * Both checks run on every call; once the stored versions match, further calls write nothing. A
    * stored "1.00" or "1.02" column layout is replaced alike, because the test is inequality, not
    * age.
    */
   public static void ensureTable2610Layout(LiefController controller, int tableNr, int subNr) {
      TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tableNr, subNr);
      String neueColumnVersion = "1.01";
      // Rebuild the stored column layout when it is missing or has another version
      if (tabellenColumns == null || !tabellenColumns.getVersion().equals(neueColumnVersion)) {
         // A changed column list reaches existing stores only together with a new version string
         // here, since a layout already at 1.01 never enters this block.
         tabellenColumns = new TabellenColumns(tableNr, subNr, neueColumnVersion);
         if (subNr == 0) {
            // The first argument is not unique: createdt and createtime both use 0, updatetime and
            // updatedt both use 2, and the list skips 1, 3 and 48.
            tabellenColumns.addColumn(0, "createdt", 0, 97, 2, 1);
            tabellenColumns.addColumn(0, "createtime", 1, 74, 2, 2);
            tabellenColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
            tabellenColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
            // The non-negative third arguments cover 0 to 14 once each but not in listing order:
            // nummer has 2 though listed after bezeichnung with 3, and telefon_1 takes 13 ahead of
            // empfaenger1 to hausnummer with 9 to 12; every other entry uses -1.
            tabellenColumns.addColumn(4, "bezeichnung", 3, 207, 2, 0);
            tabellenColumns.addColumn(5, "nummer", 2, 75, 2, 6);
            tabellenColumns.addColumn(6, "status", 5, 162, 2, 0);
            tabellenColumns.addColumn(7, "farbe", 4, 50, 2, 8);
            tabellenColumns.addColumn(8, "bestellung_ist_geschlossen", 6, 100, 2, 5);
            // netto, ust and brutto are the only entries with fifth argument 4 rather than 2, and
            // the only ones with last argument 7.
            tabellenColumns.addColumn(9, "netto", -1, 100, 4, 7);
            tabellenColumns.addColumn(10, "ust", -1, 100, 4, 7);
            tabellenColumns.addColumn(11, "brutto", 7, 100, 4, 7);
            tabellenColumns.addColumn(12, "kundennummer", 8, 100, 2, 0);
            tabellenColumns.addColumn(13, "anrede", -1, 100, 2, 0);
            tabellenColumns.addColumn(14, "name1", -1, 100, 2, 0);
            tabellenColumns.addColumn(15, "name2", -1, 100, 2, 0);
            tabellenColumns.addColumn(16, "name3", -1, 100, 2, 0);
            tabellenColumns.addColumn(17, "kundengruppe", -1, 100, 2, 0);
            tabellenColumns.addColumn(18, "zusatzfeld_1", -1, 100, 2, 0);
            tabellenColumns.addColumn(19, "zusatzfeld_2", -1, 100, 2, 0);
            tabellenColumns.addColumn(20, "zusatzfeld_3", -1, 100, 2, 0);
            tabellenColumns.addColumn(21, "telefon_1", 13, 137, 2, 0);
            tabellenColumns.addColumn(22, "telefon_2", -1, 100, 2, 0);
            tabellenColumns.addColumn(23, "e-mail", -1, 100, 2, 0);
            tabellenColumns.addColumn(24, "empfaenger1", 9, 100, 2, 0);
            tabellenColumns.addColumn(25, "empfaenger2", 10, 100, 2, 0);
            tabellenColumns.addColumn(26, "strasse", 11, 100, 2, 0);
            tabellenColumns.addColumn(27, "hausnummer", 12, 100, 2, 0);
            tabellenColumns.addColumn(28, "wohnung", -1, 100, 2, 0);
            tabellenColumns.addColumn(29, "etage", -1, 100, 2, 0);
            tabellenColumns.addColumn(30, "mit_aufzug", -1, 100, 2, 5);
            tabellenColumns.addColumn(31, "wegbeschreibung", -1, 100, 2, 0);
            tabellenColumns.addColumn(32, "plz", -1, 100, 2, 0);
            tabellenColumns.addColumn(33, "ort", -1, 100, 2, 0);
            tabellenColumns.addColumn(34, "land", -1, 100, 2, 0);
            tabellenColumns.addColumn(35, "provinz", -1, 100, 2, 0);
            // interne_notiz has the largest fourth argument, 282; most entries without a specific
            // value use 100.
            tabellenColumns.addColumn(36, "interne_notiz", 14, 282, 2, 0);
            tabellenColumns.addColumn(37, "rechnungsnummer", -1, 100, 2, 0);
            // The five koch entries, 38 to 42, and the five lieferant entries, 43 to 47, share a
            // name and differ only in the first argument.
            tabellenColumns.addColumn(38, "koch", -1, 100, 2, 0);
            tabellenColumns.addColumn(39, "koch", -1, 100, 2, 0);
            tabellenColumns.addColumn(40, "koch", -1, 100, 2, 0);
            tabellenColumns.addColumn(41, "koch", -1, 100, 2, 0);
            tabellenColumns.addColumn(42, "koch", -1, 100, 2, 0);
            tabellenColumns.addColumn(43, "lieferant", -1, 100, 2, 0);
            tabellenColumns.addColumn(44, "lieferant", -1, 100, 2, 0);
            tabellenColumns.addColumn(45, "lieferant", -1, 100, 2, 0);
            tabellenColumns.addColumn(46, "lieferant", -1, 100, 2, 0);
            tabellenColumns.addColumn(47, "lieferant", -1, 100, 2, 0);
            // The two lieferzeit entries differ in first argument, 49 and 50, and in last
            // argument, 3 and 0.
            tabellenColumns.addColumn(49, "lieferzeit", -1, 100, 2, 3);
            tabellenColumns.addColumn(50, "lieferzeit", -1, 100, 2, 0);
         } else if (subNr == 1) {
            // Identical to the subNr 0 list argument for argument, so both sub tables get one
            // layout; editing only one of the two lists makes them diverge.
            tabellenColumns.addColumn(0, "createdt", 0, 97, 2, 1);
            tabellenColumns.addColumn(0, "createtime", 1, 74, 2, 2);
            tabellenColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
            tabellenColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
            tabellenColumns.addColumn(4, "bezeichnung", 3, 207, 2, 0);
            tabellenColumns.addColumn(5, "nummer", 2, 75, 2, 6);
            tabellenColumns.addColumn(6, "status", 5, 162, 2, 0);
            tabellenColumns.addColumn(7, "farbe", 4, 50, 2, 8);
            tabellenColumns.addColumn(8, "bestellung_ist_geschlossen", 6, 100, 2, 5);
            tabellenColumns.addColumn(9, "netto", -1, 100, 4, 7);
            tabellenColumns.addColumn(10, "ust", -1, 100, 4, 7);
            tabellenColumns.addColumn(11, "brutto", 7, 100, 4, 7);
            tabellenColumns.addColumn(12, "kundennummer", 8, 100, 2, 0);
            tabellenColumns.addColumn(13, "anrede", -1, 100, 2, 0);
            tabellenColumns.addColumn(14, "name1", -1, 100, 2, 0);
            tabellenColumns.addColumn(15, "name2", -1, 100, 2, 0);
            tabellenColumns.addColumn(16, "name3", -1, 100, 2, 0);
            tabellenColumns.addColumn(17, "kundengruppe", -1, 100, 2, 0);
            tabellenColumns.addColumn(18, "zusatzfeld_1", -1, 100, 2, 0);
            tabellenColumns.addColumn(19, "zusatzfeld_2", -1, 100, 2, 0);
            tabellenColumns.addColumn(20, "zusatzfeld_3", -1, 100, 2, 0);
            tabellenColumns.addColumn(21, "telefon_1", 13, 137, 2, 0);
            tabellenColumns.addColumn(22, "telefon_2", -1, 100, 2, 0);
            tabellenColumns.addColumn(23, "e-mail", -1, 100, 2, 0);
            tabellenColumns.addColumn(24, "empfaenger1", 9, 100, 2, 0);
            tabellenColumns.addColumn(25, "empfaenger2", 10, 100, 2, 0);
            tabellenColumns.addColumn(26, "strasse", 11, 100, 2, 0);
            tabellenColumns.addColumn(27, "hausnummer", 12, 100, 2, 0);
            tabellenColumns.addColumn(28, "wohnung", -1, 100, 2, 0);
            tabellenColumns.addColumn(29, "etage", -1, 100, 2, 0);
            tabellenColumns.addColumn(30, "mit_aufzug", -1, 100, 2, 5);
            tabellenColumns.addColumn(31, "wegbeschreibung", -1, 100, 2, 0);
            tabellenColumns.addColumn(32, "plz", -1, 100, 2, 0);
            tabellenColumns.addColumn(33, "ort", -1, 100, 2, 0);
            tabellenColumns.addColumn(34, "land", -1, 100, 2, 0);
            tabellenColumns.addColumn(35, "provinz", -1, 100, 2, 0);
            tabellenColumns.addColumn(36, "interne_notiz", 14, 282, 2, 0);
            tabellenColumns.addColumn(37, "rechnungsnummer", -1, 100, 2, 0);
            tabellenColumns.addColumn(38, "koch", -1, 100, 2, 0);
            tabellenColumns.addColumn(39, "koch", -1, 100, 2, 0);
            tabellenColumns.addColumn(40, "koch", -1, 100, 2, 0);
            tabellenColumns.addColumn(41, "koch", -1, 100, 2, 0);
            tabellenColumns.addColumn(42, "koch", -1, 100, 2, 0);
            tabellenColumns.addColumn(43, "lieferant", -1, 100, 2, 0);
            tabellenColumns.addColumn(44, "lieferant", -1, 100, 2, 0);
            tabellenColumns.addColumn(45, "lieferant", -1, 100, 2, 0);
            tabellenColumns.addColumn(46, "lieferant", -1, 100, 2, 0);
            tabellenColumns.addColumn(47, "lieferant", -1, 100, 2, 0);
            tabellenColumns.addColumn(49, "lieferzeit", -1, 100, 2, 3);
            tabellenColumns.addColumn(50, "lieferzeit", -1, 100, 2, 0);
         }

         // Reached only after a rebuild, so a layout already at 1.01 is never written back.
         controller.getData().getTabellenSpalten().set(tabellenColumns);
      }

      TabellenSortierung tabellenSortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tableNr, subNr);
      // Sort and column versions are independent: this 1.04 is compared only with the stored sort
      // order, so the column layout can stay at 1.01 while the sort is renewed, or the other way
      // round.
      neueColumnVersion = "1.04";
      // Replace the stored sort order when it is missing or has another version
      if (tabellenSortierung == null || !tabellenSortierung.getVersion().equals(neueColumnVersion)) {
         TabellenSortierungsFeld[] felder;
         if (subNr == 0) {
            // Both sub tables get the same single field built from 5 and 6 and the same false
            // constructor argument, so their sort orders are alike even though the branches are
            // written out separately.
            felder = new TabellenSortierungsFeld[]{new TabellenSortierungsFeld(5, 6)};
            tabellenSortierung = new TabellenSortierung(tableNr, subNr, neueColumnVersion, false, felder);
         } else if (subNr == 1) {
            felder = new TabellenSortierungsFeld[]{new TabellenSortierungsFeld(5, 6)};
            tabellenSortierung = new TabellenSortierung(tableNr, subNr, neueColumnVersion, false, felder);
         }

         controller.getData().getTabellenSortierungen().set(tabellenSortierung);
      }

   }
}

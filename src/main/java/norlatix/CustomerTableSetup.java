/*
 * Checks the column layout and the sort setup stored for one table/sub-table pair against fixed
 * version strings and rebuilds whichever is outdated. The two checks are independent, so one can
 * be rebuilt while the other is kept. Both the columns and the sorting are read from and written
 * back to the stores returned by controller.getData(). Sub-table 0 and sub-table 1 each get their
 * own column list, and both get a single sort field.
 */
package norlatix;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Resets the column layout and sorting of table 2620 when the stored versions are outdated.
 */
public final class CustomerTableSetup {

    /**
     * Call this before the table is shown, so the stores hold a current layout. Only subNr 0 and 1
     * have column definitions here. A stored layout that already has the current version is left
     * untouched.
     */
    public static void ensureCustomerTable(LiefController controller, int tableNr, int subNr) {
        TabellenColumns tbc = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tableNr, subNr);
        // equals compares the exact text, so any other stored value triggers a rebuild. That
        // includes "1.3", "1.02" and a newer "1.04". To push a new layout to existing data, change
        // this string.
        String tabellenleistenversion= "1.03";
        // The || short-circuits, so getVersion() is only called when a layout is stored. A missing
        // layout counts as outdated.
        if (tbc == null || !tbc.getVersion().equals(tabellenleistenversion)) {
          // The layout is built as a new object rather than by editing the stored one.
          tbc = new TabellenColumns(tableNr, subNr, tabellenleistenversion);
          if (subNr == 0) {
            // The first argument repeats: createdt and createtime both use 0, and updatetime and
            // updatedt both use 2. The values then run 4 to 34 without gaps.
            tbc.addColumn(0, "createdt", -1, 112, 2, 1);
            tbc.addColumn(0, "createtime", -1, 100, 2, 2);
            tbc.addColumn(2, "updatetime", -1, 100, 2, 2);
            tbc.addColumn(2, "updatedt", -1, 100, 2, 1);
            tbc.addColumn(4, "nummer", 1, 91, 2, 6);
            tbc.addColumn(5, "anrede", -1, 100, 2, 0);
            tbc.addColumn(6, "name1", 2, 130, 2, 0);
            tbc.addColumn(7, "name2", 3, 148, 2, 0);
            tbc.addColumn(8, "name3", -1, 100, 2, 0);
            tbc.addColumn(9, "geburtsdatum", -1, 100, 2, 0);
            tbc.addColumn(10, "geburtsort", -1, 100, 2, 0);
            tbc.addColumn(11, "interne_notiz", -1, 100, 2, 0);
            tbc.addColumn(12, "kundengruppe", -1, 100, 2, 0);
            tbc.addColumn(13, "zusatzfeld_1", -1, 100, 2, 0);
            tbc.addColumn(14, "zusatzfeld_2", -1, 100, 2, 0);
            tbc.addColumn(15, "zusatzfeld_3", -1, 100, 2, 0);
            tbc.addColumn(16, "telefon_1", 4, 130, 2, 0);
            tbc.addColumn(17, "telefon_2", 5, 128, 2, 0);
            tbc.addColumn(18, "e-mail", -1, 100, 2, 0);
            tbc.addColumn(19, "anzahl_der_bestellungen", 6, 150, 2, 6);
            tbc.addColumn(20, "summe", 7, 157, 4, 7);
            tbc.addColumn(21, "status", -1, 100, 2, 0);
            // In this branch the non-negative third arguments run 0 to 13, and each value is used
            // once. For example, farbe is 0, nummer 1, name1 2 and ort 13. All other columns use
            // -1.
            tbc.addColumn(22, "farbe", 0, 48, 2, 0);
            tbc.addColumn(23, "empfaenger1", 8, 139, 2, 0);
            tbc.addColumn(24, "empfaenger2", 9, 75, 2, 0);
            tbc.addColumn(25, "strasse", 10, 164, 2, 0);
            tbc.addColumn(26, "hausnummer", 11, 100, 2, 0);
            tbc.addColumn(27, "wohnung", -1, 100, 2, 0);
            tbc.addColumn(28, "etage", -1, 100, 2, 0);
            tbc.addColumn(29, "mit_aufzug", -1, 100, 2, 5);
            tbc.addColumn(30, "wegbeschreibung", -1, 100, 2, 0);
            tbc.addColumn(31, "plz", 12, 77, 2, 0);
            tbc.addColumn(32, "ort", 13, 160, 2, 0);
            tbc.addColumn(33, "land", -1, 100, 2, 0);
            tbc.addColumn(34, "provinz", -1, 100, 2, 0);
          } else if (subNr == 1) {
            // Sub-table 1 lists the same 35 fields, but only createdt (0) and nummer (1) get a
            // non-negative third argument. Almost every width is 100.
            tbc.addColumn(0, "createdt", 0, 112, 2, 1);
            tbc.addColumn(0, "createtime", -1, 100, 2, 2);
            tbc.addColumn(2, "updatetime", -1, 100, 2, 2);
            tbc.addColumn(2, "updatedt", -1, 100, 2, 1);
            tbc.addColumn(4, "nummer", 1, 150, 2, 6);
            tbc.addColumn(5, "anrede", -1, 100, 2, 0);
            tbc.addColumn(6, "name1", -1, 100, 2, 0);
            tbc.addColumn(7, "name2", -1, 100, 2, 0);
            tbc.addColumn(8, "name3", -1, 100, 2, 0);
            tbc.addColumn(9, "geburtsdatum", -1, 100, 2, 0);
            tbc.addColumn(10, "geburtsort", -1, 100, 2, 0);
            tbc.addColumn(11, "interne_notiz", -1, 100, 2, 0);
            tbc.addColumn(12, "kundengruppe", -1, 100, 2, 0);
            tbc.addColumn(13, "zusatzfeld_1", -1, 100, 2, 0);
            tbc.addColumn(14, "zusatzfeld_2", -1, 100, 2, 0);
            tbc.addColumn(15, "zusatzfeld_3", -1, 100, 2, 0);
            tbc.addColumn(16, "telefon_1", -1, 100, 2, 0);
            tbc.addColumn(17, "telefon_2", -1, 100, 2, 0);
            tbc.addColumn(18, "e-mail", -1, 100, 2, 0);
            tbc.addColumn(19, "anzahl_der_bestellungen", -1, 100, 2, 6);
            tbc.addColumn(20, "summe", -1, 100, 4, 7);
            tbc.addColumn(21, "status", -1, 100, 2, 0);
            tbc.addColumn(22, "farbe", -1, 100, 2, 0);
            tbc.addColumn(23, "empfaenger1", -1, 100, 2, 0);
            tbc.addColumn(24, "empfaenger2", -1, 100, 2, 0);
            tbc.addColumn(25, "strasse", -1, 100, 2, 0);
            tbc.addColumn(26, "hausnummer", -1, 100, 2, 0);
            tbc.addColumn(27, "wohnung", -1, 100, 2, 0);
            tbc.addColumn(28, "etage", -1, 100, 2, 0);
            tbc.addColumn(29, "mit_aufzug", -1, 100, 2, 5);
            tbc.addColumn(30, "wegbeschreibung", -1, 100, 2, 0);
            tbc.addColumn(31, "plz", -1, 100, 2, 0);
            tbc.addColumn(32, "ort", -1, 100, 2, 0);
            tbc.addColumn(33, "land", -1, 100, 2, 0);
            tbc.addColumn(34, "provinz", -1, 100, 2, 0);
          }
          // The write happens only inside the version check, so a current layout is never written
          // again.
          controller.getData().getTabellenSpalten().set(tbc);
        }
        // Sorting has its own version string. Bumping the column version alone leaves an existing
        // sort setup in place.
        TabellenSortierung tbs = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tableNr, subNr);
        String sortierungsleistenversion = "1.02";
        if (tbs == null || !tbs.getVersion().equals(sortierungsleistenversion)) {
          if (subNr == 0) {
            // Both sub-tables use the same single field (4, 6). The 4 equals the first argument
            // given to the nummer column. The true flag here differs from the false used by the
            // delivery-area and discount setups.
            TabellenSortierungsFeld tsf[] = {new TabellenSortierungsFeld(4, 6)};
            tbs = new TabellenSortierung(tableNr, subNr, sortierungsleistenversion, true, tsf);
          } else if (subNr == 1) {
            TabellenSortierungsFeld tsf[] = {new TabellenSortierungsFeld(4, 6)};
            tbs = new TabellenSortierung(tableNr, subNr, sortierungsleistenversion, true, tsf);
          }
          controller.getData().getTabellenSortierungen().set(tbs);
        }
  }
}

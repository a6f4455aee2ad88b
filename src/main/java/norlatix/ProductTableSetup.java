/*
 * Checks and rebuilds the column layout ("1.11") and sort setup ("1.01") of an eleven-field table,
 * reading from and writing back to the stores in controller.getData(). Unlike the other setups,
 * the two sub-tables get different sort fields and different flags. Here bezeichnung and nummer
 * take first arguments 4 and 5, the reverse of the order used elsewhere.
 */
package norlatix;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Resets the column layout and sorting of table 2650 when the stored versions are outdated.
 */
public final class ProductTableSetup {

    public static void ensureProductTable(LiefController controller, int tableNr, int subNr) {
    TabellenColumns tbc = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tableNr, subNr);
    // The version is compared as text, so "1.11" and "1.1" do not match and would force a rebuild.
    String tabellenleistenversion= "1.11";
    if (tbc == null || !tbc.getVersion().equals(tabellenleistenversion)) {
      tbc = new TabellenColumns(tableNr, subNr, tabellenleistenversion);
      if (subNr == 0) {
        tbc.addColumn(0, "createdt", 0, 112, 2, 1);
        tbc.addColumn(0, "createtime", -1, 100, 2, 2);
        tbc.addColumn(2, "updatetime", -1, 100, 2, 2);
        tbc.addColumn(2, "updatedt", -1, 100, 2, 1);
        // In sub-table 0 the non-negative third arguments run 0 to 9, each used once. createdt is
        // 0, kategorie 1, nummer 2, bezeichnung 3 and strichcode 9.
        tbc.addColumn(4, "bezeichnung", 3, 408, 2, 0);
        tbc.addColumn(5, "nummer", 2, 70, 2, 6);
        tbc.addColumn(6, "kategorie", 1, 120, 2, 0);
        tbc.addColumn(7, "umsatzsteuersatz", 6, 120, 4, 7);
        tbc.addColumn(8, "lieferpreis", 4, 120, 4, 7);
        tbc.addColumn(11, "beschreibung", -1, 120, 2, 0);
        tbc.addColumn(12, "zubereitung", -1, 120, 2, 0);
        tbc.addColumn(14, "verfuegbare_menge", 8, 120, 2, 0);
        tbc.addColumn(15, "fuer_bestellungen_verfuegbar", 7, 120, 2, 5);
        tbc.addColumn(16, "abholpreis", 5, 120, 4, 0);
        tbc.addColumn(19, "strichcode", 9, 80, 2, 0);
      } else if (subNr == 1) {
        // Sub-table 1 keeps five fields with non-negative third arguments, 0 to 4: kategorie,
        // nummer, bezeichnung, lieferpreis and strichcode.
        tbc.addColumn(0, "createdt", -1, 112, 2, 1);
        tbc.addColumn(0, "createtime", -1, 100, 2, 2);
        tbc.addColumn(2, "updatedt", -1, 100, 2, 1);
        tbc.addColumn(2, "updatetime", -1, 100, 2, 2);
        tbc.addColumn(4, "bezeichnung", 2, 200, 2, 0);
        tbc.addColumn(5, "nummer", 1, 70, 2, 6);
        tbc.addColumn(6, "kategorie", 0, 120, 2, 0);
        tbc.addColumn(7, "umsatzsteuersatz", -1, 120, 4, 7);
        tbc.addColumn(8, "lieferpreis", 3, 120, 4, 7);
        tbc.addColumn(11, "beschreibung", -1, 120, 2, 0);
        tbc.addColumn(12, "zubereitung", -1, 120, 2, 0);
        tbc.addColumn(14, "verfuegbare_menge", -1, 120, 2, 0);
        tbc.addColumn(15, "fuer_bestellungen_verfuegbar", -1, 120, 2, 5);
        tbc.addColumn(16, "abholpreis", -1, 120, 4, 0);
        tbc.addColumn(19, "strichcode", 4, 80, 2, 0);
      }
      controller.getData().getTabellenSpalten().set(tbc);
    }
    TabellenSortierung tbs = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tableNr, subNr);
    String sortierungsleistenversion = "1.01";
    // The sort version "1.01" is independent of the column version. Changing one does not rebuild
    // the other.
    if (tbs == null || !tbs.getVersion().equals(sortierungsleistenversion)) {
      if (subNr == 0) {
        // Sub-table 0 sorts by field (6, 6) with the flag false. The first value 6 equals the
        // first argument of the kategorie column.
        TabellenSortierungsFeld tsf[] = {new TabellenSortierungsFeld(6, 6)};
        tbs = new TabellenSortierung(tableNr, subNr, sortierungsleistenversion, false, tsf);
      } else if (subNr == 1) {
        // Sub-table 1 uses (4, 0) with the flag true. The 4 equals the first argument of
        // bezeichnung.
        TabellenSortierungsFeld tsf[] = {new TabellenSortierungsFeld(4, 0)};
        tbs = new TabellenSortierung(tableNr, subNr, sortierungsleistenversion, true, tsf);
      }
      controller.getData().getTabellenSortierungen().set(tbs);
    }
  }
}

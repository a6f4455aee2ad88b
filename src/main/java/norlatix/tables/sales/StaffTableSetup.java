/*
 * Writes the column layout and the sort order of the staff table for one variant into the
 * controller's data. Each part is skipped when a stored one already carries version 1.00. Variant
 * 0 gets all eleven columns and variant 1 only the four from nummer to adresse. The layout and the
 * sort are checked and replaced independently of each other.
 */
package norlatix.tables.sales;

import norlatix.LiefController;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Layout of table 2660, the cooks and drivers: 4 nummer, 5 name, 6 kuerzel, 7 adresse, 8 zusatz,
 * 16 cook flag J/N, 17 driver flag J/N. Variant 1 is the short layout of the pickers.
 */
public final class StaffTableSetup {

  public static void ensureStaffTable(LiefController c, int tabNr, int subNr) {
    TabellenColumns spalten = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, subNr);
    String version = "1.00";
    // A stored layout with the matching version is kept as it is, even if its columns differ, so a
    // change to the columns below only reaches existing data folders together with a new version
    // string.
    if (spalten == null || !spalten.getVersion().equals(version)) {
      spalten = new TabellenColumns(tabNr, subNr, version);
      // Any subNr other than 0 or 1 falls through both branches and stores a layout without
      // columns under this version.
      if (subNr == 0) {
        spalten.addColumn(0, "createdt", -1, 113, 2, 1);
        spalten.addColumn(0, "createtime", -1, 100, 2, 2);
        spalten.addColumn(2, "updatedt", -1, 113, 2, 1);
        spalten.addColumn(2, "updatetime", -1, 100, 2, 2);
        spalten.addColumn(4, "nummer", 0, 90, 2, 6);
        spalten.addColumn(5, "name", 1, 180, 2, 0);
        spalten.addColumn(6, "kuerzel", 2, 150, 2, 0);
        spalten.addColumn(7, "adresse", 3, 220, 2, 0);
        spalten.addColumn(8, "zusatz", 4, 150, 2, 0);
        spalten.addColumn(16, "koch", 5, 70, 2, 5);
        spalten.addColumn(17, "lieferant", 6, 70, 2, 5);
      } else if (subNr == 1) {
        spalten.addColumn(4, "nummer", 0, 90, 2, 6);
        spalten.addColumn(5, "name", 1, 180, 2, 0);
        spalten.addColumn(6, "kuerzel", 2, 150, 2, 0);
        spalten.addColumn(7, "adresse", 3, 220, 2, 0);
      }
      c.getData().getTabellenSpalten().set(spalten);
    }

    TabellenSortierung sortierung = c.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, subNr);
    if (sortierung == null || !sortierung.getVersion().equals(version)) {
      // One sort field; its first value, 4, is the index of the nummer column added above.
      TabellenSortierungsFeld[] feld = new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(4, 6)};
      sortierung = new TabellenSortierung(tabNr, subNr, version, true, feld);
      c.getData().getTabellenSortierungen().set(sortierung);
    }
  }

}

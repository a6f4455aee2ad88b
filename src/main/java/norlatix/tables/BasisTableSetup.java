/*
 * Makes sure that the column layout and the sort order of a table exist at version 1.00. Each is
 * rebuilt only when it is missing or carries another version, and the two checks run
 * independently.
 */
package norlatix.tables;

import norlatix.LiefController;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Basic layout of a table that no code reads: the standard created and updated
 * timestamp columns, sorted by creation date, newest first.
 */
public final class BasisTableSetup {

  public static void ensureBasisTable(LiefController c, int tabNr, int subNr) {
    TabellenColumns spalten = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, subNr);
    // The same version string tags both definitions, so changing it replaces the stored columns
    // and sort order on the next call.
    String version = "1.00";
    if (spalten == null || !spalten.getVersion().equals(version)) {
      spalten = new TabellenColumns(tabNr, subNr, version);
      spalten.addColumn(0, "createdt", 0, 113, 2, 1);
      spalten.addColumn(0, "createtime", 1, 100, 2, 2);
      spalten.addColumn(2, "updatedt", -1, 113, 2, 1);
      spalten.addColumn(2, "updatetime", -1, 100, 2, 2);
      // set is reached only after a rebuild, so a definition already at this version stays as
      // stored.
      c.getData().getTabellenSpalten().set(spalten);
    }

    TabellenSortierung sortierung = c.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, subNr);
    if (sortierung == null || !sortierung.getVersion().equals(version)) {
      // A single sort field is used, and the new sort order is stored under the same table and
      // sub-table numbers.
      TabellenSortierungsFeld[] feld = new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(0, 1)};
      sortierung = new TabellenSortierung(tabNr, subNr, version, false, feld);
      c.getData().getTabellenSortierungen().set(sortierung);
    }
  }

}

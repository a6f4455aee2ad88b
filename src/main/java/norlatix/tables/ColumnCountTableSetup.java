/*
 * Brings a table's stored column layout (version "1.05") and sort order (version "1.05") up to
 * date for sub-table 0 or 1. A missing or differently versioned entry is replaced by a freshly
 * built one stored with set; a matching one stays as it is. Unlike the other setups in this
 * package, it seeds no default row and makes no translate call.
 */
package norlatix.tables;

import norlatix.LiefController;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class ColumnCountTableSetup {
	public static void upgradeTable(LiefController controller, int tabNr, int subTab) {
		TabellenColumns ff = controller.getData().getTabellenSpalten()
				.getTabellenColumnNachTabNr(tabNr, subTab);
		if (ff == null || !ff.getVersion().equals("1.05")) {
			ff = new TabellenColumns(tabNr, subTab, "1.05");
			if (subTab == 0) {
				ff.addColumn(0, "createdt", 0, 110, 2, 1);
				ff.addColumn(0, "createtime", 1, 105, 2, 2);
				ff.addColumn(2, "updatetime", -1, 200, 2, 2);
				ff.addColumn(2, "updatedt", -1, 200, 2, 1);
				ff.addColumn(4, "standard", 2, 160, 2, 5);
				ff.addColumn(5, "bezeichnung", 3, 400, 2, 0);
				// The count column and the four spalte columns take consecutive first arguments 6
				// to 10. Each passes -1 as the third argument, as the update timestamp columns do.
				ff.addColumn(6, "spaltenanzahl", -1, 100, 2, 0);
				ff.addColumn(7, "spalte_1", -1, 100, 2, 0);
				ff.addColumn(8, "spalte_2", -1, 100, 2, 0);
				ff.addColumn(9, "spalte_3", -1, 100, 2, 0);
				ff.addColumn(10, "spalte_4", -1, 100, 2, 0);

			} else if (subTab == 1) {
				ff.addColumn(5, "bezeichnung", 0, 300, 2, 0);
			}
			controller.getData().getTabellenSpalten().set(ff);

		}

		TabellenSortierung tt = controller.getData().getTabellenSortierungen()
				.getTabellenSortierungNachTabNr(tabNr, subTab);
		// Sorting uses index 5 in both sub-tables, the first argument of "bezeichnung".
		if (tt == null || !tt.getVersion().equals("1.05")) {
			if (subTab == 0) {
				TabellenSortierungsFeld[] sarr = new TabellenSortierungsFeld[1];
				sarr[0] = new TabellenSortierungsFeld(5, 0);
				tt = new TabellenSortierung(tabNr, subTab, "1.05", true, sarr);
			} else if (subTab == 1) {
				TabellenSortierungsFeld[] sarr = new TabellenSortierungsFeld[1];
				sarr[0] = new TabellenSortierungsFeld(5, 0);
				tt = new TabellenSortierung(tabNr, subTab, "1.05", true, sarr);
			}
			controller.getData().getTabellenSortierungen().set(tt);
		}
	}
}

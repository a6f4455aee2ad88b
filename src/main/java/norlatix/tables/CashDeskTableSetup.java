/*
 * Brings a table's stored column layout (version "1.10") and sort order (version "1.05") up to
 * date for sub-table 0 or 1, and seeds one default row. A missing or differently versioned entry
 * is rebuilt and stored with set; a matching one is not touched. The seed check only happens
 * inside the layout rebuild, so bumping the layout version is what triggers it again. The
 * translate call at the end runs on every call.
 */
package norlatix.tables;

import norlatix.LiefController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

public final class CashDeskTableSetup {
	public static void upgradeTable(LiefController controller, int tabNr, int subTab) {
		TabellenColumns ff = controller.getData().getTabellenSpalten()
				.getTabellenColumnNachTabNr(tabNr, subTab);
		if (ff == null || !ff.getVersion().equals("1.10")) {
			ff = new TabellenColumns(tabNr, subTab, "1.10");
			if (subTab == 0) {
				ff.addColumn(0, "createdt", 0, 110, 2, 1);
				ff.addColumn(0, "createtime", 1, 105, 2, 2);
				ff.addColumn(2, "updatetime", -1, 200, 2, 2);
				ff.addColumn(2, "updatedt", -1, 200, 2, 1);
				ff.addColumn(4, "standard", 2, 160, 2, 5);
				ff.addColumn(5, "bezeichnung", 3, 400, 2, 0);
				ff.addColumn(7, "nummer", 4, 100, 2, 0);

			} else if (subTab == 1) {
				ff.addColumn(7, "nummer", 0, 100, 2, 0);
				ff.addColumn(5, "bezeichnung", 1, 300, 2, 0);
			}
			controller.getData().getTabellenSpalten().set(ff);

//quick-default-table
			DataboxTabelle dbTable = controller.getData().getTabelle(tabNr, subTab);
			DataboxZeile temp;
			// The row with "kasse" at index 6 is added only when suchen finds none, which keeps
			// repeated rebuilds from duplicating it. It also gets timestamps at indices 0 and 2
			// and "J" at index 4.
			if (dbTable.suchen(6, "kasse") == null) {
				temp = controller.newDto();
				temp.set(0, TmTimestamp.getCurTimeStamp());
				temp.set(2, TmTimestamp.getCurTimeStamp());
				temp.set(4, "J");
				temp.set(6, "kasse");
				controller.getData().add(tabNr, temp);
			}
		}

		TabellenSortierung tt = controller.getData().getTabellenSortierungen()
				.getTabellenSortierungNachTabNr(tabNr, subTab);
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
		// Pairs index 6, where the seeded key sits, with index 5, which the "bezeichnung" column
		// and the sort use.
		TmTemplate.translateDataboxTabelle(controller, tabNr, subTab, 6, 5);
	}
}

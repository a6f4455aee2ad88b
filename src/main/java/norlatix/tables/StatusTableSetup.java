/*
 * Brings the stored column layout (version "1.08") and sort order (version "1.04") of a status
 * table up to date, always on sub-table 0. It seeds the two status keys "erstellt" and
 * "versendet". When the layout version differs or none is stored, the layout is rebuilt with a
 * single "status" column at index 2 and any missing status row is added. The translate call runs
 * on every call, between the layout step and the sort step.
 */
package norlatix.tables;

import java.util.Arrays;
import java.util.List;

import norlatix.LiefController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class StatusTableSetup {
	public static void upgradeTable(LiefController controller, int tabNr, int subTab) {
		TabellenColumns ff = controller.getData().getTabellenSpalten()
				.getTabellenColumnNachTabNr(tabNr, 0);
		if (ff == null || !ff.getVersion().equals("1.08")) {

			ff = new TabellenColumns(tabNr, 0, "1.08");

			ff.addColumn(2, "status", 0, 200, 2, 0);

			controller.getData().getTabellenSpalten().set(ff);

//quick-default-table
			DataboxTabelle dbTable = controller.getData().getTabelle(tabNr, 0);			DataboxZeile temp;

			List<String> statii = Arrays.asList("erstellt", "versendet");

			// Each status is looked up at index 1 on its own, so a table that already holds one of
			// them only gains the other. Each new row gets "1" at index 0.
			for (String status : statii) {
				if (dbTable.suchen(1, status) == null) {
					temp = controller.newDto();
					temp.set(0, "1");
					temp.set(1, status);
					controller.getData().add(tabNr, temp);
				}
			}
		}
		// Pairs index 1, where the seeded status keys sit, with index 2, which the "status" column
		// and the sort field use.
		TmTemplate.translateDataboxTabelle(controller, tabNr, 0, 1, 2);

		TabellenSortierung tt = controller.getData().getTabellenSortierungen()
				.getTabellenSortierungNachTabNr(tabNr, 0);
		if (tt == null || !tt.getVersion().equals("1.04")) {
			TabellenSortierungsFeld[] sarr = new TabellenSortierungsFeld[1];
			sarr[0] = new TabellenSortierungsFeld(2, 0);
			tt = new TabellenSortierung(tabNr, 0, "1.04", true, sarr);
			controller.getData().getTabellenSortierungen().set(tt);
		}
	}
}

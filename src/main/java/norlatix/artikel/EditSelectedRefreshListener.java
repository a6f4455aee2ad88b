/*
 * After an edit, refreshes the edit action's table from its owner's table model, passing the
 * edited row to TmTabelle. It then writes the table's row count into the action's count label if
 * it has one.
 */
package norlatix.artikel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class EditSelectedRefreshListener implements TabellenRefreshListener {
	private EditSelectedAction action;

	EditSelectedRefreshListener(EditSelectedAction action) {
		this.action = action;
	}

	public final void refreshTabelle(DataboxZeile zeile) {
		TmTabelle.refreshTabelle(action.owner.tableModel, zeile, action.table);
		if (action.countLabel != null)
			action.countLabel.setText("[" + TmZahl.getZahlToString(action.owner.controller, action.table.getRowCount()) + "]");
	}
}

/*
 * Opens an edit dialog for the single row selected in the price category panel's period table. The
 * row and the owner's object id go into a PriceRangeEditPanel. That panel is passed to
 * DialogEinstellung_Edit with table id 2456 and an EditSelectedRefreshListener, which refreshes
 * this action's table.
 */
package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class EditSelectedAction implements ActionListener {
	final JTable table;
	final JLabel countLabel;
	final PriceCategoryPanel owner;

	EditSelectedAction(PriceCategoryPanel owner, JTable t, JLabel l) {
		this.owner = owner;
		table = t;
		// countLabel is set to null whatever l holds, so EditSelectedRefreshListener skips its
		// count update for this action.
		countLabel = null;
	}

	public final void actionPerformed(ActionEvent e) {
		int[] ind = owner.periodTable.getSelectedRows();
		// Only a selection of exactly one row goes on to the dialog.
		if (ind.length != 1)
			return;
		int tableId = 2456;
		DataboxZeile zeile = owner.tableModel.getObjNachIndex(ind[0]);
		PriceRangeEditPanel editFormPanel = new PriceRangeEditPanel(
				owner.controller, owner.objId, zeile);
		TabellenRefreshListener tabelleRefreshListener = new EditSelectedRefreshListener(this);
		new DialogEinstellung_Edit(
				owner.controller, editFormPanel, tableId, 0,
				tabelleRefreshListener, zeile, null);

	}

}

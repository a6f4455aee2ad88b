/*
 * Opens an edit dialog for the single row selected in the meal list panel's table. The row taken
 * from the panel's model is loaded into an ItemEditPanel. That panel is handed to
 * DialogEinstellung_Edit together with the constructor's table id and a RefreshEditListener bound
 * to this action.
 */
package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class EditRowWithIndexAction implements ActionListener {
	private int tableId;
	final JTable table;
	final JLabel label;
	final MealListPanel panel;
	
	EditRowWithIndexAction(MealListPanel panel, int tableId, JTable t, JLabel l) {
		this.panel = panel;
		this.tableId = tableId;
		table = t;
		label = l;
	}
	
	public final void actionPerformed(ActionEvent e) {
		int[] ind = panel.table.getSelectedRows();
		// With zero or several rows selected nothing happens, since editing needs exactly one row.
		if (ind.length!=1) return;
		DataboxZeile zeile = panel.tableModel.getObjNachIndex(ind[0]);
		ItemEditPanel editFormPanel = new ItemEditPanel(panel.controller, null, zeile);
		TabellenRefreshListener tabelleRefreshListener = new RefreshEditListener(this);
		new DialogEinstellung_Edit(panel.controller, editFormPanel, tableId, 0, tabelleRefreshListener, zeile, null);
	}
}

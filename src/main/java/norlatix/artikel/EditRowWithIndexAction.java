package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.einstellungen.miListe.DialogEinstellung_Edit;

final class EditRowWithIndexAction implements ActionListener {
	private int index;
	final JTable table;
	final JLabel label;
	final MealListPanel controller;
	
	EditRowWithIndexAction(MealListPanel controller, int parInd, JTable t, JLabel l) {
		this.controller = controller;
		index = parInd;
		table = t;
		label = l;
	}
	
	public final void actionPerformed(ActionEvent e) {
		int[] ind = controller.table.getSelectedRows();
		if (ind.length!=1) return;
		DataboxZeile zeile = controller.tableModel.getObjNachIndex(ind[0]);
		String mod = (String)zeile.get(11);
		boolean isMod = (mod.equals("J"));
		ItemEditPanel editFormPanel = new ItemEditPanel(controller.controller, null, zeile);
		TabellenRefreshListener tabelleRefreshListener = new RefreshEditListener(this);
		DialogEinstellung_Edit dialog = new DialogEinstellung_Edit(controller.controller, editFormPanel, index, 0, tabelleRefreshListener, zeile, null);
	}
}

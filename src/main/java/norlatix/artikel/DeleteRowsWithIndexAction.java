/*
 * Deletes the rows selected in the meal list panel's table once the user confirms. Each selected
 * index is mapped to a row object through the panel's table model, and the confirmation dialog
 * lists fields 4 and 5 of each row. On yes, every collected row is removed from the controller's
 * data under the table id given at construction. The passed table is then refreshed and its new
 * row count is shown in the optional label.
 */
package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZahl;

final class DeleteRowsWithIndexAction implements ActionListener {
	private int tableId;
	private JTable table;
	private JLabel countLabel;
	private MealListPanel panel;
	
	DeleteRowsWithIndexAction(MealListPanel panel, int tableId, JTable t, JLabel l) {
		this.panel = panel;
		this.tableId = tableId;
		table = t;
		countLabel = l;
	}
	
	public final void actionPerformed(ActionEvent e) {
		int[] ind = panel.table.getSelectedRows();
		List delZeilen = new ArrayList();
		DataboxZeile zeile;
		int ix;
		String inhalt="";
		for (int i=0; i<ind.length; i++) {
			ix = ind[i];
			// Indices that the model maps to null are skipped, so those rows are neither listed in
			// the dialog nor deleted.
			if ((zeile=panel.tableModel.getObjNachIndex(ix))!=null){
				delZeilen.add(zeile);
				inhalt+="\n"+zeile.get(4)+" ("+zeile.get(5)+")";
			}
		}
		String s = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
		ix = JOptionPane.showConfirmDialog(null, s+"\n"+inhalt, panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
		// Only YES_OPTION (0) goes on; answering no or closing the dialog returns another value
		// and cancels the deletion.
		if (ix!=0) return; // kein Loeschen
		for (Iterator it=delZeilen.iterator(); it.hasNext();) {
			zeile=(DataboxZeile)(it.next()); 
			TmDatum.dbToDate(zeile.get(8));
			panel.controller.getData().remove(tableId, zeile);
		}
		TmTabelle.refreshTabelle(panel.tableModel, null, table);
		int zahl = table.getRowCount();
		// The label is optional; when it is null the refreshed count is simply not shown.
		if (countLabel!=null) 
			countLabel.setText("["+TmZahl.getZahlToString(panel.controller, zahl)+"]");
	}
}

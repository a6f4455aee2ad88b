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
	private int index;
	private JTable table;
	private JLabel countLabel;
	private MealListPanel controller;
	
	DeleteRowsWithIndexAction(MealListPanel controller, int parInd, JTable t, JLabel l) {
		this.controller = controller;
		index = parInd;
		table = t;
		countLabel = l;
	}
	
	public final void actionPerformed(ActionEvent e) {
		int[] ind = controller.table.getSelectedRows();
		List delZeilen = new ArrayList();
		DataboxZeile zeile;
		int ix;
		String inhalt="";
		for (int i=0; i<ind.length; i++) {
			ix = ind[i];
			if ((zeile=controller.tableModel.getObjNachIndex(ix))!=null){
				delZeilen.add(zeile);
				inhalt+="\n"+zeile.get(4)+" ("+zeile.get(5)+")";
			}
		}
		String s = controller.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
		ix = JOptionPane.showConfirmDialog(null, s+"\n"+inhalt, controller.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
		if (ix!=0) return; // kein Loeschen
		for (Iterator it=delZeilen.iterator(); it.hasNext();) {
			zeile=(DataboxZeile)(it.next()); 
			TmDatum.dbToDate(zeile.get(8));
			controller.controller.getData().remove(index, zeile);
		}
		TmTabelle.refreshTabelle(controller.tableModel, null, table);
		int zahl = table.getRowCount();
		if (countLabel!=null) 
			countLabel.setText("["+TmZahl.getZahlToString(controller.controller, zahl)+"]");
	}
}

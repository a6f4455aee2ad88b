/*
 * Deletes the period rows selected in the price category panel once the user confirms. Each
 * selected index is looked up in the owner's table model, and the rows are listed in the dialog by
 * their field 8. On yes, each row is removed from the controller's data under the fixed table id
 * 2456. The passed table is then refreshed and its row count is written to the label when one is
 * set.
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

final class DeleteSelectedAction implements ActionListener {
	private JTable table;
	private JLabel countLabel = null;
	private PriceCategoryPanel owner;

	DeleteSelectedAction(PriceCategoryPanel owner, JTable table, JLabel label) {
		this.owner = owner;
		this.table = table;
		this.countLabel = label;
	}

	public final void actionPerformed(ActionEvent e) {
		int[] ind = owner.periodTable.getSelectedRows();
		List delZeilen = new ArrayList();
		DataboxZeile zeile;
		int ix;
		String inhalt = "";
		for (int i = 0; i < ind.length; i++) {
			ix = ind[i];
			// A null lookup skips the index, which leaves that row out of both the dialog and the
			// deletion.
			if ((zeile = owner.tableModel.getObjNachIndex(ix)) != null) {
				delZeilen.add(zeile);
				inhalt += "\n" + zeile.get(8);
			}
		}
		String s = owner.controller
				.s("wollen_sie_wirklich_folgende_objekte_loeschen");
		ix = JOptionPane.showConfirmDialog(null, s + "\n" + inhalt, owner.controller
				.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
		// Any answer other than YES_OPTION (0), including closing the dialog, cancels before
		// anything is removed.
		if (ix != 0)
			return; // kein Loeschen
		int tableId = 2456;
		for (Iterator it = delZeilen.iterator(); it.hasNext();) {
			zeile = (DataboxZeile) (it.next());
			TmDatum.dbToDate(zeile.get(8));
			owner.controller.getData().remove(tableId, zeile);
		}
		TmTabelle.refreshTabelle(owner.tableModel, null, table);
		int zahl = table.getRowCount();
		if (countLabel != null)
			countLabel.setText("[" + TmZahl.getZahlToString(owner.controller, zahl) + "]");
	}
}

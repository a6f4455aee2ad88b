/*
 * Deletes every selected order item row from table 2611 after a yes/no question; with no
 * selection, or any answer but yes, nothing happens. Each selected row index is looked up in the
 * panel's table model, and positionenGeaendert(null, false) runs once after the last removal
 * rather than once per row.
 */
package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Loescht die gewaehlten Positionen nach einer Rueckfrage.
 */
final class LoeschenListener implements ActionListener {
    /** Properties **/
    private JTable table;
    private BestellpositionPanel panel;

    /** Constructor **/
    LoeschenListener(BestellpositionPanel panel, JTable tabelle, JLabel lblInfo) {
        this.panel = panel;
        this.table = tabelle;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        int[] rows = table.getSelectedRows();
        if (rows.length == 0 || JOptionPane.showConfirmDialog(panel, panel.controller.s("bestellposition_loeschen") + "?",
                panel.controller.s("loeschen"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        for (int row : rows) {
            panel.controller.getData().remove(2611, panel.tabellenModell.getObjNachIndex(row));
        }
        panel.positionenGeaendert(null, false);
    }
}

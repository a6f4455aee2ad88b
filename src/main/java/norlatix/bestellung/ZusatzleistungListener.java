/*
 * Opens the panel's order item dialog with a fresh extra service editor for the panel's order and
 * no existing row; the table and label passed to the constructor are not kept.
 */
package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * Oeffnet eine neue Zusatzleistung-Position der Bestellung.
 */
final class ZusatzleistungListener implements ActionListener {
    /** Properties **/
    private BestellpositionPanel panel;

    /** Constructor **/
    ZusatzleistungListener(BestellpositionPanel panel, JTable tabelle, JLabel lblInfo) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.oeffnePositionsDialog(new ZusatzleistungPanel(panel.controller, panel.bestellungId, null, null), null);
    }
}

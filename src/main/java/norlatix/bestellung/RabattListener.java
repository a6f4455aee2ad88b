/*
 * Opens the panel's order item dialog with a fresh discount editor for the panel's order and no
 * existing row; the table and label passed to the constructor are not kept.
 */
package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * Oeffnet eine neue Rabatt-Position der Bestellung.
 */
final class RabattListener implements ActionListener {
    /** Properties **/
    private BestellpositionPanel panel;

    /** Constructor **/
    RabattListener(BestellpositionPanel panel, JTable tabelle, JLabel lblInfo) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.oeffnePositionsDialog(new RabattEditPanel(panel.controller, panel.bestellungId, null, null), null);
    }
}

/*
 * Forwards each click on the customer group button to the static
 * customerGroupButtonActionPerformed of CustomerEditPanel, together with the panel given at
 * construction.
 */
package norlatix.customer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Oeffnet die Auswahl der Kundengruppen
final class KundengruppeButtonListener implements ActionListener {

    private final CustomerEditPanel panel;

    KundengruppeButtonListener(CustomerEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        CustomerEditPanel.customerGroupButtonActionPerformed(panel, e);
    }
}

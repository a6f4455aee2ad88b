/*
 * Forwards clicks on the status button to the customer panel's static handler, passing the panel
 * it was built for.
 */
package norlatix.customer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Oeffnet die Auswahl der Kundenstatus
final class StatusButtonListener implements ActionListener {

    private final CustomerEditPanel panel;

    StatusButtonListener(CustomerEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        CustomerEditPanel.statusButtonActionPerformed(panel, e);
    }
}

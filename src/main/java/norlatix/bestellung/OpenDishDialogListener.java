/*
 * Button listener that hands each click and its event to the static addButtonActionPerformed of
 * OrderItemPanel, together with the panel given at construction.
 */
package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Oeffnet den Dialog zur Auswahl eines Gerichtes.
 */
final class OpenDishDialogListener implements ActionListener {
    private OrderItemPanel panel;

    OpenDishDialogListener(OrderItemPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        OrderItemPanel.addButtonActionPerformed(panel, e);
    }
}

/*
 * Forwards each click on the delete button to PriceCategoryPanel.deleteButtonActionPerformed,
 * passing the event through unchanged.
 */
package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteActionListener implements ActionListener {

    private PriceCategoryPanel panel;

    DeleteActionListener(PriceCategoryPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.deleteButtonActionPerformed(e);
    }
}

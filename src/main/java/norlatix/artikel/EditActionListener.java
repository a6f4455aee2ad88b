/*
 * Forwards each click on the edit button to PriceCategoryPanel.editButtonActionPerformed, passing
 * the event through unchanged.
 */
package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditActionListener implements ActionListener {

    private PriceCategoryPanel panel;

    EditActionListener(PriceCategoryPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.editButtonActionPerformed(e);
    }
}

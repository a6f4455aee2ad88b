/*
 * Forwards each click on the add button to PriceCategoryPanel.addButtonActionPerformed, passing
 * the event through unchanged.
 */
package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddActionListener implements ActionListener {

    private PriceCategoryPanel panel;

    AddActionListener(PriceCategoryPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.addButtonActionPerformed(e);
    }
}

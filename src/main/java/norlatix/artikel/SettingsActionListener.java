/*
 * Forwards each click on the settings button to PriceCategoryPanel.settingsButtonActionPerformed,
 * passing the event through unchanged.
 */
package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsActionListener implements ActionListener {

    private PriceCategoryPanel panel;

    SettingsActionListener(PriceCategoryPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.settingsButtonActionPerformed(e);
    }
}

package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelActionListener implements ActionListener {

    private BestellpositionPanel panel;

    PanelActionListener(BestellpositionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        BestellpositionPanel.handleAction(panel, e);
    }
}

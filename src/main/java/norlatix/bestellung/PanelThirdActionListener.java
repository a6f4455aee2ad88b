package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelThirdActionListener implements ActionListener {

    PanelThirdActionListener(BestellpositionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        BestellpositionPanel.handleThirdAction(panel, e);
    }

    private BestellpositionPanel panel;
}

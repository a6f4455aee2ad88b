package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelSecondActionListener implements ActionListener {

    PanelSecondActionListener(BestellpositionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        BestellpositionPanel.handleSecondAction(panel, e);
    }

    private BestellpositionPanel panel;
}

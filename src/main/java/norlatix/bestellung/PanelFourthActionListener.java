package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelFourthActionListener implements ActionListener {

    PanelFourthActionListener(BestellpositionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        BestellpositionPanel.handleFourthAction(panel, e);
    }

    private BestellpositionPanel panel;
}

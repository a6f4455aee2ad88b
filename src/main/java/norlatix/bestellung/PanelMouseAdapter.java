package norlatix.bestellung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PanelMouseAdapter extends MouseAdapter {

    private BestellpositionPanel panel;

    PanelMouseAdapter(BestellpositionPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        BestellpositionPanel.handleMouseReleased(panel, e);
    }
}

/*
 * Forwards each table refresh callback to the panel by calling positionenGeaendert with the
 * refreshed row and a fixed false flag.
 */
package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

final class PanelRefreshListener implements TabellenRefreshListener {

    private BestellpositionPanel panel;

    PanelRefreshListener(BestellpositionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void refreshTabelle(DataboxZeile datarow) {
        panel.positionenGeaendert(datarow, false);
    }
}

/*
 * Receives the row picked for the supplier field and selects that row's erzeugeAnzeigeText display
 * text in the panel's lieferantCombo. It then reports field 22 as changed; the argument must be a
 * DataboxZeile.
 */
package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

/**
 * Selects the chosen entry in the lieferant combo.
 */
final class LieferantComboListener implements IListener {
    /** Properties **/
    private BestellpositionPanel panel;
    
    /** Constructor **/
    LieferantComboListener(BestellpositionPanel panel) {
        this.panel = panel;
    }
    
    @Override 
    public final void updateListener(Object obj) {
        DataboxZeile dto = (DataboxZeile) obj;
        TmUtils.setComboItem(BestellpositionPanel.erzeugeAnzeigeText(dto), panel.lieferantCombo);
        panel.feldeGeaendert(22);
    }    
}

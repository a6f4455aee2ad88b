/*
 * Receives the row picked for the cook field and selects that row's erzeugeAnzeigeText display
 * text in the panel's kochCombo. It then reports field 21 as changed; the argument must be a
 * DataboxZeile.
 */
package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

/**
 * Selects the chosen entry in the koch combo.
 */
final class KochComboListener implements IListener {
    /** Properties **/
    private BestellpositionPanel panel;
    
    /** Constructor **/
    KochComboListener(BestellpositionPanel panel) {
        this.panel = panel;
    }
    
    @Override 
    public final void updateListener(Object obj) {
        DataboxZeile dto = (DataboxZeile) obj;
        TmUtils.setComboItem(BestellpositionPanel.erzeugeAnzeigeText(dto), panel.kochCombo);
        panel.feldeGeaendert(21);
    }    
}

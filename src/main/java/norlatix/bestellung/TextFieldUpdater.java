package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Copies the selected row's value into the kundenNummerFeld text field.
 */
final class TextFieldUpdater implements IListener {
    /** Properties **/
    private BestellpositionPanel panel;
    
    /** Constructor **/
    TextFieldUpdater(BestellpositionPanel panel) {
        this.panel = panel;
    }
    
    @Override 
    public final void updateListener(Object obj) {
        DataboxZeile dto = (DataboxZeile) obj;
        // Shows column 4 of the chosen row as the customer number, then marks field 23 as changed.
        panel.kundenNummerFeld.setText(dto.get(4));
        panel.feldeGeaendert(23);
    }    
}

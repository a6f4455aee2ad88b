package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

/**
 * Selects the chosen entry in the combo and keeps its text.
 */
final class ComboTextListener implements IListener {
    /** Properties **/
    private Bestellposition panel;
    
    /** Constructor **/
    ComboTextListener(Bestellposition panel) {
        this.panel = panel;
    }
    
    @Override 
    public final void updateListener(Object obj) {
        DataboxZeile dto = (DataboxZeile) obj;
        TmUtils.setComboItem(dto.get(2), panel.itemCombo);
        panel.itemText = dto.get(3);
    }    
}

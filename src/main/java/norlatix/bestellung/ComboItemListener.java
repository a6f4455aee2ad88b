/*
 * Hands a chosen DataboxZeile to a RabattEditPanel: column 2 goes to TmUtils.setComboItem for the
 * panel's statusCombo, and column 3 is stored as its statusFarbe.
 */
package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class ComboItemListener implements IListener {
    
    private RabattEditPanel rabattPanel;
    
    ComboItemListener(RabattEditPanel panel) {
        this.rabattPanel = panel;
    }
            
    @Override
    public final void updateListener(Object obj) {
        DataboxZeile zeile = (DataboxZeile)obj;
        TmUtils.setComboItem(zeile.get(2), rabattPanel.statusCombo);
        rabattPanel.statusFarbe = zeile.get(3);
    }
    
}

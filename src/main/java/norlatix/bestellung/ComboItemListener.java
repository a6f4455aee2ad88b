package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class ComboItemListener implements IListener {
    
    private RabattEditPanel gerichtPanel;
    
    ComboItemListener(RabattEditPanel panel) {
        this.gerichtPanel = panel;
    }
            
    @Override
    public final void updateListener(Object obj) {
        DataboxZeile zeile = (DataboxZeile)obj;
        TmUtils.setComboItem(zeile.get(2), gerichtPanel.statusCombo);
        gerichtPanel.statusFarbe = zeile.get(3);
    }
    
}

/*
 * Copies the row chosen in the status dialog into the owning panel: column 2 selects the status
 * combo entry and column 3 becomes the panel's stored status colour.
 */
package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

// Uebernimmt den im Status-Dialog gewaehlten Eintrag
final class DictSelectionListener implements IListener {
    private ZusatzleistungPanel owner;
    
    DictSelectionListener(ZusatzleistungPanel owner) {
        this.owner = owner;
    }
    
    @Override
    public void updateListener(Object obj) {
        DataboxZeile row = (DataboxZeile) obj;
            TmUtils.setComboItem(row.get(2), owner.statusCombo);
            owner.statusFarbe = row.get(3);
    }
}

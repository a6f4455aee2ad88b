/*
 * Relays a chosen DataboxZeile to the panel: column 2 selects the matching statusCombo entry and
 * column 3 is stored in the panel's statusFarbe field.
 */
package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class ComboSelectionListener implements IListener {

    private DeliveryCostEditPanel comboPanel;

    ComboSelectionListener(DeliveryCostEditPanel comboPanel) {
        this.comboPanel = comboPanel;
    }

    @Override
    public final void updateListener(Object object) {
        final DataboxZeile row = (DataboxZeile) object;
        TmUtils.setComboItem(row.get(2), comboPanel.statusCombo);
        comboPanel.statusFarbe = row.get(3);
    }
}

/*
 * Refills the panel's group combo from table 2621 and only then selects the entry equal to column
 * 2 of the received row. The refill must come first; otherwise a group new to the table would not
 * yet be an item that can be selected.
 */
package norlatix.customer;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

// Uebernimmt die im Dialog gewaehlte Kundengruppe (2621); der Dialog kann Gruppen angelegt haben
final class KundengruppeDialogListener implements IListener {

    private final CustomerEditPanel panel;

    KundengruppeDialogListener(CustomerEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void updateListener(Object obj) {
        DataboxZeile row = (DataboxZeile) obj;
        Databox_Combobox.fillComboAusDatabox(panel.controller, panel.customerGroupCombo, 2621, 0, 2);
        TmUtils.setComboItem(row.get(2), panel.customerGroupCombo);
    }
}

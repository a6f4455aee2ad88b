/*
 * Receives the row picked in the status dialog: its column 2 selects the entry in the panel's
 * status combo, and column 3 is stored as the panel's status colour.
 */
package norlatix.customer;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

// Uebernimmt den im Dialog gewaehlten Kundenstatus (2622) und seine Farbe
final class StatusDialogListener implements IListener {

    private final CustomerEditPanel panel;

    StatusDialogListener(CustomerEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void updateListener(Object obj) {
        DataboxZeile row = (DataboxZeile) obj;
        TmUtils.setComboItem(row.get(2), panel.statusCombo);
        panel.statusColor = row.get(3);
    }
}

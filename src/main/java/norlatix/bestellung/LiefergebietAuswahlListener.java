/*
 * Receives the delivery area chosen in a selection dialog as a data row and loads it into the
 * delivery cost panel.
 */
package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Uebernimmt das im Dialog gewaehlte Liefergebiet (Tabelle 2630).
 */
final class LiefergebietAuswahlListener implements IListener {
    private DeliveryCostEditPanel panel;

    LiefergebietAuswahlListener(DeliveryCostEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void updateListener(Object obj) {
        panel.loadFromRow((DataboxZeile) obj);
    }
}

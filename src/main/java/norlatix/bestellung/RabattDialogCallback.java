/*
 * Callback for the discount dialog: the object it receives is cast to a row and handed to
 * loadFromRow of the discount editor given at construction.
 */
package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Uebernimmt den im Dialog gewaehlten Rabatt (Tabelle 2631).
 */
final class RabattDialogCallback implements IListener {
    private RabattEditPanel caller;

    RabattDialogCallback(RabattEditPanel caller) {
        this.caller = caller;
    }

    @Override
    public final void updateListener(Object obj) {
        caller.loadFromRow((DataboxZeile) obj);
    }
}

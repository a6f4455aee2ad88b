package norlatix.gui;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Kunden suchen: legt fuer den gewaehlten Kunden eine neue Bestellung an.
 */
final class KundenSuchenCallback implements IListener {

    private BestellungFrame _frame;

    KundenSuchenCallback(BestellungFrame frame) {
        this._frame = frame;
    }

    @Override
    public void updateListener(Object obj) {
        // A new order is created first, and the chosen customer's column 4 then goes into it.
        _frame.neueBestellung();
        _frame.bestellungPanel.setzeKundenNummer(((DataboxZeile) obj).get(4));
    }

}

/*
 * Button and menu action that opens the customer search dialog by calling kundenSuchen on the
 * frame it was created with.
 */
package norlatix.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Kunden suchen TECHNIK: Kundenliste zur Auswahl öffnen
 *
 */
final class KundenSuchenListener implements ActionListener {

    private BestellungFrame _frame;

    KundenSuchenListener(BestellungFrame frame) {
        this._frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        _frame.kundenSuchen();
    }

}

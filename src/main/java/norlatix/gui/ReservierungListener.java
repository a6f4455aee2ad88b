/*
 * Action created for the frame's F3 reservation entry. It stores the frame it is given, and
 * actionPerformed returns without any effect.
 */
package norlatix.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reservierung TECHNIK: leer
 *
 */
final class ReservierungListener implements ActionListener {

    private BestellungFrame _frame;

    ReservierungListener(BestellungFrame frame) {
        this._frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
    }

}

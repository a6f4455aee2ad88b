/*
 * Button and F5 menu action that starts a new order through the neueBestellung method of its
 * frame.
 */
package norlatix.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NeueBestellungListener implements ActionListener {

    private BestellungFrame _frame;

    NeueBestellungListener(BestellungFrame frame) {
        this._frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        _frame.neueBestellung();
    }

}

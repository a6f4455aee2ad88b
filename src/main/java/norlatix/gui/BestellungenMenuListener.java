/*
 * Forwards every action it receives to the frame's refreshBestellungen and ignores the event's
 * contents; the frame is fixed at construction.
 */
package norlatix.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BestellungenMenuListener implements ActionListener {

    private BestellungFrame _frame;

    BestellungenMenuListener(BestellungFrame frame) {
        this._frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        _frame.refreshBestellungen();
    }

}

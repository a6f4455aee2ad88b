/*
 * Change listener attached to the frame's tabbed pane. It stores the frame, and stateChanged does
 * nothing when the selected tab changes.
 */
package norlatix.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class TabChangeListener implements ChangeListener {

    private BestellungFrame _frame;

    TabChangeListener(BestellungFrame frame) {
        this._frame = frame;
    }

    @Override
    public void stateChanged(ChangeEvent evt) {
    }

}

/*
 * Passes each mouse-release event to the SummaryPanel's jTable3MousePressed handler; presses and
 * clicks keep MouseAdapter's empty defaults.
 */
package norlatix.dishsales;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TypeTablePopupListener extends MouseAdapter {

    private SummaryPanel report;

    TypeTablePopupListener(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        report.jTable3MousePressed(evt);
    }
}

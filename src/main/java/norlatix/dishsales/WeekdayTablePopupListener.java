/*
 * Passes each mouse-release event to the SummaryPanel's jTable2MousePressed handler; presses and
 * clicks keep MouseAdapter's empty defaults.
 */
package norlatix.dishsales;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WeekdayTablePopupListener extends MouseAdapter {

    private SummaryPanel report;

    WeekdayTablePopupListener(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        report.jTable2MousePressed(evt);
    }
}

/*
 * Passes each mouse-release event to the SummaryPanel's jTableMousePressed handler; presses and
 * clicks keep MouseAdapter's empty defaults.
 */
package norlatix.dishsales;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MonthTablePopupListener extends MouseAdapter {

    private SummaryPanel report;

    MonthTablePopupListener(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        report.jTableMousePressed(evt);
    }
}

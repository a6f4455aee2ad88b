/*
 * Forwards each action event unchanged to the SummaryPanel's jFileMenuPrint2ActionPerformed
 * handler, so the work happens in that panel.
 */
package norlatix.dishsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeekdayChartPrintListener implements ActionListener {

    private SummaryPanel report;

    WeekdayChartPrintListener(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        report.jFileMenuPrint2ActionPerformed(evt);
    }
}

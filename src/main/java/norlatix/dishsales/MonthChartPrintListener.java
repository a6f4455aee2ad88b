/*
 * Forwards each action event unchanged to the SummaryPanel's jFileMenuPrintActionPerformed
 * handler, so the work happens in that panel.
 */
package norlatix.dishsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MonthChartPrintListener implements ActionListener {

    private SummaryPanel report;

    MonthChartPrintListener(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        report.jFileMenuPrintActionPerformed(evt);
    }
}

/*
 * Forwards each action event unchanged to the SummaryPanel's jFileMenuChartCSVActionPerformed
 * handler, so the work happens in that panel.
 */
package norlatix.dishsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MonthChartCsvListener implements ActionListener {

    private SummaryPanel report;

    MonthChartCsvListener(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        report.jFileMenuChartCSVActionPerformed(evt);
    }
}

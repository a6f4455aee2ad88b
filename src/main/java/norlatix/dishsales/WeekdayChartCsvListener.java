/*
 * Forwards each action event unchanged to the SummaryPanel's jFileMenuChartCSV2ActionPerformed
 * handler, so the work happens in that panel.
 */
package norlatix.dishsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeekdayChartCsvListener implements ActionListener {

    private SummaryPanel report;

    WeekdayChartCsvListener(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        report.jFileMenuChartCSV2ActionPerformed(evt);
    }
}

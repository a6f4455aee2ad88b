/*
 * Forwards each action event unchanged to the SummaryPanel's jFileMenuChartPDF2ActionPerformed
 * handler, so the work happens in that panel.
 */
package norlatix.dishsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeekdayChartPdfListener implements ActionListener {

    private SummaryPanel report;

    WeekdayChartPdfListener(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        report.jFileMenuChartPDF2ActionPerformed(evt);
    }
}

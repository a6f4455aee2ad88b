/*
 * Forwards each action event unchanged to the SummaryPanel's jFileMenuChartPDFActionPerformed
 * handler, so the work happens in that panel.
 */
package norlatix.dishsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MonthChartPdfListener implements ActionListener {

    private SummaryPanel report;

    MonthChartPdfListener(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        report.jFileMenuChartPDFActionPerformed(evt);
    }
}

/*
 * Forwards each action event unchanged to the SummaryPanel's jFileMenuChartPNGActionPerformed
 * handler, so the work happens in that panel.
 */
package norlatix.dishsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MonthChartPngListener implements ActionListener {

    private SummaryPanel report;

    MonthChartPngListener(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        report.jFileMenuChartPNGActionPerformed(evt);
    }
}

/*
 * Forwards each action event unchanged to the SummaryPanel's jFileMenuChartPNG2ActionPerformed
 * handler, so the work happens in that panel.
 */
package norlatix.dishsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WeekdayChartPngListener implements ActionListener {

    private SummaryPanel report;

    WeekdayChartPngListener(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        report.jFileMenuChartPNG2ActionPerformed(evt);
    }
}

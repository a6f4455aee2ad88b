package norlatix.dishsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportActionListener10 implements ActionListener {

    private SummaryPanel report;

    ReportActionListener10(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        report.jFileMenuChartCSV2ActionPerformed(evt);
    }
}

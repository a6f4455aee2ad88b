package norlatix.dishsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportActionListener8 implements ActionListener {

    private SummaryPanel report;

    ReportActionListener8(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        report.jFileMenuChartPNG2ActionPerformed(evt);
    }
}

package norlatix.dishsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportActionListener6 implements ActionListener {

    private SummaryPanel report;

    ReportActionListener6(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        report.jMenuItem1ActionPerformed(evt);
    }
}

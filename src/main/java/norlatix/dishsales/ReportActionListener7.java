package norlatix.dishsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportActionListener7 implements ActionListener {

    private SummaryPanel report;

    ReportActionListener7(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        report.jMenuItem2ActionPerformed(evt);
    }
}

package norlatix.dishsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportActionListener11 implements ActionListener {

    private SummaryPanel report;

    ReportActionListener11(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        report.jFileMenuPrint2ActionPerformed(evt);
    }
}

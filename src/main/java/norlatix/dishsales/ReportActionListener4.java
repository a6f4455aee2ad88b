package norlatix.dishsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportActionListener4 implements ActionListener {

    private SummaryPanel report;

    ReportActionListener4(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        report.jFileMenuPrintActionPerformed(evt);
    }
}

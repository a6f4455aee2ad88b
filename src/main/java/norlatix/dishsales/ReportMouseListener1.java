package norlatix.dishsales;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ReportMouseListener1 extends MouseAdapter {

    private SummaryPanel report;

    ReportMouseListener1(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        report.jTableMousePressed(evt);
    }
}

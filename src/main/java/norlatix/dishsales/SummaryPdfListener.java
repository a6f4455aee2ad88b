/*
 * Forwards each action event unchanged to the SummaryPanel's jFileMenuTextPDFActionPerformed
 * handler, so the work happens in that panel.
 */
package norlatix.dishsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SummaryPdfListener implements ActionListener {

    private SummaryPanel report;

    SummaryPdfListener(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        report.jFileMenuTextPDFActionPerformed(evt);
    }
}

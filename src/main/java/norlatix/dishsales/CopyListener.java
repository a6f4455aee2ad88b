/*
 * Forwards each action event unchanged to the SummaryPanel's jMenuItem2ActionPerformed handler, so
 * the work happens in that panel.
 */
package norlatix.dishsales;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyListener implements ActionListener {

    private SummaryPanel report;

    CopyListener(SummaryPanel report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        report.jMenuItem2ActionPerformed(evt);
    }
}

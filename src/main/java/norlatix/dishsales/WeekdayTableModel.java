/*
 * Table model over the given rows and column names; isCellEditable looks up a four-entry
 * per-column flag array, all false, so columns 0 to 3 are read-only.
 */
package norlatix.dishsales;

import javax.swing.table.DefaultTableModel;

final class WeekdayTableModel extends DefaultTableModel {

    private boolean[] editableColumns = {false, false, false, false};

    private SummaryPanel report;

    WeekdayTableModel(SummaryPanel report, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.report = report;
    }

    @Override
    public final boolean isCellEditable(int row, int col) {
        return editableColumns[col];
    }
}

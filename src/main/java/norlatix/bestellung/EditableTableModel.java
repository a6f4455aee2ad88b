/*
 * Table model whose four columns are never editable; isCellEditable ignores the row and indexes
 * editableColumns by column, so the column index must stay below four.
 */
package norlatix.bestellung;

import javax.swing.table.DefaultTableModel;

final class EditableTableModel extends DefaultTableModel {

    private boolean editableColumns[] = {
        false, false, false, false
    };
    private BestellpositionPanel panel;

    EditableTableModel(BestellpositionPanel panel, Object data[][], Object columnnames[]) {
        super(data, columnnames);
        this.panel = panel;
    }

    @Override
    public final boolean isCellEditable(int i, int j) {
        return editableColumns[j];
    }

}

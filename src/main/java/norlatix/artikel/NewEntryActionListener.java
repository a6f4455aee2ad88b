/*
 * Opens an edit dialog for a new related row when clicked, and holds the panel, table and optional
 * label that the refresh afterwards needs.
 */
package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class NewEntryActionListener implements ActionListener {

    final JTable table;
    final JLabel label;
    final PriceCategoryPanel panel;

    NewEntryActionListener(PriceCategoryPanel panel, JTable table,
            JLabel label) {
        this.panel = panel;
        this.table = table;
        this.label = label;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The edit panel gets the owning panel's objId and null, and the refresh listener gets
        // this object so it can reach the table and label.
        new DialogEinstellung_Edit(panel.controller, new PriceRangeEditPanel(
                panel.controller, panel.objId, null), 2456,
                0, new NewEntryRefreshListener(this), null, null);
    }
}

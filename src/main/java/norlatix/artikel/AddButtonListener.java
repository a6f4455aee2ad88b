/*
 * Click handler that opens a DialogEinstellung_Edit for the panel's table id with a new
 * ItemEditPanel. It gives the dialog an AddRefreshListener that can refresh the panel's table and
 * row count.
 */
package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.einstellungen.DialogEinstellung_Edit;

/**
 * Knopf "Gericht": oeffnet den Dialog fuer ein neues Gericht (Tabelle 2650) und aktualisiert danach die Liste.
 */
final class AddButtonListener implements ActionListener {

  private int tableId;
  final JLabel countLabel;
  final JTable table;
  final MealListPanel panel;

  AddButtonListener(MealListPanel panel, int tableId, JTable table, JLabel countLabel) {
    this.panel = panel;
    this.tableId = tableId;
    this.table = table;
    this.countLabel = countLabel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    // Each click makes a new dialog and edit panel. This listener is passed along so the refresh
    // callback can reach its panel, table and count label.
    new DialogEinstellung_Edit(panel.controller, new ItemEditPanel(panel.controller, null, null), tableId, 0, new AddRefreshListener(this), null, null);
  }
}

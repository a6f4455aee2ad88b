/*
 * Opens the order selected in the journal table in its tab, resolving the row index to its data
 * row through the journal's table model; with no row or several rows selected nothing happens.
 */
package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

/**
 * Oeffnet die gewaehlte Bestellung in ihrem Reiter.
 */
class EditOrderListener
  implements
  ActionListener
{
  private OrderJournalPanel panel;
  private JTable table;
  EditOrderListener (OrderJournalPanel panel, JTable table) {
    this .panel = panel;
    this .table = table;
  }
  @Override
  public void actionPerformed (ActionEvent ae) {
    if (table .getSelectedRowCount () == 1)
      panel .openTab .openTab (panel .tableModel .getObjNachIndex (table .getSelectedRow ()));
  }
}

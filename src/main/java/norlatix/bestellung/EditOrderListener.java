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
  private OrderListPanel2 self;
  private JTable table;
  EditOrderListener (OrderListPanel2 lstnr, JTable table) {
    self = lstnr;
    this .table = table;
  }
  @Override
  public void actionPerformed (ActionEvent ae) {
    if (table .getSelectedRowCount () == 1)
      self .openTab .openTab (self .tableModel .getObjNachIndex (table .getSelectedRow ()));
  }
}

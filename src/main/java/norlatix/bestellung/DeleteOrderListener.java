package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import norlatix.gui.BestellungFrame;
import tmtemplate.databox.DataboxZeile;

/**
 * Loescht die gewaehlten Bestellungen mit ihren Positionen nach einer Rueckfrage.
 */
class DeleteOrderListener
  implements
  ActionListener
{
  private OrderListPanel2 self;
  private JTable table;
  DeleteOrderListener (OrderListPanel2 lstnr, JTable table) {
    self = lstnr;
    this .table = table;
  }
  @Override
  public void actionPerformed (ActionEvent ae) {
    int [] rows = table .getSelectedRows ();
    if (rows .length == 0 || JOptionPane .showConfirmDialog (self, self .controller .s ("loeschen") + "?", self .controller .s ("loeschen"), JOptionPane .YES_NO_OPTION) != JOptionPane .YES_OPTION)
      return;
    for (int row : rows) {
      DataboxZeile order = self .tableModel .getObjNachIndex (row);
      for (DataboxZeile position : self .controller .getData () .getTabelle (2611, 0) .getZeilen ())
        if (position .get (4) .equals ("" + order .getId ()))
          self .controller .getData () .remove (2611, position);
      self .controller .getData () .remove (2610, order);
      self .openTab .deleteObjGui (order);
    }
    self .refresh ();
    if (self .controller .getGui () instanceof BestellungFrame)
      ((BestellungFrame) self .controller .getGui ()) .updateStatistics ();
  }
}

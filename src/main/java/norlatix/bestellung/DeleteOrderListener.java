/*
 * Deletes the orders selected in the journal table after a yes/no confirmation. For each order it
 * first removes the order's positions from table 2611, then the order row from 2610, and then its
 * open tab. Afterwards the journal is refreshed and, when the GUI is the order frame, the
 * statistics are recalculated.
 */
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
  private OrderJournalPanel panel;
  private JTable table;
  DeleteOrderListener (OrderJournalPanel panel, JTable table) {
    this .panel = panel;
    this .table = table;
  }
  @Override
  public void actionPerformed (ActionEvent ae) {
    int [] rows = table .getSelectedRows ();
    // An empty selection does nothing, since the dialog is only shown when at least one row is
    // selected; any answer other than yes aborts.
    if (rows .length == 0 || JOptionPane .showConfirmDialog (panel, panel .controller .s ("loeschen") + "?", panel .controller .s ("loeschen"), JOptionPane .YES_NO_OPTION) != JOptionPane .YES_OPTION)
      return;
    for (int row : rows) {
      DataboxZeile order = panel .tableModel .getObjNachIndex (row);
      for (DataboxZeile position : panel .controller .getData () .getTabelle (2611, 0) .getZeilen ())
        if (position .get (4) .equals ("" + order .getId ()))
          panel .controller .getData () .remove (2611, position);
      panel .controller .getData () .remove (2610, order);
      panel .openTab .deleteObjGui (order);
    }
    panel .refresh ();
    if (panel .controller .getGui () instanceof BestellungFrame)
      ((BestellungFrame) panel .controller .getGui ()) .updateStatistics ();
  }
}

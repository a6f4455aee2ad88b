/*
 * Prints the panel's table through DialogPrintPdf. A new dialog is built on each click from the
 * controller, the table, the shared static title and the panel.
 */
package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.gui.andere.DialogPrintPdf;

class PrintListener
  implements
  ActionListener
{
  private OrderJournalPanel panel;

  PrintListener (OrderJournalPanel panel) {
    this .panel = panel;
  }

  @Override
  public void actionPerformed (ActionEvent ae) {
    DialogPrintPdf    dp  = new DialogPrintPdf (panel.controller, panel.table , panel .title, panel);
    dp .drucken ();
  }
}

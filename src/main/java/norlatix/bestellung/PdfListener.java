/*
 * Saves the panel's table as a PDF through DialogPrintPdf. A new dialog is built on each click
 * from the controller, the table, the shared title and the panel.
 */
package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.gui.andere.DialogPrintPdf;

class PdfListener
  implements
  ActionListener
{
  private OrderJournalPanel panel;

  PdfListener (OrderJournalPanel panel) {
    this .panel = panel;
  }

  @Override
  public void actionPerformed (ActionEvent ae) {
    DialogPrintPdf    dp  = new DialogPrintPdf (panel.controller, panel.table , panel .title, panel);
    dp .speichernAlsPdf ();
  }
}

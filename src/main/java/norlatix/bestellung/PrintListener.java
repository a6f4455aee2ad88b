package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.gui.andere.DialogPrintPdf;

class PrintListener
  implements
  ActionListener
{
  private OrderListPanel2 self;

  PrintListener (OrderListPanel2 lstnr) {
    self = lstnr;
  }

  @Override
  public void actionPerformed (ActionEvent ae) {
    OrderListPanel2 panel = self;
    DialogPrintPdf    dp  = new DialogPrintPdf (panel.controller, panel.table , panel .title, panel);
    dp .drucken ();
  }
}

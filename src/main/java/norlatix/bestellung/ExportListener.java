package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;

class ExportListener
  implements
  ActionListener
{
  private OrderListPanel2 self;

  ExportListener (OrderListPanel2 lstnr) {
    self = lstnr;
  }

  @Override
  public void actionPerformed (ActionEvent ae) {
    OrderListPanel2 panel = self;
    String standardName = panel.title + " " + TmDatum .getCurDatum (panel.controller);
    TmExportTabelle.export (panel.controller, panel.table , standardName);
  }
}

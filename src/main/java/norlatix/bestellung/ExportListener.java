/*
 * Exports the panel's table through TmExportTabelle on click. The suggested file name is the panel
 * title, a space and the current date from TmDatum.
 */
package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;

class ExportListener
  implements
  ActionListener
{
  private OrderJournalPanel panel;

  ExportListener (OrderJournalPanel panel) {
    this .panel = panel;
  }

  @Override
  public void actionPerformed (ActionEvent ae) {
    String standardName = panel.title + " " + TmDatum .getCurDatum (panel.controller);
    TmExportTabelle.export (panel.controller, panel.table , standardName);
  }
}

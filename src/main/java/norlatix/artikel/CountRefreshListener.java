package norlatix.artikel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class CountRefreshListener
        implements TabellenRefreshListener {

  private RefreshContext context;

  CountRefreshListener(RefreshContext context) {
    this.context = context;
  }

  @Override
  public final void refreshTabelle(DataboxZeile zeile) {
    TmTabelle.refreshTabelle(context.panel.tableModel, zeile, context.table);
    if (context.countLabel != null) {
      context.countLabel.setText("[" + TmZahl.getZahlToString(context.panel.controller, context.table.getRowCount()) + "]");
    }
  }
}

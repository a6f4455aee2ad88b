/*
 * Refresh callback handed to the add dialog: it refreshes the panel's table model and view for the
 * given row through TmTabelle, then rewrites the row count label.
 */
package norlatix.artikel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class AddRefreshListener
        implements TabellenRefreshListener {

  private AddButtonListener parent;

  AddRefreshListener(AddButtonListener parent) {
    this.parent = parent;
  }

  @Override
  public final void refreshTabelle(DataboxZeile zeile) {
    TmTabelle.refreshTabelle(parent.panel.tableModel, zeile, parent.table);
    // Uses the same bracketed TmZahl format as MealListPanel.refreshCount; with a null label only
    // the table is refreshed.
    if (parent.countLabel != null) {
      parent.countLabel.setText("[" + TmZahl.getZahlToString(parent.panel.controller, parent.table.getRowCount()) + "]");
    }
  }
}

/*
 * Serves as the save callback: it reloads the action's table through its panel's table model,
 * passing the saved row, then writes the table's new row count into the action's label in square
 * brackets.
 */
package norlatix.artikel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

/**
 * Aktualisiert die Gerichteliste und ihre Anzahl, nachdem der Dialog von EditRowWithIndexAction gespeichert hat.
 */
final class RefreshEditListener implements TabellenRefreshListener {

    private EditRowWithIndexAction action;

    RefreshEditListener(EditRowWithIndexAction action) {
        this.action = action;
    }

    @Override
    public final void refreshTabelle(DataboxZeile zeile) {
        TmTabelle.refreshTabelle(action.panel.tableModel, zeile, action.table);
        // The label is optional; without one only the table is refreshed.
        if (action.label != null) {
            action.label.setText("[" + TmZahl.getZahlToString(action.panel.controller, action.table.getRowCount()) + "]");
        }
    }
}

/*
 * Serves as the refresh callback of the new-entry dialog: it refreshes the panel's table with the
 * passed row and, if a label was supplied, shows the row count in brackets.
 */
package norlatix.artikel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class NewEntryRefreshListener implements TabellenRefreshListener {

    private NewEntryActionListener source;

    NewEntryRefreshListener(NewEntryActionListener source) {
        this.source = source;
    }

    @Override
    public final void refreshTabelle(DataboxZeile obj) {
        TmTabelle.refreshTabelle(source.panel.tableModel, obj, source.table);
        // PriceCategoryPanel passes a null label, so from there only the table is refreshed.
        if (source.label != null) {
            source.label.setText("[" + TmZahl.getZahlToString(source.panel.controller,
                    source.table.getRowCount()) + "]");
        }
    }
}

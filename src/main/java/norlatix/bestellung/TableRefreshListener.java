package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

/**
 * Updates the customer number field and saves the editor after a table refresh.
 */
final class TableRefreshListener implements TabellenRefreshListener {
    /** Properties **/
    private BestellpositionPanel panel;
    
    /** Constructor **/
    TableRefreshListener(BestellpositionPanel panel) {
        this.panel = panel;
    }

    @Override 
    public final void refreshTabelle(DataboxZeile dto) {
        // Copies column 4 of the refreshed row into the customer number field, then saves. editor
        // must be a RechnungEditPanel or the cast throws.
        panel.kundenNummerFeld.setText(dto.get(4));
        RechnungEditPanel p = (RechnungEditPanel) panel.editor;        
        p.save();
    }
}

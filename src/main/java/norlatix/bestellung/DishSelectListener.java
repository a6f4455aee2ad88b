package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Übernimmt bei Auswahl eines Gerichtes aus der Liste dessen Nummer
 * und Daten in das Panel
 */
final class DishSelectListener implements IListener {
    private OrderItemPanel panel;
    
    DishSelectListener(OrderItemPanel panel) {
        this.panel = panel;
    }
    
    /**
     * The flag is cleared only while the number text is written, so isFormInitialisiert reports
     * false during that change. The dish data is then loaded straight from the selected row, not
     * looked up again by number.
     */
    @Override
    public final void updateListener(Object obj) {
        final DataboxZeile zeile = (DataboxZeile)obj;
        
        panel.formInitialisiert = false;
        
        panel.nummerField.setText(zeile.get(5));
        
        panel.formInitialisiert = true;
        
        panel.loadFromRow(zeile);
    }
    
}

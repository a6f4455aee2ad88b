package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Oeffnet eine neue Position mit dem aus dem Katalog gewaehlten Gericht.
 */
final class AusKatalogCallback implements IListener {
    /** Properties **/
    private AusKatalogListener opener;

    /** Constructor **/
    AusKatalogCallback(AusKatalogListener opener) {
        this.opener = opener;
    }

    /**
     * Called by the catalog dialog with the chosen row. The object must be a DataboxZeile or the
     * cast throws.
     */
    @Override
    public final void updateListener(Object obj) {
        BestellpositionPanel panel = opener.panel;
        panel.oeffnePositionsDialog(new OrderItemPanel(panel.controller, panel.bestellungId, (DataboxZeile) obj), null);
    }
}

/*
 * Receives the entry chosen in the catalog, casts it to a row and hands it to loadRow of the extra
 * service editor given at construction.
 */
package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

// Uebernimmt die im Katalog gewaehlte Zusatzleistung (Tabelle 10030)
final class ZusatzleistungSelectionListener implements IListener {
    private ZusatzleistungPanel owner;

    ZusatzleistungSelectionListener(ZusatzleistungPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        owner.loadRow((DataboxZeile) obj);
    }
}

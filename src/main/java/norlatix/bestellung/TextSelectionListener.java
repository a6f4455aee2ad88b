package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class TextSelectionListener implements IListener {

    private Bestellposition detailPanel;

    TextSelectionListener(Bestellposition detailPanel) {
        this.detailPanel = detailPanel;
    }

    @Override
    public final void updateListener(Object object) {
        final DataboxZeile row = (DataboxZeile) object;
        detailPanel.ignoreEvents = false;
        detailPanel.bestellnummerField.setText(row.get(5));
        detailPanel.ignoreEvents = true;
        detailPanel.loadFromRow(row);
    }
}

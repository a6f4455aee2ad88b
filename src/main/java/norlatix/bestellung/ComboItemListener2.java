package norlatix.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class ComboItemListener2 implements IListener {

    private Bestellposition detailPanel;

    ComboItemListener2(Bestellposition detailPanel) {
        this.detailPanel = detailPanel;
    }

    @Override
    public final void updateListener(Object obj) {
        final DataboxZeile source = (DataboxZeile) obj;
        detailPanel.ignoreEvents = false;
        TmUtils.setComboItem(source.get(4), detailPanel.combo);
        detailPanel.ignoreEvents = true;
        detailPanel.recalculate();
    }
}

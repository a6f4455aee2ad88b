package norlatix.artikel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

/**
 * Uebernimmt die im Dialog gewaehlte Kategorie in das Artikelformular.
 */
final class KategorieUpdateListener implements IListener {
    private ArtikelEditPanel panel;

    KategorieUpdateListener(ArtikelEditPanel panel) {
        this.panel = panel;
    }

    /**
     * Setzt die Kategorie-Auswahl auf den Wert aus Spalte 6 der gewaehlten Zeile.
     *
     * @param obj     gewaehlte Zeile.
     */
    @Override
    public final void updateListener(final Object obj) {
        // obj must be a DataboxZeile, otherwise the cast fails. Column 6 matches the values the
        // category combo was filled with.
        DataboxZeile zeile = (DataboxZeile) obj;
        TmUtils.setComboItem(zeile.get(6), panel.kategorieCombo);
    }

}

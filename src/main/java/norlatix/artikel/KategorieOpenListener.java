/*
 * Opens a category list dialog when the select button is clicked. A fresh PanelKategorieDetail is
 * configured with its detail view hidden, table variant 1 and a 550 by 600 size, and shown through
 * DialogEinstellungenDict. The dialog gets a KategorieUpdateListener, which puts the chosen row's
 * value into the panel's category combo.
 */
package norlatix.artikel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import norlatix.einstellungen.PanelKategorieDetail;

/**
 * Oeffnet den Dialog zur Auswahl einer Kategorie fuer das Artikelformular.
 */
final class KategorieOpenListener implements ActionListener {
    private ArtikelEditPanel panel;

    KategorieOpenListener(ArtikelEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // A new detail panel and dialog are built on every click, reusing only the panel's
        // controller.
        PanelKategorieDetail detailPanel = new PanelKategorieDetail(panel.controller);
        PanelEinstellungListeConfig config = detailPanel.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setDialogSize(new Dimension(550, 600));

        DialogEinstellungenDict dialog = new DialogEinstellungenDict(panel.controller, new PE_TAB(panel.controller, detailPanel, null),
                new KategorieUpdateListener(panel));
        dialog.setVisible(true);
    }

}

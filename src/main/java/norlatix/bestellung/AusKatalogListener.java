/*
 * Opens a catalog pick dialog each time the action fires. A fresh GerichtListePanel is set up as a
 * plain list, wrapped in a PE_TAB inside a DialogEinstellungenDict, and an AusKatalogCallback
 * built on this listener is passed in to take the result.
 */
package norlatix.bestellung;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import norlatix.artikel.GerichtListePanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * Dialog zur Auswahl eines Gerichtes aus dem Katalog
 */
final class AusKatalogListener implements ActionListener {
    /** Properties **/
    final JTable table;
    final JLabel label;
    final BestellpositionPanel panel;
    
    /** Konstruktor **/
    AusKatalogListener(BestellpositionPanel panel, JTable table, JLabel label) {
        this.panel = panel;
        this.table = table;
        this.label = null;
    }

    @Override 
    public final void actionPerformed(ActionEvent e){
        // A new panel is built for each event, so the config changes below never carry over
        // between openings.
        GerichtListePanel degp = new GerichtListePanel(panel.controller);
        
        // Set gui display options
        PanelEinstellungListeConfig config =
            degp.getConfig();
        // The options go onto the panel's config before the panel is handed to PE_TAB and the
        // dialog. Together they hide the detail panel, filter 2 and the refresh, PDF, export and
        // print buttons.
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonRefreshHide(true);
        config.setButtonPDFHide(true);
        config.setButtonExportHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(700, 600));
        
        // Show dialog
        DialogEinstellungenDict dialog =  new DialogEinstellungenDict(panel.controller, 
                new PE_TAB(panel.controller, degp, null),
                new AusKatalogCallback(this));
        // Dialog oeffnen
        dialog.setVisible(true);
    }   
}

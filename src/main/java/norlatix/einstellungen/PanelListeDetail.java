package norlatix.einstellungen;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * Liste einer Tabelle im Muster von PanelKategorieDetail, ohne Detailfelder:
 * die Unterklasse nennt Tabelle, Namen und Icon und liefert ihr Bearbeitungspanel.
 */
public abstract class PanelListeDetail extends JPanel implements InterfacePanelEinstellungen_Detail {

    protected final Controller controller;
    private PanelEinstellungListe panelTabelle;
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();       // config für die Liste im jTree

    protected PanelListeDetail(Controller controller, String name, String icon, int tabelleNummer) {
        this.controller = controller;
        config.setJtreeName(name);
        config.setJtreeIcon(icon);
        config.setTabelleNummer(tabelleNummer);
        config.setTabellenVariante(0);
        config.setPanelDetailHide(true);
    }

    /**
     * diese Methode muss das "this" retourniert werden
     */
    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return this.config;
    }

    @Override
    public void setPanelTabelle(PanelEinstellungListe panelTabelle) {
        this.panelTabelle = panelTabelle;
    }

    @Override
    public void showDataboxZeile(List databoxZeileList) {
    }
}

/*
 * Binds table 10030 to the list-detail machinery of PanelListeDetail with a localized title and an
 * icon, and supplies a new ArtikelEditPanel as the editor each time one is asked for.
 */
package norlatix.einstellungen;

import norlatix.artikel.ArtikelEditPanel;
import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * Liste des Zusatzleistungskatalogs (Tabelle 10030), bearbeitet mit ArtikelEditPanel.
 */
public final class PanelZusatzleistungDetail extends PanelListeDetail {

    public PanelZusatzleistungDetail(Controller controller) {
        super(controller, controller.s("zusatzleistungen"), "16_16/Zusatzmodule_18.png", 10030);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new ArtikelEditPanel(controller, null, null);
    }
}

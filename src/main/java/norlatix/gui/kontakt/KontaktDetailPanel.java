/*
 * Binds table 2660 to the list-detail machinery of PanelListeDetail with a localized title and no
 * icon, and supplies a new Mitarbeiter form as the editor each time one is asked for.
 */
package norlatix.gui.kontakt;

import norlatix.einstellungen.PanelListeDetail;
import norlatix.gui.mitarbeiter.Mitarbeiter;
import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * Liste der Mitarbeiter (Tabelle 2660: Koeche und Lieferanten), bearbeitet mit Mitarbeiter.
 */
public final class KontaktDetailPanel extends PanelListeDetail {

    public KontaktDetailPanel(Controller controller) {
        super(controller, controller.s("mitarbeiter_plural"), null, 2660);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new Mitarbeiter(controller);
    }
}

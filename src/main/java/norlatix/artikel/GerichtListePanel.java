package norlatix.artikel;

import norlatix.einstellungen.PanelListeDetail;
import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * Liste der Gerichte (Tabelle 2650), bearbeitet mit ItemEditPanel; die Bestellpositionen waehlen daraus ein Gericht.
 */
public final class GerichtListePanel extends PanelListeDetail {

    public GerichtListePanel(Controller controller) {
        super(controller, controller.s("gerichte"), null, 2650);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new ItemEditPanel(controller, null, null);
    }
}

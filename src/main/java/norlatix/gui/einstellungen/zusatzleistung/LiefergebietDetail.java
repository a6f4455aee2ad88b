/*
 * Settings list for the delivery area table 2630, shown with a delivery cost icon; the base class
 * builds the list config from these constructor arguments, and each getPanelEinstellung_Edit call
 * returns a new LiefergebietPanel.
 */
package norlatix.gui.einstellungen.zusatzleistung;

import norlatix.einstellungen.PanelListeDetail;
import norlatix.gui.liefergebiet.LiefergebietPanel;
import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * Liste der Liefergebiete (Tabelle 2630), bearbeitet mit LiefergebietPanel.
 */
public final class LiefergebietDetail extends PanelListeDetail {

    public LiefergebietDetail(Controller controller) {
        super(controller, controller.s("liefergebiete"), "16_16/lieferkosten16.png", 2630);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new LiefergebietPanel(controller, null, null);
    }
}

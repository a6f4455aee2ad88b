package norlatix.customer;

import norlatix.einstellungen.PanelListeDetail;
import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * Liste der Kunden (Tabelle 2620), bearbeitet mit CustomerEditPanel: der Gäste-Tab,
 * "Kunden suchen" und die Kundenauswahl der Bestellung.
 */
public final class PanelKundeDetail extends PanelListeDetail {

    public PanelKundeDetail(Controller controller) {
        super(controller, controller.s("kunden"), "16_16/kunden16.png", PanelGaeste.customerTableId);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new CustomerEditPanel(controller, null, null);
    }
}

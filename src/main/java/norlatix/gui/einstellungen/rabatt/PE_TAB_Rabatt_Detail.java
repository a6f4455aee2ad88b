/*
 * Settings list for the discount table 2631, shown with a discount icon; the base class builds the
 * list config from these constructor arguments, and each getPanelEinstellung_Edit call returns a
 * new DiscountEditPanel.
 */
package norlatix.gui.einstellungen.rabatt;

import norlatix.einstellungen.PanelListeDetail;
import norlatix.gui.liefergebiet.DiscountEditPanel;
import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * Liste der Rabatte (Tabelle 2631), bearbeitet mit DiscountEditPanel.
 */
public final class PE_TAB_Rabatt_Detail extends PanelListeDetail {

    public PE_TAB_Rabatt_Detail(Controller controller) {
        super(controller, controller.s("rabatte"), "16_16/rabatt16.png", 2631);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new DiscountEditPanel(controller, null, null);
    }
}

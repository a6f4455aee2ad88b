/*
 * Lists the price categories of table 2455 in the settings tree under the "preiskategorien" text,
 * with no icon, and supplies PriceCategoryPanel as the form for editing its rows.
 */
package norlatix.artikel;

import norlatix.einstellungen.PanelListeDetail;
import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * Liste der Preiskategorien (Tabelle 2455), bearbeitet mit PriceCategoryPanel.
 */
public final class PreiskategorieDetail extends PanelListeDetail {

    public PreiskategorieDetail(Controller controller) {
        super(controller, controller.s("preiskategorien"), null, 2455);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new PriceCategoryPanel(controller, null, null);
    }
}

package norlatix.customer;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import norlatix.LiefController;

import tmtemplate.Controller;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;

/**
 * The "Gäste" tab: the customer list. Customers are edited in dialogs.
 */
public final class PanelGaeste extends JPanel {

    public static final int customerTableId = 2620;
    public static String title;

    private final Controller controller;
    private final PE_TAB customerTab;

    public PanelGaeste(LiefController controller) {
        super(new BorderLayout());
        this.controller = controller;
        PanelGaeste.title = controller.s("gaeste");

        customerTab = new PE_TAB(controller, new PanelKundeDetail(controller), null);
        add(customerTab, BorderLayout.CENTER);
    }

    /**
     * Opens the editor for a new customer; after the save the list shows it.
     */
    public void newCustomer() {
        new DialogEinstellung_Edit(controller, new CustomerEditPanel(controller, null, null),
                customerTableId, 0, customerTab.getListe(), null, null);
    }
}

/*
 * Builds the settings tree for the settings view. createNodes creates a root node from the
 * localised "einstellungen" text and adds group nodes beneath it: general, orders, order items,
 * customers, additional services, extras and plugins. Each group receives its settings panels, and
 * the whole tree is returned. A group comes from calling addEinstellungenPanelGroup with a parent
 * node and a localised label; the returned MyTreeNode is the parent for later calls. Panels are
 * attached through the same method by passing a panel object instead of a label. The order of the
 * calls here is the order in which groups and panels are added. controller and topTreeNode are not
 * declared in this class, so they are inherited from the superclass that the constructor feeds.
 */
package norlatix.einstellungen;

import de.temia.plugins.einstellungen.PanelPlugins;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import norlatix.LiefController;
import norlatix.gui.EinstellungenTabOpener;
import norlatix.artikel.ItemEditPanel;
import norlatix.artikel.Menuekategorie;
import norlatix.artikel.PreiskategorieDetail;
import norlatix.bestellung.BestellpositionPanel;
import norlatix.bestellung.DeliveryCostEditPanel;
import norlatix.bestellung.OrderItemPanel;
import norlatix.bestellung.RabattEditPanel;
import norlatix.bestellung.ZusatzleistungPanel;
import norlatix.customer.CustomerEditPanel;
import norlatix.gui.mitarbeiter.Mitarbeiter;

import tmtemplate.databox.Databox_Combobox_Anrede;
import tmtemplate.einstellungen.MyTreeNode;
import tmtemplate.einstellungen.P;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.PanelEinstellungenFormate;
import tmtemplate.einstellungen.PanelNummirierung;
import tmtemplate.einstellungen.PanelWaehrung;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.gui.standard.PE_TAB_Dict_FarbStatus_Detail;
import tmtemplate.gui.standard.bondrucker.PanelEinstellungBondrucker;
import tmtemplate.gui.standard.extras.PanelLogEinstellung;
import tmtemplate.gui.standard.extras.PanelVorlagen;

public final class PanelEinstellungenBaum extends P {

    /**
     * Erzeuge eine Baumstruktur. Hier werden die einzelnen proJTree_nodes/Panels
     * eingegeben.
     */
    @Override
    protected DefaultMutableTreeNode createNodes() {
        // The root is kept in the inherited topTreeNode field and is also the value returned at
        // the end, so every group below hangs off that same object.
        topTreeNode = new MyTreeNode(controller.s("einstellungen"));
        MyTreeNode top_allgemein = addEinstellungenPanelGroup(topTreeNode, controller.s("allgemein"));

        // ----------------------------------------------------------------
        final PanelEinstellungenFormate configFormate = new PanelEinstellungenFormate(controller);
        // Panels are created with the controller and then attached. The general group gets
        // formats, the PanelUstSatzDetail list, price categories, receipt printer, numbering and
        // currency, in that order.
        addEinstellungenPanelGroup(top_allgemein, configFormate);
        
        // ----------------------------------------------------------------
        final PE_TAB ustSatzListe = new PE_TAB(controller,
                new PanelUstSatzDetail(controller), null);
        addEinstellungenPanelGroup(top_allgemein, ustSatzListe);

        // Preiskategorien der Gerichte
        addEinstellungenPanelGroup(top_allgemein, new PE_TAB(controller, new PreiskategorieDetail(controller), null));
        
        
        // Druck / Bondrucker
        final PanelEinstellungBondrucker bondrucker = new PanelEinstellungBondrucker(controller);
        addEinstellungenPanelGroup(top_allgemein, bondrucker);
        
        // ----------------------------------------------------------------
        final PanelNummirierung panelNummirierung = new PanelNummirierung(controller);
        // Each addItem call registers one numbered entity: a localised caption plus a prefix key
        // and a number key. The keys are taken from static fields of the entity's own class rather
        // than literal strings, so renaming a key there carries through here; the nine entries use
        // differing field names.
        panelNummirierung.addItem(controller.s("bestellungen"), BestellpositionPanel.praefixEinstellung, BestellpositionPanel.nummerEinstellung);
        panelNummirierung.addItem(controller.s("bestellpositionen"), OrderItemPanel.prefixSettingKey, OrderItemPanel.numberSettingKey);
        panelNummirierung.addItem(controller.s("kunden"), CustomerEditPanel.prefixSettingKey, CustomerEditPanel.numberSettingKey);
        panelNummirierung.addItem(controller.s("gerichte"), ItemEditPanel.prefixSettingKey, ItemEditPanel.numberSettingKey);
        panelNummirierung.addItem(controller.s("menuekategorien"), Menuekategorie.prefixSettingKey, Menuekategorie.numberSettingKey);
        panelNummirierung.addItem(controller.s("lieferkosten"), DeliveryCostEditPanel.praefixSettingKey, DeliveryCostEditPanel.nummerSettingKey);
        panelNummirierung.addItem(controller.s("zusatzleistungen"), ZusatzleistungPanel.praefixEinstellung, ZusatzleistungPanel.nummerEinstellung);
        panelNummirierung.addItem(controller.s("rabatte"), RabattEditPanel.praefixSetting, RabattEditPanel.nummerSetting);
        panelNummirierung.addItem(controller.s("mitarbeiter_plural"), Mitarbeiter.prefixSettingKey, Mitarbeiter.numberSettingKey);
        // The numbering panel is attached only after all addItem calls, so every entry is
        // registered before the panel goes into the tree.
        addEinstellungenPanelGroup(top_allgemein, panelNummirierung);
        
        // ----------------------------------------------------------------
        final PanelWaehrung panelWaehrung = new PanelWaehrung(controller);
        addEinstellungenPanelGroup(top_allgemein, panelWaehrung);
        
        // ----------------------------------------------------------------
        MyTreeNode top_bestellungen = addEinstellungenPanelGroup(topTreeNode, controller.s("bestellungen"));
        
        // Orders and order items each get their own colour-status dictionary. The number and icon
        // path are passed through as given, and both lists use the same icon.
        PE_TAB_Dict_FarbStatus_Detail config3 = new PE_TAB_Dict_FarbStatus_Detail(controller,
                controller.s("bestellungsstatus"), controller.s("status"), 2612, "16_16/zakaz_status16.png");
        final PE_TAB panelStatus_Detail3 = new PE_TAB(controller, config3, null);
        addEinstellungenPanelGroup(top_bestellungen, panelStatus_Detail3);
        
        
        MyTreeNode top_bestellpositionen = addEinstellungenPanelGroup(topTreeNode, controller.s("bestellpositionen"));
        PE_TAB_Dict_FarbStatus_Detail config4 = new PE_TAB_Dict_FarbStatus_Detail(controller,
                controller.s("status"), controller.s("status"), 2413, "16_16/zakaz_status16.png");
        final PE_TAB panelStatus_DetailPosition = new PE_TAB(controller, config4, null);
        addEinstellungenPanelGroup(top_bestellpositionen, panelStatus_DetailPosition);
        
        
        // ----------------------------------------------------------------
        MyTreeNode top_kunden = addEinstellungenPanelGroup(topTreeNode, controller.s("kunden"));

        // The salutation dictionary comes ready-made from Databox_Combobox_Anrede and is attached
        // directly, without a PE_TAB wrapper.
        addEinstellungenPanelGroup(top_kunden, Databox_Combobox_Anrede.getDictAnrede(controller));
        
        // Customer groups and countries use the combo dictionary detail with 0 as the extra
        // argument, while customer status uses the colour-status variant; each one gets its own
        // PE_TAB.
        PE_TAB_Dict_Combo_Detail config = new PE_TAB_Dict_Combo_Detail(controller,
                controller.s("kundengruppe"), 2621, 0, "16_16/kundengruppe16.png");
        final PE_TAB panelKundengruppe = new PE_TAB(controller, config, null);
        addEinstellungenPanelGroup(top_kunden, panelKundengruppe);
        
        PE_TAB_Dict_FarbStatus_Detail config2 = new PE_TAB_Dict_FarbStatus_Detail(controller,
                controller.s("kundenstatus"), controller.s("status"), 2622, "16_16/kunden_status16.png");
        final PE_TAB panelStatus_Detail2 = new PE_TAB(controller, config2, null);
        addEinstellungenPanelGroup(top_kunden, panelStatus_Detail2);
        
        
        PE_TAB_Dict_Combo_Detail configl = new PE_TAB_Dict_Combo_Detail(controller,
                controller.s("laender"), 2623, 0, "16_16/laender16.png");
        final PE_TAB panellaender = new PE_TAB(controller, configl, null);
        addEinstellungenPanelGroup(top_kunden, panellaender);
        
        // ----------------------------------------------------------------
        MyTreeNode top_zusatzleistungen = addEinstellungenPanelGroup(topTreeNode, controller.s("zusatzleistungen"));

        // PanelKategorieDetail sets up its own list config (table, icon, hidden filters) in its
        // constructor, so here it only needs wrapping.
        final PanelKategorieDetail kategorienProZusatzleistungListe = new PanelKategorieDetail(controller);
        addEinstellungenPanelGroup(top_zusatzleistungen, new PE_TAB(controller, kategorienProZusatzleistungListe, null));
        
        final PanelZusatzleistungDetail zusatzleistungenListe = new PanelZusatzleistungDetail(controller);
        addEinstellungenPanelGroup(top_zusatzleistungen, new PE_TAB(controller, zusatzleistungenListe, null));
        
        // ----------------------------------------------------------------
        MyTreeNode top_extras = addEinstellungenPanelGroup(topTreeNode, controller.s("extras"));

        // Extras holds the log settings and the templates panel, each attached without a PE_TAB.
        final PanelLogEinstellung logEinstellungen = new PanelLogEinstellung(controller);
        addEinstellungenPanelGroup(top_extras, logEinstellungen);

        final PanelVorlagen vorlagenEinstellung = new PanelVorlagen(controller);
        addEinstellungenPanelGroup(top_extras, vorlagenEinstellung);
        
        // ----------------------------------------------------------------
        MyTreeNode top_plugins = addEinstellungenPanelGroup(topTreeNode, controller.s("plugins"));
        // The plugin panel is the only entry of the last group.
        final PanelPlugins pluginEinstellungen = new PanelPlugins(controller); 
        addEinstellungenPanelGroup(top_plugins, pluginEinstellungen);


        // Returns the same root node that is stored in topTreeNode.
        return topTreeNode;
    }
    
    
    
    
    
    
    // Konstruktor
    public PanelEinstellungenBaum(LiefController controller, EinstellungenTabOpener einstellungenTabOpener, List userEinstellungen) {
        // Only passes controller, tab opener and user settings on to the superclass; the tree
        // itself is built later in createNodes.
        super(controller, einstellungenTabOpener, userEinstellungen);
    }
    
    
}

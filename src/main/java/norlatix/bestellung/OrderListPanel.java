/*
 * Hosts the order screens in one tabbed pane, with the journal in the first tab and each further
 * tab holding a RechnungEditPanel editor. Editor tabs are opened and removed through TmTabReiter,
 * which shares the openTabs list and tabOffset with this class so that tab indexes map onto list
 * positions. The journal and the editors both get this panel as their InterfaceOpenReiter. Toolbar
 * actions such as adding positions or setting a customer number are forwarded to whichever editor
 * tab is selected.
 */
package norlatix.bestellung;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import norlatix.LiefController;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.reiter.TmTabReiter;

/**
 * Order list panel.
 */
public final class OrderListPanel extends JPanel 
            implements InterfaceOpenReiter {
    /** Static  **/
    public static String title;
    
    /** Properties **/
    private Controller controller;       //Controller
    private boolean initialized = false;
    private OrderJournalPanel journalPanel;
    /**
     * Editors of the open edit tabs, handed to TmTabReiter and trimmed by tabClose. A list index
     * plus tabOffset gives the tab index.
     */
    private List openTabs = new ArrayList();
    /**
     * Number of fixed tabs ahead of the editors, here only the journal.
     */
    private int tabOffset = 1;
    private JTabbedPane tabbedPane = new JTabbedPane();  

    /** initialization **/
    public OrderListPanel(LiefController controller) {
        GroupLayout groupLayout = new GroupLayout(this);
        this.setLayout(groupLayout);
        groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(
                GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE,
                400, Short.MAX_VALUE)
        );
        groupLayout.setVerticalGroup(
            groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 300, 
                Short.MAX_VALUE)
        );
        
        this.controller = controller;
        
        // The title is static, so each new instance overwrites it for all.
        OrderListPanel.title = this.controller.s("bestellungen");
        journalPanel = new OrderJournalPanel(this.controller, this);      
        // The journal must be added first, so that it is tab 0 and a tabOffset of 1 holds.
        tabbedPane.add(this.controller.s("journal"), journalPanel);    
        
        initialized = true;
    }

    /** 
     * Open tab for editing.
     * Ruft neuen Editor auf und laedt den DTO in dieses Fenster.
     */
    @Override
    public final void openTab(DataboxZeile dto) {
        // Each call builds a new editor, loads the dto into it and lets TmTabReiter place the tab.
        RechnungEditPanel p = new RechnungEditPanel(controller, this, dto, ""); 
        TmTabReiter.openTab(controller, dto, openTabs, tabbedPane, p, tabOffset);
    }
    
    /** Tab for editing. **/
    public final void openTitledTab(String title) {
        // Works like openTab but passes no row; the editor gets only the given title.
        RechnungEditPanel p = new RechnungEditPanel(controller, this, null, title); 
        TmTabReiter.openTab(controller, null, openTabs, tabbedPane, p, tabOffset);
     }    
     
    /**
     * Tab titel anpassen.
     */
     @Override
     public final void refreshTabName(Component primKeySource, String name) {
         TmTabReiter.refreshTabName(primKeySource, name, tabbedPane);
     }
    
    /**
    * Callback: refresh the journal table.
    */
    @Override
    public final void refreshTabelle(DataboxZeile dto) {
        // The dto is ignored and the whole journal is reloaded.
        journalPanel.refresh();        
    }
    
    /**
     * Callback: remove the closed edit tab from the list of open tabs.
     * @param tabNr reiternummer
     */
     @Override
     public final void tabClose(int tabNr) {
         // Tab numbers include the journal, so tab 3 maps to openTabs index 2. The editor is then
         // removed as an object, not by index.
         InterfacePanel_Edit edit = (InterfacePanel_Edit) openTabs.get(tabNr - tabOffset);
         openTabs.remove(edit);
     }
     
     /**
      * Bei Loeschen: von der Datenbox in GUI loeschen
      */
     @Override
     public final void deleteObjGui(DataboxZeile dto) {
         TmTabReiter.deleteObjGui(dto, openTabs, tabbedPane, tabOffset);
     }
     
     /**
      * Select journal tab.
      */
     public final void showJournal() {
         tabbedPane.setSelectedComponent(journalPanel);
     }
     
     /**
      * Forwards to the selected edit tab, if any.
      */
     public final void addPosition() {
         // Nothing happens while the journal or any non-editor tab is selected.
         if (tabbedPane.getSelectedComponent() == journalPanel) { return; }
         if (tabbedPane.getSelectedComponent() instanceof RechnungEditPanel) {
             RechnungEditPanel p = (RechnungEditPanel) 
                     tabbedPane.getSelectedComponent();
             p.neuePosition();
         }
     }
     
     /**
      * Forwards to the selected edit tab, if any.
      */
     public final void addPositionByBarcode() {
         if (tabbedPane.getSelectedComponent() == journalPanel) { return; }
         if (tabbedPane.getSelectedComponent() instanceof RechnungEditPanel) {
             RechnungEditPanel p = (RechnungEditPanel) 
                    tabbedPane.getSelectedComponent();
             p.neuePositionPerStrichcode();
         }
     }

     /**
      * Forwards the customer number to the selected edit tab, if any.
      */
     public final void setzeKundenNummer(String nummer) {
         // There is no journal check here; the instanceof test alone decides whether the number is
         // forwarded.
         if (tabbedPane.getSelectedComponent() instanceof RechnungEditPanel) {
             RechnungEditPanel p = (RechnungEditPanel) 
                     tabbedPane.getSelectedComponent();
             p.setzeKundenNummer(nummer);
         }
     }
}

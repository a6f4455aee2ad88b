/*
 * Main window of the ordering application. It shows three action buttons, three read-only fields
 * with today's order count, revenue and open orders, a tabbed pane with the orders, guests, meals,
 * staff, sales report and settings-tree panels, and a menu bar. Small listener classes in the same
 * package each keep a reference to this frame and call one of its package-private actions, such as
 * neueBestellung or kundenSuchen. The constructor must run initComponents before it touches any
 * widget, and must assign app before updateStatistics reads the data tables. Plugins get the
 * tabbed pane only after every built-in tab exists.
 */
package norlatix.gui;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import norlatix.LiefController;
import norlatix.gui.mitarbeiter.PanelMitarbeiter;
import norlatix.artikel.MealListPanel;
import norlatix.bestellung.OrderListPanel;
import norlatix.customer.PanelGaeste;
import norlatix.customer.PanelKundeDetail;
import norlatix.dishsales.SalesReportPanel;
import norlatix.einstellungen.PanelEinstellungenBaum;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.TmMainFrame;
import tmtemplate.gui.menues.MenuExtra;
import tmtemplate.gui.menues.MenuFile;
import tmtemplate.gui.menues.MenuProgram;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmTimestamp;

public final class BestellungFrame extends JFrame {

    /**
     * Supplies localized strings through s(), the data tables and plugin loading. It is assigned
     * only after initComponents, so it is still null while the widgets are built.
     */
    private LiefController app;
    /**
     * Package-private, like bestellungPanel and tabbedPane, so that EinstellungenTabOpener can
     * bring this tab to the front directly.
     */
    PanelEinstellungenBaum treePanel;
    OrderListPanel bestellungPanel;
    private MealListPanel menPanel;
    private PanelGaeste gaestePanel;
    private PanelMitarbeiter mitarbeiterPanel;
    private SalesReportPanel extrasPanel;
    private JButton neueBestellungButton;
    private JButton neuerKundeButton;
    private JButton kundenSuchenButton;
    private JLabel bestellungenHeuteLabel;
    private JLabel einnahmenHeuteLabel;
    private JLabel offeneBestellungenLabel;
    private JScrollPane scrollPane;
    JTabbedPane tabbedPane;
    private JTextField bestellungenHeuteField;
    private JTextField einnahmenHeuteField;
    private JTextField offeneBestellungenField;

    /**
     * launchargs is passed on only to the settings-tree panel. The order of steps matters: widgets
     * first, then the controller link, then captions and statistics, then tabs, menus and plugins.
     */
    public BestellungFrame(final LiefController app, List<String> launchargs) {
        // The window icon is loaded from the classpath root before any widget exists.
        TmMainFrame.setIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Icon.png")), this);
        // Creates every widget field. The setText calls below would throw NullPointerException if
        // this ran any later.
        initComponents();
        this.app = app;
        // Registers this frame with the controller before initStandard runs and before any panel
        // is built.
        app.setGui(this);

        TmMainFrame.initStandard(app);

        // Replaces the fixed German captions set in initComponents with localized text. The key
        // hints in parentheses are plain text; the real shortcuts come from the menu keystrokes
        // below.
        neueBestellungButton.setText(app.s("neue_bestellung") + " (F5)");
        neuerKundeButton.setText(app.s("neuer_kunde") + " (F7)");
        kundenSuchenButton.setText(app.s("kunden_suchen") + " (F8)");
        bestellungenHeuteLabel.setText(app.s("bestellungen_heute") + ":");
        einnahmenHeuteLabel.setText(app.s("einnahmen_heute") + ":");
        offeneBestellungenLabel.setText(app.s("offene_bestellungen") + ":");
        // The fields are cleared first and then filled by updateStatistics, which needs app to be
        // set already.
        bestellungenHeuteField.setText("");
        einnahmenHeuteField.setText("");
        offeneBestellungenField.setText("");
        this.updateStatistics();

        // Tabs appear in the order they are added: orders, guests, meals, staff, sales report,
        // settings tree.
        bestellungPanel = new OrderListPanel(app);
        tabbedPane.add(OrderListPanel.title, bestellungPanel);
        TmLog.log("PanelBestellungen created.");

        gaestePanel = new PanelGaeste(app);
        tabbedPane.add(PanelGaeste.title, gaestePanel);
        TmLog.log("PanelGaeste created.");

        menPanel = new MealListPanel(app);
        tabbedPane.add(MealListPanel.title, menPanel);
        TmLog.log("PanelMen created.");

        mitarbeiterPanel = new PanelMitarbeiter(app);
        tabbedPane.add(PanelMitarbeiter.title, mitarbeiterPanel);
        TmLog.log("PanelMitarbeiter created.");

        extrasPanel = new SalesReportPanel(app);
        tabbedPane.add(SalesReportPanel.reportTitle, extrasPanel);
        TmLog.log("PanelExtras created.");

        // The opener lets the settings panel bring its own tab to the front and select a tree node
        // through this frame.
        treePanel = new PanelEinstellungenBaum(app, new EinstellungenTabOpener(this), launchargs);
        tabbedPane.add(PanelEinstellungenBaum.K_NAME, treePanel);

        JMenuBar menuBar = new JMenuBar();
        this.setJMenuBar(menuBar);

        //Datei
        JMenu menuDatei = new JMenu();
        menuDatei.setText(app.s("datei"));

        // The import submenu gets one extra table entry for articles before it is placed in the
        // file menu.
        JMenu menuImport = MenuFile.getMenuImport(this.app);
        MenuFile.addTabelle(app, menuImport, 700, 100, app.s("artikel_pl"), null);
        menuDatei.add(menuImport);
        menuDatei.add(MenuFile.getMenuSicherung(app));
        // On macOS the file menu gets no quit entry.
        if (!LiefController.isMacOs()) {
            menuDatei.add(MenuFile.getMenuBeenden(app));
        }
        menuBar.add(menuDatei);

        //Anlegen
        JMenu menuAnlegen = new JMenu();
        menuAnlegen.setText(app.s("anlegen"));
        // Each quick item is bound to a function key with no modifier: F5 new order, F6 new
        // position, F7 position by barcode, F8 new customer, F9 customer search.
        menuAnlegen.add(TmMainFrame.createQuickMenuItem(app, app.s("neue_bestellung"), "/16_16/neue_bestellung16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), new NeueBestellungListener(this)));
        menuAnlegen.add(TmMainFrame.createQuickMenuItem(app, app.s("neue_bestellposition"), "/16_16/neue_bestellposition16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0), new NeueBestellpositionMenuListener(this)));
        menuAnlegen.add(TmMainFrame.createQuickMenuItem(app, app.s("neue_bestellposition") + " (" + app.s("strichcode") + ")", "/16_16/scancode16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0), new StrichcodeMenuListener(this)));
        menuAnlegen.add(new JPopupMenu.Separator());
        menuAnlegen.add(TmMainFrame.createQuickMenuItem(app, app.s("neuer_kunde"), "/16_16/neuer_kunde16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0), new NeuerKundeListener(this)));
        menuAnlegen.add(TmMainFrame.createQuickMenuItem(app, app.s("kunden_suchen"), "/16_16/kunden_suchen16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0), new KundenSuchenListener(this)));
        menuBar.add(menuAnlegen);

        //Extras
        JMenu menuExtras = new JMenu();
        menuExtras.setText(app.s("extras"));
        // F1 is bound to the orders entry of the extras menu.
        menuExtras.add(TmMainFrame.createQuickMenuItem(app, app.s("bestellungen"), "/16_16/zoom16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), new BestellungenMenuListener(this)));
        // Reservierungen: Eintrag wird erzeugt, aber nicht ins Menue gehaengt
        TmMainFrame.createQuickMenuItem(app, app.s("reservierungen"), "/16_16/zoom16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0), new ReservierungListener(this));
        menuExtras.add(new JPopupMenu.Separator());
        menuExtras.add(MenuExtra.getMenuScreenshot(app));
        menuBar.add(menuExtras);

        // The settings panel supplies a menu of its own; the program menu is handed the tabbed
        // pane.
        menuBar.add(treePanel.getMenu());
        menuBar.add(MenuProgram.getMenu(app, tabbedPane));

        //Plugins
        app.loadPlugins(tabbedPane);
    }

    /**
     * Recounts today's figures from the orders table and writes them into the three read-only
     * fields. The constructor calls it; so may anyone holding the frame.
     */
    public final void updateStatistics() {
        // Builds local midnight of the current day. The hour, minute and second setters leave the
        // milliseconds in place, and the division drops them. Example: 14:23:05.678 becomes
        // 00:00:00.678, then 00:00:00.000.
        Date heute = new Date();
        heute.setHours(0);
        heute.setMinutes(0);
        heute.setSeconds(0);
        heute.setTime(heute.getTime() / 1000 * 1000);
        // TmBetrag serves as a plain counter for the two counts, through its euro part, and as a
        // money sum for the revenue.
        TmBetrag anzahlBestellungen = new TmBetrag();
        TmBetrag einnahmen = new TmBetrag();
        TmBetrag anzahlOffeneBestellungen = new TmBetrag();
        // Rows of table 2610, variant 0. Column 0 holds the timestamp, column 11 the amount, and
        // column 8 equal to "J" means the row is not counted as open.
        for (DataboxZeile zeile : app.getData().getTabelle(2610, 0).getZeilen()) {
            Date ts = TmTimestamp.getDateFromTimeStamp(zeile.get(0));
            // A row counts if its time is at or after midnight, which includes later timestamps.
            // Earlier rows are skipped entirely.
            if (!ts.before(heute)) {
                // An exception in this block is caught and ignored. Steps already done for that
                // row stay: if the amount fails, the row counts as an order but adds neither
                // revenue nor an open order.
                try {
                    //Anzahl Bestellungen
                    anzahlBestellungen.setEuro(anzahlBestellungen.getEuro() + 1);
                    //Einnahmen
                    einnahmen = einnahmen.plus(TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(11)));
                    //Anzahl offene Bestellungen
                    if (!zeile.get(8).equals("J")) {
                        // Example: three rows from today with flags J, N and N give 3 orders and 2
                        // open.
                        anzahlOffeneBestellungen.setEuro(anzahlOffeneBestellungen.getEuro() + 1);
                    }
                } catch (Exception ex) {
                }
            }

        }
        // Counts are shown as the integer euro part. Revenue is formatted for display by TmBetrag,
        // using app.
        bestellungenHeuteField.setText("" + anzahlBestellungen.getEuro());
        einnahmenHeuteField.setText(einnahmen.getTmbetragToGui(app));
        offeneBestellungenField.setText("" + anzahlOffeneBestellungen.getEuro());
    }

    /**
     * Called by EinstellungenTabOpener after it has switched to the settings tab. The index is
     * passed to the tree panel unchanged.
     */
    public final void selectTreeNode(int index) {
        treePanel.selectInJTree1(index);
    }

    /**
     * Under a wait cursor, selects the orders tab and opens a new order tab with a null argument.
     */
    final void neueBestellung() {
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        tabbedPane.setSelectedComponent(bestellungPanel);
        bestellungPanel.openTab(null);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

    /**
     * Under a wait cursor, selects the guests tab and starts a new customer entry there.
     */
    final void neuerKunde() {
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        tabbedPane.setSelectedComponent(gaestePanel);
        gaestePanel.newCustomer();
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

    /**
     * Opens the customer list as a dialog trimmed down for selection. The detail panel, the
     * refresh, PDF, export and print buttons and the second filter are hidden; table variant 1 is
     * used; the dialog is 900 by 700 pixels. Dialog callbacks go to a KundenSuchenCallback bound
     * to this frame.
     */
    final void kundenSuchen() {
        PanelKundeDetail kundenListe = new PanelKundeDetail(app);
        PanelEinstellungListeConfig cf = kundenListe.getConfig();
        cf.setPanelDetailHide(true);
        cf.setTabellenVariante(1);
        cf.setButtonRefreshHide(true);
        cf.setButtonPDFHide(true);
        cf.setButtonExportHide(true);
        cf.setButtonPrintHide(true);
        cf.setFilter2Hide(true);
        cf.setDialogSize(new Dimension(900, 700));

        // Zeige so ein Tab, wie die Einstellung
        PE_TAB tab = new PE_TAB(app, kundenListe, null);
        DialogEinstellungenDict dlg = new DialogEinstellungenDict(app, tab, new KundenSuchenCallback(this));
        dlg.setVisible(true);
    }

    // Wirkt nur, wenn der Bestellungen-Tab gerade ausgewaehlt ist
    final void addBestellposition() {
        if (tabbedPane.getSelectedComponent() == bestellungPanel) {
            bestellungPanel.addPosition();
        }
    }

    // Wirkt nur, wenn der Bestellungen-Tab gerade ausgewaehlt ist
    final void addBestellpositionByBarcode() {
        if (tabbedPane.getSelectedComponent() == bestellungPanel) {
            bestellungPanel.addPositionByBarcode();
        }
    }

    /**
     * Under a wait cursor, brings the orders tab to the front, reloads its table with a null
     * argument and switches it to the journal view.
     */
    final void refreshBestellungen() {
        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        tabbedPane.setSelectedComponent(bestellungPanel);
        bestellungPanel.refreshTabelle(null);
        bestellungPanel.showJournal();
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

    /**
     * Creates the widgets and lays them out with GroupLayout. The captions and placeholder texts
     * set here are overwritten by the constructor.
     */
    private void initComponents() {

        scrollPane = new JScrollPane();
        tabbedPane = new JTabbedPane();
        neueBestellungButton = new JButton();
        neuerKundeButton = new JButton();
        kundenSuchenButton = new JButton();
        bestellungenHeuteLabel = new JLabel();
        einnahmenHeuteLabel = new JLabel();
        bestellungenHeuteField = new JTextField();
        einnahmenHeuteField = new JTextField();
        offeneBestellungenLabel = new JLabel();
        offeneBestellungenField = new JTextField();

        // Closing this window exits the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("xxx");
        // The tabbed pane sits inside the scroll pane, and the layout places that scroll pane
        // below the toolbar row.
        tabbedPane.addChangeListener(new TabChangeListener(this));
        scrollPane.setViewportView(tabbedPane);

        // Button icons come from the /32 classpath folder. If a resource is missing, getResource
        // returns null and the ImageIcon constructor throws.
        neueBestellungButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/32/neue-bestellung32.png"))); // NOI18N
        neueBestellungButton.setText("Neue Bestellung (F5)");
        neueBestellungButton.addActionListener(new NeueBestellungListener(this));

        neuerKundeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/32/neuer_kunde32.png"))); // NOI18N
        neuerKundeButton.setText("Neuer Kunde (F7)");
        neuerKundeButton.addActionListener(new NeuerKundeListener(this));

        kundenSuchenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/32/kunden_suchen32.png"))); // NOI18N
        kundenSuchenButton.setText("Kunden suchen (F8)");
        kundenSuchenButton.addActionListener(new KundenSuchenListener(this));

        bestellungenHeuteLabel.setText("Bestellungen heute:");

        einnahmenHeuteLabel.setText("Einnahmen heute:");

        // The three statistic fields are read-only, and only updateStatistics writes them.
        bestellungenHeuteField.setEditable(false);
        bestellungenHeuteField.setText("jTextField1");

        einnahmenHeuteField.setEditable(false);
        einnahmenHeuteField.setText("jTextField2");

        offeneBestellungenLabel.setText("Offene Bestellungen:");

        offeneBestellungenField.setEditable(false);
        offeneBestellungenField.setText("jTextField3");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontal: the scroll pane spans the full width, preferred 1104. The row above holds
        // the three buttons, a right-aligned label column, a field column with preferred width 90,
        // then the open-orders label and its field at a fixed preferred width of 90.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 1104, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(neueBestellungButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(neuerKundeButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(kundenSuchenButton).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(bestellungenHeuteLabel).addComponent(einnahmenHeuteLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(bestellungenHeuteField, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE).addComponent(einnahmenHeuteField)).addGap(18, 18, 18).addComponent(offeneBestellungenLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(offeneBestellungenField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertical: the buttons stretch to the height of two stacked label rows. The first row
        // holds today's orders and open orders, the second holds revenue. The scroll pane fills
        // the rest, preferred height 279.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(kundenSuchenButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(bestellungenHeuteLabel).addComponent(bestellungenHeuteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(offeneBestellungenLabel).addComponent(offeneBestellungenField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(einnahmenHeuteLabel).addComponent(einnahmenHeuteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addComponent(neuerKundeButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(neueBestellungButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE))
        );
        // Sizes the frame to the preferred sizes of this layout.
        pack();
    }
}

/*
 * Provides a Swing form for editing one line of table 2611 that belongs to an order: number,
 * designation, description, tax rate, price, quantity, sum, status and comment. The constructor
 * builds the widgets, translates the labels, picks a default status from table 2413 and can
 * prefill the form from a row chosen elsewhere. setObjToGui shows an existing row, or it assigns a
 * fresh unique number when the row is null. setGuiToObj writes the fields back into fixed column
 * positions and recomputes the tax split. The numbered keys passed to TmListeners and the Enter
 * listeners connect the fields to feldeGeaendert and to the hosting dialog, and two picker buttons
 * open selection dialogs.
 */
package norlatix.bestellung;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import norlatix.gui.einstellungen.zusatzleistung.LiefergebietDetail;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.standard.PE_TAB_Dict_FarbStatus_Detail;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Implements InterfacePanel_Edit. setGuiToObj depends on state left behind by setObjToGui, namely
 * nummer, rowId and the two timestamps, so the same panel instance must receive both calls.
 */
public final class DeliveryCostEditPanel extends JPanel implements InterfacePanel_Edit {

    /**
     * Supplies translated texts, settings, the currency symbol, number formats and the data tables
     * that every method here reads.
     */
    Controller controller;

    /**
     * Holds the row currently edited, or null when a new line is being created; getObj returns it.
     */
    private DataboxZeile dataRow;

    /**
     * Stays false while the constructor runs, including the optional loadFromRow prefill, and
     * turns true only as the constructor's last step.
     */
    private boolean initialized = false;

    /**
     * Holds the id of the edited row. It stays 0 until setObjToGui receives a non-null row, and
     * isNummerVergeben uses it to ignore the row's own number.
     */
    private int rowId;
    /**
     * Both timestamps start at the construction time. They are replaced from columns 0 and 2 only
     * when an edited row has non-empty values there.
     */
    private String createdTimestamp;
    private String updatedTimestamp;

    /**
     * Setting keys for the number prefix and the last issued counter. They are public, static and
     * not final, so other code can reassign them.
     */
    public static String praefixSettingKey = "num.praefix.2611";
    public static String nummerSettingKey = "num.nummer.2611";
    /**
     * Holds the counter chosen for a new line. It stays 0 when an existing row is edited, which
     * keeps setGuiToObj from advancing the stored counter on plain edits.
     */
    private int nummer;

    /**
     * Tax rate in database format, taken from column 6 of a loaded row or from column 10 of an
     * edited row. An empty value makes validation fail.
     */
    private String umsatzsteuersatz = "";
    /**
     * Colour value belonging to the selected status, taken from column 3 of the status table; it
     * is written to column 21 on save.
     */
    String statusFarbe = "";
    /**
     * Written as text into column 4 of every saved row.
     */
    private int bestellungId = 0;

    public DeliveryCostEditPanel(
        Controller pCrtl,
        int bestellungIdParam,
        DataboxZeile dataRowParam,
        DataboxZeile loadRow
    ) {
        // Must run first, because each following statement dereferences widgets that
        // initComponents creates.
        initComponents();

        controller = pCrtl;
        bestellungId = bestellungIdParam;
        dataRow = dataRowParam;

        // translate ---------------------------------------------------------
        ((TitledBorder)stammdatenPanel.getBorder()).setTitle(controller.s("stammdaten"));
        // Every label gets its translated text plus a colon. The casts to TitledBorder above rely
        // on initComponents having installed titled borders on the three sub-panels.
        createdLabel.setText(controller.s("createdt") + ":");
        updatedLabel.setText(controller.s("geaendert") + ":");
        nummerLabel.setText(controller.s("nummer") + ":");
        statusLabel.setText(controller.s("status") + ":");
        kommentarLabel.setText(controller.s("kommentar") + ":");

        statusButton.setText(controller.s("auswaehlen..."));

        ((TitledBorder)lieferkostenPanel.getBorder()).setTitle(controller.s("lieferkosten"));
        bezeichnungLabel.setText(controller.s("bezeichnung") + ":");
        beschreibungLabel.setText(controller.s("beschreibung") + ":");
        zusatzleistungButton.setText(controller.s("auswaehlen..."));

        ((TitledBorder)preisPanel.getBorder()).setTitle(controller.s("preis"));
        preisLabel.setText(controller.s("preis") + ":");
        anzahlLabel.setText(controller.s("anzahl") + ":");
        summeLabel.setText(controller.s("summe") + ":");
        // Replaces the "EUR" placeholder text from initComponents with the controller's currency
        // symbol, on both the price row and the sum row.
        waehrungLabel.setText(controller.getWaehrungszeichen());
        waehrungSummeLabel.setText(controller.getWaehrungszeichen());

        // init
        createdTimestamp = TmTimestamp.getCurTimeStamp();
        updatedTimestamp = createdTimestamp;

        nummerField.setText("");
        bezeichnungField.setText("");
        preisField.setText("");
        // Quantity starts as the raw text "1"; loadFromRow instead writes 1 formatted through
        // TmBetrag.
        anzahlField.setText("1");
        summeField.setText("");
        kommentarField.setText("");
        // The combo is filled from table 2413. The loop then selects the first row whose column 4
        // equals "J" and takes its column 3 as the colour. If no row is marked, statusFarbe stays
        // empty.
        Databox_Combobox.fillComboAusDatabox(controller, statusCombo, 2413, 1, 2);
        for (DataboxZeile row : controller.getData().getTabelle(2413, 1).getZeilen()) {
            if (row.get(4).equals("J")) {
                TmUtils.setComboItem(row.get(2), statusCombo);
                statusFarbe = row.get(3);
                break;
            }
        }

        TmTextArea.turnOffTabs(beschreibungArea);

        createdTimestamp = TmTimestamp.getCurTimeStamp();
        updatedTimestamp = createdTimestamp;

        // listeners
        TmListeners.initListener(this, preisField, 3);
        TmListeners.initListener(this, anzahlField, 3);
        TmListeners.initListener(this, statusCombo, 4);

        // Prefills designation, rate, price and description from the given row and computes the
        // sum; with null the form keeps the blank defaults set above.
        if (loadRow != null)
            loadFromRow(loadRow);


        initialized = true;
    }

    @Override
    public String getPanelTitelEdit() {
        return controller.s("aendern");
    }

    @Override
    public String getPanelTitelNew() {
        return controller.s("anlegen");
    }

    /**
     * Anzeigen der Zeile in der GUI
     */
    @Override
    public void setObjToGui(DataboxZeile pZeile) {
        // Stored so that getObj returns the row being shown; a null row selects the "new line"
        // branch.
        dataRow = pZeile;

        // A candidate is built from the prefix and the stored counter plus one, and the counter is
        // bumped while another row already uses that text. Example: with prefix "L" and stored
        // counter 41, "L42" is tried; if some other row holds "L42", "L43" is tried next.
        if (pZeile == null) { // neu
            String praefix = controller.getEinstellung(praefixSettingKey);
            // A missing prefix becomes empty, so the number then consists of digits only.
            if (praefix == null)
                praefix = "";

            nummer = controller.getEinstellungInt(nummerSettingKey) + 1;
            String frei;
            // ist neue Nummer schon belegt?
            while (true) {
                frei = praefix + nummer;

                // For a panel that has never edited a row, rowId is still 0, so no existing row is
                // skipped in the collision check.
                if (!isNummerVergeben(controller, rowId, frei))
                    break;

                nummer++;
            }
            nummerField.setText(praefix + nummer);

        } else { // ändern
            // collect keys
            rowId = pZeile.getId();

            // Column 0 holds the creation timestamp and column 2 the change timestamp. Empty
            // columns keep the current time set in the constructor.
            if (!pZeile.get(0).isEmpty())
                createdTimestamp = pZeile.get(0);

            if (!pZeile.get(2).isEmpty())
                updatedTimestamp = pZeile.get(2);
        }

        // dates
        createdDateLabel.setText(
            TmDatum.getGuiDatumAusTS(controller, createdTimestamp)
        );

        // Both date labels use the controller's date format and both time labels its long time
        // format; in new mode they show the same moment twice.
        createdTimeLabel.setText(
            TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTimestamp)
        );

        updatedDateLabel.setText(
            TmDatum.getGuiDatumAusTS(controller, updatedTimestamp)
        );

        updatedTimeLabel.setText(
            TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTimestamp)
        );

        // add-mode
        if (pZeile == null)
            return;

        // fill
        nummerField.setText(pZeile.get(5));

        // Columns used by this panel: 5 number, 8 designation, 10 tax rate, 12 to 14 price with
        // its tax and net, 15 quantity, 16 to 18 sum with its tax and net, 19 comment, 20 and 21
        // status and colour, 22 and 23 constants, 24 description.
        bezeichnungField.setText(pZeile.get(8));

        umsatzsteuersatz = pZeile.get(10);

        // Amounts are stored in database format and converted for display. The tax and net columns
        // 13, 14, 17 and 18 are not shown; they are only recomputed on save.
        preisField.setText(TmBetrag.dbToGui(controller, pZeile.get(12)));
        anzahlField.setText(TmBetrag.dbToGui(controller, pZeile.get(15)));
        summeField.setText(TmBetrag.dbToGui(controller, pZeile.get(16)));
        kommentarField.setText(pZeile.get(19));

        // The stored colour is taken as is rather than looked up again, so it reflects the status
        // colour at the time of the last save.
        TmUtils.setComboItem(pZeile.get(20), statusCombo);
        statusFarbe = pZeile.get(21);

        beschreibungArea.setText(pZeile.get(24));
    }

    /**
     * Prüft, ob die Nummer schon von einer anderen Zeile belegt ist
     */
    static boolean isNummerVergeben(Controller pCtrl, int pId, String pNummer) {
        // Scans every row of table 2611 in a linear pass, comparing column 5 with String.equals,
        // which is exact and case-sensitive. The row with id pId is excluded so that an edited row
        // does not collide with itself.
        for (DataboxZeile row : pCtrl.getData().getTabelle(2611, 0).getZeilen()) {
            if (row.get(5).equals(pNummer) && row.getId() != pId)
                return true;
        }
        return false;
    }

    /**
     * In pZeile übernehmen
     */
    @Override
    public void setGuiToObj(DataboxZeile pZeile) {

        // Persists the counter only when setObjToGui generated a number, so the next new line
        // starts after it.
        if (nummer != 0)
            controller.setEinstellung(nummerSettingKey, "" + nummer);

        // preis convert
        TmBetrag
            preis,
            ust,
            netto,
            anzahl,
            summe;

        // On the first save column 2 is empty, so the change time is set equal to the creation
        // time; on every later save it gets the current time.
        pZeile.set(0, createdTimestamp);

        // prüfen, ob schon geändert
        if (pZeile.get(2).isEmpty())
            pZeile.set(2, createdTimestamp);
        else
            pZeile.set(2, TmTimestamp.getCurTimeStamp());


        pZeile.set(4, bestellungId + "");
        pZeile.set(5, nummerField.getText());

        pZeile.set(8, bezeichnungField.getText());

        // The rate is stored unchanged and then parsed with the non-throwing variant. An empty or
        // unparsable rate therefore reaches getNetto as whatever that parser returns.
        pZeile.set(10, umsatzsteuersatz);

        // aus Zusatzleistung holen
        TmBetrag ustSatz = TmBetrag.parseDbToTmbetrag_OhneException(umsatzsteuersatz);

        // The non-throwing parsers are used here because sindEingabenKorrekt has already rejected
        // unparsable price and quantity texts. Net is derived from the entered price and the rate,
        // and tax from net and price.
        preis = TmBetrag.parseGuiToTmbetrag_OhneException(controller, preisField.getText());
        netto = TmBetrag.getNetto(ustSatz, preis);
        ust = TmBetrag.getUst(netto, preis);

        pZeile.set(12, preis);
        pZeile.set(13, ust);
        pZeile.set(14, netto);

        // anzahl und summe
        anzahl = TmBetrag.parseGuiToTmbetrag_OhneException(controller, anzahlField.getText());
        pZeile.set(15, anzahl);

        // If the multiplication throws, an error dialog is shown, columns 16 to 18 keep their
        // previous contents, and the method still writes the remaining columns.
        try {
            summe = preis.multiplizieren(anzahl);

            netto = TmBetrag.getNetto(ustSatz, summe);
            ust = TmBetrag.getUst(netto, summe);

            pZeile.set(16, summe);
            pZeile.set(17, ust);
            pZeile.set(18, netto);
        } catch (Exception ex) {
            controller.showUnerwartetenFehler();
        }

        pZeile.set(19, kommentarField.getText());

        pZeile.set(20, TmUtils.getComboValue(statusCombo));
        pZeile.set(21, statusFarbe);
        // Column 22 always receives "2", and column 23 receives the translated text for
        // "lieferkosten", so its stored content depends on the active language.
        pZeile.set(22, "2");
        pZeile.set(23, controller.s("lieferkosten"));

        // beschreibung
        pZeile.set(24, beschreibungArea.getText());
    }

    /**
     * Prüft, ob alle Eingaben korrekt sind
     */
    @Override
    public boolean sindEingabenKorrekt() {
        // Collects all problems first and shows them together in a single message.
        FehlerMeldungController fehlerMeldung = new FehlerMeldungController(controller);

        // The designation field is read-only, so the designation and the rate can only be filled
        // in code, for example by loadFromRow; both gaps are reported as one empty-field error.
        if (bezeichnungField.getText().isEmpty() || umsatzsteuersatz.isEmpty())
            fehlerMeldung.addFehlerLeeresFeld(controller.s("zusatzleistung"));

        try {
            // Unlike the non-throwing parsers used in setGuiToObj, this parser throws on bad
            // input, which is what lets validation detect it.
            TmBetrag.getGuiToTmbetrag(controller, preisField.getText());
        } catch (Exception e) {
            fehlerMeldung.addFehlerInkorrektesFeld(controller.s("preis"));
        }

        try {
            TmBetrag.getGuiToTmbetrag(controller, anzahlField.getText());
        } catch (Exception e) {
            fehlerMeldung.addFehlerInkorrektesFeld(controller.s("anzahl"));
        }
        // anzeigen Fehlermeldungen
        if (fehlerMeldung.istFehlerhaft()) {
            fehlerMeldung.showFehlermeldung();
            return false;
        }
        return true;
    }

    /**
     * Returns the panel itself as the component to embed.
     */
    public JPanel getPanel() {
        return this;
    }

    /**
     * Fixed answers to the InterfacePanel_Edit tab questions. The message text is a literal and is
     * not translated, unlike the title.
     */
    public boolean tabEscFragen() {
        return false;
    }

    public String tabFrageTitle() {
        return controller.s("bestaetigung");
    }

    public String tabFrageMess() {
        return "Speichern?";
    }

    public boolean tabEscClickSave() {
        return true;
    }

    public void tabEscClickCancel() {
    }

    /**
     * Keys 0 to 2 and unknown keys do nothing. Key 3 recomputes the sum. Key 4 recolours the
     * status.
     */
    public void feldeGeaendert(int actionKey) {
        switch (actionKey) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                berechneSumme();
                break;
            case 4:
                String status = TmUtils.getComboValue(statusCombo);
                // The colour is cleared first, so a status that is absent from table 2413 leaves
                // the colour empty. The first row whose column 2 equals the combo value supplies
                // column 3.
                statusFarbe = "";

                for (DataboxZeile rowItem: controller.getData().getTabelle(2413, 0).getZeilen()) {
                    if (status.equals(rowItem.get(2))) {
                        statusFarbe = rowItem.get(3);
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Anzeigen Daten einer anderen Zusatzleistung
     * @param loadRow
     */
    final void loadFromRow(DataboxZeile loadRow) {
        // A null row clears designation, rate, price and description and resets the quantity to a
        // formatted 1. The sum field is neither cleared nor recomputed in this branch.
        if (loadRow == null) {
            umsatzsteuersatz = "";
            preisField.setText("");
            bezeichnungField.setText("");
            anzahlField.setText(new TmBetrag(1L).getTmbetragToGui(controller));
            beschreibungArea.setText("");
            return;
        }

        // Source columns are 5 for the designation, 6 for the rate, 7 for the price in database
        // format and 10 for the description. Because the quantity is reset to 1, the recomputed
        // sum equals the price.
        umsatzsteuersatz = loadRow.get(6);
        bezeichnungField.setText(loadRow.get(5));
        preisField.setText(TmBetrag.dbToGui(controller, loadRow.get(7)));
        anzahlField.setText(new TmBetrag(1L).getTmbetragToGui(controller));
        beschreibungArea.setText(loadRow.get(10));

        berechneSumme();
    }

    /**
     * Reports whether the constructor has finished.
     */
    public boolean isFormInitialisiert() {
        return initialized;
    }

    @Override
    public void tabClose(int tabItem) {

    }

    /**
     * Returns the row last given to setObjToGui, or the constructor argument if setObjToGui was
     * never called.
     */
    @Override
    public DataboxZeile getObj() {
        return dataRow;
    }

    @Override
    public void setEnterKeyListener(IListener pListener) {
        // Registers the listener on the six text fields. The description area and the status combo
        // get none.
        TmListeners.initEnterListener(pListener, kommentarField);
        TmListeners.initEnterListener(pListener, preisField);
        TmListeners.initEnterListener(pListener, bezeichnungField);
        TmListeners.initEnterListener(pListener, nummerField);
        TmListeners.initEnterListener(pListener, anzahlField);
        TmListeners.initEnterListener(pListener, summeField);
    }

    /**
     * Parses both fields strictly and writes their product, formatted for the GUI. Example: price
     * 2.50 and quantity 3 show 7.50 in the controller's format. Any parse or multiplication
     * failure is swallowed and leaves the previous sum text in place.
     */
    private void berechneSumme() {
        try {
            TmBetrag summe = TmBetrag.getGuiToTmbetrag(controller, preisField.getText());
            TmBetrag anzahl = TmBetrag.getGuiToTmbetrag(controller, anzahlField.getText());

            summe = summe.multiplizieren(anzahl);
            summeField.setText(summe.getTmbetragToGui(controller));
        } catch (Exception e) {

        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Creates the widgets and lays out three titled sub-panels. The literal texts set here,
        // such as "jTextField5", "EUR" and the English and German labels, are placeholders that
        // the constructor overwrites.
        buttonGroup = new javax.swing.ButtonGroup();
        lieferkostenPanel = new javax.swing.JPanel();
        bezeichnungLabel = new javax.swing.JLabel();
        bezeichnungField = new javax.swing.JTextField();
        zusatzleistungButton = new javax.swing.JButton();
        beschreibungLabel = new javax.swing.JLabel();
        beschreibungScrollPane = new javax.swing.JScrollPane();
        beschreibungArea = new javax.swing.JTextArea();
        stammdatenPanel = new javax.swing.JPanel();
        createdLabel = new javax.swing.JLabel();
        updatedLabel = new javax.swing.JLabel();
        createdDateLabel = new javax.swing.JLabel();
        createdTimeLabel = new javax.swing.JLabel();
        updatedDateLabel = new javax.swing.JLabel();
        updatedTimeLabel = new javax.swing.JLabel();
        nummerLabel = new javax.swing.JLabel();
        nummerField = new javax.swing.JTextField();
        statusLabel = new javax.swing.JLabel();
        statusCombo = new javax.swing.JComboBox<>();
        statusButton = new javax.swing.JButton();
        kommentarLabel = new javax.swing.JLabel();
        kommentarField = new javax.swing.JTextField();
        preisPanel = new javax.swing.JPanel();
        preisLabel = new javax.swing.JLabel();
        anzahlLabel = new javax.swing.JLabel();
        summeLabel = new javax.swing.JLabel();
        preisField = new javax.swing.JTextField();
        anzahlField = new javax.swing.JTextField();
        summeField = new javax.swing.JTextField();
        waehrungLabel = new javax.swing.JLabel();
        waehrungSummeLabel = new javax.swing.JLabel();

        lieferkostenPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Liefernkosten"));

        bezeichnungLabel.setText("Bezeichnung:");

        // Read-only, so the designation is only changed by code, never typed by the user.
        bezeichnungField.setEditable(false);
        bezeichnungField.setText("jTextField5");

        zusatzleistungButton.setText("auswählen...");
        // Opens the selection dialog built in zusatzleistungSelectAction.
        zusatzleistungButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                zusatzleistungSelectAction(evt);
            }
        });

        beschreibungLabel.setText("Beschreibung:");

        beschreibungArea.setColumns(20);
        beschreibungArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        beschreibungArea.setLineWrap(true);
        beschreibungArea.setRows(2);
        beschreibungArea.setWrapStyleWord(true);
        beschreibungScrollPane.setViewportView(beschreibungArea);

        javax.swing.GroupLayout lieferkostenPanelLayout = new javax.swing.GroupLayout(lieferkostenPanel);
        lieferkostenPanel.setLayout(lieferkostenPanelLayout);
        lieferkostenPanelLayout.setHorizontalGroup(
            lieferkostenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lieferkostenPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(lieferkostenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(beschreibungLabel)
                    .addComponent(bezeichnungLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(lieferkostenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(lieferkostenPanelLayout.createSequentialGroup()
                        .addComponent(bezeichnungField, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(zusatzleistungButton))
                    .addComponent(beschreibungScrollPane))
                .addContainerGap())
        );
        lieferkostenPanelLayout.setVerticalGroup(
            lieferkostenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lieferkostenPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(lieferkostenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(bezeichnungLabel)
                    .addComponent(bezeichnungField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zusatzleistungButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(lieferkostenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(beschreibungLabel)
                    .addComponent(beschreibungScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        stammdatenPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Stammdaten"));

        createdLabel.setText("createdt:");

        updatedLabel.setText("updatedt:");

        createdDateLabel.setText("jLabel8");

        createdTimeLabel.setText("jLabel9");

        updatedDateLabel.setText("jLabel10");

        updatedTimeLabel.setText("jLabel11");

        nummerLabel.setText("Nummer:");

        // Read-only; its value comes from setObjToGui or from an edited row.
        nummerField.setEditable(false);
        nummerField.setText("jTextField6");

        statusLabel.setText("Status:");

        // This placeholder model exists only until the constructor fills the combo from table
        // 2413.
        statusCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        statusButton.setText("auswählen...");
        statusButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                statusSelectAction(evt);
            }
        });

        kommentarLabel.setText("Kommentar:");

        kommentarField.setText("jTextField3");

        javax.swing.GroupLayout stammdatenPanelLayout = new javax.swing.GroupLayout(stammdatenPanel);
        stammdatenPanel.setLayout(stammdatenPanelLayout);
        stammdatenPanelLayout.setHorizontalGroup(
            stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stammdatenPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(kommentarLabel)
                    .addComponent(statusLabel)
                    .addComponent(nummerLabel)
                    .addComponent(updatedLabel)
                    .addComponent(createdLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(stammdatenPanelLayout.createSequentialGroup()
                        .addComponent(statusCombo, 0, 240, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(statusButton))
                    .addGroup(stammdatenPanelLayout.createSequentialGroup()
                        .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(stammdatenPanelLayout.createSequentialGroup()
                                .addComponent(createdDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(createdTimeLabel))
                            .addGroup(stammdatenPanelLayout.createSequentialGroup()
                                .addComponent(updatedDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(updatedTimeLabel))
                            .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(kommentarField))
                .addContainerGap())
        );
        stammdatenPanelLayout.setVerticalGroup(
            stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(stammdatenPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(createdLabel)
                    .addComponent(createdDateLabel)
                    .addComponent(createdTimeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(updatedLabel)
                    .addComponent(updatedDateLabel)
                    .addComponent(updatedTimeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nummerLabel)
                    .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(statusLabel)
                    .addComponent(statusCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(kommentarLabel)
                    .addComponent(kommentarField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        preisPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Preis"));

        preisLabel.setText("Preis:");

        anzahlLabel.setText("Anzahl:");

        summeLabel.setText("Summe:");

        preisField.setText("jTextField4");

        anzahlField.setText("jTextField8");
        // Selecting the whole text on focus lets a new quantity replace the old one when typed.
        // Focus loss does nothing.
        anzahlField.addFocusListener(new java.awt.event.FocusListener() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                anzahlFieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
            }
        });

        // Read-only, because the sum is only ever written by berechneSumme or setObjToGui.
        summeField.setEditable(false);
        summeField.setText("jTextField9");

        waehrungLabel.setText("EUR");

        waehrungSummeLabel.setText("EUR");

        javax.swing.GroupLayout preisPanelLayout = new javax.swing.GroupLayout(preisPanel);
        preisPanel.setLayout(preisPanelLayout);
        preisPanelLayout.setHorizontalGroup(
            preisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(preisPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(preisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(summeLabel)
                    .addComponent(anzahlLabel)
                    .addComponent(preisLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(preisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(anzahlField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(preisPanelLayout.createSequentialGroup()
                        .addComponent(summeField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(waehrungSummeLabel))
                    .addGroup(preisPanelLayout.createSequentialGroup()
                        .addComponent(preisField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(waehrungLabel)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        preisPanelLayout.setVerticalGroup(
            preisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(preisPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(preisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(preisLabel)
                    .addComponent(preisField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(waehrungLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(preisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(anzahlLabel)
                    .addComponent(anzahlField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(preisPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(summeLabel)
                    .addComponent(summeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(waehrungSummeLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Stacks the master-data, line and price panels vertically, each stretched to the full
        // width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lieferkostenPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(stammdatenPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(preisPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(stammdatenPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lieferkostenPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(preisPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    private void anzahlFieldFocusGained(java.awt.event.FocusEvent evt) {
        anzahlField.selectAll();
    }

    /**
     * Opens a 700 by 600 list dialog over table 2413 with its detail pane, refresh, PDF, export
     * and print buttons and second filter hidden. A ComboSelectionListener that holds this panel
     * receives the dialog's selection.
     */
    private void statusSelectAction(java.awt.event.ActionEvent evt) {
        PE_TAB_Dict_FarbStatus_Detail detail = new PE_TAB_Dict_FarbStatus_Detail(controller,
            controller.s("status"), controller.s("status"), 2413, "16_16/laender16.png");
        PanelEinstellungListeConfig config = detail.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonRefreshHide(true);
        config.setButtonPDFHide(true);
        config.setButtonExportHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(700, 600));
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller,
            new PE_TAB(controller, detail, null), new ComboSelectionListener(this));
        dialog.setVisible(true);
    }

    /**
     * Uses the same stripped-down dialog setup for LiefergebietDetail, passing this panel to a
     * LiefergebietAuswahlListener.
     */
    private void zusatzleistungSelectAction(java.awt.event.ActionEvent evt) {
        LiefergebietDetail detail = new LiefergebietDetail(controller);
        PanelEinstellungListeConfig config = detail.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonRefreshHide(true);
        config.setButtonPDFHide(true);
        config.setButtonExportHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(700, 600));
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller,
            new PE_TAB(controller, detail, null), new LiefergebietAuswahlListener(this));
        dialog.setVisible(true);
    }

    private javax.swing.JLabel anzahlLabel;
    /**
     * Package-private, unlike most widgets, so classes in this package can reach it directly.
     */
    javax.swing.JTextField anzahlField;
    private javax.swing.JTextField bezeichnungField;
    private javax.swing.JTextArea beschreibungArea;
    private javax.swing.JScrollPane beschreibungScrollPane;
    private javax.swing.JLabel beschreibungLabel;
    private javax.swing.JLabel updatedDateLabel;
    private javax.swing.JLabel createdTimeLabel;
    private javax.swing.JLabel createdDateLabel;
    private javax.swing.JLabel bezeichnungLabel;
    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JLabel createdLabel;
    private javax.swing.JLabel updatedTimeLabel;
    private javax.swing.JLabel updatedLabel;
    private javax.swing.JPanel lieferkostenPanel;
    private javax.swing.JLabel kommentarLabel;
    private javax.swing.JTextField kommentarField;
    private javax.swing.JLabel nummerLabel;
    private javax.swing.JTextField nummerField;
    /**
     * Package-private and declared with the raw JComboBox type, so its items are untyped.
     */
    javax.swing.JComboBox statusCombo;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JButton statusButton;
    private javax.swing.JPanel preisPanel;
    private javax.swing.JTextField preisField;
    private javax.swing.JLabel preisLabel;
    private javax.swing.JLabel summeLabel;
    private javax.swing.JTextField summeField;
    private javax.swing.JLabel waehrungLabel;
    private javax.swing.JLabel waehrungSummeLabel;
    private javax.swing.JPanel stammdatenPanel;
    private javax.swing.JButton zusatzleistungButton;
}

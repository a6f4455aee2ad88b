/*
 * Swing edit form for one additional-service line of an order, used by the list/edit framework
 * through InterfacePanel_Edit. The constructor builds the components, localizes the labels, fills
 * the status combo from table 2413 and preselects its entry marked "J", registers change listeners
 * and optionally preloads a chosen service. The framework then calls setObjToGui to show a row
 * (null starts a new record with a generated number), sindEingabenKorrekt to check input and
 * setGuiToObj to write the fields back, with tax and net values for unit price and total. Two
 * selection dialogs report back through listeners built with this panel. State carried between
 * these calls includes statusFarbe, umsatzsteuersatz, nummer and the two timestamps.
 */
package norlatix.bestellung;

import java.awt.Dimension;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import norlatix.einstellungen.PanelZusatzleistungDetail;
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
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

// Eingabepanel für eine Zusatzleistung (Stammdaten, Auswahl, Preis)
public final class ZusatzleistungPanel extends JPanel implements InterfacePanel_Edit {

    /**
     * Source of localized texts, settings, the currency sign and the data tables read here;
     * assigned only after initComponents has run.
     */
    Controller controller;
    /**
     * Row last handed in by the constructor or setObjToGui and returned by getObj; null while a
     * new record is being edited.
     */
    private DataboxZeile currentRow;
    /**
     * Becomes true only as the last constructor step, after the listeners are registered and any
     * preload has run; isFormInitialisiert exposes it.
     */
    private boolean initialisiert = false;

    /**
     * Order id that setGuiToObj writes into column 4.
     */
    private int bestellungId = 0;
    /**
     * Set by setObjToGui for an existing row and stays 0 until then; the number search skips the
     * row with this id, so a record never counts as colliding with its own number.
     */
    private int objId;   // ID des bearbeiteten Datensatzes
    /**
     * Creation and change timestamps shown in the header labels; setObjToGui replaces them with
     * columns 0 and 2 of an existing row when those are non-empty.
     */
    private String createdAt;  private String updatedAt;

    /**
     * Settings key for the text placed in front of the counter when a new number is formed; a
     * missing setting counts as an empty prefix.
     */
    public static String praefixEinstellung = "num.praefix.2611";     // Für automat. Nummern
    /**
     * Settings key for the last counter used; setObjToGui starts searching at its value plus one,
     * and setGuiToObj stores the counter that was actually taken.
     */
    public static String nummerEinstellung = "num.nummer.2611";       // Für automat. Nummern
    /**
     * Counter chosen for a new record; it stays 0 when no number was generated, and then
     * setGuiToObj leaves the counter setting untouched.
     */
    private int nummer;

    /**
     * Tax rate as a database string, taken from column 10 of the chosen service or of the edited
     * row; empty means no service has been chosen, which sindEingabenKorrekt rejects.
     */
    private String umsatzsteuersatz = "";
    /**
     * Kept in step with statusCombo by the constructor, feldeGeaendert code 4,
     * DictSelectionListener and setObjToGui, and saved to column 21; package-private so the dialog
     * listener can set it.
     */
    String statusFarbe = "";   // von Dict
    
    /**
     * Builds the form for order bestellungId. position is only stored as the current row and is
     * not displayed until setObjToGui; a non-null zusatzleistung preloads name, price, quantity
     * and category.
     */
    public ZusatzleistungPanel(Controller controller_, int bestellungId, DataboxZeile position,
                               DataboxZeile zusatzleistung) {
        // Must come first, because every label, field and border used below is created here.
        initComponents();

        this.controller = controller_;
        this.bestellungId = bestellungId;
        currentRow = position;

        // Texte laden
        ((TitledBorder) stammdatenPanel.getBorder()).setTitle(controller.s("stammdaten"));
        createdLabel.setText(controller.s("createdt") + ":");
        updatedLabel.setText(controller.s("geaendert") + ":");
        nummerLabel.setText(controller.s("nummer") + ":");
        statusLabel.setText(controller.s("status") + ":");
        kommentarLabel.setText(controller.s("kommentar") + ":");
        statusButton.setText(controller.s("auswaehlen..."));
        ((TitledBorder) zusatzPanel.getBorder()).setTitle(controller.s("zusatzleistung"));
        bezeichnungLabel.setText(controller.s("bezeichnung") + ":");
        kategorieLabel.setText(controller.s("kategorie") + ":");
        zusatzButton.setText(controller.s("auswaehlen..."));
        ((TitledBorder) preisPanel.getBorder()).setTitle(controller.s("preis"));
        preisLabel.setText(controller.s("preis") + ":");
        anzahlLabel.setText(controller.s("anzahl") + ":");
        summeLabel.setText(controller.s("summe") + ":");
        // Both currency labels show the controller's currency sign in place of the designer text.
        waehrungLabel.setText(controller.getWaehrungszeichen());
        waehrungSummeLabel.setText(controller.getWaehrungszeichen());

        createdAt = TmTimestamp.getCurTimeStamp();
        updatedAt = createdAt;  // Wird noch ueberschrieben

        // zunaechst Werte leeren
        nummerField.setText("");
        bezeichnungField.setText("");
        preisField.setText("");
        // Quantity starts at 1, so once a price is entered the sum equals the price.
        anzahlField.setText("1");
        summeField.setText("");
        kommentarField.setText("");
        // Loads the status choices from table 2413. The loop then preselects the first row whose
        // column 4 is "J" and takes its colour from column 3; if no row is marked, the combo keeps
        // the selection the fill left and statusFarbe stays empty.
        Databox_Combobox.fillComboAusDatabox(controller, statusCombo,
        		2413, 1, 2);
        for (DataboxZeile r: controller.getData().getTabelle(2413, 1).getZeilen()) {
            if (r.get(4).equals("J")) {
                TmUtils.setComboItem(r.get(2), statusCombo);
                statusFarbe = r.get(3);
                break;
            }
        }

        // Taken again after the combo has been filled, so both timestamps are equal and reflect
        // this later moment.
        createdAt = TmTimestamp.getCurTimeStamp();
        updatedAt = createdAt;

        // 3 = Preis/Anzahl geaendert, 4 = Status gewaehlt (siehe feldeGeaendert)
        TmListeners.initListener(this, preisField, 3);
        TmListeners.initListener(this, anzahlField, 3);
        TmListeners.initListener(this, statusCombo, 4);

        // Zusatzleistung vorbelegen
        if (zusatzleistung != null) {
            // Runs after the listeners exist and while initialisiert is still false; loadRow
            // computes the sum itself, so the preloaded total shows at once.
            loadRow(zusatzleistung);
        }
        initialisiert = true;
    }

    @Override
    public String getPanelTitelEdit() {
        // Edit and new-record tab titles are both looked up through the controller.
        return controller.s("aendern");
    }

    @Override
    public String getPanelTitelNew() {
        return controller.s("anlegen");
    }

    /**
     * Shows a record. With null, a new number is generated and the current timestamps are shown;
     * otherwise the id and the non-empty timestamps are taken from the row, and all line fields
     * are copied into the form.
     */
    @Override
    public void setObjToGui(DataboxZeile obj) {
        currentRow = obj;
        if (obj == null) {
            // The prefix may be missing, and the first candidate is the stored counter plus one.
            String p = controller.getEinstellung(praefixEinstellung);
            p = (p == null ? "" : p);
            nummer = controller.getEinstellungInt(nummerEinstellung) + 1;
            // Tries candidates upward until no row of table 2611 other than objId holds it in
            // column 5. Example: with prefix "ZL", a stored counter of 41 and rows already holding
            // ZL42 and ZL43, the loop ends with ZL44 and nummer 44.
            for (;;) {
                // naechste Nummer suchen, die noch keinem anderen Datensatz gehoert
                String kandidat = p + nummer;
                boolean vergeben = false;
                // The whole table is scanned once per candidate, so the cost grows with the number
                // of rows times the number of taken candidates.
                Iterator iterator = controller.getData().getTabelle(2611, 0).getZeilen().iterator();
                while (iterator.hasNext()) {
                    DataboxZeile zeile = (DataboxZeile) iterator.next();
                    // The id comparison keeps the edited record from blocking its own number;
                    // objId is 0 on a panel that has never shown an existing row.
                    if (zeile.get(5).equals(kandidat) && zeile.getId() != objId) {
                        vergeben = true;
                        break;
                    }
                }
                if (!vergeben) {
                    nummerField.setText(p + nummer);
                    break;
                }
                nummer++;
            }
        } else {
            objId = obj.getId();
            // Empty timestamp columns keep the values already held, which on a fresh panel are the
            // constructor's time.
            if (! obj.get(0).isEmpty()) createdAt = obj.get(0);
            if (! obj.get(2).isEmpty()) updatedAt = obj.get(2);
        }

        // The header labels are refreshed in both cases, before the early return for a new record.
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(this.controller, createdAt));
        createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(this.controller.getFormatTmZeitLang(), createdAt));
        updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(this.controller, updatedAt));
        updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(this.controller.getFormatTmZeitLang(), updatedAt));

        // A new record keeps the cleared or preloaded field values from the constructor and gains
        // only the number.
        if (obj == null) return;

        // Line column layout, mirrored by setGuiToObj: 5 number, 8 name, 10 tax rate, 12 price, 15
        // quantity, 16 sum, 19 comment, 20 status, 21 colour, 24 category.
        nummerField.setText(obj.get(5));
        bezeichnungField.setText(obj.get(8));
        umsatzsteuersatz = obj.get(10);
        // Amounts are stored in database format and converted to display format here.
        preisField.setText(TmBetrag.dbToGui(controller, obj.get(12)));
        anzahlField.setText(TmBetrag.dbToGui(controller, obj.get(15)));
        summeField.setText(TmBetrag.dbToGui(controller, obj.get(16)));
        kommentarField.setText(obj.get(19));

        TmUtils.setComboItem(obj.get(20), statusCombo);
        statusFarbe = obj.get(21);
        kategorieField.setText(obj.get(24));
    }

    /**
     * Writes the form into obj, which must not be null, and computes derived amounts for the unit
     * price and for the total.
     */
    @Override
    public void setGuiToObj(DataboxZeile obj) {
        // Stores the counter only when setObjToGui generated a number, so the next new record
        // starts searching after it.
        if (nummer != 0) controller.setEinstellung(nummerEinstellung, "" + nummer);
        obj.set(0, createdAt);
        // An empty column 2 marks a row that was never saved, so its change time equals its
        // creation time; an existing row gets the current time instead.
        if (obj.get(2).isEmpty()) {  // Bei neuem Datensatz
            obj.set(2, createdAt);
        } else {
            obj.set(2, TmTimestamp.getCurTimeStamp());
        }
        obj.set(4, bestellungId + "");
        obj.set(5, nummerField.getText());
        obj.set(8, bezeichnungField.getText());
        obj.set(10, umsatzsteuersatz);

        // Columns 12 to 14 receive the entered price, the getUst result and the getNetto result;
        // the same pair of calls is repeated for the total in columns 16 to 18.
        TmBetrag ustSatz = TmBetrag.parseDbToTmbetrag_OhneException(umsatzsteuersatz);
        TmBetrag preis = TmBetrag.parseGuiToTmbetrag_OhneException(controller, preisField.getText());
        TmBetrag netto = TmBetrag.getNetto(ustSatz, preis);
        TmBetrag ust = TmBetrag.getUst(netto, preis);

        obj.set(12, preis);
        obj.set(13, ust);
        obj.set(14, netto);

        TmBetrag anzahl = TmBetrag.parseGuiToTmbetrag_OhneException(controller, anzahlField.getText());
        obj.set(15, anzahl);
        // Example: price 10 and quantity 3 store 30 in column 16. If the multiplication fails, the
        // error dialog is shown, columns 16 to 18 keep their previous contents and the remaining
        // columns are still written.
        try {
            TmBetrag summe = preis.multiplizieren(anzahl);
            netto = TmBetrag.getNetto(ustSatz, summe);
            TmBetrag ustSumme = TmBetrag.getUst(netto, summe);
            obj.set(16, summe);
            obj.set(17, ustSumme);
            obj.set(18, netto);
        } catch (Exception ex) {
            controller.showUnerwartetenFehler();
        }
        obj.set(19, kommentarField.getText());
        // The status is saved as the combo's value together with the colour tracked in
        // statusFarbe.
        obj.set(20, TmUtils.getComboValue(statusCombo));
        obj.set(21, statusFarbe);
        // Columns 22 and 23 always receive "1" and the localized word for the service label.
        obj.set(22, "1");
        obj.set(23, controller.s("zusatzleistung"));

        obj.set(24, kategorieField.getText());
    }

    /**
     * Collects every problem in one FehlerMeldungController and, if any were added, shows them
     * together and returns false.
     */
    @Override
    public boolean sindEingabenKorrekt() {
        FehlerMeldungController fFel = new FehlerMeldungController(controller);

        // An empty name or an empty tax rate both mean no service was taken from the dialog, so
        // either is reported under the service label.
        if (bezeichnungField.getText().isEmpty() || umsatzsteuersatz.isEmpty())
            fFel.addFehlerLeeresFeld(controller.s("zusatzleistung"));

        // Uses the parser whose exceptions are caught here, so unparsable price or quantity text
        // is reported; only parseability is checked.
        try { TmBetrag.getGuiToTmbetrag(controller, preisField.getText());
        } catch (Exception ex) { fFel.addFehlerInkorrektesFeld(controller.s("preis")); }
        try { TmBetrag.getGuiToTmbetrag(controller, anzahlField.getText());
        } catch (Exception ex) { fFel.addFehlerInkorrektesFeld(controller.s("anzahl")); }

        
        if (fFel.istFehlerhaft()) {
            fFel.showFehlermeldung();
            return false;
        }
        return true;
    }

    @Override
    public JPanel getPanel() { return this; }

    /**
     * Answers false to whether Esc should ask; the following methods still supply that question's
     * title, text and answers.
     */
    @Override
    public boolean tabEscFragen() { return false; }

    @Override
    public String tabFrageTitle() { return controller.s("bestaetigung"); }

    /**
     * The message is a fixed German string, not looked up through controller.s like the title.
     */
    @Override
    public String tabFrageMess() { return "Speichern?"; }

    @Override
    public boolean tabEscClickSave() { return true; }

    @Override
    public void tabEscClickCancel() { }

    /**
     * Dispatches on the codes registered in the constructor: 0 to 2 return at once, 3 recomputes
     * the sum, 4 looks up the colour of the shown status, and any other code is ignored as well.
     */
    @Override
    public void feldeGeaendert(int component) {
        if (component == 0 || component == 1 || component == 2) return;

        if (component == 3) {
            berechneSumme();
        } else if (component == 4) {
        	String comboAnzeigeWert = TmUtils.getComboValue(statusCombo);
        	statusFarbe = "";
        	// Reads variant 0 of table 2413, whereas the combo was filled from variant 1; the
        	// colour stays empty when no row's column 2 matches the shown value.
        	for (DataboxZeile r: controller.getData().getTabelle(2413, 0).getZeilen()) {
        		if (comboAnzeigeWert.equals(r.get(2))) {
                    statusFarbe = r.get(3);
        			break;
        		}        		
        	}
        }    		  
    } 

    // Uebernimmt die Werte einer ausgewaehlten Zusatzleistung
    final void loadRow(DataboxZeile row) {
        // A null row clears every service field, quantity included, but leaves the sum field as it
        // was.
        if (row == null) {
            umsatzsteuersatz = "";
            preisField.setText("");
            bezeichnungField.setText("");
            anzahlField.setText("");
            kategorieField.setText("");
        } else {
            // A chosen service uses other columns than a line: 4 name, 6 price, 7 quantity, 9
            // category, 10 tax rate.
            umsatzsteuersatz = row.get(10);
            bezeichnungField.setText(row.get(4));
            preisField.setText(TmBetrag.dbToGui(controller, row.get(6)));
            anzahlField.setText(TmBetrag.dbToGui(controller, row.get(7)));
            kategorieField.setText(row.get(9));
            // The sum is recomputed directly here, independent of the change listeners.
            berechneSumme();
        }
    }

    public boolean isFormInitialisiert() {
        return initialisiert;
    }

    public void tabClose(int componentTabIndex) { }

    @Override
    public DataboxZeile getObj() {
        return currentRow;
    }

    /**
     * Registers the same listener for Enter on six text fields; the category field and the status
     * combo are not included.
     */
    public void setEnterKeyListener(IListener listener) {
        TmListeners.initEnterListener(listener, kommentarField);
        TmListeners.initEnterListener(listener, preisField);
        TmListeners.initEnterListener(listener, bezeichnungField);
        TmListeners.initEnterListener(listener, nummerField);
        TmListeners.initEnterListener(listener, anzahlField);
        TmListeners.initEnterListener(listener, summeField);
    }

    /**
     * Shows price times quantity in display format, for example 2.5 times 4 shows 10. Any parse or
     * arithmetic failure is swallowed and leaves the previous sum visible, so an empty or
     * half-typed quantity does not clear it.
     */
    private void berechneSumme() {
        try {
        TmBetrag preis = TmBetrag.getGuiToTmbetrag(controller, preisField.getText());
        TmBetrag anzahl = TmBetrag.getGuiToTmbetrag(controller, anzahlField.getText());
        TmBetrag summe = preis.multiplizieren(anzahl);
        summeField.setText(summe.getTmbetragToGui(controller));
        } catch (Exception ex) { }
    }
    
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup = new javax.swing.ButtonGroup();
        zusatzPanel = new javax.swing.JPanel();
        bezeichnungLabel = new javax.swing.JLabel();
        bezeichnungField = new javax.swing.JTextField();
        zusatzButton = new javax.swing.JButton();
        kategorieLabel = new javax.swing.JLabel();
        kategorieField = new javax.swing.JTextField();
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

        // The titles and texts set in this method are designer defaults; the constructor
        // overwrites the titles with localized text.
        zusatzPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Zusatzleistung"));

        bezeichnungLabel.setText("Bezeichnung:");

        // The name cannot be typed; it is filled by loadRow or setObjToGui.
        bezeichnungField.setEditable(false);
        bezeichnungField.setText("jTextField5");

        zusatzButton.setText("auswählen...");
        // Opens the service selection dialog.
        zusatzButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OpenZusatzleistungDialogListener(evt);
            }
        });

        kategorieLabel.setText("Kategorie:");

        kategorieField.setEditable(false);
        kategorieField.setText("jTextField1");

        javax.swing.GroupLayout zusatzPanelLayout = new javax.swing.GroupLayout(zusatzPanel);
        zusatzPanel.setLayout(zusatzPanelLayout);
        zusatzPanelLayout.setHorizontalGroup(
            zusatzPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(zusatzPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(zusatzPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(kategorieLabel)
                    .addComponent(bezeichnungLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(zusatzPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(zusatzPanelLayout.createSequentialGroup()
                        .addComponent(bezeichnungField, javax.swing.GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(zusatzButton))
                    .addComponent(kategorieField))
                .addContainerGap())
        );
        zusatzPanelLayout.setVerticalGroup(
            zusatzPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(zusatzPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(zusatzPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(bezeichnungLabel)
                    .addComponent(bezeichnungField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zusatzButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(zusatzPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(kategorieLabel)
                    .addComponent(kategorieField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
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

        // The number is generated by setObjToGui and cannot be edited.
        nummerField.setEditable(false);
        nummerField.setText("jTextField6");

        statusLabel.setText("Status:");

        // Placeholder model; the constructor passes the combo to fillComboAusDatabox for table
        // 2413.
        statusCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        statusButton.setText("auswählen...");
        // Opens the status selection dialog.
        statusButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OpenStatusDialogListener(evt);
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
        // Selecting the whole quantity on focus lets a typed value replace it in one step.
        anzahlField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AnzahlFocusListener(evt);
            }
        });

        // The sum is computed by berechneSumme and cannot be edited.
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

        // The outer layout stacks the master data, service and price panels vertically, each one
        // stretched to the full width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(zusatzPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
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
                .addComponent(zusatzPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(preisPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void AnzahlFocusListener(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_AnzahlFocusListener
        anzahlField.selectAll();
    }//GEN-LAST:event_AnzahlFocusListener

    /**
     * Opens a list of table 2413 entries at 700 by 600 with the detail panel, refresh, PDF,
     * export, print and second filter hidden; the chosen row reaches this panel through
     * DictSelectionListener, which sets the combo and statusFarbe.
     */
    private void OpenStatusDialogListener(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_OpenStatusDialogListener
        PE_TAB_Dict_FarbStatus_Detail listeEinstellungen = new PE_TAB_Dict_FarbStatus_Detail(controller,
                controller.s("status"), controller.s("status"), 2413, "16_16/laender16.png");
        PanelEinstellungListeConfig dicList = listeEinstellungen.getConfig();
        dicList.setPanelDetailHide(true);
        // Variant 1 matches the variant the constructor used to fill the status combo.
        dicList.setTabellenVariante(1);
        dicList.setButtonRefreshHide(true);
        dicList.setButtonPDFHide(true);
        dicList.setButtonExportHide(true);
        dicList.setButtonPrintHide(true);
        dicList.setFilter2Hide(true);
        dicList.setDialogSize(new Dimension(700, 600));
        DialogEinstellungenDict d = new DialogEinstellungenDict(controller,
                new PE_TAB(controller, listeEinstellungen, null), new DictSelectionListener(this));
        d.setVisible(true);
    }//GEN-LAST:event_OpenStatusDialogListener

    /**
     * Same dialog setup for the service list, with a ZusatzleistungSelectionListener built with
     * this panel receiving the selection.
     */
    private void OpenZusatzleistungDialogListener(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_OpenZusatzleistungDialogListener
        PanelZusatzleistungDetail listeEinstellungen = new PanelZusatzleistungDetail(controller);
        PanelEinstellungListeConfig dicList = listeEinstellungen.getConfig();
        dicList.setPanelDetailHide(true);
        dicList.setTabellenVariante(1);
        dicList.setButtonRefreshHide(true);
        dicList.setButtonPDFHide(true);
        dicList.setButtonExportHide(true);
        dicList.setButtonPrintHide(true);
        dicList.setFilter2Hide(true);
        dicList.setDialogSize(new Dimension(700, 600));
        DialogEinstellungenDict d = new DialogEinstellungenDict(controller,
                new PE_TAB(controller, listeEinstellungen, null), new ZusatzleistungSelectionListener(this));
        d.setVisible(true);
    }//GEN-LAST:event_OpenZusatzleistungDialogListener
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField anzahlField;
    private javax.swing.JLabel anzahlLabel;
    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JTextField bezeichnungField;
    private javax.swing.JLabel bezeichnungLabel;
    private javax.swing.JLabel createdDateLabel;
    private javax.swing.JLabel createdLabel;
    private javax.swing.JLabel createdTimeLabel;
    private javax.swing.JTextField kategorieField;
    private javax.swing.JLabel kategorieLabel;
    private javax.swing.JTextField kommentarField;
    private javax.swing.JLabel kommentarLabel;
    private javax.swing.JTextField nummerField;
    private javax.swing.JLabel nummerLabel;
    private javax.swing.JPanel preisPanel;
    private javax.swing.JTextField preisField;
    private javax.swing.JLabel preisLabel;
    private javax.swing.JTextField summeField;
    private javax.swing.JLabel summeLabel;
    private javax.swing.JLabel waehrungLabel;
    private javax.swing.JLabel waehrungSummeLabel;
    private javax.swing.JButton statusButton;
    /**
     * Package-private, like statusFarbe, because DictSelectionListener writes both.
     */
    JComboBox statusCombo;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JPanel stammdatenPanel;
    private javax.swing.JLabel updatedDateLabel;
    private javax.swing.JLabel updatedLabel;
    private javax.swing.JLabel updatedTimeLabel;
    private javax.swing.JButton zusatzButton;
    private javax.swing.JPanel zusatzPanel;
    // End of variables declaration//GEN-END:variables
}

/*
 * Swing editor for one order position. A row from table 2650 is picked either by typing its number
 * into nummerField or through a selection dialog, and loadFromRow copies its id, tax rate,
 * category, name and price into the panel. setObjToGui loads an existing position or prepares a
 * fresh number, sindEingabenKorrekt validates the form, and setGuiToObj writes it back into
 * columns 0 to 21 of a DataboxZeile. Stock is shared with table 2650: for rows flagged "J" in
 * column 13, the quantity this position had already taken is added back to column 14 and the new
 * quantity is subtracted. The formInitialisiert flag is false while the code fills fields itself
 * and is read through isFormInitialisiert.
 */
package norlatix.bestellung;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.JPanel;

import norlatix.artikel.GerichtListePanel;
import norlatix.artikel.PreisErmittler;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;

public final class OrderItemPanel extends JPanel implements InterfacePanel_Edit {

    /**
     * Package-visible so that DishSelectListener and the static handlers can reach it through the
     * panel; it supplies localised texts via s(), the settings and the data tables.
     */
    Controller controller;
    
    /**
     * Row last passed to setObjToGui, or null for a new position; getObj returns it.
     */
    private DataboxZeile obj;
    /**
     * Package-visible because DishSelectListener clears and sets it around its own field updates,
     * as the constructor and feldeGeaendert do.
     */
    boolean formInitialisiert = false;
    /**
     * Id of the edited row; it stays 0 until setObjToGui receives a row and is passed to the
     * number check.
     */
    private int objectId;
    private String createTimestamp;
    private String changeTimestamp;
    
    /**
     * Settings for the number prefix and the last number used: generateNummer and setObjToGui read
     * both, and setGuiToObj writes back the number key.
     */
    public static String prefixSettingKey = "num.praefix.2611";
    public static String numberSettingKey = "num.nummer.2611";
    /**
     * Set only by setObjToGui for a new row and 0 otherwise, which is how setGuiToObj decides
     * whether to store a new last number.
     */
    private int nextNummer;
    /**
     * Value for column 5: either freshly generated or the existing row's column 5.
     */
    private String generatedNummer = "";
    
    /**
     * This field and the three below are filled by loadFromRow and cleared when no row matches; an
     * empty id or tax rate makes sindEingabenKorrekt report a missing gericht.
     */
    private String gerichtId = "";
    private String gerichtKategorie = "";
    private String umsatzsteuersatz = "";
    private String gerichtInfo = "";
    private int orderId = 0;
    
    // Gericht und Anzahl, die diese Position beim Laden schon vom Bestand abgezogen hatte
    private String reserviertGerichtId = "";
    /**
     * Replaced from column 15 by setObjToGui; a new position keeps the default-constructed value.
     */
    private TmBetrag reserviertAnzahl = new TmBetrag();
    
    /**
     * Konstruktor: Erzeuge GUI;
     * alle TextFelder auf Empty;
     * wenn eine Gericht-Zeile übergeben wird, deren Daten übernehmen
     * 
     * @param controller
     * @param orderId
     * @param zeile 
     */
    public OrderItemPanel(Controller controller, int orderId, DataboxZeile zeile) {
        // Must run first: it creates the components and fills them with placeholder texts that the
        // lines below overwrite.
        initComponents();
        
        this.controller = controller;
        
        // Order Id ist als Parent bereits zugeordnet
        this.orderId = orderId;
        
        // Setze Texte auf Panel-Elementen
        addButton.setToolTipText(controller.s("auswaehlen..."));
        // Replaces the fixed texts set in initComponents with the controller's localised ones.
        nummerLabel.setText(controller.s("nummer")+":");
        anzahlLabel.setText(controller.s("anzahl")+":");
        kommentarLabel.setText(controller.s("kommentar")+":");
        preisLabel.setText(controller.s("preis")+":");
        gerichtLabel.setText(controller.s("gericht")+":");
        
        // Vorgabewerte der Form-Felder
        createTimestamp = TmTimestamp.getCurTimeStamp();
        changeTimestamp = createTimestamp;
        this.nummerField.setText("");
        this.gerichtField.setText("");
        this.preisField.setText("");
        // The quantity defaults to 1, converted to display form through the controller.
        this.anzahlField.setText(new TmBetrag(1l).getTmbetragToGui(controller));
        this.kommentarField.setText("");

        // Zeitstempel setzen
        createTimestamp = TmTimestamp.getCurTimeStamp();
        changeTimestamp = createTimestamp;

        // Initialisiere Listener
        TmListeners.initListener(this, nummerField, 1);
        
        // wenn zeile vorhanden, dann initialisiere Maske
        if (zeile != null)
        {
            // Runs while formInitialisiert is still false, in the same order DishSelectListener
            // uses: column 5 of the given row is the number that feldeGeaendert also matches on.
            this.nummerField.setText(zeile.get(5));
            loadFromRow(zeile);
        }
        
        // GUI komplett fertig geladen
        formInitialisiert = true;
    }

    public final String getPanelTitelEdit() {
        return controller.s("aendern");
    }

    public final String getPanelTitelNew() {
        return controller.s("anlegen");
    }

    /**
     * With null it prepares a new position: it reads the prefix and the last stored number, then
     * counts up from last+1 until DeliveryCostEditPanel.isNummerVergeben reports the candidate
     * free. For example, with prefix "B" and stored 41 it tries B42, then B43, and keeps the first
     * free one. With a row it keeps the row's id, number, timestamps and the gericht and quantity
     * it had reserved, then copies columns 7, 8, 12, 15 and 19 into the fields.
     */
    public final void setObjToGui(DataboxZeile obj) { 
        this.obj = obj;
        
        if (obj == null)
        {
            // Ermittle die nächste Nummer, die noch nicht vergeben ist
            String praefix = controller.getEinstellung(prefixSettingKey);
            // A missing prefix becomes empty, because concatenating null would put the text "null"
            // in front of the number.
            if (praefix == null) praefix = "";
            nextNummer = controller.getEinstellungInt(numberSettingKey) + 1;
            while (DeliveryCostEditPanel.isNummerVergeben(controller, objectId, praefix+nextNummer))
                nextNummer++;
            this.generatedNummer = praefix+nextNummer;
        }
        else
        {
            this.objectId = obj.getId();
            this.generatedNummer = obj.get(5);
            this.reserviertGerichtId = obj.get(6);
            // The quantity this position already took from stock: setGuiToObj gives it back before
            // subtracting the new amount, and sindEingabenKorrekt counts it as still available.
            this.reserviertAnzahl = TmBetrag.parseDbToTmbetrag_OhneException(obj.get(15));
            // Empty timestamp columns leave the constructor's current time in place.
            if (!obj.get(0).isEmpty()) this.createTimestamp = obj.get(0);
            if (!obj.get(2).isEmpty()) this.changeTimestamp = obj.get(2);
        }
        
        // Only an existing row overwrites the fields; for a new position they keep whatever the
        // constructor put there.
        if (obj == null) return;
        
        this.nummerField.setText(obj.get(7));
        this.gerichtField.setText(obj.get(8));
        // Amounts are stored in database form and converted for display with TmBetrag.dbToGui.
        this.preisField.setText(TmBetrag.dbToGui(controller, obj.get(12)));
        this.anzahlField.setText(TmBetrag.dbToGui(controller, obj.get(15)));
        this.kommentarField.setText(obj.get(19));
    }
    
    /**
     * Performs the same search as setObjToGui, but statically and against the given orderId; it
     * neither keeps the result nor updates the setting.
     */
    public static String generateNummer(Controller controller, int orderId) {
        String praefix = controller.getEinstellung(prefixSettingKey);
        if (praefix == null) praefix = "";
        int startNummer = controller.getEinstellungInt(numberSettingKey);
        int nummer = startNummer + 1;
        while (DeliveryCostEditPanel.isNummerVergeben(controller, orderId, praefix+nummer))
            nummer++;
        return praefix + nummer;
    }

    /**
     * Writes the form into obj and, as a side effect, updates stock in table 2650. The order
     * matters: the old reservation is returned before the new quantity is subtracted. Re-saving an
     * unchanged position therefore leaves stock as it was; for example, stock 5, reserved 2 and
     * ordered 2 gives 5+2=7, then 7-2=5.
     */
    public final void setGuiToObj(DataboxZeile obj) {
        //---------- Neuanlage wurde bestätigt: Speichern der neuen Nummer -----------
        if (nextNummer != 0) controller.setEinstellung(numberSettingKey, nextNummer+"");
        
        //---------- Speichere GUI-Änderungen ------------------------        
        obj.set(0, createTimestamp);
        // An empty column 2 means the row was never saved, so creation and change time are equal;
        // otherwise the change time becomes now.
        if (obj.get(2).isEmpty())
            obj.set(2, createTimestamp);
        else obj.set(2, TmTimestamp.getCurTimeStamp());
        
        // Column 4 links the position to its parent order.
        obj.set(4, orderId+"");
        obj.set(5, generatedNummer);
        // Column 6 is what setObjToGui later reads back as reserviertGerichtId.
        obj.set(6, gerichtId+""); 
        obj.set(7, nummerField.getText());
        obj.set(8, gerichtField.getText());
        obj.set(9, gerichtKategorie);
        obj.set(10, umsatzsteuersatz);
        obj.set(11, gerichtInfo);
        
        // The price field counts as the gross unit price; netto and ust are derived from it with
        // the tax rate and stored in columns 12 to 14.
        TmBetrag ustSatz = TmBetrag.parseDbToTmbetrag_OhneException(umsatzsteuersatz);
        TmBetrag gerichtTmbetrag_Neu = TmBetrag.parseGuiToTmbetrag_OhneException(controller, preisField.getText());
        TmBetrag brutto = gerichtTmbetrag_Neu;
        TmBetrag netto = TmBetrag.getNetto(ustSatz, gerichtTmbetrag_Neu);
        TmBetrag ust = TmBetrag.getUst(netto, brutto);
        obj.set(12, gerichtTmbetrag_Neu);
        obj.set(13, ust);
        obj.set(14, netto);

        TmBetrag anzahlBestellt = TmBetrag.parseGuiToTmbetrag_OhneException(controller, anzahlField.getText());
        obj.set(15, anzahlBestellt);

        // Die bisher von dieser Position abgezogene Menge wird zurückgegeben
        DataboxZeile gerichtAlt = controller.getData().getTabelle(2650, 0).getObjById(reserviertGerichtId);
        // Only rows flagged "J" in column 13 track stock in column 14; if no row is found for the
        // reserved id, nothing is given back.
        if (gerichtAlt != null && gerichtAlt.get(13).equals("J"))
        {
            gerichtAlt.set(14, TmBetrag.parseDbToTmbetrag_OhneException(gerichtAlt.get(14)).plus(reserviertAnzahl).toString());
            controller.getData().updateTabelle(2650, gerichtAlt);
        }

        // Wenn Gericht gezählt wird, so wird die verfügbare Menge reduziert
        DataboxZeile gericht = controller.getData().getTabelle(2650, 0).getObjById(this.gerichtId);
        // Subtracts the quantity just written to column 15, so that column 14 ends up reduced by
        // this position's current amount.
        if (gericht.get(13).equals("J"))
        {
            TmBetrag verfuegbareMenge = TmBetrag.parseDbToTmbetrag_OhneException(gericht.get(14));
            
            try
            {
                gericht.set(14, verfuegbareMenge.minus(anzahlBestellt).toString());
                controller.getData().updateTabelle(2650, gericht);
            }
            catch (Exception e)
            {
                // Fehler wird ignoriert
            }
        }
        
        // Gesamtbetrag (Preis * Anzahl) berechnen
        try
        {
            // Line totals use the same gross-to-net split, applied to price times quantity; for
            // example, a unit price of 4.50 with quantity 2 gives 9.00 in column 16.
            TmBetrag preisgesamtTmb = gerichtTmbetrag_Neu.multiplizieren(anzahlBestellt);
            brutto = preisgesamtTmb;
            netto = TmBetrag.getNetto(ustSatz, preisgesamtTmb);
            ust = TmBetrag.getUst(netto, brutto);
            obj.set(16, preisgesamtTmb.toString());
            obj.set(17, ust.toString());
            obj.set(18, netto.toString());
        }
        catch (Exception e) {  
            // On failure columns 16 to 18 keep their previous values and the generic error is
            // shown, but the save continues with the comment and status.
            controller.showUnerwartetenFehler();
        } 
        
        obj.set(19, kommentarField.getText());
        
        // Speichere den Standard-Status zum Aktuellen Zeitpunkt 
        TmString statusInfo = new TmString();
        // Takes columns 2 and 3 of the first row in table 2413 whose column 4 is "J"; if none is
        // flagged, statusInfo keeps its initial values.
        for (DataboxZeile statusZeile : controller.getData().getTabelle(2413, 1).getZeilen())
        {
            if (statusZeile.get(4).equals("J"))
            {
                statusInfo.setString1(statusZeile.get(2));
                statusInfo.setString2(statusZeile.get(3));
                break;
            }  
        }
        obj.set(20, statusInfo.getString1());
        obj.set(21, statusInfo.getString2());
    }

    /**
     * Collects every field error first and shows them together; only when those pass does it check
     * stock.
     */
    public final boolean sindEingabenKorrekt() {
        final FehlerMeldungController fmc = new FehlerMeldungController(controller);

        // loadFromRow sets both together, so an empty value means no row was chosen or the row
        // carries no tax rate.
        if (this.gerichtId.isEmpty() || this.umsatzsteuersatz.isEmpty())
            fmc.addFehlerLeeresFeld(controller.s("gericht"));
        
        // Parsed only to test it: the throwing getGuiToTmbetrag is used here, unlike the
        // _OhneException parsers in setGuiToObj, so that bad input is flagged.
        try{ TmBetrag.getGuiToTmbetrag(controller, preisField.getText()); }
        catch (Exception e) { fmc.addFehlerInkorrektesFeld(controller.s("preis")); }
        
        // Initialised so the variable is assigned even if parsing throws; in that case the method
        // returns before using it.
        TmBetrag anzahlBestellt = new TmBetrag();
        try{ anzahlBestellt = TmBetrag.getGuiToTmbetrag(controller, anzahlField.getText()); }
        catch (Exception e) { fmc.addFehlerInkorrektesFeld(controller.s("anzahl")); }
        
        if (fmc.istFehlerhaft())
        {
            fmc.showFehlermeldung();
            return false;
        }
        
        // Wenn Gericht gezählt wird, so muss geprüft werden, ob dieses noch verfügbar ist!
        DataboxZeile gericht = controller.getData().getTabelle(2650, 0).getObjById(this.gerichtId);
        if (gericht.get(13).equals("J"))
        {
            TmBetrag verfuegbareMenge = TmBetrag.parseDbToTmbetrag_OhneException(gericht.get(14));
            // die von dieser Position schon abgezogene Menge steht ihr weiter zur Verfügung
            if (this.gerichtId.equals(reserviertGerichtId))
                verfuegbareMenge = verfuegbareMenge.plus(reserviertAnzahl);
            // The amount compared against includes this position's own reservation when it keeps
            // the same gericht; for example, 3 in column 14 plus 2 reserved gives 5.
            if (anzahlBestellt.istGroesse(verfuegbareMenge)) 
            {
                controller.showFehler(controller.s("verfuegbare_menge")+": "+verfuegbareMenge.toString());
                return false;
            }
        }

        return true;
    }
    
    /**
     * @return The associated panel.
     */
    public final JPanel getPanel() {
        return this;
    }
    
    /**
     * @return If Editor asks if its value is leaved.
     */
    public final boolean tabEscFragen() {
        return false;
    }
    
    /**
     * @return The title of the ask-frame
     */
    public final String tabFrageTitle(){
        return controller.s("bestaetigung");
    }
    
    /**
     * @return The text of the ask-frame
     */
    public final String tabFrageMess(){
        // Unlike the title, this text is fixed rather than looked up through controller.s.
        return "Speichern?";
    }
    
    /**
     * @return If you want to save on Esc-ask as default-value
     */
    public final boolean tabEscClickSave(){
        return true;
    }
    
    public final void tabEscClickCancel(){
    }
    

    /**
     * fieldNr 1 is the id the constructor registers for nummerField, and other ids change nothing.
     * It loads the first row of table 2650 whose column 5 equals the typed number, or clears the
     * gericht data when none matches, with formInitialisiert false while it does so.
     */
    public final void feldeGeaendert(int fieldNr){
        if (fieldNr == 0) return;
        
        if (fieldNr == 1) 
        {
            formInitialisiert = false;
            final String gerichtNummer = nummerField.getText();
            DataboxZeile gerichtZeile = null;
            for (DataboxZeile zeile : controller.getData().getTabelle(2650, 0).getZeilen())
            {
                if (zeile.get(5).equals(gerichtNummer))
                {
                    gerichtZeile = zeile;
                    break;
                }
            }
            
            loadFromRow(gerichtZeile);
            
            formInitialisiert = true;
        }
    }
    
    /**
     * Shared by the constructor, DishSelectListener and feldeGeaendert. Null clears all gericht
     * data, so a stale id from an earlier match cannot be saved under a new number. Otherwise it
     * takes the row's id, tax rate from column 7, category from column 6 and name from column 4;
     * price and info come from PreisErmittler rather than from the row.
     */
    final void loadFromRow(DataboxZeile row) {
        if (row == null)
        {
            this.gerichtId = "";
            this.umsatzsteuersatz = "";
            this.gerichtKategorie = "";
            this.gerichtInfo = "";
            this.preisField.setText("");
            this.gerichtField.setText("");
            return;
        }

        this.gerichtId = row.getId()+"";
        this.umsatzsteuersatz = row.get(7);
        this.gerichtKategorie = row.get(6);
        this.gerichtField.setText(row.get(4));
                
        TmString preisAendernInformationenTmString = PreisErmittler.getPreisInfo(controller, row.getId());
        // String1 is the price in database form, and String2 is the info text that setGuiToObj
        // stores in column 11.
        this.preisField.setText(TmBetrag.dbToGui(controller, preisAendernInformationenTmString.getString1()));
        this.gerichtInfo = preisAendernInformationenTmString.getString2();
        
    }
    
    public final boolean isFormInitialisiert() {
        return formInitialisiert;
    }
    
    /**
     * Beim Schließen des Tabs sind keine weiteren Aktionen nötig.
     */
    public final void tabClose(int index){
    }

    public final DataboxZeile getObj() {
        return this.obj;
    }
    
    /**
     * Initialisiere den EnterListener für alle Komponenten
     * 
     * @param listener 
     */
    public final void setEnterKeyListener(IListener listener)
    {
        TmListeners.initEnterListener(listener, nummerField);
        TmListeners.initEnterListener(listener, preisField);
        TmListeners.initEnterListener(listener, anzahlField);
        TmListeners.initEnterListener(listener, kommentarField);
        TmListeners.initEnterListener(listener, gerichtField);
    }
    
    /**
     * Markiert den Inhalt des Anzahl-Feldes bei Fokuserhalt.
     */
    static void anzahlFieldFocusGained(OrderItemPanel panel, FocusEvent event) {
        // Selecting everything lets typing replace the default quantity instead of appending to
        // it.
        panel.anzahlField.selectAll();
    }
    
    /**
     * Öffnet den Dialog zur Auswahl eines Gerichtes.
     */
    static void addButtonActionPerformed(OrderItemPanel panel, ActionEvent event) {
        GerichtListePanel gerichtListePanel = new GerichtListePanel(panel.controller);
        // Reduces the list to a picker: detail panel, refresh, PDF, export and print buttons and
        // the second filter are hidden.
        PanelEinstellungListeConfig config = gerichtListePanel.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonRefreshHide(true);
        config.setButtonPDFHide(true);
        config.setButtonExportHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(700, 600));
        // DishSelectListener receives the chosen row and writes its number and data into this
        // panel.
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(panel.controller, new PE_TAB(panel.controller, gerichtListePanel, null), new DishSelectListener(panel));
        dialog.setVisible(true);
    }
    
    /**
     * Erzeugt die GUI-Komponenten und das Layout.
     */
    private void initComponents() {
        buttonGroup = new javax.swing.ButtonGroup();
        panel = new javax.swing.JPanel();
        nummerLabel = new javax.swing.JLabel();
        nummerField = new javax.swing.JTextField();
        anzahlLabel = new javax.swing.JLabel();
        anzahlField = new javax.swing.JTextField();
        kommentarLabel = new javax.swing.JLabel();
        kommentarField = new javax.swing.JTextField();
        addButton = new javax.swing.JButton();
        preisLabel = new javax.swing.JLabel();
        preisField = new javax.swing.JTextField();
        gerichtLabel = new javax.swing.JLabel();
        gerichtField = new javax.swing.JTextField();

        nummerLabel.setText("Gerichtnummer:");

        nummerField.setText("jTextField1");

        anzahlLabel.setText("Anzahl:");

        anzahlField.setText("jTextField2");
        anzahlField.addFocusListener(new SelectAllOnFocusListener(this));

        kommentarLabel.setText("Kommentar:");

        kommentarField.setText("jTextField3");

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/hinz2_16.png"))); // NOI18N
        addButton.setToolTipText("");
        // Not focusable, so keyboard focus moves between the fields without stopping on the
        // button.
        addButton.setFocusable(false);
        addButton.addActionListener(new OpenDishDialogListener(this));

        preisLabel.setText("Preis:");

        // Price and name come from the chosen row, so both fields are read-only and skipped by
        // focus traversal.
        preisField.setEditable(false);
        preisField.setText("jTextField4");
        preisField.setFocusable(false);

        gerichtLabel.setText("Gericht:");

        gerichtField.setEditable(false);
        gerichtField.setText("jTextField5");
        gerichtField.setFocusable(false);

        // Labels sit right-aligned in one column and fields in a second; the number and quantity
        // fields share a 90-pixel-wide column with the add button beside them.
        javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(panel);
        panel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(gerichtLabel)
                    .addComponent(preisLabel)
                    .addComponent(kommentarLabel)
                    .addComponent(anzahlLabel)
                    .addComponent(nummerLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(kommentarField)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(panelLayout.createSequentialGroup()
                                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                    .addComponent(anzahlField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                                    .addComponent(nummerField, javax.swing.GroupLayout.Alignment.LEADING))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(preisField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 224, Short.MAX_VALUE))
                    .addComponent(gerichtField))
                .addContainerGap())
        );
        // Rows from top to bottom are number, quantity, comment, price and gericht, each label
        // aligned on its field's baseline.
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(nummerLabel)
                        .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(addButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(anzahlLabel)
                    .addComponent(anzahlField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(kommentarLabel)
                    .addComponent(kommentarField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(preisLabel)
                    .addComponent(preisField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(gerichtLabel)
                    .addComponent(gerichtField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The outer layout holds the inner panel at its preferred size.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
    }

    // Variables declaration - do not modify                     
    private javax.swing.JButton addButton;
    private javax.swing.ButtonGroup buttonGroup;
    javax.swing.JTextField anzahlField;
    private javax.swing.JLabel anzahlLabel;
    private javax.swing.JTextField gerichtField;
    private javax.swing.JLabel gerichtLabel;
    private javax.swing.JTextField kommentarField;
    private javax.swing.JLabel kommentarLabel;
    private javax.swing.JPanel panel;
    /**
     * Package-visible because DishSelectListener writes the chosen number into it.
     */
    javax.swing.JTextField nummerField;
    private javax.swing.JLabel nummerLabel;
    private javax.swing.JTextField preisField;
    private javax.swing.JLabel preisLabel;
    // End of variables declaration   
}

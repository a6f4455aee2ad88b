/*
 * Provides an editing panel for a discount row in table 2611 that belongs to one order, identified
 * by bestellungId. The constructor adds up the column 16 amounts of that order's other rows into
 * summeBetrag, and the panel shows that sum next to the discount and the resulting total. The
 * surrounding framework moves data in and out through setObjToGui, sindEingabenKorrekt and
 * setGuiToObj. A discount is either a fixed amount or a percentage of summeBetrag. Both go through
 * feldeGeaendert and recalcGesamt, which keep betragField and gesamtField in step with the other
 * inputs. The nested listeners open selection dialogs and switch the enabled state of the amount
 * and percent inputs.
 */
package norlatix.bestellung;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import norlatix.gui.einstellungen.rabatt.PE_TAB_Rabatt_Detail;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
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

/**
 * Implements InterfacePanel_Edit, so the dialog that hosts this panel calls the load, validate and
 * save methods below and uses the tab and Esc hooks to decide how closing behaves.
 */
public final class RabattEditPanel
        extends JPanel
        implements InterfacePanel_Edit {

    /**
     * Used for translated texts, settings, table access, currency formatting and error dialogs;
     * the nested listener classes reach it through their caller reference.
     */
    Controller controller;  
    private DataboxZeile rabattRow; //Zeilen Objekt, in das gespeichert werden soll
    /**
     * Stays false while the constructor loads the initial values and becomes true as its last
     * step; isFormInitialisiert reports it to the framework.
     */
    private boolean formInitialisiert = false;
    /**
     * Id of the row being edited, taken in setObjToGui. The number search skips this id so a row
     * does not collide with its own number; it stays 0 until an existing row is shown.
     */
    private int dataRowId;
    /**
     * Both timestamps start as the panel's creation time and are replaced by the row's column 0
     * and 2 values when those are not empty.
     */
    private String createdTimestamp;
    private String updatedTimestamp;
    /**
     * Settings keys for the prefix and the last number used when a new discount number is
     * generated in setObjToGui and stored again in setGuiToObj.
     */
    public static String praefixSetting = "num.praefix.2611"; 
    public static String nummerSetting = "num.nummer.2611";
    /**
     * Next free number found by setObjToGui for a new row. It stays 0 until that search runs, and
     * setGuiToObj writes it back to the settings only when it is not 0.
     */
    private int numberCounter;
    /**
     * Tax rate text, with no input field of its own. loadFromRow takes it from column 7 of the
     * chosen row and setObjToGui from column 10; setGuiToObj writes it to column 10 and uses it to
     * split the amount into net and tax.
     */
    private String umsatzsteuersatz = "";
    /**
     * Colour of the selected status, copied from column 3 of the matching status row and written
     * to column 21 on save.
     */
    String statusFarbe = "";
    /**
     * Sum of the order's non-discount amounts, computed once in the constructor. It is the base
     * for the percentage and for the total.
     */
    private TmBetrag summeBetrag = new TmBetrag();
    /**
     * Order the discount belongs to; it filters the rows for summeBetrag and is written to column
     * 4 on save.
     */
    private int bestellungId = 0;
    
    private javax.swing.ButtonGroup spareButtonGroup;
    /**
     * Groups the two mode radios, so selecting one deselects the other.
     */
    private javax.swing.ButtonGroup radioGroup;
    
    private javax.swing.JButton statusButton;
    private javax.swing.JButton rabattButton;
    JComboBox statusCombo;
    
    private javax.swing.JLabel percentLabel;
    private javax.swing.JLabel updatedDateLabel;
    private javax.swing.JLabel updatedTimeLabel;
    private javax.swing.JLabel numberLabel;
    private javax.swing.JLabel betragSummeLabel;
    private javax.swing.JLabel betragEurLabel;
    private javax.swing.JLabel nummerLabel;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JLabel preisLabel;
    private javax.swing.JLabel gesamtSummeLabel;
    private javax.swing.JLabel betragEurLabel2;
    private javax.swing.JLabel bezeichnungLabel;
    private javax.swing.JLabel gesamtEurLabel;
    private javax.swing.JLabel createdLabel;
    private javax.swing.JLabel kommentarLabel;
    private javax.swing.JLabel updatedLabel;
    private javax.swing.JLabel createdDateLabel;
    private javax.swing.JLabel createdTimeLabel;
    
    private javax.swing.JPanel rabattPanel;
    private javax.swing.JPanel stammdatenPanel;
    private javax.swing.JPanel betragPanel;
    
    private javax.swing.JRadioButton betragRadio;
    private javax.swing.JRadioButton prozentRadio;
    
    JTextField prozentField;
    private javax.swing.JTextField betragSummeField;
    private javax.swing.JTextField kommentarField;
    JTextField betragField;
    private javax.swing.JTextField bezeichnungField;
    private javax.swing.JTextField nummerField;
    private javax.swing.JTextField rabattNummerField;
    private javax.swing.JTextField gesamtField;

    /**
     * Builds the components, sums the order's amounts, translates the texts, clears the fields and
     * picks the default status. When datenZeile is given, it then loads discount data from it.
     * initComponents must run first because every later step touches components it creates.
     */
    public RabattEditPanel(Controller cc, int bestellungId, DataboxZeile rr, DataboxZeile datenZeile) { 
        initComponents();  //erzeugt grafische Komponenten
        controller = cc; //Arbeitet mit Klasse Controller
        this.bestellungId = bestellungId;
        rabattRow = rr;
        
        // summiere die Beträge der Zeilen dieser Liste, ohne Rabattzeilen
    	for (DataboxZeile zZeile: cc.getData().getTabelle(2611, 0).getZeilen()) {
            // Counts only rows of this order whose column 22 is not "3". setGuiToObj writes "3"
            // into column 22, so existing discount rows never add to the base they are calculated
            // from.
            if(zZeile.get(4).equals(String.valueOf(bestellungId)) && !(zZeile.get(22).equals("3")) ) { // Rabatt
                // An unreadable amount is taken without an exception, so a bad cell does not stop
                // the loop.
                TmBetrag oldsum = TmBetrag.parseDbToTmbetrag_OhneException(zZeile.get(16));

                try {
                    summeBetrag = summeBetrag.plus(oldsum); //Betrag
                } catch (Exception ex) {
                    // If an addition fails, the error dialog is shown once and the loop stops, so
                    // summeBetrag keeps the sum of the rows added before the failure.
                    cc.showUnerwartetenFehler();
                    break; 
                }
            }
        }
        
        //Sprachanpassungen
        ((javax.swing.border.TitledBorder) stammdatenPanel.getBorder()).setTitle( controller.s("stammdaten") ); 
        createdLabel.setText( this.controller.s("createdt") + ":");
        updatedLabel.setText( this.controller.s("geaendert") + ":");
        numberLabel.setText( this.controller.s("nummer") + ":");
        statusLabel.setText( this.controller.s("status") + ":");
        kommentarLabel.setText( this.controller.s("kommentar") + ":");
        statusButton.setText( this.controller.s("auswaehlen...") );

        ((javax.swing.border.TitledBorder) rabattPanel.getBorder()).setTitle( this.controller.s("rabatt") ); 
        nummerLabel.setText( this.controller.s("nummer") + ":");
        bezeichnungLabel.setText( this.controller.s("bezeichnung") + ":");
        rabattButton.setText( this.controller.s("auswaehlen...") );

        betragRadio.setText( this.controller.s("betrag") );  
        prozentRadio.setText( this.controller.s("prozentsatz") ); 
        
        
        ((javax.swing.border.TitledBorder) betragPanel.getBorder()).setTitle( this.controller.s("betrag") ); 
        betragSummeLabel.setText( this.controller.s("summe") + ":");
        preisLabel.setText( this.controller.s("preis") + ":");
        gesamtSummeLabel.setText( this.controller.s("summe") + ":");

        // Replaces the fixed "EUR" label text from initComponents with the currency sign from the
        // controller.
        betragEurLabel.setText( this.controller.getWaehrungszeichen() );
        betragEurLabel2.setText( this.controller.getWaehrungszeichen() );
        gesamtEurLabel.setText( this.controller.getWaehrungszeichen() );
        
        // Sets default timestamps for a new row; setObjToGui replaces them with the stored ones
        // when an existing row is shown.
        createdTimestamp = TmTimestamp.getCurTimeStamp();
        updatedTimestamp = createdTimestamp;
        
        //Zurücksetzen aller Felder
        nummerField.setText("");
        bezeichnungField.setText("");
        betragField.setText("");
        gesamtField.setText("");
        kommentarField.setText("");
        rabattNummerField.setText("");
        prozentField.setText("");
        betragSummeField.setText( summeBetrag.getTmbetragToGui(controller) );
        // Replaces the combo's placeholder items with entries from table 2413.
        Databox_Combobox.fillComboAusDatabox(controller, statusCombo, 2413, 1, 2); //Status
        for ( DataboxZeile sZeile : controller.getData().getTabelle(2413, 1).getZeilen() ) { //Zeilen: Status
                // Selects the first status whose column 4 is "J" and takes its colour. If no row
                // matches, the combo keeps its first entry and statusFarbe stays empty.
                if ( sZeile.get(4).equals("J") ) { //Default Status
                    TmUtils.setComboItem(sZeile.get(2), statusCombo);
                    statusFarbe = sZeile.get(3);
                    break;
                }
        }

        createdTimestamp = TmTimestamp.getCurTimeStamp();
        updatedTimestamp = createdTimestamp;
        
        //Setze Listener
    	TmListeners.initListener(this, betragField, 3); // feldnummer = 3
    	TmListeners.initListener(this, statusCombo, 4); //4

    	TmListeners.initListener(this, prozentField, 7); //7
         
        // A non-null datenZeile has the layout that loadFromRow reads, which is not the table 2611
        // layout used by setObjToGui.
        if (datenZeile != null) {
            loadFromRow(datenZeile);
        }
        formInitialisiert = true;
    }

    /**
     * Both titles are translated through the controller; the framework picks one depending on
     * whether a row is being edited or created.
     */
    public final String getPanelTitelEdit() {
        return controller.s("aendern");
    }

    public String getPanelTitelNew() {
        return controller.s("anlegen");
    }
    
    /**
     * Shows a row in the form, or prepares a new one when zeile is null. For a new row it finds
     * the next unused number; for an existing row it loads every stored column back into the
     * inputs.
     */
    @Override
    public void setObjToGui(DataboxZeile zeile) { 
    	//Infofüllung

        rabattRow = zeile; 
        
        // A null row means a new discount, so a number is generated from the prefix setting and
        // the number setting plus one.
        if (zeile == null) {

            String praefix = controller.getEinstellung(praefixSetting);
            if (praefix == null) {
                praefix = ""; 
            }
            numberCounter = (controller.getEinstellungInt(nummerSetting)) + 1;

            boolean isGefunden;

            // Builds prefix plus counter and checks it against column 5 of every row in table 2611
            // except the current one. For example, with prefix "R-" and a stored number of 41,
            // "R-42" is tried first; if another row already has "R-42", "R-43" is tried next. The
            // loop ends at the first free number.
            while (true) { //Prüfe, ob nummer schon vorhanden, dann erhöhe um 1
                isGefunden = false;

                String gesuchteNr = praefix + numberCounter;
                int ignoreZeile = dataRowId;
                for (DataboxZeile zZeile : controller.getData().getTabelle(2611, 0).getZeilen()) {
                    if (zZeile.get(5).equals(gesuchteNr) && zZeile.getId() != ignoreZeile) {
                        isGefunden = true;
                        break;
                    }
                }
                if (isGefunden == false) {
                    nummerField.setText(praefix + numberCounter);
                    break;
                }
                
                numberCounter++;
            }
        } else {
            // An empty column 0 or 2 keeps the constructor's current timestamp, so the labels
            // never show a blank date.
            dataRowId = zeile.getId();
            if ( !(zeile.get(0).isEmpty()) ) createdTimestamp = zeile.get(0);
            if ( !(zeile.get(2).isEmpty())) updatedTimestamp = zeile.get(2);
        }
        
        // Fills the date and time labels in both cases, before the early return for a new row.
        createdDateLabel.setText( TmDatum.getGuiDatumAusTS(controller, createdTimestamp) );
        createdTimeLabel.setText( TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(),createdTimestamp) );
        updatedDateLabel.setText( TmDatum.getGuiDatumAusTS(controller, updatedTimestamp) );
        updatedTimeLabel.setText( TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(),updatedTimestamp) );

        // For a new row the method ends here, so nummerField keeps the generated number.
        if (rabattRow == null) {
            return;
        }
        nummerField.setText(rabattRow.get(5) );
        bezeichnungField.setText(rabattRow.get(8) );
        umsatzsteuersatz = rabattRow.get(10);
        // Amount columns are stored in database format and converted to display format for the
        // fields.
        betragField.setText(TmBetrag.dbToGui(controller, rabattRow.get(12))); //Betrag
        gesamtField.setText(TmBetrag.dbToGui(controller, rabattRow.get(16)));
        kommentarField.setText(rabattRow.get(19) );
        

        TmUtils.setComboItem(rabattRow.get(20), statusCombo );
        statusFarbe = rabattRow.get(21);
        rabattNummerField.setText(rabattRow.get(26) );
        // Column 24 "0" means a fixed amount; any other value means percent mode, with the
        // percentage text in column 25.
        if(rabattRow.get(24).equals("0")) {
            betragRadio.setSelected(true);
        } else {
            prozentRadio.setSelected(true);
            prozentField.setText(rabattRow.get(25));
        }
        // setSelected does not fire the radios' ActionListeners, so the enabled state of the two
        // inputs has to be set here.
        updateFieldEnabled();
    }

    /**
     * Writes the form into the given row. It first stores the number counter to the settings, then
     * sets the timestamps, the order id, the texts, the signed amounts, the marker and the mode.
     * It is meant to run after sindEingabenKorrekt has accepted the inputs.
     */
    @Override
    public void setGuiToObj(DataboxZeile zeile) {
        
        if (numberCounter != 0) {
            controller.setEinstellung(nummerSetting, String.valueOf(numberCounter));
        }
        
        zeile.set(0, createdTimestamp); 
        // A row with an empty column 2 is taken as new, so its update time equals its creation
        // time; otherwise column 2 gets the current time.
        if (zeile.get(2).isEmpty()) {
            zeile.set(2, createdTimestamp);
        } else {
            zeile.set(2, TmTimestamp.getCurTimeStamp() );
        }
        zeile.set(4, String.valueOf(bestellungId));
        zeile.set(5, nummerField.getText());
        zeile.set(8, bezeichnungField.getText());
        zeile.set(10, umsatzsteuersatz);
        
        // Both parses skip exceptions. Net and tax are derived from the entered gross amount and
        // the tax rate through TmBetrag.getNetto and getUst.
        TmBetrag ustSatz = TmBetrag.parseDbToTmbetrag_OhneException(umsatzsteuersatz);
        TmBetrag betrag = TmBetrag.parseGuiToTmbetrag_OhneException(controller,betragField.getText());
        
        TmBetrag netto = TmBetrag.getNetto(ustSatz, betrag);

        TmBetrag ust = TmBetrag.getUst(netto, betrag);
        
        // All three values get sign -1 before they are stored, which matches recalcGesamt, where
        // the discount is added negatively to the sum.
        betrag.setZeichen(-1);
        netto.setZeichen(-1);
        ust.setZeichen(-1);
        
        zeile.set(12, betrag);
        zeile.set(13, ust); 
        zeile.set(14, netto);
        // The unit values go into columns 12 to 14 and the constant "1,00" into column 15. Columns
        // 16 to 18 get the amount multiplied by 1, with net and tax derived again.
        zeile.set(15, "1,00");
        
        try {
            betrag = betrag.multiplizieren(new TmBetrag(1L));
            netto = TmBetrag.getNetto(ustSatz, betrag);
            ust = TmBetrag.getUst(netto, betrag);
            
            zeile.set(16, betrag);
            zeile.set(17, ust); 
            zeile.set(18, netto);
        } catch (Exception e) {
            // If that calculation fails, an error dialog is shown and columns 16 to 18 keep their
            // old values, while the remaining columns are still written.
            controller.showUnerwartetenFehler();
        }
        
        zeile.set(19, kommentarField.getText());
        zeile.set(20, TmUtils.getComboValue(statusCombo) );
        zeile.set(21, statusFarbe);
        
        // Marks the row with "3" in column 22; the constructor's summing loop skips rows with this
        // marker.
        zeile.set(22, "3"); 
        zeile.set(23, controller.s("rabatt"));
        zeile.set(26, rabattNummerField.getText());
        
        // Percent mode also stores the percentage text in column 25. In amount mode column 25 is
        // not written, so it keeps whatever it held before.
        if(betragRadio.isSelected()) {
            zeile.set(24, "0");
        } else {
            zeile.set(24, "1");
            zeile.set(25, prozentField.getText());
        }
    }

    /**
     * Collects every problem in one FehlerMeldungController, shows them together and returns
     * false; it returns true only when no check failed.
     */
    @Override
    public boolean sindEingabenKorrekt() {
    	FehlerMeldungController meldungsListe = new FehlerMeldungController(controller);

        // An empty name or an empty tax rate both mean no discount has been chosen through the
        // selection dialog, and this is reported as one missing field.
        if( bezeichnungField.getText().isEmpty() || umsatzsteuersatz.isEmpty())
            meldungsListe.addFehlerLeeresFeld( controller.s("zusatzleistung") );
        
        // The amount must parse in display format, even in percent mode, where feldeGeaendert
        // fills it from the percentage.
        try {
            TmBetrag.getGuiToTmbetrag(controller, betragField.getText());
        } catch (Exception ex) {
            meldungsListe.addFehlerInkorrektesFeld( controller.s("preis") );
        }
        // The percentage is only checked in percent mode, and it is parsed in database format.
        if (prozentRadio.isSelected()) {
            try {
                TmBetrag.getDbToTmbetrag(prozentField.getText());
            } catch (Exception ex) {
                meldungsListe.addFehlerInkorrektesFeld( controller.s("prozentsatz") );
            }
        }
        if ( !meldungsListe.istFehlerhaft() ) {
            return true;
        } else {
            meldungsListe.showFehlermeldung();
            return false;
        }
    }

    @Override
    public JPanel getPanel() {
        return this;
    }
    /**
     * Returning false means Esc closes the tab without asking; the title and message below go with
     * that prompt.
     */
    @Override
    public boolean tabEscFragen() {
        return false;
    }
    @Override
    public String tabFrageTitle() {
        return controller.s("bestaetigung");
    }
    @Override
    public String tabFrageMess() {
        return "Speichern?";
    }
    @Override
    public boolean tabEscClickSave() {
        return true;
    }
    @Override
    public void tabEscClickCancel() {
        
    }
    /**
     * Reacts to the field codes registered in the constructor and in loadFromRow: 3 is the amount,
     * 4 the status and 7 the percentage. Codes 0 to 2 do nothing.
     */
    @Override
    public void feldeGeaendert(int nummerWennGeaendert) {
        switch (nummerWennGeaendert) {
                case 0: 
                break;
                case 1: 
                break;
                case 2: 
                    
                break;
                case 3: // Betrag neu rechnen
                    recalcGesamt();
                break;
                case 4: //status
                    // Looks up the colour of the newly selected status in table 2413, here read
                    // with index 0. If no row matches, the colour stays empty.
                    String istStatus = TmUtils.getComboValue(statusCombo);
                    statusFarbe = "";
                    for (DataboxZeile sZeile : controller.getData().getTabelle(2413, 0).getZeilen()) { //Zeilen: Status
                        if (istStatus.equals(sZeile.get(2))) {
                          statusFarbe = sZeile.get(3);
                          break;
                        }
                    }
                break;
             
                case 7: //Prozent
                    // Turns the percentage into an amount by multiplying summeBetrag by the
                    // percentage and dividing by 100; for example, a sum of 200,00 and 10 percent
                    // gives 2000 / 100 = 20,00. The result goes to betragField and the total is
                    // recalculated.
                    try {
                        TmBetrag prozent = TmBetrag.getDbToTmbetrag(prozentField.getText());

                        TmBetrag betrag = summeBetrag.multiplizieren(prozent);
                        
                        betrag = betrag.dividieren(100L);

                        betragField.setText(betrag.getTmbetragToGui(controller));
                        
                        recalcGesamt();
                    } catch( Exception ex ) {
                        // ungültige Eingabe wird ignoriert
                    }
        }
    }

    /**
     * Copies a chosen discount into the form: column 5 is the name, 4 the number, 7 the tax rate
     * and 6 the mode. With mode "0" the amount comes from column 8, otherwise the percentage from
     * column 11. A null row clears only the name, number, amount and tax rate.
     */
    final void loadFromRow(DataboxZeile zeile) {
        if(zeile == null) {
            umsatzsteuersatz = "";
            betragField.setText("");
            bezeichnungField.setText("");
            rabattNummerField.setText("");
        } else {
            umsatzsteuersatz = zeile.get(7);
            bezeichnungField.setText(zeile.get(5));
            rabattNummerField.setText(zeile.get(4));
            
            if(zeile.get(6).equals("0")) {
                betragRadio.setSelected(true);
                betragField.setText(TmBetrag.dbToGui(controller, zeile.get(8)));
            } else {
                prozentRadio.setSelected(true);
                prozentField.setText(zeile.get(11));
            }
            // The enabled state is set first; then feldeGeaendert(7) derives the amount from a
            // percentage, and recalcGesamt updates the total from whatever amount is now in
            // betragField.
            updateFieldEnabled();
            feldeGeaendert(7);
            recalcGesamt();      
        }
    }
    

   
    @Override
    public boolean isFormInitialisiert() {
        return formInitialisiert;
    }
    @Override
    public void tabClose(int tabReallyClosed) {
    }
    
    /**
     * Returns the row last handed to setObjToGui (or given to the constructor), which is null for
     * a new discount.
     */
    @Override
    public DataboxZeile getObj() {
        return rabattRow;
    }

    /**
     * Registers the framework's Enter key listener on five text fields; the percentage field and
     * the status combo are not among them.
     */
    @Override
    public void setEnterKeyListener(IListener listener) {
        
		TmListeners.initEnterListener(listener, kommentarField);
        TmListeners.initEnterListener(listener, betragField);
        TmListeners.initEnterListener(listener, bezeichnungField);
        TmListeners.initEnterListener(listener, nummerField);
        TmListeners.initEnterListener(listener, gesamtField);
    }  

 

    @SuppressWarnings("unchecked")
    private void initComponents() {
        spareButtonGroup = new javax.swing.ButtonGroup();
        radioGroup = new javax.swing.ButtonGroup();
        rabattPanel = new javax.swing.JPanel();
        bezeichnungLabel = new javax.swing.JLabel();
        bezeichnungField = new javax.swing.JTextField();
        rabattButton = new javax.swing.JButton();
        betragRadio = new javax.swing.JRadioButton();
        prozentRadio = new javax.swing.JRadioButton();
        prozentField = new javax.swing.JTextField();
        percentLabel = new javax.swing.JLabel();
        nummerLabel = new javax.swing.JLabel();
        rabattNummerField = new javax.swing.JTextField();
        stammdatenPanel = new javax.swing.JPanel();
        createdLabel = new javax.swing.JLabel();
        updatedLabel = new javax.swing.JLabel();
        createdDateLabel = new javax.swing.JLabel();
        createdTimeLabel = new javax.swing.JLabel();
        updatedDateLabel = new javax.swing.JLabel();
        updatedTimeLabel = new javax.swing.JLabel();
        numberLabel = new javax.swing.JLabel();
        nummerField = new javax.swing.JTextField();
        statusLabel = new javax.swing.JLabel();
        statusCombo = new javax.swing.JComboBox();
        statusButton = new javax.swing.JButton();
        kommentarLabel = new javax.swing.JLabel();
        kommentarField = new javax.swing.JTextField();
        betragPanel = new javax.swing.JPanel();
        betragSummeLabel = new javax.swing.JLabel();
        preisLabel = new javax.swing.JLabel();
        gesamtSummeLabel = new javax.swing.JLabel();
        betragSummeField = new javax.swing.JTextField();
        betragField = new javax.swing.JTextField();
        betragEurLabel2 = new javax.swing.JLabel();
        gesamtField = new javax.swing.JTextField();
        gesamtEurLabel = new javax.swing.JLabel();
        betragEurLabel = new javax.swing.JLabel();

        rabattPanel.setBorder(BorderFactory.createTitledBorder("Rabatt"));

        bezeichnungLabel.setText("Bezeichnung:");

        // Name and number can only be set by code, through the discount selection, never by
        // typing.
        bezeichnungField.setEditable(false);
        bezeichnungField.setText("jTextField5");

        rabattButton.setText("auswählen...");
        rabattButton.addActionListener(new RabattEditPanel.RabattSelectAction(this));

        radioGroup.add(betragRadio);
        // Amount mode is the starting mode, so the percentage field starts disabled.
        betragRadio.setSelected(true);
        betragRadio.setText("Betrag");
        betragRadio.addActionListener(new RabattEditPanel.BetragSelectAction(this));

        radioGroup.add(prozentRadio);
        prozentRadio.setText("Prozentsatz");
        prozentRadio.addActionListener(new RabattEditPanel.ProzentSelectAction(this));

        prozentField.setText("jTextField1");
        prozentField.setEnabled(false);

        percentLabel.setText("%");

        nummerLabel.setText("Nummer:");

        rabattNummerField.setEditable(false);
        rabattNummerField.setText("jTextField7");

        javax.swing.GroupLayout rabattPanelLayout = new javax.swing.GroupLayout(rabattPanel);
        rabattPanel.setLayout(rabattPanelLayout);
        rabattPanelLayout.setHorizontalGroup(
            rabattPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rabattPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(rabattPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(nummerLabel)
                    .addComponent(bezeichnungLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(rabattPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(rabattPanelLayout.createSequentialGroup()
                        .addGap(24, 24, 24)
                        .addComponent(prozentField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(percentLabel)
                        .addGap(228, 228, 228))
                    .addGroup(rabattPanelLayout.createSequentialGroup()
                        .addGroup(rabattPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(rabattPanelLayout.createSequentialGroup()
                                .addGroup(rabattPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(prozentRadio)
                                    .addComponent(betragRadio)
                                    .addComponent(rabattNummerField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(rabattPanelLayout.createSequentialGroup()
                                .addComponent(bezeichnungField)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(rabattButton)))
                        .addContainerGap())))
        );
        rabattPanelLayout.setVerticalGroup(
            rabattPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(rabattPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(rabattPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nummerLabel)
                    .addComponent(rabattNummerField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(rabattPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(bezeichnungLabel)
                    .addComponent(bezeichnungField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rabattButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(rabattPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(rabattPanelLayout.createSequentialGroup()
                        .addComponent(betragRadio)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(prozentRadio)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(prozentField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(percentLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        stammdatenPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));

        createdLabel.setText("createdt:");

        updatedLabel.setText("updatedt:");

        createdDateLabel.setText("jLabel8");

        createdTimeLabel.setText("jLabel9");

        updatedDateLabel.setText("jLabel10");

        updatedTimeLabel.setText("jLabel11");

        numberLabel.setText("Nummer:");

        // Like the sum and total fields, the discount number is read-only and filled by code.
        nummerField.setEditable(false);
        nummerField.setText("jTextField6");

        statusLabel.setText("Status:");

        statusCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        statusButton.setText("auswählen...");
        statusButton.addActionListener(new RabattEditPanel.StatusSelectAction(this));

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
                    .addComponent(numberLabel)
                    .addComponent(updatedLabel)
                    .addComponent(createdLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(stammdatenPanelLayout.createSequentialGroup()
                        .addComponent(statusCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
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
                    .addComponent(numberLabel)
                    .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(statusLabel)
                    .addComponent(statusCombo, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(kommentarLabel)
                    .addComponent(kommentarField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        betragPanel.setBorder(BorderFactory.createTitledBorder("Betrag"));

        betragSummeLabel.setText("Summe:");

        preisLabel.setText("Preis:");

        gesamtSummeLabel.setText("Summe:");

        betragSummeField.setEditable(false);
        betragSummeField.setText("jTextField2");

        betragField.setText("jTextField4");
        // Selects the whole amount on focus, so typing replaces the old value.
        betragField.addFocusListener(new RabattEditPanel.BetragFocusListener(this));

        betragEurLabel2.setText("EUR");

        gesamtField.setEditable(false);
        gesamtField.setText("jTextField9");

        gesamtEurLabel.setText("EUR");

        betragEurLabel.setText("EUR");

        javax.swing.GroupLayout betragPanelLayout = new javax.swing.GroupLayout(betragPanel);
        betragPanel.setLayout(betragPanelLayout);
        betragPanelLayout.setHorizontalGroup(
            betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(betragPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(gesamtSummeLabel)
                    .addComponent(preisLabel)
                    .addComponent(betragSummeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(betragPanelLayout.createSequentialGroup()
                        .addComponent(betragSummeField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(betragEurLabel))
                    .addGroup(betragPanelLayout.createSequentialGroup()
                        .addComponent(betragField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(betragEurLabel2))
                    .addGroup(betragPanelLayout.createSequentialGroup()
                        .addComponent(gesamtField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(gesamtEurLabel)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        betragPanelLayout.setVerticalGroup(
            betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(betragPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(betragSummeLabel)
                    .addComponent(betragSummeField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(betragEurLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(betragField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(betragEurLabel2))
                    .addComponent(preisLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(betragPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(gesamtField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(gesamtEurLabel))
                    .addComponent(gesamtSummeLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(stammdatenPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(rabattPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(betragPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(stammdatenPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rabattPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(betragPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }



    /**
     * Selects all of betragField's text when it gains focus; losing focus does nothing.
     */
    private static class BetragFocusListener implements java.awt.event.FocusListener {

        private final RabattEditPanel caller;

        BetragFocusListener(RabattEditPanel cc) {
            caller = cc;
        }
        public void focusGained(java.awt.event.FocusEvent fe) {
            this.caller.betragField.selectAll();
        }
        public void focusLost(java.awt.event.FocusEvent fe) {
        }
    }

    
    /**
     * Opens the discount list from PE_TAB_Rabatt_Detail as a selection dialog of 700 by 600, with
     * the detail panel, refresh, PDF, export, print and the second filter hidden. A
     * RabattDialogCallback that holds this panel receives the selection.
     */
    private static class RabattSelectAction implements java.awt.event.ActionListener {

        private final RabattEditPanel caller;

        RabattSelectAction(RabattEditPanel dd) {
            caller = dd;
        }
        @Override
        public void actionPerformed(java.awt.event.ActionEvent ae) {
            // Auswahldialog für Rabatte
            InterfacePanelEinstellungen_Detail detail = new PE_TAB_Rabatt_Detail(this.caller.controller);
            PanelEinstellungListeConfig config = detail.getConfig();
            config.setPanelDetailHide(true);
            config.setTabellenVariante(1);
            config.setButtonRefreshHide(true);
            config.setButtonPDFHide(true);
            config.setButtonExportHide(true);
            config.setButtonPrintHide(true);
            config.setFilter2Hide(true);
            config.setDialogSize(new Dimension(700, 600));
            DialogEinstellungenDict dict = new DialogEinstellungenDict(this.caller.controller,
                    new PE_TAB(this.caller.controller, detail, null), new RabattDialogCallback(this.caller));
            dict.setVisible(true);
        }
    }

    /**
     * Opens the colour-status list of table 2413 as a selection dialog, configured the same way as
     * the discount dialog, and gives the selection to a ComboItemListener that holds this panel.
     */
    private static class StatusSelectAction implements java.awt.event.ActionListener {

        private final RabattEditPanel caller;

        StatusSelectAction(RabattEditPanel ee) {
            caller = ee;
        }
        
        @Override
        public void actionPerformed(java.awt.event.ActionEvent ae) {
            // Auswahldialog für Status
            InterfacePanelEinstellungen_Detail detail = new PE_TAB_Dict_FarbStatus_Detail(this.caller.controller,
                    this.caller.controller.s("status"), this.caller.controller.s("status"), 2413, "16_16/laender16.png");
            PanelEinstellungListeConfig config = detail.getConfig();
            config.setPanelDetailHide(true);
            config.setTabellenVariante(1);
            config.setButtonRefreshHide(true);
            config.setButtonPDFHide(true);
            config.setButtonExportHide(true);
            config.setButtonPrintHide(true);
            config.setFilter2Hide(true);
            config.setDialogSize(new Dimension(700, 600));
            DialogEinstellungenDict dict = new DialogEinstellungenDict(this.caller.controller,
                    new PE_TAB(this.caller.controller, detail, null), new ComboItemListener(this.caller));
            dict.setVisible(true);
        }
 
    }
   
    /**
     * Switches to amount mode: it enables the amount input, clears the percentage and moves focus
     * to the amount. The total is not recalculated here.
     */
    private static class BetragSelectAction implements java.awt.event.ActionListener {

        private final RabattEditPanel caller;

        BetragSelectAction(RabattEditPanel dd) {
            caller = dd;
        }
        
        @Override
        public void actionPerformed(java.awt.event.ActionEvent ae) {
            this.caller.updateFieldEnabled();
            this.caller.prozentField.setText("");
            this.caller.betragField.requestFocus();
        }
 
    }
    
    /**
     * Switches to percent mode: it enables the percentage input, clears the amount and moves focus
     * to the percentage, which fills the amount again through feldeGeaendert(7).
     */
    private static class ProzentSelectAction implements java.awt.event.ActionListener {

        private final RabattEditPanel caller;

        ProzentSelectAction(RabattEditPanel dd) {
            caller = dd;
        }
        
        @Override
        public void actionPerformed(java.awt.event.ActionEvent ae) {
            this.caller.updateFieldEnabled();
            this.caller.betragField.setText("");
            this.caller.prozentField.requestFocus();
        }
    }

    /**
     * Shows summeBetrag plus the amount with sign -1 in the total field; for example, a sum of
     * 200,00 and an amount of 20,00 give 180,00. If the amount does not parse, the old total
     * stays.
     */
    private void recalcGesamt() {
        try {
            TmBetrag betrag = TmBetrag.getGuiToTmbetrag(controller, betragField.getText());
            betrag.setZeichen(-1);
            
            betrag = summeBetrag.plus(betrag); // Rabatt wird negativ zur Summe addiert
            gesamtField.setText(betrag.getTmbetragToGui(controller));
        } catch ( Exception ex ) {
            // ungültige Eingabe wird ignoriert
        }
    }
    
    /**
     * Exactly one of the two inputs is enabled at a time, following the selected radio.
     */
    final void updateFieldEnabled() {
        if(betragRadio.isSelected()) {
            prozentField.setEnabled(false);
            betragField.setEnabled(true);
        } else {
            prozentField.setEnabled(true);
            betragField.setEnabled(false);
        }
    }    



}

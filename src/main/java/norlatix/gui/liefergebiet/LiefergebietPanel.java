/*
 * Swing form for creating or editing one record held as a DataboxZeile row of table 2630, with
 * fields for number, name, VAT rate, price and description. The constructor builds the components,
 * sets translated labels and preselects the VAT rate flagged "J" in table 10033. setObjToGui must
 * run next: for a null row it takes a new id and proposes the next free number, otherwise it takes
 * the row's id and timestamps. sindEingabenKorrekt validates the inputs, and setGuiToObj writes
 * them back into a row and stores the used counter. dbId, nummer and the two timestamps are shared
 * between these steps, and isNummerBelegt uses dbId so the record does not collide with itself.
 */
package norlatix.gui.liefergebiet;


import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import norlatix.einstellungen.PanelUstSatzDetail;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Das Eingabe-GUI eines Liefergebiets
 */
public final class LiefergebietPanel extends JPanel implements InterfacePanel_Edit {

    private Controller controller;
    /**
     * Row last passed to the constructor or to setObjToGui; null means a new record is being
     * created.
     */
    private DataboxZeile obj;

    /**
     * Raw timestamp strings as stored in columns 0 and 2; they start as the construction time and
     * are replaced by the row's values in setObjToGui when those are non-empty.
     */
    private String createTimestamp;
    private String changeTimestamp;
    /**
     * Becomes true only as the constructor's last step, so isFormInitialisiert reports false while
     * components are still being filled.
     */
    private boolean formInitialisiert = false;

    private boolean modified;
    /**
     * Setting keys for the number prefix and the last issued number counter of this record type.
     */
    private static String praefixSetting = "num.praefix.2630";
    private static String nummerSetting = "num.nummer.2630";
    /**
     * Number chosen for a new record; it stays 0 unless setObjToGui ran with a null row, and
     * setGuiToObj writes it back to the counter setting only when non-zero.
     */
    private int nummer;
    private InterfaceOpenReiter reiter;
    /**
     * Id of the edited record, or a fresh id for a new one; 0 means no id was assigned, and
     * setGuiToObj then leaves the target row's id untouched.
     */
    private int dbId = 0;


    /**
     * Creates new form
     *
     * @param controller     Controller
     * @param reiter         InterfaceOpenReiter
     * @param obj            DataboxZeile
     */
    public LiefergebietPanel(Controller controller, InterfaceOpenReiter reiter, DataboxZeile obj) {

        // Must run first, since every component field is null until initComponents creates it.
        initComponents();

        this.controller = controller;
        this.reiter = reiter;
        this.obj = obj;
        this.modified = modified;

        // Replaces the fixed designer texts with strings looked up by key through the controller.
        createdLabel.setText(controller.s("createdt") + ":");
        updatedLabel.setText(controller.s("geaendert") + ":");
        nummerLabel.setText(controller.s("nummer") + ":");
        liefergebietLabel.setText(controller.s("liefergebiet") + ":");
        ustLabel.setText(controller.s("umsatzsteuersatz") + ":");
        preisLabel.setText(controller.s("preis") + ":");
        currencyLabel.setText(controller.getWaehrungszeichen());
        beschreibungLabel.setText(controller.s("beschreibung") + ":");

        // Timestamps auf aktuelles Datum setzen
        createTimestamp = TmTimestamp.getCurTimeStamp();
        // Both timestamps start equal, so a new record shows the same creation and change time.
        changeTimestamp = createTimestamp;


        // Clears the designer placeholders such as "jTextField1" set in initComponents.
        bezeichnungField.setText("");
        nummerField.setText("");
// Combobox aus der Databox befüllen und den Standard-Satz auswählen
        Databox_Combobox.fillComboAusDatabox(controller, ustSatzBox, 10033, 0, 5);
        // Only the first row with "J" in column 4 is used; if no row has it, the combo keeps
        // whatever fillComboAusDatabox left selected. Column 5 is converted with dbToGui so it
        // matches the combo's display text.
        for (DataboxZeile zeile : controller.getData().getTabelle(10033, 0).getZeilen()) {
            if(zeile.get(4).equals("J")){ // das ist der eingestellte Standard
                String ust = TmBetrag.dbToGui(controller, zeile.get(5));
                TmUtils.setComboItem(ust, ustSatzBox);
                break;
            }
        }

        preisField.setText("");
        descriptionArea.setText("");
        TmTextArea.turnOffTabs(descriptionArea);

        formInitialisiert = true;
    }


    /**
     * getPanelTitelEdit
     *
     * @return String
     */
    public String getPanelTitelEdit() {
        return controller.s("aendern");
    }

    /**
     * getPanelTitelNew
     *
     * @return String
     */
    public String getPanelTitelNew() {
        return controller.s("anlegen");
    }

    /**
     * setObjToGui - DataboxZeile auf Gui setzen
     *
     * @param obj DataboxZeile
     */
    public void setObjToGui(DataboxZeile obj) {
        // For a new record the else branch is skipped, so the timestamps from the constructor
        // remain.
        this.obj = obj;
        if (obj == null) {
            // The id comes from a fresh DTO, which isNummerBelegt later compares against existing
            // rows.
            dbId = controller.newDto().getId();

            // Nummer generieren
            String dieNummer;
            String praefix = controller.getEinstellung(praefixSetting);
            // A missing prefix is treated as empty, so numbers are then plain integers.
            if (praefix == null) {
                praefix = "";
            }
            // Example: prefix "LG" and stored counter 41 give nummer 42 and "LG42"; if another row
            // of table 2630 already has "LG42", the loop tries "LG43" and so on until a free value
            // is found.
            nummer = controller.getEinstellungInt(nummerSetting) + 1;
            dieNummer = praefix + nummer;
            while(isNummerBelegt(dieNummer)){ // Nummer schon vorhanden?
                nummer++;
                dieNummer = praefix + nummer;
            }

            nummerField.setText(dieNummer);

        }
        else{
            dbId = obj.getId();
            // Empty timestamp columns keep the constructor's current time instead of showing blank
            // dates.
            if (!obj.get(0).isEmpty()) {
                createTimestamp = obj.get(0);
            }
            if (!obj.get(2).isEmpty()) {
                changeTimestamp = obj.get(2);
            }
        }

        // Anlage/ Änderung
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createTimestamp));
        createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createTimestamp));
        updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, changeTimestamp));
        updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), changeTimestamp));

        // Focus is requested before the early return so both new and existing records start on the
        // name field.
        bezeichnungField.requestFocus();

        if (obj == null) {
            return;
        }

        // Column layout shared with setGuiToObj: 4 number, 5 name, 6 VAT rate, 7 price, 10
        // description.
        nummerField.setText(obj.get(4));
        bezeichnungField.setText(obj.get(5));
        // The stored rate is converted to GUI format so setComboItem can match it against the
        // combo entries.
        String ust = TmBetrag.dbToGui(controller, obj.get(6));
        TmUtils.setComboItem(ust, ustSatzBox);
        preisField.setText(TmBetrag.dbToGui(controller, obj.get(7)));

        descriptionArea.setText(obj.get(10));

    }

    /**
     * setGuiToObj - das Gui auf DataboxZeile setzen
     *
     * @param obj DataboxZeile
     */
    public void setGuiToObj(DataboxZeile obj) {

        // Reads the combo value as shown, which may be a typed rate because the combo is editable.
        PanelUstSatzDetail.setUstSatz(controller, TmUtils.getComboValue(ustSatzBox));

        // Saves the counter even if the user changed the proposed number, so the next new record
        // continues after this value.
        if (nummer != 0) {
            controller.setEinstellung(nummerSetting, "" + nummer);
        }

        if (dbId != 0) {
            obj.setId(dbId);
        }

        // Column 0 always gets createTimestamp, which for an existing row equals its stored value
        // if that was non-empty.
        obj.set(0, createTimestamp);
        // Example: a fresh row with empty column 2 gets the creation time, while a row that
        // already has a change time gets the current time on each save.
        if (obj.get(2).isEmpty()) { // wenn sie noch leer ist, mit createdTS befüllen
            obj.set(2, createTimestamp);
        } else {
            obj.set(2, TmTimestamp.getCurTimeStamp());
        }

        obj.set(4, nummerField.getText());
        obj.set(5, bezeichnungField.getText());

        // sindEingabenKorrekt checks the same two texts with getGuiToTmbetrag, which treats any
        // thrown exception as an invalid field.
        TmBetrag tmbetrag = TmBetrag.parseGuiToTmbetrag_OhneException(controller, TmUtils.getComboValue(ustSatzBox));
        obj.set(6, tmbetrag.getTmbetragToDb());
        tmbetrag = TmBetrag.parseGuiToTmbetrag_OhneException(controller, preisField.getText());
        obj.set(7, tmbetrag);

        obj.set(10, descriptionArea.getText());
    }

    /**
     * Collects every error first and shows them together in one message, returning true only when
     * none was added.
     */
    public boolean sindEingabenKorrekt() {
        FehlerMeldungController fehlerMeldung = new FehlerMeldungController(controller);

        // Nummer muss eindeutig sein und darf nicht leer sein!
        if (nummerField.getText().isEmpty()) {
            fehlerMeldung.addFehlerLeeresFeld(controller.s("nummer"));
        } else if (isNummerBelegt(nummerField.getText())) {
            fehlerMeldung.addFehlerNummerVorhanden();
        }
        // Bezeichnung darf nicht leer sein!
        if (bezeichnungField.getText().isEmpty()) {
            fehlerMeldung.addFehlerLeeresFeld(controller.s("bezeichnung"));
        }

        // UST-Satz darf nicht "" sein und muss Zahl sein!
        try {
            // The parsed value is discarded; only whether parsing throws matters here.
            TmBetrag.getGuiToTmbetrag(controller, TmUtils.getComboValue(ustSatzBox));
        } catch (Exception e) {
            fehlerMeldung.addFehlerInkorrektesFeld(controller.s("umsatzsteuersatz"));
        }
        // Preis darf nicht "" sein und muss Zahl sein!
        try {
            TmBetrag.getGuiToTmbetrag(controller, preisField.getText());
        } catch (Exception e) {
            fehlerMeldung.addFehlerInkorrektesFeld(controller.s("preis"));
        }


        if (fehlerMeldung.istFehlerhaft()) {
            fehlerMeldung.showFehlermeldung();
            return false;
        }
        return true;
    }

// Prüft, ob die Nummer schon bei einem anderen Datensatz verwendet wird
    private boolean isNummerBelegt(String nummerZuTesten){

        // Compares column 4 by exact string equality against every row of table 2630, so "lg42"
        // and "LG42" count as different. An empty table always yields false.
        for (DataboxZeile zeile : controller.getData().getTabelle(2630, 0).getZeilen()) {
            // Nummer der Zeile entspricht Feld?
            if(zeile.get(4).equals(nummerZuTesten)){
                // Gleiche ID: das ist der eigene Datensatz
                if(zeile.getId() == dbId){
                    // Skips the row with the edited record's own id, so saving an unchanged number
                    // does not count as a duplicate.
                    continue;
                }
                // ein anderer Datensatz hat schon die gleiche Nummer
                return true;
            }
        }
        return false;
    }


    public JPanel getPanel() {
        return this;
    }

    /**
     * Constant answers for the surrounding tab handling; tabFrageMess returns a fixed German
     * prompt rather than a text looked up through controller.s.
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
     * feldeGeaendert - Felder des LiefergebietPanels wurden geändert
     *
     * @param spalten int
     */
    public void feldeGeaendert(int spalten) {
        // Only reacts to the value 1; for it a local copy of the reiter is taken and not used
        // further.
        if (spalten == 1) {
            InterfaceOpenReiter openReiter = reiter;
        }
    }

    public boolean isFormInitialisiert() {
        return formInitialisiert;
    }

    /**
     * tabClose - reicht den Befehl an den Reiter weiter
     *
     * @param dbid dbid
     */
    public void tabClose(int dbid) {
        // Delegates closing to the reiter given in the constructor, with the id supplied by the
        // caller.
        reiter.tabClose(dbid);
    }


    public DataboxZeile getObj() {
        return obj;
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        contentPanel = new JPanel();
        bezeichnungField = new JTextField();
        liefergebietLabel = new JLabel();
        nummerField = new JTextField();
        nummerLabel = new JLabel();
        updatedLabel = new JLabel();
        createdLabel = new JLabel();
        createdDateLabel = new JLabel();
        createdTimeLabel = new JLabel();
        updatedTimeLabel = new JLabel();
        updatedDateLabel = new JLabel();
        ustSatzBox = new JComboBox<>();
        ustLabel = new JLabel();
        preisField = new JTextField();
        preisLabel = new JLabel();
        currencyLabel = new JLabel();
        beschreibungLabel = new JLabel();
        descriptionScroll = new JScrollPane();
        descriptionArea = new JTextArea();

        // Placeholder texts from here on are overwritten by the constructor, so the visible texts
        // come from controller.s and the databox.
        bezeichnungField.setText("jTextField2");

        liefergebietLabel.setText("Liefergebiet:");

        nummerField.setText("jTextField1");

        nummerLabel.setText("Nummer:");

        updatedLabel.setText("updatedt:");

        createdLabel.setText("createdt:");

        createdDateLabel.setText("jLabel3");

        createdTimeLabel.setText("jLabel4");

        updatedTimeLabel.setText("jLabel11");

        updatedDateLabel.setText("jLabel10");

        // Editable so the user can type a rate not in the list, which is why validation parses the
        // combo value.
        ustSatzBox.setEditable(true);
        // These items are replaced when the constructor fills the combo from table 10033.
        ustSatzBox.setModel(new DefaultComboBoxModel<>(new String[] {"Item 1", "Item 2", "Item 3", "Item 4" }));

        ustLabel.setText("USt-Satz:");

        preisField.setText("jTextField3");

        preisLabel.setText("Preis:");

        currencyLabel.setText("EUR");

        beschreibungLabel.setText("Beschreibung:");

        descriptionArea.setColumns(20);
        // Gives the text area the same font as the text fields instead of the default text area
        // font.
        descriptionArea.setFont(UIManager.getFont("TextField.font"));
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(2);
        descriptionArea.setWrapStyleWord(true);
        descriptionScroll.setViewportView(descriptionArea);

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Labels form one right-aligned column and inputs a left-aligned column; the number field
        // is fixed at 90 pixels, while price and VAT combo share one width with the currency label
        // right of them.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(beschreibungLabel)
                                        .addComponent(liefergebietLabel)
                                        .addComponent(nummerLabel)
                                        .addComponent(updatedLabel)
                                        .addComponent(createdLabel)
                                        .addComponent(ustLabel)
                                        .addComponent(preisLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(bezeichnungField)
                                        .addGroup(contentPanelLayout.createSequentialGroup()
                                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(contentPanelLayout.createSequentialGroup()
                                                                .addComponent(createdDateLabel)
                                                                .addGap(18, 18, 18)
                                                                .addComponent(createdTimeLabel))
                                                        .addGroup(contentPanelLayout.createSequentialGroup()
                                                                .addComponent(updatedDateLabel)
                                                                .addGap(18, 18, 18)
                                                                .addComponent(updatedTimeLabel))
                                                        .addGroup(contentPanelLayout.createSequentialGroup()
                                                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                                        .addComponent(preisField, GroupLayout.Alignment.LEADING)
                                                                        .addComponent(ustSatzBox, GroupLayout.Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(currencyLabel)))
                                                .addGap(0, 0, Short.MAX_VALUE))
                                        .addComponent(descriptionScroll))
                                .addContainerGap())
        );
        // Rows run top to bottom as created, changed, number, name, VAT rate, price and
        // description; the description scroll pane is fixed at 72 pixels high and the trailing gap
        // absorbs extra height.
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(createdLabel)
                                        .addComponent(createdDateLabel)
                                        .addComponent(createdTimeLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(updatedLabel)
                                        .addComponent(updatedDateLabel)
                                        .addComponent(updatedTimeLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(nummerLabel)
                                        .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(liefergebietLabel)
                                        .addComponent(bezeichnungField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(ustSatzBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ustLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(preisField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(preisLabel)
                                        .addComponent(currencyLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(beschreibungLabel)
                                        .addComponent(descriptionScroll, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The content panel stretches horizontally with this panel but keeps its preferred height
        // vertically.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Registers the listener on the three single-line text fields only; the combo and the
     * description area are not wired to it.
     */
    public void setEnterKeyListener(IListener listener) {
        TmListeners.initEnterListener(listener, nummerField);
        TmListeners.initEnterListener(listener, bezeichnungField);
        TmListeners.initEnterListener(listener, preisField);
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel beschreibungLabel;
    private JTextField bezeichnungField;
    private JLabel createdDateLabel;
    private JLabel createdLabel;
    private JLabel createdTimeLabel;
    private JLabel currencyLabel;
    private JPanel contentPanel;
    private JTextArea descriptionArea;
    private JScrollPane descriptionScroll;
    private JLabel liefergebietLabel;
    private JTextField nummerField;
    private JLabel nummerLabel;
    private JTextField preisField;
    private JLabel preisLabel;
    private JComboBox ustSatzBox;
    private JLabel updatedDateLabel;
    private JLabel updatedLabel;
    private JLabel updatedTimeLabel;
    private JLabel ustLabel;
    // End of variables declaration//GEN-END:variables
}

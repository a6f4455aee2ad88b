/*
 * Swing form for creating or editing one article row of data table 10030. The constructor builds
 * the components, replaces their texts with localized ones from the controller, fills the unit,
 * category and tax-rate combos from tables 10032, 10031 and 10033, and stamps both timestamps with
 * the current time. The expected order is setObjToGui, then sindEingabenKorrekt, then setGuiToObj.
 * setObjToGui loads a row, or for null draws the next free article number from a settings counter.
 * sindEingabenKorrekt collects and shows all input errors. setGuiToObj writes the fields back into
 * a row and stores the counter. The fields dtoId, nummerZaehler and the two timestamps carry state
 * between these calls, and the two category listeners reach into controller and kategorieCombo.
 */
package norlatix.artikel;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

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
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;
import norlatix.einstellungen.PanelUstSatzDetail;

public final class ArtikelEditPanel extends JPanel implements InterfacePanel_Edit {
    /**
     * Package-private so KategorieOpenListener can hand it to the category dialog; it also
     * supplies localized texts, settings and all data tables used here.
     */
    Controller controller;
    /**
     * Row last passed to setObjToGui; null means a new article is being created. getObj returns
     * it.
     */
    private DataboxZeile obj;

    /**
     * Timestamp strings as produced by TmTimestamp.getCurTimeStamp; they start at construction
     * time and are replaced by row columns 0 and 2 when those are non-empty.
     */
    private String createTimestamp;
    private String updateTimestamp;
    /**
     * Turned true only as the last step of the constructor, so isFormInitialisiert reports false
     * while the combos are still being filled.
     */
    private boolean formInitialisiert = false;

    /**
     * Settings keys for the prefix and the last used counter of generated article numbers; the
     * suffix is the same number as the table that isNummerVergeben scans.
     */
    private static String praefixEinstellungKey = "num.praefix.10030";
    private static String nummerEinstellungKey = "num.nummer.10030";
    /**
     * Counter picked for a new article; it stays 0 in edit mode, and setGuiToObj stores it back
     * only when it is nonzero.
     */
    private int nummerZaehler;

    private InterfaceOpenReiter reiter = null;

    /**
     * Id of the row being edited, or a fresh id from controller.newDto() for a new article; 0
     * until setObjToGui runs. isNummerVergeben skips the row with this id.
     */
    private int dtoId = 0;

    public ArtikelEditPanel(final Controller aController, final InterfaceOpenReiter reiter, final DataboxZeile aObj) {
        super();
        // Must run first, because every following line writes to components that initComponents
        // creates.
        initComponents();
        controller = aController;
        this.reiter = reiter;
        // Nothing is loaded here; the row arrives later through setObjToGui.
        this.obj = null;

        // Localized label texts with a trailing colon replace the German defaults set in
        // initComponents.
        bezeichnungLabel.setText(controller.s("bezeichnung") + ":");
        preisLabel.setText(controller.s("preis") + ":");
        // The currency sign comes from the controller instead of the fixed "EUR" placeholder.
        waehrungLabel.setText(controller.getWaehrungszeichen());
        nummerLabel.setText(controller.s("nummer") + ":");
        kategorieLabel.setText(controller.s("kategorie") + ":");
        anzahlLabel.setText(controller.s("anzahl") + ":");
        createdtLabel.setText(controller.s("createdt") + ":");
        updatedtLabel.setText(controller.s("updatedt") + ":");
        umsatzsteuerLabel.setText(controller.s("umsatzsteuersatz") + ":");
        auswaehlenButton.setText(controller.s("auswaehlen..."));

        // Clears the placeholder texts from initComponents; quantity defaults to 1, formatted by
        // TmBetrag for display.
        bezeichnungField.setText("");
        preisField.setText("");
        nummerField.setText("");
        anzahlField.setText(new TmBetrag(1L).getTmbetragToGui(controller));
        // Replaces the placeholder items of the unit and category combos with entries read from
        // tables 10032 and 10031.
        Databox_Combobox.fillComboAusDatabox(controller, einheitCombo, 10032, 0, 6);
        Databox_Combobox.fillComboAusDatabox(controller, kategorieCombo, 10031, 0, 6);

        // ersten mit "J" markierten Eintrag vorauswaehlen
        for (DataboxZeile entry : controller.getData().getTabelle(10031, 0).getZeilen()) {
            // Preselects the first category row whose column 4 is "J"; break ignores any later "J"
            // rows, and with none the combo keeps its default selection.
            if (entry.get(4).equals("J")) {
                TmUtils.setComboItem(entry.get(6), kategorieCombo);
                break;
            }
        }

        // Tax rates come from table 10033 formatted as amounts, so the preselection below converts
        // the stored column 5 through dbToGui to match the combo text.
        Databox_Combobox.fillComboAusDataboxMitTmBetrag(controller, umsatzsteuerCombo, 10033, 0, 5);

        for (DataboxZeile entry : controller.getData().getTabelle(10033, 0).getZeilen()) {
            if (entry.get(4).equals("J")) {
                TmUtils.setComboItem(TmBetrag.dbToGui(controller, entry.get(5)), umsatzsteuerCombo);
                break;
            }
        }

        // Both timestamps start at the same current time, so a new article shows identical created
        // and updated values until setObjToGui or setGuiToObj changes them.
        createTimestamp = TmTimestamp.getCurTimeStamp();
        updateTimestamp = createTimestamp;
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createTimestamp));
        createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createTimestamp));
        updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updateTimestamp));
        updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updateTimestamp));

        formInitialisiert = true;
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
     * Loads aObj into the form; for null it prepares a new article with a generated number and
     * leaves the other fields at the constructor defaults.
     */
    @Override
    public void setObjToGui(final DataboxZeile aObj) {
        obj = aObj;

        if (obj == null) {
            // A new article gets its id up front, so isNummerVergeben and setGuiToObj already use
            // it before saving.
            dtoId = controller.newDto().getId();
            // A missing prefix setting is treated as no prefix.
            String prafix = controller.getEinstellung(praefixEinstellungKey);
            if (prafix == null) {
                prafix = "";
            }

            int zaehlerAlt = controller.getEinstellungInt(nummerEinstellungKey);

            // Starts one above the stored counter and steps up until the number is free. Example:
            // prefix "A", stored 41, with "A42" taken and "A43" free, gives nummerZaehler 43 and
            // the field text "A43".
            nummerZaehler = zaehlerAlt + 1;
            String nummer;
            while (isNummerVergeben(prafix + nummerZaehler)) {
                nummerZaehler++;
            }
            nummer = prafix + nummerZaehler;

            nummerField.setText(nummer);
        } else {
            // Edit mode keeps the row id; timestamps are taken from columns 0 and 2 only when
            // non-empty, else the construction time stays.
            dtoId = obj.getId();
            if (!obj.get(0).isEmpty()) {
                createTimestamp = obj.get(0);
            }
            if (!obj.get(2).isEmpty()) {
                updateTimestamp = obj.get(2);
            }
        }

        // The date and time labels are refreshed in both modes, after the timestamps above may
        // have changed.
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createTimestamp));
        createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createTimestamp));
        updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updateTimestamp));
        updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updateTimestamp));

        // Focus goes to the description field before the early return, so a new article also
        // starts there.
        bezeichnungField.requestFocus();
        if (obj == null) {
            return;
        }

        // Column layout: 4 description, 6 price, 7 quantity, 8 unit, 9 category, 10 tax rate, 11
        // number. Amount columns pass through dbToGui, and combos are selected by their text.
        bezeichnungField.setText(obj.get(4));
        preisField.setText(TmBetrag.dbToGui(controller, obj.get(6)));
        nummerField.setText(obj.get(11));
        anzahlField.setText(TmBetrag.dbToGui(controller, obj.get(7)));

        TmUtils.setComboItem(obj.get(8), einheitCombo);
        TmUtils.setComboItem(obj.get(9), kategorieCombo);
        TmUtils.setComboItem(TmBetrag.dbToGui(controller, obj.get(10)), umsatzsteuerCombo);

    }

    /**
     * Writes the form into aObj, which need not be the object held in obj; columns match those
     * read in setObjToGui.
     */
    @Override
    public void setGuiToObj(final DataboxZeile aObj) {
        // Passes the chosen tax-rate text to PanelUstSatzDetail.setUstSatz before the row is
        // filled.
        PanelUstSatzDetail.setUstSatz(controller, TmUtils.getComboValue(umsatzsteuerCombo));

        // Stores the generated counter even if the user typed a different number. Edit mode leaves
        // it at 0 and keeps the setting untouched.
        if (nummerZaehler != 0) {
            controller.setEinstellung(nummerEinstellungKey, "" + nummerZaehler);
        }

        // Restores the id saved in setObjToGui, so aObj refers to the same row, or to the id
        // reserved for a new article.
        if (dtoId != 0) { // Wenn an vorhandenen DTO rumgespielt wird, ist die Id gespeichert und wird wieder gesetzt
            aObj.setId(dtoId);
        }
        aObj.set(0, createTimestamp);

        // Column 2 is decided by aObj's own content, not by updateTimestamp. When it is empty it
        // gets the creation time, so created equals updated; otherwise it gets the current time.
        if (aObj.get(2).isEmpty()) {
            aObj.set(2, createTimestamp);
        } else {
            aObj.set(2, TmTimestamp.getCurTimeStamp());
        }

        aObj.set(4, bezeichnungField.getText());
        // Column 5 is always written as "0".
        aObj.set(5, "0");
        // Price is stored as the TmBetrag object itself, while quantity and tax rate are stored
        // via getTmbetragToDb. All three use the non-throwing parse, whereas sindEingabenKorrekt
        // checks price and tax rate with the throwing getGuiToTmbetrag.
        aObj.set(6, TmBetrag.parseGuiToTmbetrag_OhneException(controller, preisField.getText()));
        aObj.set(7, TmBetrag.parseGuiToTmbetrag_OhneException(controller, anzahlField.getText()).getTmbetragToDb());
        aObj.set(8, TmUtils.getComboValue(einheitCombo));
        aObj.set(9, TmUtils.getComboValue(kategorieCombo));
        aObj.set(10, TmBetrag.parseGuiToTmbetrag_OhneException(controller, TmUtils.getComboValue(umsatzsteuerCombo)).getTmbetragToDb());
        // The number is taken from the field as the user left it, not rebuilt from prefix and
        // counter.
        aObj.set(11, nummerField.getText());

    }

    /**
     * Collects every problem in one FehlerMeldungController, shows them together, and returns
     * false if any was recorded.
     */
    @Override
    public boolean sindEingabenKorrekt() {
        FehlerMeldungController fehlerController = new FehlerMeldungController(controller);
        boolean vorhanden = false;

        // The number is tested with isEmpty without trimming, and when present it must not appear
        // on another row of table 10030.
        if (nummerField.getText().isEmpty()) {
            fehlerController.addFehlerLeeresFeld(controller.s("nummer"));
        } else {
            vorhanden = isNummerVergeben(nummerField.getText());

            if (vorhanden) {
                fehlerController.addFehlerNummerVorhanden();
            }
        }

        // The description counts as missing when it is blank after trimming.
        if (!bezeichnungField.getText().trim().isEmpty()) {
        } else {
            fehlerController.addFehlerLeeresFeld(controller.s("bezeichnung"));
        }

        // The price must be non-blank and parse with getGuiToTmbetrag; any exception becomes an
        // incorrect-field error.
        if (preisField.getText().trim().isEmpty()) {
            fehlerController.addFehlerLeeresFeld(controller.s("preis"));
        } else {
            try {
                TmBetrag.getGuiToTmbetrag(controller, preisField.getText());
            } catch (Exception e) {
                fehlerController.addFehlerInkorrektesFeld(controller.s("preis"));
            }
        }

        // Quantity must be non-blank; further checking is left to checkGuiBetrag on the field.
        if (anzahlField.getText().trim().isEmpty()) {
            fehlerController.addFehlerLeeresFeld(controller.s("anzahl"));
        } else {
            fehlerController.checkGuiBetrag(anzahlField, controller.s("anzahl"));
        }

        if (!einheitCombo.getSelectedItem().toString().isEmpty()) {
            // alles ok...
        }

        if (!kategorieCombo.getSelectedItem().toString().isEmpty()) {
            // alles ok...
        }

        // The tax-rate combo is editable, so typed text must also parse as an amount; an empty
        // selection is reported as a missing field.
        if (!umsatzsteuerCombo.getSelectedItem().toString().isEmpty()) {
            try {
                TmBetrag.getGuiToTmbetrag(controller, TmUtils.getComboValue(umsatzsteuerCombo));
            } catch (Exception e) {
                fehlerController.addFehlerInkorrektesFeld(controller.s("umsatzsteuersatz"));
            }
        } else {
            fehlerController.addFehlerLeeresFeld(controller.s("umsatzsteuersatz"));
        }

        if (fehlerController.istFehlerhaft()) {
            fehlerController.showFehlermeldung();
            return false;
        }
        return true;
    }

    /**
     * Scans every row of table 10030 for an exact, case-sensitive match in column 11. The row with
     * id dtoId is skipped. Example: editing row 7 whose number is "A42" returns false unless some
     * other row also has "A42".
     */
    private boolean isNummerVergeben(final String nummer) {
        for (DataboxZeile entry : controller.getData().getTabelle(10030, 0).getZeilen()) {
            if (entry.get(11).equals(nummer) && entry.getId() != dtoId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    /**
     * Returns false. The title and message below are fixed German strings, unlike the other texts,
     * which go through controller.s.
     */
    @Override
    public boolean tabEscFragen() {
        return false;
    }

    @Override
    public String tabFrageTitle() {
        return "Bestätigung";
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

    @Override
    public void feldeGeaendert(final int feld) {

        switch (feld) {
            case 1:
                InterfaceOpenReiter reiter = this.reiter;
                break;
            default:
                break;
        }
    }

    /**
     * True only once the constructor has finished.
     */
    @Override
    public boolean isFormInitialisiert() {
        return formInitialisiert;
    }

    /**
     * Delegates to the InterfaceOpenReiter passed to the constructor.
     */
    @Override
    public void tabClose(int aTabId) {
        reiter.tabClose(aTabId);
    }

    /**
     * Row from the last setObjToGui call; null for a new article.
     */
    @Override
    public DataboxZeile getObj() {
        return obj;
    }

    /**
     * Enter is hooked on the unit and tax combos and on the description, price and quantity
     * fields; the number field and the category combo get no Enter listener.
     */
    @Override
    public void setEnterKeyListener(IListener listener) {
        TmListeners.initEnterListener(listener, einheitCombo);
        TmListeners.initEnterListener(listener, umsatzsteuerCombo);
        TmListeners.initEnterListener(listener, bezeichnungField);
        TmListeners.initEnterListener(listener, preisField);
        TmListeners.initEnterListener(listener, anzahlField);

    }

    private ButtonGroup buttonGroup;
    private JButton auswaehlenButton;
    private JComboBox einheitCombo;
    /**
     * Package-private so KategorieUpdateListener can set its selection from the dialog.
     */
    JComboBox kategorieCombo;
    private JComboBox umsatzsteuerCombo;
    private JLabel bezeichnungLabel;
    private JLabel createdTimeLabel;
    private JLabel updatedtLabel;
    private JLabel updatedDateLabel;
    private JLabel updatedTimeLabel;
    private JLabel waehrungLabel;
    private JLabel nummerLabel;
    private JLabel preisLabel;
    private JLabel anzahlLabel;
    private JLabel kategorieLabel;
    private JLabel umsatzsteuerLabel;
    private JLabel prozentLabel;
    private JLabel createdtLabel;
    private JLabel createdDateLabel;
    private JPanel formPanel;
    private JTextField bezeichnungField;
    private JTextField preisField;
    private JTextField nummerField;
    private JTextField anzahlField;

    /**
     * Creates all components with placeholder texts and items that the constructor and setObjToGui
     * overwrite, then lays them out.
     */
    private void initComponents() {

        buttonGroup = new ButtonGroup();
        formPanel = new JPanel();
        createdtLabel = new JLabel();
        updatedtLabel = new JLabel();
        updatedDateLabel = new JLabel();
        createdDateLabel = new JLabel();
        createdTimeLabel = new JLabel();
        updatedTimeLabel = new JLabel();
        nummerLabel = new JLabel();
        bezeichnungLabel = new JLabel();
        bezeichnungField = new JTextField();
        umsatzsteuerLabel = new JLabel();
        umsatzsteuerCombo = new JComboBox<>();
        prozentLabel = new JLabel();
        preisLabel = new JLabel();
        waehrungLabel = new JLabel();
        preisField = new JTextField();
        nummerField = new JTextField();
        kategorieLabel = new JLabel();
        kategorieCombo = new JComboBox<>();
        auswaehlenButton = new JButton();
        anzahlLabel = new JLabel();
        anzahlField = new JTextField();
        einheitCombo = new JComboBox<>();

        // These texts only show until the constructor replaces them; the "%" label is never
        // changed.
        createdtLabel.setText("createdt:");

        updatedtLabel.setText("updatedt:");

        updatedDateLabel.setText("jLabel12");

        createdDateLabel.setText("jLabel9");

        createdTimeLabel.setText("jLabel10");

        updatedTimeLabel.setText("jLabel13");

        nummerLabel.setText("Nummer:");

        bezeichnungLabel.setText("Bezeichnung:");

        bezeichnungField.setText("jTextField1");

        umsatzsteuerLabel.setText("Umsatzsteuersatz:");

        // The unit and tax combos are editable, so values outside their lists can be typed. The
        // category combo is not, and changes only through its list or the select dialog.
        umsatzsteuerCombo.setEditable(true);
        umsatzsteuerCombo.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        prozentLabel.setText("%");

        preisLabel.setText("Preis:");

        waehrungLabel.setText("EUR");

        nummerField.setText("jTextField3");

        preisField.setText("jTextField2");

        kategorieLabel.setText("Kategorie:");

        kategorieCombo.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        auswaehlenButton.setText("auswählen...");
        // The listener receives this panel so the dialog it opens can write the chosen category
        // back into kategorieCombo.
        auswaehlenButton.addActionListener(new KategorieOpenListener(this));

        anzahlLabel.setText("Anzahl:");

        anzahlField.setText("jTextField4");

        einheitCombo.setEditable(true);
        einheitCombo.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        // Two columns: labels right-aligned in the first, inputs in the second. Number and price
        // are 90 pixels wide, tax 81, quantity 57 and unit 160; the category combo stretches next
        // to its button.
        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
                formPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(formPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(formPanelLayout.createParallelGroup(Alignment.TRAILING)
                                        .addComponent(anzahlLabel)
                                        .addComponent(kategorieLabel)
                                        .addComponent(preisLabel)
                                        .addComponent(umsatzsteuerLabel)
                                        .addComponent(bezeichnungLabel)
                                        .addComponent(nummerLabel)
                                        .addComponent(updatedtLabel)
                                        .addComponent(createdtLabel))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(bezeichnungField)
                                        .addGroup(formPanelLayout.createSequentialGroup()
                                                .addComponent(kategorieCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(auswaehlenButton))
                                        .addGroup(formPanelLayout.createSequentialGroup()
                                                .addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING)
                                                        .addGroup(formPanelLayout.createSequentialGroup()
                                                                .addComponent(createdDateLabel)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(createdTimeLabel))
                                                        .addGroup(formPanelLayout.createSequentialGroup()
                                                                .addComponent(updatedDateLabel)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(updatedTimeLabel))
                                                        .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(formPanelLayout.createSequentialGroup()
                                                                .addComponent(umsatzsteuerCombo, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(prozentLabel))
                                                        .addGroup(formPanelLayout.createSequentialGroup()
                                                                .addComponent(preisField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(waehrungLabel))
                                                        .addGroup(formPanelLayout.createSequentialGroup()
                                                                .addComponent(anzahlField, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(einheitCombo, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)))
                                                .addGap(0, 67, Short.MAX_VALUE))).addContainerGap())
        );
        // Rows from top to bottom: created, updated, number, description, tax rate, price,
        // category, quantity with unit. Each row is baseline-aligned.
        formPanelLayout.setVerticalGroup(
                formPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(formPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(createdDateLabel)
                                        .addComponent(createdTimeLabel)
                                        .addComponent(createdtLabel))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(formPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE)
                                                .addComponent(updatedTimeLabel)
                                                .addComponent(updatedDateLabel))
                                        .addComponent(updatedtLabel))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(nummerLabel)
                                        .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(bezeichnungLabel)
                                        .addComponent(bezeichnungField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(umsatzsteuerLabel)
                                        .addComponent(umsatzsteuerCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(prozentLabel))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(preisLabel)
                                        .addComponent(preisField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(waehrungLabel))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(formPanelLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(kategorieLabel)
                                        .addComponent(kategorieCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(auswaehlenButton))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(anzahlField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(einheitCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(anzahlLabel))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The outer layout stretches formPanel horizontally but keeps its preferred height.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
    }

}

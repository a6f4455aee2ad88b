/*
 * Builds and runs one Swing form for creating or editing a customer record held as a DataboxZeile,
 * a row whose numbered columns map onto the form's fields. The constructor lays out the widgets,
 * sets their texts from the controller, fills the combo boxes from databox tables and applies
 * remembered city, province and country values. The form's host then calls setObjToGui to load a
 * row, or to pick a fresh customer number when the row is null. It calls sindEingabenKorrekt to
 * check the number and setGuiToObj to copy fields back into a row. Change listeners, two settings
 * dialogs and the city focus handler reach the panel through package-level fields and static
 * helpers.
 */
package norlatix.customer;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.standard.PE_TAB_Dict_FarbStatus_Detail;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * The panel implements InterfacePanel_Edit, so most public methods below answer that interface:
 * loading, saving, validation, titles and tab behaviour. Field state is shared across calls:
 * setObjToGui fixes rowId, numberCounter and the timestamps that setGuiToObj later writes back.
 */
public final class CustomerEditPanel extends JPanel implements InterfacePanel_Edit {

    /**
     * Package-private rather than private because the static dialog helpers at the end of the
     * class read panel.controller from a panel passed in.
     */
    Controller controller;
    /**
     * Keys for database settings holding the last saved city, province and country. setGuiToObj
     * writes them and the constructor reads them, so each new form starts with the address values
     * of the last saved customer.
     */
    private final static String KEY_STADT = "16.kunde.stadt";
    private final static String KEY_PROV = "16.kunde.provinz";
    private final static String KEY_LAND = "16.kunde.land";
    /**
     * Both setting keys end in the customer table id, so prefix and counter belong to that table.
     * For example, a prefix setting of "K" and a counter of 41 lead setObjToGui to offer "K42".
     */
    public static String prefixSettingKey = "num.praefix." + PanelGaeste.customerTableId;
    public static String numberSettingKey = "num.nummer." + PanelGaeste.customerTableId;

    /**
     * The row shown by the form, null for a new customer. setObjToGui replaces it and getObj
     * returns it.
     */
    private DataboxZeile dataRow;
    /**
     * Start as the constructor's current time. setObjToGui replaces each one only when the loaded
     * row has a non-empty value in column 0 or column 2.
     */
    private String createdTimestamp;
    private String updatedTimestamp;
    /**
     * Zero unless setObjToGui created a number for a new row. setGuiToObj stores it back into the
     * counter setting only when it is non-zero, so editing an existing customer never moves the
     * counter.
     */
    private int numberCounter;
    /**
     * Set to true only as the last step of the constructor, so isFormInitialisiert reports false
     * while fields are still being filled.
     */
    private boolean formInitialized = false;
    /**
     * Host of the tab that holds this panel. It may be null: feldeGeaendert checks for that, and
     * tabClose passes closing on to it.
     */
    private InterfaceOpenReiter tabReiter;
    /**
     * Id of the row being edited, or the id of a new object from controller.newDto() for a new
     * customer. isNumberTaken skips the row with this id, so a customer's own number never counts
     * as a duplicate.
     */
    private int rowId = 0;
    /**
     * Column 3 value of the chosen status row. It is written to column 22 on save and is set by
     * the constructor default and by feldeGeaendert.
     */
    String statusColor = "";

    /**
     * dataRow is only stored here; the fields are filled later by setObjToGui. The controller must
     * be set before anything calls controller methods, but initComponents runs first because every
     * label and field used below is created there.
     */
    public CustomerEditPanel(Controller controller, InterfaceOpenReiter tabReiter,
            DataboxZeile dataRow) {

        // Must come first: it creates every component, and all the setText and fill calls below
        // would fail on unset fields without it.
        initComponents();

        this.controller = controller;
        this.tabReiter = tabReiter;
        this.dataRow = dataRow;

        //
        //Build GUI
        //
        ((TitledBorder) masterDataPanel.getBorder()).setTitle(controller.s("stammdaten"));
        // Each label's text comes from controller.s with a key, plus a trailing colon. The texts
        // set inside initComponents are overwritten here, so wording changes belong in this block.
        createdLabel.setText(controller.s("createdt") + ":");
        updatedLabel.setText(controller.s("geaendert") + ":");
        customerNumberLabel.setText(controller.s("kundennummer") + ":");

        salutationLabel.setText(controller.s("anrede") + ":");
        name1Label.setText(controller.s("name1") + ":");
        name2Label.setText(controller.s("name2") + ":");
        name3Label.setText(controller.s("name3") + ":");
        birthDateLabel.setText(controller.s("geburtsdatum") + ":");
        birthPlaceLabel.setText(controller.s("geburtsort") + ":");

        extraField1Label.setText(controller.s("zusatzfeld_1") + ":");
        extraField2Label.setText(controller.s("zusatzfeld_2") + ":");
        extraField3Label.setText(controller.s("zusatzfeld_3") + ":");
        orderCountLabel.setText(controller.s("anzahl_der_bestellungen") + ":");
        orderSumLabel.setText(controller.s("summe") + ":");
        // The currency label gets no colon, because it sits to the right of the order sum field
        // rather than before a field.
        currencyLabel.setText(controller.getWaehrungszeichen());

        ((TitledBorder) contactPanel.getBorder()).setTitle(controller.s("kontaktdaten"));
        customerGroupLabel.setText(controller.s("kundengruppe") + ":");
        statusLabel.setText(controller.s("status") + ":");
        phone1Label.setText(controller.s("telefon_1") + ":");
        phone2Label.setText(controller.s("telefon_2") + ":");
        emailLabel.setText(controller.s("e-mail") + ":");
        customerGroupButton.setText(controller.s("auswaehlen..."));
        statusButton.setText(controller.s("auswaehlen..."));

        ((TitledBorder) notePanel.getBorder()).setTitle(controller.s("interne_notiz"));
        ((TitledBorder) addressPanel.getBorder()).setTitle(controller.s("adresse"));
        recipientLabel.setText(controller.s("empfaenger1") + ":");
        careOfLabel.setText(controller.s("empfaenger2") + ":");
        streetLabel.setText(controller.s("strasse") + ":");
        houseNumberLabel.setText(controller.s("hausnummer") + ":");
        apartmentLabel.setText(controller.s("wohnung") + ":");
        floorLabel.setText(controller.s("etage") + ":");
        zipLabel.setText(controller.s("plz") + ":");
        cityLabel.setText(controller.s("ort") + ":");
        elevatorCheckBox.setText(controller.s("mit_aufzug"));
        provinceLabel.setText(controller.s("provinz") + ":");
        countryLabel.setText(controller.s("land") + ":");
        directionsLabel.setText(controller.s("wegbeschreibung") + ":");

        // Both timestamps get the same instant, so a new customer shows equal created and changed
        // dates until setObjToGui loads a row that carries its own values.
        var time = TmTimestamp.getCurTimeStamp();
        createdTimestamp = time;
        updatedTimestamp = time;

        // Called on both multi-line areas. The same two calls appear again further down.
        TmTextArea.turnOffTabs(noteArea);
        TmTextArea.turnOffTabs(directionsArea);

        customerNumberField.setText("");
        // Runs before the fill from table 10015 with the same table and column arguments. The fill
        // reads from that table, so this order must be kept.
        Databox_Combobox.initTabelleCombo(controller, 10015, 0, "1.02", Arrays.asList("frau", "herr"));
        // The last three numbers are table 10015, sub-table 0 and column 2. setGuiToObj passes the
        // same triple to saveComboToDataboxLookup, so any change here must be made there as well.
        Databox_Combobox.fillComboAusDatabox(controller, salutationCombo, 10015, 0, 2);
        name1Field.setText("");
        name2Field.setText("");
        name3Field.setText("");
        birthDateField.setText("");
        birthPlaceField.setText("");
        noteArea.setText("");
        TmTextArea.turnOffTabs(noteArea);
        // Customer groups come from table 2621, sub-table 0. The customer group dialog edits that
        // same table id.
        Databox_Combobox.fillComboAusDatabox(controller, customerGroupCombo, 2621, 0, 2);
        extraField1Field.setText("");
        extraField2Field.setText("");
        extraField3Field.setText("");
        phone1Field.setText("");
        phone2Field.setText("");
        emailField.setText("");
        orderCountField.setText("");
        orderSumField.setText("");
        // The status combo is filled from table 2622, sub-table 1. feldeGeaendert looks up the
        // colour in sub-table 0 of the same table.
        Databox_Combobox.fillComboAusDatabox(controller, statusCombo, 2622, 1, 2);

        // Den ersten aktiven Status als Default nehmen
        var statusTab = controller.getData().getTabelle(2622, 1);
        // Takes the first row in table order whose column 4 is "J", selects its column 2 value in
        // the combo and keeps its column 3 as the colour. If no row has "J", the combo keeps what
        // the fill left there and statusColor stays "".
        for (DataboxZeile zeile : statusTab.getZeilen()) {
            if (zeile.get(4).equals("J")) {
                TmUtils.setComboItem(zeile.get(2), statusCombo);
                statusColor = zeile.get(3);
                break;
            }
        }
        recipientField.setText("");
        careOfField.setText("");
        streetField.setText("");
        houseNumberField.setText("");
        apartmentField.setText("");
        floorField.setText("");
        elevatorCheckBox.setSelected(false);
        directionsArea.setText("");
        TmTextArea.turnOffTabs(directionsArea);
        zipField.setText("");
        cityField.setText("");
        Databox_Combobox.fillComboAusDatabox(controller, countryCombo, 2623, 0, 2);
        provinceField.setText("");

        // Orts-, Provinz- und Landesvorgaben aus den DBEinstellungen übernehmen
        String city = controller.getDBEinstellung(KEY_STADT);
        String prov = controller.getDBEinstellung(KEY_PROV);
        String land = controller.getDBEinstellung(KEY_LAND);
        // Each remembered value replaces the field's default only when the setting is non-null.
        // The country goes through setComboItem because countryCombo is an editable combo, not a
        // text field.
        if (city != null) {
            cityField.setText(city);
        }
        if (prov != null) {
            provinceField.setText(prov);
        }
        if (land != null) {
            TmUtils.setComboItem(land, countryCombo);
        }
        // The numbers 2622 and 5 are the same values that feldeGeaendert branches on: 2622 reloads
        // statusColor and 5 copies name 1 into the recipient field.
        TmListeners.initListener(this, statusCombo, 2622);
        TmListeners.initListener(this, name1Field, 5);

        // Placed after every field is filled, so anything that checks isFormInitialisiert sees
        // false during the set-up above.
        formInitialized = true;
    }

    // <editor-fold defaultstate="collapsed" desc="generated code">
    private void initComponents() {

        // Only creates the components. The constructor sets their final texts, models and values
        // afterwards, so the strings assigned in this method are replaced before the form is
        // shown.
        masterDataPanel = new JPanel();
        basePanel = new JPanel();
        createdLabel = new JLabel();
        customerNumberLabel = new JLabel();
        updatedLabel = new JLabel();
        updatedDateLabel = new JLabel();
        createdDateLabel = new JLabel();
        createdTimeLabel = new JLabel();
        updatedTimeLabel = new JLabel();
        customerNumberField = new JTextField();
        salutationLabel = new JLabel();
        name1Label = new JLabel();
        name2Label = new JLabel();
        name3Label = new JLabel();
        salutationCombo = new JComboBox<>();
        name1Field = new JTextField();
        name2Field = new JTextField();
        name3Field = new JTextField();
        extraPanel = new JPanel();
        birthDateLabel = new JLabel();
        birthPlaceLabel = new JLabel();
        extraField1Label = new JLabel();
        extraField2Label = new JLabel();
        extraField3Label = new JLabel();
        orderCountLabel = new JLabel();
        orderSumLabel = new JLabel();
        birthDateField = new JTextField();
        birthPlaceField = new JTextField();
        extraField1Field = new JTextField();
        extraField2Field = new JTextField();
        extraField3Field = new JTextField();
        orderCountField = new JTextField();
        orderSumField = new JTextField();
        currencyLabel = new JLabel();
        mainPanel = new JPanel();
        contactPanel = new JPanel();
        customerGroupLabel = new JLabel();
        statusLabel = new JLabel();
        phone1Label = new JLabel();
        phone2Label = new JLabel();
        emailLabel = new JLabel();
        customerGroupCombo = new JComboBox<>();
        statusCombo = new JComboBox<>();
        phone1Field = new JTextField();
        phone2Field = new JTextField();
        emailField = new JTextField();
        customerGroupButton = new JButton();
        statusButton = new JButton();
        notePanel = new JPanel();
        noteScroll = new JScrollPane();
        noteArea = new JTextArea();
        addressPanel = new JPanel();
        addressFieldsPanel = new JPanel();
        recipientLabel = new JLabel();
        careOfLabel = new JLabel();
        streetLabel = new JLabel();
        houseNumberLabel = new JLabel();
        recipientField = new JTextField();
        careOfField = new JTextField();
        streetField = new JTextField();
        houseNumberField = new JTextField();
        apartmentField = new JTextField();
        apartmentLabel = new JLabel();
        floorLabel = new JLabel();
        floorField = new JTextField();
        elevatorCheckBox = new JCheckBox();
        zipLabel = new JLabel();
        zipField = new JTextField();
        cityLabel = new JLabel();
        cityField = new JTextField();
        directionsPanel = new JPanel();
        provinceLabel = new JLabel();
        countryLabel = new JLabel();
        directionsLabel = new JLabel();
        provinceField = new JTextField();
        countryCombo = new JComboBox<>();
        directionsScroll = new JScrollPane();
        directionsArea = new JTextArea();

        // The titles given here are replaced in the constructor by casting each panel's border to
        // TitledBorder. That cast depends on these createTitledBorder calls.
        masterDataPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));
        // One row and two columns: basePanel on the left and extraPanel on the right get equal
        // width.
        masterDataPanel.setLayout(new GridLayout(1, 2));

        createdLabel.setText("createdt:");

        customerNumberLabel.setText("Kundennummer:");

        updatedLabel.setText("updatedt:");

        updatedDateLabel.setText("jLabel10");

        createdDateLabel.setText("jLabel3");

        createdTimeLabel.setText("jLabel4");

        updatedTimeLabel.setText("jLabel11");

        customerNumberField.setText("jTextField1");

        salutationLabel.setText("Anrede:");

        name1Label.setText("Name1:");

        name2Label.setText("Name2:");

        name3Label.setText("Name3:");

        // Editable, so a salutation that is not in the list can be typed. setGuiToObj reads the
        // value and hands the combo to saveComboToDataboxLookup.
        salutationCombo.setEditable(true);
        salutationCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        name1Field.setText("jTextField2");

        name2Field.setText("jTextField3");

        name3Field.setText("jTextField4");

        // Labels form a right-aligned column and inputs a left-aligned column. The created,
        // changed and number rows use a sequential group with a zero-to-max gap, so they keep
        // their preferred width while the name fields stretch.
        GroupLayout basePanelLayout = new GroupLayout(basePanel);
        basePanel.setLayout(basePanelLayout);
        basePanelLayout.setHorizontalGroup(
            basePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(basePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(name3Label)
                    .addComponent(name2Label)
                    .addComponent(name1Label)
                    .addComponent(salutationLabel)
                    .addComponent(customerNumberLabel)
                    .addComponent(updatedLabel)
                    .addComponent(createdLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(basePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(salutationCombo, 0, 250, Short.MAX_VALUE)
                    .addComponent(name1Field)
                    .addComponent(name2Field)
                    .addComponent(name3Field)
                    .addGroup(basePanelLayout.createSequentialGroup()
                        .addGroup(basePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basePanelLayout.createSequentialGroup()
                                .addComponent(createdDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(createdTimeLabel))
                            .addGroup(basePanelLayout.createSequentialGroup()
                                .addComponent(updatedDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(updatedTimeLabel))
                            .addComponent(customerNumberField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Each row is a baseline-aligned parallel group, so label text and field text line up. The
        // trailing container gap absorbs extra height instead of stretching the fields.
        basePanelLayout.setVerticalGroup(
            basePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(basePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(createdLabel)
                    .addComponent(createdDateLabel)
                    .addComponent(createdTimeLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(updatedLabel)
                    .addComponent(updatedDateLabel)
                    .addComponent(updatedTimeLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(customerNumberLabel)
                    .addComponent(customerNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(salutationLabel)
                    .addComponent(salutationCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(name1Label)
                    .addComponent(name1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(name2Label)
                    .addComponent(name2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(name3Label)
                    .addComponent(name3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The first of the two grid cells. extraPanel is added second and takes the right half.
        masterDataPanel.add(basePanel);

        birthDateLabel.setText("Gebursdatum:");

        birthPlaceLabel.setText("Geburtsort:");

        extraField1Label.setText("Zusatzfeld 1:");

        extraField2Label.setText("Zusatzfeld 2:");

        extraField3Label.setText("Zusatzfeld 3:");

        orderCountLabel.setText("Anzahl der Bestellungen:");

        orderSumLabel.setText("Summe der Bestellungen:");

        birthDateField.setText("jTextField5");

        birthPlaceField.setText("jTextField6");

        extraField1Field.setText("jTextField7");

        extraField2Field.setText("jTextField8");

        extraField3Field.setText("jTextField9");

        // Both order fields are read-only. setObjToGui fills them from columns 19 and 20, and
        // setGuiToObj writes their text back unchanged.
        orderCountField.setEditable(false);
        orderCountField.setText("jTextField10");

        orderSumField.setEditable(false);
        orderSumField.setText("jTextField11");

        currencyLabel.setText("EUR");

        // The order count and sum fields share a parallel group that cannot resize, so both take
        // the same width, and the currency label follows the sum field in the same row.
        GroupLayout extraPanelLayout = new GroupLayout(extraPanel);
        extraPanel.setLayout(extraPanelLayout);
        extraPanelLayout.setHorizontalGroup(
            extraPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(extraPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(orderSumLabel)
                    .addComponent(orderCountLabel)
                    .addComponent(extraField3Label)
                    .addComponent(extraField2Label)
                    .addComponent(extraField1Label)
                    .addComponent(birthPlaceLabel)
                    .addComponent(birthDateLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(birthPlaceField)
                    .addComponent(extraField1Field)
                    .addComponent(extraField2Field)
                    .addComponent(extraField3Field)
                    .addGroup(extraPanelLayout.createSequentialGroup()
                        .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
                            .addGroup(extraPanelLayout.createSequentialGroup()
                                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                    .addComponent(orderSumField, GroupLayout.Alignment.LEADING)
                                    .addComponent(orderCountField, GroupLayout.Alignment.LEADING))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(currencyLabel)))
                        .addGap(0, 79, Short.MAX_VALUE)))
                .addContainerGap())
        );
        extraPanelLayout.setVerticalGroup(
            extraPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(extraPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(birthDateLabel)
                    .addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(birthPlaceLabel)
                    .addComponent(birthPlaceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(extraField1Label)
                    .addComponent(extraField1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(extraField2Label)
                    .addComponent(extraField2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(extraField3Label)
                    .addComponent(extraField3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(orderCountLabel)
                    .addComponent(orderCountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(extraPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(orderSumLabel)
                    .addComponent(orderSumField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currencyLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        masterDataPanel.add(extraPanel);

        // Two equal cells: contact data on the left, the internal note on the right.
        mainPanel.setLayout(new GridLayout(1, 2));

        contactPanel.setBorder(BorderFactory.createTitledBorder("Kontaktdaten"));

        customerGroupLabel.setText("Kundengruppe:");

        statusLabel.setText("Status:");

        phone1Label.setText("Telefon 1:");

        phone2Label.setText("Telefon 2:");

        emailLabel.setText("E-Mail:");

        customerGroupCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        statusCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        phone1Field.setText("jTextField12");

        phone2Field.setText("jTextField13");

        emailField.setText("jTextField14");

        customerGroupButton.setText("auswählen...");

        // The listener gets this panel; customerGroupButtonActionPerformed below also takes the
        // panel as an explicit argument because it is static.
        customerGroupButton.addActionListener(new KundengruppeButtonListener(this));

        statusButton.setText("auswählen...");

        statusButton.addActionListener(new StatusButtonListener(this));

        // Combos and their buttons sit in one sequential group. The combos stretch, with status at
        // least 140 pixels wide, and the buttons stay at preferred size on the trailing edge.
        GroupLayout contactPanelLayout = new GroupLayout(contactPanel);
        contactPanel.setLayout(contactPanelLayout);
        contactPanelLayout.setHorizontalGroup(
            contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contactPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(customerGroupLabel)
                    .addComponent(statusLabel, GroupLayout.Alignment.TRAILING)
                    .addComponent(phone1Label, GroupLayout.Alignment.TRAILING)
                    .addComponent(phone2Label, GroupLayout.Alignment.TRAILING)
                    .addComponent(emailLabel, GroupLayout.Alignment.TRAILING))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, contactPanelLayout.createSequentialGroup()
                        .addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(statusCombo, 0, 140, Short.MAX_VALUE)
                            .addComponent(customerGroupCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(customerGroupButton, GroupLayout.Alignment.TRAILING)
                            .addComponent(statusButton, GroupLayout.Alignment.TRAILING)))
                    .addComponent(phone1Field)
                    .addComponent(phone2Field)
                    .addComponent(emailField))
                .addContainerGap())
        );
        contactPanelLayout.setVerticalGroup(
            contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contactPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(customerGroupLabel)
                    .addComponent(customerGroupCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(customerGroupButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(statusLabel)
                    .addComponent(statusCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(phone1Label)
                    .addComponent(phone1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(phone2Label)
                    .addComponent(phone2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contactPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(emailLabel)
                    .addComponent(emailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        mainPanel.add(contactPanel);

        notePanel.setBorder(BorderFactory.createTitledBorder("Interne Notiz"));

        // Uses the text field font and word wrapping, so the note looks like the single-line
        // fields and breaks only between words.
        noteArea.setColumns(20);
        noteArea.setFont(UIManager.getFont("TextField.font"));
        noteArea.setLineWrap(true);
        noteArea.setRows(5);
        noteArea.setWrapStyleWord(true);
        noteScroll.setViewportView(noteArea);

        GroupLayout notePanelLayout = new GroupLayout(notePanel);
        notePanel.setLayout(notePanelLayout);
        notePanelLayout.setHorizontalGroup(
            notePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(notePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(noteScroll, GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE)
                .addContainerGap())
        );
        notePanelLayout.setVerticalGroup(
            notePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(notePanelLayout.createSequentialGroup()
                .addComponent(noteScroll, GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
                .addContainerGap())
        );

        mainPanel.add(notePanel);

        // Two equal cells: the street address fields on the left and province, country and
        // directions on the right.
        addressPanel.setBorder(BorderFactory.createTitledBorder("Adresse"));
        addressPanel.setLayout(new GridLayout(1, 2));

        recipientLabel.setText("Empfänger:");

        careOfLabel.setText("c/o:");

        streetLabel.setText("Straße:");

        houseNumberLabel.setText("Hausnummer:");

        recipientField.setText("jTextField15");

        careOfField.setText("jTextField16");

        streetField.setText("jTextField17");

        houseNumberField.setText("jTextField18");

        apartmentField.setText("jTextField19");

        apartmentLabel.setText("Wohnung:");

        floorLabel.setText("Etage:");

        floorField.setText("jTextField20");

        elevatorCheckBox.setText("Mit Aufzug");

        zipLabel.setText("PLZ:");

        zipField.setText("jTextField21");

        cityLabel.setText("Ort:");

        cityField.setText("jTextField22");

        // Its handler is cityFieldFocused at the end of the class, which selects the whole text
        // when the field gains focus.
        cityField.addFocusListener(new CityFocusListener(this));

        GroupLayout addressFieldsPanelLayout = new GroupLayout(addressFieldsPanel);
        addressFieldsPanel.setLayout(addressFieldsPanelLayout);
        addressFieldsPanelLayout.setHorizontalGroup(
            addressFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(addressFieldsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(addressFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(zipLabel)
                    .addComponent(houseNumberLabel)
                    .addComponent(streetLabel)
                    .addComponent(careOfLabel)
                    .addComponent(recipientLabel)
                    .addComponent(floorLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(addressFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(streetField)
                    .addGroup(addressFieldsPanelLayout.createSequentialGroup()
                        .addComponent(houseNumberField, GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(apartmentLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(apartmentField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                    .addGroup(addressFieldsPanelLayout.createSequentialGroup()
                        .addGroup(addressFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(zipField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                            .addComponent(floorField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(addressFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(addressFieldsPanelLayout.createSequentialGroup()
                                .addComponent(elevatorCheckBox)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(addressFieldsPanelLayout.createSequentialGroup()
                                .addComponent(cityLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cityField))))
                    .addComponent(recipientField)
                    .addComponent(careOfField))
                .addContainerGap())
        );
        addressFieldsPanelLayout.setVerticalGroup(
            addressFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(addressFieldsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(addressFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(recipientLabel)
                    .addComponent(recipientField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(careOfLabel)
                    .addComponent(careOfField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(streetLabel)
                    .addComponent(streetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(houseNumberLabel)
                    .addComponent(houseNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(apartmentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(apartmentLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(floorLabel)
                    .addComponent(floorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(elevatorCheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addressFieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(zipLabel)
                    .addComponent(zipField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityLabel)
                    .addComponent(cityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        addressPanel.add(addressFieldsPanel);

        provinceLabel.setText("Provinz:");

        countryLabel.setText("Land:");

        directionsLabel.setText("Wegbeschreibung:");

        provinceField.setText("jTextField23");

        // Editable like the salutation combo, so a country that is not in table 2623 can still be
        // typed and saved through getComboValue.
        countryCombo.setEditable(true);
        countryCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        directionsArea.setColumns(20);
        directionsArea.setFont(UIManager.getFont("TextField.font"));
        directionsArea.setLineWrap(true);
        // Two rows is the area's preferred height; the vertical layout below lets the scroll pane
        // grow from 110 pixels upward.
        directionsArea.setRows(2);
        directionsArea.setWrapStyleWord(true);
        directionsScroll.setViewportView(directionsArea);

        GroupLayout directionsPanelLayout = new GroupLayout(directionsPanel);
        directionsPanel.setLayout(directionsPanelLayout);
        directionsPanelLayout.setHorizontalGroup(
            directionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(directionsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(directionsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(directionsLabel)
                    .addComponent(countryLabel)
                    .addComponent(provinceLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(directionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(provinceField)
                    .addComponent(countryCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(directionsScroll, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE))
                .addContainerGap())
        );
        directionsPanelLayout.setVerticalGroup(
            directionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(directionsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(directionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(provinceLabel)
                    .addComponent(provinceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(directionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(countryLabel)
                    .addComponent(countryCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(directionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(directionsPanelLayout.createSequentialGroup()
                        .addComponent(directionsLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(directionsScroll, GroupLayout.DEFAULT_SIZE, 110, Short.MAX_VALUE))
                .addContainerGap())
        );

        addressPanel.add(directionsPanel);

        // The panel itself uses this layout: the three section panels are stacked at preferred
        // height with full width, and leftover height goes to the trailing gap.
        GroupLayout mainPanelLayout = new GroupLayout(this);
        setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mainPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(masterDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(addressPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(masterDataPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(addressPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
    // </editor-fold>                        

    // <editor-fold defaultstate="collapsed" desc="Deklarationen">
    private JPanel addressFieldsPanel;
    /**
     * Each field is assigned exactly once in initComponents. Only cityField, customerGroupCombo
     * and statusCombo are package-private; the rest are private.
     */
    private JPanel basePanel;
    private JPanel extraPanel;
    private JPanel directionsPanel;
    private JPanel masterDataPanel;
    private JPanel mainPanel;
    private JPanel addressPanel;
    private JPanel contactPanel;
    private JPanel notePanel;
    private JScrollPane noteScroll;
    private JTextArea noteArea;
    private JScrollPane directionsScroll;
    private JTextArea directionsArea;
    private JButton customerGroupButton;
    private JButton statusButton;
    private JLabel customerGroupLabel;
    private JLabel statusLabel;
    private JLabel apartmentLabel;
    private JLabel floorLabel;
    private JLabel birthDateLabel;
    private JLabel birthPlaceLabel;
    private JLabel extraField1Label;
    private JLabel extraField2Label;
    private JLabel extraField3Label;
    private JLabel orderCountLabel;
    private JLabel orderSumLabel;
    private JLabel name1Label;
    private JLabel name2Label;
    private JLabel name3Label;
    private JLabel phone1Label;
    private JLabel phone2Label;
    private JLabel emailLabel;
    private JLabel salutationLabel;
    private JLabel customerNumberLabel;
    private JLabel houseNumberLabel;
    private JLabel zipLabel;
    private JLabel cityLabel;
    private JLabel recipientLabel;
    private JLabel careOfLabel;
    private JLabel streetLabel;
    private JLabel provinceLabel;
    private JLabel countryLabel;
    private JLabel directionsLabel;
    private JLabel currencyLabel;
    private JLabel createdLabel;
    private JLabel updatedLabel;
    private JTextField apartmentField;
    private JTextField floorField;
    private JTextField birthDateField;
    private JTextField birthPlaceField;
    private JTextField extraField1Field;
    private JTextField extraField2Field;
    private JTextField extraField3Field;
    private JTextField orderCountField;
    private JTextField orderSumField;
    private JTextField customerNumberField;
    private JTextField name1Field;
    private JTextField name2Field;
    private JTextField name3Field;
    private JTextField phone1Field;
    private JTextField phone2Field;
    private JTextField emailField;
    private JTextField houseNumberField;
    private JTextField zipField;
    /**
     * Package-private so the static cityFieldFocused helper can reach it through a panel
     * reference.
     */
    JTextField cityField;
    private JTextField recipientField;
    private JTextField careOfField;
    private JTextField streetField;
    private JTextField provinceField;
    private JCheckBox elevatorCheckBox;
    /**
     * Raw JComboBox types, while initComponents creates them with the diamond operator. Values are
     * read through TmUtils.getComboValue, not as typed items.
     */
    private JComboBox salutationCombo;
    JComboBox customerGroupCombo;
    JComboBox statusCombo;
    private JComboBox countryCombo;
    private JLabel createdDateLabel;
    private JLabel createdTimeLabel;
    private JLabel updatedDateLabel;
    private JLabel updatedTimeLabel;
    // </editor-fold>

    @Override
    public void setObjToGui(DataboxZeile dataRow) {

        // Kept so getObj returns the row handed in last, including null for a new customer.
        this.dataRow = dataRow;

        // A null row means a new customer: it gets a new object id and a generated number, and the
        // method returns after the date labels, leaving the constructor's field values in place.
        if (dataRow == null) {
            // Neu
            rowId = controller.newDto().getId();

            // Nummer generieren
            var prefix = controller.getEinstellung(prefixSettingKey);
            if (prefix == null) {
                prefix = "";
            }
            // The stored counter plus one is the first candidate. A missing prefix becomes "", so
            // the number is then just the counter.
            numberCounter = controller.getEinstellungInt(numberSettingKey) + 1;

            var number = prefix + numberCounter;
            // Steps the counter until no other row in the customer table holds the number. With
            // prefix "K" and counter 42, if "K42" and "K43" exist the field shows "K44" and
            // numberCounter ends at 44, which setGuiToObj later stores.
            while (isNumberTaken(number)) {
                numberCounter += 1;
                number = prefix + numberCounter;
            }

            customerNumberField.setText(number);

        } else {
            // Update
            rowId = dataRow.getId();

            // Empty columns keep the constructor's current time, so a row without a created or
            // changed value shows the time the form was opened.
            if (!dataRow.get(0).isEmpty()) {
                createdTimestamp = dataRow.get(0);
            }
            if (!dataRow.get(2).isEmpty()) {
                updatedTimestamp = dataRow.get(2);
            }
            
        }

        // Statuszeile 
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTimestamp));
        // The date labels are filled in both branches, from the stored or default timestamps,
        // before the early return for new rows.
        createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTimestamp));
        updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTimestamp));
        updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTimestamp));

        // Focus goes to name 1 for both new and existing customers.
        name1Field.requestFocus();

        if (dataRow == null) {
            return;
        }

        // Hauptdaten
        customerNumberField.setText(dataRow.get(4));
        // Columns 4 to 34 map onto the fields in the same order that setGuiToObj writes them.
        // Columns 1 and 3 are not touched here, and column 22 (status colour) is written on save
        // but not read back.
        TmUtils.setComboItem(dataRow.get(5), salutationCombo);
        name1Field.setText(dataRow.get(6));
        name2Field.setText(dataRow.get(7));
        name3Field.setText(dataRow.get(8));

        birthDateField.setText(dataRow.get(9));
        birthPlaceField.setText(dataRow.get(10));

        noteArea.setText(dataRow.get(11));
        // Combo values go through setComboItem with the stored text rather than an index, so the
        // selection follows the value even if the lookup table is reordered.
        TmUtils.setComboItem(dataRow.get(12), customerGroupCombo);
        extraField1Field.setText(dataRow.get(13));
        extraField2Field.setText(dataRow.get(14));
        extraField3Field.setText(dataRow.get(15));
        phone1Field.setText(dataRow.get(16));
        phone2Field.setText(dataRow.get(17));
        emailField.setText(dataRow.get(18));
        // Order count and sum are shown only; their fields are read-only, so these values pass
        // through the form unchanged.
        orderCountField.setText(dataRow.get(19));
        orderSumField.setText(dataRow.get(20));
        TmUtils.setComboItem(dataRow.get(21), statusCombo);
        recipientField.setText(dataRow.get(23));
        careOfField.setText(dataRow.get(24));
        streetField.setText(dataRow.get(25));
        houseNumberField.setText(dataRow.get(26));
        apartmentField.setText(dataRow.get(27));
        floorField.setText(dataRow.get(28));

        // Column 29 is converted to the checkbox state by TmUtils.setCheckboxItem; setGuiToObj
        // converts it back with getCheckboxValue.
        TmUtils.setCheckboxItem(dataRow.get(29), elevatorCheckBox);
        directionsArea.setText(dataRow.get(30));
        zipField.setText(dataRow.get(31));
        cityField.setText(dataRow.get(32));
        TmUtils.setComboItem(dataRow.get(33), countryCombo);
        provinceField.setText(dataRow.get(34));

    }

    /**
     * Writes the form into the row passed in, which need not be the row given to setObjToGui. The
     * number counter is stored first, then timestamps, fields and remembered address values.
     */
    @Override
    public void setGuiToObj(DataboxZeile dataRow) {

        // Only a new customer has a non-zero counter, so the stored counter moves forward only
        // when a generated number is saved.
        if (numberCounter != 0) {
            controller.setEinstellung(numberSettingKey, numberCounter + "");
        }

        // Zero would leave the row's own id unchanged; otherwise the id chosen in setObjToGui is
        // put on the row.
        if (rowId != 0) {
            dataRow.setId(rowId);
        }

        // Statuszeile 
        dataRow.set(0, createdTimestamp);
        // A row with no change time gets the creation time, so a first save shows equal created
        // and changed values. A row that already has one gets the current time.
        if (dataRow.get(2).isEmpty()) {
            dataRow.set(2, createdTimestamp);
        } else {
            dataRow.set(2, TmTimestamp.getCurTimeStamp());
        }

        // Hauptdaten
        dataRow.set(4, customerNumberField.getText());
        // The salutation value is stored before the combo is passed on with the same table 10015,
        // sub-table 0 and column 2 that the constructor used to fill it.
        dataRow.set(5, TmUtils.getComboValue(salutationCombo));
        Databox_Combobox.saveComboToDataboxLookup(controller, salutationCombo, 10015, 0, 2);

        dataRow.set(6, name1Field.getText());
        dataRow.set(7, name2Field.getText());
        dataRow.set(8, name3Field.getText());

        dataRow.set(9, birthDateField.getText());
        dataRow.set(10, birthPlaceField.getText());

        dataRow.set(11, noteArea.getText());
        dataRow.set(12, TmUtils.getComboValue(customerGroupCombo));
        dataRow.set(13, extraField1Field.getText());
        dataRow.set(14, extraField2Field.getText());
        dataRow.set(15, extraField3Field.getText());
        dataRow.set(16, phone1Field.getText());
        dataRow.set(17, phone2Field.getText());
        dataRow.set(18, emailField.getText());
        dataRow.set(19, orderCountField.getText());
        dataRow.set(20, orderSumField.getText());
        dataRow.set(21, TmUtils.getComboValue(statusCombo));
        // Stored next to the status text in column 21. It holds the constructor default or the
        // last colour found by feldeGeaendert.
        dataRow.set(22, statusColor);
        dataRow.set(23, recipientField.getText());
        dataRow.set(24, careOfField.getText());
        dataRow.set(25, streetField.getText());
        dataRow.set(26, houseNumberField.getText());
        dataRow.set(27, apartmentField.getText());
        dataRow.set(28, floorField.getText());

        // Column 29 gets the checkbox value in the same format that setObjToGui reads back with
        // setCheckboxItem.
        dataRow.set(29, TmUtils.getCheckboxValue(elevatorCheckBox));
        dataRow.set(30, directionsArea.getText());
        dataRow.set(31, zipField.getText());
        dataRow.set(32, cityField.getText());
        dataRow.set(33, TmUtils.getComboValue(countryCombo));
        // After this last column the city, province and country are stored as database settings,
        // and the constructor applies them to the next new customer form.
        dataRow.set(34, provinceField.getText());

        // Merken
        controller.setDBEinstellung(KEY_STADT, cityField.getText());
        controller.setDBEinstellung(KEY_PROV, provinceField.getText());
        controller.setDBEinstellung(KEY_LAND, TmUtils.getComboValue(countryCombo));

    }

    /**
     * Checks only the customer number: an empty number gives the empty-field message, otherwise a
     * number used by another row gives the duplicate message. Any error is shown and the method
     * returns false; otherwise it returns true.
     */
    @Override
    public boolean sindEingabenKorrekt() {

        FehlerMeldungController f = new FehlerMeldungController(controller);

        // The duplicate check is an else branch, so an empty number reports one error, not two.
        if (customerNumberField.getText().isEmpty()) {
            f.addFehlerLeeresFeld(controller.s("nummer"));
        } else if (isNumberTaken(customerNumberField.getText())) {
            f.addFehlerNummerVorhanden();
        }

        // istFehlerhaft is true once either error was added; showFehlermeldung shows the collected
        // messages before the save is refused.
        if (f.istFehlerhaft()) {
            f.showFehlermeldung();
            return false;
        }

        return true;
    }

    /**
     * Scans every row of sub-table 0 of the customer table and compares column 4 with the given
     * number. Used both when generating a number and when validating the form.
     */
    private boolean isNumberTaken(String number) {

        var tab = controller.getData().getTabelle(PanelGaeste.customerTableId, 0);
        for (DataboxZeile zeile : tab.getZeilen()) {

            // A match counts only when the row's id differs from rowId, so editing a customer and
            // keeping its number does not report a duplicate. The comparison is exact, so "k42"
            // and "K42" count as different.
            if (zeile.get(4).equals(number) && zeile.getId() != this.rowId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The panel is its own display component.
     */
    @Override
    public JPanel getPanel() {
        return this;
    }

    /**
     * Titles for the tab: one key for a new customer and another for editing.
     */
    @Override
    public String getPanelTitelNew() {
        return controller.s("neuer_kunde");
    }

    @Override
    public String getPanelTitelEdit() {
        return controller.s("aendern");
    }

    /**
     * Returns false; tabFrageTitle, tabFrageMess, tabEscClickSave and tabEscClickCancel supply the
     * question text and the answers for that escape prompt.
     */
    @Override
    public boolean tabEscFragen() {
        return false;
    }

    @Override
    public String tabFrageTitle() {
        return controller.s("bestaetigung");
    }

    /**
     * A fixed string, unlike the title, which comes from controller.s.
     */
    @Override
    public String tabFrageMess() {
        return "Speichern?";
    }

    /**
     * Returns true, and tabEscClickCancel below does nothing.
     */
    @Override
    public boolean tabEscClickSave() {
        return true;
    }

    @Override
    public void tabEscClickCancel() {
    }

    /**
     * Receives the field number that a change listener reports. The values 5 and 2622 match the
     * TmListeners.initListener calls at the end of the constructor.
     */
    @Override
    public void feldeGeaendert(int fieldNr) {
        // For field 1 nothing is done in either case: with a tab host the method returns at once,
        // and without one it falls through to the end.
        if (fieldNr == 1) {
            if (tabReiter != null) {
                return;
            }
        } else if (fieldNr == 5) {
            // Name 1 is copied into the recipient field on each change, so a recipient typed by
            // hand is replaced when name 1 is edited afterwards.
            recipientField.setText(name1Field.getText());
        } else if (fieldNr == 2622) {
            var selected = TmUtils.getComboValue(statusCombo);
            // Reset first, so a selection with no matching row saves an empty colour rather than
            // the colour of the previous status.
            statusColor = "";
            // Reads sub-table 0 of table 2622 and takes column 3 of the first row whose column 2
            // equals the selected text. The constructor's default uses sub-table 1.
            var tab = controller.getData().getTabelle(2622, 0);

            for (DataboxZeile zeile : tab.getZeilen()) {
                if (selected.equals(zeile.get(2))) {
                    statusColor = zeile.get(3);
                    break;
                }
            }
        }
    }

    /**
     * False until the constructor has finished filling the fields.
     */
    @Override
    public boolean isFormInitialisiert() {
        return formInitialized;
    }

    /**
     * Passes the index on to tabReiter, which the constructor takes as given and this method does
     * not check for null.
     */
    @Override
    public void tabClose(int idx) {
        tabReiter.tabClose(idx);
    }

    /**
     * Returns the row from the constructor or the last setObjToGui call, null for a new customer.
     */
    @Override
    public DataboxZeile getObj() {
        return dataRow;
    }

    /**
     * The same listener is registered on each single-line field and on three of the combos.
     * Neither text area, the salutation combo nor the elevator checkbox is included.
     */
    @Override
    public void setEnterKeyListener(IListener listener) {
        TmListeners.initEnterListener(listener, customerNumberField);
        TmListeners.initEnterListener(listener, name1Field);
        TmListeners.initEnterListener(listener, name2Field);
        TmListeners.initEnterListener(listener, name3Field);
        TmListeners.initEnterListener(listener, birthDateField);
        TmListeners.initEnterListener(listener, birthPlaceField);
        TmListeners.initEnterListener(listener, customerGroupCombo);
        TmListeners.initEnterListener(listener, extraField1Field);
        TmListeners.initEnterListener(listener, extraField2Field);
        TmListeners.initEnterListener(listener, extraField3Field);
        TmListeners.initEnterListener(listener, phone1Field);
        TmListeners.initEnterListener(listener, phone2Field);
        TmListeners.initEnterListener(listener, emailField);
        TmListeners.initEnterListener(listener, orderCountField);
        TmListeners.initEnterListener(listener, orderSumField);
        TmListeners.initEnterListener(listener, statusCombo);
        TmListeners.initEnterListener(listener, recipientField);
        TmListeners.initEnterListener(listener, careOfField);
        TmListeners.initEnterListener(listener, streetField);
        TmListeners.initEnterListener(listener, houseNumberField);
        TmListeners.initEnterListener(listener, apartmentField);
        TmListeners.initEnterListener(listener, floorField);
        TmListeners.initEnterListener(listener, zipField);
        TmListeners.initEnterListener(listener, cityField);
        TmListeners.initEnterListener(listener, countryCombo);
        TmListeners.initEnterListener(listener, provinceField);
    }

    // Opens the dialog for editing the customer groups
    static void customerGroupButtonActionPerformed(CustomerEditPanel panel, ActionEvent event) {
        // Opens the settings dialog on table 2621, sub-table 0, the same table the customer group
        // combo is filled from. The event argument is not read; KundengruppeDialogListener gets
        // the panel.
        PE_TAB_Dict_Combo_Detail detail = new PE_TAB_Dict_Combo_Detail(panel.controller,
                panel.controller.s("kundengruppe"), 2621, 0, null);
        PanelEinstellungListeConfig config = detail.getConfig();
        config.setPanelDetailHide(true);
        // Hides the detail panel and sets a 550 by 600 dialog; setVisible then shows the dialog
        // built from the detail wrapped in a PE_TAB.
        config.setDialogSize(new Dimension(550, 600));
        DialogEinstellungenDict dict = new DialogEinstellungenDict(panel.controller,
                new PE_TAB(panel.controller, detail, null), new KundengruppeDialogListener(panel));
        dict.setVisible(true);
    }

    // Opens the dialog for editing the status entries
    static void statusButtonActionPerformed(CustomerEditPanel panel, ActionEvent event) {
        // Opens the colour status dialog on table 2622, the source of the status combo and of
        // statusColor. StatusDialogListener gets the panel.
        PE_TAB_Dict_FarbStatus_Detail detail = new PE_TAB_Dict_FarbStatus_Detail(panel.controller,
                panel.controller.s("status"), panel.controller.s("status"), 2622, "16_16/laender16.png");
        PanelEinstellungListeConfig config = detail.getConfig();
        config.setPanelDetailHide(true);
        // Variant 1 is the same second number the constructor uses when it reads table 2622 for
        // the default status. Refresh, PDF, export, print and the second filter are hidden, and
        // the dialog is 700 by 600.
        config.setTabellenVariante(1);
        config.setButtonRefreshHide(true);
        config.setButtonPDFHide(true);
        config.setButtonExportHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(700, 600));
        DialogEinstellungenDict dict = new DialogEinstellungenDict(panel.controller,
                new PE_TAB(panel.controller, detail, null), new StatusDialogListener(panel));
        dict.setVisible(true);
    }

    /**
     * Selects all text when the city field gains focus, so typing replaces a remembered or loaded
     * city instead of adding to it.
     */
    static void cityFieldFocused(CustomerEditPanel panel, FocusEvent event) {
        panel.cityField.selectAll();
    }

}

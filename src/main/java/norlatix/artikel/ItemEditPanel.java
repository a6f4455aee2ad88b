/*
 * Edits one dish row. setObjToGui fills the fields from a row or, for a new dish, draws a fresh id
 * and the next free number; sindEingabenKorrekt checks the input and reports every error at once;
 * setGuiToObj writes the fields back and advances the stored number counter. The id in dtoId ties
 * the parts together: it filters the price table, binds the price rows created in the dialog, and
 * keeps the dish itself out of the duplicate-number check. The price buttons change table 2452 at
 * once, apart from saving the dish, and formZeile is shared with PriceRangeEditPanel for the same
 * two-column layout.
 */
package norlatix.artikel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import norlatix.einstellungen.PanelUstSatzDetail;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Formular eines Gerichtes (Tabelle 2650): 4 Bezeichnung, 5 Nummer, 6 Kategorie, 7 Umsatzsteuersatz,
 * 8 Lieferpreis, 11 Beschreibung, 12 Zubereitung, 13 Menge wird gezaehlt (J/N), 14 verfuegbare Menge,
 * 15 fuer Bestellungen verfuegbar (J/N), 16 Abholpreis, 19 Strichcode.
 * <p>
 * Darunter die Preise des Gerichtes je Preiskategorie: seine Zeilen der Tabelle 2452 (Spalte 0 Id des
 * Gerichtes, 1 Id der Preiskategorie aus 2455, 2 Name der Preiskategorie, 3 Preis), jede in ihrem eigenen
 * Dialog (KategoriePreisEditPanel) sofort gespeichert, so wie PriceCategoryPanel seine Zeitraeume haelt.
 */
public final class ItemEditPanel extends JPanel implements InterfacePanel_Edit {

    /**
     * Settings key of the prefix put before each generated dish number; a missing setting counts
     * as no prefix.
     */
    public static String prefixSettingKey = "num.praefix.2650";
    /**
     * Settings key of the last number handed out; setObjToGui starts one above it and setGuiToObj
     * stores the counter it used.
     */
    public static String numberSettingKey = "num.nummer.2650";

    Controller controller;
    private InterfaceOpenReiter reiter;
    private DataboxZeile obj;
    /**
     * Id of the dish row; for a new dish it comes from controller.newDto() before the row is
     * saved, so price rows and the duplicate check can already refer to it.
     */
    private int dtoId = 0;
    /**
     * Counter behind a generated number; it stays 0 when an existing dish is loaded, which tells
     * setGuiToObj to leave the stored counter alone.
     */
    private int nummerZaehler;
    /**
     * Both start as the construction time and are replaced only by non-empty stored values, so a
     * new dish shows the moment its form was built.
     */
    private String createTimestamp;
    private String updateTimestamp;
    /**
     * Becomes true only at the end of the constructor, after all fields and listeners are set up.
     */
    private boolean formInitialisiert = false;

    JTextField nummerField = new JTextField(10);
    JTextField bezeichnungField = new JTextField(30);
    JComboBox kategorieCombo = new JComboBox();
    JComboBox umsatzsteuerCombo = new JComboBox();
    JTextField lieferpreisField = new JTextField(8);
    JTextField abholpreisField = new JTextField(8);
    JTextArea beschreibungArea = new JTextArea(3, 30);
    JTextArea zubereitungArea = new JTextArea(3, 30);
    JCheckBox gezaehltCheck = new JCheckBox();
    JTextField mengeField = new JTextField(8);
    JCheckBox bestellbarCheck = new JCheckBox();
    JTextField strichcodeField = new JTextField(16);
    private JLabel createdLabel = new JLabel();
    private JLabel updatedLabel = new JLabel();

    JTable preisTable = new JTable();
    /**
     * Created in setObjToGui, so the edit and delete buttons depend on setObjToGui having run
     * before they are used.
     */
    TabellenModell preisModell;

    public ItemEditPanel(Controller controller, InterfaceOpenReiter reiter, DataboxZeile obj) {
        super(new BorderLayout());
        this.controller = controller;
        this.reiter = reiter;

        // Editable combos let the user type a category or rate that is not in the list yet.
        kategorieCombo.setEditable(true);
        umsatzsteuerCombo.setEditable(true);
        // Offers the categories already found in column 6 of the dish table; the empty item set
        // next leaves a new dish without a preselected category.
        Databox_Combobox.fillComboAusDatabox(controller, kategorieCombo, 2650, 0, 6);
        TmUtils.setComboItem("", kategorieCombo);
        Databox_Combobox.fillComboAusDataboxMitTmBetrag(controller, umsatzsteuerCombo, 10033, 0, 5);
        // Preselects the rate of the first VAT row whose column 4 is "J"; the break keeps later
        // marked rows from overriding it, and with no marked row the combo keeps the state the
        // fill left.
        for (DataboxZeile entry : controller.getData().getTabelle(10033, 0).getZeilen()) {
            if (entry.get(4).equals("J")) {
                TmUtils.setComboItem(TmBetrag.dbToGui(controller, entry.get(5)), umsatzsteuerCombo);
                break;
            }
        }
        // Starts the amount field with the GUI text of a new TmBetrag, so it is not blank when
        // counting is switched on.
        mengeField.setText(new TmBetrag().getTmbetragToGui(controller));
        gezaehltCheck.setText(controller.s("menge_wird_gezaehlt"));
        bestellbarCheck.setText(controller.s("fuer_bestellungen_verfuegbar"));
        // New dishes are orderable unless the user clears this box.
        bestellbarCheck.setSelected(true);
        beschreibungArea.setLineWrap(true);
        zubereitungArea.setLineWrap(true);
        TmTextArea.turnOffTabs(beschreibungArea);
        TmTextArea.turnOffTabs(zubereitungArea);

        JPanel form = new JPanel(new GridBagLayout());
        String w = controller.getWaehrungszeichen();
        // Grid rows 0 to 12; the extra labels put the percent sign and the currency symbol right
        // beside their fields.
        formZeile(form, 0, controller.s("createdt"), createdLabel);
        formZeile(form, 1, controller.s("updatedt"), updatedLabel);
        formZeile(form, 2, controller.s("nummer"), nummerField);
        formZeile(form, 3, controller.s("bezeichnung"), bezeichnungField);
        formZeile(form, 4, controller.s("kategorie"), kategorieCombo);
        formZeile(form, 5, controller.s("umsatzsteuersatz"), umsatzsteuerCombo, new JLabel("%"));
        formZeile(form, 6, controller.s("lieferpreis"), lieferpreisField, new JLabel(w));
        formZeile(form, 7, controller.s("abholpreis"), abholpreisField, new JLabel(w));
        formZeile(form, 8, controller.s("beschreibung"), new JScrollPane(beschreibungArea));
        formZeile(form, 9, controller.s("zubereitung"), new JScrollPane(zubereitungArea));
        formZeile(form, 10, controller.s("verfuegbare_menge"), gezaehltCheck, mengeField);
        // An empty caption leaves this row unlabelled, since formZeile adds the colon only to
        // non-empty text.
        formZeile(form, 11, "", bestellbarCheck);
        formZeile(form, 12, controller.s("strichcode"), strichcodeField);

        JButton addButton = new JButton(new ImageIcon(getClass().getResource("/add 24-24.png")));
        JButton editButton = new JButton(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
        JButton deleteButton = new JButton(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        addButton.setToolTipText(controller.s("hinzufuegen"));
        editButton.setToolTipText(controller.s("aendern"));
        deleteButton.setToolTipText(controller.s("loeschen"));
        addButton.addActionListener(e -> preisBearbeiten(null));
        editButton.addActionListener(e -> {
            DataboxZeile preis = preisModell.getObjNachIndex(preisTable.getSelectedRow());
            // The dialog opens only when a row object comes back for the selected index.
            if (preis != null) {
                preisBearbeiten(preis);
            }
        });
        deleteButton.addActionListener(e -> preisLoeschen());
        TmTabelle.setStyle(preisTable);
        TmTabelle.setBE_und_DoppelClick(preisTable, null, addButton, controller.s("hinzufuegen"), deleteButton,
                controller.s("loeschen"), editButton, controller.s("aendern"), null, null);
        JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.LEFT));
        knoepfe.add(addButton);
        knoepfe.add(editButton);
        knoepfe.add(deleteButton);
        JScrollPane preisScroll = new JScrollPane(preisTable);
        // Keeps the price table to a few visible rows below the form.
        preisScroll.setPreferredSize(new Dimension(400, 110));
        JPanel preisPanel = new JPanel(new BorderLayout());
        preisPanel.setBorder(BorderFactory.createTitledBorder(controller.s("preise_nach_preiskategorie")));
        preisPanel.add(knoepfe, BorderLayout.NORTH);
        preisPanel.add(preisScroll, BorderLayout.CENTER);

        add(form, BorderLayout.CENTER);
        add(preisPanel, BorderLayout.SOUTH);

        // Default timestamps for a new dish; setObjToGui replaces them from the row when editing.
        createTimestamp = TmTimestamp.getCurTimeStamp();
        updateTimestamp = createTimestamp;
        // Field code 1 is the one feldeGeaendert answers by enabling or disabling the amount
        // field.
        TmListeners.initListener(this, gezaehltCheck, 1);
        formInitialisiert = true;
    }

    /** Eine Zeile eines Formulars: rechts buendig die Beschriftung, daneben die Felder. */
    static void formZeile(JPanel form, int y, String text, JComponent... felder) {
        // Column 0 holds the caption anchored top right, so it lines up with the first line of
        // tall fields such as the scrolled text areas.
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridy = y;
        gc.insets = new Insets(2, 6, 2, 6);
        gc.anchor = GridBagConstraints.NORTHEAST;
        form.add(new JLabel(text.isEmpty() ? "" : text + ":"), gc);
        // All fields of a row share one left-flowing panel, so a value and its unit stay together
        // in column 1.
        JPanel reihe = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
        for (JComponent feld : felder) {
            reihe.add(feld);
        }
        gc.gridx = 1;
        gc.anchor = GridBagConstraints.WEST;
        // Only column 1 takes extra width when the dialog grows.
        gc.weightx = 1;
        form.add(reihe, gc);
    }

    @Override
    public String getPanelTitelEdit() {
        return controller.s("aendern");
    }

    @Override
    public String getPanelTitelNew() {
        return controller.s("anlegen");
    }

    @Override
    public void setObjToGui(DataboxZeile aObj) {
        obj = aObj;
        if (obj == null) {
            // Example: prefix "G" and stored counter 41 propose "G42"; if another dish already has
            // "G42", the loop moves on to "G43".
            dtoId = controller.newDto().getId();
            String prafix = controller.getEinstellung(prefixSettingKey);
            if (prafix == null) {
                prafix = "";
            }
            nummerZaehler = controller.getEinstellungInt(numberSettingKey) + 1;
            while (isNummerVergeben(prafix + nummerZaehler)) {
                nummerZaehler++;
            }
            nummerField.setText(prafix + nummerZaehler);
        } else {
            dtoId = obj.getId();
            // Empty timestamp columns keep the constructor's values instead of blanking the
            // labels.
            if (!obj.get(0).isEmpty()) {
                createTimestamp = obj.get(0);
            }
            if (!obj.get(2).isEmpty()) {
                updateTimestamp = obj.get(2);
            }
            bezeichnungField.setText(obj.get(4));
            nummerField.setText(obj.get(5));
            TmUtils.setComboItem(obj.get(6), kategorieCombo);
            TmUtils.setComboItem(TmBetrag.dbToGui(controller, obj.get(7)), umsatzsteuerCombo);
            lieferpreisField.setText(TmBetrag.dbToGui(controller, obj.get(8)));
            beschreibungArea.setText(obj.get(11));
            zubereitungArea.setText(obj.get(12));
            TmUtils.setCheckboxItem(obj.get(13), gezaehltCheck);
            mengeField.setText(TmBetrag.dbToGui(controller, obj.get(14)));
            TmUtils.setCheckboxItem(obj.get(15), bestellbarCheck);
            abholpreisField.setText(TmBetrag.dbToGui(controller, obj.get(16)));
            strichcodeField.setText(obj.get(19));
        }
        // Placed after both branches so the amount field matches the loaded or default checkbox
        // state.
        mengeField.setEnabled(gezaehltCheck.isSelected());
        createdLabel.setText(TmDatum.getGuiDatumAusTS(controller, createTimestamp) + " "
                + TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createTimestamp));
        updatedLabel.setText(TmDatum.getGuiDatumAusTS(controller, updateTimestamp) + " "
                + TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updateTimestamp));

        // Rebuilt on every call with a filter of column 0 of 2452 equal to dtoId, so only this
        // dish's prices are listed.
        PanelEinstellungListe_Filter_BenDef filter = new PanelEinstellungListe_Filter_BenDef(controller);
        filter.addBedingung(0, "" + dtoId);
        preisModell = TmTabelle.setTabMod(controller, 2452, 0, preisTable, filter);
        bezeichnungField.requestFocus();
    }

    @Override
    public void setGuiToObj(DataboxZeile aObj) {
        PanelUstSatzDetail.setUstSatz(controller, TmUtils.getComboValue(umsatzsteuerCombo));
        // Only a generated number advances the counter; the counter is written as generated,
        // whatever number ends up in the field.
        if (nummerZaehler != 0) {
            controller.setEinstellung(numberSettingKey, "" + nummerZaehler);
        }
        aObj.setId(dtoId);
        aObj.set(0, createTimestamp);
        // An empty column 2 marks a row not saved before, so its first update time equals its
        // creation time; otherwise the update time is now.
        if (aObj.get(2).isEmpty()) {
            aObj.set(2, createTimestamp);
        } else {
            aObj.set(2, TmTimestamp.getCurTimeStamp());
        }
        // Single-line texts are trimmed; description and preparation are stored exactly as typed.
        aObj.set(4, bezeichnungField.getText().trim());
        aObj.set(5, nummerField.getText().trim());
        aObj.set(6, TmUtils.getComboValue(kategorieCombo).trim());
        // Rate, prices and amount go through betragDb, so a blank optional field such as the
        // pickup price is stored as "".
        aObj.set(7, betragDb(TmUtils.getComboValue(umsatzsteuerCombo)));
        aObj.set(8, betragDb(lieferpreisField.getText()));
        aObj.set(11, beschreibungArea.getText());
        aObj.set(12, zubereitungArea.getText());
        aObj.set(13, TmUtils.getCheckboxValue(gezaehltCheck));
        aObj.set(14, betragDb(mengeField.getText()));
        aObj.set(15, TmUtils.getCheckboxValue(bestellbarCheck));
        aObj.set(16, betragDb(abholpreisField.getText()));
        aObj.set(19, strichcodeField.getText().trim());
    }

    /** Ein Betrag des Formulars in DB-Form; "" fuer ein leeres Feld. */
    private String betragDb(String gui) {
        // Uses the parser without exception; fields checked in sindEingabenKorrekt have passed
        // pruefeBetrag, while the amount with counting switched off is converted without any
        // check.
        return gui.trim().isEmpty() ? "" : TmBetrag.parseGuiToTmbetrag_OhneException(controller, gui).getTmbetragToDb();
    }

    @Override
    public boolean sindEingabenKorrekt() {
        // Collects every problem in one controller and shows them together, so the user sees all
        // faulty fields at once.
        FehlerMeldungController fehler = new FehlerMeldungController(controller);
        // The number must be present and not used by another dish; the else keeps an empty number
        // from also being reported as a duplicate.
        if (nummerField.getText().trim().isEmpty()) {
            fehler.addFehlerLeeresFeld(controller.s("nummer"));
        } else if (isNummerVergeben(nummerField.getText().trim())) {
            fehler.addFehlerNummerVorhanden();
        }
        if (bezeichnungField.getText().trim().isEmpty()) {
            fehler.addFehlerLeeresFeld(controller.s("bezeichnung"));
        }
        if (TmUtils.getComboValue(umsatzsteuerCombo).trim().isEmpty()) {
            fehler.addFehlerLeeresFeld(controller.s("umsatzsteuersatz"));
        } else {
            pruefeBetrag(fehler, TmUtils.getComboValue(umsatzsteuerCombo), "umsatzsteuersatz");
        }
        if (lieferpreisField.getText().trim().isEmpty()) {
            fehler.addFehlerLeeresFeld(controller.s("lieferpreis"));
        } else {
            pruefeBetrag(fehler, lieferpreisField.getText(), "lieferpreis");
        }
        // The pickup price is optional and checked only when filled; the amount is checked only
        // while counting is on, since its field is disabled otherwise.
        if (!abholpreisField.getText().trim().isEmpty()) {
            pruefeBetrag(fehler, abholpreisField.getText(), "abholpreis");
        }
        if (gezaehltCheck.isSelected()) {
            pruefeBetrag(fehler, mengeField.getText(), "verfuegbare_menge");
        }
        if (fehler.istFehlerhaft()) {
            fehler.showFehlermeldung();
            return false;
        }
        return true;
    }

    /**
     * Calls the throwing parser only for its exception: any exception marks the field named by
     * feldKey as incorrect, and the parsed value is discarded.
     */
    private void pruefeBetrag(FehlerMeldungController fehler, String gui, String feldKey) {
        try {
            TmBetrag.getGuiToTmbetrag(controller, gui);
        } catch (Exception e) {
            fehler.addFehlerInkorrektesFeld(controller.s(feldKey));
        }
    }

    /**
     * Compares the exact text in column 5 of every dish; the row with the current dtoId is
     * skipped, so saving a dish under its own unchanged number is not a duplicate.
     */
    private boolean isNummerVergeben(String nummer) {
        for (DataboxZeile entry : controller.getData().getTabelle(2650, 0).getZeilen()) {
            if (entry.get(5).equals(nummer) && entry.getId() != dtoId) {
                return true;
            }
        }
        return false;
    }

    /** Oeffnet den Dialog eines Preises dieses Gerichtes; null fuer einen neuen. */
    private void preisBearbeiten(DataboxZeile preis) {
        // The dialog gets dtoId, so a new price row is bound to this dish even before the dish is
        // saved; after saving, the callback reloads the table with the saved row.
        new DialogEinstellung_Edit(controller, new KategoriePreisEditPanel(controller, dtoId, preis), 2452, 0,
                zeile -> TmTabelle.refreshTabelle(preisModell, zeile, preisTable), preis, null);
    }

    private void preisLoeschen() {
        // Does nothing without a selected row; the confirmation names the row by its price
        // category name in column 2, and a yes removes it from 2452 at once.
        DataboxZeile preis = preisModell.getObjNachIndex(preisTable.getSelectedRow());
        if (preis == null) {
            return;
        }
        int antwort = JOptionPane.showConfirmDialog(this, controller.s("wollen_sie_wirklich_folgende_objekte_loeschen")
                + "\n\n" + preis.get(2), controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        if (antwort == JOptionPane.YES_OPTION) {
            controller.getData().remove(2452, preis);
            TmTabelle.refreshTabelle(preisModell, null, preisTable);
        }
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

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

    /** 1: "Menge wird gezaehlt" geaendert, das Mengenfeld gilt nur dann. */
    @Override
    public void feldeGeaendert(int feld) {
        if (feld == 1) {
            mengeField.setEnabled(gezaehltCheck.isSelected());
        }
    }

    @Override
    public boolean isFormInitialisiert() {
        return formInitialisiert;
    }

    @Override
    public void tabClose(int tabNr) {
        // reiter may be null; then closing a tab does nothing here.
        if (reiter != null) {
            reiter.tabClose(tabNr);
        }
    }

    @Override
    public DataboxZeile getObj() {
        return obj;
    }

    @Override
    public void setEnterKeyListener(IListener listener) {
        // Only the single-line fields and the combos get the Enter listener; the text areas and
        // checkboxes are left out.
        TmListeners.initEnterListener(listener, nummerField);
        TmListeners.initEnterListener(listener, bezeichnungField);
        TmListeners.initEnterListener(listener, kategorieCombo);
        TmListeners.initEnterListener(listener, umsatzsteuerCombo);
        TmListeners.initEnterListener(listener, lieferpreisField);
        TmListeners.initEnterListener(listener, abholpreisField);
        TmListeners.initEnterListener(listener, mengeField);
        TmListeners.initEnterListener(listener, strichcodeField);
    }
}

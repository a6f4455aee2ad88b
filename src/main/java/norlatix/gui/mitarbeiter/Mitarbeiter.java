/*
 * Provides the edit form for one row of table 2660: number, name, short name, address, an extra
 * text, two check boxes and read-only created and changed timestamps. setObjToGui either loads an
 * existing row or prepares a new entry with a fresh id and the next free number.
 * sindEingabenKorrekt checks that the number is filled in and not used by another row. setGuiToObj
 * writes the fields back into a row and stores the counter it used. setObjToGui has to run first,
 * because it sets obj, dtoId and nummerZaehler, which the other two methods read.
 */
package norlatix.gui.mitarbeiter;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Das Eingabe-GUI eines Mitarbeiters (Tabelle 2660): Koch und/oder Lieferant.
 */
public final class Mitarbeiter extends JPanel implements InterfacePanel_Edit {

    /**
     * Setting key for the text placed before the counter in a new number. A missing setting counts
     * as an empty prefix.
     */
    public static String prefixSettingKey = "num.praefix.2660";
    /**
     * Setting key for the last counter used. setObjToGui starts one above it, and setGuiToObj
     * writes the chosen counter back.
     */
    public static String numberSettingKey = "num.nummer.2660";

    private final Controller controller;
    /**
     * Row passed to setObjToGui, which is null for a new entry; getObj returns it unchanged.
     */
    private DataboxZeile obj;
    /**
     * Both timestamps start as the construction time. They are replaced by the row's values only
     * when those cells are non-empty.
     */
    private String createTimestamp;
    private String updateTimestamp;
    /**
     * Set only when a new entry is prepared. While it is 0, setGuiToObj leaves the number setting
     * alone.
     */
    private int nummerZaehler;
    /**
     * Id of the row being edited, or of the new dto for a new entry. isNummerVergeben skips the
     * row with this id, so a row never clashes with its own number.
     */
    private int dtoId = 0;

    private final JLabel createdLabel = new JLabel();
    private final JLabel createdWertLabel = new JLabel();
    private final JLabel updatedLabel = new JLabel();
    private final JLabel updatedWertLabel = new JLabel();
    private final JLabel nummerLabel = new JLabel();
    private final JLabel nameLabel = new JLabel();
    private final JLabel kuerzelLabel = new JLabel();
    private final JLabel adresseLabel = new JLabel();
    private final JLabel zusatzLabel = new JLabel();
    final JTextField nummerField = new JTextField(10);
    final JTextField nameField = new JTextField(25);
    final JTextField kuerzelField = new JTextField(25);
    final JTextField adresseField = new JTextField(25);
    final JTextField zusatzField = new JTextField(25);
    final JCheckBox kochCheckBox = new JCheckBox();
    final JCheckBox lieferantCheckBox = new JCheckBox();

    public Mitarbeiter(Controller controller) {
        this.controller = controller;

        createdLabel.setText(controller.s("createdt") + ":");
        updatedLabel.setText(controller.s("geaendert") + ":");
        nummerLabel.setText(controller.s("nummer") + ":");
        nameLabel.setText(controller.s("name") + ":");
        kuerzelLabel.setText(controller.s("kuerzel") + ":");
        adresseLabel.setText(controller.s("adresse") + ":");
        zusatzLabel.setText(controller.s("zusatz") + ":");
        kochCheckBox.setText(controller.s("koch"));
        lieferantCheckBox.setText(controller.s("lieferant"));

        // These defaults remain for a new entry, and for an existing row whose timestamp cells are
        // empty.
        createTimestamp = TmTimestamp.getCurTimeStamp();
        updateTimestamp = createTimestamp;

        initComponents();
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
            // A new dto gives the entry an id before it is saved. The uniqueness check then
            // excludes only that id, not any existing row.
            dtoId = controller.newDto().getId();
            String praefix = controller.getEinstellung(prefixSettingKey);
            if (praefix == null) {
                praefix = "";
            }
            // Starts one above the stored counter and skips every number already taken. For
            // example, prefix "L", stored counter 7 and L8 in use give nummerZaehler 9 and the
            // text L9.
            nummerZaehler = controller.getEinstellungInt(numberSettingKey) + 1;
            while (isNummerVergeben(praefix + nummerZaehler)) {
                nummerZaehler++;
            }
            nummerField.setText(praefix + nummerZaehler);
        } else {
            dtoId = obj.getId();
            // Cell 0 holds the creation timestamp and cell 2 the change timestamp. An empty cell
            // keeps the construction-time default.
            if (!obj.get(0).isEmpty()) {
                createTimestamp = obj.get(0);
            }
            if (!obj.get(2).isEmpty()) {
                updateTimestamp = obj.get(2);
            }
            nummerField.setText(obj.get(4));
            nameField.setText(obj.get(5));
            kuerzelField.setText(obj.get(6));
            adresseField.setText(obj.get(7));
            zusatzField.setText(obj.get(8));
            // Cells 16 and 17 set kochCheckBox and lieferantCheckBox through TmUtils, which
            // converts the stored value to a check state.
            TmUtils.setCheckboxItem(obj.get(16), kochCheckBox);
            TmUtils.setCheckboxItem(obj.get(17), lieferantCheckBox);
        }

        // Date and time are formatted separately from the same raw timestamp and joined with a
        // space; the time uses the controller's long time format.
        createdWertLabel.setText(TmDatum.getGuiDatumAusTS(controller, createTimestamp) + " "
                + TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createTimestamp));
        updatedWertLabel.setText(TmDatum.getGuiDatumAusTS(controller, updateTimestamp) + " "
                + TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updateTimestamp));

        nameField.requestFocus();
    }

    @Override
    public void setGuiToObj(DataboxZeile aObj) {
        // Persists the counter only when setObjToGui picked one for a new entry, so saving an
        // existing row leaves the setting unchanged.
        if (nummerZaehler != 0) {
            controller.setEinstellung(numberSettingKey, "" + nummerZaehler);
        }

        // The id is copied only when one was set; a 0 leaves aObj's own id in place.
        if (dtoId != 0) {
            aObj.setId(dtoId);
        }
        aObj.set(0, createTimestamp);
        // The change time is checked on aObj, not on obj. If aObj has none yet it becomes the
        // creation time; otherwise it is set to the current time.
        if (aObj.get(2).isEmpty()) {
            aObj.set(2, createTimestamp);
        } else {
            aObj.set(2, TmTimestamp.getCurTimeStamp());
        }

        aObj.set(4, nummerField.getText());
        aObj.set(5, nameField.getText());
        aObj.set(6, kuerzelField.getText());
        aObj.set(7, adresseField.getText());
        aObj.set(8, zusatzField.getText());
        aObj.set(16, TmUtils.getCheckboxValue(kochCheckBox));
        aObj.set(17, TmUtils.getCheckboxValue(lieferantCheckBox));
    }

    @Override
    public boolean sindEingabenKorrekt() {
        FehlerMeldungController fehlerController = new FehlerMeldungController(controller);

        // An empty number is reported on its own, and the uniqueness check runs only for a
        // non-empty number. Errors are collected and shown together before false is returned.
        if (nummerField.getText().isEmpty()) {
            fehlerController.addFehlerLeeresFeld(controller.s("nummer"));
        } else if (isNummerVergeben(nummerField.getText())) {
            fehlerController.addFehlerNummerVorhanden();
        }

        if (fehlerController.istFehlerhaft()) {
            fehlerController.showFehlermeldung();
            return false;
        }
        return true;
    }

    private boolean isNummerVergeben(String nummer) {
        // Linear scan over every row of table 2660, sub-table 0. A row with the same number counts
        // as taken unless its id equals dtoId, so an existing row saved with its unchanged number
        // passes.
        for (DataboxZeile entry : controller.getData().getTabelle(2660, 0).getZeilen()) {
            if (entry.get(4).equals(nummer) && entry.getId() != dtoId) {
                return true;
            }
        }
        return false;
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

    @Override
    public void feldeGeaendert(int aTabId) {
    }

    @Override
    public boolean isFormInitialisiert() {
        return true;
    }

    @Override
    public void tabClose(int aTabId) {
    }

    @Override
    public DataboxZeile getObj() {
        return obj;
    }

    @Override
    public void setEnterKeyListener(IListener listener) {
        // Enter in any of the five text fields notifies the listener; the check boxes get no Enter
        // listener.
        TmListeners.initEnterListener(listener, nummerField);
        TmListeners.initEnterListener(listener, nameField);
        TmListeners.initEnterListener(listener, kuerzelField);
        TmListeners.initEnterListener(listener, adresseField);
        TmListeners.initEnterListener(listener, zusatzField);
    }

    /**
     * Two columns: labels aligned right and values aligned left. The number field is fixed at 90
     * wide, and the check boxes sit in the value column without labels.
     */
    private void initComponents() {
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);

        layout.setHorizontalGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(createdLabel)
                        .addComponent(updatedLabel)
                        .addComponent(nummerLabel)
                        .addComponent(nameLabel)
                        .addComponent(kuerzelLabel)
                        .addComponent(adresseLabel)
                        .addComponent(zusatzLabel))
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(createdWertLabel)
                        .addComponent(updatedWertLabel)
                        .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addComponent(nameField)
                        .addComponent(kuerzelField)
                        .addComponent(adresseField)
                        .addComponent(zusatzField)
                        .addComponent(kochCheckBox)
                        .addComponent(lieferantCheckBox)));

        // Each label shares a baseline with its value, and text fields keep their preferred
        // height. The two check boxes follow on rows of their own.
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(createdLabel).addComponent(createdWertLabel))
                .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(updatedLabel).addComponent(updatedWertLabel))
                .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(nummerLabel)
                        .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(nameLabel)
                        .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(kuerzelLabel)
                        .addComponent(kuerzelField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(adresseLabel)
                        .addComponent(adresseField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(zusatzLabel)
                        .addComponent(zusatzField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addComponent(kochCheckBox)
                .addComponent(lieferantCheckBox));
    }

}

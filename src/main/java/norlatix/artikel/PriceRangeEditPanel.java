/*
 * Edits one time range of a price category. Every input change ends in feldeGeaendert, which
 * enables the date fields only for the exact type and redraws the range label: the spinners reach
 * it through the four ChangeListener classes, the combo and date fields through TmListeners with
 * field code 0. setObjToGui loads a stored row over the defaults, sindEingabenKorrekt checks the
 * order by comparing text, and setGuiToObj writes the row with hours and minutes as two digits.
 */
package norlatix.artikel;

import java.awt.GridBagLayout;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmUtils;

/**
 * Formular eines Zeitraumes einer Preiskategorie (Tabelle 2456): Spalte 0 Id der Preiskategorie,
 * 1 Typ 0 = genaue Angabe oder 1..7 = jeden Montag..Sonntag, 2/3/4 von Datum (DB)/Stunde/Minute,
 * 5/6/7 bis Datum/Stunde/Minute (die Daten nur bei genauer Angabe), 8 Typ und 9 Zeitraum als Text.
 */
final class PriceRangeEditPanel extends JPanel implements InterfacePanel_Edit {

    /**
     * The array index is the type stored in column 1: 0 exact, 1 to 7 Monday to Sunday, so the
     * order must stay as it is.
     */
    private static final String[] TYP_KEYS = {"genaue_angabe", "jeden_montag", "jeden_dienstag", "jeden_mittwoch",
        "jeden_donnerstag", "jeden_freitag", "jeden_samstag", "jeden_sonntag"};

    private Controller controller;
    /**
     * Id of the owning price category, written to column 0 on every save.
     */
    private int parentId;
    private DataboxZeile obj;
    private boolean formInitialisiert = false;

    JComboBox typCombo = new JComboBox();
    JTextField vonDatumField = new JTextField(10);
    /**
     * The models keep hours within 0..23 and minutes within 0..59; the end starts at 23:59, so a
     * new weekly range spans the whole day.
     */
    JSpinner vonStundeSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 23, 1));
    JSpinner vonMinuteSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));
    JTextField bisDatumField = new JTextField(10);
    JSpinner bisStundeSpinner = new JSpinner(new SpinnerNumberModel(23, 0, 23, 1));
    JSpinner bisMinuteSpinner = new JSpinner(new SpinnerNumberModel(59, 0, 59, 1));
    private JLabel zeitraumLabel = new JLabel();

    PriceRangeEditPanel(Controller controller, int parentId, DataboxZeile obj) {
        super(new GridBagLayout());
        this.controller = controller;
        this.parentId = parentId;
        for (String key : TYP_KEYS) {
            typCombo.addItem(controller.s(key));
        }
        // Both dates start at today; for a weekly type they stay disabled and are not saved.
        vonDatumField.setText(TmDatum.getCurDatum(controller));
        bisDatumField.setText(TmDatum.getCurDatum(controller));
        ItemEditPanel.formZeile(this, 0, controller.s("typ"), typCombo);
        ItemEditPanel.formZeile(this, 1, controller.s("von"), vonDatumField, vonStundeSpinner, new JLabel(":"), vonMinuteSpinner);
        ItemEditPanel.formZeile(this, 2, controller.s("bis"), bisDatumField, bisStundeSpinner, new JLabel(":"), bisMinuteSpinner);
        ItemEditPanel.formZeile(this, 3, controller.s("zeitraum"), zeitraumLabel);

        vonStundeSpinner.addChangeListener(new VonStundeChangeListener(this));
        vonMinuteSpinner.addChangeListener(new VonMinuteChangeListener(this));
        bisStundeSpinner.addChangeListener(new BisStundeChangeListener(this));
        bisMinuteSpinner.addChangeListener(new BisMinuteChangeListener(this));
        TmListeners.initListener(this, typCombo, 0);
        TmListeners.initListener(this, vonDatumField, 0);
        TmListeners.initListener(this, bisDatumField, 0);
        formInitialisiert = true;
        // Sets the date fields' enabled state and the range label for the default type before the
        // panel is shown.
        feldeGeaendert(0);
    }

    void vonStundeChanged(ChangeEvent e) {
        feldeGeaendert(0);
    }

    void vonMinuteChanged(ChangeEvent e) {
        feldeGeaendert(0);
    }

    void bisStundeChanged(ChangeEvent e) {
        feldeGeaendert(0);
    }

    void bisMinuteChanged(ChangeEvent e) {
        feldeGeaendert(0);
    }

    /** Jede Aenderung: die Daten gelten nur bei genauer Angabe; der Zeitraum wird neu angezeigt. */
    @Override
    public void feldeGeaendert(int feld) {
        boolean genau = typCombo.getSelectedIndex() == 0;
        vonDatumField.setEnabled(genau);
        bisDatumField.setEnabled(genau);
        zeitraumLabel.setText(zeitraumText());
    }

    private String zeitraumText() {
        // Example: a weekly range from 8:05 to 17:00 reads "08:05 - 17:00"; for the exact type
        // each time is preceded by its date.
        String von = zeit(vonStundeSpinner) + ":" + zeit(vonMinuteSpinner);
        String bis = zeit(bisStundeSpinner) + ":" + zeit(bisMinuteSpinner);
        if (typCombo.getSelectedIndex() == 0) {
            return vonDatumField.getText().trim() + " " + von + " - " + bisDatumField.getText().trim() + " " + bis;
        }
        return von + " - " + bis;
    }

    /** Stunde oder Minute zweistellig, wie sie in 2456 steht. */
    private static String zeit(JSpinner spinner) {
        // The cast holds because the SpinnerNumberModels are built from int values. Example: 7
        // gives "07", which keeps the text comparison in sindEingabenKorrekt in time order.
        return String.format(Locale.ROOT, "%02d", (Integer) spinner.getValue());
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
        // A null row means a new range, so the constructor's defaults stay.
        if (obj == null) {
            return;
        }
        // Clamps the stored type into the combo's range: "9" selects 7, a negative value 0, and
        // unparsable text falls back to 0.
        typCombo.setSelectedIndex(Math.max(0, Math.min(7, TmUtils.pars(obj.get(1), 0))));
        // Dates are read only when the row has a from-date, so weekly rows keep today's date in
        // the disabled fields.
        if (!obj.get(2).isEmpty()) {
            vonDatumField.setText(TmDatum.dbToGui(controller, obj.get(2)));
            bisDatumField.setText(TmDatum.dbToGui(controller, obj.get(5)));
        }
        vonStundeSpinner.setValue(TmUtils.pars(obj.get(3), 0));
        vonMinuteSpinner.setValue(TmUtils.pars(obj.get(4), 0));
        bisStundeSpinner.setValue(TmUtils.pars(obj.get(6), 0));
        bisMinuteSpinner.setValue(TmUtils.pars(obj.get(7), 0));
        // Recomputes the enabled state and the label once all values are loaded.
        feldeGeaendert(0);
    }

    @Override
    public void setGuiToObj(DataboxZeile aObj) {
        boolean genau = typCombo.getSelectedIndex() == 0;
        aObj.set(0, "" + parentId);
        aObj.set(1, "" + typCombo.getSelectedIndex());
        // Dates are stored only for the exact type; weekly rows get empty date columns.
        aObj.set(2, genau ? TmDatum.guiToDb_onheNull(controller, vonDatumField.getText()) : "");
        aObj.set(3, zeit(vonStundeSpinner));
        aObj.set(4, zeit(vonMinuteSpinner));
        aObj.set(5, genau ? TmDatum.guiToDb_onheNull(controller, bisDatumField.getText()) : "");
        aObj.set(6, zeit(bisStundeSpinner));
        aObj.set(7, zeit(bisMinuteSpinner));
        // Columns 8 and 9 keep the type and the range as GUI text, as shown in the form.
        aObj.set(8, (String) typCombo.getSelectedItem());
        aObj.set(9, zeitraumText());
    }

    /** Genaue Angabe: beide Daten gueltig; das Ende darf nicht vor dem Anfang liegen. */
    @Override
    public boolean sindEingabenKorrekt() {
        FehlerMeldungController fehler = new FehlerMeldungController(controller);
        // Times are joined as four digits, e.g. 18:00 as "1800"; for the exact type the DB date
        // goes in front, and DB dates in year-month-day order sort correctly as text.
        String von = zeit(vonStundeSpinner) + zeit(vonMinuteSpinner);
        String bis = zeit(bisStundeSpinner) + zeit(bisMinuteSpinner);
        if (typCombo.getSelectedIndex() == 0) {
            String vonDatum = TmDatum.guiToDb_onheNull(controller, vonDatumField.getText());
            String bisDatum = TmDatum.guiToDb_onheNull(controller, bisDatumField.getText());
            if (vonDatum.isEmpty()) {
                fehler.addFehlerInkorrektesFeld(controller.s("von"));
            }
            if (bisDatum.isEmpty()) {
                fehler.addFehlerInkorrektesFeld(controller.s("bis"));
            }
            von = vonDatum + von;
            bis = bisDatum + bis;
        }
        // Order is compared only when both dates converted, since an empty date would sort before
        // any real one; equal start and end pass. Example: weekly 18:00 to 17:30 gives "1800"
        // after "1730" and marks the range incorrect.
        if (!fehler.istFehlerhaft() && von.compareTo(bis) > 0) {
            fehler.addFehlerInkorrektesFeld(controller.s("zeitraum"));
        }
        if (fehler.istFehlerhaft()) {
            fehler.showFehlermeldung();
            return false;
        }
        return true;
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
    public boolean isFormInitialisiert() {
        return formInitialisiert;
    }

    @Override
    public void tabClose(int tabNr) {
    }

    @Override
    public DataboxZeile getObj() {
        return obj;
    }

    @Override
    public void setEnterKeyListener(IListener listener) {
        // Only the date fields react to Enter; the combo and the spinners do not.
        TmListeners.initEnterListener(listener, vonDatumField);
        TmListeners.initEnterListener(listener, bisDatumField);
    }
}

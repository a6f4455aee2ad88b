/*
 * Builds the editing tab for one order: the position panel fills the centre, and a bar below holds
 * status, closed flag, invoice number and total. The constructor loads the row into the controls
 * and only then registers change listeners. Each reported field change calls save, which writes
 * the controls back into the row. The first save inserts the row into table 2610 and later saves
 * update it; each save then refreshes the list row, the tab name and, in the order frame, the
 * statistics.
 */
package norlatix.bestellung;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import norlatix.gui.BestellungFrame;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmUtils;

/**
 * Reiter einer Bestellung (Tabelle 2610): die Bestellpositionen, dazu Status, Abschluss,
 * Rechnungsnummer und Summe. Jede Aenderung wird sofort gespeichert.
 */
public final class RechnungEditPanel extends JPanel implements InterfacePanel_Edit {

    private Controller controller;
    private InterfaceOpenReiter reiter;
    private String title;

    /** Zeile der Bestellung; bei einer neuen ist ihre Id schon reserviert. */
    private DataboxZeile obj;
    /**
     * False for a new order until its first save inserts the row; decides between add and update.
     */
    private boolean gespeichert;
    /**
     * Stays false while the constructor fills the controls, so save returns early for any change
     * event raised during that filling.
     */
    private boolean formInitialisiert = false;

    private BestellpositionPanel bestellpositionPanel;
    private JComboBox<String> statusCombo = new JComboBox<>();
    private JCheckBox geschlossenCheckBox = new JCheckBox();
    private JTextField rechnungsnummerFeld = new JTextField(10);
    private JLabel summeLabel = new JLabel();

    public RechnungEditPanel(Controller controller, InterfaceOpenReiter reiter, DataboxZeile dto, String title) {
        super(new BorderLayout());
        this.controller = controller;
        this.reiter = reiter;
        this.title = title;
        this.gespeichert = dto != null;
        // A new order gets a fresh row whose id goes to the position panel right away, so
        // positions can refer to the order before it is saved.
        this.obj = dto != null ? dto : controller.newDto();

        bestellpositionPanel = new BestellpositionPanel(controller, this, dto, obj.getId());

        Databox_Combobox.fillComboAusDatabox(controller, statusCombo, 2612, 1, 2);
        // An existing order shows its stored status from column 6. A new one preselects the status
        // whose column 4 is J, the last such row if several match, and leaves the combo's
        // selection unchanged if none does.
        if (dto != null) {
            TmUtils.setComboItem(dto.get(6), statusCombo);
        } else {
            for (DataboxZeile status : controller.getData().getTabelle(2612, 1).getZeilen()) {
                if (status.get(4).equals("J")) {
                    TmUtils.setComboItem(status.get(2), statusCombo);
                }
            }
        }
        TmUtils.setCheckboxItem(obj.get(8), geschlossenCheckBox);
        rechnungsnummerFeld.setText(obj.get(37));
        geschlossenCheckBox.setText(controller.s("bestellung_ist_geschlossen"));
        setBetragToGui(TmBetrag.parseDbToTmbetrag_OhneException(obj.get(11)));

        JPanel leiste = new JPanel(new FlowLayout(FlowLayout.LEFT));
        leiste.add(new JLabel(controller.s("status") + ":"));
        leiste.add(statusCombo);
        leiste.add(geschlossenCheckBox);
        leiste.add(new JLabel(controller.s("rechnungsnummer") + ":"));
        leiste.add(rechnungsnummerFeld);
        leiste.add(summeLabel);
        add(new JScrollPane(bestellpositionPanel), BorderLayout.CENTER);
        add(leiste, BorderLayout.SOUTH);

        // Listeners are attached only after all values are set, so the initial filling is not
        // reported as user changes.
        TmListeners.initListener(this, statusCombo, 0);
        TmListeners.initListener(this, geschlossenCheckBox, 0);
        TmListeners.initListener(this, rechnungsnummerFeld, 0);

        formInitialisiert = true;
    }

    /** Schreibt die Maske in die Zeile der Bestellung, legt sie an oder aktualisiert sie und meldet es weiter. */
    public void save() {
        if (!formInitialisiert) {
            return;
        }
        setGuiToObj(obj);
        // After the first insert gespeichert is true, so every later save takes the update branch
        // instead of adding the row again.
        if (gespeichert) {
            controller.getData().updateTabelle(2610, obj);
        } else {
            controller.getData().add(2610, obj);
            gespeichert = true;
        }
        reiter.refreshTabelle(obj);
        reiter.refreshTabName(this, bestellpositionPanel.getBezeichnung());
        if (controller.getGui() instanceof BestellungFrame) {
            ((BestellungFrame) controller.getGui()).updateStatistics();
        }
    }

    /** Zeigt die Summe der Bestellung. */
    public void setBetragToGui(TmBetrag summe) {
        summeLabel.setText(controller.s("summe") + ": " + summe.getTmbetragToGui(controller) + " " + controller.getWaehrungszeichen());
    }

    /** Neue Position (F6). */
    public void neuePosition() {
        bestellpositionPanel.oeffneNeuePosition(2611, 0, null, null);
    }

    /** Neue Position per Strichcode (F7). */
    public void neuePositionPerStrichcode() {
        bestellpositionPanel.zeigeStrichcode();
    }

    /** Uebernimmt den Kunden mit dieser Nummer in die Bestellung. */
    public void setzeKundenNummer(String nummer) {
        bestellpositionPanel.setzeKundenNummer(nummer);
    }

    @Override
    public String getPanelTitelEdit() {
        return bestellpositionPanel.getBezeichnung();
    }

    @Override
    public String getPanelTitelNew() {
        // A new tab uses the given title unless it is empty, then falls back to the position
        // panel's name, as an existing order's tab does.
        return title.isEmpty() ? bestellpositionPanel.getBezeichnung() : title;
    }

    /** Die Maske ist schon im Konstruktor geladen. */
    @Override
    public void setObjToGui(DataboxZeile zeile) {
    }

    @Override
    public void setGuiToObj(DataboxZeile zeile) {
        bestellpositionPanel.schreibeInZeile(zeile);
        String status = TmUtils.getComboValue(statusCombo);
        zeile.set(6, status);
        // Column 7 is cleared first, so it stays empty when no row of table 2612 has the chosen
        // status in column 2; otherwise it takes that row's column 3, the last match winning.
        zeile.set(7, "");
        for (DataboxZeile statusZeile : controller.getData().getTabelle(2612, 1).getZeilen()) {
            if (statusZeile.get(2).equals(status)) {
                zeile.set(7, statusZeile.get(3));
            }
        }
        zeile.set(8, TmUtils.getCheckboxValue(geschlossenCheckBox));
        zeile.set(37, rechnungsnummerFeld.getText());
    }

    @Override
    public boolean sindEingabenKorrekt() {
        return bestellpositionPanel.pruefeEingaben();
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        // Closing the tab asks no save question; field changes have already been saved as they
        // happened.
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
    public void tabClose(int tabNr) {
        reiter.tabClose(tabNr);
    }

    @Override
    public DataboxZeile getObj() {
        return obj;
    }

    /** Im Reiter wird ohnehin bei jeder Aenderung gespeichert. */
    @Override
    public void setEnterKeyListener(IListener listener) {
    }

    @Override
    public boolean isFormInitialisiert() {
        return formInitialisiert;
    }

    @Override
    public void feldeGeaendert(int feld) {
        // Every field change, whatever its number, saves the whole order immediately.
        save();
    }
}

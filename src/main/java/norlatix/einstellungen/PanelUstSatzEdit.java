/*
 * Edits one VAT rate row of table 10033 in a two-column grid. The value is shown and stored
 * through TmBetrag in column 5, and the standard checkbox is kept as "J" or "N" in column 4.
 * setGuiToObj stamps column 0 only when it is empty and column 2 on every save. When the box is
 * ticked, it first writes "N" back to every other row marked "J", so this row ends as the only
 * standard one. sindEingabenKorrekt checks the value text before setGuiToObj parses it.
 */
package norlatix.einstellungen;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * Bearbeitet einen Umsatzsteuersatz (Tabelle 10033: Feld 4 Standard "J" / "N", nur einer; Feld 5 Wert).
 */
final class PanelUstSatzEdit extends JPanel implements InterfacePanel_Edit {

    private Controller controller;
    /**
     * Row last given to setObjToGui; in this class it is only read back by getObj.
     */
    private DataboxZeile rowData;
    private JTextField fieldWert = new JTextField(10);
    private JCheckBox checkStandard = new JCheckBox();

    PanelUstSatzEdit(Controller controller) {
        // Two columns hold each label on the left and its input on the right; the empty label
        // added later keeps the checkbox in the right column.
        super(new GridLayout(0, 2, 6, 6));
        this.controller = controller;
        checkStandard.setText(controller.s("standard"));
        add(new JLabel(controller.s("umsatzsteuersatz") + ":"));
        add(fieldWert);
        add(new JLabel());
        add(checkStandard);
    }

    @Override
    public String getPanelTitelEdit() {
        return controller.s("umsatzsteuersatz");
    }

    @Override
    public String getPanelTitelNew() {
        return controller.s("umsatzsteuersatz");
    }

    @Override
    public void setObjToGui(DataboxZeile zeile) {
        rowData = zeile;
        if (zeile == null) {
            return;
        }
        fieldWert.setText(TmBetrag.dbToGui(controller, zeile.get(5)));
        // Any column 4 value other than "J", an empty one included, shows as not standard.
        checkStandard.setSelected(zeile.get(4).equals("J"));
    }

    @Override
    public void setGuiToObj(DataboxZeile zeile) {
        // Column 0 is set only when the row has none yet, as with a new row, so an edit keeps its
        // first time stamp; column 2 is renewed on each save.
        if (zeile.get(0).isEmpty()) {
            zeile.set(0, TmTimestamp.getCurTimeStamp());
        }
        zeile.set(2, TmTimestamp.getCurTimeStamp());
        zeile.set(5, TmBetrag.parseGuiToTmbetrag_OhneException(controller, fieldWert.getText()).getTmbetragToDb());
        if (checkStandard.isSelected()) {
            // alle anderen auf nicht Standard stellen
            for (DataboxZeile z : controller.getData().getTabelle(10033, 0).getZeilenForUpdate()) {
                if (z.get(4).equals("J") && z.getId() != zeile.getId()) {
                    z.set(4, "N");
                    controller.getData().updateTabelle(10033, z);
                }
            }
            zeile.set(4, "J");
        } else {
            zeile.set(4, "N");
        }
    }

    @Override
    public boolean sindEingabenKorrekt() {
        FehlerMeldungController fehlerController = new FehlerMeldungController(controller);
        // A blank value is reported as empty and skips the amount check, so the message names only
        // one problem for this field.
        if (fieldWert.getText().trim().isEmpty()) {
            fehlerController.addFehlerLeeresFeld(controller.s("umsatzsteuersatz"));
        } else {
            fehlerController.checkGuiBetrag(fieldWert, controller.s("umsatzsteuersatz"));
        }
        if (fehlerController.istFehlerhaft()) {
            fehlerController.showFehlermeldung();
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
        return "";
    }

    @Override
    public String tabFrageMess() {
        return "";
    }

    @Override
    public boolean tabEscClickSave() {
        return false;
    }

    @Override
    public void tabEscClickCancel() {
    }

    @Override
    public void feldeGeaendert(int feld) {
    }

    @Override
    public boolean isFormInitialisiert() {
        return true;
    }

    @Override
    public void tabClose(int tabNummer) {
    }

    @Override
    public DataboxZeile getObj() {
        return rowData;
    }

    @Override
    public void setEnterKeyListener(IListener listener) {
        // Enter is bound to the value field only; the checkbox gets no Enter listener.
        TmListeners.initEnterListener(listener, fieldWert);
    }
}

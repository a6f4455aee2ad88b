/*
 * Edits one price row of table 2452 for the dish id fixed at construction. The combo lists column
 * 4 of each row of table 2455 in table order, so combo index i stands for kategorien.get(i).
 * setObjToGui selects the entry whose id matches column 1 and shows column 3 as an amount.
 * sindEingabenKorrekt rejects a category that already has a price for this dish, and setGuiToObj
 * then writes the dish id, category id, category name and price back. The row given to setObjToGui
 * is kept in obj so the duplicate check can skip the row being edited.
 */
package norlatix.artikel;

import java.awt.GridBagLayout;
import java.util.List;

import javax.swing.JComboBox;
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

/**
 * Formular eines Preises eines Gerichtes in einer Preiskategorie (Tabelle 2452: Spalte 0 Id des Gerichtes,
 * 1 Id der Preiskategorie aus 2455, 2 Name der Preiskategorie, 3 Preis). Je Gericht und Preiskategorie ein Preis.
 */
final class KategoriePreisEditPanel extends JPanel implements InterfacePanel_Edit {

    private Controller controller;
    /**
     * Dish id written into column 0 of every saved row and used to find this dish's other prices.
     */
    private int gerichtId;
    /**
     * Row last passed to setObjToGui; it is null while a new price is entered, so the duplicate
     * check then compares against every row.
     */
    private DataboxZeile obj;
    /**
     * Categories read once in the constructor; their order must match the combo items, because
     * both share the same indexes.
     */
    private List<DataboxZeile> kategorien;

    JComboBox kategorieCombo = new JComboBox();
    JTextField preisField = new JTextField(8);

    KategoriePreisEditPanel(Controller controller, int gerichtId, DataboxZeile obj) {
        super(new GridBagLayout());
        this.controller = controller;
        this.gerichtId = gerichtId;
        // Each category adds its column 4 name in list order, which keeps combo indexes and list
        // indexes aligned.
        kategorien = controller.getData().getTabelle(2455, 0).getZeilen();
        for (DataboxZeile kategorie : kategorien) {
            kategorieCombo.addItem(kategorie.get(4));
        }
        ItemEditPanel.formZeile(this, 0, controller.s("preiskategorie"), kategorieCombo);
        ItemEditPanel.formZeile(this, 1, controller.s("preis"), preisField, new JLabel(controller.getWaehrungszeichen()));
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
            return;
        }
        // Column 1 is compared with each category id as text; with no match the combo keeps its
        // previous selection, and with repeated ids the last match wins.
        for (int i = 0; i < kategorien.size(); i++) {
            if (obj.get(1).equals("" + kategorien.get(i).getId())) {
                kategorieCombo.setSelectedIndex(i);
            }
        }
        // Column 3 holds the price in database form; dbToGui turns it into the text shown in the
        // field.
        preisField.setText(TmBetrag.dbToGui(controller, obj.get(3)));
    }

    @Override
    public void setGuiToObj(DataboxZeile aObj) {
        // Relies on sindEingabenKorrekt having accepted a selection, because an index of -1 has no
        // category.
        DataboxZeile kategorie = kategorien.get(kategorieCombo.getSelectedIndex());
        aObj.set(0, "" + gerichtId);
        aObj.set(1, "" + kategorie.getId());
        // Column 2 stores the category's column 4 name next to its id in column 1.
        aObj.set(2, kategorie.get(4));
        // The amount text was already checked by checkGuiBetrag in sindEingabenKorrekt before this
        // runs.
        aObj.set(3, TmBetrag.parseGuiToTmbetrag_OhneException(controller, preisField.getText()).getTmbetragToDb());
    }

    @Override
    public boolean sindEingabenKorrekt() {
        // Collects every error first, so they are shown together in one message.
        FehlerMeldungController fehler = new FehlerMeldungController(controller);
        int index = kategorieCombo.getSelectedIndex();
        // An index below zero means nothing is selected, for example when table 2455 has no rows.
        if (index < 0) {
            fehler.addFehlerLeeresFeld(controller.s("preiskategorie"));
        } else {
            // je Gericht und Preiskategorie nur ein Preis
            String kategorieId = "" + kategorien.get(index).getId();
            // A row with the same dish id and category id blocks saving unless it is the edited
            // row, compared by id. Example: dish 7 has row 12 for category 3; editing row 12 with
            // category 3 passes, but a new row for category 3 fails.
            for (DataboxZeile preis : controller.getData().getTabelle(2452, 0).getZeilen()) {
                if (preis.get(0).equals("" + gerichtId) && preis.get(1).equals(kategorieId)
                        && (obj == null || preis.getId() != obj.getId())) {
                    fehler.addFehlerInkorrektesFeld(controller.s("preiskategorie"));
                    break;
                }
            }
        }
        // The price is checked even when the category failed, so both errors appear in one
        // message.
        fehler.checkGuiBetrag(preisField, controller.s("preis"));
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
    public void feldeGeaendert(int feld) {
    }

    @Override
    public boolean isFormInitialisiert() {
        return true;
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
        // Enter is bound only to the price field; the combo gets no Enter listener.
        TmListeners.initEnterListener(listener, preisField);
    }
}

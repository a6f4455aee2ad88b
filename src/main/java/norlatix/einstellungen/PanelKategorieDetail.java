/*
 * Read-only detail view and list configuration for the categories list in the settings tree. The
 * constructor builds two non-editable text fields and empties them. It then fills a
 * PanelEinstellungListeConfig with the tree caption, an icon, table 10031 variant 0 and hidden
 * filters, refresh button and detail panel. Through the interface methods a caller reads that
 * config with getConfig, hands over its list with setPanelTabelle and passes the selected rows to
 * showDataboxZeile. showDataboxZeile shows columns 0 and 1 of the first row. Creating or editing
 * entries goes through a new PanelKategorieEdit returned by getPanelEinstellung_Edit.
 */
package norlatix.einstellungen;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public final class PanelKategorieDetail extends javax.swing.JPanel implements InterfacePanelEinstellungen_Detail {

    /**
     * Used for localised texts and passed on to each new edit panel.
     */
    private Controller controller;
    private PanelEinstellungListe panelTabelle;
    /**
     * Created together with the field so it exists before the constructor fills it. getConfig
     * hands out this same instance, so any later change is visible through that reference.
     */
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();       // config für die Liste im jTree
    //-------------------------------------
    private DataboxZeile zeile;
    private boolean initialized = false;
    
    public PanelKategorieDetail(Controller controller) {
        this.controller = controller;
        // initComponents has to run first, because clearFields writes into the text fields, which
        // are null until they are created there.
        initComponents();
        clearFields();
        //-------------------------------------
        // config für die Liste im jTree
        config.setJtreeName(controller.s("kategorien"));       // Name der Kategorie
        config.setJtreeIcon("16_16/kategorien16.png");
        // Table 10031 variant 0 is the same table that PanelKategorieEdit scans when it clears the
        // default flag on other rows.
        config.setTabelleNummer(10031);
        config.setTabellenVariante(0); 
        // Filters, refresh button and detail panel are hidden and only single selection is
        // allowed, which matches showDataboxZeile using just the first row.
        config.setFilter1Hide(true);                            // die Filter ausblenden
        config.setFilter2Hide(true);
        config.setMultiSelect(false);
        config.setButtonRefreshHide(true);
        config.setPanelDetailHide(true);
        // Column 6 is also the column PanelKategorieEdit reads and writes for the name.
        config.setFeldNoDel(6);
        //-------------------------------------
        initialized = true;
    }

    // ----------------------------------------------------------------
    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        // Returns a new edit panel on every call, so no edit state carries over from one use to
        // the next.
        return new PanelKategorieEdit(controller);
    }

    // ----------------------------------------------------------------
    // Felder leeren und, falls eine Zeile gewählt ist, neu füllen
    private void clearFields() {
        // Blanks both fields first. If a row is held, fillFields writes it back, so right after
        // the constructor, while zeile is still null, both fields stay empty.
        fieldKey.setText("");
        fieldValue.setText("");
        if (zeile != null) {
            fillFields(zeile);
        }
    }

    /**
     * Column 0 goes to the key field and column 1 to the value field. A null row leaves the fields
     * unchanged.
     */
    private void fillFields(DataboxZeile zeile) {
        if (zeile == null) {
            return;
        }
        fieldKey.setText(zeile.get(0));
        fieldValue.setText(zeile.get(1));
    }

    // ----------------------------------------------------------------
    /**
     * diese Methode muss das "this" retourniert werden
     */
    @Override
    public JPanel getPanel() {
        return this;
    }

    // ----------------------------------------------------------------
    /**
     * diese Methode muss das "config" dieses DetailPanels retourniert werden
     */
    @Override
    public PanelEinstellungListeConfig getConfig() {
        return this.config;
    }

    /**
     * In dieser Methode wird die Referenz auf das PanelTabelle in diesem Panel
     * gespeichert
     *
     * @param panelTabelle Referenz auf die Klasse PanelTabelle
     */
    @Override
    public void setPanelTabelle(PanelEinstellungListe panelTabelle) {
        this.panelTabelle = panelTabelle;
    }

    // -----------------------------------------------------------
    /**
     * diese Methode zeigt die Daten die gewählt wurden im Detailpanel an
     */
    @Override
    public void showDataboxZeile(List databoxZeileList) {
        // Only the first element counts. For example, a list of two rows shows row 0, and an empty
        // list sets zeile to null and clears both fields.
        if (databoxZeileList.isEmpty()) {
            zeile = null;
        } else {
            zeile = (DataboxZeile) databoxZeileList.get(0);
        }
        // A null first element also arrives here through the cast and clears the fields like an
        // empty list does.
        if (zeile == null) {
            clearFields();
            return;
        }
        fillFields(zeile);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The placeholder texts set below on the fields are overwritten by clearFields in the
        // constructor.
        labelKey = new javax.swing.JLabel();
        fieldKey = new javax.swing.JTextField();
        labelValue = new javax.swing.JLabel();
        fieldValue = new javax.swing.JTextField();

        labelKey.setText("jLabel1");

        // Both fields are read-only; changes go through PanelKategorieEdit.
        fieldKey.setEditable(false);
        fieldKey.setText("jTextField1");

        labelValue.setText("jLabel2");

        fieldValue.setEditable(false);
        fieldValue.setText("jTextField2");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally each label is followed by its field after an unrelated gap. The key field
        // has a preferred width of 616 and can grow up to Short.MAX_VALUE.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(labelKey)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(fieldKey, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(labelValue)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(fieldValue)))
                    .addContainerGap())
        );
        // Vertically the two label/field pairs are baseline-aligned rows with a related gap
        // between them, and the trailing container gap takes up any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(labelKey)
                        .addComponent(fieldKey, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(labelValue)
                        .addComponent(fieldValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField fieldKey;
    private javax.swing.JTextField fieldValue;
    private javax.swing.JLabel labelKey;
    private javax.swing.JLabel labelValue;
    // End of variables declaration//GEN-END:variables
}

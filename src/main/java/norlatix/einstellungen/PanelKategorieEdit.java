/*
 * Edit form for one category row, with a name text field and a default checkbox that the
 * constructor labels with localised texts. setObjToGui copies columns 0 and 2 (timestamps), 6
 * (name) and 4 (the "J"/"N" default flag) of a row into the form. setGuiToObj writes them back: it
 * stamps column 2 and, when the box is ticked, sets every other "J" row of table 10031 variant 0
 * to "N". As a result, among the rows getZeilenForUpdate returns, only the edited one keeps "J".
 * sindEingabenKorrekt rejects a blank name through FehlerMeldungController.
 */
package norlatix.einstellungen;


import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;

public final class PanelKategorieEdit extends javax.swing.JPanel implements InterfacePanel_Edit{

    /**
     * Source of localised texts, of the error controller and of table data access in setGuiToObj.
     */
    private Controller controller;
    private DataboxZeile rowData;
    private boolean initialized = false;
    //-----------------------------------------------------------
    private String timestamp;
    private String updatedStamp;
    //-----------------------------------------------------------
    
    public PanelKategorieEdit(Controller controller) {
        // initComponents has to come first, because the following lines set texts on the
        // components it creates.
        initComponents();
        this.controller = controller;
        timestamp = TmTimestamp.getCurTimeStamp();
        updatedStamp = timestamp;
        //-----------------------------------------------------------
        labelBezeichnung.setText(controller.s("bezeichnung") +":");        
        checkStandard.setText(controller.s("standard")); 
        //-----------------------------------------------------------
        fieldBezeichnung.setText("");
        // A fresh form starts with the default box ticked; only setObjToGui with a row changes
        // that.
        checkStandard.setSelected(true);
        //-----------------------------------------------------------
        setObjToGui(rowData );
        markInitialized();
    }

    // -------------------------------------------------------------
    @Override
    public String getPanelTitelEdit() {
        return "";
    }

    @Override
    public String getPanelTitelNew() {
        return "";
    }

    private void markInitialized() {
        initialized = true;
    }

    /**
     * setzt die GUI vom übergebenen Objekt
     * (Pflichtmethode)
     */
    @Override
    public void setObjToGui(DataboxZeile rowData3) {
        if(rowData3 == null){
            // A null row leaves the form exactly as the constructor set it.
            return;
        }
        // Empty stamp columns keep the panel's own value instead of overwriting it with an empty
        // string.
        if(!rowData3.get(0).isEmpty()){
            timestamp = rowData3.get(0);
        }
        if(! rowData3.get(2).isEmpty()){
            updatedStamp = rowData3.get(2);
        }
        // Column 6 holds the name, shown unchanged.
        fieldBezeichnung.setText(rowData3.get(6));    
        // Feld 4: Standard-Kennzeichen "J" / "N"
        if(rowData3.get(4).equals("J")){
            checkStandard.setSelected(true);
        } else{
            // Any value other than exactly "J" (for example "j", "N" or an empty string) ends up
            // here and unticks the box.
            checkStandard.setSelected(false);
        }
    }

    /**
     * setzt vom GUI auf das Objekt
     * (Pflichtmethode)
     */
    @Override
    public void setGuiToObj(DataboxZeile rowData3) {
        // Column 0 always receives timestamp: the row's own stamp if it was loaded with one,
        // otherwise the construction time.
        rowData3.set(0, timestamp);        
        // An empty column 2 is filled with the same stamp as column 0; a non-empty one is replaced
        // by the current time. For example, a row with no stamps ends with columns 0 and 2 equal.
        if(rowData3.get(2).isEmpty()){
            rowData3.set(2, timestamp);
        } else{
            rowData3.set(2, TmTimestamp.getCurTimeStamp());
        }
        // The name is stored as typed; trimming happens only inside the validation check.
        rowData3.set(6, fieldBezeichnung.getText());  
        // When the box is ticked, the other rows are updated before rowData3 itself. Each row with
        // "J" and a different getId is set to "N" and written through updateTabelle right away.
        // Example: with rows A(J) and B(N), editing B with the box ticked turns A into N and B
        // into J.
        if(checkStandard.isSelected()){
            // alle anderen auf nicht Standard stellen
            for(DataboxZeile z : controller.getData().getTabelle(10031, 0).getZeilenForUpdate()){
                if(z.get(4).equals("J") && z.getId() != rowData3.getId()){
                    z.set(4, "N");
                   controller.getData().updateTabelle(10031, z);
                }
            }
            
            rowData3.set(4, "J");
        } else{
            rowData3.set(4, "N");
        }
    }

    /**
     * Wertet aus, ob alle geforderten Eingaben ordentlich getätigt wurden
     * (Pflicht-Methode)
     *
     * @return korrekt = true
     */
    @Override
    public boolean sindEingabenKorrekt() {
        // A new error controller collects messages on each call. A name made only of spaces counts
        // as empty; on any error the message is shown and false is returned.
        FehlerMeldungController fehlerController = new FehlerMeldungController(controller);
        if (fieldBezeichnung.getText().trim().isEmpty()) {
            fehlerController.addFehlerLeeresFeld(controller.s("bezeichnung"));
        }
        if (fehlerController.istFehlerhaft()) {
            fehlerController.showFehlermeldung();
            return false;
        }
        return true;
    }


    /**
     * diese Methode muss das "this" retourniert werden
     */
    @Override
    public JPanel getPanel() {
        return this;
    }

    // ===========================================================
    // nicht unterstützte Methoden der Schnittstelle
    public boolean tabEscFragen() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String tabFrageTitle() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String tabFrageMess() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean tabEscClickSave() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void tabEscClickCancel() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void feldeGeaendert(int feld) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isFormInitialisiert() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tabClose(int tabNummer) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public DataboxZeile getObj() {
        return rowData;
    }
    
    @Override
    public void setEnterKeyListener(final IListener listener) {
        // Pressing Enter in the name field fires the given listener; the checkbox is not passed
        // in.
        TmListeners.initEnterListener(listener, fieldBezeichnung);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        fieldBezeichnung = new javax.swing.JTextField();
        labelBezeichnung = new javax.swing.JLabel();
        checkStandard = new javax.swing.JCheckBox();

        // The placeholder texts set here are replaced by the constructor with an empty name and
        // localised captions.
        fieldBezeichnung.setText("jTextField1");

        labelBezeichnung.setText("Bezeichnung:");

        checkStandard.setText("Standard");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally the label comes first, followed by a column holding the stretching name
        // field and the checkbox. The checkbox is followed by a gap with a preferred width of 161
        // that can grow.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(labelBezeichnung)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(checkStandard)
                            .addGap(0, 161, Short.MAX_VALUE))
                        .addComponent(fieldBezeichnung))
                    .addContainerGap())
        );
        // Vertically the label and name field share a baseline row, with the checkbox below it
        // after an unrelated gap; the trailing gap takes up any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(fieldBezeichnung, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(labelBezeichnung))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(checkStandard)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox checkStandard;
    private javax.swing.JTextField fieldBezeichnung;
    private javax.swing.JLabel labelBezeichnung;
    // End of variables declaration//GEN-END:variables
}

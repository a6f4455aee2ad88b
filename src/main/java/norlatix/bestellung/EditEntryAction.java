package norlatix.bestellung;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

 /**
  * Action plugin for edit entry. 
  */
final class EditEntryAction extends AbstractAction {
    /** Properties **/
    private BestellpositionPanel panel;
    
    /** Constructor **/
    EditEntryAction(BestellpositionPanel panel, String name) {
        super(name);
        this.panel = panel;
    }
    
    @Override 
    public final void actionPerformed(ActionEvent arg0) {
        panel.editPressed();
    }  
}

package norlatix.bestellung;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

 /**
  * Action for delete entry. 
  */
final class DeleteEntryAction extends AbstractAction {
    /** Properties **/
    private BestellpositionPanel panel;
    
    /** Constructor **/
    DeleteEntryAction(BestellpositionPanel panel, String name) {
        super(name);
        this.panel = panel;
    }
    
    @Override 
    public final void actionPerformed(ActionEvent arg0) {
        panel.deletePressed();
    }  
}

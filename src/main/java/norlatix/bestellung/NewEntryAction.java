package norlatix.bestellung;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

 /**
  * Action plugin for new entry. 
  */
final class NewEntryAction extends AbstractAction {
    /** Properties **/
    private BestellpositionPanel panel;
    
    /** Constructor **/
    NewEntryAction(BestellpositionPanel panel, String name) {
        super(name);
        this.panel = panel;
    }
    
    @Override 
    public final void actionPerformed(ActionEvent arg0) {
        panel.newEntry();
    }  
}

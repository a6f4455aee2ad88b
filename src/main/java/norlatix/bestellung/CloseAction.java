package norlatix.bestellung;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

 /**
  * Close action plugin. 
  */
final class CloseAction extends AbstractAction {
    /** Properties **/
    private BestellpositionPanel panel;
    
    /** Constructor **/
    CloseAction(BestellpositionPanel panel, String name) {
        super(name);
        this.panel = panel;
    }
    
    @Override 
    public final void actionPerformed(ActionEvent arg0) {
        panel.cancelPressed();
    }  
}

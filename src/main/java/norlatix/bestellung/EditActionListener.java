package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 /**
  * Forwards the button action event to the panel.
  */
final class EditActionListener implements ActionListener {
    /** Properties **/
    private BestellpositionPanel panel;
    
    /** Constructor **/
    EditActionListener(BestellpositionPanel panel) {
        this.panel = panel;
    }
    
    @Override 
    public final void actionPerformed(ActionEvent arg0) {
        panel.editButtonActionPerformed(arg0);
    }  
}

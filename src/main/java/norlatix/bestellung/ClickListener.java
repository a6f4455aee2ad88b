package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button clicks to the panel.
 */
final class ClickListener implements ActionListener {
    /** Properties **/
    private BestellpositionPanel panel;
    
    /** Constructor **/
    ClickListener(BestellpositionPanel panel) {
        this.panel = panel;
    }
    
    @Override 
    public final void actionPerformed(ActionEvent arg0) {
        panel.pdfGedruckt(arg0);
    }   
}

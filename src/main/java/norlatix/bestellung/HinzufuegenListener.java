/*
 * Adds a position to the order when the button fires. It asks the panel to open a new one for
 * table 2611, passing index 0, the position table and the stored label.
 */
package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

 /**
  * Oeffnet eine neue Position der Bestellung.
  */
final class HinzufuegenListener implements ActionListener {
    /** Properties **/
    private JTable table;
    private JLabel label;
    private BestellpositionPanel panel;        
    
    /** Constructor **/
    HinzufuegenListener(BestellpositionPanel panel, 
            JTable tabelle, JLabel lblInfo) {
        this.panel = panel;
        this.table = tabelle;
        // the passed label is not used
        this.label = null;
    }
    
    @Override 
    public final void actionPerformed(ActionEvent arg0) {
        panel.oeffneNeuePosition(2611, 0, table, label);
    }  
}

/*
 * Swing action, labelled with the given name, that passes each trigger straight to
 * druckeAdresseBon of the order item panel given at construction.
 */
package norlatix.bestellung;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Bondrucker: Adresse drucken.
 */
final class AdresseBonAction extends AbstractAction {
    /** Properties **/
    private BestellpositionPanel panel;

    /** Constructor **/
    AdresseBonAction(BestellpositionPanel panel, String name) {
        super(name);
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.druckeAdresseBon();
    }
}

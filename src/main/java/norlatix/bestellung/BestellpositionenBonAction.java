/*
 * Swing action, labelled with the given name, that passes each trigger straight to
 * druckePositionenBon of the order item panel given at construction, printing the order items.
 */
package norlatix.bestellung;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Bondrucker: Bestellpositionen drucken.
 */
final class BestellpositionenBonAction extends AbstractAction {
    /** Properties **/
    private BestellpositionPanel panel;

    /** Constructor **/
    BestellpositionenBonAction(BestellpositionPanel panel, String name) {
        super(name);
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.druckePositionenBon();
    }
}

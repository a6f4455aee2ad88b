/*
 * Swing action, labelled with the given name, that passes each trigger straight to
 * druckeRechnungBon of the order item panel given at construction.
 */
package norlatix.bestellung;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Bondrucker: Rechnung drucken.
 */
final class RechnungBonAction extends AbstractAction {
    /** Properties **/
    private BestellpositionPanel panel;

    /** Constructor **/
    RechnungBonAction(BestellpositionPanel panel, String name) {
        super(name);
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.druckeRechnungBon();
    }
}

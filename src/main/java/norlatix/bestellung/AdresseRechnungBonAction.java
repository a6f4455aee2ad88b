/*
 * Swing action, labelled with the given name, that passes each trigger straight to
 * druckeAdresseUndRechnungBon of the order item panel given at construction, printing address and
 * invoice.
 */
package norlatix.bestellung;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Bondrucker: Adresse und Rechnung drucken.
 */
final class AdresseRechnungBonAction extends AbstractAction {
    /** Properties **/
    private BestellpositionPanel panel;

    /** Constructor **/
    AdresseRechnungBonAction(BestellpositionPanel panel, String name) {
        super(name);
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.druckeAdresseUndRechnungBon();
    }
}

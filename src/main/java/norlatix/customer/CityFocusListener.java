/*
 * Forwards each focus gain of the city field to the static cityFieldFocused of CustomerEditPanel,
 * together with the panel given at construction.
 */
package norlatix.customer;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Markiert den Ort beim Betreten des Feldes
final class CityFocusListener extends FocusAdapter {

    private final CustomerEditPanel panel;

    CityFocusListener(CustomerEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        CustomerEditPanel.cityFieldFocused(panel, e);
    }
}

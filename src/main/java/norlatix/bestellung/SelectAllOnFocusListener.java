/*
 * Forwards each focus gain of the field it is attached to, to the static anzahlFieldFocusGained of
 * OrderItemPanel, together with the panel given at construction.
 */
package norlatix.bestellung;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Markiert den Inhalt des Anzahl-Feldes bei Fokuserhalt.
 */
final class SelectAllOnFocusListener extends FocusAdapter {
    private OrderItemPanel panel;

    SelectAllOnFocusListener(OrderItemPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        OrderItemPanel.anzahlFieldFocusGained(panel, e);
    }
}

/*
 * Handles the panel's add button by calling openTab on the tab opener the panel was given, passing
 * a null argument.
 */
package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Oeffnet einen Reiter fuer eine neue Bestellung.
 */
class AddOrderListener
  implements
  ActionListener
{
  private OrderJournalPanel panel;
  AddOrderListener (OrderJournalPanel panel) {
    this .panel = panel;
  }
  @Override
  public void actionPerformed (ActionEvent ae) {
    panel .openTab .openTab (null);
  }
}

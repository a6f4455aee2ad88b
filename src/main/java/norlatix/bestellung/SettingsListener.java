/*
 * Action listener added to the panel's settings button. It keeps the panel reference, and its
 * handler body is empty.
 */
package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsListener
  implements
  ActionListener
{
  private OrderJournalPanel panel;

  SettingsListener (OrderJournalPanel panel) {
    this .panel = panel;
  }

  @Override
  public void actionPerformed (ActionEvent ae) {
  }
}

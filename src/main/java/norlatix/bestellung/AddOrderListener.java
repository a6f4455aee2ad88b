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
  private OrderListPanel2 self;
  AddOrderListener (OrderListPanel2 lstnr) {
    self = lstnr;
  }
  @Override
  public void actionPerformed (ActionEvent ae) {
    self .openTab .openTab (null);
  }
}

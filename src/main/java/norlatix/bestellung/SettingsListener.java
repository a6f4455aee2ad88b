package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsListener
  implements
  ActionListener
{
  private OrderListPanel2 self;

  SettingsListener (OrderListPanel2 lstnr) {
    self = lstnr;
  }

  @Override
  public void actionPerformed (ActionEvent ae) {
  }
}

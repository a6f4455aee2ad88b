package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditListener
  implements
  ActionListener
{
  private OrderListPanel2 self;

  EditListener (OrderListPanel2 lstnr) {
    self = lstnr;
  }

  @Override
  public void actionPerformed (ActionEvent ae) {
  }
}

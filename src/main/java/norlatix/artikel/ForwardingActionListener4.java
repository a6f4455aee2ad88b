package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener4 implements ActionListener {

  private MealPanel panel;

  ForwardingActionListener4(MealPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MealPanel.printTable(panel, event);
  }
}

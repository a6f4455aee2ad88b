package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener7 implements ActionListener {

  private MealPanel panel;

  ForwardingActionListener7(MealPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MealPanel.filterChanged(panel, event);
  }
}

package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener2 implements ActionListener {

  private MealPanel panel;

  ForwardingActionListener2(MealPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MealPanel.openSettings(panel, event);
  }
}

package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener1 implements ActionListener {

  private MealPanel panel;

  ForwardingActionListener1(MealPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MealPanel.editRow(panel, event);
  }
}

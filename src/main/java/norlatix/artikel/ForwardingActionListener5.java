package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener5 implements ActionListener {

  private MealPanel panel;

  ForwardingActionListener5(MealPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MealPanel.exportTable(panel, event);
  }
}

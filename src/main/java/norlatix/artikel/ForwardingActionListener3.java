package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener3 implements ActionListener {

  private MealPanel panel;

  ForwardingActionListener3(MealPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MealPanel.selectFilterText(panel, event);
  }
}

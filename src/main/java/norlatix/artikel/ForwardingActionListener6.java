package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener6 implements ActionListener {

  private MealPanel panel;

  ForwardingActionListener6(MealPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    MealPanel.savePdf(panel, event);
  }
}

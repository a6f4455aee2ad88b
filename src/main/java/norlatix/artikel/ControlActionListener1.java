package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlActionListener1 implements ActionListener {
	private MealListPanel controller;

	ControlActionListener1(MealListPanel controller) {
		this.controller = controller;
	}

	public final void actionPerformed(ActionEvent e) {controller.ShowPriceCategory(e);}
}

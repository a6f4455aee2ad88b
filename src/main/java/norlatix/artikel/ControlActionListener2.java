package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlActionListener2 implements ActionListener {
	private MealListPanel controller;

	ControlActionListener2(MealListPanel controller) {
		this.controller = controller;
	}

	public final void actionPerformed(ActionEvent e) {controller.ShowPriceCategoryOverview(e);}
}

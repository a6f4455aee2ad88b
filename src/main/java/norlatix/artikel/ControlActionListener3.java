package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlActionListener3 implements ActionListener {
	private MealListPanel controller;

	ControlActionListener3(MealListPanel controller) {
		this.controller = controller;
	}

	public final void actionPerformed(ActionEvent e) {controller.ActionSuche(e);}
}

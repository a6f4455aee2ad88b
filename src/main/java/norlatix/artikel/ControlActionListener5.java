package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlActionListener5 implements ActionListener {
	private MealListPanel controller;

	ControlActionListener5(MealListPanel controller) {
		this.controller = controller;
	}

	public final void actionPerformed(ActionEvent e) {controller.ActionSucheFeld(e);}
}

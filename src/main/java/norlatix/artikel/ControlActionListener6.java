package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlActionListener6 implements ActionListener {
	private MealListPanel controller;

	ControlActionListener6(MealListPanel controller) {
		this.controller = controller;
	}

	public final void actionPerformed(ActionEvent e) {controller.ActionSucheAuswahl(e);}
}

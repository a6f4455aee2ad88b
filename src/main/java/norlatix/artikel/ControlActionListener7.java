package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlActionListener7 implements ActionListener {
	private MealListPanel controller;

	ControlActionListener7(MealListPanel controller) {
		this.controller = controller;
	}

	public final void actionPerformed(ActionEvent e) {controller.writePdf(e);}
}

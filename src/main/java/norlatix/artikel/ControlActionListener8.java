package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlActionListener8 implements ActionListener {
	private MealListPanel controller;

	ControlActionListener8(MealListPanel controller) {
		this.controller = controller;
	}

	public final void actionPerformed(ActionEvent e) {controller.writeExcel(e);}
}

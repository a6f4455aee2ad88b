package norlatix.artikel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlActionListener9 implements ActionListener {
	private MealListPanel controller;

	ControlActionListener9(MealListPanel controller) {
		this.controller = controller;
	}

	public final void actionPerformed(ActionEvent e) {controller.SendMail(e);}
}

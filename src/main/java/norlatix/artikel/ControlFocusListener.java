package norlatix.artikel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ControlFocusListener extends FocusAdapter {
	private MealListPanel controller;

	ControlFocusListener(MealListPanel controller) {
		this.controller = controller;
	}

	public final void focusGained(FocusEvent e) {controller.ActionSuche(e);}
}

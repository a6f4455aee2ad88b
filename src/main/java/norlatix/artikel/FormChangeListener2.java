package norlatix.artikel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FormChangeListener2 implements ChangeListener {
	private EditFormPanel form;

	FormChangeListener2(EditFormPanel form) {
		this.form = form;
	}

	public final void stateChanged(ChangeEvent e) { form.thirdFieldChanged(e);}
}

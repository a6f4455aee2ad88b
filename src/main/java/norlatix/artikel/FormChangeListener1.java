package norlatix.artikel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FormChangeListener1 implements ChangeListener {
	private EditFormPanel form;

	FormChangeListener1(EditFormPanel form) {
		this.form = form;
	}

	public final void stateChanged(ChangeEvent e) { form.secondFieldChanged(e);}
}

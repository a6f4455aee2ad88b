package norlatix.artikel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FormChangeListener0 implements ChangeListener {
	private EditFormPanel form;

	FormChangeListener0(EditFormPanel form) {
		this.form = form;
	}

	public final void stateChanged(ChangeEvent e) { form.firstFieldChanged(e);}
}

package norlatix.artikel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FormChangeListener3 implements ChangeListener {
	private EditFormPanel form;

	FormChangeListener3(EditFormPanel form) {
		this.form = form;
	}

	public final void stateChanged(ChangeEvent e) { form.fourthFieldChanged(e);}
}

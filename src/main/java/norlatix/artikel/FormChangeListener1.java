package norlatix.artikel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FormChangeListener1 implements ChangeListener {
	private PriceRangeEditPanel form;

	FormChangeListener1(PriceRangeEditPanel form) {
		this.form = form;
	}

	public final void stateChanged(ChangeEvent e) { form.secondFieldChanged(e);}
}

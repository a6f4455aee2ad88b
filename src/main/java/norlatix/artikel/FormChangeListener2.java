package norlatix.artikel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FormChangeListener2 implements ChangeListener {
	private PriceRangeEditPanel form;

	FormChangeListener2(PriceRangeEditPanel form) {
		this.form = form;
	}

	public final void stateChanged(ChangeEvent e) { form.thirdFieldChanged(e);}
}

package norlatix.artikel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FormChangeListener0 implements ChangeListener {
	private PriceRangeEditPanel form;

	FormChangeListener0(PriceRangeEditPanel form) {
		this.form = form;
	}

	public final void stateChanged(ChangeEvent e) { form.firstFieldChanged(e);}
}

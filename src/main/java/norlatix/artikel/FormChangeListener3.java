package norlatix.artikel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FormChangeListener3 implements ChangeListener {
	private PriceRangeEditPanel form;

	FormChangeListener3(PriceRangeEditPanel form) {
		this.form = form;
	}

	public final void stateChanged(ChangeEvent e) { form.fourthFieldChanged(e);}
}

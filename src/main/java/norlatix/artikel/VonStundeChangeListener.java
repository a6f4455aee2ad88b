/*
 * Forwards every change event from the component it listens to into the edit panel's
 * vonStundeChanged handler.
 */
package norlatix.artikel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class VonStundeChangeListener implements ChangeListener {
	private PriceRangeEditPanel form;

	VonStundeChangeListener(PriceRangeEditPanel form) {
		this.form = form;
	}

	public final void stateChanged(ChangeEvent e) { form.vonStundeChanged(e);}
}

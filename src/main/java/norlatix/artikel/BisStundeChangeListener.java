/*
 * Forwards each change event to the form's bisStundeChanged, which redraws the range;
 * PriceRangeEditPanel attaches it to its bis-hour spinner.
 */
package norlatix.artikel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class BisStundeChangeListener implements ChangeListener {
	private PriceRangeEditPanel form;

	BisStundeChangeListener(PriceRangeEditPanel form) {
		this.form = form;
	}

	public final void stateChanged(ChangeEvent e) { form.bisStundeChanged(e);}
}

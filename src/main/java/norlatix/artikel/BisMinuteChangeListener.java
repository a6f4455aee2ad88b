/*
 * Forwards each change event to the form's bisMinuteChanged, which redraws the range;
 * PriceRangeEditPanel attaches it to its bis-minute spinner.
 */
package norlatix.artikel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class BisMinuteChangeListener implements ChangeListener {
	private PriceRangeEditPanel form;

	BisMinuteChangeListener(PriceRangeEditPanel form) {
		this.form = form;
	}

	public final void stateChanged(ChangeEvent e) { form.bisMinuteChanged(e);}
}

/*
 * Forwards each change event to the form's vonMinuteChanged, which redraws the range;
 * PriceRangeEditPanel attaches it to its von-minute spinner.
 */
package norlatix.artikel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class VonMinuteChangeListener implements ChangeListener {
	private PriceRangeEditPanel form;

	VonMinuteChangeListener(PriceRangeEditPanel form) {
		this.form = form;
	}

	public final void stateChanged(ChangeEvent e) { form.vonMinuteChanged(e);}
}

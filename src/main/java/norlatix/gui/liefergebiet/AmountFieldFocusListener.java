/*
 * Focus adapter that passes each focus-gained event unchanged to amountFieldFocusGained of the
 * DiscountEditPanel it was built with; focus loss keeps FocusAdapter's empty default.
 */
package norlatix.gui.liefergebiet;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// forwards to DiscountEditPanel.amountFieldFocusGained
final class AmountFieldFocusListener extends FocusAdapter
{
	private final DiscountEditPanel panel;

	AmountFieldFocusListener(DiscountEditPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void focusGained(FocusEvent event)
	{
		this.panel.amountFieldFocusGained(event);
	}
}

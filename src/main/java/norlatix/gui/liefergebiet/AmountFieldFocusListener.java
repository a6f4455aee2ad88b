package norlatix.gui.liefergebiet;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// forwards to TaxRateEditPanel.amountFieldFocusGained
final class AmountFieldFocusListener extends FocusAdapter
{
	private final TaxRateEditPanel panel;

	AmountFieldFocusListener(TaxRateEditPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void focusGained(FocusEvent event)
	{
		this.panel.amountFieldFocusGained(event);
	}
}

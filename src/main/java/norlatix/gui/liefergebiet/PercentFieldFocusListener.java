package norlatix.gui.liefergebiet;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// forwards to TaxRateEditPanel.percentFieldFocusGained
final class PercentFieldFocusListener extends FocusAdapter
{
	private final TaxRateEditPanel panel;

	PercentFieldFocusListener(TaxRateEditPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void focusGained(FocusEvent event)
	{
		this.panel.percentFieldFocusGained(event);
	}
}

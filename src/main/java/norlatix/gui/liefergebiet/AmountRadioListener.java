package norlatix.gui.liefergebiet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// forwards to TaxRateEditPanel.amountRadioActionPerformed
final class AmountRadioListener implements ActionListener
{
	private final TaxRateEditPanel panel;

	AmountRadioListener(TaxRateEditPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		this.panel.amountRadioActionPerformed(event);
	}
}

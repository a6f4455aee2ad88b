package norlatix.gui.liefergebiet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// forwards to TaxRateEditPanel.percentRadioActionPerformed
final class PercentRadioListener implements ActionListener
{
	private final TaxRateEditPanel panel;

	PercentRadioListener(TaxRateEditPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		this.panel.percentRadioActionPerformed(event);
	}
}

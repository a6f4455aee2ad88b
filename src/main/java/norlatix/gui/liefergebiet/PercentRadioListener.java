/*
 * Action listener that passes each action event unchanged to percentRadioActionPerformed of the
 * DiscountEditPanel it was built with, so the panel keeps all the handling.
 */
package norlatix.gui.liefergebiet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// forwards to DiscountEditPanel.percentRadioActionPerformed
final class PercentRadioListener implements ActionListener
{
	private final DiscountEditPanel panel;

	PercentRadioListener(DiscountEditPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		this.panel.percentRadioActionPerformed(event);
	}
}

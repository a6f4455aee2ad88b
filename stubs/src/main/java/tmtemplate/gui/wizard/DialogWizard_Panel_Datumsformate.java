/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the first-start wizard's page of date and time formats.
 */
package tmtemplate.gui.wizard;

import javax.swing.JPanel;

import tmtemplate.Controller;

public class DialogWizard_Panel_Datumsformate extends JPanel
{
  public DialogWizard_Panel_Datumsformate(final Controller c)
  {
  }
}

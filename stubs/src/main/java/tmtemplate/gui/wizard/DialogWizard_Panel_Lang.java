/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the first-start wizard's language page.
 */
package tmtemplate.gui.wizard;

import javax.swing.JPanel;

import tmtemplate.Controller;

public class DialogWizard_Panel_Lang extends JPanel
{
  public DialogWizard_Panel_Lang(final Controller c)
  {
  }
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * a page of the first-start wizard that stores its choice when the wizard finishes.
 */
package tmtemplate.gui.wizard;

public interface InterfaceWizardSeite
{
  /** Stores the page's choice; called by the wizard on Finish. */
  void speichern();
}

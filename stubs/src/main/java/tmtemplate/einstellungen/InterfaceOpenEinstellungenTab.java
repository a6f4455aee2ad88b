/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the main window's side of the settings menu: show the settings tab at a node.
 */
package tmtemplate.einstellungen;

public interface InterfaceOpenEinstellungenTab
{
  /** Shows the settings tab with leaf index selected (numbering of P.getMenu()). */
  void showEinstellungenTab(int index);
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the list of a colour-status table (text, colour, default flag), edited with PanelDictEdit.
 */
package tmtemplate.gui.standard;

import tmtemplate.Controller;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.PanelDictEdit;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

public class PE_TAB_Dict_FarbStatus_Detail extends PE_TAB_Dict_Combo_Detail
{
  private final Controller controller;
  private final String statusColumnTitle;

  public PE_TAB_Dict_FarbStatus_Detail(final Controller c, final String title, final String statusColumnTitle, final int nr, final String treeIconPath)
  {
    super(c, title, nr, 0, treeIconPath);
    this.controller = c;
    this.statusColumnTitle = statusColumnTitle;
  }

  @Override
  public InterfacePanel_Edit getPanelEinstellung_Edit()
  {
    return(new PanelDictEdit(controller, getConfig().getTabelleNummer(), statusColumnTitle, true));
  }
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * a list of one table with add, edit, delete, filters and output buttons, and the detail
 * area of its InterfacePanelEinstellungen_Detail.
 */
package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;

import tmtemplate.Controller;

public class PE_TAB extends JPanel
{
  private final Controller controller;
  private final InterfacePanelEinstellungen_Detail detail;
  private final PanelEinstellungListe_Filter_BenDef filter;

  public PE_TAB(final Controller c, final InterfacePanelEinstellungen_Detail detail, final PanelEinstellungListe_Filter_BenDef filter)
  {
    this.controller = c;
    this.detail = detail;
    this.filter = filter;
  }

  public PanelEinstellungListeConfig getConfig()
  {
    return(detail.getConfig());
  }
}

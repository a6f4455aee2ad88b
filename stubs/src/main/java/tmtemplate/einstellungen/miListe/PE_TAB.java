/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * a list of one table (PanelEinstellungListe) with the detail area of its
 * InterfacePanelEinstellungen_Detail below it.
 */
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import tmtemplate.Controller;

public class PE_TAB extends JPanel
{
  private final InterfacePanelEinstellungen_Detail detail;
  private final PanelEinstellungListe liste;

  public PE_TAB(final Controller c, final InterfacePanelEinstellungen_Detail detail, final PanelEinstellungListe_Filter_BenDef filter)
  {
    super(new BorderLayout());
    this.detail = detail;
    this.liste = new PanelEinstellungListe(c, detail, filter);

    detail.setPanelTabelle(liste);
    add(liste, BorderLayout.CENTER);

    if(detail.getConfig().isPanelDetailHide() == false)
    {
      add(detail.getPanel(), BorderLayout.SOUTH);
    }
  }

  public PanelEinstellungListeConfig getConfig()
  {
    return(detail.getConfig());
  }

  public PanelEinstellungListe getListe()
  {
    return(liste);
  }
}

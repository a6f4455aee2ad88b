/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the list of a colour-status table (text, colour, default flag), edited with PanelDictEdit.
 */
package tmtemplate.gui.standard;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.PanelDictEdit;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public class PE_TAB_Dict_FarbStatus_Detail extends JPanel implements InterfacePanelEinstellungen_Detail
{
  private final Controller controller;
  private final String statusColumnTitle;
  private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();

  public PE_TAB_Dict_FarbStatus_Detail(final Controller c, final String title, final String statusColumnTitle, final int nr, final String treeIconPath)
  {
    this.controller = c;
    this.statusColumnTitle = statusColumnTitle;
    config.setJtreeName(title);
    config.setJtreeIcon(treeIconPath);
    config.setTabelleNummer(nr);
    config.setPanelDetailHide(true);
    config.setFeldNoDel(2);
  }

  @Override
  public InterfacePanel_Edit getPanelEinstellung_Edit()
  {
    return(new PanelDictEdit(controller, config.getTabelleNummer(), statusColumnTitle, true));
  }

  @Override
  public JPanel getPanel()
  {
    return(this);
  }

  @Override
  public PanelEinstellungListeConfig getConfig()
  {
    return(config);
  }

  @Override
  public void setPanelTabelle(final PanelEinstellungListe list)
  {
  }

  @Override
  public void showDataboxZeile(final List selectedRows)
  {
  }
}

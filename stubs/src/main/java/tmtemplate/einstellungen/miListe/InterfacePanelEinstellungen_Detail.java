/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * what a list (PE_TAB) shows: its configuration, its editor and a detail area.
 */
package tmtemplate.einstellungen.miListe;

import java.util.List;

import javax.swing.JPanel;

public interface InterfacePanelEinstellungen_Detail
{
  /** A fresh editor, for add and for edit. */
  InterfacePanel_Edit getPanelEinstellung_Edit();

  JPanel getPanel();

  PanelEinstellungListeConfig getConfig();

  void setPanelTabelle(PanelEinstellungListe list);

  /** Told of every change of the selection. */
  void showDataboxZeile(List selectedRows);
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the owner of a list with edit tabs beside it.
 */
package tmtemplate.einstellungen.miListe;

import java.awt.Component;

import tmtemplate.databox.DataboxZeile;

public interface InterfaceOpenReiter
{
  /** Opens an edit tab for the row; null for a new one. */
  void openTab(DataboxZeile dto);

  void refreshTabName(Component primKeySource, String name);

  void refreshTabelle(DataboxZeile dto);

  void tabClose(int tabNr);

  void deleteObjGui(DataboxZeile dto);
}

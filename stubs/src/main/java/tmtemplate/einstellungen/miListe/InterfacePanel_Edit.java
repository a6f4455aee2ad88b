/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the editor of one row, shown in an edit dialog or in an edit tab.
 */
package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmListenersInterface;

public interface InterfacePanel_Edit extends TmListenersInterface
{
  String getPanelTitelEdit();

  String getPanelTitelNew();

  /** Shows the row; null for a new one. */
  void setObjToGui(DataboxZeile zeile);

  /** Writes the fields into the row that is saved. */
  void setGuiToObj(DataboxZeile zeile);

  /** Checks the fields and shows what is wrong. */
  boolean sindEingabenKorrekt();

  JPanel getPanel();

  boolean tabEscFragen();

  String tabFrageTitle();

  String tabFrageMess();

  boolean tabEscClickSave();

  void tabEscClickCancel();

  void tabClose(int tabNr);

  DataboxZeile getObj();

  /** The listener the panel calls on Enter in its fields: it saves. */
  void setEnterKeyListener(IListener l);
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * told when a row of a list was saved, to reload the list and select the row.
 */
package tmtemplate.databox.tabelle;

import tmtemplate.databox.DataboxZeile;

public interface TabellenRefreshListener
{
  void refreshTabelle(DataboxZeile zeile);
}

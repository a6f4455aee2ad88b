/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * colour-status tables (col 1 key, col 2 text, col 3 colour "#RRGGBB", col 4 default J/N, col 5 order).
 */
package tmtemplate.gui.standard;

import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmString;

public final class Databox_FarbStatus
{
  static final String VERSION = "1.00";

  private Databox_FarbStatus()
  {
  }

  /**
   * Lays out the colour-status table nr in variant vz when it has no layout of this version,
   * and then adds a row for every default (key, colour, default flag, order) whose key has none.
   */
  public static void init(final Controller c, final int nr, final int vz, final List<TmString> defaults)
  {
    final TabellenColumns cols = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(nr, vz);

    if(cols != null && cols.getVersion().equals(VERSION))
    {
      return;
    }

    final TabellenColumns neu = new TabellenColumns(nr, vz, VERSION);
    neu.addColumn(2, "status", 0, 250, 2, 0);
    neu.addColumn(3, "farbe", 1, 60, 2, 8);
    neu.addColumn(4, "standard", vz == 0 ? 2 : -1, 80, 2, 5);
    neu.addColumn(5, "reihenfolge", -1, 80, 4, 6);
    c.getData().getTabellenSpalten().set(neu);

    c.getData().getTabellenSortierungen().set(new TabellenSortierung(nr, vz, VERSION, true, new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(5, 6)}));

    if(defaults == null)
    {
      return;
    }

    final DataboxTabelle tabelle = c.getData().getTabelle(nr, vz);

    for(final TmString d : defaults)
    {
      if(tabelle.suchen(1, d.getString1()) == null)
      {
        final DataboxZeile zeile = c.newDto();
        zeile.set(0, "1");
        zeile.set(1, d.getString1());
        zeile.set(2, c.s(d.getString1()));
        zeile.set(3, d.getString2());
        zeile.set(4, d.getString3());
        zeile.set(5, d.getString4());
        c.getData().add(nr, zeile);
      }
    }
  }
}

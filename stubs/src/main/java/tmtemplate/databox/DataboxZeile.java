/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * one row of a table, its columns addressed by index, "" where a column is unset.
 */
package tmtemplate.databox;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.tmUtils.TmBetrag;

public class DataboxZeile
{
  private int id;
  private final List<String> werte = new ArrayList<String>();

  public DataboxZeile(final int id)
  {
    this.id = id;
  }

  public int getId()
  {
    return(id);
  }

  public void setId(final int id)
  {
    this.id = id;
  }

  public String get(final int col)
  {
    return(col < werte.size() ? werte.get(col) : "");
  }

  public void set(final int col, final String value)
  {
    while(werte.size() <= col)
    {
      werte.add("");
    }

    werte.set(col, value == null ? "" : value);
  }

  public void set(final int col, final TmBetrag value)
  {
    set(col, value.getTmbetragToDb());
  }

  /** Number of columns up to the last one ever set. */
  public int getAnzahlSpalten()
  {
    return(werte.size());
  }

  /** The values the layout of (nr, vz) shows, as shown, in one text. */
  public String getAlleWerte(final Controller c, final int nr, final int vz)
  {
    final StringBuilder sb = new StringBuilder();
    final TabellenColumns cols = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(nr, vz);

    if(cols != null)
    {
      for(final TabellenColumns.Spalte s : cols.getSichtbareSpalten())
      {
        sb.append(TabellenModell.formatieren(c, s.type, get(s.dataCol))).append(' ');
      }
    }

    return(sb.toString());
  }
}

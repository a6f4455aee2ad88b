/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * one row of a table, its columns addressed by index, "" where a column is unset.
 */
package tmtemplate.databox;

import java.util.ArrayList;
import java.util.List;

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
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * a filter of rows set by the program: all its conditions must hold.
 */
package tmtemplate.einstellungen.miListe;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

public class PanelEinstellungListe_Filter_BenDef
{
  private final List<Predicate<DataboxZeile>> bedingungen = new ArrayList<Predicate<DataboxZeile>>();

  public PanelEinstellungListe_Filter_BenDef(final Controller c)
  {
  }

  public void removeAllBedingungen()
  {
    bedingungen.clear();
  }

  /** Keeps the rows whose column col equals value. */
  public void addBedingung(final int col, final String value)
  {
    bedingungen.add(z -> z.get(col).equals(value));
  }

  /** Keeps the rows where one of the columns cols contains text, whatever the case (mode: how to compare; all compare so). */
  public void addBedingung(final List cols, final String text, final int mode)
  {
    final String gesucht = text.toUpperCase();

    bedingungen.add(z ->
    {
      for(final Object col : cols)
      {
        if(z.get((Integer) col).toUpperCase().contains(gesucht))
        {
          return(true);
        }
      }
      return(false);
    });
  }

  /** Keeps the rows whose column col is one of values; col -1 is the row id. */
  public void addBedingung(final int col, final List values)
  {
    bedingungen.add(z -> values.contains(col == -1 ? String.valueOf(z.getId()) : z.get(col)));
  }

  public boolean passt(final DataboxZeile zeile)
  {
    for(final Predicate<DataboxZeile> b : bedingungen)
    {
      if(b.test(zeile) == false)
      {
        return(false);
      }
    }

    return(true);
  }
}

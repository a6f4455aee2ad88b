/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the rows of one table, seen in one layout variant.
 */
package tmtemplate.databox;

import java.util.ArrayList;
import java.util.List;

public class DataboxTabelle
{
  private final int nr;
  private final int vz;
  private final List<DataboxZeile> zeilen;

  public DataboxTabelle(final int nr, final int vz, final List<DataboxZeile> zeilen)
  {
    this.nr = nr;
    this.vz = vz;
    this.zeilen = zeilen;
  }

  public int getNr()
  {
    return(nr);
  }

  public int getVz()
  {
    return(vz);
  }

  /** All rows, in a list of their own. */
  public List<DataboxZeile> getZeilen()
  {
    return(new ArrayList<DataboxZeile>(zeilen));
  }

  /** All rows, to be changed and stored again through Data.updateTabelle while the list is walked. */
  public List<DataboxZeile> getZeilenForUpdate()
  {
    return(getZeilen());
  }

  /** The first row whose column col equals value, else null. */
  public DataboxZeile suchen(final int col, final String value)
  {
    for(final DataboxZeile zeile : zeilen)
    {
      if(zeile.get(col).equals(value))
      {
        return(zeile);
      }
    }

    return(null);
  }

  /** The row with that id, else null. */
  public DataboxZeile getObjById(final String id)
  {
    try
    {
      final int gesucht = Integer.parseInt(id.trim());

      for(final DataboxZeile zeile : zeilen)
      {
        if(zeile.getId() == gesucht)
        {
          return(zeile);
        }
      }
    }
    catch(final NumberFormatException e)
    {
      // no row for a text that is no id
    }

    return(null);
  }
}

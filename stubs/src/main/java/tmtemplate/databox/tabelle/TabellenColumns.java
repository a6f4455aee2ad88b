/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the column layout of table nr in variant vz, with the version of the set-up that made it.
 */
package tmtemplate.databox.tabelle;

import java.util.ArrayList;
import java.util.List;

public class TabellenColumns
{
  /** One column: data column, header key, position (-1 hidden), width, alignment, type code. */
  public static final class Spalte
  {
    public final int dataCol;
    public final String headerKey;
    public int position;
    public int width;
    public final int align;
    public final int type;

    Spalte(final int dataCol, final String headerKey, final int position, final int width, final int align, final int type)
    {
      this.dataCol = dataCol;
      this.headerKey = headerKey;
      this.position = position;
      this.width = width;
      this.align = align;
      this.type = type;
    }
  }

  private final int nr;
  private final int vz;
  private final String version;
  private final List<Spalte> spalten = new ArrayList<Spalte>();

  public TabellenColumns(final int nr, final int vz, final String version)
  {
    this.nr = nr;
    this.vz = vz;
    this.version = version;
  }

  public void addColumn(final int dataCol, final String headerLangKey, final int position, final int width, final int align, final int type)
  {
    spalten.add(new Spalte(dataCol, headerLangKey, position, width, align, type));
  }

  public String getVersion()
  {
    return(version);
  }

  public int getNr()
  {
    return(nr);
  }

  public int getVz()
  {
    return(vz);
  }

  /** All columns, hidden ones included, in the order they were added. */
  public List<Spalte> getSpalten()
  {
    return(spalten);
  }

  /** The shown columns, in the order of their positions. */
  public List<Spalte> getSichtbareSpalten()
  {
    final List<Spalte> liste = new ArrayList<Spalte>();

    for(final Spalte s : spalten)
    {
      if(s.position >= 0)
      {
        liste.add(s);
      }
    }

    liste.sort((a, b) -> Integer.compare(a.position, b.position));
    return(liste);
  }
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * one sort key, a data column and its type code.
 */
package tmtemplate.databox.tabelle;

public class TabellenSortierungsFeld
{
  private final int col;
  private final int type;

  public TabellenSortierungsFeld(final int col, final int type)
  {
    this.col = col;
    this.type = type;
  }

  public int getCol()
  {
    return(col);
  }

  public int getType()
  {
    return(type);
  }
}

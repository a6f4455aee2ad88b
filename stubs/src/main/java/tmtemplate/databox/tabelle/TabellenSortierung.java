/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the sort order of table nr in variant vz.
 */
package tmtemplate.databox.tabelle;

public class TabellenSortierung
{
  private final int nr;
  private final int vz;
  private final String version;
  private final boolean aufsteigend;
  private final TabellenSortierungsFeld[] felder;

  public TabellenSortierung(final int nr, final int vz, final String version, final boolean aufsteigend, final TabellenSortierungsFeld[] felder)
  {
    this.nr = nr;
    this.vz = vz;
    this.version = version;
    this.aufsteigend = aufsteigend;
    this.felder = felder;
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

  public boolean isAufsteigend()
  {
    return(aufsteigend);
  }

  public TabellenSortierungsFeld[] getFelder()
  {
    return(felder);
  }
}

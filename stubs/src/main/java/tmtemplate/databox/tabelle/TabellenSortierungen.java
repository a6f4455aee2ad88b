/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the stored sort orders, one plain file per table and variant (sortierungen/<nr>_<vz>.txt:
 * the version, true for ascending, then one "column;type" line per key).
 */
package tmtemplate.databox.tabelle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabellenSortierungen
{
  private final File verzeichnis;
  private final Map<String, TabellenSortierung> sortierungen = new HashMap<String, TabellenSortierung>();

  public TabellenSortierungen(final File verzeichnis)
  {
    this.verzeichnis = verzeichnis;
    verzeichnis.mkdirs();
  }

  /** The stored sort order of (nr, vz), or null. */
  public TabellenSortierung getTabellenSortierungNachTabNr(final int nr, final int vz)
  {
    return(sortierungen.computeIfAbsent(nr + "_" + vz, k -> laden(nr, vz)));
  }

  /** Stores or replaces the sort order of its (nr, vz); null is ignored. */
  public void set(final TabellenSortierung s)
  {
    if(s == null)
    {
      return;
    }

    final StringBuilder sb = new StringBuilder(s.getVersion()).append('\n').append(s.isAufsteigend()).append('\n');

    for(final TabellenSortierungsFeld f : s.getFelder())
    {
      sb.append(f.getCol()).append(';').append(f.getType()).append('\n');
    }

    try
    {
      Files.writeString(datei(s.getNr(), s.getVz()).toPath(), sb.toString(), StandardCharsets.UTF_8);
    }
    catch(final IOException e)
    {
      throw new IllegalStateException("cannot write sort order " + s.getNr(), e);
    }

    sortierungen.put(s.getNr() + "_" + s.getVz(), s);
  }

  private File datei(final int nr, final int vz)
  {
    return(new File(verzeichnis, nr + "_" + vz + ".txt"));
  }

  private TabellenSortierung laden(final int nr, final int vz)
  {
    final File datei = datei(nr, vz);

    if(datei.exists() == false)
    {
      return(null);
    }

    try
    {
      final List<String> zeilen = Files.readAllLines(datei.toPath(), StandardCharsets.UTF_8);
      final TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[zeilen.size() - 2];

      for(int i = 0; i < felder.length; i++)
      {
        final String[] t = zeilen.get(i + 2).split(";");
        felder[i] = new TabellenSortierungsFeld(Integer.parseInt(t[0]), Integer.parseInt(t[1]));
      }

      return(new TabellenSortierung(nr, vz, zeilen.get(0), Boolean.parseBoolean(zeilen.get(1)), felder));
    }
    catch(final IOException e)
    {
      throw new IllegalStateException("cannot read " + datei, e);
    }
  }
}

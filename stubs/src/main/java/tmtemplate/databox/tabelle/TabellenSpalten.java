/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the stored column layouts, one plain file per table and variant (spalten/<nr>_<vz>.txt:
 * the version, then one line per column).
 */
package tmtemplate.databox.tabelle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabellenSpalten
{
  private final File verzeichnis;
  private final Map<String, TabellenColumns> layouts = new HashMap<String, TabellenColumns>();

  public TabellenSpalten(final File verzeichnis)
  {
    this.verzeichnis = verzeichnis;
    verzeichnis.mkdirs();
  }

  /** The stored layout of (nr, vz), or null. */
  public TabellenColumns getTabellenColumnNachTabNr(final int nr, final int vz)
  {
    return(layouts.computeIfAbsent(nr + "_" + vz, k -> laden(nr, vz)));
  }

  /** Stores or replaces the layout of its (nr, vz). */
  public void set(final TabellenColumns cols)
  {
    if(cols == null)
    {
      return;
    }

    final StringBuilder sb = new StringBuilder(cols.getVersion()).append('\n');

    for(final TabellenColumns.Spalte s : cols.getSpalten())
    {
      sb.append(s.dataCol).append(';').append(s.headerKey).append(';').append(s.position).append(';')
        .append(s.width).append(';').append(s.align).append(';').append(s.type).append('\n');
    }

    try
    {
      Files.writeString(datei(cols.getNr(), cols.getVz()).toPath(), sb.toString(), StandardCharsets.UTF_8);
    }
    catch(final IOException e)
    {
      throw new IllegalStateException("cannot write layout " + cols.getNr(), e);
    }

    layouts.put(cols.getNr() + "_" + cols.getVz(), cols);
  }

  private File datei(final int nr, final int vz)
  {
    return(new File(verzeichnis, nr + "_" + vz + ".txt"));
  }

  private TabellenColumns laden(final int nr, final int vz)
  {
    final File datei = datei(nr, vz);

    if(datei.exists() == false)
    {
      return(null);
    }

    try
    {
      final List<String> zeilen = Files.readAllLines(datei.toPath(), StandardCharsets.UTF_8);
      final TabellenColumns cols = new TabellenColumns(nr, vz, zeilen.get(0));

      for(final String zeile : zeilen.subList(1, zeilen.size()))
      {
        final String[] t = zeile.split(";");
        cols.addColumn(Integer.parseInt(t[0]), t[1], Integer.parseInt(t[2]), Integer.parseInt(t[3]), Integer.parseInt(t[4]), Integer.parseInt(t[5]));
      }

      return(cols);
    }
    catch(final IOException e)
    {
      throw new IllegalStateException("cannot read " + datei, e);
    }
  }
}

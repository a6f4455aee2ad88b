/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the table store. Every table is a plain text file in the data folder (tabellen/<nr>.txt,
 * one row per line: the id, then the columns, tab-separated and escaped); rows are shared
 * by every variant of a table, the variant only selects the layout.
 */
package tmtemplate;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenSortierungen;
import tmtemplate.databox.tabelle.TabellenSpalten;
import tmtemplate.vorlagen.DataVorlagen;

public class Data
{
  private final File verzeichnis;
  private final File idDatei;
  private final Map<Integer, List<DataboxZeile>> tabellen = new HashMap<Integer, List<DataboxZeile>>();
  private final TabellenSpalten tabellenSpalten;
  private final TabellenSortierungen tabellenSortierungen;
  private final DataVorlagen dataVorlagen;
  private int letzteId;

  public Data(final File verzeichnis)
  {
    this.verzeichnis = verzeichnis;
    this.idDatei = new File(verzeichnis, "id.txt");
    this.tabellenSpalten = new TabellenSpalten(new File(verzeichnis, "spalten"));
    this.tabellenSortierungen = new TabellenSortierungen(new File(verzeichnis, "sortierungen"));
    this.dataVorlagen = new DataVorlagen(new File(verzeichnis, "vorlagen"));
    new File(verzeichnis, "tabellen").mkdirs();

    try
    {
      letzteId = idDatei.exists() ? Integer.parseInt(Files.readString(idDatei.toPath()).trim()) : 0;
    }
    catch(final IOException e)
    {
      throw new IllegalStateException("cannot read " + idDatei, e);
    }
  }

  /** Next row id, unique across all tables; the counter is stored at once. */
  synchronized int neueId()
  {
    letzteId++;
    schreiben(idDatei, String.valueOf(letzteId));
    return(letzteId);
  }

  /** The rows of table nr; vz selects only the layout. Never null. */
  public DataboxTabelle getTabelle(final int nr, final int vz)
  {
    return(new DataboxTabelle(nr, vz, zeilen(nr)));
  }

  public void add(final int nr, final DataboxZeile zeile)
  {
    if(zeile.getId() == 0)
    {
      zeile.setId(neueId());
    }

    zeilen(nr).add(zeile);
    speichern(nr);
  }

  /** Replaces the stored row with the same id. */
  public void updateTabelle(final int nr, final DataboxZeile zeile)
  {
    final List<DataboxZeile> liste = zeilen(nr);

    for(int i = 0; i < liste.size(); i++)
    {
      if(liste.get(i).getId() == zeile.getId())
      {
        liste.set(i, zeile);
        speichern(nr);
        return;
      }
    }
  }

  /** Deletes the stored row with the same id. */
  public void remove(final int nr, final DataboxZeile zeile)
  {
    if(zeilen(nr).removeIf(z -> z.getId() == zeile.getId()))
    {
      speichern(nr);
    }
  }

  public TabellenSpalten getTabellenSpalten()
  {
    return(tabellenSpalten);
  }

  public TabellenSortierungen getTabellenSortierungen()
  {
    return(tabellenSortierungen);
  }

  public DataVorlagen getDataVorlagen()
  {
    return(dataVorlagen);
  }

  /** Copies the classpath resource resourceDir+fileName into the data folder unless it is there. */
  public static void kopieDatei_nach_DataVerz(final Class<?> anchor, final String resourceDir, final String fileName)
  {
    final File ziel = new File(TmTemplate.getDataVerzeichnis(), fileName);

    try(InputStream in = anchor.getResourceAsStream(resourceDir + fileName))
    {
      if(in != null && ziel.exists() == false)
      {
        Files.copy(in, ziel.toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
    }
    catch(final IOException e)
    {
      throw new IllegalStateException("cannot copy " + fileName, e);
    }
  }

  /*----------------------------------------------------------------------------------
   * Files.
   *--------------------------------------------------------------------------------*/

  private File tabellenDatei(final int nr)
  {
    return(new File(new File(verzeichnis, "tabellen"), nr + ".txt"));
  }

  private List<DataboxZeile> zeilen(final int nr)
  {
    return(tabellen.computeIfAbsent(nr, this::laden));
  }

  private List<DataboxZeile> laden(final int nr)
  {
    final List<DataboxZeile> liste = new ArrayList<DataboxZeile>();
    final File datei = tabellenDatei(nr);

    if(datei.exists())
    {
      try
      {
        for(final String zeile : Files.readAllLines(datei.toPath(), StandardCharsets.UTF_8))
        {
          final String[] teile = zeile.split("\t", -1);
          final DataboxZeile dto = new DataboxZeile(Integer.parseInt(teile[0]));

          for(int i = 1; i < teile.length; i++)
          {
            dto.set(i - 1, entschluesseln(teile[i]));
          }

          liste.add(dto);
        }
      }
      catch(final IOException e)
      {
        throw new IllegalStateException("cannot read " + datei, e);
      }
    }

    return(liste);
  }

  private void speichern(final int nr)
  {
    final StringBuilder sb = new StringBuilder();

    for(final DataboxZeile dto : zeilen(nr))
    {
      sb.append(dto.getId());

      for(int i = 0; i < dto.getAnzahlSpalten(); i++)
      {
        sb.append('\t').append(verschluesseln(dto.get(i)));
      }

      sb.append('\n');
    }

    schreiben(tabellenDatei(nr), sb.toString());
  }

  private static void schreiben(final File datei, final String text)
  {
    try
    {
      Files.writeString(datei.toPath(), text, StandardCharsets.UTF_8);
    }
    catch(final IOException e)
    {
      throw new IllegalStateException("cannot write " + datei, e);
    }
  }

  private static String verschluesseln(final String s)
  {
    return(s.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r"));
  }

  private static String entschluesseln(final String s)
  {
    final StringBuilder sb = new StringBuilder();

    for(int i = 0; i < s.length(); i++)
    {
      char ch = s.charAt(i);

      if(ch == '\\' && i + 1 < s.length())
      {
        i++;
        ch = s.charAt(i);
        ch = ch == 't' ? '\t' : ch == 'n' ? '\n' : ch == 'r' ? '\r' : ch;
      }

      sb.append(ch);
    }

    return(sb.toString());
  }
}

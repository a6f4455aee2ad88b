/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the CSV export of a table as shown, and the file choice and cell texts that the PDF output shares.
 */
package tmtemplate.tmUtils;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JTable;

import tmtemplate.Controller;

public final class TmExportTabelle
{
  private TmExportTabelle()
  {
  }

  /** Asks for a file and writes the shown columns and rows of the table to it as CSV (";", UTF-8). */
  public static void export(final Controller c, final JTable table, final String defaultFileName)
  {
    final File datei = dateiWaehlen(c, defaultFileName, ".csv");

    if(datei == null)
    {
      return;
    }

    try(Writer w = Files.newBufferedWriter(datei.toPath(), StandardCharsets.UTF_8))
    {
      for(final String[] zeile : getTexte(table))
      {
        for(int i = 0; i < zeile.length; i++)
        {
          w.write((i > 0 ? ";" : "") + csvWert(zeile[i]));
        }
        w.write("\r\n");
      }
    }
    catch(final IOException e)
    {
      c.showFehler(e);
    }
  }

  /**
   * A save dialog over the main window, proposing name (or "tabelle") as file name; the chosen
   * file with endung appended where it is missing, or null when the user cancels.
   */
  public static File dateiWaehlen(final Controller c, final String name, final String endung)
  {
    final String vorschlag = (name == null || name.isBlank() ? c.s("tabelle") : name).replaceAll("[\\\\/:*?\"<>|]", "_");
    final JFileChooser chooser = new JFileChooser();
    chooser.setSelectedFile(new File(vorschlag + endung));

    if(chooser.showSaveDialog(c.getGui()) != JFileChooser.APPROVE_OPTION)
    {
      return(null);
    }

    final File datei = chooser.getSelectedFile();

    return(datei.getName().toLowerCase().endsWith(endung) ? datei : new File(datei.getPath() + endung));
  }

  /**
   * The texts of the table as shown: the header row, then every row, each over the columns
   * of the view in their order. Booleans become "J" / "N", null becomes "".
   */
  public static List<String[]> getTexte(final JTable table)
  {
    final List<String[]> texte = new ArrayList<String[]>();
    final int spalten = table.getColumnCount();
    final String[] kopf = new String[spalten];

    for(int s = 0; s < spalten; s++)
    {
      kopf[s] = table.getColumnName(s);
    }
    texte.add(kopf);

    for(int z = 0; z < table.getRowCount(); z++)
    {
      final String[] zeile = new String[spalten];

      for(int s = 0; s < spalten; s++)
      {
        final Object wert = table.getValueAt(z, s);
        zeile[s] = wert instanceof Boolean ? ((Boolean) wert ? "J" : "N") : wert == null ? "" : wert.toString();
      }
      texte.add(zeile);
    }

    return(texte);
  }

  private static String csvWert(final String wert)
  {
    if(wert.contains(";") || wert.contains("\"") || wert.contains("\n") || wert.contains("\r"))
    {
      return("\"" + wert.replace("\"", "\"\"") + "\"");
    }

    return(wert);
  }
}

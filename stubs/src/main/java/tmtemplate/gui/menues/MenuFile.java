/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the file menu's entries: import of a CSV file into a table, backup of the data folder
 * into a zip file, exit.
 */
package tmtemplate.gui.menues;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.TmMainFrame;

public final class MenuFile
{
  private MenuFile()
  {
  }

  public static JMenu getMenuImport(final Controller c)
  {
    return(new JMenu(c.s("import")));
  }

  /**
   * Adds to menu an item that reads a CSV file (fields separated by ';', else by ',') and adds
   * each line to table nr as a new row, field i in column i.
   */
  public static void addTabelle(final Controller c, final JMenu menu, final int nr, final int vz, final String label, final Object extra)
  {
    final JMenuItem item = new JMenuItem(label);

    item.addActionListener(e -> importieren(c, nr));
    menu.add(item);
  }

  private static void importieren(final Controller c, final int nr)
  {
    final JFileChooser chooser = new JFileChooser();

    if(chooser.showOpenDialog(c.getGui()) != JFileChooser.APPROVE_OPTION)
    {
      return;
    }

    try
    {
      final List<String> zeilen = Files.readAllLines(chooser.getSelectedFile().toPath(), StandardCharsets.UTF_8);
      int anzahl = 0;

      for(final String zeile : zeilen)
      {
        if(zeile.isBlank())
        {
          continue;
        }

        final String[] felder = zeile.split(zeile.contains(";") ? ";" : ",", -1);
        final DataboxZeile dto = c.newDto();

        for(int i = 0; i < felder.length; i++)
        {
          dto.set(i, felder[i].trim());
        }

        c.getData().add(nr, dto);
        anzahl++;
      }

      JOptionPane.showMessageDialog(c.getGui(), c.s("importiert") + ": " + anzahl);
    }
    catch(final IOException ex)
    {
      c.showFehler(ex);
    }
  }

  /** Backup: the whole data folder into a zip file the user chooses. */
  public static JMenuItem getMenuSicherung(final Controller c)
  {
    final JMenuItem item = new JMenuItem(c.s("datensicherung") + "...");

    item.setName("datensicherung");
    item.addActionListener(e -> sichern(c));

    return(item);
  }

  private static void sichern(final Controller c)
  {
    final JFileChooser chooser = new JFileChooser();
    final String datum = new SimpleDateFormat("yyyy-MM-dd_HH-mm").format(new Date());

    chooser.setSelectedFile(new File(c.getFileName() + "_" + datum + ".zip"));

    if(chooser.showSaveDialog(c.getGui()) != JFileChooser.APPROVE_OPTION)
    {
      return;
    }

    final Path ziel = chooser.getSelectedFile().toPath().toAbsolutePath();
    final Path quelle = c.getDataVerzeichnis().toPath().toAbsolutePath();

    try(OutputStream out = Files.newOutputStream(ziel);
        ZipOutputStream zip = new ZipOutputStream(out);
        Stream<Path> dateien = Files.walk(quelle))
    {
      for(final Path p : (Iterable<Path>)dateien::iterator)
      {
        if(Files.isRegularFile(p) && p.equals(ziel) == false)
        {
          zip.putNextEntry(new ZipEntry(quelle.relativize(p).toString().replace(File.separatorChar, '/')));
          Files.copy(p, zip);
          zip.closeEntry();
        }
      }
    }
    catch(final IOException ex)
    {
      c.showFehler(ex);
      return;
    }

    JOptionPane.showMessageDialog(c.getGui(), c.s("datensicherung_gespeichert") + ":\n" + ziel);
  }

  public static JMenuItem getMenuBeenden(final Controller c)
  {
    final JMenuItem item = new JMenuItem(c.s("beenden"));

    item.setName("beenden");
    item.addActionListener(e -> TmMainFrame.beenden(c));

    return(item);
  }
}

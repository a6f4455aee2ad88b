/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the receipt printer. It is a stand-in for the device: instead of printing, it lays the lines out as
 * plain text at the receipt width (PanelEinstellungBondrucker's setting, 42 characters by default) and
 * saves them as a text file in the folder "bondrucker" of the data folder, one new file per job, named
 * after the time and the job title.
 */
package tmtemplate.gui.standard.bondrucker;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmString;

public class TmBonDrucker
{
  /** The folder of the receipts in the data folder. */
  static final String ORDNER = "bondrucker";

  private final Controller controller;
  private final List zeilen;
  private final String jobTitel;

  /**
   * @param zeilen   the lines, BonZeileDto
   * @param jobTitel the name of the job (part of the file name)
   */
  public TmBonDrucker(final Controller controller, final List zeilen, final String jobTitel)
  {
    this.controller = controller;
    this.zeilen = zeilen;
    this.jobTitel = jobTitel;
  }

  /** "Prints" the receipt: saves its text in a new file of the folder bondrucker. */
  public void drucken()
  {
    try
    {
      final Path ordner = controller.getDataVerzeichnis().toPath().resolve(ORDNER);
      Files.createDirectories(ordner);

      final Path datei = neueDatei(ordner);
      Files.writeString(datei, setzen(PanelEinstellungBondrucker.getBreite(controller)), StandardCharsets.UTF_8);
      TmLog.log("bondrucker: " + datei);
    }
    catch(final IOException e)
    {
      controller.showFehler(e);
    }
  }

  /** Creates an empty file "<time>_<job title>.txt", with a counter where that name is taken. */
  private Path neueDatei(final Path ordner) throws IOException
  {
    final String titel = jobTitel == null || jobTitel.isBlank() ? "bon" : jobTitel.trim();
    final String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date()) + "_"
      + titel.replaceAll("[^\\p{L}\\p{N}._-]+", "_");

    for(int i = 1; ; i++)
    {
      try
      {
        return(Files.createFile(ordner.resolve(name + (i == 1 ? "" : "_" + i) + ".txt")));
      }
      catch(final FileAlreadyExistsException e)
      {
        // next counter
      }
    }
  }

  /** The receipt as text, each line at most breite characters. */
  String setzen(final int breite)
  {
    final StringBuilder sb = new StringBuilder();

    for(final Object o : zeilen)
    {
      for(final String zeile : setzeZeile((BonZeileDto) o, breite))
      {
        sb.append(zeile).append('\n');
      }
    }

    return(sb.toString());
  }

  private static List<String> setzeZeile(final BonZeileDto dto, final int breite)
  {
    final TmString text = dto.getText();
    final String links = stil(text.getString1(), dto);
    final List<String> ergebnis = new ArrayList<String>();

    switch(dto.getTyp())
    {
      case BonZeileDto.TYP_LINIE:
        ergebnis.add("-".repeat(breite));
        break;

      case BonZeileDto.TYP_LINKS:
        ergebnis.addAll(umbrechen(links, breite));
        break;

      case BonZeileDto.TYP_MITTE:
        for(final String z : umbrechen(links, breite))
        {
          ergebnis.add(" ".repeat((breite - z.length()) / 2) + z);
        }
        break;

      case BonZeileDto.TYP_ZWEI_SPALTEN:
        final String rechts = stil(text.getString2(), dto).trim();

        ergebnis.addAll(umbrechen(links, breite));

        final String letzte = ergebnis.get(ergebnis.size() - 1);

        if(letzte.length() + 1 + rechts.length() <= breite)
        {
          ergebnis.set(ergebnis.size() - 1, letzte + " ".repeat(breite - letzte.length() - rechts.length()) + rechts);
        }
        else
        {
          for(final String z : umbrechen(rechts, breite))
          {
            ergebnis.add(" ".repeat(breite - z.length()) + z);
          }
        }
        break;

      default:
        ergebnis.add("");
        break;
    }

    return(ergebnis);
  }

  /** Emphasised lines (style 1) are set in upper case. */
  private static String stil(final String text, final BonZeileDto dto)
  {
    final String t = text == null ? "" : text;

    return(dto.getStil() == BonZeileDto.STIL_HERVORGEHOBEN ? t.toUpperCase(Locale.ROOT) : t);
  }

  /** Breaks the text between words into lines of at most breite characters; longer words are cut. */
  private static List<String> umbrechen(final String text, final int breite)
  {
    final List<String> ergebnis = new ArrayList<String>();
    StringBuilder zeile = new StringBuilder();

    for(String wort : text.trim().split("\\s+"))
    {
      if(zeile.length() > 0 && zeile.length() + 1 + wort.length() > breite)
      {
        ergebnis.add(zeile.toString());
        zeile = new StringBuilder();
      }

      while(wort.length() > breite)
      {
        ergebnis.add(wort.substring(0, breite));
        wort = wort.substring(breite);
      }

      if(zeile.length() > 0)
      {
        zeile.append(' ');
      }

      zeile.append(wort);
    }

    ergebnis.add(zeile.toString());

    return(ergebnis);
  }
}

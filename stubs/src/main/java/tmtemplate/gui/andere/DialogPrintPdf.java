/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * printing a table through the JDK, and saving it as a PDF (Apache PDFBox) on A4 pages.
 */
package tmtemplate.gui.andere;

import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.JTable;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmExportTabelle;

public class DialogPrintPdf
{
  /** The font the program copies into its data folder at start; also on the classpath. */
  private static final String SCHRIFT = "ARIALUNI.TTF";

  private static final float RAND = 40f;
  private static final float GROESSE = 9f;
  private static final float GROESSE_TITEL = 14f;
  private static final float ZEILE = 12f;

  private final Controller c;
  private final JTable table;
  private final String title;
  private final InterfaceWaitCursor waitCursor;

  /** title may be null: then the output has no heading. */
  public DialogPrintPdf(final Controller c, final JTable table, final String title, final InterfaceWaitCursor waitCursor)
  {
    this.c = c;
    this.table = table;
    this.title = title;
    this.waitCursor = waitCursor;
  }

  /** Prints the table over the page width with the title as heading (the JDK asks for the printer). */
  public void drucken()
  {
    waitCursor.setCursorWait();

    try
    {
      final MessageFormat kopf = title == null || title.isEmpty() ? null : new MessageFormat("'" + title.replace("'", "''") + "'");
      table.print(JTable.PrintMode.FIT_WIDTH, kopf, null);
    }
    catch(final PrinterException e)
    {
      c.showFehler(e);
    }
    finally
    {
      waitCursor.setCursorDefault();
    }
  }

  /** Asks for a file and writes the title, the header row and all rows of the table as shown to it as PDF. */
  public void speichernAlsPdf()
  {
    final File datei = TmExportTabelle.dateiWaehlen(c, title, ".pdf");

    if(datei == null)
    {
      return;
    }

    waitCursor.setCursorWait();

    try(PDDocument doc = new PDDocument())
    {
      schreiben(doc, ladeSchrift(doc), TmExportTabelle.getTexte(table));
      doc.save(datei);
    }
    catch(final IOException e)
    {
      c.showFehler(e);
    }
    finally
    {
      waitCursor.setCursorDefault();
    }
  }

  /** Title and header row on every page, then as many rows as fit. */
  private void schreiben(final PDDocument doc, final PDFont font, final List<String[]> texte) throws IOException
  {
    final float seitenBreite = PDRectangle.A4.getWidth();
    final float[] breiten = spaltenBreiten(seitenBreite - 2 * RAND);
    int z = 1;

    do
    {
      final PDPage seite = new PDPage(PDRectangle.A4);
      doc.addPage(seite);

      try(PDPageContentStream cs = new PDPageContentStream(doc, seite))
      {
        float y = PDRectangle.A4.getHeight() - RAND - GROESSE_TITEL;

        if(title != null && title.isEmpty() == false)
        {
          text(cs, font, GROESSE_TITEL, RAND, y, passend(font, GROESSE_TITEL, title, seitenBreite - 2 * RAND));
          y -= 2 * ZEILE;
        }

        zeile(cs, font, breiten, y, texte.get(0));
        cs.moveTo(RAND, y - 3);
        cs.lineTo(seitenBreite - RAND, y - 3);
        cs.stroke();
        y -= ZEILE + 2;

        for(; z < texte.size() && y > RAND; z++, y -= ZEILE)
        {
          zeile(cs, font, breiten, y, texte.get(z));
        }
      }
    }
    while(z < texte.size());
  }

  /** The widths of the view's columns, shared out over the page in the proportion shown on screen. */
  private float[] spaltenBreiten(final float gesamt)
  {
    final int anzahl = table.getColumnCount();
    final float[] breiten = new float[anzahl];
    float summe = 0;

    for(int s = 0; s < anzahl; s++)
    {
      breiten[s] = Math.max(1, table.getColumnModel().getColumn(s).getWidth());
      summe += breiten[s];
    }

    for(int s = 0; s < anzahl; s++)
    {
      breiten[s] = breiten[s] * gesamt / summe;
    }

    return(breiten);
  }

  private static void zeile(final PDPageContentStream cs, final PDFont font, final float[] breiten, final float y, final String[] zellen) throws IOException
  {
    float x = RAND;

    for(int s = 0; s < zellen.length; s++)
    {
      text(cs, font, GROESSE, x, y, passend(font, GROESSE, zellen[s], breiten[s] - 4));
      x += breiten[s];
    }
  }

  private static void text(final PDPageContentStream cs, final PDFont font, final float groesse, final float x, final float y, final String s) throws IOException
  {
    cs.beginText();
    cs.setFont(font, groesse);
    cs.newLineAtOffset(x, y);
    cs.showText(s);
    cs.endText();
  }

  /** s on one line, cut with "…" where it is wider than breite. */
  private static String passend(final PDFont font, final float groesse, final String s, final float breite) throws IOException
  {
    String t = s.replaceAll("\\s", " ");

    if(font.getStringWidth(t) * groesse / 1000 <= breite)
    {
      return(t);
    }

    while(t.isEmpty() == false && font.getStringWidth(t + "…") * groesse / 1000 > breite)
    {
      t = t.substring(0, t.length() - 1);
    }

    return(t + "…");
  }

  /** The program's font from the data folder, else from the classpath, so that "€" and umlauts print. */
  private PDFont ladeSchrift(final PDDocument doc) throws IOException
  {
    final File datei = new File(c.getDataVerzeichnis(), SCHRIFT);

    if(datei.exists())
    {
      return(PDType0Font.load(doc, datei));
    }

    try(InputStream in = DialogPrintPdf.class.getResourceAsStream("/start/nach_data/" + SCHRIFT))
    {
      if(in == null)
      {
        throw new IOException(SCHRIFT + " not found");
      }

      return(PDType0Font.load(doc, in));
    }
  }
}

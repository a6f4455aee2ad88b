/*
 * Exports a two-row JTable as CSV and as PDF through the framework's save dialogs and reads both
 * files back. The CSV must match the table line for line. The PDF's text must show the title, the
 * header and the cells, and the wait-cursor calls must balance.
 */
package tmtemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTable;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import norlatix.TestUmgebung;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmExportTabelle;

/** CSV and PDF of a table hold its rows, as the table shows them. */
class TableOutputTest
{
  @TempDir
  File dataDir;

  @Test
  void csvAndPdfHoldTheRows() throws Exception
  {
    final Controller c = TestUmgebung.start(dataDir);
    final JTable table = new JTable(new Object[][] {
        {"Käsespätzle", "8,50 €", Boolean.TRUE},
        {"Grüße; \"Öl\"", "12,00 €", Boolean.FALSE}},
        new Object[] {"Gericht", "Preis", "Aktiv"});
    final int[] cursor = new int[1];
    // Each setCursorWait call adds one and each setCursorDefault call takes one away. A count of 0
    // after saving means the calls came in pairs.
    final InterfaceWaitCursor wait = new InterfaceWaitCursor()
    {
      public void setCursorWait() { cursor[0]++; }
      public void setCursorDefault() { cursor[0]--; }
    };

    final File csv = new File(dataDir, "liste.csv");
    saveThroughChooser(() -> TmExportTabelle.export(c, table, "Liste"), csv);
    // Cells are joined with ';', and true and false become J and N. The second name holds ';' and
    // quotes, so it is wrapped in quotes with each inner quote doubled.
    assertEquals(List.of("Gericht;Preis;Aktiv", "Käsespätzle;8,50 €;J", "\"Grüße; \"\"Öl\"\"\";12,00 €;N"),
        Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8));

    final File pdf = new File(dataDir, "liste");
    // The file is chosen without an extension, and the PDF is then read from liste.pdf.
    saveThroughChooser(() -> new DialogPrintPdf(c, table, "Gerichte", wait).speichernAlsPdf(), pdf);
    assertEquals(0, cursor[0]);
    try(PDDocument doc = Loader.loadPDF(new File(dataDir, "liste.pdf")))
    {
      final String text = new PDFTextStripper().getText(doc);
      for(final String s : new String[] {"Gerichte", "Gericht Preis Aktiv", "Käsespätzle 8,50 € J", "12,00 € N"})
      {
        assertTrue(text.contains(s), s + " not in:\n" + text);
      }
    }
  }

  /** Runs save on the EDT and picks file in its save dialog. */
  private static void saveThroughChooser(final Runnable save, final File file)
  {
    TestUmgebung.oeffnen(save);
    TestUmgebung.dateiWaehlen(file);
  }
}

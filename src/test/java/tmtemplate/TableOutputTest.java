package tmtemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import norlatix.LiefController;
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
    TmTemplate.parseArgs(new String[] {"-data", dataDir.getPath()}, "unused");
    final Controller c = new LiefController("tm16_lief", "V2.01.16");
    final JTable table = new JTable(new Object[][] {
        {"Käsespätzle", "8,50 €", Boolean.TRUE},
        {"Grüße; \"Öl\"", "12,00 €", Boolean.FALSE}},
        new Object[] {"Gericht", "Preis", "Aktiv"});
    final int[] cursor = new int[1];
    final InterfaceWaitCursor wait = new InterfaceWaitCursor()
    {
      public void setCursorWait() { cursor[0]++; }
      public void setCursorDefault() { cursor[0]--; }
    };

    final File csv = new File(dataDir, "liste.csv");
    saveThroughChooser(() -> TmExportTabelle.export(c, table, "Liste"), csv);
    assertEquals(List.of("Gericht;Preis;Aktiv", "Käsespätzle;8,50 €;J", "\"Grüße; \"\"Öl\"\"\";12,00 €;N"),
        Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8));

    final File pdf = new File(dataDir, "liste");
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

  /** Runs save on the EDT, picks file in its save dialog and waits until save is done. */
  private static void saveThroughChooser(final Runnable save, final File file) throws Exception
  {
    SwingUtilities.invokeLater(save);
    JFileChooser chooser = null;
    for(int i = 0; i < 100 && chooser == null; i++)
    {
      Thread.sleep(100);
      for(final Window w : Window.getWindows())
      {
        chooser = w.isShowing() && chooser == null ? find(w) : chooser;
      }
    }
    final JFileChooser found = chooser;
    SwingUtilities.invokeAndWait(() -> { found.setSelectedFile(file); found.approveSelection(); });
    SwingUtilities.invokeAndWait(() -> { });
  }

  private static JFileChooser find(final Component c)
  {
    if(c instanceof JFileChooser)
    {
      return((JFileChooser) c);
    }
    if(c instanceof Container)
    {
      for(final Component child : ((Container) c).getComponents())
      {
        final JFileChooser f = find(child);
        if(f != null)
        {
          return(f);
        }
      }
    }
    return(null);
  }
}

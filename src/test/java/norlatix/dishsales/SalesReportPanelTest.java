/*
 * Checks the sales report tab against four orders. The setup stores the orders and their positions
 * directly in the data. Two orders fall inside the period and two lie just outside it. Each test
 * fills the period fields and clicks the first button on the event thread. It then reads the
 * report's tables cell by cell through rows() and joins each row with '|'. The summary test also
 * saves every chart and the summary through the Datei menu and file chooser, then checks the
 * written files. The last test checks that a reversed period is refused and leaves the tables
 * empty.
 */
package norlatix.dishsales;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import norlatix.LiefController;
import norlatix.TestUmgebung;
import tmtemplate.databox.DataboxZeile;

/** The Extras tab: orders of January and February 2024 and two outside, reported for 01.01.2024 to 01.03.2024. */
class SalesReportPanelTest
{
  @TempDir
  File dataDir;

  private LiefController c;
  private SalesReportPanel panel;

  @BeforeEach
  void start() throws Exception
  {
    // TestUmgebung.start opens the program on the fresh temporary folder that JUnit hands each
    // test.
    c = TestUmgebung.start(dataDir);
    // Wednesday and Monday inside; the last day before and the first moment after the period outside
    order("2024.01.10 12:00:00", pos("Pizza", "Hauptgericht", "Normal", "2,00", "20,00", ""),
        pos("Cola", "Getränke", "Normal", "1,00", "2,50", ""));
    // The delivery line has a type, lieferkosten, but no dish category or price category. In the
    // category and price-category tabs it shows up as the rows with an empty first cell.
    order("2024.02.05 18:30:00", pos("Pizza", "Hauptgericht", "Happy Hour", "1,00", "10,00", ""),
        pos("Lieferung", "", "", "1,00", "3,00", "lieferkosten"));
    order("2023.12.31 23:59:59", pos("Pizza", "Hauptgericht", "Normal", "5,00", "50,00", ""));
    order("2024.03.01 00:00:00", pos("Cola", "Getränke", "Normal", "4,00", "10,00", ""));
    // The panel is built only after the orders exist. invokeAndWait makes sure the field is set
    // before any test reads it.
    SwingUtilities.invokeAndWait(() -> panel = new SalesReportPanel(c));
  }

  @AfterEach
  void close()
  {
    TestUmgebung.fensterSchliessen();
  }

  @Test
  void refreshFillsTheTabsWithThePositionsOfThePeriod() throws Exception
  {
    refresh("01.01.2024", "01.03.2024");

    final List<ReportTablePanel> tabs = TestUmgebung.alle(panel, ReportTablePanel.class);
    // Only the two orders in the period count. Pizza is 2,00 + 1,00 = 3,00 items for 20,00 + 10,00
    // = 30,00. The 5,00 pizza of 31.12.2023 and the colas ordered at midnight of 01.03.2024 stay
    // out.
    assertEquals(Arrays.asList("Cola|1,00|2,50", "Lieferung|1,00|3,00", "Pizza|3,00|30,00"), rows(tabs.get(0)));
    // The delivery line has no category, so its row has an empty first cell and comes first.
    assertEquals(Arrays.asList("|1,00|3,00", "Getränke|1,00|2,50", "Hauptgericht|3,00|30,00"), rows(tabs.get(1)));
    // Normal adds the January pizza and cola: 2,00 + 1,00 = 3,00 items and 20,00 + 2,50 = 22,50.
    assertEquals(Arrays.asList("|1,00|3,00", "Happy Hour|1,00|10,00", "Normal|3,00|22,50"), rows(tabs.get(2)));
  }

  @Test
  void summaryMatchesAndWritesItsFiles() throws Exception
  {
    refresh("01.01.2024", "01.03.2024");

    final SummaryPanel summary = TestUmgebung.alle(panel, SummaryPanel.class).get(0);
    final List<JTable> tables = TestUmgebung.alle(summary, JTable.class);
    // January has one order with 3,00 items and 22,50. February has one with 2,00 items and 13,00,
    // the delivery's 3,00 included.
    assertEquals(Arrays.asList("01.2024|1|3,00|22,50", "02.2024|1|2,00|13,00"), rows(tables.get(0)));
    // Rows follow the weekdays from Monday. 05.02.2024 is a Monday and 10.01.2024 a Wednesday.
    // Sunday, row 6, is listed with zeros although no order falls on it.
    assertEquals("montag|1|2,00|13,00", rows(tables.get(1)).get(0));
    assertEquals("mittwoch|1|3,00|22,50", rows(tables.get(1)).get(2));
    assertEquals("sonntag|0|0,00|0,00", rows(tables.get(1)).get(6));
    // Positions with an empty type count as gericht: three positions, 2 + 1 + 1 = 4,00 items, and
    // 20,00 + 2,50 + 10,00 = 32,50.
    assertEquals(Arrays.asList("gericht|3|4,00|32,50", "lieferkosten|1|1,00|3,00"), rows(tables.get(2)));

    final JMenuBar bar = TestUmgebung.alle(summary, JMenuBar.class).get(0);
    for(final String chart : new String[] {"umsatz_pro_monat", "umsatz_pro_wochentag"})
    {
      final File png = save(bar, new File(dataDir, chart), "datei", chart, "als_png_speichern");
      assertEquals(800, ImageIO.read(png).getWidth());
      // The PDF is read as ISO-8859-1, which maps each byte to one char, so the header check works
      // on binary content.
      assertTrue(new String(Files.readAllBytes(save(bar, new File(dataDir, chart + ".pdf"), "datei", chart, "als_pdf_speichern").toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }
    final File csv = save(bar, new File(dataDir, "tage.csv"), "datei", "umsatz_pro_wochentag", "als_csv_speichern");
    final List<String> lines = Files.readAllLines(csv.toPath());
    // The CSV uses semicolons and starts with a header row; Monday is the first data line.
    assertEquals(Arrays.asList("wochentag;bestellungen;anzahl;umsatz", "montag;1;2,00;13,00"), lines.subList(0, 2));

    // zusammenfassung_als_pdf sits directly under datei, so its path has two entries.
    final File text = save(bar, new File(dataDir, "summe.pdf"), "datei", "zusammenfassung_als_pdf");
    try(PDDocument doc = Loader.loadPDF(text))
    {
      final String s = new PDFTextStripper().getText(doc);
      // The text must contain the period start, a month label, an amount and a type. It is passed
      // as the message so that a failure shows it.
      assertTrue(s.contains("01.01.2024") && s.contains("02.2024") && s.contains("22,50") && s.contains("lieferkosten"), s);
    }
  }

  @Test
  void reversedPeriodIsRefused() throws Exception
  {
    // invokeLater is used instead of invokeAndWait because the refusal message is modal. Waiting
    // here would block until the message is closed, which only meldungSchliessen does.
    SwingUtilities.invokeLater(() -> click("01.03.2024", "01.01.2024"));

    assertEquals("bitte_ueberpruefen_sie_ihre_angaben.", TestUmgebung.meldungSchliessen());
    // The refused period fills nothing, so the first tab stays empty.
    assertEquals(0, rows(TestUmgebung.alle(panel, ReportTablePanel.class).get(0)).size());
  }

  /*----------------------------------------------------------------------------------
   * Data and Swing helpers.
   *--------------------------------------------------------------------------------*/

  private void order(final String created, final DataboxZeile... positions)
  {
    // The order row carries only its creation time, in field 0. Its id comes from newDto before it
    // is stored.
    final DataboxZeile o = c.newDto();
    o.set(0, created);
    c.getData().add(2610, o);
    for(final DataboxZeile p : positions)
    {
      p.set(0, created);
      // Each position gets the order's creation time and, in field 4, the order's id as text,
      // which ties it to its order.
      p.set(4, String.valueOf(o.getId()));
      c.getData().add(2611, p);
    }
  }

  private DataboxZeile pos(final String dish, final String category, final String priceCategory, final String quantity, final String sum, final String type)
  {
    final DataboxZeile p = c.newDto();
    p.set(8, dish);
    p.set(9, category);
    p.set(11, priceCategory);
    p.set(15, quantity);
    p.set(16, sum);
    // Field 22 gets "2" only for positions with a type, such as the delivery; dish positions leave
    // it empty.
    p.set(22, type.isEmpty() ? "" : "2");
    p.set(23, type);
    return(p);
  }

  private void refresh(final String from, final String to) throws Exception
  {
    SwingUtilities.invokeAndWait(() -> click(from, to));
  }

  private void click(final String from, final String to)
  {
    // The first two text fields are used as from and to, and the first button as the refresh. The
    // order of components in the panel decides which is which.
    final List<JTextField> fields = TestUmgebung.alle(panel, JTextField.class);
    fields.get(0).setText(from);
    fields.get(1).setText(to);
    TestUmgebung.alle(panel, JButton.class).get(0).doClick();
  }

  /** Clicks the menu item on the path, picks the file in the file chooser and waits until the handler is done. */
  private File save(final JMenuBar bar, final File file, final String... path) throws Exception
  {
    // The walk starts at the bar itself and goes down one level per text of the path.
    MenuElement e = bar;
    for(final String text : path)
    {
      e = child(e, text);
    }
    final JMenuItem item = (JMenuItem) e;
    // oeffnen clicks while the file chooser opens, then dateiWaehlen picks the file in it.
    TestUmgebung.oeffnen(item::doClick);
    TestUmgebung.dateiWaehlen(file);
    // A name without a dot is expected with .png appended, as for the chart images. Names with an
    // extension are checked as given.
    final File written = file.getName().contains(".") ? file : new File(file.getPath() + ".png");
    // A missing or empty file has length 0, so this checks that something was written.
    assertTrue(written.length() > 0, written.getName());
    return(written);
  }

  private static MenuElement child(final MenuElement e, final String text)
  {
    for(final MenuElement k : e.getSubElements())
    {
      // A JMenu's sub-element is its popup menu, so the search descends into it. It returns from
      // the first popup it meets.
      if(k instanceof JPopupMenu)
      {
        return(child(k, text));
      }
      if(k instanceof JMenuItem && ((JMenuItem) k).getText().equals(text))
      {
        return(k);
      }
    }
    // Reaching the end means that no item on this level has the text.
    throw new AssertionError("no menu item " + text);
  }

  private static List<String> rows(final Component c)
  {
    // Only the first JTable inside the component is read, cell by cell in view order, giving rows
    // such as Pizza|3,00|30,00.
    final JTable t = TestUmgebung.alle(c, JTable.class).get(0);
    final List<String> rows = new ArrayList<String>();
    for(int r = 0; r < t.getRowCount(); r++)
    {
      final StringBuilder sb = new StringBuilder();
      for(int k = 0; k < t.getColumnCount(); k++)
      {
        sb.append(k > 0 ? "|" : "").append(t.getValueAt(r, k));
      }
      rows.add(sb.toString());
    }
    return(rows);
  }
}

/*
 * Checks which price PreisErmittler.getPreisInfo returns for a dish at a given moment, with the
 * price in getString1 and the category name, or an empty string, in getString2. Each test sets up
 * a dish, a price category with a priority, one or more time ranges for that category and a
 * category price for the dish. The first test builds the category, range and price through the
 * list panels and their dialogs. The other tests write the rows straight into the data tables
 * through the helpers at the end and then query fixed moments. Every test starts its own
 * controller on the JUnit temporary directory.
 */
package norlatix.artikel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import norlatix.LiefController;
import norlatix.TestUmgebung;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.tmUtils.TmString;

/** The price of a dish now: the price category, its time ranges and the dish's prices per category. */
class PreisErmittlerTest
{
  /**
   * JUnit injects a new empty directory for each test, so every startEingerichtet call begins from
   * its own data.
   */
  @TempDir
  File dataDir;

  @Test
  void aWeeklyRangeCoveringNowGivesTheCategoryPriceAndOutsideItTheDishPrice()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    final DataboxZeile gericht = gericht(c, "8,50");
    // Turns Calendar's Sunday-first numbering into Monday=1 … Sunday=7. For example, Wednesday (4)
    // gives (4+5)%7+1 = 3, the same type "3" the later tests write for a Wednesday. Sunday (1)
    // gives (1+5)%7+1 = 7.
    final int heute = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;

    // the price category with its range, through the list of price categories
    final PE_TAB kategorien = new PE_TAB(c, new PreiskategorieDetail(c), null);
    // The click on the list's "neu" button opens the category editor, which warteAuf then picks
    // up. The first text field of that editor takes the category name.
    TestUmgebung.oeffnen(() -> TestUmgebung.finde(kategorien, JButton.class, b -> "neu".equals(b.getName())).doClick());
    final PriceCategoryPanel kategorie = TestUmgebung.warteAuf(PriceCategoryPanel.class, p -> true);
    TestUmgebung.aufEdt(() -> TestUmgebung.alle(kategorie, JTextField.class).get(0).setText("Mittagstisch"));
    TestUmgebung.oeffnen(() -> hinzufuegen(kategorie).doClick());
    final PriceRangeEditPanel zeitraum = TestUmgebung.warteAuf(PriceRangeEditPanel.class, p -> true);
    // Selecting today's weekday as the range type makes the range hold on today, which the query
    // without a moment below relies on.
    TestUmgebung.aufEdt(() -> zeitraum.typCombo.setSelectedIndex(heute));
    TestUmgebung.aufEdt(() -> speichern(zeitraum).doClick());
    TestUmgebung.aufEdt(() -> speichern(kategorie).doClick());

    // the dish's price in that category, through the dish list and the dish editor
    final PE_TAB gerichte = new PE_TAB(c, new GerichtListePanel(c), null);
    // Row 0 of the dish list is taken as the dish made by gericht above before its editor is
    // opened.
    TestUmgebung.aufEdt(() -> gerichte.getListe().getTable().setRowSelectionInterval(0, 0));
    TestUmgebung.oeffnen(() -> TestUmgebung.finde(gerichte, JButton.class, b -> "bearbeiten".equals(b.getName())).doClick());
    final ItemEditPanel editor = TestUmgebung.warteAuf(ItemEditPanel.class, p -> true);
    TestUmgebung.oeffnen(() -> hinzufuegen(editor).doClick());
    final KategoriePreisEditPanel preis = TestUmgebung.warteAuf(KategoriePreisEditPanel.class, p -> true);
    TestUmgebung.aufEdt(() -> preis.preisField.setText("6,90"));
    TestUmgebung.aufEdt(() -> speichern(preis).doClick());
    // The category price has reached the editor's price table as one row before the editor itself
    // is saved.
    assertEquals(1, editor.preisModell.getRowCount());
    TestUmgebung.aufEdt(() -> speichern(editor).doClick());

    // With no moment passed, the query runs at the current time, which falls on today's weekday
    // range, so the category price 6,90 and its name come back.
    final TmString jetzt = PreisErmittler.getPreisInfo(c, gericht.getId());
    assertEquals("6,90", jetzt.getString1());
    assertEquals("Mittagstisch", jetzt.getString2());

    final Calendar morgen = Calendar.getInstance();
    morgen.add(Calendar.DAY_OF_MONTH, 1);
    // Tomorrow is a different weekday, so no range holds and the dish's own 8,50 comes back with
    // an empty name.
    final TmString ausserhalb = PreisErmittler.getPreisInfo(c, gericht.getId(), morgen.getTime());
    assertEquals("8,50", ausserhalb.getString1());
    assertEquals("", ausserhalb.getString2());
  }

  @Test
  void aWeeklyRangeHoldsOnItsWeekdayBetweenItsTimesOnly()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    final DataboxZeile gericht = gericht(c, "9,00");
    final DataboxZeile kategorie = kategorie(c, "Mittwochsmenue", "10");
    zeitraum(c, kategorie, "3", "", "11", "00", "", "14", "00");
    preis(c, gericht, kategorie, "7,00");

    // The range is type "3" from 11:00 to 14:00. Both 12:00 and 14:00 get 7,00, so the end minute
    // itself counts, while 14:01 and the Thursday fall back to the dish's 9,00.
    assertPreis(c, gericht, zeit(2026, 12, 9, 12, 0), "7,00", "Mittwochsmenue");   // a Wednesday
    assertPreis(c, gericht, zeit(2026, 12, 9, 14, 0), "7,00", "Mittwochsmenue");
    assertPreis(c, gericht, zeit(2026, 12, 9, 14, 1), "9,00", "");
    assertPreis(c, gericht, zeit(2026, 12, 10, 12, 0), "9,00", "");                // a Thursday
  }

  @Test
  void aDateRangeHoldsFromItsFirstToItsLastMinute()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    final DataboxZeile gericht = gericht(c, "9,00");
    final DataboxZeile kategorie = kategorie(c, "Weihnachten", "10");
    zeitraum(c, kategorie, "0", "2026.12.24", "18", "00", "2026.12.26", "23", "59");
    preis(c, gericht, kategorie, "12,00");

    // The date range runs from 24 Dec 18:00 to 26 Dec 23:59. 17:59 is one minute early, 18:00 and
    // the 25th fall inside, and midnight on the 27th is already past the end.
    assertPreis(c, gericht, zeit(2026, 12, 24, 17, 59), "9,00", "");
    assertPreis(c, gericht, zeit(2026, 12, 24, 18, 0), "12,00", "Weihnachten");
    assertPreis(c, gericht, zeit(2026, 12, 25, 8, 0), "12,00", "Weihnachten");
    assertPreis(c, gericht, zeit(2026, 12, 27, 0, 0), "9,00", "");
  }

  @Test
  void ofTwoActiveCategoriesTheHigherPriorityApplies()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    final DataboxZeile gericht = gericht(c, "9,00");
    final DataboxZeile niedrig = kategorie(c, "Mittag", "10");
    final DataboxZeile hoch = kategorie(c, "Happy Hour", "20");
    zeitraum(c, niedrig, "3", "", "11", "00", "", "15", "00");
    zeitraum(c, hoch, "3", "", "12", "00", "", "13", "00");
    preis(c, gericht, niedrig, "7,00");
    preis(c, gericht, hoch, "5,00");

    // At 12:30 both ranges hold, and the category with priority "20" wins over the one with "10".
    // At 14:00 only the 11:00–15:00 range holds, so its price applies.
    assertPreis(c, gericht, zeit(2026, 12, 9, 12, 30), "5,00", "Happy Hour");
    assertPreis(c, gericht, zeit(2026, 12, 9, 14, 0), "7,00", "Mittag");
  }

  @Test
  void anActiveCategoryWithoutAPriceForTheDishLeavesTheDishPrice()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    final DataboxZeile gericht = gericht(c, "9,00");
    final DataboxZeile anderes = gericht(c, "4,00");
    final DataboxZeile kategorie = kategorie(c, "Mittag", "10");
    zeitraum(c, kategorie, "3", "", "00", "00", "", "23", "59");
    preis(c, anderes, kategorie, "3,00");

    // The category holds all Wednesday but has a price only for the other dish, so this dish keeps
    // 9,00 and no category name is reported.
    assertPreis(c, gericht, zeit(2026, 12, 9, 12, 0), "9,00", "");
  }

  private static void assertPreis(final LiefController c, final DataboxZeile gericht, final Date jetzt, final String preis, final String name)
  {
    final TmString info = PreisErmittler.getPreisInfo(c, gericht.getId(), jetzt);
    assertEquals(preis, info.getString1());
    assertEquals(name, info.getString2());
  }

  private static Date zeit(final int jahr, final int monat, final int tag, final int stunde, final int minute)
  {
    // GregorianCalendar counts months from 0, so zeit(2026, 12, 9, …) passes 11, which is
    // December.
    return(new GregorianCalendar(jahr, monat - 1, tag, stunde, minute).getTime());
  }

  private static DataboxZeile gericht(final LiefController c, final String lieferpreis)
  {
    final DataboxZeile z = c.newDto();
    z.set(4, "Gericht " + z.getId());
    // The number in column 5 is the row's own id, so each dish made here gets a distinct number.
    z.set(5, "" + z.getId());
    z.set(7, "0,00");
    // Column 8 holds the price the tests get back whenever no category price applies.
    z.set(8, lieferpreis);
    c.getData().add(2650, z);
    return(z);
  }

  private static DataboxZeile kategorie(final LiefController c, final String name, final String prioritaet)
  {
    final DataboxZeile z = c.newDto();
    z.set(4, name);
    // The priority is stored as text; the test with "10" and "20" shows that the higher one wins.
    z.set(5, prioritaet);
    c.getData().add(2455, z);
    return(z);
  }

  private static void zeitraum(final LiefController c, final DataboxZeile kategorie, final String typ, final String vonDatum, final String vonStunde,
    final String vonMinute, final String bisDatum, final String bisStunde, final String bisMinute)
  {
    final DataboxZeile z = c.newDto();
    // The array order fixes columns 0 to 7: category id, type, from-date, from-hour, from-minute,
    // to-date, to-hour, to-minute. Dates are written as yyyy.MM.dd and left empty for the weekday
    // type.
    final String[] werte = {"" + kategorie.getId(), typ, vonDatum, vonStunde, vonMinute, bisDatum, bisStunde, bisMinute};
    for(int i = 0; i < werte.length; i++)
    {
      z.set(i, werte[i]);
    }
    c.getData().add(2456, z);
  }

  private static void preis(final LiefController c, final DataboxZeile gericht, final DataboxZeile kategorie, final String preis)
  {
    final DataboxZeile z = c.newDto();
    z.set(0, "" + gericht.getId());
    z.set(1, "" + kategorie.getId());
    // Column 2 copies the category's name from its column 4 next to the category id in column 1.
    z.set(2, kategorie.get(4));
    z.set(3, preis);
    c.getData().add(2452, z);
  }

  private static JButton hinzufuegen(final Component panel)
  {
    // The add button is matched by its tooltip text, not by its component name as the save and
    // edit buttons are.
    return(TestUmgebung.finde(panel, JButton.class, b -> "hinzufuegen".equals(b.getToolTipText())));
  }

  /** The save button of the dialog that shows the panel. */
  static JButton speichern(final Component panel)
  {
    return(TestUmgebung.finde(SwingUtilities.getWindowAncestor(panel), JButton.class, b -> "speichern".equals(b.getName())));
  }
}

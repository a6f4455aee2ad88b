/*
 * Drives the order tab as a user would: master data rows are written straight into the tables,
 * then an order is built through OrderListPanel and its position panel. The stored rows of the
 * order (table 2610) and of its positions (table 2611, linked to the order through column 4) are
 * then checked. The fields c, bestellungen and panel are set by stammdaten, neueBestellung or the
 * test itself, and the helpers read them from there. The helpers that touch panel need
 * neueBestellung to have run first. bestellungErfassen enters one complete order shared by two
 * tests; the others cover editing, deleting, receipt files and the journal filters.
 */
package norlatix.bestellung;

import static norlatix.TestUmgebung.aufEdt;
import static norlatix.TestUmgebung.auswaehlen;
import static norlatix.TestUmgebung.bestaetigen;
import static norlatix.TestUmgebung.feld;
import static norlatix.TestUmgebung.klicke;
import static norlatix.TestUmgebung.warteAuf;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import norlatix.LiefController;
import norlatix.TestUmgebung;
import norlatix.einstellungen.PanelUstSatzDetail;
import norlatix.gui.BestellungFrame;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmTimestamp;

/** The Bestellungen tab: an order with all kinds of positions, its sums, receipts and journal. */
class BestellungenTest
{
  /**
   * JUnit gives each test a new empty directory, which holds the controller's data and the receipt
   * files.
   */
  @TempDir
  File dataDir;

  /**
   * Closes the windows a test leaves open, so that a later test's lookups do not find them.
   */
  @AfterEach
  void fensterSchliessen()
  {
    TestUmgebung.fensterSchliessen();
  }

  /**
   * Controller of the running test, set by stammdaten.
   */
  private LiefController c;
  private OrderListPanel bestellungen;
  /**
   * Position panel of the order being edited, set by neueBestellung and set again after the order
   * is reopened from the journal.
   */
  private BestellpositionPanel panel;

  /** Master data typed elsewhere: VAT rates, two dishes (the pizza counted), an area, an extra service, a discount, a customer, a cook and a driver. */
  private void stammdaten()
  {
    c = TestUmgebung.startEingerichtet(dataDir);
    PanelUstSatzDetail.setUstSatz(c, "7,00");
    PanelUstSatzDetail.setUstSatz(c, "19,00");
    // The pizza has column 13 "J" and a stock of 10,00 in column 14, which the orders below
    // reduce. Column 19 holds the code the barcode dialog matches, so "4001" is the pizza and
    // "4002" the cola.
    zeile(2650, 4, "Pizza", 5, "1", 6, "Pizza", 7, "7,00", 8, "8,00", 13, "J", 14, "10,00", 19, "4001");
    zeile(2650, 4, "Cola", 5, "2", 6, "Getraenke", 7, "19,00", 8, "2,50", 19, "4002");
    zeile(2630, 4, "1", 5, "Innenstadt", 6, "19,00", 7, "3,00");
    zeile(10030, 4, "Geschenkbox", 5, "0", 6, "1,50", 7, "1,00", 10, "19,00", 11, "1");
    zeile(2631, 4, "1", 5, "Stammkunde", 6, "1", 7, "19,00", 11, "10,00");
    zeile(2620, 4, "K1", 6, "Anna Moser", 23, "Anna Moser", 25, "Laubengasse", 26, "12", 31, "39100", 32, "Bozen");
    // Karl is later picked as cook and Fritz as driver. Their columns 6 and 7 make up the texts
    // "KK, Hauptstr. 5" and "FF, Ring 1" that the combos and the receipt show.
    zeile(2660, 4, "1", 5, "Karl", 6, "KK", 7, "Hauptstr. 5", 16, "J", 17, "N");
    zeile(2660, 4, "2", 5, "Fritz", 6, "FF", 7, "Ring 1", 16, "N", 17, "J");
  }

  private DataboxZeile zeile(final int nr, final Object... werte)
  {
    final DataboxZeile z = c.newDto();
    // werte alternates column index and value. An odd count fails at werte[i + 1], and a value
    // that is not an Integer or String fails the cast.
    for(int i = 0; i < werte.length; i += 2)
    {
      z.set((Integer) werte[i], (String) werte[i + 1]);
    }
    c.getData().add(nr, z);
    return(z);
  }

  /** A new order through the journal's button; its body. */
  private void neueBestellung()
  {
    aufEdt(() -> bestellungen = new OrderListPanel(c));
    klicke(TestUmgebung.finde(bestellungen, AbstractButton.class, b -> "bestellung".equals(b.getText())));
    // The position panel is fetched through the order editor's member named bestellpositionPanel.
    panel = feld(TestUmgebung.finde(bestellungen, RechnungEditPanel.class, r -> true), "bestellpositionPanel");
  }

  private void knopf(final String name)
  {
    klicke((AbstractButton) feld(panel, name));
  }

  /** Opens the position in its editor, types the quantity and saves. */
  private void anzahlAendern(final DataboxZeile position, final String anzahl)
  {
    // The row is located by the position's id rather than by its place in the table, so the right
    // position is opened whatever the table's order.
    aufEdt(() -> panel.positionenTabelle.setRowSelectionInterval(panel.tabellenModell.getIndexNachId(position.getId()), panel.tabellenModell.getIndexNachId(position.getId())));
    knopf("aendernButton");
    final JTextField feld = feld(warteAuf(OrderItemPanel.class, x -> true), "anzahlField");
    aufEdt(() -> feld.setText(anzahl));
    klicke("speichern");
  }

  private void gerichtNachNummer(final String nummer, final String anzahl)
  {
    knopf("schnelleEingabeButton");
    final OrderItemPanel p = warteAuf(OrderItemPanel.class, x -> true);
    aufEdt(() ->
    {
      // Quick entry takes the dish number and the quantity in the same dialog before it is saved.
      p.nummerField.setText(nummer);
      ((JTextField) feld(p, "anzahlField")).setText(anzahl);
    });
    klicke("speichern");
  }

  /** Types each code into the barcode dialog and Enter; the message it shows after the last. */
  private String strichcodes(final String... codes)
  {
    knopf("strichcodeButton");
    final tmtemplate.gui.andere.DialogStrichcode dialog = warteAuf(tmtemplate.gui.andere.DialogStrichcode.class, d -> true);
    final JTextField feld = feld(dialog, "code");
    for(final String code : codes)
    {
      aufEdt(() ->
      {
        feld.setText(code);
        feld.postActionEvent();
      });
    }
    // A one-element array carries the message text out of the lambda, since the lambda cannot
    // assign a local variable.
    final String[] meldung = new String[1];
    aufEdt(() ->
    {
      meldung[0] = ((JLabel) feld(dialog, "meldung")).getText();
      dialog.dispose();
    });
    return(meldung[0]);
  }

  private List<DataboxZeile> positionen()
  {
    final List<DataboxZeile> liste = new ArrayList<DataboxZeile>();
    for(final DataboxZeile z : c.getData().getTabelle(2611, 0).getZeilen())
    {
      // Keeps only the positions whose column 4 equals the current order's id as text.
      if(z.get(4).equals("" + panel.bestellungId))
      {
        liste.add(z);
      }
    }
    return(liste);
  }

  private DataboxZeile bestellung()
  {
    return(c.getData().getTabelle(2610, 0).getObjById("" + panel.bestellungId));
  }

  private static String summe(final List<DataboxZeile> zeilen, final int col) throws Exception
  {
    TmBetrag summe = new TmBetrag();
    for(final DataboxZeile z : zeilen)
    {
      // Each column value is parsed into a TmBetrag and added, so the result has the same format
      // as the stored sums it is compared with.
      summe = summe.plus(TmBetrag.getDbToTmbetrag(z.get(col)));
    }
    return(summe.toString());
  }

  /** A new order as a user enters it: customer, cook, driver, a dish by number and one by barcode, delivery cost, extra service, 10% discount. */
  private void bestellungErfassen()
  {
    stammdaten();
    neueBestellung();
    knopf("adresseAuswaehlenButton");
    // auswaehlen picks the row whose given column holds the text: here customer number K1 in
    // column 4, and the cook and driver by name in column 5.
    auswaehlen(4, "K1");
    knopf("kochAuswaehlenButton");
    auswaehlen(5, "Karl");
    knopf("lieferantAuswaehlenButton");
    auswaehlen(5, "Fritz");
    gerichtNachNummer("1", "2");
    // After a known code the dialog shows " " as its message.
    assertEquals(" ", strichcodes("4002"));
    knopf("lieferkostenButton");
    klicke((AbstractButton) feld(warteAuf(DeliveryCostEditPanel.class, x -> true), "zusatzleistungButton"));
    auswaehlen(5, "Innenstadt");
    klicke("speichern");
    knopf("zusatzleistungButton");
    klicke((AbstractButton) feld(warteAuf(ZusatzleistungPanel.class, x -> true), "zusatzButton"));
    auswaehlen(4, "Geschenkbox");
    klicke("speichern");
    knopf("rabattButton");
    klicke((AbstractButton) feld(warteAuf(RabattEditPanel.class, x -> true), "rabattButton"));
    auswaehlen(5, "Stammkunde");
    klicke("speichern");
  }

  @Test
  void anOrderWithEveryKindOfPositionIsSavedWithItsSumsAndShowsInTheJournal() throws Exception
  {
    bestellungErfassen();

    final List<DataboxZeile> positionen = positionen();
    final List<String> brutto = new ArrayList<String>();
    for(final DataboxZeile z : positionen)
    {
      // Each entry is column 22, a colon and the gross amount in column 16. Dish positions have an
      // empty column 22, and the list is sorted so the order of the rows does not matter.
      brutto.add(z.get(22) + ":" + z.get(16));
    }
    brutto.sort(null);
    // Two pizzas at 8,00 give 16,00 and one cola gives 2,50, with 1,50 for the extra service and
    // 3,00 for delivery. The 10% discount is taken from their total 23,00, which gives -2,30.
    assertEquals(Arrays.asList("1:1,50", "2:3,00", "3:-2,30", ":16,00", ":2,50"), brutto);
    final DataboxZeile pizza = c.getData().getTabelle(2611, 0).suchen(8, "Pizza");
    // The pizza's 16,00 at the 7,00 rate splits into 16,00 / 1,07 = 14,95 rounded, in column 18,
    // and the remaining 1,05 in column 17.
    assertEquals(Arrays.asList("14,95", "1,05"), Arrays.asList(pizza.get(18), pizza.get(17)));

    final DataboxZeile bestellung = bestellung();
    // 16,00 + 2,50 + 1,50 + 3,00 - 2,30 = 20,70 is the order's column 11.
    assertEquals("20,70", bestellung.get(11));
    // The order's columns 9 and 10 must equal the sums of the positions' columns 18 and 17.
    assertEquals(summe(positionen, 18), bestellung.get(9));
    assertEquals(summe(positionen, 17), bestellung.get(10));
    assertEquals(Arrays.asList("K1", "Karl", "Fritz", "bestellung_aufgenommen"), Arrays.asList(bestellung.get(12), bestellung.get(39), bestellung.get(44), bestellung.get(6)));
    // The stock of 10,00 was reduced by the two pizzas of this order.
    assertEquals("8,00", c.getData().getTabelle(2650, 0).suchen(4, "Pizza").get(14));
    assertEquals(1, journal().table.getRowCount());
    // An unknown code shows a not-found message, and the next assertion confirms no position was
    // added.
    assertEquals("das_objekt_ist_nicht_gefunden.", strichcodes("999"));
    assertEquals(5, positionen().size());

    // an impossible delivery date keeps the tab open with a message; a reopened order shows its cook and driver
    aufEdt(() -> ((javax.swing.JRadioButton) feld(panel, "datumRadio")).doClick());
    // 32.13.2026 has neither a valid day nor a valid month.
    aufEdt(() -> ((JTextField) feld(panel, "lieferDatumFeld")).setText("32.13.2026"));
    klicke(TestUmgebung.knopf(bestellungen, "tab_schliessen"));
    assertEquals("das_feld \"datum\" ist_nicht_korrekt.", TestUmgebung.meldungSchliessen());
    // Back on immediate delivery the tab closes without a message, after which the order is
    // reopened from the journal.
    aufEdt(() -> ((javax.swing.JRadioButton) feld(panel, "sofortRadio")).doClick());
    klicke(TestUmgebung.knopf(bestellungen, "tab_schliessen"));
    aufEdt(() -> journal().table.setRowSelectionInterval(0, 0));
    klicke(TestUmgebung.finde(journal(), AbstractButton.class, b -> "aendern".equals(b.getToolTipText())));
    panel = feld(TestUmgebung.finde(bestellungen, RechnungEditPanel.class, r -> true), "bestellpositionPanel");
    assertEquals(Arrays.asList("KK, Hauptstr. 5", "FF, Ring 1"), Arrays.asList(panel.kochCombo.getSelectedItem(), panel.lieferantCombo.getSelectedItem()));
  }

  private OrderJournalPanel journal()
  {
    return(feld(bestellungen, "journalPanel"));
  }

  @Test
  void editingKeepsTheNumberAndDeletingRemovesPositionsAndOrders()
  {
    stammdaten();
    neueBestellung();
    strichcodes("4002", "4001");
    final JTable tabelle = panel.positionenTabelle;
    final DataboxZeile cola = c.getData().getTabelle(2611, 0).suchen(8, "Cola");
    // The number is kept before the edit to show that changing the quantity does not renumber the
    // position.
    final String nummer = cola.get(5);
    anzahlAendern(cola, "3");
    // The quantity becomes 3,00 in column 15 and the gross amount 3 × 2,50 = 7,50 in column 16.
    assertEquals(Arrays.asList(nummer, "3,00", "7,50"), Arrays.asList(cola.get(5), cola.get(15), cola.get(16)));
    // the counted pizza (10, one taken by the barcode) raised to 10: its own piece counts as available, and the stock is taken once
    anzahlAendern(c.getData().getTabelle(2611, 0).suchen(8, "Pizza"), "10");
    assertEquals("0,00", c.getData().getTabelle(2650, 0).suchen(4, "Pizza").get(14));

    // Deleting the first of the two positions and confirming leaves one.
    aufEdt(() -> tabelle.setRowSelectionInterval(0, 0));
    knopf("loeschenButton");
    bestaetigen();
    assertEquals(1, positionen().size());

    final OrderJournalPanel journal = journal();
    // a closed order of today at midnight stays in the header figures
    zeile(2610, 0, TmTimestamp.getCurTimeStamp().substring(0, 10) + " 00:00:00", 6, "abgeschlossen", 8, "J");
    // A one-element array lets the lambda hand the frame it creates back to the test.
    final BestellungFrame[] frame = new BestellungFrame[1];
    TestUmgebung.oeffnen(() -> frame[0] = new BestellungFrame(c, new ArrayList<String>()));
    klicke("weiter");
    klicke("fertig");
    aufEdt(() -> journal.table.setRowSelectionInterval(0, 0));
    // Deleting the order from the journal removes its row in table 2610 and all its positions, and
    // empties the journal.
    klicke(TestUmgebung.finde(journal, AbstractButton.class, b -> "loeschen".equals(b.getToolTipText())));
    bestaetigen();
    assertNull(bestellung());
    assertEquals(0, positionen().size());
    assertEquals(0, journal.table.getRowCount());
    assertEquals("1", ((JTextField) feld(frame[0], "bestellungenHeuteField")).getText());
  }

  @Test
  void eachReceiptKindWritesItsFile() throws Exception
  {
    bestellungErfassen();
    // Each action is invoked directly with a null event and writes one file under
    // dataDir/bondrucker.
    new AdresseBonAction(panel, "").actionPerformed(null);
    new RechnungBonAction(panel, "").actionPerformed(null);
    new AdresseRechnungBonAction(panel, "").actionPerformed(null);
    new BestellpositionenBonAction(panel, "").actionPerformed(null);

    final File[] dateien = new File(dataDir, "bondrucker").listFiles();
    // The files are sorted by path so each index names the same receipt on every run.
    Arrays.sort(dateien);
    assertEquals(4, dateien.length);
    final List<String> texte = new ArrayList<String>();
    for(final File f : dateien)
    {
      texte.add(Files.readString(f.toPath(), StandardCharsets.UTF_8));
    }
    // The first receipt carries the address but not the total, the second the dishes, total and
    // discount, the third the address and total, and the fourth the dishes with the cook.
    assertTrue(texte.get(0).contains("Anna Moser") && texte.get(0).contains("Laubengasse 12") && !texte.get(0).contains("20,70"), texte.get(0));
    assertTrue(texte.get(1).contains("Pizza") && texte.get(1).contains("20,70") && texte.get(1).contains("-2,30"), texte.get(1));
    assertTrue(texte.get(2).contains("Anna Moser") && texte.get(2).contains("20,70"), texte.get(2));
    assertTrue(texte.get(3).contains("Pizza") && texte.get(3).contains("KK, Hauptstr. 5"), texte.get(3));
  }

  @Test
  void theJournalsFilterAndTodayOnlyNarrowIt()
  {
    stammdaten();
    // The test writes three orders: an old one still open, a current one still open, and a current
    // closed one.
    zeile(2610, 0, "2020.01.02 10:00:00", 4, "Bestellung alt", 5, "7", 6, "bestellung_aufgenommen");
    zeile(2610, 0, TmTimestamp.getCurTimeStamp(), 4, "Bestellung neu", 5, "8", 6, "bestellung_aufgenommen");
    zeile(2610, 0, TmTimestamp.getCurTimeStamp(), 4, "Bestellung fertig", 5, "9", 6, "abgeschlossen");
    aufEdt(() -> bestellungen = new OrderListPanel(c));
    final OrderJournalPanel journal = journal();
    // At first only "Bestellung neu" shows: the later steps show that today-only hides the 2020
    // order and the status box hides the closed one.
    assertEquals(1, journal.table.getRowCount());

    aufEdt(() -> ((JCheckBox) feld(journal, "todayOnlyCheckBox")).doClick());
    // Without today-only the 2020 order comes back, while the closed one stays hidden.
    assertEquals(2, journal.table.getRowCount());
    aufEdt(() -> ((JTextField) feld(journal, "filterField")).setText("alt"));
    assertEquals(1, journal.table.getRowCount());
    assertEquals("Bestellung alt", journal.tableModel.getObjNachIndex(0).get(4));
    aufEdt(() -> ((javax.swing.JComboBox<?>) feld(journal, "statusComboBox")).setSelectedItem(""));
    aufEdt(() -> ((JTextField) feld(journal, "filterField")).setText(""));
    // With an empty status and an empty filter all three orders show.
    assertEquals(3, journal.table.getRowCount());
  }
}

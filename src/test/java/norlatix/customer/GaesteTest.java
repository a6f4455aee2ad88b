/*
 * Exercises the customer tab: the new-customer editor of PanelGaeste, the customer picker dialog
 * built from PanelKundeDetail, and the editor's refusal of a taken or empty number.
 * kundenEinrichten gives every test one customer "1", two groups and two statuses, one of which is
 * the default. Editor fields without a member of their own are reached through feld, by the text
 * of the label in their row. Saved customers are read back from table 2620, where column 4 holds
 * the number.
 */
package norlatix.customer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import norlatix.LiefController;
import norlatix.TestUmgebung;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/** The Gäste tab: new customer, the customer search list, and the customer numbers the editor refuses. */
class GaesteTest
{
  /**
   * JUnit provides a new empty directory per test for the controller's data.
   */
  @TempDir
  File dataDir;

  @Test
  void newCustomerIsStoredWithNextNumberGroupStatusAndRememberedCity()
  {
    final LiefController c = kundenEinrichten();
    final PanelGaeste gaeste = new PanelGaeste(c);
    final JTable liste = TestUmgebung.finde(gaeste, PanelEinstellungListe.class, l -> true).getTable();
    // The one row is customer "1" from kundenEinrichten.
    assertEquals(1, liste.getRowCount());

    TestUmgebung.oeffnen(gaeste::newCustomer);
    final CustomerEditPanel editor = TestUmgebung.warteAuf(CustomerEditPanel.class, p -> true);
    // The next number follows the existing "1", and the status colour starts as the yellow of
    // "neu", the status marked "J".
    assertEquals("2", feld(editor, "kundennummer:", JTextField.class).getText());
    assertEquals("#FFFF00", editor.statusColor);

    TestUmgebung.aufEdt(() ->
    {
      feld(editor, "name1:", JTextField.class).setText("Anna Moser");
      editor.cityField.setText("Bozen");
      feld(editor, "provinz:", JTextField.class).setText("BZ");
      // The country combo is set through its editor component, so a value not in its list can be
      // typed.
      feld(editor, "land:", JComboBox.class).getEditor().setItem("Italien");
    });
    waehlen(editor, "kundengruppe:", "stammkunde");
    waehlen(editor, "status:", "vip");
    TestUmgebung.klicke("speichern");
    TestUmgebung.warten();

    final DataboxZeile neu = c.getData().getTabelle(2620, 0).suchen(4, "2");
    // Choosing "vip" stores its colour #FF0000 in column 22 next to the status in column 21. The
    // name is kept in both column 6 and column 23.
    assertEquals(Arrays.asList("Anna Moser", "stammkunde", "vip", "#FF0000", "Anna Moser", "Bozen", "Italien", "BZ"),
        Arrays.asList(neu.get(6), neu.get(12), neu.get(21), neu.get(22), neu.get(23), neu.get(32), neu.get(33), neu.get(34)));
    // The setting keeps the number last given out, so the next new customer gets 3.
    assertEquals("2", c.getEinstellung(CustomerEditPanel.numberSettingKey));
    assertEquals(2, liste.getRowCount());

    TestUmgebung.oeffnen(gaeste::newCustomer);
    // Excluding the first editor keeps warteAuf from returning the panel of the dialog already
    // closed.
    final CustomerEditPanel zweiter = TestUmgebung.warteAuf(CustomerEditPanel.class, p -> p != editor);
    // The second editor gets number 3 and takes city, province and country from the customer saved
    // before.
    assertEquals(Arrays.asList("3", "Bozen", "BZ", "Italien"), Arrays.asList(feld(zweiter, "kundennummer:", JTextField.class).getText(),
        zweiter.cityField.getText(), feld(zweiter, "provinz:", JTextField.class).getText(), feld(zweiter, "land:", JComboBox.class).getEditor().getItem()));
    TestUmgebung.klicke("abbrechen");
  }

  @Test
  void searchListShowsTheCustomersAndHandsOverTheChosenOne()
  {
    final LiefController c = kundenEinrichten();
    kunde(c, "7", "Berta Huber");
    final AtomicReference<Object> gewaehlt = new AtomicReference<Object>();

    TestUmgebung.oeffnen(() ->
    {
      // as BestellungFrame.kundenSuchen and BestellpositionPanel's customer picker
      final PanelKundeDetail mei = new PanelKundeDetail(c);
      // The config is set before the dialog is built: it hides the detail part, refresh and export
      // buttons and the second filter, and picks table variant 1.
      final PanelEinstellungListeConfig cf = mei.getConfig();
      cf.setPanelDetailHide(true);
      cf.setTabellenVariante(1);
      cf.setButtonRefreshHide(true);
      cf.setButtonPDFHide(true);
      cf.setButtonExportHide(true);
      cf.setButtonPrintHide(true);
      cf.setFilter2Hide(true);
      cf.setDialogSize(new Dimension(900, 700));
      new DialogEinstellungenDict(c, new PE_TAB(c, mei, null), gewaehlt::set).setVisible(true);
    });

    final PanelEinstellungListe liste = TestUmgebung.warteAuf(PanelEinstellungListe.class, l -> true);
    // Both customers show: Erich Gruber and Berta Huber.
    assertEquals(2, liste.getTable().getRowCount());
    final DataboxZeile berta = c.getData().getTabelle(2620, 0).suchen(4, "7");
    TestUmgebung.auswaehlen(4, "7");
    // The callback receives the very row object of table 2620, not a copy with the same values.
    assertSame(berta, gewaehlt.get());
  }

  @Test
  void numberHeldByAnotherCustomerOrEmptyIsRefused()
  {
    final LiefController c = kundenEinrichten();
    final PanelGaeste gaeste = new PanelGaeste(c);

    TestUmgebung.oeffnen(gaeste::newCustomer);
    final CustomerEditPanel editor = TestUmgebung.warteAuf(CustomerEditPanel.class, p -> true);
    final JTextField nummer = feld(editor, "kundennummer:", JTextField.class);
    // The save button is found once by its name and clicked again for each attempt.
    final JButton speichern = TestUmgebung.warteAuf(JButton.class, b -> "speichern".equals(b.getName()));

    TestUmgebung.aufEdt(() -> nummer.setText("1"));
    TestUmgebung.oeffnen(speichern::doClick);
    // meldungSchliessen hands back the text of the message it closes.
    assertTrue(TestUmgebung.meldungSchliessen().contains("die_nummer_ist_bereits_vorhanden"));

    TestUmgebung.aufEdt(() -> nummer.setText(""));
    TestUmgebung.oeffnen(speichern::doClick);
    assertTrue(TestUmgebung.meldungSchliessen().contains("ist_leer"));

    TestUmgebung.klicke("abbrechen");
    // After both refusals and the cancel, customer "1" is still the only row.
    assertEquals(1, c.getData().getTabelle(2620, 0).getZeilen().size());

    // the customer who holds the number keeps it when edited
    final PanelEinstellungListe liste = TestUmgebung.finde(gaeste, PanelEinstellungListe.class, l -> true);
    TestUmgebung.aufEdt(() -> liste.getTable().setRowSelectionInterval(0, 0));
    TestUmgebung.oeffnen(() -> TestUmgebung.finde(liste, JButton.class, b -> "bearbeiten".equals(b.getName())).doClick());
    // A new editor is awaited, not the one closed by the cancel above.
    TestUmgebung.warteAuf(CustomerEditPanel.class, p -> p != editor);
    TestUmgebung.klicke("speichern");
    TestUmgebung.warten();
    // Saving customer "1" with its own number is not refused as a duplicate, and no second row
    // appears.
    assertEquals("1", c.getData().getTabelle(2620, 0).getZeilen().get(0).get(4));
    assertEquals(1, c.getData().getTabelle(2620, 0).getZeilen().size());
  }

  /** A controller with customer "1", the groups (2621) and the statuses (2622) "neu" (default, yellow) and "vip" (red). */
  private LiefController kundenEinrichten()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    Databox_Combobox.initTabelleCombo(c, 2621, 0, "1.02", Arrays.asList("stammkunde", "firmenkunde"));
    // "neu" is marked "J" as the default, which gives a new customer its yellow status colour.
    status(c, "neu", "#FFFF00", "J");
    status(c, "vip", "#FF0000", "N");
    kunde(c, "1", "Erich Gruber");
    return(c);
  }

  private static void status(final LiefController c, final String text, final String farbe, final String vorgabe)
  {
    final DataboxZeile z = c.newDto();
    z.set(0, "1");
    // Columns 1 and 2 both take the text, and waehlen matches the status by column 2.
    z.set(1, text);
    z.set(2, text);
    z.set(3, farbe);
    z.set(4, vorgabe);
    c.getData().add(2622, z);
  }

  private static void kunde(final LiefController c, final String nummer, final String name)
  {
    final DataboxZeile z = c.newDto();
    z.set(4, nummer);
    z.set(6, name);
    c.getData().add(2620, z);
  }

  /** Opens the picker of the editor's row with that label and chooses the row whose text (col 2) is text. */
  private static void waehlen(final CustomerEditPanel editor, final String label, final String text)
  {
    TestUmgebung.klicke(feld(editor, label, JButton.class));
    TestUmgebung.auswaehlen(2, text);
  }

  /** The component of that type in the editor's row of the label with that text. */
  private static <T extends Component> T feld(final CustomerEditPanel editor, final String label, final Class<T> typ)
  {
    final JLabel l = TestUmgebung.finde(editor, JLabel.class, x -> label.equals(x.getText()));
    // The middle height of the label is used for the match. For example, a label at y=40 with
    // height 20 gives 50, which a field at y=38 with height 24 (38 to 62) contains.
    final int mitte = l.getY() + l.getHeight() / 2;
    final List<T> kandidaten = TestUmgebung.alle(l.getParent(), typ);

    for(final T k : kandidaten)
    {
      // Only components whose parent is the label's own parent count, and the first one whose
      // height spans the label's middle is returned.
      if(k.getParent() == l.getParent() && k.getY() <= mitte && mitte <= k.getY() + k.getHeight())
      {
        return(k);
      }
    }
    // No component of that type in the label's row makes the test fail here.
    throw new AssertionError("nothing in the row of " + label);
  }
}

/*
 * Drives the settings lists for table 10031 (categories) and table 10030 (articles) through their
 * buttons and editors, then checks the stored rows. Each test starts the program, already set up,
 * on a temporary folder. It builds a PE_TAB around a detail panel on the event thread, clicks neu
 * or bearbeiten, types and saves. The tests check the new or changed row and the list's row count.
 * For a category they also check that the edit survives a fresh start. A blank name is refused and
 * nothing is stored.
 */
package norlatix.einstellungen;

import static norlatix.TestUmgebung.aufEdt;
import static norlatix.TestUmgebung.feld;
import static norlatix.TestUmgebung.klicke;
import static norlatix.TestUmgebung.knopf;
import static norlatix.TestUmgebung.warteAuf;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import norlatix.LiefController;
import norlatix.TestUmgebung;
import norlatix.artikel.ArtikelEditPanel;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PE_TAB;

/** The settings lists of the extra services: categories (10031) and the catalogue (10030) with its VAT rates (10033). */
class EinstellungsListenTest
{
  @TempDir
  File dataDir;

  private static PE_TAB liste(final LiefController c, final PanelListeDetailOderKategorie detail)
  {
    // The one-element array lets the lambda hand the tab back from the event thread, since a
    // lambda cannot assign a local variable.
    final PE_TAB[] tab = new PE_TAB[1];
    aufEdt(() -> tab[0] = new PE_TAB(c, detail.erzeugen(), null));
    return(tab[0]);
  }

  /**
   * The detail panel is created through this interface so that its construction also runs inside
   * aufEdt.
   */
  private interface PanelListeDetailOderKategorie
  {
    tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail erzeugen();
  }

  private static void tippen(final String text)
  {
    // This waits until an editable text field shows, so typing happens only once the editor is
    // open.
    final JTextField feld = warteAuf(JTextField.class, f -> f.isEditable());
    aufEdt(() -> feld.setText(text));
  }

  @Test
  void aCategoryIsAddedAndEditedThroughItsList()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    final PE_TAB tab = liste(c, () -> new PanelKategorieDetail(c));
    final int vorher = c.getData().getTabelle(10031, 0).getZeilen().size();

    klicke(knopf(tab, "neu"));
    tippen("Getränke");
    klicke("speichern");

    final DataboxZeile neu = c.getData().getTabelle(10031, 0).suchen(6, "Getränke");
    assertNotNull(neu);
    // A new category is stored with J in field 4.
    assertEquals("J", neu.get(4));
    assertEquals(vorher + 1, tab.getListe().getTable().getRowCount());

    // The list is refreshed with the new row before bearbeiten is clicked.
    aufEdt(() -> tab.getListe().refreshTabelle(neu));
    klicke(knopf(tab, "bearbeiten"));
    tippen("Getränke kalt");
    klicke("speichern");

    final List<DataboxZeile> zeilen = c.getData().getTabelle(10031, 0).getZeilen();
    // Editing changes the row in place, so the count stays one above the start.
    assertEquals(vorher + 1, zeilen.size());
    assertEquals("Getränke kalt", c.getData().getTabelle(10031, 0).getObjById("" + neu.getId()).get(6));
    // A second start on the same folder reads the new name back, so the edit reached the stored
    // data.
    assertEquals("Getränke kalt", TestUmgebung.start(dataDir).getData().getTabelle(10031, 0).getObjById("" + neu.getId()).get(6));
  }

  @Test
  void anArticleWithANewVatRateLandsInTheCatalogueAndAddsTheRate()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    final PE_TAB tab = liste(c, () -> new PanelZusatzleistungDetail(c));
    final PanelEinstellungenBaum[] baum = new PanelEinstellungenBaum[1];
    aufEdt(() -> baum[0] = new PanelEinstellungenBaum(c, null, null));

    klicke(knopf(tab, "neu"));
    final ArtikelEditPanel p = warteAuf(ArtikelEditPanel.class, x -> true);
    aufEdt(() ->
    {
      ((JTextField) feld(p, "bezeichnungField")).setText("Geschenkpapier");
      ((JTextField) feld(p, "preisField")).setText("2,50");
      ((JComboBox<?>) feld(p, "umsatzsteuerCombo")).setSelectedItem("7,7");
    });
    klicke("speichern");

    final DataboxZeile artikel = c.getData().getTabelle(10030, 0).suchen(4, "Geschenkpapier");
    assertNotNull(artikel);
    // The price is stored as typed. The rate typed as 7,7 is stored with two decimals, as 7,70.
    assertEquals("2,50", artikel.get(6));
    assertEquals("7,70", artikel.get(10));
    assertEquals("1", artikel.get(11));
    // Saving the article also adds 7,70 to the VAT rates in table 10033.
    assertNotNull(c.getData().getTabelle(10033, 0).suchen(5, "7,70"));
    assertEquals(1, tab.getListe().getTable().getRowCount());
    aufEdt(() -> baum[0].selectInJTree1(1)); // the VAT-rate node shows the new rate
    // The rate list under the selected node must find the new rate's id, meaning an index of 0 or
    // more.
    assertTrue(TestUmgebung.finde(baum[0], PE_TAB.class, t -> true).getListe().getModel().getIndexNachId(c.getData().getTabelle(10033, 0).suchen(5, "7,70").getId()) >= 0);
  }

  @Test
  void anEmptyRequiredFieldIsRefusedAndNothingStored()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    final PE_TAB tab = liste(c, () -> new PanelKategorieDetail(c));
    final int vorher = c.getData().getTabelle(10031, 0).getZeilen().size();

    klicke(knopf(tab, "neu"));
    // A name of only spaces counts as empty.
    tippen("  ");
    klicke("speichern");

    assertTrue(TestUmgebung.meldungSchliessen().contains("bezeichnung"));
    // abbrechen closes the editor after the refusal, and the row count must be unchanged.
    klicke("abbrechen");
    assertEquals(vorher, c.getData().getTabelle(10031, 0).getZeilen().size());
  }
}

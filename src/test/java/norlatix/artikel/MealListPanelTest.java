/*
 * Drives the Menu tab's MealListPanel and the dish editor dialog on a fully set-up temporary data
 * folder. Each test checks the rows of table 2650 and the list's rows and count label, and the
 * first test also checks the number setting. Modal dialogs are opened later on the EDT with
 * oeffnen, and the test thread waits for the editor with warteAuf and fills it in on the EDT.
 * Fixture dishes are written straight into the data with gericht, bypassing the dialog.
 */
package norlatix.artikel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import norlatix.LiefController;
import norlatix.TestUmgebung;
import tmtemplate.databox.DataboxZeile;

/** The Menu tab: dishes added, edited, deleted and narrowed through MealListPanel and the dish editor. */
class MealListPanelTest
{
  @TempDir
  File dataDir;

  @Test
  void aDishAddedThroughTheDialogGetsTheNextNumberAndShowsInTheList()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    // With the number setting at 4, the editor must propose 5, and saving must advance the setting
    // to 5.
    c.setEinstellung(ItemEditPanel.numberSettingKey, "4");
    final MealListPanel liste = liste(c);

    TestUmgebung.oeffnen(() -> knopf(liste, "gericht", null).doClick());
    final ItemEditPanel editor = TestUmgebung.warteAuf(ItemEditPanel.class, p -> true);
    assertEquals("5", editor.nummerField.getText());
    TestUmgebung.aufEdt(() ->
    {
      editor.bezeichnungField.setText("Pizza Margherita");
      editor.kategorieCombo.getEditor().setItem("Pizza");
      editor.lieferpreisField.setText("8,50");
      editor.strichcodeField.setText("4001234");
      // Saving runs inside the same EDT call, and the assertions below expect the row and the list
      // to be updated once that call returns.
      PreisErmittlerTest.speichern(editor).doClick();
    });

    final List<DataboxZeile> zeilen = c.getData().getTabelle(2650, 0).getZeilen();
    assertEquals(1, zeilen.size());
    assertEquals("Pizza Margherita", zeilen.get(0).get(4));
    assertEquals("5", zeilen.get(0).get(5));
    assertEquals("Pizza", zeilen.get(0).get(6));
    assertEquals("8,50", zeilen.get(0).get(8));
    // The test never sets column 15; the save must fill it with J.
    assertEquals("J", zeilen.get(0).get(15));
    assertEquals(5, c.getEinstellungInt(ItemEditPanel.numberSettingKey));
    assertEquals(1, liste.table.getRowCount());
    // The count label shows the number of listed rows in brackets.
    assertEquals("[1]", liste.countLabel.getText());
  }

  @Test
  void aDishEditedThroughTheDialogKeepsItsRowAndShowsTheChange()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    gericht(c, "1", "Pizza Salami", "Pizza");
    final MealListPanel liste = liste(c);

    // A row must be selected before the change button, found by its tooltip, opens the editor on
    // it.
    TestUmgebung.aufEdt(() -> liste.table.setRowSelectionInterval(0, 0));
    TestUmgebung.oeffnen(() -> knopf(liste, null, "aendern").doClick());
    final ItemEditPanel editor = TestUmgebung.warteAuf(ItemEditPanel.class, p -> true);
    assertEquals("Pizza Salami", editor.bezeichnungField.getText());
    TestUmgebung.aufEdt(() ->
    {
      editor.lieferpreisField.setText("9,90");
      PreisErmittlerTest.speichern(editor).doClick();
    });

    final List<DataboxZeile> zeilen = c.getData().getTabelle(2650, 0).getZeilen();
    assertEquals(1, zeilen.size());
    assertEquals("9,90", zeilen.get(0).get(8));
    // The change must reach both the stored row and the list model's row, without adding a second
    // row.
    assertEquals("9,90", liste.tableModel.getObjNachIndex(0).get(8));
  }

  @Test
  void aDishDeletedAfterTheQuestionLeavesTheList()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    gericht(c, "1", "Pizza Salami", "Pizza");
    gericht(c, "2", "Tiramisu", "Dessert");
    final MealListPanel liste = liste(c);

    TestUmgebung.aufEdt(() -> liste.table.setRowSelectionInterval(0, 0));
    // The deleted dish's name is read from the model rather than assumed, since the test does not
    // fix which dish the list shows first.
    final String geloescht = liste.tableModel.getObjNachIndex(0).get(4);
    TestUmgebung.oeffnen(() -> knopf(liste, null, "loeschen").doClick());
    // The confirmation's yes button is found by the look and feel's own yes text.
    TestUmgebung.klicke(UIManager.getString("OptionPane.yesButtonText"));
    TestUmgebung.warten();

    final List<DataboxZeile> zeilen = c.getData().getTabelle(2650, 0).getZeilen();
    assertEquals(1, zeilen.size());
    assertTrue(zeilen.get(0).get(4).equals(geloescht) == false);
    assertEquals("[1]", liste.countLabel.getText());
  }

  @Test
  void theFilterAndTheCategoryBoxNarrowTheList()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    gericht(c, "1", "Pizza Margherita", "Pizza");
    gericht(c, "2", "Pizza Salami", "Pizza");
    gericht(c, "3", "Tiramisu", "Dessert");
    final MealListPanel liste = liste(c);
    assertEquals(3, liste.table.getRowCount());

    // Lower-case salami must match Pizza Salami, so the filter ignores case; the list narrows from
    // 3 rows to 1.
    TestUmgebung.aufEdt(() -> liste.filterField.setText("salami"));
    assertEquals(1, liste.table.getRowCount());
    assertEquals("Pizza Salami", liste.tableModel.getObjNachIndex(0).get(4));

    final JComboBox kategorien = TestUmgebung.finde(liste, JComboBox.class, k -> true);
    // The filter is cleared and category Pizza is chosen in one EDT call, so 2 of the 3 dishes
    // must remain.
    TestUmgebung.aufEdt(() ->
    {
      liste.filterField.setText("");
      kategorien.setSelectedItem("Pizza");
    });
    assertEquals(2, liste.table.getRowCount());
    assertEquals("[2]", liste.countLabel.getText());
  }

  @Test
  void aNumberThatAnotherDishHoldsIsRefused()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    gericht(c, "7", "Pizza Salami", "Pizza");
    final MealListPanel liste = liste(c);

    TestUmgebung.oeffnen(() -> knopf(liste, "gericht", null).doClick());
    final ItemEditPanel editor = TestUmgebung.warteAuf(ItemEditPanel.class, p -> true);
    TestUmgebung.aufEdt(() ->
    {
      editor.nummerField.setText("7");
      editor.bezeichnungField.setText("Calzone");
      editor.lieferpreisField.setText("9,00");
    });
    // Saving is queued with oeffnen here because it raises a modal message; meldungSchliessen
    // reads and closes that message, then the editor is cancelled and the table must still hold
    // only dish 7.
    TestUmgebung.oeffnen(() -> PreisErmittlerTest.speichern(editor).doClick());

    assertTrue(TestUmgebung.meldungSchliessen().contains("die_nummer_ist_bereits_vorhanden"));
    TestUmgebung.klicke("abbrechen");
    assertEquals(1, c.getData().getTabelle(2650, 0).getZeilen().size());
  }

  private static MealListPanel liste(final LiefController c)
  {
    final AtomicReference<MealListPanel> liste = new AtomicReference<MealListPanel>();
    // The panel is built on the EDT and handed back to the test thread through the
    // AtomicReference.
    TestUmgebung.aufEdt(() -> liste.set(new MealListPanel(c)));
    return(liste.get());
  }

  /** The button of the panel with that text or tooltip. */
  private static JButton knopf(final MealListPanel liste, final String text, final String tooltip)
  {
    // When text is null, the button is matched by its tooltip instead.
    return(TestUmgebung.finde(liste, JButton.class, b -> text != null ? text.equals(b.getText()) : tooltip.equals(b.getToolTipText())));
  }

  /**
   * Writes a dish row directly into table 2650, with 0,00 in column 7 and 8,50 in column 8.
   */
  private static void gericht(final LiefController c, final String nummer, final String name, final String kategorie)
  {
    final DataboxZeile z = c.newDto();
    z.set(4, name);
    z.set(5, nummer);
    z.set(6, kategorie);
    z.set(7, "0,00");
    z.set(8, "8,50");
    c.getData().add(2650, z);
  }
}

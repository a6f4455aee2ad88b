/*
 * Checks the staff list of table 2660 as its tab builds it. It creates a cook and a driver through
 * the editor and picks only cooks in a selection dialog filtered on field 16. It also checks that
 * an empty or taken number is refused. Rows are either created through the Mitarbeiter editor,
 * whose proposed number the test reads, or written straight into the data by zeile. GUI work runs
 * on the event thread through aufEdt. Clicks that open modal windows go through oeffnen, so the
 * test can go on while they show.
 */
package norlatix.gui.mitarbeiter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import norlatix.LiefController;
import norlatix.TestUmgebung;
import norlatix.gui.kontakt.KontaktDetailPanel;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

/** Cooks and drivers (table 2660): the tab's list, the editor and the cook picker of the order. */
class MitarbeiterTest
{
  @TempDir
  File dataDir;

  @Test
  void kochUndLieferantUeberDenReiterAnlegen()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    final PanelEinstellungListe liste = reiterListe(c);
    assertEquals("mitarbeiter_plural", PanelMitarbeiter.title);

    // Numbers are proposed in sequence: 1 for the first entry, 2 for the second.
    anlegen(liste, "1", "Karl Koch", "KK", true, false);
    anlegen(liste, "2", "Fritz Fahrer", "FF", false, true);

    final List<DataboxZeile> zeilen = c.getData().getTabelle(2660, 0).getZeilen();
    assertEquals(2, zeilen.size());
    // Fields 4 to 7 hold the number, name, short name and address. Fields 16 and 17 hold the cook
    // and driver flags as J or N.
    assertEquals(List.of("1", "Karl Koch", "KK", "Hauptstr. 1", "J", "N"), werte(zeilen.get(0), 4, 5, 6, 7, 16, 17));
    assertEquals(List.of("2", "Fritz Fahrer", "FF", "Hauptstr. 1", "N", "J"), werte(zeilen.get(1), 4, 5, 6, 7, 16, 17));
    // The setting under numberSettingKey follows the last number handed out, here 2.
    assertEquals(2, c.getEinstellungInt(Mitarbeiter.numberSettingKey));
    assertEquals(2, liste.getTable().getRowCount());
  }

  @Test
  void kochAuswahlZeigtNurKoeche()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    // Three rows are stored directly: a cook, a driver, and one who is both.
    zeile(c, "1", "Karl Koch", "J", "N");
    zeile(c, "2", "Fritz Fahrer", "N", "J");
    zeile(c, "3", "Anna Beides", "J", "J");

    // configured as BestellpositionPanel's "auswählen" button for the cook configures it
    final KontaktDetailPanel kontaktPanel = new KontaktDetailPanel(c);
    final PanelEinstellungListeConfig config = ((InterfacePanelEinstellungen_Detail) kontaktPanel).getConfig();
    config.setPanelDetailHide(true);
    config.setTabellenVariante(1);
    config.setButtonRefreshHide(true);
    config.setButtonPDFHide(true);
    config.setButtonExportHide(true);
    config.setButtonPrintHide(true);
    config.setFilter2Hide(true);
    config.setDialogSize(new Dimension(700, 600));
    final PanelEinstellungListe_Filter_BenDef kochFilter = new PanelEinstellungListe_Filter_BenDef(c);
    // Only rows with J in field 16 pass, so the driver is not offered.
    kochFilter.addBedingung(16, "J");
    final List<Object> gewaehlt = new ArrayList<Object>();
    // The dialog is modal, so oeffnen shows it while the test goes on. The chosen row is handed to
    // gewaehlt.add.
    TestUmgebung.oeffnen(() -> new DialogEinstellungenDict(c, new PE_TAB(c, kontaktPanel, kochFilter), gewaehlt::add).setVisible(true));

    final PanelEinstellungListe liste = TestUmgebung.warteAuf(PanelEinstellungListe.class, l -> true);
    final List<String> angeboten = new ArrayList<String>();
    TestUmgebung.aufEdt(() ->
    {
      for(int i = 0; i < liste.getTable().getRowCount(); i++)
      {
        // Field 5 is read through the model, so the names come in the order the table shows the
        // rows.
        angeboten.add(liste.getModel().getObjNachIndex(i).get(5));
      }
      // Row 1 of the filtered list is Anna Beides; the driver is not in this list.
      liste.getTable().setRowSelectionInterval(1, 1);
    });
    assertEquals(List.of("Karl Koch", "Anna Beides"), angeboten);

    TestUmgebung.klicke("auswaehlen");
    assertEquals("Anna Beides", ((DataboxZeile) gewaehlt.get(0)).get(5));
  }

  @Test
  void leereOderVergebeneNummerWirdAbgelehnt()
  {
    final LiefController c = TestUmgebung.startEingerichtet(dataDir);
    zeile(c, "1", "Karl Koch", "J", "N");
    final PanelEinstellungListe liste = reiterListe(c);

    TestUmgebung.oeffnen(knopf(liste, "neu")::doClick);
    final Mitarbeiter m = TestUmgebung.warteAuf(Mitarbeiter.class, p -> true);
    // With number 1 taken by the stored row, the editor proposes 2.
    assertEquals("2", m.nummerField.getText());

    TestUmgebung.aufEdt(() -> m.nummerField.setText("1"));
    // Number 1 is already held by Karl Koch, so saving is refused with a message.
    speichernAbgelehnt();
    assertEquals("die_nummer_ist_bereits_vorhanden.", TestUmgebung.meldungSchliessen());

    TestUmgebung.aufEdt(() -> m.nummerField.setText(""));
    speichernAbgelehnt();
    // An empty number gets its own message, which names the field.
    assertEquals("das_feld \"nummer\" ist_leer.", TestUmgebung.meldungSchliessen());

    TestUmgebung.klicke("abbrechen");
    // Cancelling after both refusals stores nothing, so only Karl Koch remains.
    assertEquals(1, c.getData().getTabelle(2660, 0).getZeilen().size());

    // the row's own number is not taken by itself
    TestUmgebung.aufEdt(() -> liste.getTable().setRowSelectionInterval(0, 0));
    TestUmgebung.oeffnen(knopf(liste, "bearbeiten")::doClick);
    // This waits for an editor with the cook box ticked, which is the one loaded with Karl Koch's
    // row.
    final Mitarbeiter e = TestUmgebung.warteAuf(Mitarbeiter.class, p -> p.kochCheckBox.isSelected());
    TestUmgebung.aufEdt(() -> e.nameField.setText("Karla Koch"));
    TestUmgebung.klicke("speichern");
    final List<DataboxZeile> zeilen = c.getData().getTabelle(2660, 0).getZeilen();
    // Saving keeps number 1 and the cook flag, changes only the name, and adds no row.
    assertEquals(List.of("1", "Karla Koch", "J"), werte(zeilen.get(0), 4, 5, 16));
    assertEquals(1, zeilen.size());
  }

  /** The list of the tab, as the main window makes it. */
  private static PanelEinstellungListe reiterListe(final LiefController c)
  {
    final List<PanelEinstellungListe> liste = new ArrayList<PanelEinstellungListe>();
    TestUmgebung.aufEdt(() -> liste.add(TestUmgebung.finde(new PanelMitarbeiter(c), PanelEinstellungListe.class, l -> true)));
    return(liste.get(0));
  }

  private static JButton knopf(final PanelEinstellungListe liste, final String name)
  {
    // Buttons are found by their component name, not by their text.
    return(TestUmgebung.finde(liste, JButton.class, b -> name.equals(b.getName())));
  }

  /** "neu" in the list, fill in the editor (checking its proposed number), save. */
  private static void anlegen(final PanelEinstellungListe liste, final String nummer, final String name, final String kuerzel,
    final boolean koch, final boolean lieferant)
  {
    TestUmgebung.oeffnen(knopf(liste, "neu")::doClick);
    final Mitarbeiter m = TestUmgebung.warteAuf(Mitarbeiter.class, p -> true);
    TestUmgebung.aufEdt(() ->
    {
      assertEquals(nummer, m.nummerField.getText());
      m.nameField.setText(name);
      m.kuerzelField.setText(kuerzel);
      m.adresseField.setText("Hauptstr. 1");
      m.kochCheckBox.setSelected(koch);
      m.lieferantCheckBox.setSelected(lieferant);
    });
    TestUmgebung.klicke("speichern");
  }

  /** Clicks "speichern" later, since the refusal's message is modal. */
  private static void speichernAbgelehnt()
  {
    // The save button is looked up by its name and waited for until it shows.
    final AbstractButton b = TestUmgebung.warteAuf(AbstractButton.class, k -> "speichern".equals(k.getName()));
    TestUmgebung.oeffnen(b::doClick);
  }

  private static void zeile(final LiefController c, final String nummer, final String name, final String koch, final String lieferant)
  {
    // Rows written straight to table 2660 bypass the editor, so no number is proposed or checked.
    final DataboxZeile z = c.newDto();
    z.set(4, nummer);
    z.set(5, name);
    z.set(16, koch);
    z.set(17, lieferant);
    c.getData().add(2660, z);
  }

  private static List<String> werte(final DataboxZeile z, final int... cols)
  {
    // Values come back in the order of cols.
    final List<String> liste = new ArrayList<String>();
    for(final int col : cols)
    {
      liste.add(z.get(col));
    }
    return(liste);
  }
}

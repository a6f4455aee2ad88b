/*
 * Checks how TmTabelle fills a JTable from table 9000 using a stored column layout, a stored sort,
 * a text search and a filter. mitZeilen starts the program on a temporary folder and stores five
 * columns for fields 4 to 8. It then adds one row per array, writing the values from field 4 on.
 * Each test builds the model with setTabMod and changes the search or filter on it. It calls
 * refreshTabelle before reading the cells the table shows.
 */
package tmtemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import norlatix.TestUmgebung;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

/** A list shows the layout's visible columns in their order, sorted by the stored sort; its text search reaches hidden columns too; its filter hides rows. */
class TabellenListeTest
{
  @TempDir
  File dataDir;

  private Controller controller;

  private Controller mitZeilen(final String[][] werte)
  {
    controller = TestUmgebung.start(dataDir);
    final TabellenColumns cols = new TabellenColumns(9000, 0, "1");
    // The third argument places the column. 0 to 3 give the order nummer, name, preis, aktiv, and
    // geheim, with -1, is not shown.
    cols.addColumn(5, "name", 1, 100, 2, 0);
    cols.addColumn(4, "nummer", 0, 50, 4, 6);
    cols.addColumn(6, "preis", 2, 80, 4, 7);
    cols.addColumn(7, "geheim", -1, 80, 2, 0);
    cols.addColumn(8, "aktiv", 3, 40, 2, 5);
    controller.getData().getTabellenSpalten().set(cols);
    for(final String[] w : werte)
    {
      final DataboxZeile z = controller.newDto();
      for(int i = 0; i < w.length; i++)
      {
        // Value i goes to field 4 + i: number, name, price, hidden text, active flag.
        z.set(4 + i, w[i]);
      }
      controller.getData().add(9000, z);
    }
    return(controller);
  }

  private static List<String> spalte(final JTable t, final int col)
  {
    final String[] werte = new String[t.getRowCount()];
    for(int i = 0; i < werte.length; i++)
    {
      werte[i] = String.valueOf(t.getValueAt(i, col));
    }
    return(Arrays.asList(werte));
  }

  @Test
  void showsVisibleColumnsInOrderAndSortsByTheStoredSort()
  {
    final Controller c = mitZeilen(new String[][] {{"2", "Brot", "10,00", "x", "J"}, {"10", "Apfel", "9,50", "y", "N"}, {"1", "Apfel", "100,00", "z", "J"}});
    // Sorting on field 4 gives 10, 2, 1. The other cells follow their rows, so the prices read
    // 9,50, 10,00, 100,00.
    c.getData().getTabellenSortierungen().set(new TabellenSortierung(9000, 0, "1", false, new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(4, 6)}));

    final JTable t = new JTable();
    TmTabelle.setTabMod(c, 9000, 0, t, null);
    assertEquals(Arrays.asList("nummer", "name", "preis", "aktiv"), Arrays.asList(t.getColumnName(0), t.getColumnName(1), t.getColumnName(2), t.getColumnName(3)));
    assertEquals(Arrays.asList("10", "2", "1"), spalte(t, 0));
    assertEquals(Arrays.asList("9,50", "10,00", "100,00"), spalte(t, 2));
    // N in the aktiv column is shown as Boolean.FALSE.
    assertEquals(Boolean.FALSE, t.getValueAt(0, 3));

    // This sort uses the name, then the price. The two Apfel rows come first, 9,50 before 100,00,
    // then Brot.
    c.getData().getTabellenSortierungen().set(new TabellenSortierung(9000, 0, "2", true,
      new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(5, 0), new TabellenSortierungsFeld(6, 7)}));
    final TabellenModell m = TmTabelle.setTabMod(c, 9000, 0, t, null);
    assertEquals(Arrays.asList("10", "1", "2"), spalte(t, 0));
    assertEquals("Brot", m.getObjNachIndex(2).get(5));

    // y appears only in the hidden field 7 of the row numbered 10, and the search still finds it.
    m.setSuche("y", -1);
    TmTabelle.refreshTabelle(m, null, t);
    assertEquals(Arrays.asList("10"), spalte(t, 0));
  }

  @Test
  void filterConditionsHideTheRowsTheyShould()
  {
    final Controller c = mitZeilen(new String[][] {{"1", "Pizza Salami"}, {"2", "Salat"}, {"3", "Pizza Tonno"}});
    final PanelEinstellungListe_Filter_BenDef filter = new PanelEinstellungListe_Filter_BenDef(c);
    final JTable t = new JTable();
    final TabellenModell m = TmTabelle.setTabMod(c, 9000, 0, t, filter);
    assertEquals(3, t.getRowCount());

    // The condition looks for pizza in fields 4 and 5. It matches Pizza Salami and Pizza Tonno
    // despite the capital P.
    filter.addBedingung(Arrays.asList(4, 5), "pizza", 6);
    TmTabelle.refreshTabelle(m, null, t);
    assertEquals(Arrays.asList("1", "3"), spalte(t, 0));

    // A second condition narrows the rows further; both must hold, which leaves number 3.
    filter.addBedingung(4, "3");
    TmTabelle.refreshTabelle(m, null, t);
    assertEquals(Arrays.asList("3"), spalte(t, 0));

    filter.removeAllBedingungen();
    // Field -1 with a list of ids keeps only the rows with those ids, here Salat's.
    filter.addBedingung(-1, Arrays.asList("" + c.getData().getTabelle(9000, 0).suchen(5, "Salat").getId()));
    TmTabelle.refreshTabelle(m, null, t);
    assertEquals(Arrays.asList("2"), spalte(t, 0));
  }
}

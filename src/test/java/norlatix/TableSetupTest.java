/*
 * Runs the table set-ups on a temporary data folder, then starts fresh controllers on the same
 * folder to check what was stored. It checks the seeded rows, a layout version and a sort order,
 * that a second set-up adds no rows, and that row ids stay unique across a restart.
 */
package norlatix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tmtemplate.databox.DataboxZeile;

/** The table set-ups NorlaTix.main runs (TestUmgebung.tabellenEinrichten), on an empty data folder and again on a second start. */
class TableSetupTest
{
  @TempDir
  File dataDir;

  @Test
  void setupsLeaveTheirRowsAndLayoutsAndASecondStartAddsNoDuplicates()
  {
    TestUmgebung.tabellenEinrichten(TestUmgebung.start(dataDir));

    // A second controller on the same folder sees only what the first one stored, so the checks
    // below read persisted data.
    final LiefController second = TestUmgebung.start(dataDir);

    // column lists one column over the rows of variant 0 in row order; table 10021, for example,
    // must hold exactly two rows, erstellt and versendet.
    assertEquals(Arrays.asList("erstellt", "versendet"), column(second, 10021, 1));
    assertEquals(Arrays.asList("angebot", "auftragsbestaetigung", "erinnerung"), column(second, 10022, 11));
    assertEquals(Arrays.asList("0,00"), column(second, 10033, 5));
    assertEquals(Arrays.asList("lieferung"), column(second, 10016, 5));
    assertEquals(Arrays.asList("lieferung"), column(second, 10017, 8));
    assertEquals("1.01", second.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2610, 0).getVersion());
    assertNotNull(second.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2660, 1));

    // Running every set-up again on the reloaded data must leave the row counts checked below
    // unchanged at 2, 3 and 1.
    TestUmgebung.tabellenEinrichten(second);

    final LiefController third = TestUmgebung.start(dataDir);
    assertEquals(2, third.getData().getTabelle(10021, 0).getZeilen().size());
    assertEquals(3, third.getData().getTabelle(10022, 1).getZeilen().size());
    assertEquals(1, third.getData().getTabelle(10033, 0).getZeilen().size());
  }

  @Test
  void rowIdsStayUniqueAcrossARestart()
  {
    final LiefController first = TestUmgebung.start(dataDir);
    final Set<Integer> ids = new HashSet<Integer>();
    for(int i = 0; i < 3; i++)
    {
      final DataboxZeile zeile = first.newDto();
      zeile.set(4, "row " + i);
      // Row 0 goes to table 2620, rows 1 and 2 to table 2650.
      first.getData().add(i == 0 ? 2620 : 2650, zeile);
      ids.add(zeile.getId());
    }

    final LiefController second = TestUmgebung.start(dataDir);
    assertEquals("row 0", second.getData().getTabelle(2620, 1).getZeilen().get(0).get(4));
    // add returns true only if the new controller's first id differs from the three before it; the
    // size of 4 then also proves that those three were distinct.
    assertTrue(ids.add(second.newDto().getId()));
    assertEquals(4, ids.size());
  }

  /**
   * Reads the given column from every row of variant 0 of table nr.
   */
  private static java.util.List<String> column(final LiefController c, final int nr, final int col)
  {
    final java.util.List<String> werte = new java.util.ArrayList<String>();
    for(final DataboxZeile z : c.getData().getTabelle(nr, 0).getZeilen())
    {
      werte.add(z.get(col));
    }
    return(werte);
  }
}

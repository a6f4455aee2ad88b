/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * dictionary tables (col 1 key, col 2 display text) and the combo boxes filled from tables.
 */
package tmtemplate.databox;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComboBox;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmUtils;

public final class Databox_Combobox
{
  private Databox_Combobox()
  {
  }

  /**
   * Lays out the dictionary table nr when its stored version differs from version,
   * and then adds a row for every key that has none (col 0 "1", col 1 key, col 2 its text).
   */
  public static void initTabelleCombo(final Controller c, final int nr, final int vz, final String version, final List<String> keys)
  {
    final TabellenColumns cols = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(nr, vz);

    if(cols != null && cols.getVersion().equals(version))
    {
      return;
    }

    final TabellenColumns neu = new TabellenColumns(nr, vz, version);
    neu.addColumn(2, "bezeichnung", 0, 300, 2, 0);
    c.getData().getTabellenSpalten().set(neu);

    c.getData().getTabellenSortierungen().set(new TabellenSortierung(nr, vz, version, true, new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(2, 0)}));

    if(keys == null)
    {
      return;
    }

    final DataboxTabelle tabelle = c.getData().getTabelle(nr, vz);

    for(final String key : keys)
    {
      if(tabelle.suchen(1, key) == null)
      {
        c.getData().add(nr, neueZeile(c, key, c.s(key)));
      }
    }
  }

  /** A dictionary row: col 0 "1", col 1 key, col 2 text, col 3 the time it was made. */
  static DataboxZeile neueZeile(final Controller c, final String key, final String text)
  {
    final DataboxZeile zeile = c.newDto();
    zeile.set(0, "1");
    zeile.set(1, key);
    zeile.set(2, text);
    return(zeile);
  }

  /** Fills the combo with the distinct non-empty values of column col of table nr, in the sort order of (nr, vz). */
  public static void fillComboAusDatabox(final Controller c, final JComboBox combo, final int nr, final int vz, final int col)
  {
    fuellen(combo, werte(c, nr, vz, col));
  }

  /** As fillComboAusDatabox, for columns of amounts, shown in GUI form. */
  public static void fillComboAusDataboxMitTmBetrag(final Controller c, final JComboBox combo, final int nr, final int vz, final int col)
  {
    final Set<String> werte = new LinkedHashSet<String>();

    for(final String wert : werte(c, nr, vz, col))
    {
      werte.add(TmBetrag.dbToGui(c, wert));
    }

    fuellen(combo, werte);
  }

  /** Adds the combo's value to table nr (col 1 and col) where no row holds it in col. */
  public static void saveComboToDataboxLookup(final Controller c, final JComboBox combo, final int nr, final int vz, final int col)
  {
    final String wert = TmUtils.getComboValue(combo).trim();

    if(wert.isEmpty() == false && c.getData().getTabelle(nr, vz).suchen(col, wert) == null)
    {
      final DataboxZeile zeile = neueZeile(c, wert, "");
      zeile.set(col, wert);
      c.getData().add(nr, zeile);
    }
  }

  private static Set<String> werte(final Controller c, final int nr, final int vz, final int col)
  {
    final TabellenModell m = new TabellenModell(c, nr, vz, null);
    final Set<String> werte = new LinkedHashSet<String>();

    for(int i = 0; i < m.getRowCount(); i++)
    {
      final String wert = m.getObjNachIndex(i).get(col);

      if(wert.isEmpty() == false)
      {
        werte.add(wert);
      }
    }

    return(werte);
  }

  @SuppressWarnings("unchecked")
  private static void fuellen(final JComboBox combo, final Set<String> werte)
  {
    combo.removeAllItems();

    for(final String wert : werte)
    {
      combo.addItem(wert);
    }
  }
}

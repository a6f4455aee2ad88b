/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the table model of a list: the rows of one table that pass its filter, sorted by the stored
 * sort order, shown in the visible columns of the stored layout.
 */
package tmtemplate.databox.tabelle;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZeit;

public class TabellenModell extends AbstractTableModel
{
  private final Controller controller;
  private final int nr;
  private final int vz;
  private final PanelEinstellungListe_Filter_BenDef filter;
  private List<TabellenColumns.Spalte> spalten = new ArrayList<TabellenColumns.Spalte>();
  private List<TabellenColumns.Spalte> alleSpalten = new ArrayList<TabellenColumns.Spalte>();
  private List<DataboxZeile> zeilen = new ArrayList<DataboxZeile>();
  private String suchText = "";
  private int suchSpalte = -1;

  public TabellenModell(final Controller controller, final int nr, final int vz, final PanelEinstellungListe_Filter_BenDef filter)
  {
    this.controller = controller;
    this.nr = nr;
    this.vz = vz;
    this.filter = filter;
    laden();
  }

  public int getNr()
  {
    return(nr);
  }

  public int getVz()
  {
    return(vz);
  }

  /** The layout of the list; an empty one where none is stored. */
  public TabellenColumns getLayout()
  {
    final TabellenColumns cols = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(nr, vz);

    return(cols == null ? new TabellenColumns(nr, vz, "") : cols);
  }

  public List<TabellenColumns.Spalte> getSpalten()
  {
    return(spalten);
  }

  /** Restricts the rows to those whose text as shown (of one data column, or of all the layout's, hidden ones too, for -1) contains text. */
  public void setSuche(final String text, final int dataCol)
  {
    this.suchText = text.toUpperCase();
    this.suchSpalte = dataCol;
  }

  /** Reads the layout and the rows again. */
  public final void laden()
  {
    final TabellenColumns layout = getLayout();
    spalten = layout.getSichtbareSpalten();
    alleSpalten = layout.getSpalten();

    final List<DataboxZeile> liste = new ArrayList<DataboxZeile>();

    for(final DataboxZeile z : controller.getData().getTabelle(nr, vz).getZeilen())
    {
      if((filter == null || filter.passt(z)) && passtSuche(z))
      {
        liste.add(z);
      }
    }

    final TabellenSortierung sortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(nr, vz);

    if(sortierung != null)
    {
      final Comparator<DataboxZeile> vergleich = vergleich(sortierung);
      liste.sort(sortierung.isAufsteigend() ? vergleich : vergleich.reversed());
    }

    zeilen = liste;
  }

  private boolean passtSuche(final DataboxZeile z)
  {
    if(suchText.isEmpty())
    {
      return(true);
    }

    for(final TabellenColumns.Spalte s : alleSpalten)
    {
      if((suchSpalte == -1 || suchSpalte == s.dataCol) && formatieren(controller, s.type, z.get(s.dataCol)).toUpperCase().contains(suchText))
      {
        return(true);
      }
    }

    return(false);
  }

  private static Comparator<DataboxZeile> vergleich(final TabellenSortierung sortierung)
  {
    Comparator<DataboxZeile> vergleich = (a, b) -> 0;

    for(final TabellenSortierungsFeld f : sortierung.getFelder())
    {
      vergleich = vergleich.thenComparing((a, b) -> vergleichen(f.getType(), a.get(f.getCol()), b.get(f.getCol())));
    }

    return(vergleich);
  }

  /** Compares two stored values by the type code: 6 as numbers, 7 as amounts, the others as text. */
  static int vergleichen(final int type, final String a, final String b)
  {
    if(type == 6)
    {
      return(Long.compare(zahl(a), zahl(b)));
    }

    if(type == 7)
    {
      final TmBetrag x = TmBetrag.parseDbToTmbetrag_OhneException(a);
      final TmBetrag y = TmBetrag.parseDbToTmbetrag_OhneException(b);
      return(x.istGroesse(y) ? 1 : y.istGroesse(x) ? -1 : 0);
    }

    return(a.compareToIgnoreCase(b));
  }

  private static long zahl(final String s)
  {
    try
    {
      return(Long.parseLong(s.replaceAll("\\D", "")));
    }
    catch(final NumberFormatException e)
    {
      return(0);
    }
  }

  /** A stored value as the list shows it, by the type code of its column. */
  public static String formatieren(final Controller c, final int type, final String wert)
  {
    switch(type)
    {
      case 1:
        return(TmDatum.getGuiDatumAusTS(c, wert));
      case 2:
        return(TmZeit.getGuiZeitAusTS(c.getFormatTmZeitLang(), wert));
      case 3:
        return(TmDatum.dbToGui(c, wert));
      case 7:
        return(TmBetrag.dbToGui(c, wert));
      default:
        return(wert);
    }
  }

  /** The row shown at that row of the table, or null. */
  public DataboxZeile getObjNachIndex(final int viewRow)
  {
    return(viewRow >= 0 && viewRow < zeilen.size() ? zeilen.get(viewRow) : null);
  }

  /** The row of the table that shows the row with that id, or -1. */
  public int getIndexNachId(final int id)
  {
    for(int i = 0; i < zeilen.size(); i++)
    {
      if(zeilen.get(i).getId() == id)
      {
        return(i);
      }
    }

    return(-1);
  }

  @Override
  public int getRowCount()
  {
    return(zeilen.size());
  }

  @Override
  public int getColumnCount()
  {
    return(spalten.size());
  }

  @Override
  public String getColumnName(final int column)
  {
    return(controller.s(spalten.get(column).headerKey));
  }

  @Override
  public Class<?> getColumnClass(final int column)
  {
    return(spalten.get(column).type == 5 ? Boolean.class : String.class);
  }

  @Override
  public Object getValueAt(final int row, final int column)
  {
    final TabellenColumns.Spalte s = spalten.get(column);
    final String wert = zeilen.get(row).get(s.dataCol);

    return(s.type == 5 ? Boolean.valueOf("J".equals(wert)) : formatieren(controller, s.type, wert));
  }
}

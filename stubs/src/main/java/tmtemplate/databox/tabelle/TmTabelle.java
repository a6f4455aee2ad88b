/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * a JTable over a table of Data: its model, columns, style, the table-settings popup and the
 * context menu of a list's buttons.
 */
package tmtemplate.databox.tabelle;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

public final class TmTabelle
{
  private TmTabelle()
  {
  }

  public static void setStyle(final JTable t)
  {
    t.setRowHeight(22);
    t.setFillsViewportHeight(true);
    t.getTableHeader().setReorderingAllowed(false);
    t.setAutoCreateRowSorter(false);
    t.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
  }

  /** Puts a model over the rows of nr that pass filter on t, in the layout and sort order of (nr, vz). */
  public static TabellenModell setTabMod(final Controller c, final int nr, final int vz, final JTable t, final PanelEinstellungListe_Filter_BenDef filter)
  {
    final TabellenModell m = new TabellenModell(c, nr, vz, filter);
    t.setModel(m);
    spaltenEinrichten(m, t);
    return(m);
  }

  /** Reads the rows again and selects the one with the id of selectOrNull. */
  public static void refreshTabelle(final TabellenModell m, final DataboxZeile selectOrNull, final JTable t)
  {
    final int spaltenVorher = m.getColumnCount();

    m.laden();

    if(spaltenVorher != m.getColumnCount())
    {
      m.fireTableStructureChanged();
      spaltenEinrichten(m, t);
    }
    else
    {
      m.fireTableDataChanged();
    }

    if(selectOrNull != null)
    {
      final int index = m.getIndexNachId(selectOrNull.getId());

      if(index >= 0)
      {
        t.setRowSelectionInterval(index, index);
        t.scrollRectToVisible(t.getCellRect(index, 0, true));
      }
    }
  }

  private static void spaltenEinrichten(final TabellenModell m, final JTable t)
  {
    for(int i = 0; i < m.getColumnCount(); i++)
    {
      final TabellenColumns.Spalte s = m.getSpalten().get(i);
      final TableColumn column = t.getColumnModel().getColumn(i);

      column.setPreferredWidth(s.width);

      if(s.type == 8)
      {
        column.setCellRenderer(new FarbRenderer());
      }
      else if(s.type != 5)
      {
        final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(s.align);
        column.setCellRenderer(renderer);
      }
    }
  }

  /** Shows a colour "#RRGGBB" as a swatch. */
  private static final class FarbRenderer extends DefaultTableCellRenderer
  {
    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column)
    {
      final JLabel label = (JLabel) super.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);

      try
      {
        label.setBackground(Color.decode(String.valueOf(value)));
      }
      catch(final NumberFormatException e)
      {
        label.setBackground(table.getBackground());
      }

      return(label);
    }
  }

  /**
   * The table-settings popup: one check item per column of the layout of (nr, vz), which
   * shows or hides the column and stores the layout. A given button opens it.
   */
  public static JPopupMenu initEinstPopup(final Controller c, final JButton buttonOrNull, final int nr, final int vz, final TabellenModell m, final JTable t)
  {
    final JPopupMenu popup = new JPopupMenu();
    final TabellenColumns layout = m.getLayout();

    for(final TabellenColumns.Spalte s : layout.getSpalten())
    {
      final JCheckBoxMenuItem item = new JCheckBoxMenuItem(c.s(s.headerKey), s.position >= 0);

      item.addActionListener(e ->
      {
        int letzte = -1;

        for(final TabellenColumns.Spalte andere : layout.getSpalten())
        {
          letzte = Math.max(letzte, andere.position);
        }

        s.position = item.isSelected() ? letzte + 1 : -1;
        c.getData().getTabellenSpalten().set(layout);
        refreshTabelle(m, null, t);
      });

      popup.add(item);
    }

    if(buttonOrNull != null)
    {
      buttonOrNull.addActionListener(e -> popup.show(buttonOrNull, 0, buttonOrNull.getHeight()));
    }

    return(popup);
  }

  /**
   * A context menu on t with the actions of the given buttons (null ones left out) and the
   * settings popup; a double click clicks the edit button.
   */
  public static void setBE_und_DoppelClick(final JTable t, final JPopupMenu settingsPopup, final JButton add, final String addText,
    final JButton del, final String delText, final JButton edit, final String editText, final JButton settings, final String settingsText)
  {
    setKontextMenue(t, settingsPopup, add, addText, del, delText, edit, editText, settings, settingsText);

    t.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(final MouseEvent e)
      {
        if(e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1 && edit != null)
        {
          edit.doClick();
        }
      }
    });
  }

  /** The context menu of setBE_und_DoppelClick, without the double click. */
  public static void setKontextMenue(final JTable t, final JPopupMenu settingsPopup, final JButton add, final String addText,
    final JButton del, final String delText, final JButton edit, final String editText, final JButton settings, final String settingsText)
  {
    final JPopupMenu menu = new JPopupMenu();

    for(final Object[] eintrag : new Object[][] {{add, addText}, {edit, editText}, {del, delText}})
    {
      final JButton button = (JButton) eintrag[0];

      if(button != null)
      {
        final JMenuItem item = new JMenuItem((String) eintrag[1]);
        item.addActionListener(e -> button.doClick());
        menu.add(item);
      }
    }

    if(settings != null && settingsPopup != null)
    {
      final JMenuItem item = new JMenuItem(settingsText);
      item.addActionListener(e -> settingsPopup.show(t, 0, 0));
      menu.addSeparator();
      menu.add(item);
    }

    t.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mousePressed(final MouseEvent e)
      {
        zeigen(e);
      }

      @Override
      public void mouseReleased(final MouseEvent e)
      {
        zeigen(e);
      }

      private void zeigen(final MouseEvent e)
      {
        if(e.isPopupTrigger())
        {
          final int row = t.rowAtPoint(e.getPoint());

          if(row >= 0 && t.isRowSelected(row) == false)
          {
            t.setRowSelectionInterval(row, row);
          }

          menu.show(t, e.getX(), e.getY());
        }
      }
    });
  }
}

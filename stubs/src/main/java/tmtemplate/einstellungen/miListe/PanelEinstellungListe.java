/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the list part of a PE_TAB: the table of the rows, its filters and its buttons (add, edit,
 * delete, refresh, print, PDF, CSV, table settings) and the count of the rows.
 */
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import tmtemplate.Controller;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmZahl;

public class PanelEinstellungListe extends JPanel implements TabellenRefreshListener
{
  private final Controller controller;
  private final InterfacePanelEinstellungen_Detail detail;
  private final PanelEinstellungListeConfig config;
  private final JTable table = new JTable();
  private final TabellenModell model;
  private final JTextField filterFeld = new JTextField(14);
  private final JComboBox<String> filterSpalte = new JComboBox<String>();
  private final List<Integer> filterSpaltenCols = new ArrayList<Integer>();
  private final JLabel anzahlLabel = new JLabel();
  private IListener auswahlListener;

  public PanelEinstellungListe(final Controller c, final InterfacePanelEinstellungen_Detail detail, final PanelEinstellungListe_Filter_BenDef filter)
  {
    super(new BorderLayout());
    this.controller = c;
    this.detail = detail;
    this.config = detail.getConfig();

    TmTabelle.setStyle(table);
    table.setSelectionMode(config.isMultiSelect() ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
    model = TmTabelle.setTabMod(c, config.getTabelleNummer(), config.getTabellenVariante(), table, filter);

    final JButton neu = knopf("neu", e -> bearbeiten(null));
    final JButton bearbeiten = knopf("bearbeiten", e -> bearbeitenAusgewaehlte());
    final JButton loeschen = knopf("loeschen", e -> loeschen());
    final JButton refresh = knopf("aktualisieren", e -> refreshTabelle(null));
    final JButton einstellungen = knopf("tabelleneinstellungen", null);
    final InterfaceWaitCursor cursor = new InterfaceWaitCursor()
    {
      @Override
      public void setCursorWait()
      {
        c.setCursorWait();
      }

      @Override
      public void setCursorDefault()
      {
        c.setCursorDefault();
      }
    };

    final JPanel filterLeiste = new JPanel(new FlowLayout(FlowLayout.LEFT));
    final JPanel leiste = new JPanel(new FlowLayout(FlowLayout.LEFT));

    if(config.isFilter1Hide() == false)
    {
      filterLeiste.add(new JLabel(c.s("suchen") + ":"));
      filterLeiste.add(filterFeld);
      filterFeld.getDocument().addDocumentListener(new DocumentListener()
      {
        @Override
        public void insertUpdate(final DocumentEvent e)
        {
          filtern();
        }

        @Override
        public void removeUpdate(final DocumentEvent e)
        {
          filtern();
        }

        @Override
        public void changedUpdate(final DocumentEvent e)
        {
          filtern();
        }
      });
    }

    if(config.isFilter2Hide() == false)
    {
      filterSpalte.addItem(c.s("alle_spalten"));
      filterSpaltenCols.add(-1);

      for(final TabellenColumns.Spalte s : model.getSpalten())
      {
        filterSpalte.addItem(c.s(s.headerKey));
        filterSpaltenCols.add(s.dataCol);
      }

      filterSpalte.addActionListener(e -> filtern());
      filterLeiste.add(filterSpalte);
    }

    leiste.add(neu);
    leiste.add(bearbeiten);
    leiste.add(loeschen);

    if(config.isButtonRefreshHide() == false)
    {
      leiste.add(refresh);
    }

    if(config.isButtonPrintHide() == false)
    {
      leiste.add(knopf("drucken", e -> new DialogPrintPdf(c, table, config.getJtreeName(), cursor).drucken()));
    }

    if(config.isButtonPDFHide() == false)
    {
      leiste.add(knopf("pdf", e -> new DialogPrintPdf(c, table, config.getJtreeName(), cursor).speichernAlsPdf()));
    }

    if(config.isButtonExportHide() == false)
    {
      leiste.add(knopf("export", e -> TmExportTabelle.export(c, table, config.getJtreeName())));
    }

    filterLeiste.add(einstellungen);
    filterLeiste.add(anzahlLabel);

    final JPopupMenu einstPopup = TmTabelle.initEinstPopup(c, einstellungen, config.getTabelleNummer(), config.getTabellenVariante(), model, table);
    TmTabelle.setKontextMenue(table, einstPopup, neu, c.s("neu"), loeschen, c.s("loeschen"), bearbeiten, c.s("bearbeiten"), einstellungen, c.s("tabelleneinstellungen"));

    table.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseClicked(final MouseEvent e)
      {
        if(e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1)
        {
          doppelklick();
        }
      }
    });

    table.addKeyListener(new KeyAdapter()
    {
      @Override
      public void keyPressed(final KeyEvent e)
      {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && auswahlListener != null)
        {
          e.consume();
          auswaehlen();
        }
      }
    });

    table.getSelectionModel().addListSelectionListener(e ->
    {
      if(e.getValueIsAdjusting() == false)
      {
        detail.showDataboxZeile(getAusgewaehlteZeilen());
      }
    });

    final JPanel oben = new JPanel(new BorderLayout());
    oben.add(leiste, BorderLayout.NORTH);

    oben.add(filterLeiste, BorderLayout.SOUTH);

    add(oben, BorderLayout.NORTH);
    add(new JScrollPane(table), BorderLayout.CENTER);
    anzahlZeigen();
  }

  private JButton knopf(final String key, final java.awt.event.ActionListener aktion)
  {
    final JButton button = new JButton(controller.s(key));

    button.setMargin(new Insets(2, 4, 2, 4));
    button.setName(key);

    if(aktion != null)
    {
      button.addActionListener(aktion);
    }

    return(button);
  }

  public JTable getTable()
  {
    return(table);
  }

  public TabellenModell getModel()
  {
    return(model);
  }

  /** In a picker: what a double click, Enter or OK hands the chosen row to. */
  void setAuswahlListener(final IListener l)
  {
    this.auswahlListener = l;
  }

  public List<DataboxZeile> getAusgewaehlteZeilen()
  {
    final List<DataboxZeile> liste = new ArrayList<DataboxZeile>();

    for(final int row : table.getSelectedRows())
    {
      liste.add(model.getObjNachIndex(row));
    }

    return(liste);
  }

  private void filtern()
  {
    final int index = filterSpalte.getSelectedIndex();

    model.setSuche(filterFeld.getText(), index <= 0 ? -1 : filterSpaltenCols.get(index));
    refreshTabelle(null);
  }

  private void doppelklick()
  {
    if(auswahlListener != null)
    {
      auswaehlen();
    }
    else
    {
      bearbeitenAusgewaehlte();
    }
  }

  /** Hands the selected row to the picker's listener. */
  void auswaehlen()
  {
    final List<DataboxZeile> zeilen = getAusgewaehlteZeilen();

    if(zeilen.isEmpty() == false)
    {
      auswahlListener.updateListener(zeilen.get(0));
    }
  }

  private void bearbeitenAusgewaehlte()
  {
    final List<DataboxZeile> zeilen = getAusgewaehlteZeilen();

    if(zeilen.size() == 1)
    {
      bearbeiten(zeilen.get(0));
    }
  }

  /** Opens the detail's editor on the row; null for a new one. */
  private void bearbeiten(final DataboxZeile zeile)
  {
    new DialogEinstellung_Edit(controller, detail.getPanelEinstellung_Edit(), config.getTabelleNummer(), config.getTabellenVariante(), this, zeile, null);
  }

  private void loeschen()
  {
    final List<DataboxZeile> zeilen = getAusgewaehlteZeilen();

    if(zeilen.isEmpty())
    {
      return;
    }

    final StringBuilder frage = new StringBuilder(controller.s("loeschen") + "?\n");

    for(final DataboxZeile z : zeilen)
    {
      frage.append('\n').append(config.getFeldNoDel() >= 0 ? z.get(config.getFeldNoDel()) : z.getAlleWerte(controller, config.getTabelleNummer(), config.getTabellenVariante()));
    }

    if(JOptionPane.showConfirmDialog(this, frage.toString(), controller.s("loeschen"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
    {
      for(final DataboxZeile z : zeilen)
      {
        controller.getData().remove(config.getTabelleNummer(), z);
      }

      refreshTabelle(null);
    }
  }

  private void anzahlZeigen()
  {
    anzahlLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
  }

  /** Reloads the rows and selects the given one. */
  @Override
  public void refreshTabelle(final DataboxZeile zeile)
  {
    TmTabelle.refreshTabelle(model, zeile, table);
    anzahlZeigen();
  }
}

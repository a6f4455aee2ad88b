/*
 * Swing panel that lists the rows of data table 2650 in a JTable, with a toolbar for adding,
 * printing, exporting, saving as PDF and refreshing. The constructor builds the widgets and sets
 * localized texts from the controller, then initPanel wires the model and listeners, so the
 * controller must be assigned before initPanel runs. Filtering rebuilds the conditions of one
 * shared filter object from the text field and the category box, then refreshes the table model
 * built on that object. A bracketed row count is rewritten after each refresh, and the category
 * box is filled from column 6 of the same table's rows.
 */
package norlatix.artikel;

import java.awt.Cursor;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;

/**
 * Panel mit der Tabelle der Gerichte, einem Filterfeld und einer Kategorieauswahl.
 */
public final class MealListPanel
        extends javax.swing.JPanel
        implements InterfaceWaitCursor, TmListenersInterface {


  /**
   * Static, so all instances share it and the most recently constructed panel's text wins. It is
   * the title for print and PDF output and the start of the export file name.
   */
  static String dishName;
  /** Titel des Reiters im Hauptfenster. */
  public static String title;
  /**
   * Set true at the end of initPanel and reported by isFormInitialisiert; categoryBoxStateChanged
   * clears it while it filters.
   */
  boolean initialized = false;
  /**
   * Protected so AddButtonListener and AddRefreshListener can reach it through panel.controller.
   */
  protected Controller controller;

  /**
   * initComponents must run first because the text setup below dereferences the widgets. The
   * controller must be assigned before initPanel, which reads it. The texts set here replace the
   * designer placeholders.
   */
  public MealListPanel(final Controller controller) {
    initComponents();
    this.controller = controller;
    dishName = this.controller.s("gericht");
    MealListPanel.title = this.controller.s("menue");
    addButton.setText(this.controller.s("gericht"));
    addButton.setToolTipText(this.controller.s("hinzufuegen"));
    editButton.setToolTipText(this.controller.s("aendern"));
    deleteButton.setToolTipText(this.controller.s("loeschen"));
    refreshButton.setToolTipText(this.controller.s("aktualisieren"));
    filterLabel.setText("   " + this.controller.s("filterbegriff") + ":");
    categoryLabel.setText("   " + this.controller.s("kategorie") + ":");
    filterField.setText("");
    printButton.setToolTipText(this.controller.s("tabelle_ausdrucken"));
    exportButton.setToolTipText(this.controller.s("tabelle_in_csv-format_exportieren"));
    pdfButton.setToolTipText(this.controller.s("tabelle_als_pdf-datei_abspeichern"));
    settingsButton.setToolTipText(this.controller.s("tabelleneinstellungen"));
    initPanel();
  }

  /**
   * Id of the data table shown; it is handed to the model, the popups and the button listeners.
   * loadCategories reads the same table through the literal 2650.
   */
  public static int tableId = 2650;
  /**
   * One filter object shared with tableModel. filter clears and refills its conditions rather than
   * creating a new object.
   */
  private PanelEinstellungListe_Filter_BenDef filterSettings;
  private List entries = new ArrayList<>();

  /**
   * Built in initPanel from tableId and filterSettings; AddRefreshListener refreshes it through
   * panel.tableModel.
   */
  TabellenModell tableModel;


  /**
   * Order matters: the model must exist before refreshCount and the listeners that use it.
   * initialized is set last, so the form is reported ready only after the categories are loaded.
   */
  private void initPanel() {
    TmTabelle.setStyle(this.table);
    String hinzufuegen = controller.s("hinzufuegen");
    String loeschen = controller.s("loeschen");
    String aendern = controller.s("aendern");
    String einst = controller.s("einstellungen");
    // Passed unchanged to setTabMod and to both initEinstPopup calls.
    int funktion = 0;

    filterSettings = new PanelEinstellungListe_Filter_BenDef(controller);
    tableModel = TmTabelle.setTabMod(controller, tableId, funktion, table, filterSettings);
    refreshCount();
    addButton.addActionListener(new AddButtonListener(this, tableId, table, countLabel));
    deleteButton.addActionListener(new DeleteRowsWithIndexAction(this, tableId, table, countLabel));
    editButton.addActionListener(new EditRowWithIndexAction(this, tableId, table, countLabel));
    TmTabelle.initEinstPopup(controller, settingsButton, tableId, funktion, tableModel, table);
    // Buttons and their label texts are passed in pairs. A second popup is built here with no
    // button attached.
    TmTabelle.setBE_und_DoppelClick(table, TmTabelle.initEinstPopup(controller, null, tableId, funktion, tableModel, table), addButton, hinzufuegen, deleteButton, loeschen, editButton, aendern, settingsButton, einst);
    // Both widgets register with code 0, which feldeGeaendert maps to filter.
    TmListeners.initListener(this, filterField, 0);
    TmListeners.initListener(this, categoryBox, 0);
    // Fills the box before initialized becomes true; loadCategories keeps an earlier choice where
    // it still exists.
    loadCategories();
    initialized = true;
  }

  /**
   * Writes the table's current row count, formatted by TmZahl, inside square brackets, in the same
   * form AddRefreshListener uses.
   */
  private void refreshCount() {
    if (countLabel != null) {
      countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }
  }

  /**
   * Index 0 is always a blank entry, both in the designer model and after loadCategories, and it
   * means no category filter.
   */
  private JComboBox categoryBox;

  /**
   * Sets the wait cursor on the controller and also directly on the table.
   */
  public final void setCursorWait() {
    controller.setCursorWait();
    table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
  }

  public final void setCursorDefault() {
    controller.setCursorDefault();
    table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Returns the initialized flag: false before initPanel finishes and while
   * categoryBoxStateChanged is filtering.
   */
  public final boolean isFormInitialisiert() {
    if (initialized) return true;
    return false;
  }

  /**
   * Only code 0 has an effect; any other code is ignored.
   */
  public final void feldeGeaendert(int funktion) {
    switch (funktion) {
      case 0:
        filter();
        break;
    }
  }

  /**
   * Rebuilds every condition from scratch, so conditions never pile up between calls. It clears
   * them, adds the text condition if there is a term, adds the category condition, then refreshes.
   * Example: the term " soup " with category Main gives a text condition for "soup" over six
   * columns plus a category condition on column 6 with Main.
   */
  void filter() {
    filterSettings.removeAllBedingungen();
    String fb = filterField.getText().trim();
    // A blank or whitespace-only term adds no text condition.
    if (!fb.isEmpty()) {
      // Spalten, in denen nach dem Filterbegriff gesucht wird
      List ids = new ArrayList();
      ids.add(Integer.valueOf(4));
      ids.add(Integer.valueOf(5));
      ids.add(Integer.valueOf(6));
      ids.add(Integer.valueOf(7));
      ids.add(Integer.valueOf(10));
      ids.add(Integer.valueOf(19));
      // Column 6, searched here, is also the column that categoryFilter and loadCategories use for
      // categories.
      filterSettings.addBedingung(ids, fb, 6);
    }
    categoryFilter();
    refreshTable();
  }

  /**
   * Index 0 is the blank entry and -1 means nothing is selected; neither adds a category
   * condition. The value comes from TmUtils.getComboValue rather than from the item directly.
   */
  private void categoryFilter() {
    int iSelected = categoryBox.getSelectedIndex();
    if (iSelected > 0) {
      String cat = TmUtils.getComboValue(categoryBox);
      filterSettings.addBedingung(6, cat);
    }
  }

  /**
   * Passes a null row so the whole model is refreshed, then updates the count.
   */
  private void refreshTable() {
    TmTabelle.refreshTabelle(tableModel, null, table);
    refreshCount();
  }

  /**
   * Collects the distinct column-6 values from table 2650, sorts them in String natural order,
   * which is case-sensitive, and rebuilds the box as a blank entry followed by each non-blank
   * category. Example: rows with Soup, Main, Soup and an empty value give ["", Main, Soup] after
   * sorting, so the box shows " ", Main, Soup.
   */
  void loadCategories() {
    List<String> daten = new ArrayList();
    List<DataboxZeile> zeilen = controller.getData().getTabelle(2650, 0).getZeilen();
    for (DataboxZeile zl : zeilen) {
      String cat = zl.get(6);
      boolean inList = containsEntry(daten, cat);
      if (!inList) daten.add(cat);
    }
    Collections.sort(daten);
    // The current choice is saved before the items are cleared. Changing the items can fire the
    // box's action listener, which runs categoryBoxStateChanged and so filter.
    Object gewaehlt = categoryBox.getSelectedItem();
    categoryBox.removeAllItems();
    categoryBox.addItem(" ");
    for (String p : daten) {
      if (!p.trim().isEmpty()) categoryBox.addItem(p);
    }
    // If the saved choice is still listed it is selected again. Otherwise the box stays on the
    // blank first entry, which DefaultComboBoxModel selects when it is added to the empty list, so
    // no category filter applies.
    categoryBox.setSelectedItem(gewaehlt);
  }

  /**
   * Uses an exact, case-sensitive equals match by linear scan, so Soup and soup are kept as two
   * categories.
   */
  private static boolean containsEntry(List<String> liste, String eintrag) {
    for (String tmp : liste) {
      if (tmp.equals(eintrag)) return true;
    }
    return false;
  }

  // <editor-fold defaultstate="collapsed" desc="generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {
    // Designer-built widgets. The texts, tooltips and category items set in this method are
    // placeholders that the constructor and loadCategories replace.
    buttonGroup = new ButtonGroup();
    toolPanel = new JPanel();
    deleteButton = new JButton();
    editButton = new JButton();
    scrollPane = new JScrollPane();
    table = new JTable();
    countLabel = new JLabel();
    settingsButton = new JButton();
    addButton = new JButton();
    filterLabel = new JLabel();
    filterField = new JTextField();
    printButton = new JButton();
    exportButton = new JButton();
    pdfButton = new JButton();
    categoryLabel = new JLabel();
    categoryBox = new JComboBox<String>();
    refreshButton = new JButton();

    deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
    deleteButton.setToolTipText("");
    deleteButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        deleteButtonActionPerformed(evt);
      }
    });

    editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
    editButton.setToolTipText("");
    editButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        editButtonActionPerformed(evt);
      }
    });

    // Placeholder model with four empty rows and generic titles; initPanel builds the real model
    // with TmTabelle.setTabMod.
    table.setModel(new DefaultTableModel(
        new Object[][]{new Object[]{null, null, null, null}, new Object[]{null, null, null, null}, new Object[]{null, null, null, null}, new Object[]{null, null, null, null}},
        new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
    table.setRowHeight(20);
    scrollPane.setViewportView(table);

    countLabel.setText("[0]");

    settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
    settingsButton.setToolTipText("");

    settingsButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        tabellenEinstellungen(evt);
      }
    });

    addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
    addButton.setText("Gericht");
    addButton.setToolTipText("Einnahme hinzuf\u00fcgen (F2)");

    filterLabel.setText("jLabel1");

    filterField.setText("jTextField1");
    filterField.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(java.awt.event.FocusEvent evt) {
        filterFieldFocusGained(evt);
      }
    });

    printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
    printButton.setToolTipText("Drucken");
    printButton.setFocusPainted(false);
    printButton.setMaximumSize(new Dimension(57, 33));
    printButton.setMinimumSize(new Dimension(57, 33));
    printButton.setPreferredSize(new Dimension(57, 33));

    printButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        tabelleDrucken(evt);
      }
    });

    exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
    exportButton.setToolTipText("Exportieren");
    exportButton.setFocusPainted(false);

    exportButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        tabelleExportieren(evt);
      }
    });

    pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
    pdfButton.setToolTipText("Als pdf-Datei speichern");
    pdfButton.setFocusPainted(false);

    pdfButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        tabelleAlsPDFSpeichern(evt);
      }
    });

    categoryLabel.setText("Kategorie:");

    categoryBox.setMaximumRowCount(20);
    // These sample items are cleared and replaced when loadCategories runs during initPanel.
    categoryBox.setModel(new DefaultComboBoxModel<String>(new String[]{" ", "created", "renewed", "signed", "changed", "locked/deleted"}));
    // Every action event on the box runs categoryBoxStateChanged, which can include events fired
    // while loadCategories rebuilds the items.
    categoryBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        categoryBoxStateChanged(evt);
      }
    });

    refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
    refreshButton.setToolTipText("Aktualisieren");
    refreshButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        refreshButtonActionPerformed(evt);
      }
    });

    // In the GroupLayout sizes below, -1 is DEFAULT_SIZE and -2 is PREFERRED_SIZE, so (-2, 31, -2)
    // pins a width of 31. All controls sit in one row above the scroll pane. The stretchable gap
    // before countLabel pushes the count and the settings button to the right edge.
    GroupLayout toolPanelLayout = new GroupLayout(toolPanel);
    toolPanel.setLayout(toolPanelLayout);
    toolPanelLayout.setHorizontalGroup(
        toolPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(toolPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(toolPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, -1, -1, Short.MAX_VALUE)
                    .addGroup(toolPanelLayout.createSequentialGroup()
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton, -2, 31, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, -2, 32, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, -2, 33, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printButton, -2, 31, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exportButton, -2, 33, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pdfButton, -2, 33, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterField, -2, 128, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(categoryLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(categoryBox, -2, 142, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                        .addComponent(countLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(settingsButton, -2, 32, -2)))
                .addContainerGap()));
    // Vertically the toolbar row starts 14 pixels down. The text widgets are offset 6 and the
    // count 9 so they line up with the 33-pixel buttons. The scroll pane takes the remaining
    // height, preferring 428.
    toolPanelLayout.setVerticalGroup(
        toolPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, toolPanelLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(toolPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(settingsButton)
                    .addGroup(toolPanelLayout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(countLabel))
                    .addGroup(toolPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(editButton, -2, 33, -2)
                        .addComponent(deleteButton, -2, 33, -2)
                        .addComponent(addButton, -2, 33, -2)
                        .addComponent(printButton, -2, 33, -2)
                        .addGroup(toolPanelLayout.createSequentialGroup()
                            .addGap(6, 6, 6)
                            .addGroup(toolPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(filterLabel)
                                .addComponent(filterField, -2, -1, -2)
                                .addComponent(categoryLabel)
                                .addComponent(categoryBox, -2, -1, -2)))
                        .addGroup(GroupLayout.Alignment.TRAILING, toolPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(pdfButton, -2, 33, -2)
                            .addComponent(exportButton, -2, 33, -2)))
                    .addComponent(refreshButton, -2, 33, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, -1, 428, Short.MAX_VALUE)
                .addContainerGap()));

    // The panel itself holds only toolPanel, stretched in both directions.
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolPanel, -1, -1, Short.MAX_VALUE));
    layout.setVerticalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolPanel, -1, -1, Short.MAX_VALUE));
  }// </editor-fold>//GEN-END:initComponents

  /**
   * initialized stays false while filter runs, so isFormInitialisiert reports false during it. It
   * is set true afterwards, even when this handler runs from loadCategories inside initPanel.
   */
  private void categoryBoxStateChanged(java.awt.event.ActionEvent evt) {
    // waehrend des Filterns gilt das Formular als nicht initialisiert
    initialized = false;
    filter();
    initialized = true;
  }

  /**
   * Selecting the whole term on focus lets typing replace it.
   */
  private void filterFieldFocusGained(java.awt.event.FocusEvent evt) {
    filterField.selectAll();
  }

  /**
   * Categories are reloaded first so the box lists newly added ones, then the table and count are
   * refreshed.
   */
  private void refreshButtonActionPerformed(java.awt.event.ActionEvent evt) {
    loadCategories();
    refreshTable();
  }

  private void tabellenEinstellungen(java.awt.event.ActionEvent evt) {
  }

  /**
   * Passes the table, dishName and this panel to the dialog, which saves the table as a PDF.
   */
  private void tabelleAlsPDFSpeichern(java.awt.event.ActionEvent evt) {
    new DialogPrintPdf(controller, table, dishName, this).speichernAlsPdf();
  }

  private void tabelleExportieren(java.awt.event.ActionEvent evt) {
    // The file name is dishName, a space, then TmDatum's current date for the controller.
    String dateiname = dishName + " " + TmDatum.getCurDatum(controller);
    TmExportTabelle.export(controller, table, dateiname);
  }

  private void tabelleDrucken(java.awt.event.ActionEvent evt) {
    // Same dialog as the PDF button, but it prints instead of saving.
    new DialogPrintPdf(controller, table, dishName, this).drucken();
  }

  private void editButtonActionPerformed(java.awt.event.ActionEvent evt) {
  }

  private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {
  }

  private JButton addButton;
  private JButton deleteButton;
  private JButton editButton;
  private JButton exportButton;
  private JButton pdfButton;
  private JButton printButton;
  private JButton refreshButton;
  private JButton settingsButton;
  private ButtonGroup buttonGroup;
  private JLabel categoryLabel;
  /**
   * countLabel and table are handed to the button listeners in initPanel.
   */
  JLabel countLabel;
  JTextField filterField;
  private JLabel filterLabel;
  private JScrollPane scrollPane;
  JTable table;
  private JPanel toolPanel;
}

/*
 * Swing panel that shows the rows of data table 2610 in a JTable. A toolbar above the table holds
 * add, edit, delete, print, export, PDF and table-settings buttons, plus three filter controls: a
 * search term, a status combo and a today-only check box. The constructor builds and lays out the
 * components, runs a first filter pass and only then creates the table model from the filter
 * settings. It registers the three filter controls with TmListeners under index 0. Each later
 * change reported with that index calls refresh, which rebuilds the filter's id list by scanning
 * every row and then redraws the table and its row count. The small listener classes read
 * controller, table and title directly from this panel.
 */
package norlatix.bestellung;

import java.awt.Cursor;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;

public final class OrderJournalPanel
extends JPanel
implements InterfaceWaitCursor, TmListenersInterface
{

    /**
     * Static, so the value assigned in a constructor is shared by every instance. The export,
     * print and PDF listeners read it as the document title.
     */
    static   String                          title;
    /**
     * Passed to nearly every helper call and read directly by the export, print and PDF listeners.
     */
    protected Controller                        controller;
    /**
     * Holds the OrderListPanel given to the constructor; AddOrderListener calls openTab on it.
     */
    InterfaceOpenReiter                 openTab;
    /**
     * Set only as the constructor's last step, so refresh does nothing for any calls that arrive
     * while the panel is still being built.
     */
    private boolean                            initialised = false;
/**
 * Holds the filter conditions; the same object is handed to TmTabelle.setTabMod, so conditions
 * that updateFilter writes here shape what the table model shows.
 */
private PanelEinstellungListe_Filter_BenDef filterSettings;

        /**
         * Stays null until TmTabelle.setTabMod returns in the constructor; refresh checks it
         * before redrawing.
         */
        TabellenModell  tableModel = null;

private ButtonGroup                                                                                                    buttonGroup;
private JButton                                                                                                                       pdfButton;
private JButton                                                                                                                       printButton;
private JButton                                                                                                                       exportButton;
/**
 * Ticked at start, so the first filter pass already keeps only rows timestamped today.
 */
private JCheckBox                                                                                                                       todayOnlyCheckBox;
private JComboBox statusComboBox;
private JButton                                                                                                                       deleteButton;
private JButton                                                                                                                       editButton;
private JButton                                                                                                                       settingsButton;
private JButton                                                                                                                       addButton;
private JLabel                                                                                                                       countLabel;
/**
 * Package-visible so the listener classes can reach the table directly.
 */
JTable                                                                                          table;
private JLabel                                                                                                                       filterLabel;
private JLabel                                                                                                                       statusLabel;
private JPanel                                                                                                                       contentPanel                ;
private JScrollPane                                                                                                                       tableScrollPane                ;

private JTextField                                                                                                     filterField;

/**
 * The steps run in a fixed order: create and lay out the components, set the texts through
 * controller.s, then create the filter settings, run the first filter pass, build the table model,
 * attach the listeners and finally mark the panel as initialised.
 */
public OrderJournalPanel (Controller controller, OrderListPanel reiter) {
  buttonGroup = new javax .swing .ButtonGroup ();
  contentPanel = new javax .swing .JPanel ();
  deleteButton = new javax .swing .JButton ();
  editButton = new javax .swing .JButton ();
  tableScrollPane = new javax .swing .JScrollPane ();
  table  = new javax .swing .JTable ();
  countLabel = new javax .swing .JLabel ();
  settingsButton = new javax .swing .JButton ();
  addButton = new javax .swing .JButton ();
  filterLabel = new javax .swing .JLabel ();
  filterField = new javax .swing .JTextField ();
  printButton = new javax .swing .JButton ();
  exportButton = new javax .swing .JButton ();
  pdfButton = new javax .swing .JButton ();
  todayOnlyCheckBox = new javax .swing .JCheckBox ();
  statusComboBox = new javax .swing .JComboBox ();
  statusLabel = new javax .swing .JLabel ();
      deleteButton .setIcon (new javax .swing .ImageIcon ( OrderJournalPanel .class .getResource ("/delete_24-24.png"))); deleteButton .setToolTipText ("");
      editButton .setIcon (new javax .swing .ImageIcon ( OrderJournalPanel .class .getResource ("/Edit 24-24.png"))); editButton .setToolTipText ("");
      table  .setModel (new javax .swing .table .DefaultTableModel (new Object [][] {{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}
},new String [] {"Title 1", "Title 2", "Title 3", "Title 4"}
));
      table  .setRowHeight (20);
      tableScrollPane .setViewportView (table );
      countLabel .setText ("[0]");
      settingsButton .setIcon (new javax .swing .ImageIcon ( OrderJournalPanel .class .getResource ("/einst24.png"))); settingsButton .setToolTipText ("");
      settingsButton .addActionListener (new SettingsListener (this));
      addButton  .setIcon (new javax .swing .ImageIcon ( OrderJournalPanel .class .getResource ("/add 24-24.png"))); addButton .setText ("Bestellung"); addButton .setToolTipText ("Einnahme hinzufügen (F2)");
      filterLabel.setText ("Filterbegriff:");
      filterField.setText ("jTextField1");
      printButton  .setIcon (new javax .swing .ImageIcon ( OrderJournalPanel .class .getResource ("/print 24-24.png"))); printButton .setToolTipText ("Drucken"); printButton .setFocusPainted (false); printButton .setMaximumSize (new Dimension (57, 33)); printButton .setMinimumSize (new Dimension (57, 33)); printButton .setPreferredSize (new Dimension (57, 33));
        printButton
                      .addActionListener(new PrintListener(this));
      
      exportButton .setIcon (new javax .swing .ImageIcon ( OrderJournalPanel .class .getResource ("/export_24.png"))); exportButton .setToolTipText ("Exportieren"); exportButton .setFocusPainted (false);
      exportButton .addActionListener (new ExportListener (this));
      pdfButton .setIcon (new javax .swing .ImageIcon ( OrderJournalPanel .class .getResource ("/pdf_24.png"))); pdfButton .setToolTipText ("Als pdf-Datei speichern"); pdfButton .setFocusPainted (false);
      pdfButton .addActionListener (new PdfListener (this));
      // With this box ticked, updateFilter drops rows older than midnight today.
      todayOnlyCheckBox .setSelected (true);
      todayOnlyCheckBox .setText ("Nur heutige Bestellungen");
      statusComboBox .setModel (new javax .swing .DefaultComboBoxModel ( new String [] { "status" }));
      statusLabel.setText ("Status:");

            // Toolbar row first: add, edit, delete, print, export and PDF buttons from the left,
            // then filter term, status and check box. A stretchable gap, 285 preferred and
            // unbounded, pushes the count label and settings button to the right edge.
            GroupLayout contentPanelLayout = new GroupLayout (contentPanel);
      contentPanel .setLayout (contentPanelLayout);
      contentPanelLayout .setHorizontalGroup (
        contentPanelLayout .createParallelGroup (GroupLayout .Alignment .LEADING)
        .addGroup (contentPanelLayout .createSequentialGroup ()
                              .addContainerGap ()
          .addGroup (contentPanelLayout .createParallelGroup (GroupLayout .Alignment .LEADING)
                              .addComponent (tableScrollPane)
                                      .addGroup (contentPanelLayout .createSequentialGroup ()
                                      .addComponent (addButton)
              .addPreferredGap (LayoutStyle .ComponentPlacement .RELATED)
              .addComponent (editButton, GroupLayout .PREFERRED_SIZE, 31, GroupLayout .PREFERRED_SIZE)
              .addPreferredGap (LayoutStyle .ComponentPlacement .RELATED)
              .addComponent (deleteButton, GroupLayout .PREFERRED_SIZE, 32, GroupLayout .PREFERRED_SIZE)
              .addPreferredGap (LayoutStyle .ComponentPlacement .RELATED)
              .addComponent (printButton, GroupLayout .PREFERRED_SIZE, 31, GroupLayout .PREFERRED_SIZE)
              .addPreferredGap (LayoutStyle .ComponentPlacement .RELATED)
              .addComponent (exportButton , GroupLayout .PREFERRED_SIZE, 33, GroupLayout .PREFERRED_SIZE)
              .addPreferredGap (LayoutStyle .ComponentPlacement .RELATED)
              .addComponent (pdfButton , GroupLayout .PREFERRED_SIZE, 33, GroupLayout .PREFERRED_SIZE)
                      .addGap (18, 18, 18)
              .addComponent (filterLabel)
              .addPreferredGap (LayoutStyle .ComponentPlacement .RELATED)
              .addComponent (filterField, GroupLayout .PREFERRED_SIZE, 128, GroupLayout .PREFERRED_SIZE)
                      .addGap (18, 18, 18)
              .addComponent (statusLabel)
              .addPreferredGap (LayoutStyle .ComponentPlacement .RELATED)
              .addComponent (statusComboBox, GroupLayout .PREFERRED_SIZE, -1, GroupLayout .PREFERRED_SIZE)
                      .addGap (18, 18, 18)
              .addComponent (todayOnlyCheckBox)
              .addPreferredGap (LayoutStyle .ComponentPlacement .RELATED, 285, Short .MAX_VALUE)
              .addComponent (countLabel)
              .addPreferredGap (LayoutStyle .ComponentPlacement .RELATED)
              .addComponent (settingsButton, GroupLayout .PREFERRED_SIZE, 32, GroupLayout .PREFERRED_SIZE)))
                .addContainerGap ())
      );
      // Vertically the toolbar starts 14 pixels from the top, with the filter controls 5 pixels
      // lower and baseline-aligned. Below it the scroll pane starts at 324 pixels high and takes
      // all extra height.
      contentPanelLayout .setVerticalGroup (
        contentPanelLayout .createParallelGroup (GroupLayout .Alignment .LEADING)
        .addGroup (GroupLayout .Alignment .TRAILING, contentPanelLayout .createSequentialGroup ()
                              .addGap (14, 14, 14)
          .addGroup (contentPanelLayout .createParallelGroup (GroupLayout .Alignment .LEADING)
                              .addComponent (settingsButton)
                              .addGroup (contentPanelLayout .createSequentialGroup ()
                              .addGap (5, 5, 5)
            .addGroup (contentPanelLayout .createParallelGroup (GroupLayout .Alignment .LEADING)
            .addGroup (contentPanelLayout .createParallelGroup (GroupLayout .Alignment .BASELINE)
                .addComponent (filterLabel)
                .addComponent (filterField, GroupLayout .PREFERRED_SIZE, GroupLayout .DEFAULT_SIZE, GroupLayout .PREFERRED_SIZE)
                .addComponent (todayOnlyCheckBox)
                .addComponent (statusComboBox, GroupLayout .PREFERRED_SIZE, GroupLayout .DEFAULT_SIZE, GroupLayout .PREFERRED_SIZE)
                .addComponent (statusLabel))
            .addComponent (countLabel)))
                    .addGroup (contentPanelLayout .createParallelGroup (GroupLayout .Alignment .LEADING, false)
            .addComponent (editButton, GroupLayout .PREFERRED_SIZE, 33, GroupLayout .PREFERRED_SIZE)
            .addComponent (deleteButton, GroupLayout .PREFERRED_SIZE, 33, GroupLayout .PREFERRED_SIZE)
            .addComponent (addButton, GroupLayout .PREFERRED_SIZE, 33, GroupLayout .PREFERRED_SIZE)
            .addComponent (printButton, GroupLayout .PREFERRED_SIZE, 33, GroupLayout .PREFERRED_SIZE)
            .addGroup (GroupLayout .Alignment .TRAILING, contentPanelLayout .createParallelGroup (GroupLayout .Alignment .LEADING)
            .addComponent (pdfButton , GroupLayout .PREFERRED_SIZE, 33, GroupLayout .PREFERRED_SIZE)
            .addComponent (exportButton , GroupLayout .PREFERRED_SIZE, 33, GroupLayout .PREFERRED_SIZE))))
        .addPreferredGap (LayoutStyle .ComponentPlacement .RELATED)
        .addComponent (tableScrollPane , GroupLayout .DEFAULT_SIZE , 324, Short .MAX_VALUE)
                .addContainerGap ())
      );

      // The outer layout makes contentPanel fill this panel in both directions.
      GroupLayout layout = new GroupLayout (this);
      this .setLayout (layout);
      layout .setHorizontalGroup (
        layout .createParallelGroup (GroupLayout .Alignment .LEADING)
        .addComponent (contentPanel, GroupLayout .DEFAULT_SIZE, GroupLayout .DEFAULT_SIZE, Short .MAX_VALUE)
      );
      layout .setVerticalGroup (
        layout .createParallelGroup (GroupLayout .Alignment .LEADING)
        .addComponent (contentPanel, GroupLayout .DEFAULT_SIZE, GroupLayout .DEFAULT_SIZE, Short .MAX_VALUE)
      );

    this .controller = controller;
    openTab = reiter;

     // These texts replace the ones set during component setup, for example the add button's label
     // and tooltip.
     title = controller .s ("bestellungen");
    addButton .setText (controller .s ("bestellung"));
    addButton .setToolTipText (controller .s ("anlegen"));
    editButton .setToolTipText (controller .s ("aendern"));
    deleteButton .setToolTipText (controller .s ("loeschen"));
    printButton .setToolTipText (controller .s ("tabelle_ausdrucken"));
    exportButton .setToolTipText (controller .s ("tabelle_in_csv-format_exportieren"));
    pdfButton .setToolTipText (controller .s ("tabelle_als_pdf-datei_abspeichern"));
    filterLabel .setText (controller .s ("filterbegriff") + ":");
    statusLabel .setText (controller .s ("status") + ":");
    todayOnlyCheckBox .setText (controller .s ("nur_heutige_bestellungen"));

    // Emptied so the first filter pass applies no search term.
    filterField .setText ("");
    Databox_Combobox .fillComboAusDatabox (controller, statusComboBox, 2612, 1, 2);
    // updateFilter skips the status check when the combo value is empty, so this first entry
    // stands for any status.
    statusComboBox .insertItemAt ("", 0);

    // Tabelle initialisieren
            OrderJournalPanel panel = this;
            JTable  tb = table;
            JButton be = addButton, bl = deleteButton, bh = editButton, bf = settingsButton;
            JLabel label = countLabel;
            String sa = controller .s ("anlegen");
            String sl = controller .s ("loeschen");
            String sh = controller .s ("aendern");
            String sf = controller .s ("tabelleneinstellungen");
            be .setToolTipText (sa);
            bl .setToolTipText (sl);
            bh .setToolTipText (sh);
            bf .setToolTipText (sf);
            // panel is this, so both names refer to the same new settings object.
            panel .filterSettings = filterSettings = new PanelEinstellungListe_Filter_BenDef (controller);
            // Runs before setTabMod, so filterSettings already holds the id condition when the
            // table model is built from it. At this point tableModel is still null, and
            // updateFilter does not read it.
            panel .updateFilter ();

            // Uses table 2610, part 0, the same table that updateFilter scans, so the collected
            // ids refer to rows of this model.
            panel .tableModel = TmTabelle.setTabMod (controller, 2610, 0, tb, filterSettings);
            be .addActionListener (new AddOrderListener (panel));
            bl .addActionListener (new DeleteOrderListener (panel, tb));
            bh .addActionListener (new EditOrderListener (panel, tb));
            // The popup is built twice: this call attaches it to the settings button. The second
            // call, with a null button, builds the popup passed on together with the four buttons
            // and their tooltip texts.
            TmTabelle .initEinstPopup (controller, bf, 2610, 0, panel .tableModel, tb);

            TmTabelle .setBE_und_DoppelClick (tb, TmTabelle .initEinstPopup (controller, null, 2610, 0, panel .tableModel, tb), be, sa, bl, sl, bh, sh, bf, sf);
            // Shows the row count after setup in the same square-bracket form that refresh uses,
            // for example [3] for three rows.
            if (label != null)
            label .setText ("[" + TmZahl .getZahlToString (controller, tb .getRowCount ()) + "]");
            
            
            
    // All three controls are registered with index 0, which is the only index for which
    // feldeGeaendert calls refresh.
    TmListeners .initListener (this, filterField, 0);
    TmListeners .initListener (this, todayOnlyCheckBox, 0);
    TmListeners .initListener (this, statusComboBox, 0);

    // Set last so refresh, which checks this flag, cannot run on a partly built panel.
    initialised = true;

  }


  /**
   * Also used by updateFilter to mark the duration of its scan over every row.
   */
  @Override
  public void setCursorWait () {
    applyCursor (new Cursor (Cursor .WAIT_CURSOR));
  }

  @Override
  public void setCursorDefault () {
    applyCursor (new Cursor (Cursor .DEFAULT_CURSOR));
  }

  /**
   * Rebuilds the id condition through updateFilter, redraws the table through TmTabelle so that
   * condition takes effect, then rewrites the count label, for example [7] when the table then has
   * seven rows.
   */
  public void refresh () {

    if (!initialised) {
      return;
    }
    updateFilter ();
    // If the model is still missing, the filter is updated but nothing is redrawn.
    if (tableModel == null)
      return;
    TmTabelle.refreshTabelle(tableModel, null, table);
    countLabel.setText ( "[" + TmZahl .getZahlToString (controller, table .getRowCount ()) + "]");
  }


  /**
   * Hilfsmethode zum Erzeugen der Filterbedingungen.
   */
  private void updateFilter () {
    // The default cursor comes back only at the end of the method, so an exception thrown during
    // the scan leaves the wait cursor showing.
    setCursorWait ();
    // Clears the old conditions first, so the id list added below is the only condition left.
    filterSettings .removeAllBedingungen ();


    // Computes midnight today in local time. Hours, minutes and seconds are zeroed, then the
    // division drops the leftover milliseconds, so 14:35:27.842 becomes 00:00:00.842 and then
    // 00:00:00.000.
    Date datum = new Date ();
    datum .setHours (0);
    datum .setMinutes (0);
    datum .setSeconds (0);
    datum .setTime (datum .getTime () / 1000 * 1000);
    List idsFüllenOATs = new ArrayList ();
    // Scans every row of table 2610, part 0. A row must pass all three checks below to be kept.
    for (DataboxZeile bZl : controller .getData () .getTabelle (2610, 0) .getZeilen ()) {
      // Wenn der Filterbegriff in keinem Wert der Zeile vorkommt, wird die Zeile nicht gebraucht..
      boolean selected = true;
      String s;
      // The row values are fetched only when a search term is set. The match ignores case, so the
      // term "mül" matches a row containing "Müller" because both are upper-cased first.
      if (!filterField .getText () .isEmpty () && !((s = bZl .getAlleWerte (controller, 2610, 0)) .toUpperCase () .contains ((filterField .getText () .toUpperCase ()))))
        selected = false;
      // wenn eine gewisser status gewünscht ist..
      s = TmUtils.getComboValue(statusComboBox);
      // The status in column 6 must equal the chosen combo value exactly. The empty entry at index
      // 0 turns this check off.
      if (selected && !s .isEmpty () && !(bZl .get (6) .equals (s)))
        selected = false;
      // heutige bestellungen
      if (selected && todayOnlyCheckBox .isSelected () && (TmTimestamp .getDateFromTimeStamp (bZl .get (0)) .before (datum)))
        selected = false;
      // A row that reaches here passed the term and status checks. While the box is ticked, its
      // column-0 timestamp is also no earlier than midnight today.
      if (selected)
        idsFüllenOATs .add ("" + bZl .getId ());
    }
    // The list is added even when no row matched.
    filterSettings .addBedingung (-1, idsFüllenOATs);
    setCursorDefault ();
  }

  /**
   * Setzt den Mauscursor für das Panel und die Tabelle.
   */
  private void applyCursor (Cursor crs) {
    // Setting the cursor on the table as well keeps it consistent over the table area.
    setCursor (crs);
    table .setCursor (crs);

  }



  /**
   * Returns false until the constructor has finished.
   */
  @Override
  public boolean isFormInitialisiert () {
    return initialised;
  }

  @Override
  public void feldeGeaendert (int index) {
    // Any other index is ignored.
    if (index == 0)
      refresh ();
  }
}

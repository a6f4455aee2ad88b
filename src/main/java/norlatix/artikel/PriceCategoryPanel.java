/*
 * Edits one record through form fields and manages the rows of a related table that belong to it,
 * shown in an embedded JTable. The constructor builds the form, sets label texts through
 * controller.s, starts both timestamps at the current time and proposes a priority. setObjToGui
 * must then run: it fixes objId, loads the record and builds the filtered table model, and it
 * attaches the working table actions. The filter, the new-entry dialog and the summaries all key
 * on objId. setGuiToObj writes the fields back and rebuilds eight summary columns from the related
 * rows, and sindEingabenKorrekt checks category and priority and reports errors. The small
 * listener classes forward clicks here or refresh the table after a new entry.
 */
package norlatix.artikel;

import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

public final class PriceCategoryPanel extends JPanel implements InterfacePanel_Edit {

    /**
     * Package-private so the new-entry listeners can reach it; it supplies text lookups via s(...)
     * and the shared data store via getData().
     */
    Controller controller;

    /**
     * The row being edited, or null for a new record; replaced by setObjToGui and returned by
     * getObj.
     */
    private DataboxZeile obj;
    /**
     * Both start as the construction time and are replaced by columns 0 and 2 of a loaded record
     * when those are non-empty.
     */
    private String createdTimestamp;
    private String updatedTimestamp;

    /**
     * Set true only as the constructor's last step, and reported by isFormInitialisiert.
     */
    private boolean formInitialized = false;
    private boolean loaded;

    /**
     * Created in setObjToGui with one condition: column 0 equal to objId.
     */
    private PanelEinstellungListe_Filter_BenDef filterSettings;

    /**
     * Null until setObjToGui runs; NewEntryRefreshListener reads it to refresh the table.
     */
    TabellenModell tableModel;
    private InterfaceOpenReiter tabHandler;

    /**
     * Stays 0 until setObjToGui assigns either the loaded record's id or a fresh id from
     * controller.newDto(); the table filter, the new-entry dialog and setGuiToObj all depend on
     * it.
     */
    int objId = 0;

    /**
     * Working buffers for setGuiToObj, one per range type 0 to 7, each built into a
     * comma-separated list and written to columns 7 to 14.
     */
    private String range0Summary = "";
    private String range1Summary = "";
    private String range2Summary = "";
    private String range3Summary = "";
    private String range4Summary = "";
    private String range5Summary = "";
    private String range6Summary = "";
    private String range7Summary = "";

    private JButton deleteButton;
    private JButton editButton;
    private JButton settingsButton;
    private JButton addButton;
    private JLabel createdLabel;
    private JLabel updatedDateLabel;
    private JLabel updatedTimeLabel;
    private JLabel updatedLabel;
    private JLabel createdDateLabel;
    private JLabel createdTimeLabel;
    private JLabel categoryLabel;
    private JLabel priorityLabel;
    private JLabel descriptionLabel;
    private JPanel generalPanel;
    private JPanel periodPanel;
    private JScrollPane descriptionScroll;
    private JScrollPane tableScroll;
    JTable periodTable;
    private JTextArea descriptionArea;
    private JTextField categoryField;
    private JTextField priorityField;

    /**
     * Builds and lays out every component first, then replaces titles and label texts with
     * controller.s lookups; the placeholder texts on the date and time labels remain until
     * setObjToGui overwrites them.
     */
    public PriceCategoryPanel(Controller controller, InterfaceOpenReiter tabHandler, DataboxZeile obj) {
        this.generalPanel = new JPanel();
        this.createdLabel = new JLabel();
        this.updatedLabel = new JLabel();
        this.updatedDateLabel = new JLabel();
        this.createdDateLabel = new JLabel();
        this.createdTimeLabel = new JLabel();
        this.updatedTimeLabel = new JLabel();
        this.categoryField = new JTextField();
        this.priorityField = new JTextField();
        this.priorityLabel = new JLabel();
        this.categoryLabel = new JLabel();
        this.descriptionLabel = new JLabel();
        this.descriptionScroll = new JScrollPane();
        this.descriptionArea = new JTextArea();
        this.periodPanel = new JPanel();
        this.tableScroll = new JScrollPane();
        this.periodTable = new JTable();
        this.addButton = new JButton();
        this.editButton = new JButton();
        this.deleteButton = new JButton();
        this.settingsButton = new JButton();
        this.generalPanel.setBorder(BorderFactory.createTitledBorder("Allgemein"));
        this.createdLabel.setText("createdt:");
        this.updatedLabel.setText("updatedt:");
        this.updatedDateLabel.setText("jLabel10");
        this.createdDateLabel.setText("jLabel3");
        this.createdTimeLabel.setText("jLabel4");
        this.updatedTimeLabel.setText("jLabel11");
        this.categoryField.setText("jTextField1");
        this.priorityField.setText("jTextField2");
        this.priorityLabel.setText("Priorität:");
        this.categoryLabel.setText("Preisbezeichnung:");
        this.descriptionLabel.setText("Beschreibung:");
        this.descriptionArea.setColumns(20);
        this.descriptionArea.setFont(UIManager.getFont("TextField.font"));
        this.descriptionArea.setLineWrap(true);
        this.descriptionArea.setRows(2);
        this.descriptionArea.setWrapStyleWord(true);
        this.descriptionScroll.setViewportView(this.descriptionArea);
        GroupLayout generalPanelLayout = new GroupLayout(this.generalPanel);
        this.generalPanel.setLayout(generalPanelLayout);
        // Labels sit right-aligned in one column and the fields in a second, growing column; the
        // description scroll prefers 311 px and may stretch to 32767.
        generalPanelLayout.setHorizontalGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, generalPanelLayout.createSequentialGroup().addContainerGap().addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.descriptionLabel).addComponent(this.priorityLabel).addComponent(this.categoryLabel).addComponent(this.updatedLabel).addComponent(this.createdLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.descriptionScroll, -1, 311, 32767).addComponent(this.categoryField).addGroup(generalPanelLayout.createSequentialGroup().addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(generalPanelLayout.createSequentialGroup().addComponent(this.createdDateLabel).addGap(18, 18, 18).addComponent(this.createdTimeLabel)).addGroup(generalPanelLayout.createSequentialGroup().addComponent(this.updatedDateLabel).addGap(18, 18, 18).addComponent(this.updatedTimeLabel)).addComponent(this.priorityField, -2, 90, -2)).addGap(0, 0, 32767))).addContainerGap()));
        generalPanelLayout.setVerticalGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(generalPanelLayout.createSequentialGroup().addContainerGap().addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.createdLabel).addComponent(this.createdDateLabel).addComponent(this.createdTimeLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.updatedLabel).addComponent(this.updatedDateLabel).addComponent(this.updatedTimeLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.categoryLabel).addComponent(this.categoryField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.priorityLabel).addComponent(this.priorityField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.descriptionLabel).addComponent(this.descriptionScroll, -2, 72, -2)).addContainerGap(-1, 32767)));
        this.periodPanel.setBorder(BorderFactory.createTitledBorder("Zeitraum"));
        this.periodTable.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        this.periodTable.setRowHeight(20);
        this.tableScroll.setViewportView(this.periodTable);
        this.addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
        this.addButton.setToolTipText("");
        // Each button keeps this forwarding listener as well as the one setObjToGui adds later, so
        // both run on a click.
        this.addButton.addActionListener(new AddActionListener(this));
        this.editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
        this.editButton.setToolTipText("");
        this.editButton.addActionListener(new EditActionListener(this));
        this.deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        this.deleteButton.setToolTipText("");
        this.deleteButton.addActionListener(new DeleteActionListener(this));
        this.settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
        this.settingsButton.setToolTipText("");
        this.settingsButton.addActionListener(new SettingsActionListener(this));
        GroupLayout periodPanelLayout = new GroupLayout(this.periodPanel);
        this.periodPanel.setLayout(periodPanelLayout);
        periodPanelLayout.setHorizontalGroup(periodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, periodPanelLayout.createSequentialGroup().addContainerGap().addGroup(periodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.deleteButton, -2, 32, -2).addComponent(this.addButton, -2, 33, -2).addComponent(this.editButton, -2, 31, -2).addComponent(this.settingsButton, -2, 32, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.tableScroll, -2, 0, 32767).addContainerGap()));
        periodPanelLayout.setVerticalGroup(periodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(periodPanelLayout.createSequentialGroup().addContainerGap().addGroup(periodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tableScroll, -2, 0, 32767).addGroup(periodPanelLayout.createSequentialGroup().addComponent(this.addButton, -2, 33, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.editButton, -2, 33, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.deleteButton, -2, 33, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.settingsButton, -2, 33, -2).addGap(0, 149, 32767))).addContainerGap()));
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.generalPanel, -1, -1, 32767).addComponent(this.periodPanel, -1, -1, 32767)).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.generalPanel, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.periodPanel, -1, -1, 32767).addContainerGap()));
        this.controller = controller;
        this.tabHandler = tabHandler;
        this.obj = obj;
        this.loaded = false;

        ((TitledBorder) this.generalPanel.getBorder()).setTitle(this.controller.s("allgemein"));
        // These lookups replace the literal label texts assigned above.
        this.createdLabel.setText(this.controller.s("createdt") + ":");
        this.updatedLabel.setText(this.controller.s("geaendert") + ":");
        this.categoryLabel.setText(this.controller.s("preiskategorie") + ":");
        this.priorityLabel.setText(this.controller.s("prioritaet") + ":");
        this.descriptionLabel.setText(this.controller.s("beschreibung") + ":");
        ((TitledBorder) this.periodPanel.getBorder()).setTitle(this.controller.s("zeitraum"));

        // A new record shows the construction time as both created and updated until setObjToGui
        // loads stored values.
        this.createdTimestamp = TmTimestamp.getCurTimeStamp();
        this.updatedTimestamp = this.createdTimestamp;

        TmTabelle.setStyle(this.periodTable);

        /* Daten */
        this.categoryField.setText("");
        this.descriptionArea.setText("");
        TmTextArea.turnOffTabs(this.descriptionArea);

        // Finds the largest value in column 5 of table 2455, the column setGuiToObj fills from the
        // priority field; zero, negative or fallback values never raise it, so an empty table
        // leaves 0.
        int highestPriority = 0;
        for (DataboxZeile priceCategoryRow : this.controller.getData().getTabelle(2455, 0).getZeilen()) {
            int currentPriority = TmUtils.pars(priceCategoryRow.get(5), -1);
            if (currentPriority > highestPriority) {
                highestPriority = currentPriority;
            }
        }

        // Suggest the next multiple of ten above the highest existing priority
        int suggestedPriority = highestPriority + 1;
        // Steps upward to a multiple of ten strictly above the maximum: 23 gives 24 and then 30,
        // 30 gives 40, and 0 gives 10.
        while (suggestedPriority % 10 != 0) {
            suggestedPriority = suggestedPriority + 1;
        }
        // For a new record this suggestion stays, because setObjToGui returns before overwriting
        // the fields when obj is null.
        this.priorityField.setText(suggestedPriority + "");

        /* Verstecken einstellungen */
        settingsButton.setVisible(false);

        this.formInitialized = true;
    }

    /**
     * The titles for edit and new mode are plain controller.s lookups.
     */
    @Override
    public final String getPanelTitelEdit() {
        return this.controller.s("aendern");
    }

    @Override
    public final String getPanelTitelNew() {
        return this.controller.s("anlegen");
    }

    /**
     * Must run before the table buttons do anything useful: it fixes objId, builds the filtered
     * table model and attaches the real actions, then fills the labels and, for an existing
     * record, the fields.
     */
    @Override
    public final void setObjToGui(DataboxZeile obj) {
        this.obj = obj;
        if (this.obj == null) {
            // A new record gets its id here, before setGuiToObj is called, so the add dialog, the
            // filter and the summaries share one id while the record itself is still unsaved.
            objId = this.controller.newDto().getId();
        } else {
            objId = this.obj.getId();
            // An empty timestamp column keeps the construction time instead.
            if (this.obj.get(0).isEmpty() == false) {
                createdTimestamp = this.obj.get(0);
            }
            if (this.obj.get(2).isEmpty() == false) {
                updatedTimestamp = this.obj.get(2);
            }
        }

        JTable table = periodTable;
        JButton addButton = this.addButton;
        // The tooltips are kept in locals because setBE_und_DoppelClick receives them with the
        // buttons; the settings tooltip is only passed there, not set on its button here.
        String addToolTip = this.controller.s("hinzufuegen");
        addButton.setToolTipText(addToolTip);
        JButton delButton = this.deleteButton;
        String delToolTip = this.controller.s("loeschen");
        delButton.setToolTipText(delToolTip);
        JButton editButton = this.editButton;
        String editToolTip = this.controller.s("aendern");
        editButton.setToolTipText(editToolTip);
        JButton settingsButton = this.settingsButton;
        String settingsToolTip = this.controller.s("einstellungen");

        /* Tabellenmodell erstellen */
        this.filterSettings = new PanelEinstellungListe_Filter_BenDef(this.controller);
        // Column 0 of the related table is matched against objId as text, the same comparison
        // setGuiToObj uses for the summaries.
        this.filterSettings.addBedingung(0, "" + objId);

        // tableModel has to be assigned before the new-entry action can fire, because
        // NewEntryRefreshListener reads panel.tableModel.
        tableModel = TmTabelle.setTabMod(this.controller, 2456,
                0, table, filterSettings);

        /* Buttons zuweisen */
        addButton.addActionListener(new NewEntryActionListener(this, table, null));
        // Each call attaches these listeners again, next to the forwarding ones from the
        // constructor; every one receives null for the label.
        delButton.addActionListener(new DeleteSelectedAction(this, table, null));
        editButton.addActionListener(new EditSelectedAction(this, table, null));

        // The popup is built twice, once bound to the hidden settings button and once without a
        // button; the second result goes to setBE_und_DoppelClick together with the table and
        // buttons.
        TmTabelle.initEinstPopup(this.controller, settingsButton,
                2456, 0, tableModel, table);

        TmTabelle.setBE_und_DoppelClick(table, TmTabelle.initEinstPopup(this.controller, null,
                2456, 0, tableModel, table), addButton, addToolTip, delButton,
                delToolTip, editButton, editToolTip, settingsButton, settingsToolTip);

        // This replaces the constructor's placeholder texts, using the chosen timestamps for both
        // new and existing records.
        this.createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTimestamp));
        this.createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(
                this.controller.getFormatTmZeitLang(), createdTimestamp));
        this.updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTimestamp));
        this.updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(
                this.controller.getFormatTmZeitLang(), updatedTimestamp));

        // A new record keeps the empty category and description and the suggested priority from
        // the constructor.
        if (this.obj == null) {
            return;
        }
        // Columns 4 to 6 hold category, priority and description, the same indexes setGuiToObj
        // writes.
        this.categoryField.setText(this.obj.get(4));
        this.priorityField.setText(this.obj.get(5));
        this.descriptionArea.setText(this.obj.get(6));
    }

    /**
     * Writes the form back into the given row and recomputes columns 7 to 14 from the related rows
     * currently held in controller.getData(), not from the displayed table model.
     */
    @Override
    public final void setGuiToObj(DataboxZeile obj) {
        // An objId of 0 means setObjToGui has not run, and the row's own id is then left
        // unchanged.
        if (objId != 0) {
            obj.setId(objId);
        }
        // Column 0 always receives the created timestamp, whether loaded or taken at construction.
        obj.set(0, createdTimestamp);
        // Column 2 is judged on the row passed in: if it is empty this is treated as the first
        // save, so updated equals created; otherwise it gets the current time.
        if (obj.get(2).isEmpty()) {
            obj.set(2, createdTimestamp);
        } else {
            obj.set(2, TmTimestamp.getCurTimeStamp());
        }
        obj.set(4, this.categoryField.getText());
        obj.set(5, this.priorityField.getText());
        obj.set(6, this.descriptionArea.getText());

        // The buffers are fields, so they are cleared first; otherwise text from an earlier call
        // would carry over.
        range0Summary = range1Summary = range2Summary = range3Summary = range4Summary = range5Summary = range6Summary = range7Summary = "";
        // Only rows whose column 0 equals objId as text count; column 1 picks the buffer, and
        // values other than "0" to "7" are skipped.
        for (DataboxZeile priceRangeRow : this.controller.getData().getTabelle(2456, 0)
                .getZeilen()) {
            if (priceRangeRow.get(0).equals(objId + "")) {
                if (priceRangeRow.get(1).equals("0")) {
                    // A separator goes only before the second and later entries of the same type.
                    if (!range0Summary.isEmpty()) {
                        range0Summary += ", ";
                    }
                    // Type 0 also includes dates, converted by TmDatum.dbToGui from columns 2 and
                    // 5, with times in columns 3, 4 and 6, 7, giving text such as "<date>
                    // 08:00-<date> 12:30".
                    range0Summary += TmDatum.dbToGui(this.controller, priceRangeRow.get(2))
                            + " "
                            + priceRangeRow.get(3)
                            + ":"
                            + priceRangeRow.get(4)
                            + "-"
                            + TmDatum.dbToGui(this.controller, priceRangeRow.get(5))
                            + " " + priceRangeRow.get(6) + ":"
                            + priceRangeRow.get(7);
                } else if (priceRangeRow.get(1).equals("1")) {
                    if (!range1Summary.isEmpty()) {
                        range1Summary += ", ";
                    }
                    // Types 1 to 7 use times only: columns 3 and 4 holding 08 and 00 and columns 6
                    // and 7 holding 12 and 30 give "08:00-12:30", and a second row appends ",
                    // 14:00-18:00".
                    range1Summary += priceRangeRow.get(3)
                            + ":" + priceRangeRow.get(4)
                            + "-" + priceRangeRow.get(6)
                            + ":" + priceRangeRow.get(7);
                } else if (priceRangeRow.get(1).equals("2")) {
                    if (!range2Summary.isEmpty()) {
                        range2Summary += ", ";
                    }
                    range2Summary += priceRangeRow.get(3)
                            + ":" + priceRangeRow.get(4)
                            + "-" + priceRangeRow.get(6)
                            + ":" + priceRangeRow.get(7);
                } else if (priceRangeRow.get(1).equals("3")) {
                    if (!range3Summary.isEmpty()) {
                        range3Summary += ", ";
                    }
                    range3Summary += priceRangeRow.get(3)
                            + ":" + priceRangeRow.get(4)
                            + "-" + priceRangeRow.get(6)
                            + ":" + priceRangeRow.get(7);
                } else if (priceRangeRow.get(1).equals("4")) {
                    if (!range4Summary.isEmpty()) {
                        range4Summary += ", ";
                    }
                    range4Summary += priceRangeRow.get(3)
                            + ":" + priceRangeRow.get(4)
                            + "-" + priceRangeRow.get(6)
                            + ":" + priceRangeRow.get(7);
                } else if (priceRangeRow.get(1).equals("5")) {
                    if (!range5Summary.isEmpty()) {
                        range5Summary += ", ";
                    }
                    range5Summary += priceRangeRow.get(3)
                            + ":" + priceRangeRow.get(4)
                            + "-" + priceRangeRow.get(6)
                            + ":" + priceRangeRow.get(7);
                } else if (priceRangeRow.get(1).equals("6")) {
                    if (!range6Summary.isEmpty()) {
                        range6Summary += ", ";
                    }
                    range6Summary += priceRangeRow.get(3)
                            + ":" + priceRangeRow.get(4)
                            + "-" + priceRangeRow.get(6)
                            + ":" + priceRangeRow.get(7);
                } else if (priceRangeRow.get(1).equals("7")) {
                    if (!range7Summary.isEmpty()) {
                        range7Summary += ", ";
                    }
                    range7Summary += priceRangeRow.get(3)
                            + ":" + priceRangeRow.get(4)
                            + "-" + priceRangeRow.get(6)
                            + ":" + priceRangeRow.get(7);
                }
            }
        }
        // Buffer n goes to column 7 + n, so type 0 lands in column 7 and type 7 in column 14; a
        // type with no rows gets an empty string.
        obj.set(7, range0Summary);
        obj.set(8, range1Summary);
        obj.set(9, range2Summary);
        obj.set(10, range3Summary);
        obj.set(11, range4Summary);
        obj.set(12, range5Summary);
        obj.set(13, range6Summary);
        obj.set(14, range7Summary);
    }

    /**
     * Collects every problem in one FehlerMeldungController before showing it, so an empty
     * category and a bad priority are reported together; returns true only when nothing was added.
     */
    @Override
    public final boolean sindEingabenKorrekt() {
        FehlerMeldungController fehlerM = new FehlerMeldungController(
                this.controller);
        if (this.categoryField.getText().isEmpty()) {
            fehlerM.addFehlerLeeresFeld(this.controller.s("preiskategorie"));
        }
        // Any result below 0, including the -1 passed to pars as fallback, counts as an invalid
        // priority.
        int priority = TmUtils.pars(this.priorityField.getText(), -1);
        if (priority < 0) {
            fehlerM.addFehlerInkorrektesFeld(this.controller
                    .s("prioritaet"));
        } else {
            // The priority must not be used by another price category
            boolean found = false;
            // Duplicates are found by comparing the text against the parsed number, so input 010
            // is checked as "10"; the row whose id equals objId is skipped, so a record may keep
            // its own priority.
            for (DataboxZeile priceCategoryRow : this.controller.getData().getTabelle(2455, 0).getZeilen()) {
                if (priceCategoryRow.get(5).equals(priority + "")
                        && priceCategoryRow.getId() != objId) {
                    found = true;
                    break;
                }
            }
            if (found) {
                fehlerM.addFehlerInkorrektesFeld(this.controller
                        .s("prioritaet"));
            }
        }
        if (fehlerM.istFehlerhaft()) {
            fehlerM.showFehlermeldung();
            return false;
        }
        return true;
    }

    @Override
    public final JPanel getPanel() {
        return this;
    }

    @Override
    public final boolean tabEscFragen() {
        return false;
    }

    @Override
    public final String tabFrageTitle() {
        return this.controller.s("bestaetigung");
    }

    @Override
    public final String tabFrageMess() {
        // This message is a fixed literal, unlike the title, which comes from controller.s.
        return "Speichern?";
    }

    @Override
    public final boolean tabEscClickSave() {
        return true;
    }

    @Override
    public final void tabEscClickCancel() {

    }

    @Override
    public final void feldeGeaendert(int FeldIndex) {
        if (FeldIndex == 1) {
            InterfaceOpenReiter handler = this.tabHandler;
        }
    }

    @Override
    public final boolean isFormInitialisiert() {
        return this.formInitialized;
    }

    @Override
    public final void tabClose(int dtoId) {
        // Closing is delegated to the tab handler given to the constructor.
        this.tabHandler.tabClose(dtoId);
    }

    @Override
    public final DataboxZeile getObj() {
        return this.obj;
    }

    @Override
    public final void setEnterKeyListener(IListener listener) {
        // Only the two single-line fields get the Enter listener; the description area does not.
        TmListeners.initEnterListener(listener, categoryField);
        TmListeners.initEnterListener(listener, priorityField);
    }

    // The initial button listeners do nothing; the table actions are attached in setObjToGui.
    void addButtonActionPerformed(ActionEvent event) {
    }

    void editButtonActionPerformed(ActionEvent event) {
    }

    void deleteButtonActionPerformed(ActionEvent event) {
    }

    void settingsButtonActionPerformed(ActionEvent event) {
    }
}

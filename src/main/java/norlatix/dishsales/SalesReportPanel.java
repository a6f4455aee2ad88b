/*
 * Builds a sales report panel with a filter row of from and to date fields and a refresh button,
 * placed above a tabbed pane. The pane holds three ReportTablePanel tabs and one SummaryPanel tab.
 * The fields start at the first of the month twelve months back and the first of next month.
 * Clicking the button or pressing Enter in either field calls refresh. Refresh parses and checks
 * both dates, then has each tab load data for that range in turn while a wait cursor is shown.
 */
package norlatix.dishsales;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmLog;

/**
 * Report fuer verkaufte Gerichte.
 */
public final class SalesReportPanel extends JPanel implements InterfaceWaitCursor {

	/**
	 * titel dieses berichts.
	 */
	public static String reportTitle;

	/**
	 * Panel fuer den Reiter Gerichte.
	 */
	private final ReportTablePanel dishTab;

	/**
	 * Panel fuer den Reiter Kategorien.
	 */
	private final ReportTablePanel categoryTab;

	/**
	 * Panel fuer den Reiter Preiskategorien.
	 */
	private final ReportTablePanel priceCategoryTab;

	/**
	 * Summen-Tab.
	 */
	private final SummaryPanel summaryTab;

	/**
	 * Refresh button.
	 */
	private JButton refreshButton;

	/**
	 * Label.
	 */
	private JLabel fromLabel;

	/**
	 * Label.
	 */
	private JLabel toLabel;

	/**
	 * panel mit den gui-elementen.
	 */
	private JPanel filterPanel;

	/**
	 * Reiter.
	 */
	private JTabbedPane tabs;

	/**
	 * Von-Datum.
	 */
	private JTextField fromField;

	/**
	 * Bis-Datum.
	 */
	private JTextField toField;

	/**
	 * Controller.
	 */
	private Controller controller;

	/**
	 * Wird am Ende des Konstruktors gesetzt.
	 */
	private boolean initialized = false;

	/**
	 * Konstruktor.
	 * @param controller der Controller.
	 */
	public SalesReportPanel(final Controller controller) {
		super();
		this.filterPanel = new JPanel();
		this.fromLabel = new JLabel();
		this.toLabel = new JLabel();
		this.fromField = new JTextField();
		this.toField = new JTextField();
		this.refreshButton = new JButton();
		this.tabs = new JTabbedPane();

		// These fixed label and button texts are replaced further down by controller.s lookups,
		// once the controller has been stored.
		this.fromLabel.setText("Ab:");

		this.toLabel.setText("Bis:");

		this.fromField.setText("jTextField1");
		// The minimum and preferred widths of 90 match the fixed 90-pixel width that the
		// horizontal layout gives this field.
		this.fromField.setMinimumSize(new Dimension(90, 22));
		this.fromField.setPreferredSize(new Dimension(90, 22));

		this.toField.setText("jTextField2");
		this.toField.setMinimumSize(new Dimension(90, 22));
		this.toField.setPreferredSize(new Dimension(90, 22));

		this.refreshButton.setText("Aktualisieren");
		// A button click runs the same refresh as pressing Enter in a date field.
		this.refreshButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				refresh();
			}
		});

		// Horizontally, the row is a 33-pixel gap, the from label, the from field, an 18-pixel
		// gap, the to label, the to field and the button. A trailing container gap of at least 503
		// then stretches, so the row stays left-aligned. Vertically, all five components share one
		// baseline.
		final GroupLayout filterPanelLayout = new GroupLayout(this.filterPanel);
		this.filterPanel.setLayout(filterPanelLayout);
		filterPanelLayout.setHorizontalGroup(filterPanelLayout
				.createParallelGroup(Alignment.LEADING).addGroup(
						filterPanelLayout
								.createSequentialGroup()
								.addGap(33, 33, 33)
								.addComponent(this.fromLabel)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.UNRELATED)
								.addComponent(this.fromField,
										GroupLayout.PREFERRED_SIZE, 90,
										GroupLayout.PREFERRED_SIZE).addGap(18,
										18, 18).addComponent(this.toLabel)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.UNRELATED)
								.addComponent(this.toField,
										GroupLayout.PREFERRED_SIZE, 90,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(this.refreshButton)
								.addContainerGap(503, Short.MAX_VALUE)));
		filterPanelLayout.setVerticalGroup(filterPanelLayout
				.createParallelGroup(Alignment.LEADING).addGroup(
						filterPanelLayout
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										filterPanelLayout
												.createParallelGroup(
														Alignment.BASELINE)
												.addComponent(this.fromLabel)
												.addComponent(this.fromField,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(this.toLabel)
												.addComponent(this.toField,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(this.refreshButton))
								.addContainerGap(GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));

		// The filter panel spans the full width at its preferred height. The tabs fill the space
		// below it, preferring a height of 342 and growing without limit.
		final GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				Alignment.LEADING).addComponent(this.filterPanel,
				GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
				Short.MAX_VALUE).addComponent(this.tabs));
		layout.setVerticalGroup(layout.createParallelGroup(
				Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addComponent(this.filterPanel,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(
								LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.tabs,
								GroupLayout.DEFAULT_SIZE, 342,
								Short.MAX_VALUE)));

		this.controller = controller;
		// reportTitle is static, so each newly built panel overwrites the value shared by all
		// instances.
		reportTitle = controller.s("verkaufte_gerichte");
		this.fromLabel.setText(this.controller.s("ab") + ":");
		this.toLabel.setText(this.controller.s("bis") + ":");
		this.refreshButton.setText(this.controller.s("aktualisieren"));

		// Zeitraum: ab 12 Monate vor dem Monatsersten bis zum naechsten Monatsersten
		final Date heute = TmDatum.getCurDatum();
		// Builds the first day of the current month from the day string "01" plus today's month
		// and year.
		final Date monatsErster = TmDatum.getDateFrom_String(
				"01",
				TmDatum.getMM_ausDate(heute),
				TmDatum.getYYYY_ausDate(heute));
		// The range runs from the first of the month 12 months back to the first of month plus 1,
		// so it covers 13 calendar months: the past twelve plus the current one.
		final Date abDat = TmDatum.getDatum_Plus(monatsErster, Calendar.MONTH, -12);
		final Date bisDat = TmDatum.getDatum_Plus(monatsErster, Calendar.MONTH, 1);
		// Formatted with the same controller that refresh later passes to guiToDate, when the text
		// is read back.
		this.fromField.setText(TmDatum.dateToGui(this.controller, abDat));
		this.toField.setText(TmDatum.dateToGui(this.controller, bisDat));
		// A single listener instance serves both fields, so Enter in either one triggers a
		// refresh.
		final EnterKeyListener enterListener = new EnterKeyListener();
		TmListeners.initEnterListener(enterListener, this.fromField);
		TmListeners.initEnterListener(enterListener, this.toField);

		// Each tab gets the controller, a localized title and an integer (8, 9 or 11) that is
		// handed on to ReportTablePanel.
		this.dishTab = new ReportTablePanel(controller,
				controller.s("gerichte"), 8);
		this.categoryTab = new ReportTablePanel(controller,
				controller.s("kategorie"), 9);
		this.priceCategoryTab = new ReportTablePanel(controller,
				controller.s("preiskategorie"),
				11);

		// The tab order is dishes, category and price category, and the summary tab comes last;
		// each title comes from the panel's getTitle.
		this.tabs.add(this.dishTab.getTitle(), this.dishTab);
		this.tabs.add(this.categoryTab.getTitle(), this.categoryTab);
		this.tabs.add(this.priceCategoryTab.getTitle(), this.priceCategoryTab);

		// Unlike the table tabs, the summary tab also receives this panel.
		this.summaryTab = new SummaryPanel(controller, this);
		this.tabs.add(SummaryPanel.title, this.summaryTab);

		this.initialized = true;
	}

	/**
	 * Aktualisiere den Report.
	 */
	public void refresh() {
		final Date abDat = TmDatum.guiToDate(this.controller,
				this.fromField.getText());
		final Date bisDat = TmDatum.guiToDate(this.controller,
				this.toField.getText());
		// If either field's text cannot be parsed into a date, an error message is shown and no
		// tab is reloaded.
		if (abDat == null || bisDat == null) {
			this.controller.showFehler(this.controller
					.s("bitte_ueberpruefen_sie_ihre_angaben."));
			return;
		}
		// A from date later than the to date is rejected with the same message; equal dates pass.
		if (abDat.after(bisDat)) {
			this.controller.showFehler(this.controller
					.s("bitte_ueberpruefen_sie_ihre_angaben."));
			return;
		}
		// The tabs load one after another. If one throws, the tabs after it are not loaded, the
		// error is shown and the exception text is logged.
		setCursorWait();
		try {
			this.dishTab.loadData(abDat, bisDat);
			this.categoryTab.loadData(abDat, bisDat);
			this.priceCategoryTab.loadData(abDat, bisDat);
			this.summaryTab.loadData(abDat, bisDat);
		} catch (Exception e1) {
			// The cursor is reset before the error dialog appears. On failure, setCursorDefault is
			// called again after the catch, so it runs twice.
			setCursorDefault();
			this.controller.showUnerwartetenFehler();
			TmLog.log(e1.toString());
		}
		// This runs after both success and a caught failure, so the wait cursor is always cleared.
		setCursorDefault();
	}

	@Override
	public void setCursorWait() {
		// Delegates to the controller, which manages the cursor for the whole window.
		this.controller.setCursorWait();
	}

	@Override
	public void setCursorDefault() {
		this.controller.setCursorDefault();
	}

	/**
	 * Return das Von-Datum.
	 * @return das Von-Datum als Text.
	 */
	public String getFromField() {
		// Returns the field's raw text, unparsed and unchecked.
		return this.fromField.getText();
	}

	/**
	 * Return das Bis-Datum.
	 * @return das Bis-Datum als Text.
	 */
	public String getToField() {
		return this.toField.getText();
	}

	/**
	 * Aktualisiert den Report bei Enter.
	 */
	private class EnterKeyListener extends KeyAdapter {

		/**
		 * Konstruktor.
		 */
		protected EnterKeyListener() {
			super();
		}

		@Override
		public void keyPressed(final KeyEvent e) {
			// Every key other than Enter is ignored.
			if (e.getKeyCode() != KeyEvent.VK_ENTER) {
				return;
			}
			refresh();
		}
	}

}

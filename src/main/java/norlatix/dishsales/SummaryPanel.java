/*
 * Shows the sales summary for the report period. For the orders created in the period, three
 * tables sum order count, quantity and revenue by month, by weekday and by position type, and two
 * bar charts show revenue and quantity per month and per weekday. loadData reuses
 * ReportTablePanel's order and position queries and its Summe accumulators, remembers the period
 * and rebuilds every table and chart dataset. File menu actions export a chart as PNG or PDF,
 * export its table as CSV, print the chart, or write all three tables as a text PDF; a right-click
 * popup shared by the tables selects or copies rows.
 */
package norlatix.dishsales;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.table.DefaultTableModel;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartUtils;
import org.jfree.chart.JFreeChart;
import org.jfree.data.category.DefaultCategoryDataset;

import norlatix.dishsales.ReportTablePanel.Summe;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;

/**
 * Zusammenfassung des Reports: Bestellungen, Anzahl und Umsatz je Monat,
 * je Wochentag und je Positionstyp, dazu zwei Diagramme.
 */
public final class SummaryPanel extends JPanel {

	/**
	 * titel dieses reiters.
	 */
	public static String title;

	/**
	 * Breite und Hoehe der Diagramme in Dateien.
	 */
	private static final int BREITE = 800, HOEHE = 500;

	/**
	 * Bevorzugte Groesse der Diagramme und Tabellen im Fenster, damit der Reiter in ein
	 * Fenster von 1250 Pixel Breite passt; sie fuellen den Platz, den sie bekommen.
	 */
	private static final Dimension IM_FENSTER = new Dimension(360, 220);

	/**
	 * Schrift mit Umlauten und Euro fuer das Text-PDF, falls vorhanden.
	 */
	private static final String SCHRIFT = "/start/nach_data/ARIALUNI.TTF";

	private final Controller controller;

	/**
	 * Der Report, dessen vierter Reiter dies ist.
	 */
	private final SalesReportPanel parent;

	/**
	 * The tables for month, weekday and type, in that order; the text PDF walks them in this order
	 * too.
	 */
	private final JTable jTable, jTable2, jTable3;

	/**
	 * Columns are label, count, quantity and revenue; the count is orders for month and weekday,
	 * and positions for type.
	 */
	private final DefaultTableModel model1, model2, model3;

	/**
	 * Chart data per month label, holding two series: revenue and quantity.
	 */
	private final DefaultCategoryDataset monatDaten = new DefaultCategoryDataset();

	/**
	 * The same two series per weekday name.
	 */
	private final DefaultCategoryDataset tagDaten = new DefaultCategoryDataset();

	/**
	 * chartPanel1 shows monatDaten and chartPanel2 shows tagDaten; the export and print actions
	 * choose their chart through these panels.
	 */
	private final ChartPanel chartPanel1, chartPanel2;

	/**
	 * One popup serves all three tables; its invoker tells the select-all and copy actions which
	 * table was right-clicked.
	 */
	private final JPopupMenu jPopupMenu = new JPopupMenu();

	/**
	 * Der zuletzt geladene Zeitraum.
	 */
	private Date von, bis;

	/**
	 * Konstruktor.
	 * @param controller der Controller.
	 * @param parent der Report.
	 */
	public SummaryPanel(final Controller controller, final SalesReportPanel parent) {
		super(new BorderLayout());
		this.controller = controller;
		this.parent = parent;
		// The static title is overwritten by each new instance and is read for the heading of the
		// text PDF.
		title = controller.s("zusammenfassung");

		this.model1 = new MonthTableModel(this, new Object[0][], spalten("monat", "bestellungen"));
		this.model2 = new WeekdayTableModel(this, new Object[0][], spalten("wochentag", "bestellungen"));
		this.model3 = new TypeTableModel(this, new Object[0][], spalten("typ", "positionen"));
		this.jTable = new JTable(this.model1);
		this.jTable2 = new JTable(this.model2);
		this.jTable3 = new JTable(this.model3);
		this.jTable.addMouseListener(new MonthTablePopupListener(this));
		this.jTable2.addMouseListener(new WeekdayTablePopupListener(this));
		this.jTable3.addMouseListener(new TypeTablePopupListener(this));
		this.jPopupMenu.add(item("alles_markieren", new SelectAllListener(this)));
		this.jPopupMenu.add(item("kopieren", new CopyListener(this)));

		// The charts are bound to their datasets once here; loadData only clears and refills those
		// datasets, and the charts follow the changes.
		this.chartPanel1 = new ChartPanel(ChartFactory.createBarChart(
				controller.s("umsatz_pro_monat"), controller.s("monat"), "", this.monatDaten));
		this.chartPanel2 = new ChartPanel(ChartFactory.createBarChart(
				controller.s("umsatz_pro_wochentag"), controller.s("wochentag"), "", this.tagDaten));
		this.chartPanel1.setPreferredSize(IM_FENSTER);
		this.chartPanel2.setPreferredSize(IM_FENSTER);

		final JMenu menu1 = new JMenu(controller.s("umsatz_pro_monat"));
		menu1.add(item("als_png_speichern", new MonthChartPngListener(this)));
		menu1.add(item("als_pdf_speichern", new MonthChartPdfListener(this)));
		menu1.add(item("als_csv_speichern", new MonthChartCsvListener(this)));
		menu1.add(item("drucken", new MonthChartPrintListener(this)));
		final JMenu menu2 = new JMenu(controller.s("umsatz_pro_wochentag"));
		menu2.add(item("als_png_speichern", new WeekdayChartPngListener(this)));
		menu2.add(item("als_pdf_speichern", new WeekdayChartPdfListener(this)));
		menu2.add(item("als_csv_speichern", new WeekdayChartCsvListener(this)));
		menu2.add(item("drucken", new WeekdayChartPrintListener(this)));
		final JMenu jFileMenu = new JMenu(controller.s("datei"));
		jFileMenu.add(item("zusammenfassung_als_pdf", new SummaryPdfListener(this)));
		jFileMenu.addSeparator();
		jFileMenu.add(menu1);
		jFileMenu.add(menu2);
		final JMenuBar menuBar = new JMenuBar();
		menuBar.add(jFileMenu);

		// A row of three titled tables sits above a row of the two charts, each row taking half of
		// the centre area.
		final JPanel tabellen = new JPanel(new GridLayout(1, 3));
		tabellen.add(rahmen(this.jTable, "umsatz_pro_monat"));
		tabellen.add(rahmen(this.jTable2, "umsatz_pro_wochentag"));
		tabellen.add(rahmen(this.jTable3, "umsatz_pro_typ"));
		final JPanel diagramme = new JPanel(new GridLayout(1, 2));
		diagramme.add(this.chartPanel1);
		diagramme.add(this.chartPanel2);
		final JPanel mitte = new JPanel(new GridLayout(2, 1));
		mitte.add(tabellen);
		mitte.add(diagramme);
		this.add(menuBar, BorderLayout.NORTH);
		this.add(mitte, BorderLayout.CENTER);
	}

	/**
	 * Summiert die Bestellungen, die ab from und vor to angelegt wurden.
	 * @param from erster Tag (0 Uhr, eingeschlossen).
	 * @param to Ende (0 Uhr, ausgeschlossen).
	 */
	public void loadData(final Date from, final Date to) {
		// The period is kept for the header line of the text PDF.
		this.von = from;
		this.bis = to;
		final Map<String, Date> bestellungen = ReportTablePanel.bestellungen(this.controller, from, to);
		final Map<String, Summe> monate = new TreeMap<String, Summe>();
		final Map<String, Summe> tage = new TreeMap<String, Summe>();
		final Map<String, Summe> typen = new TreeMap<String, Summe>();
		// All seven weekdays get an entry up front, so days without orders still show a row of
		// zeros; the keys 0 to 6 sort Monday first in the TreeMap.
		for (int i = 0; i < 7; i++) {
			ReportTablePanel.summe(tage, String.valueOf(i));
		}
		// Order counts per month and weekday come from the orders themselves, so an order without
		// positions still counts.
		for (final Date d : bestellungen.values()) {
			ReportTablePanel.summe(monate, monat(d)).zahl++;
			ReportTablePanel.summe(tage, wochentag(d)).zahl++;
		}
		// Each position is assigned to the month and weekday of its order through column 4, the
		// order id, and adds its quantity and revenue there.
		for (final DataboxZeile pos : ReportTablePanel.positionen(this.controller, bestellungen)) {
			final Date d = bestellungen.get(pos.get(4));
			ReportTablePanel.summe(monate, monat(d)).add(pos);
			ReportTablePanel.summe(tage, wochentag(d)).add(pos);
			// Positions with an empty column 23 are grouped under the gericht label; the type
			// table counts positions, not orders.
			final Summe typ = ReportTablePanel.summe(typen,
					pos.get(23).isEmpty() ? this.controller.s("gericht") : pos.get(23));
			typ.zahl++;
			typ.add(pos);
		}
		final String[] wochentage = {"montag", "dienstag", "mittwoch", "donnerstag",
				"freitag", "samstag", "sonntag"};
		// Old rows and chart values are cleared before refilling, so a reload replaces the data
		// rather than appending to it.
		this.monatDaten.clear();
		this.tagDaten.clear();
		this.model1.setRowCount(0);
		this.model2.setRowCount(0);
		this.model3.setRowCount(0);
		for (final Map.Entry<String, Summe> e : monate.entrySet()) {
			final String k = e.getKey();
			// Month keys are yyyy.MM, so the TreeMap sorts them chronologically; for display they
			// become MM.yyyy by taking the part after the dot and then the first four characters.
			zeile(this.model1, this.monatDaten, k.substring(5) + "." + k.substring(0, 4), e.getValue());
		}
		for (final Map.Entry<String, Summe> e : tage.entrySet()) {
			// Keys 0 to 6 index the weekday names, so key 0 shows montag and key 6 shows sonntag.
			zeile(this.model2, this.tagDaten,
					this.controller.s(wochentage[Integer.parseInt(e.getKey())]), e.getValue());
		}
		for (final Map.Entry<String, Summe> e : typen.entrySet()) {
			// Type rows get no chart, hence null for the dataset.
			zeile(this.model3, null, e.getKey(), e.getValue());
		}
	}

	/**
	 * Month chart actions come first: PNG, PDF, the month table as CSV, and printing. The weekday
	 * actions below do the same with the second chart and table.
	 */
	void jFileMenuChartPNGActionPerformed(final ActionEvent evt) {
		speichernPng(this.chartPanel1.getChart());
	}

	void jFileMenuChartPDFActionPerformed(final ActionEvent evt) {
		speichernPdf(this.chartPanel1.getChart());
	}

	void jFileMenuChartCSVActionPerformed(final ActionEvent evt) {
		speichernCsv(this.model1);
	}

	void jFileMenuPrintActionPerformed(final ActionEvent evt) {
		this.chartPanel1.createChartPrintJob();
	}

	void jFileMenuChartPNG2ActionPerformed(final ActionEvent evt) {
		speichernPng(this.chartPanel2.getChart());
	}

	void jFileMenuChartPDF2ActionPerformed(final ActionEvent evt) {
		speichernPdf(this.chartPanel2.getChart());
	}

	void jFileMenuChartCSV2ActionPerformed(final ActionEvent evt) {
		speichernCsv(this.model2);
	}

	void jFileMenuPrint2ActionPerformed(final ActionEvent evt) {
		this.chartPanel2.createChartPrintJob();
	}

	/**
	 * Die ganze Zusammenfassung als Text in ein PDF.
	 */
	void jFileMenuTextPDFActionPerformed(final ActionEvent evt) {
		// A cancelled file choice ends the export before any work is done.
		final File datei = waehleDatei("pdf");
		if (datei == null) {
			return;
		}
		final List<String[]> zeilen = new ArrayList<String[]>();
		// Each row is an array of cells. The heading is a single cell, and the period line is left
		// out until loadData has run once.
		zeilen.add(new String[] {SalesReportPanel.reportTitle + " - " + title});
		if (this.von != null) {
			zeilen.add(new String[] {this.controller.s("ab") + ": "
					+ TmDatum.dateToGui(this.controller, this.von) + "   "
					+ this.controller.s("bis") + ": "
					+ TmDatum.dateToGui(this.controller, this.bis)});
		}
		// Each table adds an empty row as spacing, then its column names, then all its model rows
		// as strings.
		for (final JTable t : new JTable[] {this.jTable, this.jTable2, this.jTable3}) {
			zeilen.add(new String[0]);
			final String[] kopf = new String[t.getColumnCount()];
			for (int c = 0; c < kopf.length; c++) {
				kopf[c] = t.getModel().getColumnName(c);
			}
			zeilen.add(kopf);
			for (int r = 0; r < t.getModel().getRowCount(); r++) {
				final String[] zeile = new String[kopf.length];
				for (int c = 0; c < kopf.length; c++) {
					zeile[c] = String.valueOf(t.getModel().getValueAt(r, c));
				}
				zeilen.add(zeile);
			}
		}
		// The wait cursor is reset after the try block, so it is restored after success as well as
		// after a caught IO or runtime error.
		this.parent.setCursorWait();
		try (PDDocument doc = new PDDocument()) {
			final PDFont font = schrift(doc);
			PDPageContentStream cs = null;
			float y = 0;
			for (final String[] zeile : zeilen) {
				// A new A4 page starts before the first row and whenever y falls below 50.
				// Starting at 790 and moving down 15 per row, a page holds 50 rows (790 down to
				// 55) before y reaches 40.
				if (cs == null || y < 50) {
					if (cs != null) {
						cs.close();
					}
					final PDPage page = new PDPage(PDRectangle.A4);
					doc.addPage(page);
					cs = new PDPageContentStream(doc, page);
					y = 790;
				}
				for (int c = 0; c < zeile.length; c++) {
					cs.beginText();
					cs.setFont(font, 10);
					// Cells are placed 125 points apart starting at x 50, so four cells land at
					// 50, 175, 300 and 425.
					cs.newLineAtOffset(50 + c * 125, y);
					cs.showText(zeile[c]);
					cs.endText();
				}
				y -= 15;
			}
			// The stream is not null here, because the heading row is always present and opens the
			// first page.
			cs.close();
			doc.save(datei);
		} catch (IOException | RuntimeException e) {
			this.controller.showFehler(e);
		}
		this.parent.setCursorDefault();
	}

	/**
	 * Popup: alle Zeilen der Tabelle markieren.
	 */
	void jMenuItem1ActionPerformed(final ActionEvent evt) {
		((JTable) this.jPopupMenu.getInvoker()).selectAll();
	}

	/**
	 * Popup: die markierten Zeilen der Tabelle in die Zwischenablage kopieren.
	 */
	void jMenuItem2ActionPerformed(final ActionEvent evt) {
		final JTable t = (JTable) this.jPopupMenu.getInvoker();
		t.getTransferHandler().exportToClipboard(t,
				Toolkit.getDefaultToolkit().getSystemClipboard(), TransferHandler.COPY);
	}

	/**
	 * Mouse presses on each table go to the shared popup, which only the right button opens, at
	 * the click position.
	 */
	void jTableMousePressed(final MouseEvent evt) {
		popup(this.jTable, evt);
	}

	void jTable2MousePressed(final MouseEvent evt) {
		popup(this.jTable2, evt);
	}

	void jTable3MousePressed(final MouseEvent evt) {
		popup(this.jTable3, evt);
	}

	private void popup(final JTable t, final MouseEvent evt) {
		if (SwingUtilities.isRightMouseButton(evt)) {
			this.jPopupMenu.show(t, evt.getX(), evt.getY());
		}
	}

	private Object[] spalten(final String erste, final String zweite) {
		return new Object[] {this.controller.s(erste), this.controller.s(zweite),
				this.controller.s("anzahl"), this.controller.s("umsatz")};
	}

	private JMenuItem item(final String key, final ActionListener l) {
		final JMenuItem item = new JMenuItem(this.controller.s(key));
		item.addActionListener(l);
		return item;
	}

	private JScrollPane rahmen(final JTable t, final String key) {
		t.setPreferredScrollableViewportSize(IM_FENSTER);
		final JScrollPane sp = new JScrollPane(t);
		sp.setBorder(BorderFactory.createTitledBorder(this.controller.s(key)));
		return sp;
	}

	/**
	 * Eine Zeile der Tabelle und, wo daten nicht null ist, Umsatz und Anzahl im Diagramm.
	 */
	private void zeile(final DefaultTableModel model, final DefaultCategoryDataset daten,
			final String name, final Summe s) {
		model.addRow(new Object[] {name, s.zahl, s.anzahl.getTmbetragToGui(this.controller),
				s.umsatz.getTmbetragToGui(this.controller)});
		// Only the month and weekday tables pass a dataset; both series use the row label as
		// category, so chart and table line up.
		if (daten != null) {
			daten.addValue(zahl(s.umsatz), this.controller.s("umsatz"), name);
			daten.addValue(zahl(s.anzahl), this.controller.s("anzahl"), name);
		}
	}

	private static double zahl(final TmBetrag b) {
		// Goes through the storage form, where commas become dots before parsing, so 12,50 yields
		// 12.5.
		return Double.parseDouble(b.getTmbetragToDb().replace(',', '.'));
	}

	/**
	 * Schluessel "yyyy.MM" des Monats.
	 */
	private static String monat(final Date d) {
		return new SimpleDateFormat("yyyy.MM").format(d);
	}

	/**
	 * Wochentag 0 (Montag) bis 6 (Sonntag).
	 */
	private static String wochentag(final Date d) {
		final Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		// DAY_OF_WEEK runs from Sunday 1 to Saturday 7; adding 5 modulo 7 maps Monday 2 to 0,
		// Saturday 7 to 5 and Sunday 1 to 6.
		return String.valueOf((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7);
	}

	private void speichernPng(final JFreeChart chart) {
		final File datei = waehleDatei("png");
		if (datei == null) {
			return;
		}
		try {
			// Chart files are rendered at 800 by 500 pixels, whatever the on-screen size.
			ChartUtils.saveChartAsPNG(datei, chart, BREITE, HOEHE);
		} catch (IOException e) {
			this.controller.showFehler(e);
		}
	}

	private void speichernPdf(final JFreeChart chart) {
		final File datei = waehleDatei("pdf");
		if (datei == null) {
			return;
		}
		try (PDDocument doc = new PDDocument()) {
			// The page is exactly the chart size in points, and the image is drawn at the origin
			// so it covers the whole page.
			final PDPage page = new PDPage(new PDRectangle(BREITE, HOEHE));
			doc.addPage(page);
			try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
				cs.drawImage(LosslessFactory.createFromImage(doc,
						chart.createBufferedImage(BREITE, HOEHE)), 0, 0);
			}
			doc.save(datei);
		} catch (IOException e) {
			this.controller.showFehler(e);
		}
	}

	/**
	 * Die Daten des Diagramms (die Tabelle dazu) als CSV mit Semikolon.
	 */
	private void speichernCsv(final DefaultTableModel model) {
		final File datei = waehleDatei("csv");
		if (datei == null) {
			return;
		}
		final StringBuilder sb = new StringBuilder();
		for (int c = 0; c < model.getColumnCount(); c++) {
			// Header and rows are joined with semicolons without quoting, one line per row; values
			// are written as the table model holds them.
			sb.append(c > 0 ? ";" : "").append(model.getColumnName(c));
		}
		sb.append('\n');
		for (int r = 0; r < model.getRowCount(); r++) {
			for (int c = 0; c < model.getColumnCount(); c++) {
				sb.append(c > 0 ? ";" : "").append(model.getValueAt(r, c));
			}
			sb.append('\n');
		}
		try {
			// Written as UTF-8, replacing any existing file of that name.
			Files.writeString(datei.toPath(), sb.toString(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			this.controller.showFehler(e);
		}
	}

	/**
	 * Fragt nach der Zieldatei; haengt die Endung an, wo sie fehlt.
	 * @return die Datei, oder null bei Abbruch.
	 */
	private File waehleDatei(final String endung) {
		final JFileChooser chooser = new JFileChooser();
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
			return null;
		}
		final File datei = chooser.getSelectedFile();
		// The check ignores case, so Bericht.PDF is kept as is, while bericht becomes bericht.pdf.
		return datei.getName().toLowerCase().endsWith("." + endung)
				? datei : new File(datei.getPath() + "." + endung);
	}

	/**
	 * DejaVu Sans aus dem Klassenpfad, sonst Helvetica.
	 */
	private static PDFont schrift(final PDDocument doc) throws IOException {
		// The font resource is optional: when the classpath lookup returns null, the standard
		// Helvetica font is used instead.
		try (InputStream in = SummaryPanel.class.getResourceAsStream(SCHRIFT)) {
			if (in != null) {
				return PDType0Font.load(doc, in);
			}
		}
		return new PDType1Font(Standard14Fonts.FontName.HELVETICA);
	}
}

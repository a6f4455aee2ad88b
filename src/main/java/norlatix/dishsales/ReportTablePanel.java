package norlatix.dishsales;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * Reiter des Reports: die Bestellpositionen (2611) des Zeitraums,
 * gruppiert nach einer Spalte der Tabelle 2611, mit Anzahl und Umsatz.
 */
public final class ReportTablePanel extends JPanel {

	/**
	 * Controller.
	 */
	private final Controller controller;

	/**
	 * Titel des Reiters.
	 */
	private final String title;

	/**
	 * Spalte der Tabelle 2611, nach der gruppiert wird.
	 */
	private final int column;

	/**
	 * Modell der Tabelle: Gruppe, Anzahl, Umsatz.
	 */
	private final DefaultTableModel model;

	/**
	 * Konstruktor.
	 * @param controller der Controller.
	 * @param title Titel des Reiters und der ersten Spalte.
	 * @param column Spalte der Tabelle 2611 (8 Gericht, 9 Kategorie, 11 Preiskategorie).
	 */
	public ReportTablePanel(final Controller controller, final String title,
			final int column) {
		super(new BorderLayout());
		this.controller = controller;
		this.title = title;
		this.column = column;
		this.model = new DefaultTableModel(new Object[] {title,
				controller.s("anzahl"), controller.s("umsatz")}, 0) {
			@Override
			public boolean isCellEditable(final int row, final int col) {
				return false;
			}
		};
		this.add(new JScrollPane(new JTable(this.model)), BorderLayout.CENTER);
	}

	/**
	 * Return den Titel.
	 * @return der Titel des Reiters.
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * Laedt die Positionen der Bestellungen, die ab from und vor to angelegt wurden.
	 * @param from erster Tag (0 Uhr, eingeschlossen).
	 * @param to Ende (0 Uhr, ausgeschlossen).
	 */
	public void loadData(final Date from, final Date to) {
		final Map<String, Summe> gruppen = new TreeMap<String, Summe>();
		for (final DataboxZeile pos : positionen(this.controller,
				bestellungen(this.controller, from, to))) {
			summe(gruppen, pos.get(this.column)).add(pos);
		}
		this.model.setRowCount(0);
		for (final Map.Entry<String, Summe> e : gruppen.entrySet()) {
			this.model.addRow(new Object[] {e.getKey(),
					e.getValue().anzahl.getTmbetragToGui(this.controller),
					e.getValue().umsatz.getTmbetragToGui(this.controller)});
		}
	}

	/**
	 * Die Bestellungen (2610), deren Anlagezeitpunkt (Spalte 0) in [from, to) liegt.
	 * @return Id der Bestellung -> Anlagezeitpunkt.
	 */
	static Map<String, Date> bestellungen(final Controller controller,
			final Date from, final Date to) {
		final Map<String, Date> bestellungen = new LinkedHashMap<String, Date>();
		for (final DataboxZeile z : controller.getData().getTabelle(2610, 0).getZeilen()) {
			final Date d = TmTimestamp.getDateFromTimeStamp(z.get(0));
			if (!d.before(from) && d.before(to)) {
				bestellungen.put(String.valueOf(z.getId()), d);
			}
		}
		return bestellungen;
	}

	/**
	 * Die Positionen (2611) dieser Bestellungen (Spalte 4 = Id der Bestellung).
	 */
	static List<DataboxZeile> positionen(final Controller controller,
			final Map<String, Date> bestellungen) {
		final List<DataboxZeile> positionen = new ArrayList<DataboxZeile>();
		for (final DataboxZeile z : controller.getData().getTabelle(2611, 0).getZeilen()) {
			if (bestellungen.containsKey(z.get(4))) {
				positionen.add(z);
			}
		}
		return positionen;
	}

	/**
	 * Die Summe zum Schluessel, neu angelegt, wo sie fehlt.
	 */
	static Summe summe(final Map<String, Summe> summen, final String key) {
		Summe s = summen.get(key);
		if (s == null) {
			s = new Summe();
			summen.put(key, s);
		}
		return s;
	}

	/**
	 * Eine Zahl (Bestellungen oder Positionen), die Anzahl (Spalte 15)
	 * und der Umsatz brutto (Spalte 16) einer Gruppe.
	 */
	static final class Summe {

		int zahl;

		TmBetrag anzahl = new TmBetrag();

		TmBetrag umsatz = new TmBetrag();

		/**
		 * Addiert Anzahl und Summe brutto einer Position.
		 */
		void add(final DataboxZeile pos) {
			this.anzahl = this.anzahl.plus(TmBetrag.parseDbToTmbetrag_OhneException(pos.get(15)));
			this.umsatz = this.umsatz.plus(TmBetrag.parseDbToTmbetrag_OhneException(pos.get(16)));
		}
	}
}

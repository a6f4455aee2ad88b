/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the settings page of the receipt printer: header, footer, currency sign and receipt width,
 * stored as DB settings. (The printer is a stand-in, see TmBonDrucker; the page names its folder.)
 */
package tmtemplate.gui.standard.bondrucker;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmUtils;

public class PanelEinstellungBondrucker extends JPanel
{
  /** The receipt header where none is set; lines separated by "\n". */
  public static final String K_KOPFZEILE_DEFAULT = "Ihr Firmenname\nStraße und Hausnummer\nPLZ Ort";
  /** The receipt footer where none is set; lines separated by "\n". */
  public static final String K_FUSSZEILE_DEFAULT = "Vielen Dank für Ihre Bestellung!";

  /** DB settings; an unset header, footer or currency means the default, an empty one means none. */
  static final String K_KOPFZEILE = "bondrucker.kopfzeile";
  static final String K_FUSSZEILE = "bondrucker.fusszeile";
  static final String K_WAEHRUNG = "bondrucker.waehrung";
  static final String K_BREITE = "bondrucker.breite";

  static final String WAEHRUNG_DEFAULT = "\u20AC";
  static final int BREITE_DEFAULT = 42;
  private static final int BREITE_MIN = 16;
  private static final int BREITE_MAX = 80;

  private final Controller controller;
  private final JTextArea kopfzeile = new JTextArea(4, 42);
  private final JTextArea fusszeile = new JTextArea(3, 42);
  private final JTextField waehrung = new JTextField(5);
  private final JSpinner breite;

  public PanelEinstellungBondrucker(final Controller c)
  {
    this.controller = c;
    this.breite = new JSpinner(new SpinnerNumberModel(getBreite(c), BREITE_MIN, BREITE_MAX, 1));

    setName(c.s("bondrucker"));
    setLayout(new GridBagLayout());
    setBorder(BorderFactory.createTitledBorder(c.s("bondrucker")));

    kopfzeile.setText(wertOderDefault(K_KOPFZEILE, K_KOPFZEILE_DEFAULT));
    fusszeile.setText(wertOderDefault(K_FUSSZEILE, K_FUSSZEILE_DEFAULT));
    waehrung.setText(wertOderDefault(K_WAEHRUNG, WAEHRUNG_DEFAULT));

    for(final JTextArea a : new JTextArea[] {kopfzeile, fusszeile})
    {
      a.setFont(new Font(Font.MONOSPACED, Font.PLAIN, a.getFont().getSize()));
      TmTextArea.turnOffTabs(a);
    }

    final JButton speichern = new JButton(c.s("speichern"));
    speichern.addActionListener(e -> speichern());

    zeile(0, c.s("kopfzeile"), new JScrollPane(kopfzeile));
    zeile(1, c.s("fusszeile"), new JScrollPane(fusszeile));
    zeile(2, c.s("waehrung"), waehrung);
    zeile(3, c.s("bonbreite_zeichen"), breite);
    zeile(4, c.s("ordner"), new JLabel(new File(c.getDataVerzeichnis(), TmBonDrucker.ORDNER).getPath()));
    zeile(5, "", speichern);

    final GridBagConstraints rest = new GridBagConstraints();
    rest.gridy = 6;
    rest.weighty = 1;
    add(new JLabel(), rest);
  }

  /** The receipt width in characters. */
  static int getBreite(final Controller c)
  {
    final int b = TmUtils.pars(c.getDBEinstellung(K_BREITE), BREITE_DEFAULT);

    return(b < BREITE_MIN || b > BREITE_MAX ? BREITE_DEFAULT : b);
  }

  private String wertOderDefault(final String key, final String def)
  {
    final String wert = controller.getDBEinstellung(key);

    return(wert == null ? def : wert);
  }

  private void speichern()
  {
    controller.setDBEinstellung(K_KOPFZEILE, kopfzeile.getText().strip());
    controller.setDBEinstellung(K_FUSSZEILE, fusszeile.getText().strip());
    controller.setDBEinstellung(K_WAEHRUNG, waehrung.getText().trim());
    controller.setDBEinstellung(K_BREITE, String.valueOf(breite.getValue()));
  }

  private void zeile(final int y, final String label, final JComponent feld)
  {
    final GridBagConstraints gl = new GridBagConstraints();
    gl.gridx = 0;
    gl.gridy = y;
    gl.anchor = GridBagConstraints.NORTHWEST;
    gl.insets = new Insets(4, 4, 4, 8);
    add(new JLabel(label), gl);

    final GridBagConstraints gf = new GridBagConstraints();
    gf.gridx = 1;
    gf.gridy = y;
    gf.anchor = GridBagConstraints.WEST;
    gf.insets = new Insets(4, 0, 4, 4);
    gf.weightx = 1;
    add(feld, gf);
  }
}

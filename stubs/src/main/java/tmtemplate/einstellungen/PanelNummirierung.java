/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the settings page of the number ranges: per kind of object a prefix and the last number issued.
 */
package tmtemplate.einstellungen;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;

import tmtemplate.Controller;

public class PanelNummirierung extends Formular
{
  private final Controller controller;
  private final List<String[]> keys = new ArrayList<String[]>();
  private final List<JTextField[]> felder = new ArrayList<JTextField[]>();
  /** The texts of the fields as last loaded: lines that share keys keep what was typed in one of them. */
  private final List<String> geladen = new ArrayList<String>();

  public PanelNummirierung(final Controller c)
  {
    super(c.s("nummerierung"), c.s("speichern"));
    this.controller = c;

    addZeile(new JLabel(), new JLabel(c.s("praefix")), new JLabel(c.s("letzte_nummer")));
  }

  /** Adds a line for one kind: its prefix (setting prefixKey) and last number (setting numberKey). */
  public void addItem(final String label, final String prefixKey, final String numberKey)
  {
    final JTextField praefixFeld = new JTextField(8);
    final JTextField nummerFeld = new JTextField(8);

    praefixFeld.setName(prefixKey);
    nummerFeld.setName(numberKey);
    keys.add(new String[] {prefixKey, numberKey});
    felder.add(new JTextField[] {praefixFeld, nummerFeld});
    addZeile(new JLabel(label + ":"), praefixFeld, nummerFeld);
  }

  @Override
  void laden()
  {
    geladen.clear();

    for(int i = 0; i < felder.size(); i++)
    {
      final String praefix = controller.getEinstellung(keys.get(i)[0]);

      felder.get(i)[0].setText(praefix == null ? "" : praefix);
      felder.get(i)[1].setText(String.valueOf(controller.getEinstellungInt(keys.get(i)[1])));
      geladen.add(felder.get(i)[0].getText() + "\t" + felder.get(i)[1].getText());
    }
  }

  /** Stores the lines changed since loading, once all last numbers are whole numbers of at least 0. */
  @Override
  void speichern()
  {
    for(final JTextField[] f : felder)
    {
      if(f[1].getText().trim().matches("\\d+") == false)
      {
        controller.showFehler(controller.s("ungueltige_nummer") + ": " + f[1].getText());
        return;
      }
    }

    for(int i = 0; i < felder.size(); i++)
    {
      if(geladen.get(i).equals(felder.get(i)[0].getText() + "\t" + felder.get(i)[1].getText()) == false)
      {
        controller.setEinstellung(keys.get(i)[0], felder.get(i)[0].getText().trim());
        controller.setEinstellung(keys.get(i)[1], felder.get(i)[1].getText().trim());
      }
    }

    laden();
  }
}

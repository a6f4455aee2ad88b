/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the settings page of the date and time formats and the decimal and grouping separators.
 */
package tmtemplate.einstellungen;

import java.text.SimpleDateFormat;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import tmtemplate.Controller;
import tmtemplate.gui.wizard.DialogWizard_Panel_Datumsformate;
import tmtemplate.tmUtils.TmUtils;

public class PanelEinstellungenFormate extends Formular
{
  private final Controller controller;
  private final JComboBox<String> datum = new JComboBox<String>(DialogWizard_Panel_Datumsformate.FORMATE);
  private final JComboBox<String> zeit = new JComboBox<String>(new String[] {"HH:mm:ss", "hh:mm:ss a", "H:mm:ss"});
  private final JComboBox<String> dezimal = new JComboBox<String>(new String[] {",", "."});
  private final JComboBox<String> gruppe = new JComboBox<String>(new String[] {".", ",", " ", "'"});

  public PanelEinstellungenFormate(final Controller c)
  {
    super(c.s("formate"), c.s("speichern"));
    this.controller = c;

    datum.setEditable(true);
    zeit.setEditable(true);
    datum.setName(Controller.K_FORMAT_DATUM);
    zeit.setName(Controller.K_FORMAT_ZEIT);
    dezimal.setName(Controller.K_FORMAT_DEZIMAL);
    gruppe.setName(Controller.K_FORMAT_GRUPPE);

    addZeile(new JLabel(c.s("datumsformat") + ":"), datum);
    addZeile(new JLabel(c.s("zeitformat") + ":"), zeit);
    addZeile(new JLabel(c.s("dezimaltrennzeichen") + ":"), dezimal);
    addZeile(new JLabel(c.s("tausendertrennzeichen") + ":"), gruppe);
  }

  @Override
  void laden()
  {
    TmUtils.setComboItem(controller.getFormatDatum(), datum);
    TmUtils.setComboItem(controller.getFormatTmZeitLang(), zeit);
    TmUtils.setComboItem(String.valueOf(controller.getDezimalZeichen()), dezimal);
    TmUtils.setComboItem(String.valueOf(controller.getGruppierungsZeichen()), gruppe);
  }

  /** Stores the four formats once the patterns are valid and the separators differ. */
  @Override
  void speichern()
  {
    final String d = TmUtils.getComboValue(datum);
    final String z = TmUtils.getComboValue(zeit);

    try
    {
      new SimpleDateFormat(d);
      new SimpleDateFormat(z);
    }
    catch(final IllegalArgumentException e)
    {
      controller.showFehler(controller.s("ungueltiges_format") + ": " + e.getMessage());
      return;
    }

    if(dezimal.getSelectedItem().equals(gruppe.getSelectedItem()))
    {
      controller.showFehler(controller.s("trennzeichen_gleich"));
      return;
    }

    controller.setEinstellung(Controller.K_FORMAT_DATUM, d);
    controller.setEinstellung(Controller.K_FORMAT_ZEIT, z);
    controller.setEinstellung(Controller.K_FORMAT_DEZIMAL, (String)dezimal.getSelectedItem());
    controller.setEinstellung(Controller.K_FORMAT_GRUPPE, (String)gruppe.getSelectedItem());
  }
}

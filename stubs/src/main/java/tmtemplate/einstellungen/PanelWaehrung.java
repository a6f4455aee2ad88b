/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the settings page of the currency symbol.
 */
package tmtemplate.einstellungen;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmUtils;

public class PanelWaehrung extends Formular
{
  private final Controller controller;
  private final JComboBox<String> waehrung = new JComboBox<String>(new String[] {"€", "$", "£", "CHF", "zł", "Kč"});

  public PanelWaehrung(final Controller c)
  {
    super(c.s("waehrung"), c.s("speichern"));
    this.controller = c;

    waehrung.setEditable(true);
    waehrung.setName(Controller.K_WAEHRUNG);
    addZeile(new JLabel(c.s("waehrungszeichen") + ":"), waehrung);
  }

  @Override
  void laden()
  {
    TmUtils.setComboItem(controller.getWaehrungszeichen(), waehrung);
  }

  @Override
  void speichern()
  {
    controller.setEinstellung(Controller.K_WAEHRUNG, TmUtils.getComboValue(waehrung).trim());
  }
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * collects the input errors of a form and shows them in one message.
 */
package tmtemplate.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmBetrag;

public class FehlerMeldungController
{
  private final Controller c;
  private final List<String> meldungen = new ArrayList<String>();

  public FehlerMeldungController(final Controller c)
  {
    this.c = c;
  }

  public void addFehlerLeeresFeld(final String fieldName)
  {
    meldungen.add(c.s("das_feld") + " \"" + fieldName + "\" " + c.s("ist_leer") + ".");
  }

  public void addFehlerInkorrektesFeld(final String fieldName)
  {
    meldungen.add(c.s("das_feld") + " \"" + fieldName + "\" " + c.s("ist_nicht_korrekt") + ".");
  }

  public void addFehlerNummerVorhanden()
  {
    meldungen.add(c.s("die_nummer_ist_bereits_vorhanden") + ".");
  }

  /** An incorrect-field message where the field holds no GUI amount. */
  public void checkGuiBetrag(final JTextField field, final String fieldName)
  {
    try
    {
      TmBetrag.getGuiToTmbetrag(c, field.getText());
    }
    catch(final Exception e)
    {
      addFehlerInkorrektesFeld(fieldName);
    }
  }

  public boolean istFehlerhaft()
  {
    return(meldungen.isEmpty() == false);
  }

  public List<String> getMeldungen()
  {
    return(meldungen);
  }

  public void showFehlermeldung()
  {
    JOptionPane.showMessageDialog(c.getGui(), String.join("\n", meldungen), c.s("fehler"), JOptionPane.ERROR_MESSAGE);
  }
}

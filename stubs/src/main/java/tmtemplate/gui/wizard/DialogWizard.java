/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the first-start wizard, a modal dialog showing the program's pages with Back, Next and
 * Finish. Finish stores every page's choice and notes in the user settings that it ran.
 */
package tmtemplate.gui.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import tmtemplate.Controller;

public class DialogWizard extends JDialog
{
  /** User setting "J" once the wizard has been finished. */
  public static final String K_WIZARD_GELAUFEN = "wizard.gelaufen";

  private final Controller controller;
  private final List<JPanel> seiten = new ArrayList<JPanel>();
  private final CardLayout karten = new CardLayout();
  private final JPanel inhalt = new JPanel(karten);
  private final JLabel schrittLabel = new JLabel();
  private final JButton zurueckButton;
  private final JButton weiterButton;
  private final JButton fertigButton;
  private int seite;

  public DialogWizard(final Controller c, final List panels)
  {
    super(c.getGui(), c.s("willkommen"), true);
    this.controller = c;

    for(final Object p : panels)
    {
      seiten.add((JPanel)p);
      inhalt.add((JPanel)p, String.valueOf(seiten.size() - 1));
    }

    zurueckButton = knopf(c.s("zurueck"), "zurueck");
    weiterButton = knopf(c.s("weiter"), "weiter");
    fertigButton = knopf(c.s("fertig"), "fertig");
    zurueckButton.addActionListener((final ActionEvent e) -> zeige(seite - 1));
    weiterButton.addActionListener((final ActionEvent e) -> zeige(seite + 1));
    fertigButton.addActionListener((final ActionEvent e) -> fertig());

    final JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));

    knoepfe.add(schrittLabel);
    knoepfe.add(zurueckButton);
    knoepfe.add(weiterButton);
    knoepfe.add(fertigButton);
    inhalt.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    getContentPane().add(inhalt, BorderLayout.CENTER);
    getContentPane().add(knoepfe, BorderLayout.SOUTH);
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    setSize(520, 320);
    setLocationRelativeTo(null);
    zeige(0);
  }

  /** True once the wizard has been finished in this data folder. */
  public static boolean istGelaufen(final Controller c)
  {
    return("J".equals(c.getEinstellung(K_WIZARD_GELAUFEN)));
  }

  private static JButton knopf(final String text, final String name)
  {
    final JButton b = new JButton(text);

    b.setName(name);
    return(b);
  }

  private void zeige(final int nr)
  {
    seite = Math.max(0, Math.min(nr, seiten.size() - 1));
    karten.show(inhalt, String.valueOf(seite));
    schrittLabel.setText(seiten.isEmpty() ? "" : (seite + 1) + " / " + seiten.size());
    zurueckButton.setEnabled(seite > 0);
    weiterButton.setEnabled(seite < seiten.size() - 1);
  }

  private void fertig()
  {
    for(final JPanel p : seiten)
    {
      if(p instanceof InterfaceWizardSeite)
      {
        ((InterfaceWizardSeite)p).speichern();
      }
    }

    controller.setEinstellung(K_WIZARD_GELAUFEN, "J");
    dispose();
  }
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the settings pages' frame: lines of fields at the top, a save button below; the fields
 * are filled afresh each time the page is shown.
 */
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

abstract class Formular extends JPanel
{
  private final JPanel zeilen = new JPanel(new GridBagLayout());
  private int zeile;

  /** A page titled name with a save button labelled speichern. */
  Formular(final String name, final String speichern)
  {
    super(new BorderLayout());
    setName(name);

    final JPanel oben = new JPanel(new BorderLayout());
    final JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.LEFT));
    final JButton button = new JButton(speichern);

    button.setName("speichern");
    button.addActionListener(e -> speichern());
    knoepfe.add(button);
    oben.add(zeilen, BorderLayout.NORTH);
    oben.add(knoepfe, BorderLayout.SOUTH);
    oben.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    add(oben, BorderLayout.NORTH);
  }

  /** Fills the fields from the settings; run each time the page is shown. */
  abstract void laden();

  /** Stores the page's fields; run by the save button. */
  abstract void speichern();

  @Override
  public void addNotify()
  {
    super.addNotify();
    laden();
  }

  /** Adds one line of components, left to right. */
  void addZeile(final Component... teile)
  {
    final GridBagConstraints g = new GridBagConstraints();

    g.gridy = zeile++;
    g.insets = new Insets(3, 3, 3, 9);
    g.anchor = GridBagConstraints.WEST;

    for(int i = 0; i < teile.length; i++)
    {
      g.gridx = i;
      g.weightx = i == teile.length - 1 ? 1 : 0;
      zeilen.add(teile[i], g);
    }
  }
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the program menu: the language (for the next start), the tutorial languages, and "about".
 * It opens nothing on the network.
 */
package tmtemplate.gui.menues;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.gui.wizard.DialogWizard_Panel_Lang;

public final class MenuProgram
{
  private MenuProgram()
  {
  }

  public static JMenu getMenu(final Controller c, final JTabbedPane tabs)
  {
    final JMenu menu = new JMenu(c.s("programm"));
    final JMenuItem sprache = new JMenuItem(c.s("sprache") + "...");
    final JMenu tutorials = new JMenu(c.s("tutorials"));
    final JMenuItem ueber = new JMenuItem(c.s("ueber") + "...");

    sprache.setName("sprache");
    ueber.setName("ueber");
    sprache.addActionListener(e -> spracheWaehlen(c));
    ueber.addActionListener(e -> JOptionPane.showMessageDialog(c.getGui(),
      c.s(c.getFileName()) + "\n" + c.s("version") + " " + c.getVersion() + "\n" + c.s("daten") + ": " + c.getDataVerzeichnis(),
      c.s("ueber"), JOptionPane.INFORMATION_MESSAGE));

    for(final String lang : c.getWwwLangTutorials())
    {
      final JMenuItem item = new JMenuItem(c.s("tutorial") + " (" + lang + ")");

      item.setToolTipText(c.s("tutorials_im_internet"));
      item.setEnabled(false);
      tutorials.add(item);
    }

    menu.add(sprache);
    menu.add(tutorials);
    menu.addSeparator();
    menu.add(ueber);

    return(menu);
  }

  /** Asks for the language and stores it; it applies from the next start. */
  private static void spracheWaehlen(final Controller c)
  {
    final DialogWizard_Panel_Lang seite = new DialogWizard_Panel_Lang(c);

    if(JOptionPane.showConfirmDialog(c.getGui(), seite, c.s("sprache"), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION)
    {
      seite.speichern();
      JOptionPane.showMessageDialog(c.getGui(), c.s("gilt_ab_dem_naechsten_start"));
    }
  }
}

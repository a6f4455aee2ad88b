/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the main window's set-up: icon, title, size and position kept in the user settings,
 * closing ends the program, the first-start wizard, and menu items with icon and key.
 */
package tmtemplate.gui;

import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import tmtemplate.Controller;
import tmtemplate.gui.wizard.DialogWizard;

public final class TmMainFrame
{
  static final String K_X = "fenster.x";
  static final String K_Y = "fenster.y";
  static final String K_BREITE = "fenster.breite";
  static final String K_HOEHE = "fenster.hoehe";

  private TmMainFrame()
  {
  }

  public static void setIcon(final Image img, final JFrame frame)
  {
    if(img != null)
    {
      frame.setIconImage(img);
    }
  }

  /**
   * Sets up c.getGui(): title from the program name and version, the size and position of
   * the last run, closing ends the program; on the first start it shows the wizard.
   */
  public static void initStandard(final Controller c)
  {
    final JFrame frame = c.getGui();

    frame.setTitle(c.s(c.getFileName()) + " " + c.getVersion());

    if(c.getEinstellungInt(K_BREITE) > 0 && c.getEinstellungInt(K_HOEHE) > 0)
    {
      frame.setBounds(c.getEinstellungInt(K_X), c.getEinstellungInt(K_Y), c.getEinstellungInt(K_BREITE), c.getEinstellungInt(K_HOEHE));
    }
    else
    {
      final Rectangle schirm = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();

      frame.setSize(Math.min(1250, schirm.width), Math.min(850, schirm.height));
      frame.setLocationRelativeTo(null);
    }

    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter()
    {
      @Override
      public void windowClosing(final WindowEvent e)
      {
        beenden(c);
      }
    });

    if(DialogWizard.istGelaufen(c) == false)
    {
      new DialogWizard(c, c.getWizardPanels(true)).setVisible(true);
    }
  }

  /** Stores the main window's size and position and ends the program. */
  public static void beenden(final Controller c)
  {
    final JFrame frame = c.getGui();

    if(frame != null && frame.isShowing())
    {
      c.setEinstellung(K_X, String.valueOf(frame.getX()));
      c.setEinstellung(K_Y, String.valueOf(frame.getY()));
      c.setEinstellung(K_BREITE, String.valueOf(frame.getWidth()));
      c.setEinstellung(K_HOEHE, String.valueOf(frame.getHeight()));
    }

    System.exit(0);
  }

  public static JMenuItem createQuickMenuItem(final Controller c, final String text, final String iconPath, final KeyStroke key, final ActionListener action)
  {
    final JMenuItem item = new JMenuItem(text, getIcon(iconPath));

    item.setAccelerator(key);
    item.addActionListener(action);

    return(item);
  }

  /** The icon at path in the classpath (with or without a leading slash); null where there is none. */
  public static ImageIcon getIcon(final String path)
  {
    if(path == null)
    {
      return(null);
    }

    final URL url = TmMainFrame.class.getResource(path.startsWith("/") ? path : "/" + path);

    return(url == null ? null : new ImageIcon(url));
  }
}

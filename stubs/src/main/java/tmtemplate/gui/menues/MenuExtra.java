/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the screenshot entry: the main window as a PNG file the user chooses.
 */
package tmtemplate.gui.menues;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import tmtemplate.Controller;

public final class MenuExtra
{
  private MenuExtra()
  {
  }

  public static JMenuItem getMenuScreenshot(final Controller c)
  {
    final JMenuItem item = new JMenuItem(c.s("screenshot") + "...");

    item.setName("screenshot");
    item.addActionListener(e -> SwingUtilities.invokeLater(() -> screenshot(c)));

    return(item);
  }

  private static void screenshot(final Controller c)
  {
    final JRootPane fenster = c.getGui().getRootPane();
    final BufferedImage bild = new BufferedImage(fenster.getWidth(), fenster.getHeight(), BufferedImage.TYPE_INT_RGB);
    final Graphics2D g = bild.createGraphics();

    fenster.paint(g);
    g.dispose();

    final JFileChooser chooser = new JFileChooser();

    chooser.setSelectedFile(new File("screenshot.png"));

    if(chooser.showSaveDialog(c.getGui()) == JFileChooser.APPROVE_OPTION)
    {
      try
      {
        ImageIO.write(bild, "png", chooser.getSelectedFile());
      }
      catch(final IOException ex)
      {
        c.showFehler(ex);
      }
    }
  }
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * a panel that paints one image at its size.
 */
package tmtemplate.startfenster;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class ImagePanel extends JPanel
{
  private final Image bild;

  public ImagePanel(final Image img)
  {
    this.bild = img;

    if(img != null)
    {
      setPreferredSize(new Dimension(Math.max(img.getWidth(null), 0), Math.max(img.getHeight(null), 0)));
    }
  }

  @Override
  protected void paintComponent(final Graphics g)
  {
    super.paintComponent(g);

    if(bild != null)
    {
      g.drawImage(bild, 0, 0, this);
    }
  }
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * loads the start image /start/<name>.png from the classpath.
 */
package tmtemplate.startfenster;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public final class StartBild
{
  private StartBild()
  {
  }

  /** The image /start/<name>.png next to anchor; a blank image where there is none. */
  public static Image laden(final Class<?> anchor, final String name)
  {
    final URL url = anchor.getResource("/start/" + name + ".png");

    try
    {
      if(url != null)
      {
        return(ImageIO.read(url));
      }
    }
    catch(final IOException e)
    {
      // a blank image instead
    }

    return(new BufferedImage(400, 250, BufferedImage.TYPE_INT_RGB));
  }
}

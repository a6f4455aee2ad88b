/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the start window, shown from its constructor until the main window stands.
 */
package tmtemplate.startfenster;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

public class StartFenster extends JWindow
{
  public StartFenster(final String version, final ImagePanel bild)
  {
    final JLabel versionLabel = new JLabel(version, SwingConstants.RIGHT);

    versionLabel.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
    getContentPane().add(bild, BorderLayout.CENTER);
    getContentPane().add(versionLabel, BorderLayout.SOUTH);
    pack();
    setLocationRelativeTo(null);
    setVisible(true);
  }

  public void hideStartFenster()
  {
    setVisible(false);
    dispose();
  }
}

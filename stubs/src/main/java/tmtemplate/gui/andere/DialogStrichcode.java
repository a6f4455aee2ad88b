/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the barcode entry: a field that hands each code entered (or scanned) with Enter to the program
 * and shows the program's answer. Not modal: the order behind it shows each new position.
 */
package tmtemplate.gui.andere;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmString;

public class DialogStrichcode extends JDialog
{
  private final IListener onCode;
  private final JTextField code = new JTextField(24);
  private final JLabel meldung = new JLabel(" ");

  /**
   * @param onCode gets List[String code, IListener antwort] on Enter; the program answers through
   *               antwort with a TmString whose string2 is a message and string3 the flag "1" error, "0" done
   */
  public DialogStrichcode(final Controller c, final IListener onCode)
  {
    super(c.getGui(), c.s("strichcode"), false);
    this.onCode = onCode;

    final JLabel label = new JLabel(c.s("strichcode") + ":");
    label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 8));
    meldung.setBorder(BorderFactory.createEmptyBorder(8, 0, 0, 0));

    getContentPane().setLayout(new BorderLayout());
    ((JComponent) getContentPane()).setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    getContentPane().add(label, BorderLayout.WEST);
    getContentPane().add(code, BorderLayout.CENTER);
    getContentPane().add(meldung, BorderLayout.SOUTH);

    code.addActionListener(e -> eingabe());
    getRootPane().registerKeyboardAction(e -> dispose(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
      JComponent.WHEN_IN_FOCUSED_WINDOW);

    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    pack();
    setLocationRelativeTo(getOwner());
  }

  /** Places the dialog at the vertical position y, keeping its horizontal position. */
  public void setLocationY(final int y)
  {
    setLocation(getX(), y);
  }

  private void eingabe()
  {
    final String text = code.getText().trim();

    if(text.isEmpty())
    {
      return;
    }

    final IListener antwort = obj -> zeigeAntwort((TmString) obj);
    onCode.updateListener(Arrays.asList(text, antwort));
  }

  private void zeigeAntwort(final TmString antwort)
  {
    final boolean fehler = "1".equals(antwort.getString3());
    final String text = antwort.getString2();

    meldung.setForeground(fehler ? Color.RED : UIManager.getColor("Label.foreground"));
    meldung.setText(text == null || text.isEmpty() ? " " : text);

    if(fehler)
    {
      code.selectAll();
    }
    else
    {
      code.setText("");
    }
  }
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * wiring of field listeners: changes reported to a form, Enter reported to a listener.
 */
package tmtemplate.tmUtils;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import tmtemplate.einstellungen.IListener;

public final class TmListeners
{
  private TmListeners()
  {
  }

  /** Calls target.feldeGeaendert(nr) on every change of the component, while the form is initialised. */
  public static void initListener(final TmListenersInterface target, final JComponent c, final int nr)
  {
    final Runnable melden = () ->
    {
      if(target.isFormInitialisiert())
      {
        target.feldeGeaendert(nr);
      }
    };

    if(c instanceof JTextComponent)
    {
      ((JTextComponent) c).getDocument().addDocumentListener(new DocumentListener()
      {
        @Override
        public void insertUpdate(final DocumentEvent e)
        {
          melden.run();
        }

        @Override
        public void removeUpdate(final DocumentEvent e)
        {
          melden.run();
        }

        @Override
        public void changedUpdate(final DocumentEvent e)
        {
          melden.run();
        }
      });
    }
    else if(c instanceof JComboBox)
    {
      ((JComboBox<?>) c).addActionListener(e -> melden.run());
    }
    else if(c instanceof AbstractButton)
    {
      ((AbstractButton) c).addActionListener(e -> melden.run());
    }
  }

  /** Calls l.updateListener(c) on the Enter key in the component (in an editable combo: in its editor). */
  public static void initEnterListener(final IListener l, final JComponent c)
  {
    final KeyListener enter = new KeyAdapter()
    {
      @Override
      public void keyPressed(final KeyEvent e)
      {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
        {
          l.updateListener(c);
        }
      }
    };

    if(c instanceof JComboBox && ((JComboBox<?>) c).isEditable())
    {
      ((JComboBox<?>) c).getEditor().getEditorComponent().addKeyListener(enter);
    }
    else
    {
      c.addKeyListener(enter);
    }
  }

  public static void initEnterListener(final KeyListener k, final JComponent c)
  {
    c.addKeyListener(k);
  }
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * text areas in forms.
 */
package tmtemplate.tmUtils;

import java.awt.KeyboardFocusManager;

import javax.swing.JTextArea;

public final class TmTextArea
{
  private TmTextArea()
  {
  }

  /** Tab and Shift-Tab move the focus instead of inserting a tab. */
  public static void turnOffTabs(final JTextArea a)
  {
    a.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
    a.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
  }
}

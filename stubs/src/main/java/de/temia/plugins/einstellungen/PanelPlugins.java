/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the settings page of the plug-ins. Plug-ins are other programs this one would load; this is
 * a stand-in that loads none and says that none are installed.
 */
package de.temia.plugins.einstellungen;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;

public class PanelPlugins extends JPanel
{
  public PanelPlugins(final Controller c)
  {
    super(new BorderLayout());
    setName(c.s("plugins"));

    final JLabel text = new JLabel(c.s("keine_plugins_installiert"));

    text.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    add(text, BorderLayout.NORTH);
  }
}

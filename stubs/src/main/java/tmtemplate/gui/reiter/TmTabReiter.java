/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * edit tabs beside a list tab: one InterfacePanel_Edit per tab, closed with the tab's
 * close button or Esc, after the panel's input check and its question where it asks one.
 */
package tmtemplate.gui.reiter;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

public final class TmTabReiter
{
  private TmTabReiter()
  {
  }

  /**
   * Selects the open tab of the row dto, or shows the panel with dto (null: a new row) in a new
   * tab. openTabs holds the panels in the order of their tabs, after tabOffset fixed tabs.
   */
  @SuppressWarnings("unchecked")
  public static void openTab(final Controller c, final DataboxZeile dto, final List openTabs, final JTabbedPane tabs, final InterfacePanel_Edit panel, final int tabOffset)
  {
    if(dto != null)
    {
      for(int i = 0; i < openTabs.size(); i++)
      {
        final DataboxZeile offen = ((InterfacePanel_Edit) openTabs.get(i)).getObj();

        if(offen != null && offen.getId() == dto.getId())
        {
          tabs.setSelectedIndex(i + tabOffset);
          return;
        }
      }
    }

    panel.setObjToGui(dto);

    final JPanel inhalt = panel.getPanel();
    final JLabel titel = new JLabel(dto == null ? panel.getPanelTitelNew() : panel.getPanelTitelEdit());
    final JButton schliessen = new JButton("x");
    schliessen.setName("tab_schliessen");
    schliessen.setToolTipText(c.s("schliessen"));
    schliessen.setBorderPainted(false);
    schliessen.setContentAreaFilled(false);
    schliessen.addActionListener(e -> schliessen(openTabs, tabs, panel));

    final JPanel reiter = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
    reiter.setOpaque(false);
    reiter.add(titel);
    reiter.add(schliessen);

    tabs.addTab(titel.getText(), inhalt);
    tabs.setTabComponentAt(tabs.indexOfComponent(inhalt), reiter);
    openTabs.add(panel);
    inhalt.registerKeyboardAction(e -> schliessen(openTabs, tabs, panel), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    tabs.setSelectedComponent(inhalt);
  }

  /**
   * Closes the panel's tab once its input checks out (else the panel's message shows and the tab
   * stays); where the panel asks, "yes" saves first and "no" discards.
   */
  private static void schliessen(final List openTabs, final JTabbedPane tabs, final InterfacePanel_Edit panel)
  {
    final int index = tabs.indexOfComponent(panel.getPanel());

    if(index < 0 || panel.sindEingabenKorrekt() == false)
    {
      return;
    }

    if(panel.tabEscFragen())
    {
      final int antwort = JOptionPane.showConfirmDialog(tabs, panel.tabFrageMess(), panel.tabFrageTitle(), JOptionPane.YES_NO_CANCEL_OPTION);

      if(antwort == JOptionPane.YES_OPTION && panel.tabEscClickSave() == false || antwort == JOptionPane.CANCEL_OPTION || antwort == JOptionPane.CLOSED_OPTION)
      {
        return;
      }

      if(antwort == JOptionPane.NO_OPTION)
      {
        panel.tabEscClickCancel();
      }
    }

    panel.tabClose(index);
    openTabs.remove(panel);
    tabs.remove(index);
  }

  /** Sets the title of the tab that holds the component. */
  public static void refreshTabName(final Component primKeySource, final String name, final JTabbedPane tabs)
  {
    for(int i = 0; i < tabs.getTabCount(); i++)
    {
      if(SwingUtilities.isDescendingFrom(primKeySource, tabs.getComponentAt(i)))
      {
        tabs.setTitleAt(i, name);

        if(tabs.getTabComponentAt(i) instanceof JPanel)
        {
          ((JLabel) ((JPanel) tabs.getTabComponentAt(i)).getComponent(0)).setText(name);
        }
      }
    }
  }

  /** Closes the tab of the row dto, deleted elsewhere. */
  public static void deleteObjGui(final DataboxZeile dto, final List openTabs, final JTabbedPane tabs, final int tabOffset)
  {
    for(int i = openTabs.size() - 1; i >= 0; i--)
    {
      final InterfacePanel_Edit panel = (InterfacePanel_Edit) openTabs.get(i);

      if(panel.getObj() != null && panel.getObj().getId() == dto.getId())
      {
        openTabs.remove(i);
        tabs.remove(panel.getPanel());
      }
    }
  }
}

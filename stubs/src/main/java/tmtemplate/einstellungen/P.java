/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the settings tree. The subclass builds the nodes in createNodes(); a selected leaf shows
 * its panel beside the tree (a list reloaded, as a form reloads when shown); getMenu() offers
 * every leaf, numbered in the order they were added.
 */
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.gui.TmMainFrame;

public abstract class P extends JPanel
{
  /** Title of the settings tab. */
  public static String K_NAME = "einstellungen";

  protected Controller controller;
  protected MyTreeNode topTreeNode;

  private final InterfaceOpenEinstellungenTab opener;
  private final List<MyTreeNode> blaetter = new ArrayList<MyTreeNode>();
  private final JTree tree;
  private final JPanel inhalt = new JPanel(new BorderLayout());

  public P(final Controller controller, final InterfaceOpenEinstellungenTab opener, final List userEinstellungen)
  {
    super(new BorderLayout());
    this.controller = controller;
    this.opener = opener;
    K_NAME = controller.s("einstellungen");

    tree = new JTree(createNodes());
    tree.setName("einstellungenBaum");
    tree.setCellRenderer(new DefaultTreeCellRenderer()
    {
      @Override
      public Component getTreeCellRendererComponent(final JTree t, final Object value, final boolean sel, final boolean expanded, final boolean leaf, final int row, final boolean focus)
      {
        super.getTreeCellRendererComponent(t, value, sel, expanded, leaf, row, focus);

        if(value instanceof MyTreeNode && ((MyTreeNode)value).getIcon() != null)
        {
          setIcon(((MyTreeNode)value).getIcon());
        }

        return(this);
      }
    });
    tree.addTreeSelectionListener(e -> zeige(e.getPath().getLastPathComponent()));

    for(int i = 0; i < tree.getRowCount(); i++)
    {
      tree.expandRow(i);
    }

    final JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), inhalt);

    split.setDividerLocation(260);
    add(split, BorderLayout.CENTER);
  }

  /** Builds the tree; called once, after controller is set. Returns the root. */
  protected abstract DefaultMutableTreeNode createNodes();

  /** Adds and returns a group node. */
  protected MyTreeNode addEinstellungenPanelGroup(final DefaultMutableTreeNode parent, final String name)
  {
    final MyTreeNode knoten = new MyTreeNode(name);

    parent.add(knoten);
    return(knoten);
  }

  /** Adds a leaf showing panel; its label and icon from a PE_TAB's configuration, else the panel's name. */
  protected MyTreeNode addEinstellungenPanelGroup(final DefaultMutableTreeNode parent, final JPanel panel)
  {
    String name = panel.getName();
    String icon = null;

    if(panel instanceof PE_TAB)
    {
      name = ((PE_TAB)panel).getConfig().getJtreeName();
      icon = ((PE_TAB)panel).getConfig().getJtreeIcon();
    }

    final MyTreeNode knoten = new MyTreeNode(name == null ? "" : name, panel, TmMainFrame.getIcon(icon));

    parent.add(knoten);
    blaetter.add(knoten);
    return(knoten);
  }

  /** A menu with one item per leaf; each asks the main window to show the settings tab at it. */
  public JMenu getMenu()
  {
    final JMenu menu = new JMenu(K_NAME);

    for(int i = 0; i < blaetter.size(); i++)
    {
      final int index = i;
      final JMenuItem item = new JMenuItem(String.valueOf(blaetter.get(i).getUserObject()), blaetter.get(i).getIcon());

      item.addActionListener(e -> opener.showEinstellungenTab(index));
      menu.add(item);
    }

    return(menu);
  }

  /** Selects and shows leaf index (numbering of getMenu()). */
  public void selectInJTree1(final int index)
  {
    if(index >= 0 && index < blaetter.size())
    {
      final TreePath pfad = new TreePath(blaetter.get(index).getPath());

      tree.setSelectionPath(pfad);
      tree.scrollPathToVisible(pfad);
    }
  }

  private void zeige(final Object knoten)
  {
    inhalt.removeAll();

    if(knoten instanceof MyTreeNode && ((MyTreeNode)knoten).getPanel() != null)
    {
      inhalt.add(((MyTreeNode)knoten).getPanel(), BorderLayout.CENTER);

      if(((MyTreeNode)knoten).getPanel() instanceof PE_TAB)
      {
        ((PE_TAB)((MyTreeNode)knoten).getPanel()).getListe().refreshTabelle(null);
      }
    }

    inhalt.revalidate();
    inhalt.repaint();
  }
}

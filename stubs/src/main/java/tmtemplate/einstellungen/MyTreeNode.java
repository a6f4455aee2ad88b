/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * a node of the settings tree: a group with a name, or a leaf with its panel and icon.
 */
package tmtemplate.einstellungen;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

public class MyTreeNode extends DefaultMutableTreeNode
{
  private final JPanel panel;
  private final Icon icon;

  public MyTreeNode(final String name)
  {
    this(name, null, null);
  }

  MyTreeNode(final String name, final JPanel panel, final Icon icon)
  {
    super(name);
    this.panel = panel;
    this.icon = icon;
  }

  /** The leaf's panel; null for a group. */
  public JPanel getPanel()
  {
    return(panel);
  }

  public Icon getIcon()
  {
    return(icon);
  }
}

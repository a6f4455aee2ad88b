/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * small value helpers, and the values of combo boxes and check boxes.
 */
package tmtemplate.tmUtils;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

public final class TmUtils
{
  private TmUtils()
  {
  }

  /** The number in s, or defaultValue. */
  public static int pars(final String s, final int defaultValue)
  {
    try
    {
      return(Integer.parseInt(s.trim()));
    }
    catch(final RuntimeException e)
    {
      return(defaultValue);
    }
  }

  /** The selected item, or the typed text of an editable combo; "" for none. */
  public static String getComboValue(final JComboBox combo)
  {
    final Object wert = combo.isEditable() ? combo.getEditor().getItem() : combo.getSelectedItem();

    return(wert == null ? "" : wert.toString());
  }

  /** Selects the item equal to value; where there is none, an editable combo shows it as text, another one gets it as item. */
  @SuppressWarnings("unchecked")
  public static void setComboItem(final String value, final JComboBox combo)
  {
    for(int i = 0; i < combo.getItemCount(); i++)
    {
      if(String.valueOf(combo.getItemAt(i)).equals(value))
      {
        combo.setSelectedIndex(i);
        return;
      }
    }

    if(combo.isEditable())
    {
      combo.setSelectedItem(value);
    }
    else
    {
      combo.addItem(value);
      combo.setSelectedItem(value);
    }
  }

  public static String getCheckboxValue(final JCheckBox cb)
  {
    return(cb.isSelected() ? "J" : "N");
  }

  public static void setCheckboxItem(final String jn, final JCheckBox cb)
  {
    cb.setSelected("J".equals(jn));
  }
}

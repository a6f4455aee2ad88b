/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the salutation dictionary (table 10015).
 */
package tmtemplate.databox;

import tmtemplate.Controller;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;

public final class Databox_Combobox_Anrede
{
  private Databox_Combobox_Anrede()
  {
  }

  /** The settings list of the salutations. */
  public static PE_TAB getDictAnrede(final Controller c)
  {
    return(new PE_TAB(c, new PE_TAB_Dict_Combo_Detail(c, c.s("anrede"), 10015, 0, null), null));
  }
}

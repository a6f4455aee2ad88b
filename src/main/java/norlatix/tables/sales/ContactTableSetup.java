package norlatix.tables.sales;

import norlatix.LiefController;
import norlatix.tables.BasisTableSetup;

/**
 * Layout of table 1550, which no code reads: the basic layout.
 */
public final class ContactTableSetup {

  public static void ensureContactTable(LiefController c, int tabNr, int subNr) {
    BasisTableSetup.ensureBasisTable(c, tabNr, subNr);
  }

}

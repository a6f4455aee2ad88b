package norlatix.tables;

import norlatix.LiefController;

/**
 * Layout of table 10005, which no code reads: the basic layout.
 */
public final class OrderTableSetup {

  public static void ensureOrderTable(LiefController c, int tabNr, int subNr) {
    BasisTableSetup.ensureBasisTable(c, tabNr, subNr);
  }

}

package norlatix.tables;

import norlatix.LiefController;

/**
 * Layout of table 10006, which no code reads: the basic layout.
 */
public final class PriceTableSetup {

  public static void ensurePriceTable(LiefController c, int tabNr, int subNr) {
    BasisTableSetup.ensureBasisTable(c, tabNr, subNr);
  }

}

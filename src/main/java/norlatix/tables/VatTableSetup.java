package norlatix.tables;

import norlatix.LiefController;

/**
 * Layout of table 10007, which no code reads: the basic layout.
 */
public final class VatTableSetup {

  public static void ensureVatTable(LiefController c, int tabNr, int subNr) {
    BasisTableSetup.ensureBasisTable(c, tabNr, subNr);
  }

}

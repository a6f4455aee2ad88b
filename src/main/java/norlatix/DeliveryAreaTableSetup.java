/*
 * Performs the same version-gated rebuild as the customer table, for nine fields. Column layout
 * "1.04" and sorting "1.02" are each compared by exact text against what controller.getData()
 * holds. Whichever one differs, or is missing, is rebuilt for sub-table 0 or 1 and written back
 * with set.
 */
package norlatix;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Resets the column layout and sorting of table 2630 when the stored versions are outdated.
 */
public final class DeliveryAreaTableSetup {

    public static void ensureDeliveryAreaTable(LiefController controller, int tableNr, int subNr) {
        TabellenColumns tbc = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tableNr, subNr);
        // Any stored column version other than exactly "1.04" causes a full rebuild.
        String tabellenleistenversion= "1.04";
        if (tbc == null || !tbc.getVersion().equals(tabellenleistenversion)) {
          tbc = new TabellenColumns(tableNr, subNr, tabellenleistenversion);
          if (subNr == 0) {
            // Sub-table 0 gives non-negative third arguments only to createdt (0), nummer (1) and
            // liefergebiet (2).
            tbc.addColumn(0, "createdt", 0, 112, 2, 1);
            tbc.addColumn(0, "createtime", -1, 100, 2, 2);
            tbc.addColumn(2, "updatetime", -1, 100, 2, 2);
            tbc.addColumn(2, "updatedt", -1, 100, 2, 1);
            tbc.addColumn(4, "nummer", 1, 150, 2, 6);
            tbc.addColumn(5, "liefergebiet", 2, 250, 2, 0);
            tbc.addColumn(6, "umsatzsteuersatz", -1, 100, 4, 7);
            tbc.addColumn(7, "preis", -1, 100, 4, 7);
            tbc.addColumn(10, "beschreibung", -1, 70, 2, 0);
          } else if (subNr == 1) {
            // Unlike sub-table 0, updatedt is added before updatetime here. The non-negative third
            // arguments are nummer 0, liefergebiet 1, preis 2 and beschreibung 3.
            tbc.addColumn(0, "createdt", -1, 112, 2, 1);
            tbc.addColumn(0, "createtime", -1, 100, 2, 2);
            tbc.addColumn(2, "updatedt", -1, 100, 2, 1);
            tbc.addColumn(2, "updatetime", -1, 100, 2, 2);
            tbc.addColumn(4, "nummer", 0, 85, 2, 6);
            tbc.addColumn(5, "liefergebiet", 1, 130, 2, 0);
            tbc.addColumn(6, "umsatzsteuersatz", -1, 100, 4, 7);
            tbc.addColumn(7, "preis", 2, 72, 4, 7);
            tbc.addColumn(10, "beschreibung", 3, 323, 2, 0);
          }
          controller.getData().getTabellenSpalten().set(tbc);
        }
        TabellenSortierung tbs = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tableNr, subNr);
        String sortierungsleistenversion = "1.02";
        // The sort check runs even when the columns were just rebuilt, and it is decided only by
        // its own version.
        if (tbs == null || !tbs.getVersion().equals(sortierungsleistenversion)) {
          if (subNr == 0) {
            TabellenSortierungsFeld tsf[] = {new TabellenSortierungsFeld(4, 6)};
            // The single field (4, 6) matches the customer setup, but the flag passed here is
            // false.
            tbs = new TabellenSortierung(tableNr, subNr, sortierungsleistenversion, false, tsf);
          } else if (subNr == 1) {
            TabellenSortierungsFeld tsf[] = {new TabellenSortierungsFeld(4, 6)};
            tbs = new TabellenSortierung(tableNr, subNr, sortierungsleistenversion, false, tsf);
          }
          controller.getData().getTabellenSortierungen().set(tbs);
        }
  }
}

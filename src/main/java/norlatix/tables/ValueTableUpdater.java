/*
 * Keeps the column layout, a default value row and the sort order of a value table (tabNr, subNr)
 * at the versions written here. Layout and seed row are handled only when the stored column
 * version is missing or differs, and the sort order has its own version check. Unlike the category
 * updater, it runs no translation.
 */
package norlatix.tables;

import norlatix.LiefController;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

public final class ValueTableUpdater {
  
  public static void update (LiefController c, int tabNr, int subNr) {
      // Spalten
      TabellenColumns spalten = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr,subNr);
      String version = "1.10";
      if ((spalten == null || !spalten.getVersion().equals(version))) {
        spalten = new TabellenColumns(tabNr, subNr, version);
        
        if (subNr == 0) {
          spalten.addColumn(0, "createdt", 0,110, 2, 1);
          spalten.addColumn(0, "createtime", 1,105, 2, 2);
          spalten.addColumn(2, "updatetime", -1, 200, 2, 2);
          spalten.addColumn(2, "updatedt", -1, 200, 2, 1);
          spalten.addColumn(4, "standard", 2,160, 2, 5);
          spalten.addColumn(5, "wert", 3,400, 2, 7);
        }
        else if (subNr == 1) {
          // subNr 1 shows only the wert column, field 5.
          spalten.addColumn(5, "wert", 0,300, 2, 7);
        }
        c.getData().getTabellenSpalten().set(spalten);
        
        // The seed value is a literal string with a comma as decimal separator, and the duplicate
        // check on field 5 uses this same literal.
        String initial_wert = "0,00";
        DataboxTabelle dbt = c.getData().getTabelle(tabNr, subNr);
        if (dbt.suchen(5, initial_wert) == null) {        
          DataboxZeile z = c.newDto();
          z.set(0,TmTimestamp.getCurTimeStamp());
          z.set(2,TmTimestamp.getCurTimeStamp());
          // Field 4 is the standard column, and the seeded row gets N there.
          z.set(4,"N");
          z.set(5,initial_wert);    
          c.getData().add(tabNr,z);
        }
      }

      TabellenSortierung sortierung = c.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr,subNr);
      version = "1.04";
      if (sortierung == null || !sortierung.getVersion().equals(version)) {
        if (subNr == 0) {
          // Sorting uses field 5 with 7, the same last argument the wert column gets in addColumn.
          TabellenSortierungsFeld[] feld = new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(5, 7)};
          sortierung = new TabellenSortierung(tabNr, subNr, version, true, feld);
        }
        else if (subNr == 1) {
          TabellenSortierungsFeld[] feld = new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(5, 7)};
          sortierung = new TabellenSortierung(tabNr, subNr, version, true, feld);
        }
        c.getData().getTabellenSortierungen().set(sortierung);
      }  
    }
  
}

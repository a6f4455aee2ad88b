/*
 * Keeps the column layout, seed row and sort order of a description table current, in the same way
 * as the category table. Unlike it, everything is done under sub-table 0, whatever subNr is
 * passed. Layout and sort order are rebuilt only when their stored version strings are missing or
 * differ, while translation runs on every call.
 */
package norlatix.tables;

import java.util.Arrays;
import java.util.List;

import norlatix.LiefController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class DescriptionTableUpdater {
  
  public static void update(LiefController c, int tabNr, int subNr) {
    // Spalten
    TabellenColumns spalten = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr,0);
    String version = "1.09";
    if ((spalten == null || !spalten.getVersion().equals(version))) {
      spalten = new TabellenColumns(tabNr, 0, version);
      
      spalten.addColumn(0, "createdt", 0,110, 2, 1);
      spalten.addColumn(0, "createtime", 1,105, 2, 2);
      spalten.addColumn(2, "updatetime", -1, 200, 2, 2);
      spalten.addColumn(2, "updatedt", -1, 200, 2, 1);
      spalten.addColumn(4, "standard", 2,160, 2, 5);
      spalten.addColumn(6, "bezeichnung", 3,400, 2, 0);
      
      c.getData().getTabellenSpalten().set(spalten);
      
      // A row is added only if no row already holds the name in field 5, so a rebuild after a
      // version change does not duplicate it.
      List<String> bezeichnungen = Arrays.asList(new String[]{"Zzz"});
      
      DataboxTabelle dbt_kat = c.getData().getTabelle(tabNr, 0);
      for (String ttyp : bezeichnungen) {
        if (dbt_kat.suchen(5, ttyp) == null) {        
          DataboxZeile dto = c.newDto();
          dto.set(0, "1");
          dto.set(5, ttyp);
          c.getData().add(tabNr, dto);
        }
      }
    }
    
    // Übersetzen
    TmTemplate.translateDataboxTabelle(c, 
        tabNr, 
        0, 
        5, 
        6);

    TabellenSortierung sortierung = c.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr,0);
    version = "1.04";
    if (sortierung == null || !sortierung.getVersion().equals(version)) {
        // Sorts on field 6, the bezeichnung column. The second argument 0 equals that column's
        // last addColumn argument.
        TabellenSortierungsFeld[] feld = new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(6, 0)};
        sortierung = new TabellenSortierung(tabNr, 0, version, true, feld);
      c.getData().getTabellenSortierungen().set(sortierung);
    }  
  }

}

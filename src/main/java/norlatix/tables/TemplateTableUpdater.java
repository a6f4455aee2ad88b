/*
 * Maintains the column layout, three default text template rows, translation and sort order of a
 * template table (tabNr, subNr). Columns and sorting carry separate version strings and are
 * rebuilt only when the stored one is missing or differs. The default rows are checked only during
 * a column rebuild, while translation runs on every call. Each default row is identified by a key
 * in field 11, which has no column of its own in either layout.
 */
package norlatix.tables;

import norlatix.LiefController;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

public final class TemplateTableUpdater {
  
  public static void update(LiefController c, int tabNr, int subNr) {

    // Spalten
    TabellenColumns spalten = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr,subNr);
    String version = "1.15";
    if (spalten == null || !spalten.getVersion().equals(version)) {

      spalten = new TabellenColumns(tabNr, subNr, version);

      // Both sub-tables define the same fields. subNr 1 passes -1 as the third argument for every
      // column except document, which is also wider there.
      if (subNr == 0) {
        spalten.addColumn(0, "createtime", -1, 200, 2, 2);
        spalten.addColumn(0, "createdt", -1, 113, 2, 1);
        spalten.addColumn(2, "updatetime", -1, 200, 2, 2);
        spalten.addColumn(2, "updatedt", -1, 200, 2, 1);
        spalten.addColumn(5, "status", 1, 259, 2, 0);
        spalten.addColumn(7, "tabelle_anzeigen", 2, 156, 2, 5);
        spalten.addColumn(8, "document", 0, 197, 2, 0);
        spalten.addColumn(9, "textblock_1", 4, 494, 2, 0);
        spalten.addColumn(10, "textblock_2", 3, 411, 2, 0);
      }
      else if (subNr == 1) {
        spalten.addColumn(0, "createtime", -1, 200, 2, 2);
        spalten.addColumn(0, "createdt", -1, 113, 2, 1);
        spalten.addColumn(2, "updatetime", -1, 200, 2, 2);
        spalten.addColumn(2, "updatedt", -1, 200, 2, 1);
        spalten.addColumn(5, "status", -1, 259, 2, 0);
        spalten.addColumn(7, "tabelle_anzeigen", -1, 156, 2, 5);
        spalten.addColumn(8, "document", 0, 376, 2, 0);
        spalten.addColumn(9, "textblock_1", -1, 494, 2, 0);
        spalten.addColumn(10, "textblock_2", -1, 411, 2, 0);
      }
      c.getData().getTabellenSpalten().set(spalten);
      
      //Template-Daten
      DataboxTabelle dbt = c.getData().getTabelle(tabNr, subNr);
      //Angebot
      if (dbt.suchen(11, "angebot") == null) {        
        DataboxZeile z = c.newDto();
        // Fields 0 and 2 come from separate getCurTimeStamp calls, so they can differ slightly.
        // Field 7 is the tabelle_anzeigen column, set to J.
        z.set(0,TmTimestamp.getCurTimeStamp()); 
        z.set(2,TmTimestamp.getCurTimeStamp()); 
        z.set(5, c.s("erstellt"));
        z.set(7,"J");
        z.set(11,"angebot");
        // Field 9 is the first c.s text, a comma, a blank line and the body text. Field 10 ends
        // with the closing text, a comma, a newline and a bracketed placeholder on its own line.
        z.set(9, c.s("sehr_geehrte_damen_und_herren") + ",\n\n" + c.s("dummy_angebot_1"));
        z.set(10, c.s("dummy_angebot_2") + "\n\n" + c.s("mit_freundlichen_gruessen") + ",\n[" + c.s("bitte_einfuegen") + "]");
        c.getData().add(tabNr,z);
      }

      //Auftragsbestätigung
      if (dbt.suchen(11, "auftragsbestaetigung") == null) {        
        DataboxZeile z = c.newDto();
        z.set(0,TmTimestamp.getCurTimeStamp()); 
        z.set(2,TmTimestamp.getCurTimeStamp()); 
        z.set(5, c.s("erstellt"));
        z.set(7,"J");
        z.set(11,"auftragsbestaetigung");
        z.set(9, c.s("sehr_geehrte_damen_und_herren") + ",\n\n" + c.s("dummy_auftrbest_1"));
        // Unlike the offer, field 10 of the confirmation starts with a bracketed placeholder
        // instead of a second body text.
        z.set(10, "[" + c.s("bitte_einfuegen") + "]\n\n" + c.s("mit_freundlichen_gruessen") + ",\n[" + c.s("bitte_einfuegen") + "]");
        c.getData().add(tabNr,z);
      }
      //Erinnerung
      if (dbt.suchen(11, "erinnerung") == null) {        
        DataboxZeile z = c.newDto();
        z.set(0,TmTimestamp.getCurTimeStamp()); 
        z.set(2,TmTimestamp.getCurTimeStamp()); 
        z.set(5, c.s("erstellt"));
        z.set(7,"J");
        z.set(11,"erinnerung");
        z.set(9, c.s("sehr_geehrte_damen_und_herren") + ",\n\n[" + c.s("bitte_einfuegen") + "]");
        z.set(10, c.s("mit_freundlichen_gruessen") + ",\n[" + c.s("bitte_einfuegen") + "]");
        c.getData().add(tabNr,z);
      }
      
    }
    // Tabellenwerte übersetzen
    TmTemplate.translateDataboxTabelle(c, 
        tabNr, 
        subNr,
        11, 
        8);
    
    // Sortierung
    TabellenSortierung sortierung = c.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr,subNr);
    version = "1.04";
    if (sortierung == null || !sortierung.getVersion().equals(version)) {
      if (subNr == 0) {
        // Both branches sort on field 0. The second argument 1 equals the last addColumn argument
        // given to createdt.
        TabellenSortierungsFeld[] feld = new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(0, 1)};
        sortierung = new TabellenSortierung(tabNr, subNr, version, false, feld);
      }
      else if (subNr == 1) {
        TabellenSortierungsFeld[] feld = new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(0, 1)};
        sortierung = new TabellenSortierung(tabNr, subNr, version, false, feld);
      }
      
      c.getData().getTabellenSortierungen().set(sortierung);
    }
    
  }

}

/*
 * Brings the stored column layout and sort order of a product table (tabNr, subNr) up to the
 * versions written here. Unlike the other table updaters, it seeds no rows and runs no
 * translation. Each part is rebuilt and stored only when its stored version string is missing or
 * differs. Raising a version string is therefore how a changed layout reaches existing data.
 */
package norlatix.tables;

import norlatix.LiefController;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class ProductTableUpdater {
  
  public static void update(LiefController c, int tabNr, int subNr) {

    // Spalten
    TabellenColumns spalten = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr,subNr);
    String version = "1.02";
    if (spalten == null || !spalten.getVersion().equals(version)) {
      
      spalten = new TabellenColumns(tabNr, subNr, version);
      
      // subNr 0 lists twelve columns, including field 11, nummer. subNr 1 leaves out field 11 and
      // passes -1 as the third argument for six of its eleven columns.
      if (subNr == 0) {
        spalten.addColumn(0, "createtime", -1, 200, 2, 2);
        spalten.addColumn(0, "createdt", 0, 168, 2, 1);
        spalten.addColumn(2, "updatetime", -1, 200, 2, 2);
        spalten.addColumn(2, "updatedt", -1, 200, 2, 1);
        spalten.addColumn(4, "bezeichnung", 2, 463, 2, 0);
        spalten.addColumn(5, "typ", -1, 240, 2, 0);
        spalten.addColumn(6, "preis", 3, 127, 4, 7);
        spalten.addColumn(7, "faktor", 4, 88, 4, 7);
        spalten.addColumn(8, "einheit", 5, 194, 2, 0);
        spalten.addColumn(9, "kategorie", 1, 240, 2, 0);
        spalten.addColumn(10, "umsatzsteuersatz", 6, 132, 4, 7);
        spalten.addColumn(11, "nummer", -1, 100, 2, 6);  
      }
      else if (subNr == 1) {
        spalten.addColumn(0, "createdt", -1, 168, 2, 1);
        spalten.addColumn(0, "createtime", -1, 200, 2, 2);
        spalten.addColumn(2, "updatedt", -1, 200, 2, 1);
        spalten.addColumn(2, "updatetime", -1, 200, 2, 2);
        spalten.addColumn(4, "bezeichnung", 1, 191, 2, 0);
        spalten.addColumn(5, "typ", -1, 240, 2, 0);
        spalten.addColumn(6, "preis", 2, 107, 4, 7);
        spalten.addColumn(7, "faktor", 3, 71, 4, 7);
        spalten.addColumn(8, "einheit", 4, 76, 2, 0);
        spalten.addColumn(9, "kategorie", 0, 108, 2, 0);
        spalten.addColumn(10, "umsatzsteuersatz", -1, 132, 4, 7);
      }
      // The layout is stored even when subNr is neither 0 nor 1; in that case it holds no columns.
      c.getData().getTabellenSpalten().set(spalten);
    }

    // Sortierung
    TabellenSortierung sortierung = c.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr,subNr);
    version = "1.05";
    if (sortierung == null || !sortierung.getVersion().equals(version)) {
      if (subNr == 0) {
        // Both branches sort on field 4, bezeichnung, and pass false as the fourth constructor
        // argument where the category table passes true.
        TabellenSortierungsFeld[] feld = new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(4, 0)};
        sortierung = new TabellenSortierung(tabNr, subNr, version, false, feld);
      }
      else if (subNr == 1) {
        TabellenSortierungsFeld[] feld = new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(4, 0)};
        sortierung = new TabellenSortierung(tabNr, subNr, version, false, feld);
      }
      
      c.getData().getTabellenSortierungen().set(sortierung);
    }

  }

}

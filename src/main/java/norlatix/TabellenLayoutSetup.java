/*
 * Brings one table element's stored column layout and sorting to version "1.02" for a given
 * variant. Each part is checked on its own: a missing entry or any stored version other than
 * "1.02" causes a new definition to be built and written back through the controller's data, while
 * a matching version leaves the stored one untouched.
 */
package norlatix;

import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class TabellenLayoutSetup
{

    /**
     * Called at start-up with tableNr 2451 for vz 0 and 1; tableNr and vz go into every definition
     * it creates.
     */
    public static void ensureTabellenLayout(final LiefController controller, final int tableNr, final int vz)
    {
      TabellenColumns tabellenSpaltenNeu = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tableNr,vz);

      final String versionTabelle = "1.02";
        
      if(tabellenSpaltenNeu == null || !tabellenSpaltenNeu.getVersion().equals(versionTabelle) == true)
      {
        //Spalten.

        tabellenSpaltenNeu = new TabellenColumns(tableNr,vz,versionTabelle);
        
        // The vz 0 and vz 1 branches add the same seven entries, so both variants start with an
        // identical layout.
        if(vz == 0)
        {
          tabellenSpaltenNeu.addColumn(0,"createdt",0,112,2,1);
          tabellenSpaltenNeu.addColumn(0,"createtime",-1,100,2,2);
          tabellenSpaltenNeu.addColumn(2,"updatetime",-1,100,2,2);
          tabellenSpaltenNeu.addColumn(2,"updatedt",-1,100,2,1);
          tabellenSpaltenNeu.addColumn(4,"nummer",1,150,2,6);
          tabellenSpaltenNeu.addColumn(5,"bezeichnung",2,250,2,0);
          tabellenSpaltenNeu.addColumn(6,"beschreibung",-1,70,2,0);
        }
        else if(vz == 1)
        {
          tabellenSpaltenNeu.addColumn(0,"createdt",0,112,2,1);
          tabellenSpaltenNeu.addColumn(0,"createtime",-1,100,2,2);
          tabellenSpaltenNeu.addColumn(2,"updatetime",-1,100,2,2);
          tabellenSpaltenNeu.addColumn(2,"updatedt",-1,100,2,1);
          tabellenSpaltenNeu.addColumn(4,"nummer",1,150,2,6);
          tabellenSpaltenNeu.addColumn(5,"bezeichnung",2,250,2,0);
          tabellenSpaltenNeu.addColumn(6,"beschreibung",-1,70,2,0);
        }

        controller.getData().getTabellenSpalten().set(tabellenSpaltenNeu);
      }

      // The sorting has its own version, so changing it resets only the sorting and leaves the
      // columns as they are.
      final String versionTabelleSort = "1.02";

      TabellenSortierung tabellenSortierungenNeu = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tableNr,vz);

      if(tabellenSortierungenNeu == null || !tabellenSortierungenNeu.getVersion().equals(versionTabelleSort) == true)
      {
        if(vz == 0)
        {
          // Both variants sort on one field built from (4,6), with the boolean set to false.
          final TabellenSortierungsFeld [] arraySortierungsfelder =
            {
             new TabellenSortierungsFeld(4,6)
            };

          tabellenSortierungenNeu = new TabellenSortierung(tableNr,vz,versionTabelleSort,false,arraySortierungsfelder);
        }
        else if(vz == 1)
        {
          final TabellenSortierungsFeld [] arraySortierungsfelder =
            {
             new TabellenSortierungsFeld(4,6)
            };

          tabellenSortierungenNeu = new TabellenSortierung(tableNr,vz,versionTabelleSort,false,arraySortierungsfelder);
        }
    
        controller.getData().getTabellenSortierungen().set(tabellenSortierungenNeu);
      }
    }

}

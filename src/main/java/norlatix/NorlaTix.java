/*
 * Runs program start-up: it parses arguments, initialises the template framework for "lief",
 * selects a language, shows a start image and creates the one LiefController that every later step
 * uses. It then checks each table element's stored column layout, sorting, combo box entries and
 * colour statuses against version strings and rebuilds them where needed. Next it copies a font
 * into the data directory, registers the delivery print templates and builds the main frame, which
 * it shows before hiding the start window. In a test version it finally enforces a one-month usage
 * period, whose first-start time is kept as a database setting.
 */
package norlatix;

import java.awt.Image;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;

import norlatix.tables.sales.ContactTableSetup;
import norlatix.tables.OrderTableSetup;
import norlatix.tables.DeliveryTableSetup;
import norlatix.tables.DeliveryTextTableSetup;
import norlatix.tables.StatusTableSetup;
import norlatix.tables.TemplateTableUpdater;
import norlatix.tables.ProductTableUpdater;
import norlatix.tables.CategoryTableUpdater;
import norlatix.tables.DescriptionTableUpdater;
import norlatix.tables.ValueTableUpdater;

import tmtemplate.Controller;
import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.gui.standard.Databox_FarbStatus;
import tmtemplate.startfenster.ImagePanel;
import tmtemplate.startfenster.StartBild;
import tmtemplate.startfenster.StartFenster;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.vorlagen.VorlagenFactoryGlobal;

public class NorlaTix
{
 /**
  * Relative directory built with the platform separator, so it resolves correctly on every
  * operating system; it goes to parseArgs together with the arguments.
  */
 private final static String liefDirectory = "Softwerk"+File.separator+"lief";
 /**
  * Language codes offered when the language is selected and later passed to the main frame; the
  * list is fixed, so its order is the order handed to selectLang.
  */
 private final static List languages = Arrays.asList( "id","cs","dk","de","et","en","es","fr","hr","it","lv","lt","hu","nl","no","pl","pt","ro","sk","sl","fi","se","vi","tr","el","bg","ru","sr","uk","th","zh","ja","ko","hi","zt","ms","ca","eu","gl","sq","mk","bs","be","is","ga","cy","af","hy","ka","uz","bn","ta","te","mr","gu","kn","ml","pa","ne","si","or","tl","km","lo","my","jv","ceb","kk","ky","tg","tk","mn","az","tt","sw","am","ha","yo","ig","zu","xh","so","rw","mg","sn","st","lb","mt","fo","eo","gd","br","fy","co","ast","la","ku","ht","qu","mi","ar","ur","fa","he" );
 
  /**********************************************************************************
   * Programmstart.
   *********************************************************************************/
  
   public static void main(final String[] args)
   {
   	// First statement, so the DEMO_PRO flag is already set for every TmTemplate call that follows.
   	TmTemplate.DEMO_PRO = "demo";
   	
   	final Date deactiveDate = new java.util.Date(114,8,15);
   	
   	final Date curDate = new java.util.Date();
   	
    // Ergebnis wird nicht ausgewertet.
    curDate.after(deactiveDate);
    
    /**********************************************************************************
     * Argumente auswerten.
     *********************************************************************************/
       
    TmTemplate.parseArgs(args,liefDirectory);
    	       
    /**********************************************************************************
     * Variablen.
     *********************************************************************************/
        
    LiefController mainController;
    // All four controller variables end up referring to the single LiefController created below;
    // the repeated assignments further down only re-point aliases to that same object.
    LiefController tableController;
    Controller tableCtl;
    Controller controller;
    
    /**********************************************************************************
     * TmTemplate initialisieren.
     *********************************************************************************/

    TmTemplate.initStandard("lief");
        
    /**********************************************************************************
     * Sprachen initialisieren.
     *********************************************************************************/
           
    final List wwwLanguages = languages; //Einschränkung möglich
    
    // macOS and UWP starts call selectLang without the second argument; every other platform
    // passes true.
    if(LiefController.isMacOs() == true)
    {
      TmTemplate.selectLang(wwwLanguages);
    }
    else if(TmTemplate.isUwpStart() == true)
    {
      TmTemplate.selectLang(wwwLanguages);
    }
    else
    {
      TmTemplate.selectLang(wwwLanguages,true);
    }
    
    /**********************************************************************************
     * Startbild erzeugen.
     *********************************************************************************/
    
   	final Image startImage = StartBild.laden(NorlaTix.class,"tm16_lief");

   	// The image is loaded through NorlaTix.class under the name "tm16_lief", the same name later
   	// passed as the controller's file name.
   	final ImagePanel startPanel = new ImagePanel(startImage);
   	
   	// The version literal here matches the one given to the LiefController constructor, so both
   	// should be changed together.
   	final StartFenster startFenster = new StartFenster("V2.01.16",startPanel);
   	    
    /**********************************************************************************
     * Controller erzeugen.
     *********************************************************************************/
 
    final LiefController liefController = new LiefController("tm16_lief","V2.01.16");
    
    // mainController is later used for data templates, the main frame and the test-version check,
    // while tableController serves table setup; both point to the same object.
    mainController = liefController;
    tableController = liefController;
    
    /**********************************************************************************
     * Tabellenformattabelle prüfen, ggf. updaten.
     *********************************************************************************/
        
    //Tabellenelemente 2610 und 2611.
    
    tableController = liefController;
        
    // Most table elements are prepared twice, once for variant 0 and once for variant 1; the
    // helper does its own version checking.
    Table2610Setup.ensureTable2610Layout(tableController,2610,0);
    Table2610Setup.ensureTable2610Layout(tableController,2610,1);
    
    Table2611Setup.ensureTable2611Layout(tableController,2611,0);
    Table2611Setup.ensureTable2611Layout(tableController,2611,1);
    
    //Farbstatus
        
    tableController = liefController;
           
    {
      // Each colour status entry carries a key, a hex colour, a J/N flag and a rank in steps of
      // ten; in this list only the first entry carries J.
      final List colors = new ArrayList();
      
      colors.add(new TmString("bestellung_aufgenommen","#B22222","J","10"));    
      colors.add(new TmString("bestellung_wird_vorbereitet","#FF8C00","N","20"));
      colors.add(new TmString("bestellung_wird_geliefert","#FFFF00","N","30"));
      colors.add(new TmString("abgeschlossen","#32CD32","N","40"));
          
      // The same list object is handed to both variants, so both start with identical colour
      // statuses.
      Databox_FarbStatus.init(tableController,2612,0,colors);
      
      Databox_FarbStatus.init(tableController,2612,1,colors);    
    }
    
    {
      // Second colour status set, with two entries; as in the first set, only the first entry has
      // J.
      final List colors = new ArrayList();
      
      colors.add(new TmString("bestellt","#FFFF00","J","10"));    
      colors.add(new TmString("abgeschlossen","#66ff66","N","20"));
      
      Databox_FarbStatus.init(tableController,2413,0,colors);
      
      Databox_FarbStatus.init(tableController,2413,1,colors);    
    }
    
    //Kunden
        
    tableController = liefController;
    
    // Customer table layouts for both variants; the combo boxes and colour status that follow use
    // the neighbouring numbers 2621 to 2623.
    CustomerTableSetup.ensureCustomerTable(tableController,2620,0);
    CustomerTableSetup.ensureCustomerTable(tableController,2620,1);
    
    // Combo box content is versioned with "1.02" and seeded with a single default entry; only
    // variant 0 is initialised.
    Databox_Combobox.initTabelleCombo(tableController,2621,0,"1.02",Arrays.asList("stammkunde"));

    // Unlike 2612 and 2413, no colour list is supplied here: null is passed for both variants.
    Databox_FarbStatus.init(tableController,2622,0,null);    
    Databox_FarbStatus.init(tableController,2622,1,null);    
            
    Databox_Combobox.initTabelleCombo(tableController,2623,0,"1.02",Arrays.asList("dummy_land"));

    // Product table layout for both variants.
    ProductTableSetup.ensureProductTable(tableController,2650,0);
    ProductTableSetup.ensureProductTable(tableController,2650,1);

    //Tabellenelement 2451.

    tableController = liefController;
    
    // Delegates to TabellenLayoutSetup, which rebuilds columns and sorting for this number when
    // their stored version is not "1.02".
    TabellenLayoutSetup.ensureTabellenLayout(tableController,2451,0);
    TabellenLayoutSetup.ensureTabellenLayout(tableController,2451,1);

    //Tabellenelement 2452.

    tableCtl = tableController;

    // Inline version check for table element 2452, done for variant 0 only. When the stored layout
    // already carries "1.04" it is left as it is.
    TabellenColumns tabellenSpaltenNeu = tableCtl.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2452,0);

    final String versionTabelle2452 = "1.04";
        
    // The version test uses equals, not an ordering, so any different stored string triggers a
    // rebuild. Stored "1.03" or "1.05" is replaced; stored "1.04" is kept.
    if(tabellenSpaltenNeu == null || !tabellenSpaltenNeu.getVersion().equals(versionTabelle2452) == true)
    {
      //Spalten.

      tabellenSpaltenNeu = new TabellenColumns(2452,0,versionTabelle2452);
      
      // The new layout holds only these two columns; any column a user had added to the old layout
      // is dropped with it.
      tabellenSpaltenNeu.addColumn(2,"preiskategorie",0,200,2,0);
      tabellenSpaltenNeu.addColumn(3,"preis",1,100,4,7);
    
      tableCtl.getData().getTabellenSpalten().set(tabellenSpaltenNeu);
    }

    //Tabellenelement 2452 - Sortierungen.    
        
    final String versionTabelle2452Sort = "1.05";

    // Sorting has its own version ("1.05") separate from the columns ("1.04"), so either can be
    // reset without touching the other.
    TabellenSortierung tabellenSortierungenNeu = tableCtl.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2452,0);

    if(tabellenSortierungenNeu == null || !tabellenSortierungenNeu.getVersion().equals(versionTabelle2452Sort) == true)
    {
      final TabellenSortierungsFeld [] arraySortierungsfelder =
        {
          new TabellenSortierungsFeld(3,7)
        };

      // A single sort field is used, and the boolean is false; table element 10001 below passes
      // true.
      tabellenSortierungenNeu = new TabellenSortierung(2452,0,versionTabelle2452Sort,false,arraySortierungsfelder);
    
      tableCtl.getData().getTabellenSortierungen().set(tabellenSortierungenNeu);
    }

    //Tabellenelement 2455.
    
    tableController = liefController;
    
    // The 2455 layout for both variants is handled by its own helper class, unlike 2452 and 2456,
    // which are built inline.
    Table2455Setup.ensureTable2455Layout(tableController,2455,0);
    Table2455Setup.ensureTable2455Layout(tableController,2455,1);

    //Tabellenelement 2456.

    tableCtl = tableController;

    // Reuses the variable from table element 2452; the lookup result replaces its previous content
    // before it is tested.
    tabellenSpaltenNeu = tableCtl.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2456,0);

    final String versionTabelle2456 = "1.04";
        
    // Same rule as for 2452: a missing layout or a stored version other than "1.04" leads to a
    // rebuild with two columns.
    if(tabellenSpaltenNeu == null || !tabellenSpaltenNeu.getVersion().equals(versionTabelle2456) == true)
    {
      //Spalten.

      tabellenSpaltenNeu = new TabellenColumns(2456,0,versionTabelle2456);
      
      tabellenSpaltenNeu.addColumn(8,"typ",0,200,2,0);
      tabellenSpaltenNeu.addColumn(9,"zeitraum",1,120,2,0);
      
      tableCtl.getData().getTabellenSpalten().set(tabellenSpaltenNeu);
    }

    //Tabellenelement 2456 - Sortierungen.    
        
    final String versionTabelle2456Sort = "1.02";

    // Reuses the sorting variable from 2452; sort version "1.02" is checked independently of the
    // column version.
    tabellenSortierungenNeu = tableCtl.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2456,0);

    if(tabellenSortierungenNeu == null || !tabellenSortierungenNeu.getVersion().equals(versionTabelle2456Sort) == true)
    {
      final TabellenSortierungsFeld [] arraySortierungsfelder =
        {
          new TabellenSortierungsFeld(1,6)
        };

      tabellenSortierungenNeu = new TabellenSortierung(2456,0,versionTabelle2456Sort,false,arraySortierungsfelder);
    
      tableCtl.getData().getTabellenSortierungen().set(tabellenSortierungenNeu);
    }

    //Tabellenelement 2630.
    
    tableController = liefController;

    // Delivery area and discount tables are set up for both variants through their helpers.
    DeliveryAreaTableSetup.ensureDeliveryAreaTable(tableController,2630,0);
    DeliveryAreaTableSetup.ensureDeliveryAreaTable(tableController,2630,1);

    //Tabellenelement 2631.
    
    tableController = liefController;
    
    // Table element 2631 for both variants; the combo boxes that follow use the same controller
    // alias.
    DiscountTableSetup.ensureDiscountTable(tableController,2631,0);
    DiscountTableSetup.ensureDiscountTable(tableController,2631,1);

    //Übermittlungsart.

    Databox_Combobox.initTabelleCombo(tableController,1014, 0,"1.02",Arrays.asList("internet","internetseite","telefon"));
    
    //Sprache.
        
    Databox_Combobox.initTabelleCombo(tableController,1040,0,"1.02",Arrays.asList("arabisch","deutsch","englisch","spanisch","franzoesisch","italienisch","indisch","japanisch","koreanisch","polnisch","portugiesisch","russisch","chinesisch"));

    //Land.
        
    Databox_Combobox.initTabelleCombo(tableController,10014,0,"1.02",Arrays.asList("deutschland","oesterreich","schweiz","russland","frankreich","polen","china","england","spanien"));

    //Anrede.
        
    Databox_Combobox.initTabelleCombo(tableController,10015,0,"1.02",Arrays.asList("herr","frau"));
              
    /**********************************************************************************
     * Tabellenelemente ab 10000.
     *********************************************************************************/
            
    tableController = liefController;
    
    // Only this table element is prepared for three variants (0, 1 and 2).
    norlatix.tables.BasisTableSetup.ensureBasisTable(tableController,10000,0);
    norlatix.tables.BasisTableSetup.ensureBasisTable(tableController,10000,1);
    norlatix.tables.BasisTableSetup.ensureBasisTable(tableController,10000,2);

    //Tabellenelement 10001.
    
    tableCtl = tableController;

    // Table element 10001 keeps its column layout under version "1.16"; raising that string forces
    // every installation to rebuild it on next start.
    TabellenColumns tabellenCols = tableCtl.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10001,0);

    final String versionTabelle10001 = "1.16";
        
    // Rebuilt only when no layout exists or the stored version differs from "1.16".
    if(tabellenCols == null || !tabellenCols.getVersion().equals(versionTabelle10001) == true)
    {
      //Spalten.

      tabellenCols = new TabellenColumns(10001,0,versionTabelle10001);
      
      // Fourteen column entries follow; the first argument repeats for the paired
      // createdt/createtime and updatedt/updatetime entries, and entries with -1 in third position
      // sit beside entries numbered 0 to 5.
      tabellenCols.addColumn(0,"createdt",-1,113,2,1);
      tabellenCols.addColumn(0,"createtime",-1,200,2,2);
      tabellenCols.addColumn(2,"updatedt",-1,200,2,1);
      tabellenCols.addColumn(2,"updatetime",-1,200,2,2);
      tabellenCols.addColumn(5,"bezeichnung",1,380,2,0);
      tabellenCols.addColumn(6,"buchungsnummer",0,150,2,6);
      tabellenCols.addColumn(7,"typ",-1,200,2,6);
      tabellenCols.addColumn(8,"preis",-1,200,2,7);
      tabellenCols.addColumn(9,"anzahl",2,80,2,7);
      tabellenCols.addColumn(10,"einheit",3,136,2,0);
      tabellenCols.addColumn(11,"netto",4,145,4,7);
      tabellenCols.addColumn(12,"umsatzsteuersatz",-1,200,4,7);
      tabellenCols.addColumn(13,"umsatzsteuer",-1,200,4,7);
      tabellenCols.addColumn(14,"brutto",5,145,4,7);
        
      tableCtl.getData().getTabellenSpalten().set(tabellenCols);

    }

    //Tabellenelement 10001 - Sortierungen.
    
    final String versionTabelle10001Sort = "1.03";

    // Uses a separate final variable instead of reusing the 2452 sorting variable, because it is
    // not reassigned in this block.
    final TabellenSortierung sortierungen = tableCtl.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10001,0);

    if(sortierungen == null || !sortierungen.getVersion().equals(versionTabelle10001Sort) == true)
    {
      final TabellenSortierungsFeld [] arraySortierungsfelder =
        {
          new TabellenSortierungsFeld(5,0)
        };

      // The boolean here is true, whereas 2452, 2456 and 10020 pass false.
      final TabellenSortierung newSortierungen = new TabellenSortierung(10001,0,versionTabelle10001Sort,true,arraySortierungsfelder);
    
      tableCtl.getData().getTabellenSortierungen().set(newSortierungen);
    }
        
    //Tabellenelement 10005.

    OrderTableSetup.ensureOrderTable(tableController,10005,0);
    // From here on most table elements from 10005 upwards are delegated to helper classes, each
    // called once per variant.
    OrderTableSetup.ensureOrderTable(tableController,10005,1);

    //Tabellenelement 10006.

    norlatix.tables.PriceTableSetup.ensurePriceTable(tableController,10006,0);

    //Tabellenelement 10007.

    norlatix.tables.VatTableSetup.ensureVatTable(tableController,10007,0);
    // VAT table for both variants; the price table before it (10006) is prepared for variant 0
    // only.
    norlatix.tables.VatTableSetup.ensureVatTable(tableController,10007,1);

    //Tabellenelement 10008.

    norlatix.tables.InvoiceTableSetup.upgradeTable(tableController,10008,0);
    // The helpers from 10008 to 10017 all follow the same pattern: one call for variant 0 and one
    // for variant 1.
    norlatix.tables.InvoiceTableSetup.upgradeTable(tableController,10008,1);
          
    //Tabellenelement 10009.
    
    norlatix.tables.BarTableSetup.upgradeTable(tableController,10009,0);
    norlatix.tables.BarTableSetup.upgradeTable(tableController,10009,1);

    //Tabellenelement 10010.
    
    norlatix.tables.BankAccountTableSetup.upgradeTable(tableController,10010,0);
    norlatix.tables.BankAccountTableSetup.upgradeTable(tableController,10010,1);

    //Tabellenelement 10011.
    
    norlatix.tables.ColumnCountTableSetup.upgradeTable(tableController,10011,0);
    norlatix.tables.ColumnCountTableSetup.upgradeTable(tableController,10011,1);
    
    //Tabellenelement 10012.
    
    norlatix.tables.CashDeskTableSetup.upgradeTable(tableController,10012,0);
    norlatix.tables.CashDeskTableSetup.upgradeTable(tableController,10012,1);

    //Tabellenelement 10016.

    DeliveryTableSetup.upgradeTable(tableController,10016,0);
    DeliveryTableSetup.upgradeTable(tableController,10016,1);

    //Tabellenelement 10017.

    DeliveryTextTableSetup.upgradeTable(tableController,10017,0);
    DeliveryTextTableSetup.upgradeTable(tableController,10017,1);

    //Tabellenelement 10020.

    tableCtl = tableController;

    // Table element 10020 reuses tabellenCols from 10001; the lookup overwrites it before the
    // version test.
    tabellenCols = tableCtl.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10020,0);

    final String versionTabelle10020 = "1.08";
        
    // Rebuilt only when no layout exists or the stored version differs from "1.08".
    if(tabellenCols == null || !tabellenCols.getVersion().equals(versionTabelle10020) == true)
    {
      //Spalten.

      tabellenCols = new TabellenColumns(10020,0,versionTabelle10020);
      
      // Eleven entries; createtime and createdt again share a first argument, as do updatetime and
      // updatedt.
      tabellenCols.addColumn(0,"createtime",-1,200,2,2);
      tabellenCols.addColumn(0,"createdt",-1,113,2,1);
      tabellenCols.addColumn(2,"updatetime",-1,200,2,2);
      tabellenCols.addColumn(2,"updatedt",-1,200,2,1);
      tabellenCols.addColumn(4,"datum",0,118,2,3);
      tabellenCols.addColumn(5,"status",3,259,2,0);
      tabellenCols.addColumn(6,"nummer",2,144,2,6);
      tabellenCols.addColumn(7,"tabelle_anzeigen",-1,266,2,5);
      tabellenCols.addColumn(8,"document",1,261,2,0);
      tabellenCols.addColumn(9,"textblock_1",-1,90,2,0);
      tabellenCols.addColumn(10,"textblock_2",-1,100,2,0);
      
      tableCtl.getData().getTabellenSpalten().set(tabellenCols);

    }

    //Tabellenelement 10020 - Sortierungen.
    
    final String versionTabelle10020Sort = "1.04";

    // Sort version "1.04" for 10020 is tracked separately from its column version "1.08".
    final TabellenSortierung sortierungen2 = tableCtl.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10020,0);

    if(sortierungen2 == null || !sortierungen2.getVersion().equals(versionTabelle10020Sort) == true)
    {
      final TabellenSortierungsFeld [] arraySortierungsfelder =
        {
          new TabellenSortierungsFeld(0,1)
        };

      final TabellenSortierung newSortierungen = new TabellenSortierung(10020,0,versionTabelle10020Sort,false,arraySortierungsfelder);
    
      tableCtl.getData().getTabellenSortierungen().set(newSortierungen);
    }
    
    //Tabellenelement 10021.
    
    StatusTableSetup.upgradeTable(tableController,10021,0);
    
    //Tabellenelement 10022.
    
    TemplateTableUpdater.update(tableController,10022,0);
    // Template, product, category and value tables are updated for both variants; 10021 and 10032
    // receive a call for variant 0 only.
    TemplateTableUpdater.update(tableController,10022,1);

    //Tabellenelement 10030.
    
    ProductTableUpdater.update(tableController,10030,0);
    ProductTableUpdater.update(tableController,10030,1);
    
    //Tabellenelement 10031.
    
    CategoryTableUpdater.update(tableController,10031,0);
    CategoryTableUpdater.update(tableController,10031,1);

    //Tabellenelement 10032.
    
    DescriptionTableUpdater.update(tableController,10032,0);
    
    //Tabellenelement 10033.
    
    ValueTableUpdater.update(tableController,10033,0);
    ValueTableUpdater.update(tableController,10033,1);
    
    //Tabellenelement 2660.
      
    tableController = liefController;
    
    // Staff table for both variants; the combo boxes 2661 and 1551 below use version "1.11", not
    // "1.02".
    norlatix.tables.sales.StaffTableSetup.ensureStaffTable(tableController,2660,0);    
    norlatix.tables.sales.StaffTableSetup.ensureStaffTable(tableController,2660,1);
    
    // Passes null instead of default entries, so this combo box is versioned but receives no seed
    // values from here.
    Databox_Combobox.initTabelleCombo(tableController,2661,0,"1.11",null);

    //Kontakttyp.
    
    Databox_Combobox.initTabelleCombo(tableController,1551,0,"1.11",Arrays.asList("kaeufer","verkaeufer"));

    //Tabellenelement 1550.

    ContactTableSetup.ensureContactTable(tableController,1550,0);    
    // Contact table for both variants; this is the last table element prepared before the data
    // directory is set up.
    ContactTableSetup.ensureContactTable(tableController,1550,1);    
    
    /**********************************************************************************
     * Verzeichnis /data inititialisieren und nach /data kopieren.
     *********************************************************************************/
        
    controller = mainController;

    {
      // The log lines around the font copy mark where the data templates are being set up.
      TmLog.log("setDataVorlagen");

      //Schriften nach Data kopieren.

      Data.kopieDatei_nach_DataVerz(NorlaTix.class,"/start/nach_data/","ARIALUNI.TTF");

      TmLog.log("setDataVorlagen updated.");

      //Druckvorlagen

      final List list = new ArrayList();
    
      // Each template is stored as a key paired with content from VorlagenFactoryGlobal: one XHTML
      // document and two CSS stylesheets.
      list.add(new TmString("delivery",VorlagenFactoryGlobal.getVorlage_delivery_xhtml()));
      list.add(new TmString("delivery_screen",VorlagenFactoryGlobal.getVorlage_delivery_screen_css()));
      list.add(new TmString("delivery_file",VorlagenFactoryGlobal.getVorlage_delivery_file_css()));

      // Registers the three delivery templates through the main controller's data, after the font
      // has been copied into the data directory.
      controller.getData().getDataVorlagen().initVorlagen(controller,list);
    }
    
    /**********************************************************************************
     * MainFrame erzeugen.
     *********************************************************************************/

    norlatix.gui.BestellungFrame mainFrame = null;

    // Building the frame is the last step that can abort start-up. On any Exception the error is
    // shown, logged, printed, and the process ends with status 1.
    try
    {
      mainFrame = new norlatix.gui.BestellungFrame(mainController,wwwLanguages);
    }
    catch(final Exception e2)
    {
      mainController.showFehler(e2);

      TmLog.log("MainFrame Exception!!! "+e2);
      System.out.println(e2.toString());

      // System.exit does not return, so setVisible below is only reached with a constructed frame.
      System.exit(1);
    }
    
    mainFrame.setVisible(true);
    
    // The start window is hidden only after the main frame is visible, so there is no moment with
    // neither window on screen.
    startFenster.hideStartFenster();

    TmLog.log("Start created.");

    /**********************************************************************************
     * TestVersion - Verfallsdatum prüfen.
     *********************************************************************************/
    
   	controller = mainController;

   	// The usage-period check runs after the main frame is already visible, and only for a test
   	// version.
   	if(TmTemplate.istTestVersion(controller) == true)
  	{
			final String es_dt_key = "es_dt";
    
  	  // A null value means the test version has never been started on this database.
  	  final String timeStamp = controller.getDBEinstellung(es_dt_key);
    
  		if(timeStamp == null)
  		{
        final Calendar calendar = Calendar.getInstance();
        // The same pattern is used again when the timestamp is parsed below, so both must stay
        // identical or the stored value cannot be read back.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");  			
        final String storeDate = format.format(calendar.getTime());
    
  			controller.setDBEinstellung(es_dt_key,storeDate);
  			
  			// On first start the current time is stored and main returns without checking; the
  			// visible frame stays open.
  			return;
  		}
  		
      // Despite its name, this holds the stored first-start time, not an expiry time.
      final Date expiryDate = TmTimestamp.getDateFromTimeStamp(timeStamp,"yyyy.MM.dd HH:mm:ss");

      // Shifting now back by one month and comparing with the first start gives a one-month
      // period. Example: 40 days after first start the shifted date lies about 10 days past the
      // stored time, so the program ends; after 20 days it lies before it and the program
      // continues.
      final Date currentDate = TmDatum.getDatum_Plus(new Date(),Calendar.MONTH,-1);

      if(currentDate.after(expiryDate) == true)
    	{
  			// A modal error dialog over the main frame, with texts from the localised keys
  			// "demo_v" and "fehler"; the program waits here until it is closed.
  			JOptionPane.showMessageDialog(controller.getGui(),controller.s("demo_v")+":"+"\n\n"+"http://softwerk.example",controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
  			
  			// Ends the program with status 0 once the dialog is dismissed, so a test version
  			// cannot be used past its period.
  			System.exit(0);
    	}
  	}
   }
}

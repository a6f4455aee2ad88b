/*
 * Turns a scanned barcode into a new order position. The article is looked up in table 2650, and a
 * new row is filled with its data, prices for quantity 1 and the default status. The row is then
 * added to table 2611 and the panel is told the positions changed. The outcome goes back to the
 * caller's IListener as a TmString whose third value is "1" when no article matched and "0" on
 * success.
 */
package norlatix.bestellung;

import java.util.List;

import norlatix.artikel.PreisErmittler;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;

 /**
  * Creates a booking row for the article with the given id.
  */
final class BookingCreator implements IListener {
    /** Properties **/
    private BestellpositionPanel panel;
    
    /** Constructor **/
    BookingCreator(BestellpositionPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void updateListener(Object obj){
        // Param
        List l = (List) obj;
        // The argument must be a List with the barcode at index 0 and the reply listener at index
        // 1; anything else fails with ClassCastException.
        String strichcode = (String) l.get(0);
        IListener il = (IListener)  l.get(1);
        
        // Column 19 of the article table holds the barcode. A null result ends the call with the
        // not-found message, and no row is created.
        DataboxZeile artZ = panel.controller.getData().getTabelle(2650, 
                0).suchen(19, strichcode);  
        if (artZ == null){
            il.updateListener(new TmString("1", 
                    panel.controller.s("das_objekt_ist_nicht_gefunden."), "1"));
            return;
        }
     
        // insert data record in Datenbox
        DataboxZeile dto = panel.controller.newDto();
        dto.set(0, TmTimestamp.getCurTimeStamp());
        dto.set(2, TmTimestamp.getCurTimeStamp());
        dto.set(4, "" + panel.bestellungId);
        dto.set(5, OrderItemPanel.generateNummer(panel.controller, 
                panel.bestellungId));
        dto.set(6, "" + artZ.getId());
        // Article column 7 is copied to column 10 and is also parsed below as the VAT rate.
        dto.set(7, artZ.get(5));
        dto.set(8, artZ.get(4));
        dto.set(9, artZ.get(6));
        dto.set(10, artZ.get(7));
        
        // Artikel Preis from PreisErmittler.getPreisInfo
        TmString posPreisInfo = PreisErmittler.getPreisInfo(
                panel.controller, artZ.getId());
        // String1 of the price info is the unit price that is parsed below; string2 is stored
        // unchanged in column 11.
        String artpreis = posPreisInfo.getString1();
        dto.set(11, posPreisInfo.getString2());

        TmBetrag ustSatz = TmBetrag.parseDbToTmbetrag_OhneException(
                artZ.get(7));
        TmBetrag artikelPreis = TmBetrag.parseDbToTmbetrag_OhneException(
                artpreis);
        TmBetrag netto = TmBetrag.getNetto(ustSatz, artikelPreis);
        TmBetrag mwst = TmBetrag.getUst(netto, artikelPreis);
        dto.set(12, artikelPreis);
        dto.set(13, mwst);
        dto.set(14, netto);
        TmBetrag bestmenge = TmBetrag.parseDbToTmbetrag_OhneException("1");
        dto.set(15, bestmenge);
        // counted dish: reduce the available quantity
        String gezaehlt = artZ.get(13);
        // Only articles flagged "J" in column 13 are counted. For those, column 14 is reduced by
        // the ordered 1 and written back to table 2650, so a stored 5 becomes 4.
        if (gezaehlt.equals("J")){            
            TmBetrag verfuegbareMenge = TmBetrag.parseDbToTmbetrag_OhneException(
                    artZ.get(14));
            try{
                TmBetrag differenz = verfuegbareMenge.minus(bestmenge);
                artZ.set(14, differenz);
                panel.controller.getData().updateTabelle(2650, 
                        artZ);
            }
            catch (Exception e){ }
        }
        
        // total price for the ordered quantity
        try{
            // Quantity is always 1 here, so the totals come from the unit price. If this block
            // throws, an error is shown and the row is still added without columns 16 to 18.
            TmBetrag preismalmenge 
                        = artikelPreis.multiplizieren(bestmenge);
            TmBetrag nettoGesamt = TmBetrag.getNetto(ustSatz, 
                    preismalmenge);
            TmBetrag mwstGesamt = TmBetrag.getUst(nettoGesamt, preismalmenge);
            dto.set(16, preismalmenge);
            dto.set(17, mwstGesamt);
            dto.set(18,  nettoGesamt);
        }
        catch (Exception es){
            panel.controller.showUnerwartetenFehler();
        }
        
        dto.set(19, "");
        
        // Status - find default status
        TmString statusInfo = new TmString();
        List<DataboxZeile> statusList = panel.controller.getData()
                .getTabelle(2413, 1).getZeilen();
        // The first status row with "J" in column 4 is the default; its columns 2 and 3 fill
        // columns 20 and 21.
        for (DataboxZeile statusZ: statusList){
            String value = statusZ.get(4);
            if (value.equals("J")){         // default = J
                statusInfo.setString1(statusZ.get(2));
                statusInfo.setString2(statusZ.get(3));
                break;
            }
        }
        dto.set(20, statusInfo.getString1());
        dto.set(21, statusInfo.getString2());

        // add dto to datenbox and repaint table
        panel.controller.getData().add(2611, dto);  
        panel.positionenGeaendert(null, false);
                
        // The reply listener is called last, after the row is stored and the panel has been
        // notified.
        il.updateListener(new TmString("1", "", "0"));  
    }
}

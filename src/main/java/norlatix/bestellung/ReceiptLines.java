/*
 * Turns one order row into lists of BonZeileDto entries, each holding one or two texts and an
 * integer code. Address lines read only the order row. The receipt and order-slip lists also scan
 * table 2611 for position rows whose column 4 holds the order id as decimal text. The receipt adds
 * header and footer settings, a tax breakdown built through BetragSum and the order's stored
 * totals.
 */
package norlatix.bestellung;

import java.util.Iterator;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.bondrucker.BetragSum;
import tmtemplate.gui.standard.bondrucker.BetragSumDto;
import tmtemplate.gui.standard.bondrucker.BonZeileDto;
import tmtemplate.gui.standard.bondrucker.PanelEinstellungBondrucker;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmZeit;

public final class ReceiptLines {

    /**
     * Each optional part is added only when its column is non-empty, so blank columns yield fewer
     * lines; the column 24 line and the closing date-time line from column 0 are always added.
     */
    public static List buildAddressLines(Controller controller, DataboxZeile orderRow) {
        List lines = new java.util.ArrayList();
        lines.add(new BonZeileDto(new TmString(orderRow.get(24)), 2));
        if (!orderRow.get(25).isEmpty()) {
            lines.add(new BonZeileDto(new TmString(orderRow.get(25)), 2));
        }
        // Columns 26 and 27 are joined with one space only when 26 is non-empty, e.g. "" and "7"
        // give "7"; if both are empty no line is added.
        String street = orderRow.get(26);
        if (!street.isEmpty()) {
            street += " ";
        }
        street += orderRow.get(27);
        if (!street.isEmpty()) {
            lines.add(new BonZeileDto(new TmString(street), 2));
        }
        if (!orderRow.get(28).isEmpty()) {
            lines.add(new BonZeileDto(new TmString(controller.s("wohnung") + " " + orderRow.get(28)), 2));
        }
        // The floor line appears only when column 29 has text; its second text is the "mit_aufzug"
        // string when column 30 is exactly "J", otherwise empty.
        if (!orderRow.get(29).isEmpty()) {
            String afText = "";
            if (orderRow.get(30).equals("J")) {
                afText = controller.s("mit_aufzug");
            }
            lines.add(new BonZeileDto(new TmString(controller.s("etage") + ": " + orderRow.get(29), afText), 4));
        }
        if (!orderRow.get(31).isEmpty()) {
            lines.add(new BonZeileDto(new TmString(orderRow.get(31)), 2));
        }
        String city = orderRow.get(32);
        if (!city.isEmpty()) {
            city += " ";
        }
        city += orderRow.get(33);
        if (!city.isEmpty()) {
            lines.add(new BonZeileDto(new TmString(city), 2));
        }
        lines.add(new BonZeileDto(new TmString(TmDatum.getGuiDatumAusTS(controller, orderRow.get(0)), TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), orderRow.get(0))), 4));
        return lines;
    }

    public static List buildReceiptLines(Controller controller, DataboxZeile orderRow) {
        List lines = new java.util.ArrayList();
        // A null setting falls back to the default header, while an explicitly empty setting
        // suppresses both the header lines and the null-text entry after them.
        String header = controller.getDBEinstellung("bondrucker.kopfzeile");
        if (header == null) {
            header = PanelEinstellungBondrucker.K_KOPFZEILE_DEFAULT;
        }
        if (!header.isEmpty()) {
            // Each newline-separated piece becomes its own entry, so "A\nB" yields two lines.
            String h[] = header.split("\n");
            for (int i = 0; i < h.length; i++) {
                lines.add(new BonZeileDto(new TmString(h[i]), 3));
            }

            lines.add(new BonZeileDto(null, 1));
        }
        String title = buildHeaderText(controller, orderRow);
        lines.add(new BonZeileDto(new TmString(title), 3));
        lines.add(new BonZeileDto(new TmString(), 0));
        // Null falls back to the euro sign; a non-empty symbol gets a leading space so amounts end
        // in " €", and an empty setting leaves amounts without a suffix.
        String softCurrency = controller.getDBEinstellung("bondrucker.waehrung");
        if (softCurrency == null) {
            softCurrency = "\u20AC";
        }
        if (!softCurrency.isEmpty()) {
            softCurrency = " " + softCurrency;
        }
        BetragSum betragSum = new BetragSum();
        // Scans all of table 2611 in stored order; each match adds its column 8 text, a line
        // showing column 15 times column 12 beside column 16, and feeds columns 10, 17, 18 and 16
        // into BetragSum.
        for (Iterator it = controller.getData().getTabelle(2611, 0).getZeilen().iterator(); it.hasNext();) {
            DataboxZeile row = (DataboxZeile) it.next();
            // getId() is turned into decimal text because column 4 is compared as a string with
            // equals; e.g. id 42 matches "42" but not "042".
            if (row.get(4).equals((new StringBuilder()).append(orderRow.getId()).toString())) {
                lines.add(new BonZeileDto(new TmString(row.get(8)), 2));
                lines.add(new BonZeileDto(new TmString(TmBetrag.dbToGui(controller, row.get(15)) + "*" + TmBetrag.dbToGui(controller, row.get(12)) + softCurrency, TmBetrag.dbToGui(controller, row.get(16)) + softCurrency), 4));
                betragSum.add(row.get(10), row.get(17), row.get(18), row.get(16));
            }
        }

        lines.add(new BonZeileDto(null, 1));
        // The summary depends on how many entries BetragSum's list holds: several get per-rate
        // net, tax and gross lines plus three totals, one gets net and tax with its rate, none
        // gets only the total.
        if (betragSum.getListe().size() > 1) {
            for (Iterator it = betragSum.getListe().iterator(); it.hasNext();) {
                BetragSumDto betragdto = (BetragSumDto) it.next();
                lines.add(new BonZeileDto(new TmString(controller.s("netto") + " " + betragdto.getUstSatz().getTmbetragToGui(controller) + "%", betragdto.getSumNetto().getTmbetragToGui(controller) + softCurrency), 4));
                lines.add(new BonZeileDto(new TmString(controller.s("ust") + " " + betragdto.getUstSatz().getTmbetragToGui(controller) + "%", betragdto.getSumUst().getTmbetragToGui(controller) + softCurrency), 4));
                lines.add(new BonZeileDto(new TmString(controller.s("brutto") + " " + betragdto.getUstSatz().getTmbetragToGui(controller) + "%", betragdto.getSumBrutto().getTmbetragToGui(controller) + softCurrency), 4));
            }

            lines.add(new BonZeileDto(null, 1));
            // These totals come from order row columns 9, 10 and 11, not from the summed
            // positions, so they print whatever the order row stores.
            lines.add(new BonZeileDto(new TmString(controller.s("summe_netto") + ":", TmBetrag.dbToGui(controller, orderRow.get(9)) + softCurrency), 4));
            lines.add(new BonZeileDto(new TmString(controller.s("summe_ust") + ":", TmBetrag.dbToGui(controller, orderRow.get(10)) + softCurrency), 4));
            lines.add(new BonZeileDto(new TmString(controller.s("summe") + ":", TmBetrag.dbToGui(controller, orderRow.get(11)) + softCurrency), 4, 1));
        } else if (betragSum.getListe().size() == 1) {
            BetragSumDto betragdto = (BetragSumDto) betragSum.getListe().get(0);
            lines.add(new BonZeileDto(new TmString(controller.s("netto") + ":", TmBetrag.dbToGui(controller, orderRow.get(9)) + softCurrency), 4));
            lines.add(new BonZeileDto(new TmString(controller.s("ust") + " " + betragdto.getUstSatz() + "%:", TmBetrag.dbToGui(controller, orderRow.get(10)) + softCurrency), 4));
            lines.add(new BonZeileDto(new TmString(controller.s("summe") + ":", TmBetrag.dbToGui(controller, orderRow.get(11)) + softCurrency), 4, 1));
        } else {
            // With no matching positions only the column 11 total is printed.
            lines.add(new BonZeileDto(new TmString(controller.s("summe") + ":", TmBetrag.dbToGui(controller, orderRow.get(11)) + softCurrency), 4, 1));
        }

        lines.add(new BonZeileDto(null, 1));
        lines.add(new BonZeileDto(new TmString(TmDatum.getGuiDatumAusTS(controller, orderRow.get(2)), TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), orderRow.get(2))), 4));
        lines.add(new BonZeileDto(new TmString(controller.s("kundennummer") + ": " + orderRow.get(12)), 2));
        // The footer follows the header rule: null takes the default, empty prints nothing,
        // otherwise one entry per newline-separated piece.
        String footer = controller.getDBEinstellung("bondrucker.fusszeile");
        if (footer == null) {
            footer = PanelEinstellungBondrucker.K_FUSSZEILE_DEFAULT;
        }
        if (!footer.isEmpty()) {
            String h[] = footer.split("\n");
            for (int i = 0; i < h.length; i++) {
                lines.add(new BonZeileDto(new TmString(h[i]), 3));
            }

        }
        return lines;
    }

    /**
     * Builds a slip with no prices or totals: date-time, customer and order numbers, optional cook
     * and supplier lines, then for each matching position its column 8 text, column 15 value and
     * column 7 number.
     */
    public static List buildOrderSlipLines(Controller controller, DataboxZeile orderRow) {
        List lines = new java.util.ArrayList();
        lines.add(new BonZeileDto(null, 1));
        lines.add(new BonZeileDto(new TmString(TmDatum.getGuiDatumAusTS(controller, orderRow.get(2)), TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), orderRow.get(2))), 4));
        lines.add(new BonZeileDto(new TmString(controller.s("kundennummer") + ": " + orderRow.get(12)), 2));
        lines.add(new BonZeileDto(new TmString(controller.s("bestellung") + ": " + orderRow.get(5)), 2));
        if (!buildCookText(orderRow).isEmpty()) {
            lines.add(new BonZeileDto(new TmString(controller.s("koch") + ":", buildCookText(orderRow)), 4));
        }
        if (!buildSupplierText(orderRow).isEmpty()) {
            lines.add(new BonZeileDto(new TmString(controller.s("lieferant") + ":", buildSupplierText(orderRow)), 4));
        }
        lines.add(new BonZeileDto(null, 1));
        BetragSum betragSum = new BetragSum();
        for (Iterator it = controller.getData().getTabelle(2611, 0).getZeilen().iterator(); it.hasNext();) {
            DataboxZeile macheRow = (DataboxZeile) it.next();
            if (macheRow.get(4).equals((new StringBuilder()).append(orderRow.getId()).toString())) {
                String amount = "";
                // When the cent part is zero only the whole euro part is printed, so a value of 3
                // with no cents shows as "3" instead of the GUI-formatted amount.
                TmBetrag tmbetrag = TmBetrag.parseDbToTmbetrag_OhneException(macheRow.get(15));
                amount = tmbetrag.getTmbetragToGui(controller);
                if (tmbetrag.getCent() == 0) {
                    amount = (new StringBuilder()).append(tmbetrag.getEuro()).toString();
                }
                lines.add(new BonZeileDto(new TmString(macheRow.get(8), amount), 4));
                lines.add(new BonZeileDto(new TmString(controller.s("gerichtnummer") + ": " + macheRow.get(7)), 2));
                lines.add(new BonZeileDto(null, 0));
            }
        }

        lines.add(new BonZeileDto(null, 1));
        return lines;
    }

    /**
     * Column 8 equal to "J" selects the "rechnung" text followed by column 37; any other value,
     * including empty, gives the plain "bestellung" text.
     */
    private static String buildHeaderText(Controller controller, DataboxZeile orderRow) {
        if (orderRow.get(8).equals("J")) {
            return controller.s("rechnung") + " " + orderRow.get(37);
        }
        return controller.s("bestellung");
    }

    /**
     * Joins columns 40 and 41, adding ", " only when both have text: "A" and "B" give "A, B", ""
     * and "B" give "B", and two empty columns give "", which makes the caller skip the line.
     */
    private static String buildCookText(DataboxZeile orderRow) {
        String text = orderRow.get(40);
        if (!text.isEmpty() && !orderRow.get(41).isEmpty()) {
            text += ", ";
        }
        text += orderRow.get(41);
        return text;
    }

    private static String buildSupplierText(DataboxZeile orderRow) {
        String text = orderRow.get(45);
        if (!text.isEmpty() && !orderRow.get(46).isEmpty()) {
            text += ", ";
        }
        text += orderRow.get(46);
        return text;
    }
}

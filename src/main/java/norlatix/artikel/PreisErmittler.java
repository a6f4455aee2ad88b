package norlatix.artikel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmUtils;

/**
 * Ermittelt den Preis eines Gerichtes zum jetzigen Zeitpunkt.
 * <p>
 * Aktiv ist die Preiskategorie (Tabelle 2455: Spalte 4 Name, 5 Prioritaet) mit der hoechsten Prioritaet,
 * von deren Zeitraeumen (Tabelle 2456: Spalte 0 Id der Preiskategorie, 1 Typ 0 = genaue Angabe oder
 * 1..7 = jeden Montag..Sonntag, 2/3/4 von Datum/Stunde/Minute, 5/6/7 bis Datum/Stunde/Minute) einer
 * den Zeitpunkt enthaelt; die Bis-Minute zaehlt mit. Hat das Gericht fuer sie einen Preis (Tabelle 2452:
 * Spalte 0 Id des Gerichtes, 1 Id der Preiskategorie, 2 Name der Preiskategorie, 3 Preis), gilt dieser
 * mit dem Namen der Preiskategorie; sonst gilt der Lieferpreis des Gerichtes (Tabelle 2650 Spalte 8) ohne Namen.
 */
public final class PreisErmittler {

    private PreisErmittler() {
    }

    /**
     * @return string1 der Preis in DB-Form, string2 der Name der angewandten Preiskategorie oder "".
     */
    public static TmString getPreisInfo(Controller controller, int gerichtId) {
        return getPreisInfo(controller, gerichtId, new Date());
    }

    static TmString getPreisInfo(Controller controller, int gerichtId, Date jetzt) {
        DataboxZeile kategorie = aktiveKategorie(controller, jetzt);
        if (kategorie != null) {
            for (DataboxZeile preis : controller.getData().getTabelle(2452, 0).getZeilen()) {
                if (preis.get(0).equals("" + gerichtId) && preis.get(1).equals("" + kategorie.getId())) {
                    return new TmString(preis.get(3), kategorie.get(4));
                }
            }
        }
        DataboxZeile gericht = controller.getData().getTabelle(2650, 0).getObjById("" + gerichtId);
        return new TmString(gericht == null ? "" : gericht.get(8), "");
    }

    private static DataboxZeile aktiveKategorie(Controller controller, Date jetzt) {
        DataboxZeile beste = null;
        for (DataboxZeile kategorie : controller.getData().getTabelle(2455, 0).getZeilen()) {
            if ((beste == null || TmUtils.pars(kategorie.get(5), -1) > TmUtils.pars(beste.get(5), -1))
                    && istAktiv(controller, kategorie.getId(), jetzt)) {
                beste = kategorie;
            }
        }
        return beste;
    }

    private static boolean istAktiv(Controller controller, int kategorieId, Date jetzt) {
        for (DataboxZeile zeitraum : controller.getData().getTabelle(2456, 0).getZeilen()) {
            if (zeitraum.get(0).equals("" + kategorieId) && enthaelt(zeitraum, jetzt)) {
                return true;
            }
        }
        return false;
    }

    private static boolean enthaelt(DataboxZeile zeitraum, Date jetzt) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(jetzt);
        int minute = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
        int von = TmUtils.pars(zeitraum.get(3), 0) * 60 + TmUtils.pars(zeitraum.get(4), 0);
        int bis = TmUtils.pars(zeitraum.get(6), 0) * 60 + TmUtils.pars(zeitraum.get(7), 0);
        int typ = TmUtils.pars(zeitraum.get(1), -1);
        if (typ == 0) {
            // DB-Daten "yyyy.MM.dd" mit vierstelliger Minute des Tages ordnen sich als Text zeitlich
            String jetztText = new SimpleDateFormat(TmDatum.FORMAT_DB).format(jetzt) + String.format(Locale.ROOT, " %04d", minute);
            String vonText = zeitraum.get(2) + String.format(Locale.ROOT, " %04d", von);
            String bisText = zeitraum.get(5) + String.format(Locale.ROOT, " %04d", bis);
            return vonText.compareTo(jetztText) <= 0 && jetztText.compareTo(bisText) <= 0;
        }
        int wochentag = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;  // Montag 1 .. Sonntag 7
        return typ == wochentag && von <= minute && minute <= bis;
    }
}

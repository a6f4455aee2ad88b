package norlatix.einstellungen;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * Liste der Umsatzsteuersätze (Tabelle 10033) und Übernahme eines eingetippten Satzes in diese Liste.
 */
public final class PanelUstSatzDetail extends PanelListeDetail {

    public PanelUstSatzDetail(Controller controller) {
        super(controller, controller.s("umsatzsteuersatz"), null, 10033);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new PanelUstSatzEdit(controller);
    }

    /**
     * Legt den im Eingabefeld getippten Umsatzsteuersatz in Tabelle 10033 an, wenn es ihn dort noch nicht gibt.
     *
     * @param guiWert Satz im GUI-Format
     */
    public static void setUstSatz(Controller controller, String guiWert) {
        // Converts the GUI text to DB format first, so the lookup in column 5 compares the same
        // format as stored rates.
        String wert = TmBetrag.parseGuiToTmbetrag_OhneException(controller, guiWert).getTmbetragToDb();
        // Adds a row only when no row has this rate, so entering the same rate twice adds no
        // duplicate. New rates are flagged "N".
        if (controller.getData().getTabelle(10033, 0).suchen(5, wert) == null) {
            DataboxZeile z = controller.newDto();
            z.set(0, TmTimestamp.getCurTimeStamp());
            z.set(2, TmTimestamp.getCurTimeStamp());
            z.set(4, "N");
            z.set(5, wert);
            controller.getData().add(10033, z);
        }
    }
}

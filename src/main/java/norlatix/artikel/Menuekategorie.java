package norlatix.artikel;

/**
 * Nummernkreis der Menuekategorien (Tabelle 2451), den die Nummerierung der Einstellungen anbietet.
 */
public final class Menuekategorie {

    public static String prefixSettingKey = "num.praefix.2451";
    public static String numberSettingKey = "num.nummer.2451";

    private Menuekategorie() {
    }
}

/*
 * Builds a panel with a PE_TAB in its centre that shows KontaktDetailPanel's list of table 2660.
 * It stores the localized title in the static title field, and each new instance overwrites that
 * field.
 */
package norlatix.gui.mitarbeiter;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import norlatix.LiefController;
import norlatix.gui.kontakt.KontaktDetailPanel;
import tmtemplate.einstellungen.miListe.PE_TAB;

/**
 * Der Reiter "Mitarbeiter" des Hauptfensters: die Liste der Koeche und Lieferanten (Tabelle 2660).
 */
public final class PanelMitarbeiter extends JPanel {

    public static String title;

    public PanelMitarbeiter(LiefController controller) {
        super(new BorderLayout());
        PanelMitarbeiter.title = controller.s("mitarbeiter_plural");
        add(new PE_TAB(controller, new KontaktDetailPanel(controller), null), BorderLayout.CENTER);
    }
}

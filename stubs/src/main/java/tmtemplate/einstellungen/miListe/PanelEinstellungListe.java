/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the list part of a PE_TAB: the table of the rows, its filters and its buttons.
 */
package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;

public class PanelEinstellungListe extends JPanel
{
}

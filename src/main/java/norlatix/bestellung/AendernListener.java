/*
 * Opens an editor for the single selected order item row; with no row, or more than one, selected
 * it does nothing. Column 22 of the row picks the editor: "1" extra service, "2" delivery cost,
 * "3" discount, and any other value the dish item editor. The chosen editor and the row then go to
 * oeffnePositionsDialog of the panel, which also supplies the table model, controller and order
 * id.
 */
package norlatix.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * Oeffnet die gewaehlte Position in dem Editor, den ihr Typ (Feld 22) verlangt.
 */
final class AendernListener implements ActionListener {
    /** Properties **/
    private JTable table;
    private BestellpositionPanel panel;

    /** Constructor **/
    AendernListener(BestellpositionPanel panel, JTable tabelle, JLabel lblInfo) {
        this.panel = panel;
        this.table = tabelle;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (table.getSelectedRowCount() != 1) {
            return;
        }
        DataboxZeile position = panel.tabellenModell.getObjNachIndex(table.getSelectedRow());
        InterfacePanel_Edit positionsEditor;
        if (position.get(22).equals("1")) {
            positionsEditor = new ZusatzleistungPanel(panel.controller, panel.bestellungId, position, null);
        } else if (position.get(22).equals("2")) {
            positionsEditor = new DeliveryCostEditPanel(panel.controller, panel.bestellungId, position, null);
        } else if (position.get(22).equals("3")) {
            positionsEditor = new RabattEditPanel(panel.controller, panel.bestellungId, position, null);
        } else {
            // Unlike the other three editors, this constructor takes no row; the row is passed
            // only as the second argument below.
            positionsEditor = new OrderItemPanel(panel.controller, panel.bestellungId, null);
        }
        panel.oeffnePositionsDialog(positionsEditor, position);
    }
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the modal picker around a PE_TAB: the row chosen (double click, Enter or OK) goes to the
 * listener, and the dialog closes.
 */
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.IListener;

public class DialogEinstellungenDict extends JDialog
{
  public DialogEinstellungenDict(final Controller c, final PE_TAB tab, final IListener onSelect)
  {
    super(DialogEinstellung_Edit.besitzer(c), ModalityType.APPLICATION_MODAL);
    setTitle(tab.getConfig().getJtreeName());

    tab.getListe().setAuswahlListener(zeile ->
    {
      dispose();
      onSelect.updateListener(zeile);
    });

    final JButton auswaehlen = new JButton(c.s("auswaehlen"));
    auswaehlen.setName("auswaehlen");
    auswaehlen.addActionListener(e -> tab.getListe().auswaehlen());

    final JButton abbrechen = new JButton(c.s("abbrechen"));
    abbrechen.setName("abbrechen");
    abbrechen.addActionListener(e -> dispose());

    final JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    knoepfe.add(auswaehlen);
    knoepfe.add(abbrechen);

    getContentPane().add(tab, BorderLayout.CENTER);
    getContentPane().add(knoepfe, BorderLayout.SOUTH);
    getRootPane().registerKeyboardAction(e -> dispose(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setSize(tab.getConfig().getDialogSize());
    setLocationRelativeTo(getOwner());
  }
}

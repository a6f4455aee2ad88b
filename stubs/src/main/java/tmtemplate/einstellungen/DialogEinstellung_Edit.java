/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the modal dialog that edits one row with an InterfacePanel_Edit; it shows itself at once.
 * The panel gets its row once it stands in the packed dialog, so that the field it asks
 * the focus for gets it.
 * Save (button or Enter): if the input is correct, the panel writes into the row (a new one
 * for null), the row is added or updated in table nr, the refresh listener is told, the dialog closes.
 */
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

public class DialogEinstellung_Edit extends JDialog
{
  private final Controller controller;
  private final InterfacePanel_Edit panel;
  private final int nr;
  private final TabellenRefreshListener refresh;
  private final DataboxZeile zeile;

  public DialogEinstellung_Edit(final Controller c, final InterfacePanel_Edit panel, final int nr, final int vz, final TabellenRefreshListener refresh,
    final DataboxZeile zeile, final Object extra)
  {
    super(besitzer(c), ModalityType.APPLICATION_MODAL);
    this.controller = c;
    this.panel = panel;
    this.nr = nr;
    this.refresh = refresh;
    this.zeile = zeile;

    final String titel = zeile == null ? panel.getPanelTitelNew() : panel.getPanelTitelEdit();
    setTitle(titel == null || titel.isEmpty() ? c.s(zeile == null ? "neu" : "bearbeiten") : titel);

    panel.setEnterKeyListener(o -> speichern());

    final JButton speichern = new JButton(c.s("speichern"));
    speichern.setName("speichern");
    speichern.addActionListener(e -> speichern());

    final JButton abbrechen = new JButton(c.s("abbrechen"));
    abbrechen.setName("abbrechen");
    abbrechen.addActionListener(e -> dispose());

    final JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    knoepfe.add(speichern);
    knoepfe.add(abbrechen);

    getContentPane().add(panel.getPanel(), BorderLayout.CENTER);
    getContentPane().add(knoepfe, BorderLayout.SOUTH);
    getRootPane().registerKeyboardAction(e -> dispose(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);

    pack();
    panel.setObjToGui(zeile);
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
  }

  /** The window a dialog opens over: the active one, else the main window. */
  public static Window besitzer(final Controller c)
  {
    final Window aktiv = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();

    return(aktiv != null ? aktiv : c.getGui());
  }

  private void speichern()
  {
    if(panel.sindEingabenKorrekt() == false)
    {
      return;
    }

    final DataboxZeile ziel = zeile != null ? zeile : controller.newDto();

    panel.setGuiToObj(ziel);

    if(zeile == null)
    {
      controller.getData().add(nr, ziel);
    }
    else
    {
      controller.getData().updateTabelle(nr, ziel);
    }

    if(refresh != null)
    {
      refresh.refreshTabelle(ziel);
    }

    dispose();
  }
}

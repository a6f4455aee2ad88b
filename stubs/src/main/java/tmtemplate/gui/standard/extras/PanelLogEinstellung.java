/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the settings page of the log: the file TmLog writes, shown read-only, to refresh or clear.
 */
package tmtemplate.gui.standard.extras;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmLog;

public class PanelLogEinstellung extends JPanel
{
  private final Controller controller;
  private final JTextArea text = new JTextArea();

  public PanelLogEinstellung(final Controller c)
  {
    super(new BorderLayout());
    this.controller = c;
    setName(c.s("log"));

    final JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.LEFT));
    final JButton aktualisieren = new JButton(c.s("aktualisieren"));
    final JButton leeren = new JButton(c.s("leeren"));

    aktualisieren.setName("aktualisieren");
    leeren.setName("leeren");
    aktualisieren.addActionListener(e -> laden());
    leeren.addActionListener(e -> leeren());
    knoepfe.add(new JLabel(TmLog.getLogDatei().getPath()));
    knoepfe.add(aktualisieren);
    knoepfe.add(leeren);
    text.setEditable(false);
    add(knoepfe, BorderLayout.NORTH);
    add(new JScrollPane(text), BorderLayout.CENTER);
  }

  @Override
  public void addNotify()
  {
    super.addNotify();
    laden();
  }

  private void laden()
  {
    final File datei = TmLog.getLogDatei();

    try
    {
      text.setText(datei.exists() ? Files.readString(datei.toPath(), StandardCharsets.UTF_8) : "");
    }
    catch(final IOException e)
    {
      controller.showFehler(e);
    }
  }

  private void leeren()
  {
    try
    {
      Files.writeString(TmLog.getLogDatei().toPath(), "", StandardCharsets.UTF_8);
    }
    catch(final IOException e)
    {
      controller.showFehler(e);
    }

    laden();
  }
}

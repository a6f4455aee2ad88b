/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the settings page of the print templates, the files in the data folder's folder vorlagen:
 * pick one, edit its text, save it.
 */
package tmtemplate.gui.standard.extras;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import tmtemplate.Controller;

public class PanelVorlagen extends JPanel
{
  private final Controller controller;
  private final File verzeichnis;
  private final JComboBox<String> vorlagen = new JComboBox<String>();
  private final JTextArea text = new JTextArea();

  public PanelVorlagen(final Controller c)
  {
    super(new BorderLayout());
    this.controller = c;
    this.verzeichnis = c.getData().getDataVorlagen().getVerzeichnis();
    setName(c.s("druckvorlagen"));

    final JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.LEFT));
    final JButton speichern = new JButton(c.s("speichern"));

    vorlagen.setName("vorlagen");
    speichern.setName("speichern");
    vorlagen.addActionListener(e -> laden());
    speichern.addActionListener(e -> speichern());
    knoepfe.add(new JLabel(c.s("vorlage") + ":"));
    knoepfe.add(vorlagen);
    knoepfe.add(speichern);
    add(knoepfe, BorderLayout.NORTH);
    add(new JScrollPane(text), BorderLayout.CENTER);
  }

  /** Lists the folder's files afresh each time the page is shown. */
  @Override
  public void addNotify()
  {
    super.addNotify();

    final Object gewaehlt = vorlagen.getSelectedItem();
    final String[] namen = verzeichnis.list();

    vorlagen.removeAllItems();

    if(namen != null)
    {
      Arrays.sort(namen);

      for(final String name : namen)
      {
        vorlagen.addItem(name);
      }
    }

    if(gewaehlt != null)
    {
      vorlagen.setSelectedItem(gewaehlt);
    }
  }

  private void laden()
  {
    final Object name = vorlagen.getSelectedItem();

    try
    {
      text.setText(name == null ? "" : Files.readString(new File(verzeichnis, name.toString()).toPath(), StandardCharsets.UTF_8));
      text.setCaretPosition(0);
    }
    catch(final IOException e)
    {
      controller.showFehler(e);
    }
  }

  private void speichern()
  {
    final Object name = vorlagen.getSelectedItem();

    if(name == null)
    {
      return;
    }

    try
    {
      Files.writeString(new File(verzeichnis, name.toString()).toPath(), text.getText(), StandardCharsets.UTF_8);
    }
    catch(final IOException e)
    {
      controller.showFehler(e);
    }
  }
}

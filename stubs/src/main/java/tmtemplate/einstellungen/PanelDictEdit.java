/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the editor of a row of a dictionary table (col 1 key, col 2 text) and, for a colour-status
 * table, of its colour (col 3) and its exclusive default flag (col 4).
 */
package tmtemplate.einstellungen;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;

public class PanelDictEdit extends JPanel implements InterfacePanel_Edit
{
  private final Controller controller;
  private final int nr;
  private final boolean mitFarbe;
  private final String textTitel;
  private final JTextField textFeld = new JTextField(25);
  private final JTextField farbFeld = new JTextField("#FFFFFF", 8);
  private final JCheckBox standardBox;
  private DataboxZeile zeile;

  public PanelDictEdit(final Controller c, final int nr, final String textTitel, final boolean mitFarbe)
  {
    super(new GridLayout(0, 2, 6, 6));
    this.controller = c;
    this.nr = nr;
    this.mitFarbe = mitFarbe;
    this.textTitel = textTitel;
    this.standardBox = new JCheckBox(c.s("standard"));

    textFeld.setName("text");
    add(new JLabel(textTitel + ":"));
    add(textFeld);

    if(mitFarbe)
    {
      final JButton farbeWaehlen = new JButton(c.s("farbe") + "...");
      farbeWaehlen.addActionListener(e ->
      {
        final Color farbe = JColorChooser.showDialog(this, c.s("farbe"), farbe());

        if(farbe != null)
        {
          farbFeld.setText(String.format("#%02X%02X%02X", farbe.getRed(), farbe.getGreen(), farbe.getBlue()));
        }
      });

      add(farbeWaehlen);
      add(farbFeld);
      add(new JLabel());
      add(standardBox);
    }
  }

  private Color farbe()
  {
    try
    {
      return(Color.decode(farbFeld.getText().trim()));
    }
    catch(final NumberFormatException e)
    {
      return(Color.WHITE);
    }
  }

  @Override
  public String getPanelTitelEdit()
  {
    return(textTitel);
  }

  @Override
  public String getPanelTitelNew()
  {
    return(textTitel);
  }

  @Override
  public void setObjToGui(final DataboxZeile z)
  {
    this.zeile = z;

    if(z != null)
    {
      textFeld.setText(z.get(2));
      farbFeld.setText(z.get(3).isEmpty() ? "#FFFFFF" : z.get(3));
      standardBox.setSelected("J".equals(z.get(4)));
    }
  }

  @Override
  public void setGuiToObj(final DataboxZeile z)
  {
    if(z.get(1).isEmpty())
    {
      z.set(0, "1");
      z.set(1, textFeld.getText().trim());
    }

    z.set(2, textFeld.getText().trim());

    if(mitFarbe)
    {
      z.set(3, String.format("#%06X", farbe().getRGB() & 0xFFFFFF));
      z.set(4, standardBox.isSelected() ? "J" : "N");

      if(standardBox.isSelected())
      {
        for(final DataboxZeile andere : controller.getData().getTabelle(nr, 0).getZeilenForUpdate())
        {
          if(andere.getId() != z.getId() && "J".equals(andere.get(4)))
          {
            andere.set(4, "N");
            controller.getData().updateTabelle(nr, andere);
          }
        }
      }
    }
  }

  @Override
  public boolean sindEingabenKorrekt()
  {
    final FehlerMeldungController fehler = new FehlerMeldungController(controller);

    if(textFeld.getText().trim().isEmpty())
    {
      fehler.addFehlerLeeresFeld(textTitel);
    }

    if(fehler.istFehlerhaft())
    {
      fehler.showFehlermeldung();
      return(false);
    }

    return(true);
  }

  @Override
  public JPanel getPanel()
  {
    return(this);
  }

  @Override
  public boolean tabEscFragen()
  {
    return(false);
  }

  @Override
  public String tabFrageTitle()
  {
    return("");
  }

  @Override
  public String tabFrageMess()
  {
    return("");
  }

  @Override
  public boolean tabEscClickSave()
  {
    return(false);
  }

  @Override
  public void tabEscClickCancel()
  {
  }

  @Override
  public void tabClose(final int tabNr)
  {
  }

  @Override
  public DataboxZeile getObj()
  {
    return(zeile);
  }

  @Override
  public void setEnterKeyListener(final IListener l)
  {
    TmListeners.initEnterListener(l, textFeld);
  }

  @Override
  public boolean isFormInitialisiert()
  {
    return(true);
  }

  @Override
  public void feldeGeaendert(final int nr)
  {
  }
}

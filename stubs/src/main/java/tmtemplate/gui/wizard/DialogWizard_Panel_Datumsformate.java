/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the first-start wizard's page of the date format, shown with today's date.
 */
package tmtemplate.gui.wizard;

import java.awt.Component;
import java.awt.FlowLayout;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import tmtemplate.Controller;

public class DialogWizard_Panel_Datumsformate extends JPanel implements InterfaceWizardSeite
{
  /** The date formats offered. */
  public static final String[] FORMATE = {"dd.MM.yyyy", "dd/MM/yyyy", "MM/dd/yyyy", "yyyy-MM-dd", "d.M.yyyy"};

  private final Controller controller;
  private final JComboBox<String> formatCombo = new JComboBox<String>(FORMATE);

  public DialogWizard_Panel_Datumsformate(final Controller c)
  {
    super(new FlowLayout(FlowLayout.LEFT));
    this.controller = c;

    formatCombo.setName("format.datum");
    formatCombo.setSelectedItem(c.getFormatDatum());
    formatCombo.setRenderer(new DefaultListCellRenderer()
    {
      @Override
      public Component getListCellRendererComponent(final JList<?> list, final Object value, final int index, final boolean selected, final boolean focus)
      {
        final String beispiel = new SimpleDateFormat(String.valueOf(value)).format(new Date());

        return(super.getListCellRendererComponent(list, beispiel + "   (" + value + ")", index, selected, focus));
      }
    });

    add(new JLabel(c.s("datumsformat") + ":"));
    add(formatCombo);
  }

  @Override
  public void speichern()
  {
    controller.setEinstellung(Controller.K_FORMAT_DATUM, (String)formatCombo.getSelectedItem());
  }
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the first-start wizard's language page: one of the allowed languages, stored as the user
 * setting read at the next start.
 */
package tmtemplate.gui.wizard;

import java.awt.Component;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

public class DialogWizard_Panel_Lang extends JPanel implements InterfaceWizardSeite
{
  private final Controller controller;
  private final JComboBox<String> spracheCombo;

  public DialogWizard_Panel_Lang(final Controller c)
  {
    super(new FlowLayout(FlowLayout.LEFT));
    this.controller = c;

    final List<String> sprachen = new ArrayList<String>(TmTemplate.getErlaubteSprachen());

    if(sprachen.contains(TmTemplate.getSprache()) == false)
    {
      sprachen.add(0, TmTemplate.getSprache());
    }

    spracheCombo = new JComboBox<String>(sprachen.toArray(new String[0]));
    spracheCombo.setName("sprache");
    spracheCombo.setSelectedItem(TmTemplate.getSprache());
    spracheCombo.setRenderer(new DefaultListCellRenderer()
    {
      @Override
      public Component getListCellRendererComponent(final JList<?> list, final Object value, final int index, final boolean selected, final boolean focus)
      {
        final String code = String.valueOf(value);

        return(super.getListCellRendererComponent(list, Locale.forLanguageTag(code).getDisplayLanguage() + " (" + code + ")", index, selected, focus));
      }
    });

    add(new JLabel(c.s("sprache") + ":"));
    add(spracheCombo);
  }

  /** Stores the chosen language for the next start and keeps it for this run. */
  @Override
  public void speichern()
  {
    final String sprache = (String)spracheCombo.getSelectedItem();

    controller.setEinstellung(Controller.K_SPRACHE, sprache);
    TmTemplate.setSprache(sprache);
  }
}

/*
 * Application controller: passes file name and version to the base Controller, sets the inherited
 * wwwLangTutorials list to German and English, and builds the list of panels for the setup wizard.
 */
package norlatix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.gui.wizard.DialogWizard_Panel_Datumsformate;
import tmtemplate.gui.wizard.DialogWizard_Panel_Lang;

public final class LiefController extends Controller
{
	/**********************************************************************************
   * Constructor.
   *********************************************************************************/
  
	public LiefController(final String fileName, final String version)
	{
	  super(fileName,version);

	  wwwLangTutorials = Arrays.asList("de","en");
	}

	/**
	 * Panel order matters: the language panel is added only when sprachen is true and always comes
	 * before the date-format panel, so the list holds one or two entries.
	 */
	public final List getWizardPanels(final boolean sprachen)
	{
	  final List list = new ArrayList();
	  
	  if(sprachen == true)
	  {
	    list.add(new DialogWizard_Panel_Lang(this));
    }
    
	  list.add(new DialogWizard_Panel_Datumsformate(this));
	  
	  return(list);
  }

}

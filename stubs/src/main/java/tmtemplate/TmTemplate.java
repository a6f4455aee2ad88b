/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * start-up helpers, the data folder and the language kept before any Controller exists.
 */
package tmtemplate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.UIManager;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmLog;

public final class TmTemplate
{
  /** Edition of the program: "demo" is the trial edition. */
  public static String DEMO_PRO = "";

  /** Command-line option that points the data folder elsewhere. */
  public static final String OPTION_DATA = "-data";

  private static File dataVerzeichnis;

  private static String sprache = "de";

  private static List<String> erlaubteSprachen = new ArrayList<String>();

  private TmTemplate()
  {
  }

  /** Reads the command line: "-data folder" sets the data folder, default is user.home/defaultDataDir. */
  public static void parseArgs(final String[] args, final String defaultDataDir)
  {
    dataVerzeichnis = new File(System.getProperty("user.home"), defaultDataDir);

    for(int i = 0; args != null && i < args.length - 1; i++)
    {
      if(OPTION_DATA.equals(args[i]))
      {
        dataVerzeichnis = new File(args[i + 1]);
      }
    }
  }

  public static File getDataVerzeichnis()
  {
    return(dataVerzeichnis);
  }

  public static void initStandard(final String programShortName)
  {
    dataVerzeichnis.mkdirs();

    try
    {
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    }
    catch(final Exception e)
    {
      TmLog.log("look and feel: " + e);
    }
  }

  /** The stored language if allowed, else the system's if allowed, else the first allowed one. */
  public static void selectLang(final List<String> allowed)
  {
    final String gespeichert = Controller.ladeProperties(new File(dataVerzeichnis, Controller.DATEI_EINSTELLUNGEN)).getProperty(Controller.K_SPRACHE);
    final String system = Locale.getDefault().getLanguage();

    erlaubteSprachen = allowed;

    if(gespeichert != null && allowed.contains(gespeichert))
    {
      sprache = gespeichert;
    }
    else if(allowed.contains(system))
    {
      sprache = system;
    }
    else if(allowed.isEmpty() == false)
    {
      sprache = allowed.get(0);
    }
  }

  /** As selectLang(allowed); the question to the user is the language page of the first-start wizard. */
  public static void selectLang(final List<String> allowed, final boolean askUser)
  {
    selectLang(allowed);
  }

  public static String getSprache()
  {
    return(sprache);
  }

  /** The languages the program allows, as given to selectLang. */
  public static List<String> getErlaubteSprachen()
  {
    return(erlaubteSprachen);
  }

  public static void setSprache(final String lang)
  {
    sprache = lang;
  }

  public static boolean isUwpStart()
  {
    return(false);
  }

  public static boolean istTestVersion(final Controller c)
  {
    return("demo".equals(DEMO_PRO));
  }

  /** Sets textCol of every row with a key in keyCol to the translation of that key. */
  public static void translateDataboxTabelle(final Controller c, final int nr, final int vz, final int keyCol, final int textCol)
  {
    for(final DataboxZeile zeile : c.getData().getTabelle(nr, vz).getZeilen())
    {
      final String key = zeile.get(keyCol);

      if(key.isEmpty() == false && zeile.get(textCol).equals(c.s(key)) == false)
      {
        zeile.set(textCol, c.s(key));
        c.getData().updateTabelle(nr, zeile);
      }
    }
  }
}

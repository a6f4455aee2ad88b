/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the program's controller with its texts, its data, its settings and its formats.
 */
package tmtemplate;

import java.awt.Cursor;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import tmtemplate.databox.DataboxZeile;

public class Controller
{
  static final String DATEI_EINSTELLUNGEN = "einstellungen.properties";
  static final String DATEI_DB_EINSTELLUNGEN = "db_einstellungen.properties";
  /** User setting of the language, read at the next start by TmTemplate.selectLang. */
  public static final String K_SPRACHE = "sprache";

  public static final String K_FORMAT_DATUM = "format.datum";
  public static final String K_FORMAT_ZEIT = "format.zeit";
  public static final String K_FORMAT_DEZIMAL = "format.dezimal";
  public static final String K_FORMAT_GRUPPE = "format.gruppierung";
  public static final String K_WAEHRUNG = "waehrungszeichen";

  /** Languages with web tutorials; set by the program. */
  protected List<String> wwwLangTutorials = new ArrayList<String>();

  private final String fileName;
  private final String version;
  private final File dataVerzeichnis;
  private final Data data;
  private final Properties einstellungen;
  private final Properties dbEinstellungen;
  private final Properties texte;
  private JFrame gui;

  public Controller(final String fileName, final String version)
  {
    this.fileName = fileName;
    this.version = version;
    this.dataVerzeichnis = TmTemplate.getDataVerzeichnis();
    this.dataVerzeichnis.mkdirs();
    this.data = new Data(dataVerzeichnis);
    this.einstellungen = ladeProperties(new File(dataVerzeichnis, DATEI_EINSTELLUNGEN));
    this.dbEinstellungen = ladeProperties(new File(dataVerzeichnis, DATEI_DB_EINSTELLUNGEN));
    this.texte = new Properties();

    try(InputStream in = Controller.class.getResourceAsStream("/sprachen/" + TmTemplate.getSprache() + ".properties"))
    {
      if(in != null)
      {
        texte.load(new InputStreamReader(in, StandardCharsets.UTF_8));
      }
    }
    catch(final Exception e)
    {
      // no translation: s() answers the key
    }
  }

  public String getFileName()
  {
    return(fileName);
  }

  public String getVersion()
  {
    return(version);
  }

  /** The languages with web tutorials. */
  public List<String> getWwwLangTutorials()
  {
    return(wwwLangTutorials);
  }

  public File getDataVerzeichnis()
  {
    return(dataVerzeichnis);
  }

  /** Display text of a language key; the key itself where no translation exists. */
  public String s(final String key)
  {
    if(key == null)
    {
      return("");
    }

    return(texte.getProperty(key, key));
  }

  public Data getData()
  {
    return(data);
  }

  /** A fresh row with an id unique across all tables and kept across restarts. */
  public DataboxZeile newDto()
  {
    return(new DataboxZeile(data.neueId()));
  }

  /** The pages of the first-start wizard; the program adds its own. */
  public List getWizardPanels(final boolean sprachen)
  {
    return(new ArrayList());
  }

  public static boolean isMacOs()
  {
    return(System.getProperty("os.name", "").toLowerCase().startsWith("mac"));
  }

  /*----------------------------------------------------------------------------------
   * The main window.
   *--------------------------------------------------------------------------------*/

  public void setGui(final JFrame frame)
  {
    this.gui = frame;
  }

  public JFrame getGui()
  {
    return(gui);
  }

  public void showFehler(final String message)
  {
    JOptionPane.showMessageDialog(gui, message, s("fehler"), JOptionPane.ERROR_MESSAGE);
  }

  public void showFehler(final Exception e)
  {
    showFehler(String.valueOf(e));
  }

  public void showUnerwartetenFehler()
  {
    showFehler(s("unerwarteter_fehler"));
  }

  public void setCursorWait()
  {
    if(gui != null)
    {
      gui.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
  }

  public void setCursorDefault()
  {
    if(gui != null)
    {
      gui.setCursor(Cursor.getDefaultCursor());
    }
  }

  /**
   * Plug-ins are other programs this one would load into tabs of its window. This replacement
   * is a stand-in: it finds none, and says so in the log.
   */
  public void loadPlugins(final JTabbedPane tabs)
  {
    tmtemplate.tmUtils.TmLog.log("plugins: none found");
  }

  /*----------------------------------------------------------------------------------
   * Settings of the user and settings stored with the data.
   *--------------------------------------------------------------------------------*/

  public String getEinstellung(final String key)
  {
    return(einstellungen.getProperty(key));
  }

  public int getEinstellungInt(final String key)
  {
    try
    {
      return(Integer.parseInt(einstellungen.getProperty(key, "").trim()));
    }
    catch(final NumberFormatException e)
    {
      return(0);
    }
  }

  public void setEinstellung(final String key, final String value)
  {
    einstellungen.setProperty(key, value == null ? "" : value);
    speichereProperties(new File(dataVerzeichnis, DATEI_EINSTELLUNGEN), einstellungen);
  }

  public String getDBEinstellung(final String key)
  {
    return(dbEinstellungen.getProperty(key));
  }

  public void setDBEinstellung(final String key, final String value)
  {
    dbEinstellungen.setProperty(key, value == null ? "" : value);
    speichereProperties(new File(dataVerzeichnis, DATEI_DB_EINSTELLUNGEN), dbEinstellungen);
  }

  /*----------------------------------------------------------------------------------
   * Formats.
   *--------------------------------------------------------------------------------*/

  public String getFormatDatum()
  {
    return(einstellungOderDefault(K_FORMAT_DATUM, "dd.MM.yyyy"));
  }

  public String getFormatTmZeitLang()
  {
    return(einstellungOderDefault(K_FORMAT_ZEIT, "HH:mm:ss"));
  }

  public char getDezimalZeichen()
  {
    return(einstellungOderDefault(K_FORMAT_DEZIMAL, ",").charAt(0));
  }

  public char getGruppierungsZeichen()
  {
    return(einstellungOderDefault(K_FORMAT_GRUPPE, ".").charAt(0));
  }

  public String getWaehrungszeichen()
  {
    return(einstellungOderDefault(K_WAEHRUNG, "€"));
  }

  private String einstellungOderDefault(final String key, final String def)
  {
    final String wert = getEinstellung(key);

    return(wert == null || wert.isEmpty() ? def : wert);
  }

  /*----------------------------------------------------------------------------------
   * Properties files in the data folder.
   *--------------------------------------------------------------------------------*/

  static Properties ladeProperties(final File file)
  {
    final Properties p = new Properties();

    if(file.exists())
    {
      try(Reader r = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8))
      {
        p.load(r);
      }
      catch(final Exception e)
      {
        throw new IllegalStateException("cannot read " + file, e);
      }
    }

    return(p);
  }

  static void speichereProperties(final File file, final Properties p)
  {
    try(Writer w = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8))
    {
      p.store(w, null);
    }
    catch(final Exception e)
    {
      throw new IllegalStateException("cannot write " + file, e);
    }
  }
}

/*
 * Starts the whole program through NorlaTix.main on a temporary data folder and clicks through the
 * first-start wizard. It then checks the main window's tab titles, the first menu entry and the
 * settings file that the start leaves in the folder.
 */
package norlatix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.JMenu;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import norlatix.gui.BestellungFrame;

/** The start: NorlaTix.main on a fresh data folder, through the first-start wizard, to the main window. */
class NorlaTixStartTest
{
  @TempDir
  File dataDir;

  /**
   * Disposes every window after the test, so a frame left open does not turn up in Frame.getFrames
   * during a later test.
   */
  @AfterEach
  void fensterSchliessen()
  {
    TestUmgebung.fensterSchliessen();
  }

  @Test
  void mainOpensTheWindowWithItsSixTabsAfterTheWizard() throws Exception
  {
    // main runs on its own thread so the test thread stays free to find and click the wizard
    // buttons; klicke waits about ten seconds for each, at 100 tries of 100 ms.
    final Thread start = new Thread(() -> NorlaTix.main(new String[] {"-data", dataDir.getPath()}));
    start.start();
    TestUmgebung.klicke("weiter");
    TestUmgebung.klicke("fertig");
    // Waits at most 60 seconds for main to return; the test goes on either way and relies on the
    // frame check below.
    start.join(60000);

    BestellungFrame frame = null;
    // Keeps the last showing BestellungFrame among all frames of the JVM; hidden frames are
    // skipped.
    for(final Frame f : Frame.getFrames())
    {
      frame = f instanceof BestellungFrame && f.isShowing() ? (BestellungFrame) f : frame;
    }
    assertNotNull(frame);
    final JTabbedPane tabs = TestUmgebung.finde(frame, JTabbedPane.class, t -> true);
    final List<String> titel = new ArrayList<String>();
    for(int i = 0; i < tabs.getTabCount(); i++)
    {
      titel.add(tabs.getTitleAt(i));
    }
    assertEquals(Arrays.asList("bestellungen", "gaeste", "menue", "mitarbeiter_plural", "verkaufte_gerichte", "einstellungen"), titel);
    // The first item of the first menu is itself a submenu, and its first entry must read
    // artikel_pl.
    assertEquals("artikel_pl", ((JMenu) frame.getJMenuBar().getMenu(0).getItem(0)).getItem(0).getText());

    // The start must leave db_einstellungen.properties in the data folder with an es_dt entry.
    final Properties db = new Properties();
    try(java.io.Reader r = new java.io.FileReader(new File(dataDir, "db_einstellungen.properties")))
    {
      db.load(r);
    }
    assertNotNull(db.getProperty("es_dt"));
  }
}

package norlatix;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import norlatix.tables.BankAccountTableSetup;
import norlatix.tables.BarTableSetup;
import norlatix.tables.BasisTableSetup;
import norlatix.tables.CashDeskTableSetup;
import norlatix.tables.CategoryTableUpdater;
import norlatix.tables.ColumnCountTableSetup;
import norlatix.tables.DeliveryTableSetup;
import norlatix.tables.DeliveryTextTableSetup;
import norlatix.tables.DescriptionTableUpdater;
import norlatix.tables.InvoiceTableSetup;
import norlatix.tables.OrderTableSetup;
import norlatix.tables.PriceTableSetup;
import norlatix.tables.ProductTableUpdater;
import norlatix.tables.StatusTableSetup;
import norlatix.tables.TemplateTableUpdater;
import norlatix.tables.ValueTableUpdater;
import norlatix.tables.VatTableSetup;
import norlatix.tables.sales.ContactTableSetup;
import norlatix.tables.sales.StaffTableSetup;
import tmtemplate.TmTemplate;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.gui.standard.Databox_FarbStatus;
import tmtemplate.tmUtils.TmString;

/** What the tests share: a controller on a fresh data folder, the table set-ups, and driving windows. */
public final class TestUmgebung
{
  private TestUmgebung()
  {
  }

  /** A controller on the data folder dataDir, as the program starts one. */
  public static LiefController start(final File dataDir)
  {
    // The data folder must be set before the controller is built, because the controller loads and
    // stores its tables there.
    TmTemplate.parseArgs(new String[] {"-data", dataDir.getPath()}, "unused");
    return(new LiefController("tm16_lief", "V2.01.16"));
  }

  /** A controller on dataDir whose tables are set up. */
  public static LiefController startEingerichtet(final File dataDir)
  {
    final LiefController c = start(dataDir);
    tabellenEinrichten(c);
    return(c);
  }

  /** The program's own set-up classes and the dictionaries, in the order NorlaTix.main runs them. */
  public static void tabellenEinrichten(final LiefController c)
  {
    // Each set-up checks versions and existing rows, so running this twice must add nothing;
    // TableSetupTest relies on that.
    for(final int vz : new int[] {0, 1})
    {
      Table2610Setup.ensureTable2610Layout(c, 2610, vz);
      Table2611Setup.ensureTable2611Layout(c, 2611, vz);
      Databox_FarbStatus.init(c, 2612, vz, Arrays.asList(new TmString("bestellung_aufgenommen", "#B22222", "J", "10"),
        new TmString("bestellung_wird_vorbereitet", "#FF8C00", "N", "20"), new TmString("bestellung_wird_geliefert", "#FFFF00", "N", "30"),
        new TmString("abgeschlossen", "#32CD32", "N", "40")));
      Databox_FarbStatus.init(c, 2413, vz, Arrays.asList(new TmString("bestellt", "#FFFF00", "J", "10"), new TmString("abgeschlossen", "#66ff66", "N", "20")));
    }
    Databox_Combobox.initTabelleCombo(c, 2621, 0, "1.02", Arrays.asList("stammkunde"));
    Databox_FarbStatus.init(c, 2622, 0, null);
    Databox_FarbStatus.init(c, 2622, 1, null);
    Databox_Combobox.initTabelleCombo(c, 2623, 0, "1.02", Arrays.asList("dummy_land"));
    Databox_Combobox.initTabelleCombo(c, 10015, 0, "1.02", Arrays.asList("herr", "frau"));
    for(final int vz : new int[] {0, 1})
    {
      CustomerTableSetup.ensureCustomerTable(c, 2620, vz);
      ProductTableSetup.ensureProductTable(c, 2650, vz);
      TabellenLayoutSetup.ensureTabellenLayout(c, 2451, vz);
      Table2455Setup.ensureTable2455Layout(c, 2455, vz);
      DeliveryAreaTableSetup.ensureDeliveryAreaTable(c, 2630, vz);
      DiscountTableSetup.ensureDiscountTable(c, 2631, vz);
    }
    // 10000 is the only table set up with a third variant, 2.
    for(final int vz : new int[] {0, 1, 2})
    {
      BasisTableSetup.ensureBasisTable(c, 10000, vz);
    }
    for(final int vz : new int[] {0, 1})
    {
      OrderTableSetup.ensureOrderTable(c, 10005, vz);
    }
    // 10006, 10021 and 10032 get variant 0 only.
    PriceTableSetup.ensurePriceTable(c, 10006, 0);
    for(final int vz : new int[] {0, 1})
    {
      VatTableSetup.ensureVatTable(c, 10007, vz);
      InvoiceTableSetup.upgradeTable(c, 10008, vz);
      BarTableSetup.upgradeTable(c, 10009, vz);
      BankAccountTableSetup.upgradeTable(c, 10010, vz);
      ColumnCountTableSetup.upgradeTable(c, 10011, vz);
      CashDeskTableSetup.upgradeTable(c, 10012, vz);
      DeliveryTableSetup.upgradeTable(c, 10016, vz);
      DeliveryTextTableSetup.upgradeTable(c, 10017, vz);
    }
    StatusTableSetup.upgradeTable(c, 10021, 0);
    for(final int vz : new int[] {0, 1})
    {
      TemplateTableUpdater.update(c, 10022, vz);
      ProductTableUpdater.update(c, 10030, vz);
      CategoryTableUpdater.update(c, 10031, vz);
    }
    DescriptionTableUpdater.update(c, 10032, 0);
    for(final int vz : new int[] {0, 1})
    {
      ValueTableUpdater.update(c, 10033, vz);
      StaffTableSetup.ensureStaffTable(c, 2660, vz);
      ContactTableSetup.ensureContactTable(c, 1550, vz);
    }
  }

  /*----------------------------------------------------------------------------------
   * Windows. Modal dialogs are opened with oeffnen (later on the EDT) and driven from the test thread.
   *--------------------------------------------------------------------------------*/

  /** Runs r later on the EDT: for what opens a modal dialog. */
  public static void oeffnen(final Runnable r)
  {
    // InvokeLater returns at once, so a modal dialog opened by r does not block the test thread
    // that has to drive it.
    SwingUtilities.invokeLater(r);
  }

  /** Runs r on the EDT and waits for it. */
  public static void aufEdt(final Runnable r)
  {
    try
    {
      // Checked exceptions from invokeAndWait are wrapped, so callers and lambdas need no throws
      // clause.
      SwingUtilities.invokeAndWait(r);
    }
    catch(final Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** Closes every window a test left open. */
  public static void fensterSchliessen()
  {
    aufEdt(() ->
    {
      for(final Window w : Window.getWindows())
      {
        // Disposing every window, modal dialogs included, lets the next test start with nothing
        // left showing.
        w.dispose();
      }
    });
  }

  /** Waits until the EDT has done what was queued. */
  public static void warten()
  {
    // An empty task queued behind everything else; when it has run, earlier events have been
    // handled. It still returns while a modal dialog is open, because that dialog keeps
    // dispatching events.
    aufEdt(() -> { });
  }

  /** Waits for a showing dialog holding a component of that type that passes the test, and returns that component. */
  public static <T extends Component> T warteAuf(final Class<T> typ, final Predicate<T> test)
  {
    // Up to 100 tries 100 ms apart, about ten seconds, before failing.
    for(int i = 0; i < 100; i++)
    {
      final AtomicReference<T> gefunden = new AtomicReference<T>();

      aufEdt(() ->
      {
        for(final Window w : Window.getWindows())
        {
          // Only showing dialogs are searched, and the first match found is kept.
          if(w instanceof JDialog && w.isShowing() && gefunden.get() == null)
          {
            gefunden.set(finde(w, typ, test));
          }
        }
      });

      if(gefunden.get() != null)
      {
        return(gefunden.get());
      }

      try
      {
        Thread.sleep(100);
      }
      catch(final InterruptedException e)
      {
        // Once the flag is set again, each later sleep throws at once, so the remaining tries run
        // without a pause.
        Thread.currentThread().interrupt();
      }
    }

    throw new AssertionError("no dialog with a " + typ.getSimpleName());
  }

  /** The first component of that type under c that passes the test, or null. */
  public static <T extends Component> T finde(final Component c, final Class<T> typ, final Predicate<T> test)
  {
    // The whole tree is collected depth first, parent before children, so the first match is the
    // one found first in that order.
    final List<T> alle = alle(c, typ);

    for(final T t : alle)
    {
      if(test.test(t))
      {
        return(t);
      }
    }

    return(null);
  }

  /** All components of that type under c. */
  public static <T extends Component> List<T> alle(final Component c, final Class<T> typ)
  {
    final List<T> liste = new ArrayList<T>();

    if(typ.isInstance(c))
    {
      liste.add(typ.cast(c));
    }

    if(c instanceof Container)
    {
      // GetComponents gives only direct children; the recursion reaches deeper ones.
      for(final Component kind : ((Container) c).getComponents())
      {
        liste.addAll(alle(kind, typ));
      }
    }

    return(liste);
  }

  /** Clicks the button with that name or text in a showing dialog (what it opens may be modal). */
  public static void klicke(final String nameOderText)
  {
    // A button matches by its component name or by its text.
    klicke(warteAuf(AbstractButton.class, k -> nameOderText.equals(k.getName()) || nameOderText.equals(k.getText())));
  }

  /** Clicks the button (what it opens may be modal) and waits until the EDT is free again. */
  public static void klicke(final AbstractButton b)
  {
    // DoClick runs later on the EDT, so a modal dialog it opens does not block here; warten still
    // returns while that dialog is open.
    oeffnen(b::doClick);
    warten();
  }

  /** The button with that name under c. */
  public static AbstractButton knopf(final Component c, final String name)
  {
    return(finde(c, AbstractButton.class, k -> name.equals(k.getName())));
  }

  /** The value of the field name of o, private ones included: for the generated fields of the program's panels. */
  @SuppressWarnings("unchecked")
  public static <T> T feld(final Object o, final String name)
  {
    try
    {
      // GetDeclaredField looks only at the runtime class of o, not its superclasses.
      final java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
      f.setAccessible(true);
      // The cast is unchecked; a wrong T shows up as a ClassCastException in the caller.
      return((T) f.get(o));
    }
    catch(final ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** Picks the file in the showing file chooser and approves it. */
  public static void dateiWaehlen(final File datei)
  {
    final JFileChooser chooser = warteAuf(JFileChooser.class, f -> true);
    aufEdt(() ->
    {
      chooser.setSelectedFile(datei);
      // ApproveSelection closes the chooser dialog with the approve result.
      chooser.approveSelection();
    });
    warten();
  }

  /** In the showing picker, chooses the row whose column col holds wert. */
  public static void auswaehlen(final int col, final String wert)
  {
    final PanelEinstellungListe liste = warteAuf(PanelEinstellungListe.class, l -> true);
    aufEdt(() ->
    {
      // SetRowSelectionInterval replaces the selection, so when several rows match, the last one
      // stays selected.
      for(int i = 0; i < liste.getModel().getRowCount(); i++)
      {
        // The value in column col must not be null, or equals throws.
        if(liste.getModel().getObjNachIndex(i).get(col).equals(wert))
        {
          liste.getTable().setRowSelectionInterval(i, i);
        }
      }
    });
    klicke("auswaehlen");
  }

  /** Answers the showing question with yes. */
  public static void bestaetigen()
  {
    final JOptionPane pane = warteAuf(JOptionPane.class, p -> true);
    // Setting the value closes the pane's dialog with yes, as clicking the button would.
    aufEdt(() -> pane.setValue(Integer.valueOf(JOptionPane.YES_OPTION)));
    warten();
  }

  /** The text of the showing message dialog, which is closed. */
  public static String meldungSchliessen()
  {
    final JOptionPane pane = warteAuf(JOptionPane.class, p -> true);
    final String text = String.valueOf(pane.getMessage());
    // Only the pane was found, so its dialog is reached through the pane's window ancestor.
    aufEdt(() -> SwingUtilities.getWindowAncestor(pane).dispose());
    warten();
    return(text);
  }
}

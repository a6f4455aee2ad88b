package norlatix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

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
import norlatix.tables.sales.SalesTableSetup;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

/** The table set-ups NorlaTix.main runs, on an empty data folder and again on a second start. */
class TableSetupTest
{
  @TempDir
  File dataDir;

  static LiefController start(final File dataDir)
  {
    TmTemplate.parseArgs(new String[] {"-data", dataDir.getPath()}, "unused");
    return(new LiefController("tm16_lief", "V2.01.16"));
  }

  /** The program's own set-up classes, in the order NorlaTix.main calls them. */
  static void runSetups(final LiefController c)
  {
    for(final int vz : new int[] {0, 1})
    {
      Table2610Setup.ensureTable2610Layout(c, 2610, vz);
      Table2611Setup.ensureTable2611Layout(c, 2611, vz);
      CustomerTableSetup.ensureCustomerTable(c, 2620, vz);
      ProductTableSetup.ensureProductTable(c, 2650, vz);
      TabellenLayoutSetup.ensureTabellenLayout(c, 2451, vz);
      Table2455Setup.ensureTable2455Layout(c, 2455, vz);
      DeliveryAreaTableSetup.ensureDeliveryAreaTable(c, 2630, vz);
      ChargeTableSetup.ensureChargeTable(c, 2631, vz);
    }
    for(final int vz : new int[] {0, 1, 2})
    {
      BasisTableSetup.ensureBasisTable(c, 10000, vz);
    }
    for(final int vz : new int[] {0, 1})
    {
      OrderTableSetup.ensureOrderTable(c, 10005, vz);
    }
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
      SalesTableSetup.ensureSalesTable(c, 2660, vz);
      ContactTableSetup.ensureContactTable(c, 1550, vz);
    }
  }

  @Test
  void setupsLeaveTheirRowsAndLayoutsAndASecondStartAddsNoDuplicates()
  {
    runSetups(start(dataDir));

    final LiefController second = start(dataDir);

    assertEquals(Arrays.asList("erstellt", "versendet"), column(second, 10021, 1));
    assertEquals(Arrays.asList("angebot", "auftragsbestaetigung", "erinnerung"), column(second, 10022, 11));
    assertEquals(Arrays.asList("0,00"), column(second, 10033, 5));
    assertEquals("1.01", second.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2610, 0).getVersion());
    assertNotNull(second.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2660, 1));

    runSetups(second);

    final LiefController third = start(dataDir);
    assertEquals(2, third.getData().getTabelle(10021, 0).getZeilen().size());
    assertEquals(3, third.getData().getTabelle(10022, 1).getZeilen().size());
    assertEquals(1, third.getData().getTabelle(10033, 0).getZeilen().size());
  }

  @Test
  void rowIdsStayUniqueAcrossARestart()
  {
    final LiefController first = start(dataDir);
    final Set<Integer> ids = new HashSet<Integer>();
    for(int i = 0; i < 3; i++)
    {
      final DataboxZeile zeile = first.newDto();
      zeile.set(4, "row " + i);
      first.getData().add(i == 0 ? 2620 : 2650, zeile);
      ids.add(zeile.getId());
    }

    final LiefController second = start(dataDir);
    assertEquals("row 0", second.getData().getTabelle(2620, 1).getZeilen().get(0).get(4));
    assertTrue(ids.add(second.newDto().getId()));
    assertEquals(4, ids.size());
  }

  private static java.util.List<String> column(final LiefController c, final int nr, final int col)
  {
    final java.util.List<String> werte = new java.util.ArrayList<String>();
    for(final DataboxZeile z : c.getData().getTabelle(nr, 0).getZeilen())
    {
      werte.add(z.get(col));
    }
    return(werte);
  }
}

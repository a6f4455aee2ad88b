/*
 * Checks how TmBetrag converts between the display form and the stored form of an amount, its
 * arithmetic with rounding to cents, and the net and VAT parts of a gross amount.
 */
package tmtemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tmtemplate.tmUtils.TmBetrag;

/** The amount rules the order sums rest on. */
class TmBetragTest
{
  @TempDir
  File dataDir;

  /**
   * parseArgs sets the data folder first, because the Controller constructor reads it from
   * TmTemplate.
   */
  private Controller controller()
  {
    TmTemplate.parseArgs(new String[] {"-data", dataDir.getPath()}, "unused");
    return(new Controller("test", "1"));
  }

  @Test
  void parsesBothFormsAndRefusesBadInput() throws Exception
  {
    final Controller c = controller();

    // The display form allows '.' for grouping and one decimal. The stored form drops the grouping
    // and has two decimals.
    assertEquals("1234,50", TmBetrag.getGuiToTmbetrag(c, "1.234,5").getTmbetragToDb());
    assertEquals("1.234,50", TmBetrag.getDbToTmbetrag("1234,50").getTmbetragToGui(c));
    assertEquals("1,00", TmBetrag.getDbToTmbetrag("1").toString());
    assertEquals("-3,50", TmBetrag.getDbToTmbetrag("-3,5").toString());
    assertEquals("-1.000.000,00", TmBetrag.dbToGui(c, "-1000000"));

    assertThrows(Exception.class, () -> TmBetrag.getGuiToTmbetrag(c, ""));
    assertThrows(Exception.class, () -> TmBetrag.getGuiToTmbetrag(c, "12a"));
    // The stored form refuses a grouping dot.
    assertThrows(Exception.class, () -> TmBetrag.getDbToTmbetrag("1.234,50"));
    // The _OhneException parsers answer 0,00 instead of throwing. dbToGui hands unparsable or
    // empty text back unchanged.
    assertEquals("0,00", TmBetrag.parseGuiToTmbetrag_OhneException(c, "abc").toString());
    assertEquals("0,00", TmBetrag.parseDbToTmbetrag_OhneException("").toString());
    assertEquals("x", TmBetrag.dbToGui(c, "x"));
    assertEquals("", TmBetrag.dbToGui(c, ""));
  }

  @Test
  void sumsProductsAndNetAndVatFromGross() throws Exception
  {
    final TmBetrag preis = TmBetrag.getDbToTmbetrag("7,99");
    // 7,99 × 3 = 23,97, and adding 0,03 gives 24,00.
    final TmBetrag summe = preis.multiplizieren(TmBetrag.getDbToTmbetrag("3")).plus(TmBetrag.getDbToTmbetrag("0,03"));
    assertEquals("24,00", summe.toString());
    assertEquals("20,00", summe.minus(TmBetrag.getDbToTmbetrag("4")).toString());
    // 24,00 × 10 = 240,00, and dividing by 100 gives 2,40.
    assertEquals("2,40", summe.multiplizieren(TmBetrag.getDbToTmbetrag("10")).dividieren(100).toString());
    // Half a cent rounds up, so 0,335 becomes 0,34.
    assertEquals("0,34", TmBetrag.getDbToTmbetrag("0,335").toString());

    final TmBetrag brutto = TmBetrag.getDbToTmbetrag("11,90");
    // The net of 11,90 at 19 is 11,90 / 1,19 = 10,00, and the VAT is the difference, 1,90.
    final TmBetrag netto = TmBetrag.getNetto(TmBetrag.getDbToTmbetrag("19"), brutto);
    assertEquals("10,00", netto.toString());
    assertEquals("1,90", TmBetrag.getUst(netto, brutto).toString());
    // 10,00 / 1,07 = 9,3458, which rounds to 9,35.
    assertEquals("9,35", TmBetrag.getNetto(TmBetrag.getDbToTmbetrag("7"), TmBetrag.getDbToTmbetrag("10")).toString());

    final TmBetrag rabatt = TmBetrag.getDbToTmbetrag("2,50");
    rabatt.setZeichen(-1);
    assertEquals("-2,50", rabatt.toString());
    // The sign is carried by the euro part, -2 here, while the cents stay 50.
    assertEquals(2, rabatt.getEuro() * -1);
    assertEquals(50, rabatt.getCent());
  }
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * an amount, quantity or rate with two decimals, kept as a count of hundredths.
 * DB form "1234,50" (comma, no grouping); GUI form after the controller's number format ("1.234,50").
 */
package tmtemplate.tmUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import tmtemplate.Controller;

public class TmBetrag
{
  private long cent;

  public TmBetrag()
  {
    this.cent = 0;
  }

  public TmBetrag(final long euro)
  {
    this.cent = euro * 100;
  }

  private static TmBetrag ausCent(final long cent)
  {
    final TmBetrag b = new TmBetrag();
    b.cent = cent;
    return(b);
  }

  private static TmBetrag ausDezimal(final BigDecimal d)
  {
    return(ausCent(d.setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact()));
  }

  private BigDecimal dezimal()
  {
    return(BigDecimal.valueOf(cent, 2));
  }

  /** The whole units, without sign for the cents. */
  public long getEuro()
  {
    return(cent / 100);
  }

  public void setEuro(final long euro)
  {
    cent = euro * 100 + (cent < 0 ? -1 : 1) * getCent();
  }

  /** The hundredths, 0..99. */
  public int getCent()
  {
    return((int) Math.abs(cent % 100));
  }

  /** -1 makes the amount negative, +1 positive. */
  public void setZeichen(final int zeichen)
  {
    cent = zeichen < 0 ? -Math.abs(cent) : Math.abs(cent);
  }

  public TmBetrag plus(final TmBetrag o)
  {
    return(ausCent(Math.addExact(cent, o.cent)));
  }

  public TmBetrag minus(final TmBetrag o)
  {
    return(ausCent(Math.subtractExact(cent, o.cent)));
  }

  public TmBetrag multiplizieren(final TmBetrag o)
  {
    return(ausDezimal(dezimal().multiply(o.dezimal())));
  }

  public TmBetrag dividieren(final long divisor)
  {
    return(ausDezimal(dezimal().divide(BigDecimal.valueOf(divisor), 2, RoundingMode.HALF_UP)));
  }

  /** True if this amount is greater than o. */
  public boolean istGroesse(final TmBetrag o)
  {
    return(cent > o.cent);
  }

  public String getTmbetragToDb()
  {
    return(dezimal().toPlainString().replace('.', ','));
  }

  @Override
  public String toString()
  {
    return(getTmbetragToDb());
  }

  public String getTmbetragToGui(final Controller c)
  {
    final String ziffern = String.valueOf(Math.abs(cent / 100));
    final StringBuilder sb = new StringBuilder();

    for(int i = 0; i < ziffern.length(); i++)
    {
      if(i > 0 && (ziffern.length() - i) % 3 == 0)
      {
        sb.append(c.getGruppierungsZeichen());
      }

      sb.append(ziffern.charAt(i));
    }

    return((cent < 0 ? "-" : "") + sb + c.getDezimalZeichen() + String.format("%02d", getCent()));
  }

  /*----------------------------------------------------------------------------------
   * Parsing.
   *--------------------------------------------------------------------------------*/

  /** DB text to GUI text; "" for "", the input itself where it is no amount. */
  public static String dbToGui(final Controller c, final String db)
  {
    try
    {
      return(getDbToTmbetrag(db).getTmbetragToGui(c));
    }
    catch(final Exception e)
    {
      return(db == null ? "" : db);
    }
  }

  /** Strict parse of GUI text; throws on empty or invalid input. */
  public static TmBetrag getGuiToTmbetrag(final Controller c, final String gui) throws Exception
  {
    if(gui == null)
    {
      throw new NumberFormatException("empty amount");
    }

    final String text = gui.trim().replace(String.valueOf(c.getGruppierungsZeichen()), "").replace(c.getDezimalZeichen(), '.');

    return(parse(text));
  }

  /** Strict parse of DB text ("1234,50", "1", "-3,5"); throws on invalid input. */
  public static TmBetrag getDbToTmbetrag(final String db) throws Exception
  {
    if(db == null)
    {
      throw new NumberFormatException("empty amount");
    }

    return(parse(db.trim().replace(',', '.')));
  }

  private static TmBetrag parse(final String text)
  {
    if(text.matches("-?\\d+(\\.\\d*)?") == false)
    {
      throw new NumberFormatException("no amount: " + text);
    }

    return(ausDezimal(new BigDecimal(text)));
  }

  public static TmBetrag parseGuiToTmbetrag_OhneException(final Controller c, final String gui)
  {
    try
    {
      return(getGuiToTmbetrag(c, gui));
    }
    catch(final Exception e)
    {
      return(new TmBetrag());
    }
  }

  public static TmBetrag parseDbToTmbetrag_OhneException(final String db)
  {
    try
    {
      return(getDbToTmbetrag(db));
    }
    catch(final Exception e)
    {
      return(new TmBetrag());
    }
  }

  /*----------------------------------------------------------------------------------
   * VAT.
   *--------------------------------------------------------------------------------*/

  /** Net from gross at the VAT rate in percent: gross * 100 / (100 + rate). */
  public static TmBetrag getNetto(final TmBetrag ustSatzProzent, final TmBetrag brutto)
  {
    final BigDecimal divisor = BigDecimal.valueOf(100).add(ustSatzProzent.dezimal());

    return(ausDezimal(brutto.dezimal().multiply(BigDecimal.valueOf(100)).divide(divisor, 2, RoundingMode.HALF_UP)));
  }

  /** The VAT in a gross amount: gross - net. */
  public static TmBetrag getUst(final TmBetrag netto, final TmBetrag brutto)
  {
    return(ausCent(brutto.cent - netto.cent));
  }
}

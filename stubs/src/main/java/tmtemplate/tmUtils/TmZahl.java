/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * whole numbers in the GUI's number format.
 */
package tmtemplate.tmUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import tmtemplate.Controller;

public final class TmZahl
{
  private TmZahl()
  {
  }

  public static String getZahlToString(final Controller c, final int n)
  {
    final DecimalFormatSymbols symbole = new DecimalFormatSymbols();
    symbole.setGroupingSeparator(c.getGruppierungsZeichen());

    return(new DecimalFormat("#,##0", symbole).format(n));
  }
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the time of a timestamp.
 */
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TmZeit
{
  private TmZeit()
  {
  }

  /** The time of a timestamp in the given pattern; "" where it is none. */
  public static String getGuiZeitAusTS(final String timePattern, final String timestamp)
  {
    final Date d = TmTimestamp.parse(timestamp, TmTimestamp.FORMAT);

    return(d == null ? "" : new SimpleDateFormat(timePattern).format(d));
  }
}

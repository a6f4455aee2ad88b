/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * timestamps "yyyy.MM.dd HH:mm:ss", which sort as text in time order.
 */
package tmtemplate.tmUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TmTimestamp
{
  public static final String FORMAT = "yyyy.MM.dd HH:mm:ss";

  private TmTimestamp()
  {
  }

  public static String getCurTimeStamp()
  {
    return(new SimpleDateFormat(FORMAT).format(new Date()));
  }

  /** The date of a timestamp; new Date(0) where it is none. */
  public static Date getDateFromTimeStamp(final String ts)
  {
    return(getDateFromTimeStamp(ts, FORMAT));
  }

  public static Date getDateFromTimeStamp(final String ts, final String pattern)
  {
    final Date d = parse(ts, pattern);

    return(d == null ? new Date(0) : d);
  }

  /** Strict parse; null where the text does not match the pattern. */
  static Date parse(final String text, final String pattern)
  {
    if(text == null || text.isEmpty())
    {
      return(null);
    }

    final SimpleDateFormat format = new SimpleDateFormat(pattern);
    format.setLenient(false);

    try
    {
      return(format.parse(text.trim()));
    }
    catch(final ParseException e)
    {
      return(null);
    }
  }
}

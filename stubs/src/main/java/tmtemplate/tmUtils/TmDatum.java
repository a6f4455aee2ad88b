/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * dates. DB form "yyyy.MM.dd"; GUI form after the controller's date format.
 */
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import tmtemplate.Controller;

public final class TmDatum
{
  public static final String FORMAT_DB = "yyyy.MM.dd";

  private TmDatum()
  {
  }

  /** The date of a timestamp in GUI form; "" where it is none. */
  public static String getGuiDatumAusTS(final Controller c, final String timestamp)
  {
    final Date d = TmTimestamp.parse(timestamp, TmTimestamp.FORMAT);

    return(d == null ? "" : dateToGui(c, d));
  }

  public static String dbToGui(final Controller c, final String dbDate)
  {
    final Date d = dbToDate(dbDate);

    return(d == null ? "" : dateToGui(c, d));
  }

  /** A DB date, or null. */
  public static Date dbToDate(final String dbDate)
  {
    return(TmTimestamp.parse(dbDate, FORMAT_DB));
  }

  /** GUI date to DB date; "" where the text is none. */
  public static String guiToDb_onheNull(final Controller c, final String guiDate)
  {
    final Date d = guiToDate(c, guiDate);

    return(d == null ? "" : new SimpleDateFormat(FORMAT_DB).format(d));
  }

  /** A GUI date, or null where it is empty or invalid. */
  public static Date guiToDate(final Controller c, final String guiDate)
  {
    return(TmTimestamp.parse(guiDate, c.getFormatDatum()));
  }

  public static String getCurDatum(final Controller c)
  {
    return(dateToGui(c, new Date()));
  }

  /** Today, 00:00. */
  public static Date getCurDatum()
  {
    final Calendar cal = Calendar.getInstance();
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    return(cal.getTime());
  }

  public static Date getDateFrom_String(final String dd, final String mm, final String yyyy)
  {
    return(TmTimestamp.parse(yyyy + "." + mm + "." + dd, FORMAT_DB));
  }

  public static String getMM_ausDate(final Date d)
  {
    return(new SimpleDateFormat("MM").format(d));
  }

  public static String getYYYY_ausDate(final Date d)
  {
    return(new SimpleDateFormat("yyyy").format(d));
  }

  public static Date getDatum_Plus(final Date d, final int calendarField, final int amount)
  {
    final Calendar cal = Calendar.getInstance();
    cal.setTime(d);
    cal.add(calendarField, amount);
    return(cal.getTime());
  }

  public static String dateToGui(final Controller c, final Date d)
  {
    return(new SimpleDateFormat(c.getFormatDatum()).format(d));
  }
}

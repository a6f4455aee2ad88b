/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * small value helpers.
 */
package tmtemplate.tmUtils;

public final class TmUtils
{
  private TmUtils()
  {
  }

  /** The number in s, or defaultValue. */
  public static int pars(final String s, final int defaultValue)
  {
    try
    {
      return(Integer.parseInt(s.trim()));
    }
    catch(final RuntimeException e)
    {
      return(defaultValue);
    }
  }
}

/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * up to four strings carried together.
 */
package tmtemplate.tmUtils;

/**
 * Carries four strings; a constructor fills each one not passed with "", and only the first two
 * have setters.
 */
public class TmString
{
  private String string1;
  private String string2;
  private String string3;
  private String string4;

  public TmString()
  {
    this("", "", "", "");
  }

  public TmString(final String s1)
  {
    this(s1, "", "", "");
  }

  public TmString(final String s1, final String s2)
  {
    this(s1, s2, "", "");
  }

  public TmString(final String s1, final String s2, final String s3)
  {
    this(s1, s2, s3, "");
  }

  public TmString(final String s1, final String s2, final String s3, final String s4)
  {
    this.string1 = s1;
    this.string2 = s2;
    this.string3 = s3;
    this.string4 = s4;
  }

  public String getString1()
  {
    return(string1);
  }

  public String getString2()
  {
    return(string2);
  }

  public String getString3()
  {
    return(string3);
  }

  public String getString4()
  {
    return(string4);
  }

  public void setString1(final String s)
  {
    string1 = s;
  }

  public void setString2(final String s)
  {
    string2 = s;
  }
}

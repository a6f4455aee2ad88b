/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * one line of a receipt.
 */
package tmtemplate.gui.standard.bondrucker;

import tmtemplate.tmUtils.TmString;

public class BonZeileDto
{
  /** Line types. */
  static final int TYP_LEER = 0;
  static final int TYP_LINIE = 1;
  static final int TYP_LINKS = 2;
  static final int TYP_MITTE = 3;
  static final int TYP_ZWEI_SPALTEN = 4;

  /** Style of an emphasised line (the totals). */
  static final int STIL_HERVORGEHOBEN = 1;

  private final TmString text;
  private final int typ;
  private final int stil;

  /**
   * @param text string1 is the text (the left column of type 4), string2 the right column of type 4;
   *             null for types 0 and 1
   * @param typ  0 empty line, 1 rule, 2 left text, 3 centred text, 4 two columns
   */
  public BonZeileDto(final TmString text, final int typ)
  {
    this(text, typ, 0);
  }

  /** @param stil 1 = emphasised */
  public BonZeileDto(final TmString text, final int typ, final int stil)
  {
    this.text = text == null ? new TmString() : text;
    this.typ = typ;
    this.stil = stil;
  }

  TmString getText()
  {
    return(text);
  }

  int getTyp()
  {
    return(typ);
  }

  int getStil()
  {
    return(stil);
  }
}

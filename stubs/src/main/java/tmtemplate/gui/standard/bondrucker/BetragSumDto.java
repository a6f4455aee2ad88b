/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the net, VAT and gross sums of the receipt positions at one VAT rate.
 */
package tmtemplate.gui.standard.bondrucker;

import tmtemplate.tmUtils.TmBetrag;

public class BetragSumDto
{
  private final TmBetrag ustSatz;
  private TmBetrag sumNetto = new TmBetrag();
  private TmBetrag sumUst = new TmBetrag();
  private TmBetrag sumBrutto = new TmBetrag();

  BetragSumDto(final TmBetrag ustSatz)
  {
    this.ustSatz = ustSatz;
  }

  void add(final TmBetrag ust, final TmBetrag netto, final TmBetrag brutto)
  {
    sumUst = sumUst.plus(ust);
    sumNetto = sumNetto.plus(netto);
    sumBrutto = sumBrutto.plus(brutto);
  }

  /** The VAT rate in percent. */
  public TmBetrag getUstSatz()
  {
    return(ustSatz);
  }

  public TmBetrag getSumNetto()
  {
    return(sumNetto);
  }

  public TmBetrag getSumUst()
  {
    return(sumUst);
  }

  public TmBetrag getSumBrutto()
  {
    return(sumBrutto);
  }
}

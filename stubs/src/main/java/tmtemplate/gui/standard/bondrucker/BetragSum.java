/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the receipt positions' amounts summed per VAT rate.
 */
package tmtemplate.gui.standard.bondrucker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tmtemplate.tmUtils.TmBetrag;

public class BetragSum
{
  /** One sum per VAT rate (DB text of the rate), in the order the rates first appear. */
  private final Map<String, BetragSumDto> summen = new LinkedHashMap<String, BetragSumDto>();

  public BetragSum()
  {
  }

  /** Adds one position; all four values are DB text, unreadable ones count as 0,00. */
  public void add(final String ustSatzDb, final String ustDb, final String nettoDb, final String bruttoDb)
  {
    final TmBetrag ustSatz = TmBetrag.parseDbToTmbetrag_OhneException(ustSatzDb);
    final BetragSumDto dto = summen.computeIfAbsent(ustSatz.getTmbetragToDb(), k -> new BetragSumDto(ustSatz));

    dto.add(TmBetrag.parseDbToTmbetrag_OhneException(ustDb), TmBetrag.parseDbToTmbetrag_OhneException(nettoDb),
        TmBetrag.parseDbToTmbetrag_OhneException(bruttoDb));
  }

  /** One BetragSumDto per VAT rate. */
  public List getListe()
  {
    return(new ArrayList<BetragSumDto>(summen.values()));
  }
}

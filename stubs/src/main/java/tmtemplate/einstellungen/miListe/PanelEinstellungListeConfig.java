/*
 * Replacement for the absent tmtemplate framework (stubs/), written from NorlaTix's callers:
 * the configuration of a list: its table and variant, what it hides, its dialog size,
 * its name and icon in the settings tree.
 */
package tmtemplate.einstellungen.miListe;

import java.awt.Dimension;

public class PanelEinstellungListeConfig
{
  private String jtreeName = "";
  private String jtreeIcon;
  private int tabelleNummer;
  private int tabellenVariante;
  private boolean filter1Hide;
  private boolean filter2Hide;
  private boolean multiSelect = true;
  private boolean buttonRefreshHide;
  private boolean buttonPDFHide;
  private boolean buttonExportHide;
  private boolean buttonPrintHide;
  private boolean panelDetailHide;
  private Dimension dialogSize = new Dimension(700, 600);
  private int feldNoDel = -1;

  public String getJtreeName()
  {
    return(jtreeName);
  }

  public void setJtreeName(final String name)
  {
    this.jtreeName = name;
  }

  public String getJtreeIcon()
  {
    return(jtreeIcon);
  }

  public void setJtreeIcon(final String path)
  {
    this.jtreeIcon = path;
  }

  public int getTabelleNummer()
  {
    return(tabelleNummer);
  }

  public void setTabelleNummer(final int nr)
  {
    this.tabelleNummer = nr;
  }

  public int getTabellenVariante()
  {
    return(tabellenVariante);
  }

  public void setTabellenVariante(final int vz)
  {
    this.tabellenVariante = vz;
  }

  public boolean isFilter1Hide()
  {
    return(filter1Hide);
  }

  public void setFilter1Hide(final boolean b)
  {
    this.filter1Hide = b;
  }

  public boolean isFilter2Hide()
  {
    return(filter2Hide);
  }

  public void setFilter2Hide(final boolean b)
  {
    this.filter2Hide = b;
  }

  public boolean isMultiSelect()
  {
    return(multiSelect);
  }

  public void setMultiSelect(final boolean b)
  {
    this.multiSelect = b;
  }

  public boolean isButtonRefreshHide()
  {
    return(buttonRefreshHide);
  }

  public void setButtonRefreshHide(final boolean b)
  {
    this.buttonRefreshHide = b;
  }

  public boolean isButtonPDFHide()
  {
    return(buttonPDFHide);
  }

  public void setButtonPDFHide(final boolean b)
  {
    this.buttonPDFHide = b;
  }

  public boolean isButtonExportHide()
  {
    return(buttonExportHide);
  }

  public void setButtonExportHide(final boolean b)
  {
    this.buttonExportHide = b;
  }

  public boolean isButtonPrintHide()
  {
    return(buttonPrintHide);
  }

  public void setButtonPrintHide(final boolean b)
  {
    this.buttonPrintHide = b;
  }

  public boolean isPanelDetailHide()
  {
    return(panelDetailHide);
  }

  public void setPanelDetailHide(final boolean b)
  {
    this.panelDetailHide = b;
  }

  public Dimension getDialogSize()
  {
    return(dialogSize);
  }

  public void setDialogSize(final Dimension d)
  {
    this.dialogSize = d;
  }

  /** The column whose rows may not be deleted while it holds "J" (the standard row). */
  public int getFeldNoDel()
  {
    return(feldNoDel);
  }

  public void setFeldNoDel(final int col)
  {
    this.feldNoDel = col;
  }
}

/*
 * Shows and edits one order in a Swing form. The form holds master data (number, label, cook,
 * supplier), a delivery time choice, a customer address block and an internal note, and next to
 * them a table of the order's positions with buttons to add, change, delete, print and send lines
 * to a receipt printer. The constructor builds the widgets, then initTexte labels them and fills
 * the combos, and then listeners are wired. After that it either draws a free order number or
 * loads the values of an existing DataboxZeile. Whenever a change must be stored, the editor is
 * cast back to RechnungEditPanel, and schreibeInZeile copies the visible fields plus the hidden
 * customer, cook and supplier values into a row. berechneSummen recomputes totals from the
 * position rows whenever positions change; the receipt-printer methods save first and then build
 * their lines from the stored row.
 */
package norlatix.bestellung;

import java.awt.Cursor;
import java.awt.Dimension;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import norlatix.gui.kontakt.KontaktDetailPanel;
import norlatix.customer.CustomerEditPanel;
import norlatix.customer.PanelKundeDetail;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.DialogStrichcode;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.gui.standard.bondrucker.BonZeileDto;
import tmtemplate.gui.standard.bondrucker.TmBonDrucker;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.tmUtils.TmZeit;

/**
 * Implements InterfaceWaitCursor through setCursorWait and setCursorDefault, which change only the
 * cursor of the positions table. Every TmListeners.initListener call that passes this panel as
 * target uses one of the codes that feldeGeaendert branches on (9, 21, 22, 23, 31).
 */
@SuppressWarnings("serial")
public final class BestellpositionPanel extends javax.swing.JPanel implements InterfaceWaitCursor, TmListenersInterface {

 /**
  * Static, so all instances share it. Each construction overwrites it in initTexte.
  * druckenButtonActionPerformed passes it as the title of the printed positions table.
  */
 public static String titel;
 Controller controller;
 /**
  * Declared as InterfacePanel_Edit, but the constructor only accepts a RechnungEditPanel. That is
  * why the casts to RechnungEditPanel throughout this class do not fail.
  */
 InterfacePanel_Edit editor;
 /**
  * Null while a new order has never been written. schreibeInZeile stores the row it fills here.
  * The four receipt-printer methods do nothing while this is null.
  */
 DataboxZeile zeile;

 /**
  * ID der Bestellung.
  */
 int bestellungId;
 /**
  * initTexte sets both to the current timestamp. The constructor replaces them with columns 0 and
  * 2 of a stored row when those are non-empty. Only erstelltAm is written back unchanged; column 2
  * is recomputed in schreibeInZeile.
  */
 private String erstelltAm, geaendertAm;

 /**
  * Limits the positions table to rows whose column 4 equals the order id given to the constructor.
  */
 private PanelEinstellungListe_Filter_BenDef filter;
 /**
  * Created once by TmTabelle.setTabMod for module 2611. positionenGeaendert refreshes the table
  * through it after each change.
  */
 TabellenModell tabellenModell;

 /**
  * Einstellungsschluessel fuer das Nummernpraefix.
  */
 public static String praefixEinstellung = "num.praefix.2610";

 /**
  * Einstellungsschluessel fuer die zuletzt vergebene Nummer.
  */
 public static String nummerEinstellung = "num.nummer.2610";


 /**
  * Shared by two number draws: the constructor stores the order number here, and
  * kundeHinzufuegenButtonActionPerformed later overwrites it with the customer number it assigns.
  */
 int nummer;
 /**
  * Start at zero for a new order and are loaded from columns 9 to 11 of a stored row.
  * berechneSummen recomputes them from the positions, and schreibeInZeile writes them back to the
  * same columns.
  */
 private TmBetrag summeNetto = new TmBetrag();
 private TmBetrag summeUst = new TmBetrag();
 private TmBetrag summeBrutto = new TmBetrag();

 /**
  * No widget shows these customer values. ladeKundeAusDatabox fills them from the customer row, or
  * the constructor fills them from columns 14 to 23 of the order row. schreibeInZeile carries them
  * unchanged into the order row.
  */
 private String kundeName1 = "";
 private String kundeName2 = "";
 private String kundeName3 = "";
 private String kundeGruppe = "";
 private String kundeZusatzfeld1 = "";
 private String kundeZusatzfeld2 = "";
 private String kundeZusatzfeld3 = "";
 private String kundeTelefon1 = "";
 private String kundeTelefon2 = "";
 private String kundeEmail = "";

 /**
  * Copied from columns 4 to 8 of the contact chosen in kochCombo (feldeGeaendert code 21). They
  * are stored in columns 38 to 42 of the order row.
  */
 private String kochNummer = "";
 private String kochName = "";
 private String kochKuerzel = "";
 private String kochAdresse = "";
 private String kochZusatz = "";

 /**
  * Copied from columns 4 to 8 of the contact chosen in lieferantCombo (feldeGeaendert code 22).
  * They are stored in columns 43 to 47 of the order row.
  */
 private String lieferantNummer = "";
 private String lieferantName = "";
 private String lieferantKuerzel = "";
 private String lieferantAdresse = "";
 private String lieferantZusatz = "";

 /**
  * False during construction and briefly inside setzeKundenNummer. Code outside the class can read
  * it through isFormInitialisiert to tell loading from user edits.
  */
 private boolean formInitialisiert = false;

 /** Erstellt das Panel. */
 public BestellpositionPanel(Controller controller, RechnungEditPanel editor, DataboxZeile zeile, int bestellungId) {
  // Must run first, because every widget field is null until it has run and every following line
  // uses them.
  initComponents();

  this.controller = controller;
  this.editor = editor;
  this.zeile = zeile;
  this.bestellungId = bestellungId;

  // Runs after the controller is assigned because it reads texts, settings and tables through it.
  // It resets all inputs to defaults, which the stored-row branch below overwrites.
  initTexte();

  /* Setzt Listener fuer Ereignisse, die bei der Aenderung einer Komponente ausgeloest werden sollen. */

  TmListeners.initListener(this.editor, bezeichnungFeld, 0);
  // Code 0 with the editor as target is registered for all these widgets. kochCombo,
  // lieferantCombo and sofortRadio are missing from this list; their changes reach only this
  // panel, and feldeGeaendert saves for them itself.
  TmListeners.initListener(this.editor, nummerFeld, 0);
  TmListeners.initListener(this.editor, kundenNummerFeld, 0);
  TmListeners.initListener(this.editor, anredeCombo, 0);
  TmListeners.initListener(this.editor, nameFeld, 0);
  TmListeners.initListener(this.editor, coFeld, 0);
  TmListeners.initListener(this.editor, strasseFeld, 0);
  TmListeners.initListener(this.editor, hausnummerFeld, 0);
  TmListeners.initListener(this.editor, wohnungFeld, 0);
  TmListeners.initListener(this.editor, etageFeld, 0);
  TmListeners.initListener(this.editor, aufzugCheckBox, 0);
  TmListeners.initListener(this.editor, wegFeld, 0);
  TmListeners.initListener(this.editor, plzFeld, 0);
  TmListeners.initListener(this.editor, ortFeld, 0);
  TmListeners.initListener(this.editor, landCombo, 0);
  TmListeners.initListener(this.editor, provinzFeld, 0);
  TmListeners.initListener(this.editor, notizArea, 0);
  TmListeners.initListener(this.editor, datumRadio, 0);
  TmListeners.initListener(this.editor, lieferDatumFeld, 0);
  TmListeners.initListener(this.editor, lieferZeitFeld, 0);

  /* Fuegt Listener zur Ausfuehrung spezieller Operationen nach der Aenderung einer Komponente
   * hinzu. */
  TmListeners.initListener(this, nameFeld, 9);
  // Registers this panel for the codes handled in feldeGeaendert: 9 for the name, 21 for the cook
  // combo, 22 for the supplier combo, 23 for the customer number, and 31 for both delivery radios.
  // Both radios share 31 because either one changes the same enable state.
  TmListeners.initListener(this, kochCombo, 21);
  TmListeners.initListener(this, lieferantCombo, 22);
  TmListeners.initListener(this, kundenNummerFeld, 23);
  TmListeners.initListener(this, sofortRadio, 31);
  TmListeners.initListener(this, datumRadio, 31);

  // Local aliases so the listener and popup calls below read as one set of table, button and text
  // pairs.
  JTable tabelle = positionenTabelle;
  JButton hinzufuegen = schnelleEingabeButton;
  String hinzufuegenText = controller.s("hinzufuegen");
  JButton loeschen = loeschenButton;
  String loeschenText = controller.s("loeschen");
  JButton aendern = aendernButton;
  String aendernText = controller.s("aendern");
  JButton einstellen = einstellungButton;
  String einstellungenText = controller.s("einstellungen");

  // Condition on column 4 with the id as decimal text. berechneSummen applies the same test to
  // this.bestellungId, so the listed positions and the summed positions are chosen by one rule.
  filter = new PanelEinstellungListe_Filter_BenDef(controller);
  filter.addBedingung(4, Integer.toString(bestellungId));
  // Binds the table to module 2611, variant 0, through the filter. The returned model is kept in a
  // field because positionenGeaendert refreshes through it later.
  tabellenModell = TmTabelle.setTabMod(controller, 2611, 0, tabelle, filter);
  // The quick-entry button and hinzufuegenButton each get a HinzufuegenListener. The other
  // position buttons get their own listener types. Every listener receives this panel and the
  // table.
  hinzufuegen.addActionListener(new HinzufuegenListener(this, tabelle, null));
  ausKatalogButton.addActionListener(new AusKatalogListener(this, tabelle, null));
  hinzufuegenButton.addActionListener(new HinzufuegenListener(this, tabelle, null));
  zusatzleistungButton.addActionListener(new ZusatzleistungListener(this, tabelle, null));
  lieferkostenButton.addActionListener(new LieferkostenListener(this, tabelle, null));
  rabattButton.addActionListener(new RabattListener(this, tabelle, null));
  loeschen.addActionListener(new LoeschenListener(this, tabelle, null));
  aendern.addActionListener(new AendernListener(this, tabelle, null));
  // Attaches the settings popup for module 2611 to the settings button.
  TmTabelle.initEinstPopup(controller, einstellen, 2611, 0, tabellenModell, tabelle);

  // A second popup built without a button is handed to setBE_und_DoppelClick, together with the
  // add, delete, change and settings buttons and their texts.
  TmTabelle.setBE_und_DoppelClick(tabelle,
          TmTabelle.initEinstPopup(controller, null, 2611, 0, tabellenModell, tabelle),
          hinzufuegen, hinzufuegenText, loeschen, loeschenText, aendern, aendernText,
          einstellen, einstellungenText
          );


  // New order: draw the next order number not yet used in table 2610.
  if (zeile == null) {
   /* Initialisiert Nummer */
   String nummerPraefix = controller.getEinstellung(praefixEinstellung);
   // A missing prefix setting becomes "", so the number text is then just the digits.
   if (nummerPraefix == null) {
    nummerPraefix = "";
   } // end of if
   /* Ermittelt die zuletzt verwendete Nummer */
   nummer = controller.getEinstellungInt(nummerEinstellung);

   /* Soll vermeiden, dass schon vergebene Nummern ausgewaehlt werden. */
   boolean nummerExistiert = false;
   // Example: prefix "B", stored number 41. The first pass tests "B42". If another order row has
   // "B42" in column 5, the loop tests "B43" next. The first free text is stored and shown.
   do {
    nummer++;
    nummerExistiert = false;
    String nummerText = nummerPraefix + nummer;
    for (DataboxZeile vergleichZeile : controller.getData().getTabelle(2610, 0).getZeilen()) {
     // Rows with this order's own id are skipped, so a number held by this same order does not
     // count as taken.
     if (vergleichZeile.get(5).equals(nummerText) && vergleichZeile.getId() != this.bestellungId) {
      nummerExistiert = true;
      break;
     } // end of if
    } // end of for
    if (!nummerExistiert) {
     // The setting is updated as soon as a free number is found, whether or not this order is
     // later saved.
     controller.setEinstellung(nummerEinstellung, Integer.toString(nummer));
     nummerFeld.setText(nummerPraefix + nummer);
     // Default label is the text for "bestellung", a space, and the full number, e.g. "… B42".
     bezeichnungFeld.setText(controller.s("bestellung") + " " + nummerPraefix + nummer);
    }
   } while (nummerExistiert == true);
  } else {
   // For a stored order the row's id replaces the id passed to the constructor. The filter built
   // above still uses the passed id.
   this.bestellungId = zeile.getId();
   // Empty timestamp columns keep the current time that initTexte put in.
   if (!zeile.get(0).isEmpty()) {
    erstelltAm = zeile.get(0);
   }
   if (!zeile.get(2).isEmpty()) {
    geaendertAm = zeile.get(2);
   }
  } // end of if-else

  // Date and time labels are both derived from the same timestamp string, for both creation and
  // last change.
  erstelltDatumWert.setText(TmDatum.getGuiDatumAusTS(controller, erstelltAm));
  erstelltZeitWert.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), erstelltAm));
  geaendertDatumWert.setText(TmDatum.getGuiDatumAusTS(controller, geaendertAm));
  geaendertZeitWert.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), geaendertAm));

  // Stored order: fill the visible fields from the row. Columns 24 to 36 hold the address block in
  // the same order that schreibeInZeile writes it.
  if (zeile != null) {
   bezeichnungFeld.setText(zeile.get(4));
   nummerFeld.setText(zeile.get(5));
   kundenNummerFeld.setText(zeile.get(12));
   // The change-customer button is enabled only when the row carries a customer number; it has
   // nothing to open otherwise.
   if (!zeile.get(12).isEmpty()) {
    aktiviereKundeAendernButton();
   } // end of if
   TmUtils.setComboItem(zeile.get(13), anredeCombo);
   nameFeld.setText(zeile.get(24));
   coFeld.setText(zeile.get(25));
   strasseFeld.setText(zeile.get(26));
   hausnummerFeld.setText(zeile.get(27));
   wohnungFeld.setText(zeile.get(28));
   etageFeld.setText(zeile.get(29));
   TmUtils.setCheckboxItem(zeile.get(30), aufzugCheckBox);
   wegFeld.setText(zeile.get(31));
   plzFeld.setText(zeile.get(32));
   ortFeld.setText(zeile.get(33));
   TmUtils.setComboItem(zeile.get(34), landCombo);
   provinzFeld.setText(zeile.get(35));
   notizArea.setText(zeile.get(36));
   // A non-empty value other than "0" in column 48 means a fixed delivery date. schreibeInZeile
   // writes "1" or "0" here. Example: "1" selects datumRadio, converts column 49 from database to
   // screen date, and shows column 50 as stored.
   if (!zeile.get(48).isEmpty() && !zeile.get(48).equals("0")) {
    datumRadio.setSelected(true);
    lieferDatumFeld.setText(TmDatum.dbToGui(controller, zeile.get(49)));
    lieferZeitFeld.setText(zeile.get(50));
   } else {
    sofortRadio.setSelected(true);
   } // end of if-else
   // Called explicitly so the enabled state of the date and time fields matches the radio just set
   // from the row.
   aktualisiereLieferzeit();
   // Sums come from columns 9 to 11 as stored; berechneSummen does not run here.
   summeNetto = TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(9));
   summeUst = TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(10));
   summeBrutto = TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(11));
   kundeName1 = zeile.get(14);
   kundeName2 = zeile.get(15);
   kundeName3 = zeile.get(16);
   kundeGruppe = zeile.get(17);
   kundeZusatzfeld1 = zeile.get(18);
   kundeZusatzfeld2 = zeile.get(19);
   kundeZusatzfeld3 = zeile.get(20);
   kundeTelefon1 = zeile.get(21);
   kundeTelefon2 = zeile.get(22);
   kundeEmail = zeile.get(23);
   kochNummer = zeile.get(38);
   kochName = zeile.get(39);
   kochKuerzel = zeile.get(40);
   kochAdresse = zeile.get(41);
   kochZusatz = zeile.get(42);
   lieferantNummer = zeile.get(43);
   lieferantName = zeile.get(44);
   lieferantKuerzel = zeile.get(45);
   lieferantAdresse = zeile.get(46);
   lieferantZusatz = zeile.get(47);
   // Picks combo entries by matching contact column 4 against the stored cook and supplier
   // numbers. The text comes from erzeugeAnzeigeText, so it matches the entries initTexte added.
   // Without a match the combo stays on its empty first entry.
   for (DataboxZeile kontakt : controller.getData().getTabelle(2660, 0).getZeilen()) {
    if (!kochNummer.isEmpty() && kontakt.get(4).equals(kochNummer)) {
     TmUtils.setComboItem(erzeugeAnzeigeText(kontakt), kochCombo);
    } // end of if
    if (!lieferantNummer.isEmpty() && kontakt.get(4).equals(lieferantNummer)) {
     TmUtils.setComboItem(erzeugeAnzeigeText(kontakt), lieferantCombo);
    } // end of if
   } // end of for
  } // end of if

  // Set only after every field is loaded, so the whole loading phase reads as not initialised.
  formInitialisiert = true;

 } // end of BestellpositionPanel()

 /** Setzt Beschriftungen und Anfangswerte der Maske. */
 private void initTexte() {
  // Overwrites the shared static title on every construction.
  titel = controller.s("bestellpositionen");

  /* Stammdaten-Panel */
  ((javax.swing.border.TitledBorder) stammdatenPanel.getBorder()).setTitle(controller.s("stammdaten"));
  // Label texts are the controller texts with a colon added, e.g. the text for "nummer" followed
  // by ":".
  erstelltLabel.setText(controller.s("createdt") + ":");
  geaendertLabel.setText(controller.s("geaendert") + ":");
  nummerLabel.setText(controller.s("nummer") + ":");
  bezeichnungLabel.setText(controller.s("bezeichnung") + ":");
  kochLabel.setText(controller.s("koch") + ":");
  lieferantLabel.setText(controller.s("lieferant") + ":");
  kochAuswaehlenButton.setText(controller.s("auswaehlen..."));
  lieferantAuswaehlenButton.setText(controller.s("auswaehlen..."));

  /* Lieferzeit-Panel */
  ((javax.swing.border.TitledBorder) lieferzeitPanel.getBorder()).setTitle(controller.s("lieferzeit"));
  sofortRadio.setText(controller.s("sofort"));

  /* Kunde-Panel */
  ((javax.swing.border.TitledBorder) kundePanel.getBorder()).setTitle(controller.s("kunde"));
  kundeNummerLabel.setText(controller.s("nummer") + ":");
  nameLabel.setText(controller.s("empfaenger1") + ":");
  coLabel.setText(controller.s("empfaenger2") + ":");
  strasseLabel.setText(controller.s("strasse") + ":");
  hausnummerLabel.setText(controller.s("hausnummer") + ":");
  wohnungLabel.setText(controller.s("wohnung") + ":");
  etageLabel.setText(controller.s("etage") + ":");
  aufzugCheckBox.setText(controller.s("mit_aufzug"));
  plzLabel.setText(controller.s("plz") + ":");
  ortLabel.setText(controller.s("ort") + ":");
  provinzLabel.setText(controller.s("provinz") + ":");
  landLabel.setText(controller.s("land") + ":");
  wegLabel.setText(controller.s("wegbeschreibung") + ":");

  adresseAuswaehlenButton.setToolTipText(controller.s("auswaehlen"));
  kundeHinzufuegenButton.setToolTipText(controller.s("hinzufuegen"));

  /* Interne Notiz-Panel */
  ((javax.swing.border.TitledBorder) notizPanel.getBorder()).setTitle(controller.s("interne_notiz"));

  schnelleEingabeButton.setText(controller.s("schnelle_eingabe"));
  schnelleEingabeButton.setToolTipText(controller.s("bestellposition_hinzufuegen") + " (F6)");
  ausKatalogButton.setText(controller.s("aus_katalog"));
  ausKatalogButton.setToolTipText(controller.s("bestellposition_hinzufuegen"));
  hinzufuegenButton.setToolTipText(controller.s("bestellposition_hinzufuegen"));
  strichcodeButton.setToolTipText(controller.s("strichcode_eingeben"));
  aendernButton.setToolTipText(controller.s("bestellposition_aendern"));
  loeschenButton.setToolTipText(controller.s("bestellposition_loeschen"));
  zusatzleistungButton.setToolTipText(controller.s("zusatzleistung"));
  lieferkostenButton.setToolTipText(controller.s("lieferkosten"));
  rabattButton.setToolTipText(controller.s("rabatt"));
  kundeAendernButton.setToolTipText(controller.s("aendern"));
  druckenButton.setToolTipText(controller.s("drucken"));
  bondruckerButton.setToolTipText(controller.s("drucken"));
  bondruckerButton.setText(controller.s("bondrucker"));

  // Defaults for a new order. The constructor keeps them unless the stored row has non-empty
  // timestamp columns.
  erstelltAm = TmTimestamp.getCurTimeStamp();
  geaendertAm = erstelltAm;
  bezeichnungFeld.setText("");
  nummerFeld.setText("");

  /* Koeche-Combo */
  kochCombo.removeAllItems();
  kochCombo.addItem("");
  for (DataboxZeile kontakt : controller.getData().getTabelle(2660, 0).getZeilen()) {
   if (kontakt.get(16).equals("J")) {
    String anzeigeText = erzeugeAnzeigeText(kontakt);
    kochCombo.addItem(anzeigeText);
   } // end of if
  } // end of for

  /* Lieferanten-Combo */
  lieferantCombo.removeAllItems();
  // Same scheme as the cook combo, but selects contacts whose column 17 is "J".
  lieferantCombo.addItem("");
  for (DataboxZeile kontakt : controller.getData().getTabelle(2660, 0).getZeilen()) {
   if (kontakt.get(17).equals("J")) {
    String anzeigeText = erzeugeAnzeigeText(kontakt);
    lieferantCombo.addItem(anzeigeText);
   } // end of if
  } // end of for

  /* Initialisiert Lieferzeit-Textfelder. */
  lieferDatumFeld.setText("");
  lieferZeitFeld.setText("");
  // sofortRadio is selected when the widgets are built, so at this point this disables the date
  // and time fields.
  aktualisiereLieferzeit();

  /* Initialisiert Kunde-Textfelder. */
  kundenNummerFeld.setText("");
  /* Anrede-Combo mit den Anreden "frau" und "herr" */
  Databox_Combobox.initTabelleCombo(controller, 10015, 0, "1.02", Arrays.asList("frau", "herr"));
  // Seeds table 10015 with the two salutations, then fills the salutation combo from column 2 of
  // that table.
  Databox_Combobox.fillComboAusDatabox(controller, anredeCombo, 10015, 0, 2);
  nameFeld.setText("");
  coFeld.setText("");
  strasseFeld.setText("");
  hausnummerFeld.setText("");
  wohnungFeld.setText("");
  etageFeld.setText("");
  aufzugCheckBox.setSelected(false);
  wegFeld.setText("");
  plzFeld.setText("");
  ortFeld.setText("");
  // Country entries come from column 2 of table 2623.
  Databox_Combobox.fillComboAusDatabox(controller, landCombo, 2623, 0, 2);
  provinzFeld.setText("");

  // Prefills city, province and country with the values schreibeInZeile stored from the last saved
  // order. A null result leaves the field as cleared above. For a stored order the constructor
  // overwrites these with the row's values.
  String stadtGespeichert = controller.getDBEinstellung("16.kunde.stadt");
  String provinzGespeichert = controller.getDBEinstellung("16.kunde.provinz");
  String landGespeichert = controller.getDBEinstellung("16.kunde.land");
  if (stadtGespeichert != null) {
   ortFeld.setText(stadtGespeichert);
  }
  if (provinzGespeichert != null) {
   provinzFeld.setText(provinzGespeichert);
  }
  if (landGespeichert != null) {
   TmUtils.setComboItem(landGespeichert, landCombo);
  }


  // turnOffTabs keeps the Tab key from being typed into the note, so focus can leave the area by
  // keyboard.
  notizArea.setText("");
  /* Verhindert, dass Tabulator-Taste in Text-Bereich geschrieben wird */
  TmTextArea.turnOffTabs(notizArea);

  /* Formatiert Tabelle. */
  TmTabelle.setStyle(positionenTabelle);

 } // end of initTexte()

 /** Schreibt alle Maskeneingaben in die uebergebene Datenbox-Zeile. Die Zeile wird NICHT in die Datenbox
  * eingetragen!
  * @param zeile die Zeile, in welcher die Eingaben gespeichert werden sollen. */
 public final void schreibeInZeile(DataboxZeile zeile) {
  // Keeps the row so the receipt-printer methods have data once the order has been written at
  // least once.
  this.zeile = zeile;
  // Column 0 always gets erstelltAm, so the creation time survives every save.
  zeile.set(0, erstelltAm);
  // On the first save, column 2 is empty and gets the creation time, so both columns are equal.
  // Every later save stamps column 2 with the current time.
  if (zeile.get(2).isEmpty()) {
   zeile.set(2, erstelltAm);
  } else {
   zeile.set(2, TmTimestamp.getCurTimeStamp());
  } // end of if-else
  zeile.set(4, bezeichnungFeld.getText());
  zeile.set(5, nummerFeld.getText());
  zeile.set(12, kundenNummerFeld.getText());
  // The salutation value goes into column 13. The combo is then handed to saveComboToDataboxLookup
  // for table 10015, column 2, the same table and column it was filled from.
  zeile.set(13, TmUtils.getComboValue(anredeCombo));
  Databox_Combobox.saveComboToDataboxLookup(controller, anredeCombo, 10015, 0, 2);
  zeile.set(24, nameFeld.getText());
  zeile.set(25, coFeld.getText());
  zeile.set(26, strasseFeld.getText());
  zeile.set(27, hausnummerFeld.getText());
  zeile.set(28, wohnungFeld.getText());
  zeile.set(29, etageFeld.getText());
  zeile.set(30, TmUtils.getCheckboxValue(aufzugCheckBox));
  zeile.set(31, wegFeld.getText());
  zeile.set(32, plzFeld.getText());
  zeile.set(33, ortFeld.getText());
  zeile.set(34, TmUtils.getComboValue(landCombo));
  zeile.set(35, provinzFeld.getText());
  zeile.set(36, notizArea.getText());

  /* Speichert Stadt, Provinz und Land als Vorbelegung fuer neue Bestellungen. */
  controller.setDBEinstellung("16.kunde.stadt", ortFeld.getText());
  // Written on every call, so the last saved order sets the defaults that initTexte reads for the
  // next form.
  controller.setDBEinstellung("16.kunde.provinz", provinzFeld.getText());
  controller.setDBEinstellung("16.kunde.land", TmUtils.getComboValue(landCombo));

  /* Lieferzeit */
  if (sofortRadio.isSelected()) {
   // Immediate delivery stores "0" and clears date and time. A fixed date stores "1", the date
   // converted to database form, and the time text exactly as typed.
   zeile.set(48, "0");
   zeile.set(49, "");
   zeile.set(50, "");
  } else {
   zeile.set(48, "1");
   zeile.set(49, TmDatum.guiToDb_onheNull(controller, lieferDatumFeld.getText()));
   zeile.set(50, lieferZeitFeld.getText());
  } // end of if-else
  // The sums are written as TmBetrag values to columns 9 to 11, where the constructor reads them
  // back.
  zeile.set(9, summeNetto);
  zeile.set(10, summeUst);
  zeile.set(11, summeBrutto);
  // The hidden customer, cook and supplier values go to the same columns the constructor loads
  // them from, so a load followed by a save keeps them unchanged.
  zeile.set(14, kundeName1);
  zeile.set(15, kundeName2);
  zeile.set(16, kundeName3);
  zeile.set(17, kundeGruppe);
  zeile.set(18, kundeZusatzfeld1);
  zeile.set(19, kundeZusatzfeld2);
  zeile.set(20, kundeZusatzfeld3);
  zeile.set(21, kundeTelefon1);
  zeile.set(22, kundeTelefon2);
  zeile.set(23, kundeEmail);
  zeile.set(38, kochNummer);
  zeile.set(39, kochName);
  zeile.set(40, kochKuerzel);
  zeile.set(41, kochAdresse);
  zeile.set(42, kochZusatz);
  zeile.set(43, lieferantNummer);
  zeile.set(44, lieferantName);
  zeile.set(45, lieferantKuerzel);
  zeile.set(46, lieferantAdresse);
  zeile.set(47, lieferantZusatz);
 } // end of schreibeInZeile()

 /** Liefert {@code true} zurueck, wenn alle mandatory Felder korrekt gefuellt sind. Ansonsten {@code false}. */
 public final boolean pruefeEingaben() {
  // Collects every problem first and then shows one message. Example: an empty label plus a fixed
  // date that does not parse gives two entries, one message, and false.
  FehlerMeldungController fmController = new FehlerMeldungController(controller);
  /* mandatory Felder */
  if (bezeichnungFeld.getText().isEmpty()) {
   fmController.addFehlerLeeresFeld(controller.s("bezeichnung"));
  }
  // The date is checked only when a fixed date is chosen. The time text is never checked.
  if (datumRadio.isSelected() && TmDatum.guiToDate(controller, lieferDatumFeld.getText()) == null) {
   fmController.addFehlerInkorrektesFeld("datum");
  }

  if (fmController.istFehlerhaft()) {
   fmController.showFehlermeldung();
   return false;
  } else {
   return true;
  }

 } // end of pruefeEingaben()

 public final void setzeKundenNummer(final String nummer) {
  // The flag is cleared only around setText, so isFormInitialisiert reads false while the field's
  // listeners react to this change.
  formInitialisiert = false;
  kundenNummerFeld.setText(nummer);
  formInitialisiert = true;
  // Called directly after the flag is restored, so the customer's address is loaded even when the
  // field's own listeners skip changes made during a non-initialised state.
  ladeKundeAusDatabox();
 } // end of setzeKundenNummer()

 /** Erzeugt den Combo-Text fuer die Koch- bzw. Lieferant-Combo. */
 static String erzeugeAnzeigeText(DataboxZeile zeile) {
  // Joins column 6 and column 7 with ", " only when both are non-empty. Example: "A" and "B" give
  // "A, B"; "" and "B" give "B"; "A" and "" give "A".
  String anzeigeText;
  anzeigeText = zeile.get(6);
  if (!anzeigeText.isEmpty() && !zeile.get(7).isEmpty()) {
   anzeigeText += ", ";
  }
  anzeigeText += zeile.get(7);
  return anzeigeText;
 } // end of erzeugeAnzeigeText()

 public final void zeigeStrichcode() {
  // Opens the barcode dialog at y position 125. Its BookingCreator is given this panel.
  DialogStrichcode ds = new DialogStrichcode(controller, new BookingCreator(BestellpositionPanel.this));
  ds.setLocationY(125);
  ds.setVisible(true);
 } // end of zeigeStrichcode();

 /** Liefert den Inhalt des Textfelds "bezeichnung". */
 final public String getBezeichnung() {
  // Returns the live field text, so the caller sees unsaved edits.
  return bezeichnungFeld.getText();
 } // end of getBezeichnung()

 /** Liefert {@code true} zurueck, wenn die Initialisierung des Forms abgeschlossen ist. */
 final public boolean isFormInitialisiert() {
  return formInitialisiert;
 } // end of isFormInitialisiert()

 /** Trifft Massnahmen, nachdem sich Felder auf dieser Seite geaendert haben. */
 final public void feldeGeaendert(int feld) {
  // Code 9 (name): the add-customer button is enabled only when no customer number is set and the
  // name is non-empty. Example: number "" with name "X" enables it; number "K1" with any name
  // disables it.
  if (feld == 9) {
   if (kundenNummerFeld.getText().isEmpty()) {
    if (nameFeld.getText().isEmpty()) {
     kundeHinzufuegenButton.setEnabled(false);
    } else {
     kundeHinzufuegenButton.setEnabled(true);
    }
   } else {
    kundeHinzufuegenButton.setEnabled(false);
   }
  } else if (feld == 21) {
   // Code 21 (cook): clears the five cook values, then searches all of table 2660 for the first
   // contact whose display text equals the chosen entry. Only that contact's columns 4 to 8 are
   // copied.
   String comboText = TmUtils.getComboValue(kochCombo);
   kochNummer = "";
   kochName = "";
   kochKuerzel = "";
   kochAdresse = "";
   kochZusatz = "";
   // The search covers every contact, not just those flagged "J" in column 16. If two contacts
   // have equal display text, the first in table order wins.
   for (DataboxZeile zeile : controller.getData().getTabelle(2660, 0).getZeilen()) {
    if (comboText.equals(erzeugeAnzeigeText(zeile))) {
     kochNummer = zeile.get(4);
     kochName = zeile.get(5);
     kochKuerzel = zeile.get(6);
     kochAdresse = zeile.get(7);
     kochZusatz = zeile.get(8);
     break;
    } // end of if
   } // end of for
   // Saves at once, because this combo has no editor listener of its own.
   RechnungEditPanel editor2 = (RechnungEditPanel) editor;
   editor2.save();
  } else if (feld == 22) {
   // Code 22 (supplier): same steps as the cook branch, applied to the supplier values and combo.
   String comboText = TmUtils.getComboValue(lieferantCombo);
   lieferantNummer = "";
   lieferantName = "";
   lieferantKuerzel = "";
   lieferantAdresse = "";
   lieferantZusatz = "";
   for (DataboxZeile zeile : controller.getData().getTabelle(2660, 0).getZeilen()) {
    if (comboText.equals(erzeugeAnzeigeText(zeile))) {
     lieferantNummer = zeile.get(4);
     lieferantName = zeile.get(5);
     lieferantKuerzel = zeile.get(6);
     lieferantAdresse = zeile.get(7);
     lieferantZusatz = zeile.get(8);
     break;
    } // end of if
   } // end of for
   RechnungEditPanel editor2 = (RechnungEditPanel) editor;
   editor2.save();
  } else if (feld == 23) {
   // Code 23 (customer number): reloads the customer data from the current number and saves.
   ladeKundeAusDatabox();
   RechnungEditPanel editor2 = (RechnungEditPanel) editor;
   editor2.save();
  } else if (feld == 31) {
   // Code 31 (either delivery radio): first updates the enabled state. Choosing immediate delivery
   // clears date and time and saves. Choosing a fixed date puts in today's date, empties the time,
   // and moves focus to the time field without saving.
   aktualisiereLieferzeit();
   if (sofortRadio.isSelected()) {
    lieferDatumFeld.setText("");
    lieferZeitFeld.setText("");
    RechnungEditPanel editor2 = (RechnungEditPanel) editor;
    editor2.save();
   } else {
    lieferDatumFeld.setText(TmDatum.getCurDatum(controller));
    lieferZeitFeld.setText("");
    lieferZeitFeld.requestFocus();
   } // end of if-else
  } // end of if-else
 } // end of feldeGeaendert()

 /** Oeffnet Panel zur Ausfuehrung von Einstellungen. */
 final void oeffneEinstellungen() {
  /* Bestellungspositionen */
  oeffneEinstellungsDialog(2611, 0);
 } // end of oeffneEinstellungen()

 /** Oeffnet Dialog fuer Einstellungen des Moduls. */
 final void oeffneEinstellungsDialog(final int modulNummer, final int variante) {
  // Opens the settings dialog for the given module. It gets an OrderItemPanel bound to this
  // order's id, and a PanelRefreshListener that holds this panel.
  new DialogEinstellung_Edit(
          controller, new OrderItemPanel(controller, bestellungId, null),
          modulNummer, variante, new PanelRefreshListener(BestellpositionPanel.this), null, null);
 } // end of oeffneEinstellungsDialog()

 /** Oeffnet eine Position dieser Bestellung im Bearbeitungsdialog; {@code null} fuer eine neue. */
 final void oeffnePositionsDialog(InterfacePanel_Edit positionsEditor, DataboxZeile position) {
  // Always uses module 2611, variant 0, with the given editor panel and row, and again a
  // PanelRefreshListener for this panel.
  new DialogEinstellung_Edit(controller, positionsEditor, 2611, 0, new PanelRefreshListener(BestellpositionPanel.this), position, null);
 } // end of oeffnePositionsDialog()

 /** Oeffnet den Dialog fuer eine neue Bestellposition; die Parameter werden nicht ausgewertet. */
 void oeffneNeuePosition(int modulNummer, int variante, JTable tabelle, JLabel anzahl) {
  // Always delegates to oeffneEinstellungsDialog with 2611 and 0.
  oeffneEinstellungsDialog(2611, 0);
 } // end of oeffneNeuePosition()

 /** Berechnet die Summen der Bestellung neu. */
 final void berechneSummen() {
  /* Initialisiert alle Summen auf 0 */
  summeNetto = new TmBetrag();
  // Totals start from new TmBetrag objects, so each call recomputes from scratch instead of adding
  // to earlier sums.
  summeUst = new TmBetrag();
  summeBrutto = new TmBetrag();
  /* Liest alle Bestellpositionen ein und berechnet daraus die Summen. */
  for (DataboxZeile position : controller.getData().getTabelle(2611, 0).getZeilen()) {
   /* Prueft, ob die Position zu dieser Bestellung gehoert. */
   if (!position.get(4).equals(Integer.toString(bestellungId))) {
    continue;
   } // end of if
   // Per position, column 16 is gross, 17 is tax and 18 is net. Example: two matching positions
   // with gross 10.00 and 5.50 give a gross sum of 15.50.
   TmBetrag brutto = TmBetrag.parseDbToTmbetrag_OhneException(position.get(16));
   TmBetrag ust = TmBetrag.parseDbToTmbetrag_OhneException(position.get(17));
   TmBetrag netto = TmBetrag.parseDbToTmbetrag_OhneException(position.get(18));
   // If any addition throws, all three sums go back to zero, an error is shown, and the loop
   // stops. The editor then receives a gross sum of zero.
   try {
    summeBrutto = summeBrutto.plus(brutto);
    summeUst = summeUst.plus(ust);
    summeNetto = summeNetto.plus(netto);
   } catch (Exception e) {
    summeNetto = new TmBetrag();
    summeUst = new TmBetrag();
    summeBrutto = new TmBetrag();
    controller.showUnerwartetenFehler();
    break;
   } // end of try
  } // end of for

  /* Uebergibt die Bruttosumme an den Editor. */
  RechnungEditPanel editor2 = (RechnungEditPanel) editor;
  // Only the gross sum goes to the editor. Net and tax stay in this panel until schreibeInZeile
  // writes them.
  editor2.setBetragToGui(summeBrutto);

 } // end of berechneSummen

 /** Berechnet die Summen neu und aktualisiert Tabelle und Anzahl, nachdem sich Positionen geaendert haben. */
 void positionenGeaendert(DataboxZeile position, boolean neu) {
  // Sums are recomputed before save, so the save runs with the new totals in the fields. Only then
  // are the table and the count refreshed.
  berechneSummen();
  RechnungEditPanel editor2 = (RechnungEditPanel) editor;
  editor2.save();
  TmTabelle.refreshTabelle(tabellenModell, null, positionenTabelle);
  // Counts the rows after the refresh, formatted in brackets, e.g. three rows give "[3]".
  anzahlLabel.setText("[" + TmZahl.getZahlToString(controller, positionenTabelle.getRowCount()) + "]");
 } // end of positionenGeaendert()

 /** Aktualisiert Darstellung der lieferzeitbedingten Felder. */
 private void aktualisiereLieferzeit() {
  // Date and time can be edited only when a fixed date is chosen.
  if (sofortRadio.isSelected()) {
   lieferDatumFeld.setEnabled(false);
   lieferZeitFeld.setEnabled(false);
  } else {
   lieferDatumFeld.setEnabled(true);
   lieferZeitFeld.setEnabled(true);
  } // end of if-else
 } // end of aktualisiereLieferzeit()

 /** Aktiviert den Aendern-Button des Kunden. */
 private void aktiviereKundeAendernButton() {
  // Nothing in this class disables this button again once it is enabled.
  kundeAendernButton.setEnabled(true);
 } // end of aktiviereKundeAendernButton()

 @Override
 public final void setCursorWait() {
  // Only the positions table gets the wait cursor. The rest of the panel keeps its cursor.
  positionenTabelle.setCursor(new Cursor(Cursor.WAIT_CURSOR));
 } // end of setCursorWait()

 @Override
 public final void setCursorDefault() {
  positionenTabelle.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
 } // end of setCursorDefault()

 /* Laedt den Kunden in die Maske, dessen Nummer im KundeNummer-Feld steht. */
 private void ladeKundeAusDatabox() {
  // Clears the ten hidden customer values first. An unknown number therefore leaves them empty,
  // while the visible address fields keep their previous text.
  String nummer = kundenNummerFeld.getText();
  kundeName1 = "";
  kundeName2 = "";
  kundeName3 = "";
  kundeGruppe = "";
  kundeZusatzfeld1 = "";
  kundeZusatzfeld2 = "";
  kundeZusatzfeld3 = "";
  kundeTelefon1 = "";
  kundeTelefon2 = "";
  kundeEmail = "";
  for (DataboxZeile zeile : controller.getData().getTabelle(2620, 0).getZeilen()) {
   // Customers match on column 4, and the first matching row wins. Customer rows put the address
   // one column lower than order rows: name in 23 instead of 24, and so on. Land (33) and province
   // (34) are also in swapped order.
   if (nummer.equals(zeile.get(4))) {
    TmUtils.setComboItem(zeile.get(5), anredeCombo);
    kundeName1 = zeile.get(6);
    kundeName2 = zeile.get(7);
    kundeName3 = zeile.get(8);
    kundeGruppe = zeile.get(12);
    kundeZusatzfeld1 = zeile.get(13);
    kundeZusatzfeld2 = zeile.get(14);
    kundeZusatzfeld3 = zeile.get(15);
    kundeTelefon1 = zeile.get(16);
    kundeTelefon2 = zeile.get(17);
    kundeEmail = zeile.get(18);
    nameFeld.setText(zeile.get(23));
    coFeld.setText(zeile.get(24));
    strasseFeld.setText(zeile.get(25));
    hausnummerFeld.setText(zeile.get(26));
    wohnungFeld.setText(zeile.get(27));
    etageFeld.setText(zeile.get(28));
    TmUtils.setCheckboxItem(zeile.get(29), aufzugCheckBox);
    plzFeld.setText(zeile.get(31));
    ortFeld.setText(zeile.get(32));
    provinzFeld.setText(zeile.get(34));
    TmUtils.setComboItem(zeile.get(33), landCombo);
    wegFeld.setText(zeile.get(30));
    // A customer was found, so the change-customer button can open it.
    aktiviereKundeAendernButton();
    break;
   }
  }
 } // end of ladeKundeAusDatabox()

 /** Druckt die Adresse der Bestellung auf dem Bondrucker. */
 void druckeAdresseBon() {
  // Saves first so the row holds the current form values. If no row exists yet, nothing is
  // printed.
  RechnungEditPanel editor2 = (RechnungEditPanel) editor;
  editor2.save();
  if (zeile != null) {
   List<BonZeileDto> bonZeilen = ReceiptLines.buildAddressLines(controller, zeile);
   // Each receipt title is the text for "bestellung" followed by the number in column 5 of the
   // saved row.
   String bonTitel = controller.s("bestellung") + " " + zeile.get(5);
   new TmBonDrucker(controller, bonZeilen, bonTitel).drucken();
  }
 } // end of druckeAdresseBon()

 /** Druckt die Rechnung der Bestellung auf dem Bondrucker. */
 void druckeRechnungBon() {
  // Same save-then-print sequence as the address receipt, with invoice lines built from the saved
  // row.
  RechnungEditPanel editor2 = (RechnungEditPanel) editor;
  editor2.save();
  if (zeile != null) {
   List<BonZeileDto> bonZeilen = ReceiptLines.buildReceiptLines(controller, zeile);
   String bonTitel = controller.s("bestellung") + " " + zeile.get(5);
   new TmBonDrucker(controller, bonZeilen, bonTitel).drucken();
  }
 } // end of druckeRechnungBon()

 /** Druckt Adresse und Rechnung, getrennt durch drei Leerzeilen, auf dem Bondrucker. */
 void druckeAdresseUndRechnungBon() {
  // Address lines come first. Three empty lines with value 0 follow, then every invoice line is
  // appended to the same list.
  RechnungEditPanel editor2 = (RechnungEditPanel) editor;
  editor2.save();
  if (zeile != null) {
   List<BonZeileDto> bonZeilen = ReceiptLines.buildAddressLines(controller, zeile);
   List<BonZeileDto> rechnungZeilen = ReceiptLines.buildReceiptLines(controller, zeile);
   bonZeilen.add(new BonZeileDto(new TmString(), 0));
   bonZeilen.add(new BonZeileDto(new TmString(), 0));
   bonZeilen.add(new BonZeileDto(new TmString(), 0));
   for (BonZeileDto bonZeile : rechnungZeilen) {
    bonZeilen.add(bonZeile);
   }
   String bonTitel = controller.s("bestellung") + " " + zeile.get(5);
   new TmBonDrucker(controller, bonZeilen, bonTitel).drucken();
  }
 } // end of druckeAdresseUndRechnungBon()

 /** Druckt die Bestellpositionen auf dem Bondrucker. */
 void druckePositionenBon() {
  // Same save-then-print sequence, with lines built by buildOrderSlipLines.
  RechnungEditPanel editor2 = (RechnungEditPanel) editor;
  editor2.save();
  if (zeile != null) {
   List<BonZeileDto> bonZeilen = ReceiptLines.buildOrderSlipLines(controller, zeile);
   String bonTitel = controller.s("bestellung") + " " + zeile.get(5);
   new TmBonDrucker(controller, bonZeilen, bonTitel).drucken();
  }
 } // end of druckePositionenBon()

 /** initComponents() wird innerhalb des Konstruktors ausgefuehrt und initialisiert alle GUI Elemente. */
 @SuppressWarnings("unchecked")
 //<editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
 private void initComponents() {

  // All widgets are created before any is configured or laid out, because the layout code below
  // refers to many of them at once.
  unbenutzteGruppe = new javax.swing.ButtonGroup();
  lieferzeitGruppe = new javax.swing.ButtonGroup();
  positionenPanel = new javax.swing.JPanel();
  schnelleEingabeButton = new javax.swing.JButton();
  aendernButton = new javax.swing.JButton();
  loeschenButton = new javax.swing.JButton();
  anzahlLabel = new javax.swing.JLabel();
  einstellungButton = new javax.swing.JButton();
  positionenScroll = new javax.swing.JScrollPane();
  positionenTabelle = new javax.swing.JTable();
  ausKatalogButton = new javax.swing.JButton();
  hinzufuegenButton = new javax.swing.JButton();
  zusatzleistungButton = new javax.swing.JButton();
  bondruckerButton = new javax.swing.JButton();
  lieferkostenButton = new javax.swing.JButton();
  rabattButton = new javax.swing.JButton();
  druckenButton = new javax.swing.JButton();
  strichcodeButton = new javax.swing.JButton();
  inhaltPanel = new javax.swing.JPanel();
  stammdatenPanel = new javax.swing.JPanel();
  erstelltLabel = new javax.swing.JLabel();
  geaendertLabel = new javax.swing.JLabel();
  nummerLabel = new javax.swing.JLabel();
  bezeichnungLabel = new javax.swing.JLabel();
  kochLabel = new javax.swing.JLabel();
  lieferantLabel = new javax.swing.JLabel();
  erstelltDatumWert = new javax.swing.JLabel();
  erstelltZeitWert = new javax.swing.JLabel();
  geaendertDatumWert = new javax.swing.JLabel();
  geaendertZeitWert = new javax.swing.JLabel();
  nummerFeld = new javax.swing.JTextField();
  bezeichnungFeld = new javax.swing.JTextField();
  kochCombo = new javax.swing.JComboBox<>();
  kochAuswaehlenButton = new javax.swing.JButton();
  lieferantCombo = new javax.swing.JComboBox<>();
  lieferantAuswaehlenButton = new javax.swing.JButton();
  lieferzeitPanel = new javax.swing.JPanel();
  sofortRadio = new javax.swing.JRadioButton();
  datumRadio = new javax.swing.JRadioButton();
  lieferDatumFeld = new javax.swing.JTextField();
  lieferZeitFeld = new javax.swing.JTextField();
  kundePanel = new javax.swing.JPanel();
  kundeNummerLabel = new javax.swing.JLabel();
  kundenNummerFeld = new javax.swing.JTextField();
  adresseAuswaehlenButton = new javax.swing.JButton();
  kundeHinzufuegenButton = new javax.swing.JButton();
  anredeCombo = new javax.swing.JComboBox<>();
  nameFeld = new javax.swing.JTextField();
  nameLabel = new javax.swing.JLabel();
  coLabel = new javax.swing.JLabel();
  coFeld = new javax.swing.JTextField();
  strasseLabel = new javax.swing.JLabel();
  hausnummerLabel = new javax.swing.JLabel();
  etageLabel = new javax.swing.JLabel();
  plzLabel = new javax.swing.JLabel();
  provinzLabel = new javax.swing.JLabel();
  wegLabel = new javax.swing.JLabel();
  strasseFeld = new javax.swing.JTextField();
  hausnummerFeld = new javax.swing.JTextField();
  wohnungFeld = new javax.swing.JTextField();
  wohnungLabel = new javax.swing.JLabel();
  etageFeld = new javax.swing.JTextField();
  aufzugCheckBox = new javax.swing.JCheckBox();
  plzFeld = new javax.swing.JTextField();
  ortLabel = new javax.swing.JLabel();
  ortFeld = new javax.swing.JTextField();
  provinzFeld = new javax.swing.JTextField();
  landLabel = new javax.swing.JLabel();
  landCombo = new javax.swing.JComboBox<>();
  wegFeld = new javax.swing.JTextField();
  kundeAendernButton = new javax.swing.JButton();
  notizPanel = new javax.swing.JPanel();
  notizScroll = new javax.swing.JScrollPane();
  notizArea = new javax.swing.JTextArea();

  // Icons load from the classpath root. If a resource is missing, getResource returns null and the
  // ImageIcon constructor throws a NullPointerException while the panel is being built.
  schnelleEingabeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
  schnelleEingabeButton.setText("Schnelle Eingabe");
  schnelleEingabeButton.setToolTipText("Rezeptschritt hinzufügen");
  schnelleEingabeButton.setName(""); // NOI18N
  schnelleEingabeButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
    schnelleEingabeButtonActionPerformed(evt);
   }
  });

  aendernButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
  aendernButton.setToolTipText("");
  aendernButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
    aendernButtonActionPerformed(evt);
   }
  });

  loeschenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
  loeschenButton.setToolTipText("");
  loeschenButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
    loeschenButtonActionPerformed(evt);
   }
  });

  anzahlLabel.setText("[0]");

  einstellungButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
  einstellungButton.setToolTipText("");
  einstellungButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
    einstellungButtonActionPerformed(evt);
   }
  });

  // Four-column placeholder model with no editable cells. The table holds it until the constructor
  // hands the table to TmTabelle.setTabMod.
  positionenTabelle.setModel(new javax.swing.table.DefaultTableModel(
   new Object [][] {
    {null, null, null, null},
    {null, null, null, null},
    {null, null, null, null},
    {null, null, null, null}
   },
   new String [] {
    "Title 1", "Title 2", "Title 3", "Title 4"
   }
  ) {
   boolean[] canEdit = new boolean [] {
    false, false, false, false
   };

   public boolean isCellEditable(int rowIndex, int columnIndex) {
    return canEdit [columnIndex];
   }
  });
  // No automatic column resizing, fixed 20-pixel rows, and header columns that cannot be dragged
  // into a new order.
  positionenTabelle.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
  positionenTabelle.setRowHeight(20);
  positionenTabelle.getTableHeader().setReorderingAllowed(false);
  positionenTabelle.addMouseListener(new java.awt.event.MouseAdapter() {
   public void mouseClicked(java.awt.event.MouseEvent evt) {
    positionenTabelleMouseClicked(evt);
   }
  });
  positionenScroll.setViewportView(positionenTabelle);
  positionenTabelle.getAccessibleContext().setAccessibleName("");

  ausKatalogButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/import 24-24.png"))); // NOI18N
  ausKatalogButton.setText("Aus Katalog");
  ausKatalogButton.setToolTipText("Rezeptschritt hinzufügen");
  ausKatalogButton.setName(""); // NOI18N
  ausKatalogButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
    ausKatalogButtonActionPerformed(evt);
   }
  });

  hinzufuegenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
  hinzufuegenButton.setToolTipText("Rezeptschritt hinzufügen");
  hinzufuegenButton.setName(""); // NOI18N
  hinzufuegenButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
    hinzufuegenButtonActionPerformed(evt);
   }
  });

  zusatzleistungButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/Zusatzmodule_18.png"))); // NOI18N
  zusatzleistungButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
    zusatzleistungButtonActionPerformed(evt);
   }
  });

  // The receipt-printer menu opens on mouse press, through bondruckerButtonMousePressed.
  bondruckerButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/label16.png"))); // NOI18N
  bondruckerButton.setText("Bondrucker");
  bondruckerButton.addMouseListener(new java.awt.event.MouseAdapter() {
   public void mousePressed(java.awt.event.MouseEvent evt) {
    bondruckerButtonMousePressed(evt);
   }
  });
  bondruckerButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
    bondruckerButtonActionPerformed(evt);
   }
  });

  // The extra-charge, delivery-cost and discount buttons get their action listeners in the
  // constructor, not here.
  lieferkostenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/lieferkosten16.png"))); // NOI18N

  rabattButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/rabatt16.png"))); // NOI18N

  druckenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
  druckenButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
    druckenButtonActionPerformed(evt);
   }
  });

  strichcodeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/scancode24.png"))); // NOI18N
  strichcodeButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
    strichcodeButtonActionPerformed(evt);
   }
  });

  // One toolbar row of buttons, with the count label and the settings button pushed to the right
  // by a flexible gap. The table takes all space below and stretches horizontally.
  javax.swing.GroupLayout positionenPanelLayout = new javax.swing.GroupLayout(positionenPanel);
  positionenPanel.setLayout(positionenPanelLayout);
  positionenPanelLayout.setHorizontalGroup(
   positionenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
   .addGroup(positionenPanelLayout.createSequentialGroup()
    .addGroup(positionenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
     .addComponent(positionenScroll, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 927, Short.MAX_VALUE)
     .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, positionenPanelLayout.createSequentialGroup()
      .addComponent(schnelleEingabeButton)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(ausKatalogButton)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(hinzufuegenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(strichcodeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(aendernButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(loeschenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(zusatzleistungButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(lieferkostenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(rabattButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(druckenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(bondruckerButton)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      .addComponent(anzahlLabel)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(einstellungButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
      )
     )
    .addContainerGap())
  );
  positionenPanelLayout.setVerticalGroup(
   positionenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
   .addGroup(positionenPanelLayout.createSequentialGroup()
    .addContainerGap()
    .addGroup(positionenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
     .addGroup(positionenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
      .addComponent(schnelleEingabeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addComponent(ausKatalogButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addComponent(hinzufuegenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
     .addComponent(aendernButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(loeschenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(einstellungButton)
     .addGroup(positionenPanelLayout.createSequentialGroup()
      .addGap(9, 9, 9)
      .addComponent(anzahlLabel))
     .addComponent(zusatzleistungButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(lieferkostenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(strichcodeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(bondruckerButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(rabattButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(druckenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addComponent(positionenScroll)
   )
  );

  // The border must stay a TitledBorder, because initTexte casts getBorder() to TitledBorder to
  // set its title. This holds for all four titled panels.
  stammdatenPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Stammdaten"));

  erstelltLabel.setText("createdt:");

  geaendertLabel.setText("updatedt:");

  nummerLabel.setText("Nummer:");

  bezeichnungLabel.setText("Bezeichnung:");

  kochLabel.setText("Koch:");

  lieferantLabel.setText("Lieferant:");

  // The placeholder texts of the four timestamp labels are always replaced by the constructor.
  erstelltDatumWert.setText("jLabel4");

  erstelltZeitWert.setText("jLabel6");

  geaendertDatumWert.setText("jLabel14");

  geaendertZeitWert.setText("jLabel15");

  // Read-only, so the number can come only from the constructor's number draw or from a stored
  // row.
  nummerFeld.setEditable(false);

  bezeichnungFeld.setText("jTextField1");

  // Shows up to 20 contacts before the list scrolls. The four placeholder items are removed in
  // initTexte.
  kochCombo.setMaximumRowCount(20);
  kochCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

  kochAuswaehlenButton.setText("auswählen...");
  kochAuswaehlenButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
    kochAuswaehlenButtonActionPerformed(evt);
   }
  });

  lieferantCombo.setMaximumRowCount(20);
  lieferantCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

  lieferantAuswaehlenButton.setText("auswählen...");
  lieferantAuswaehlenButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
    lieferantAuswaehlenButtonActionPerformed(evt);
   }
  });

  javax.swing.GroupLayout stammdatenPanelLayout = new javax.swing.GroupLayout(stammdatenPanel);
  stammdatenPanel.setLayout(stammdatenPanelLayout);
  stammdatenPanelLayout.setHorizontalGroup(
   stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
   .addGroup(stammdatenPanelLayout.createSequentialGroup()
    .addContainerGap()
    .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
     .addComponent(lieferantLabel)
     .addComponent(kochLabel)
     .addComponent(bezeichnungLabel)
     .addComponent(nummerLabel)
     .addComponent(geaendertLabel)
     .addComponent(erstelltLabel))
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
    .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
     .addComponent(bezeichnungFeld)
     .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, stammdatenPanelLayout.createSequentialGroup()
      .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
       .addComponent(lieferantCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
       .addComponent(kochCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
       .addGroup(javax.swing.GroupLayout.Alignment.LEADING, stammdatenPanelLayout.createSequentialGroup()
        .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
         .addGroup(javax.swing.GroupLayout.Alignment.LEADING, stammdatenPanelLayout.createSequentialGroup()
          .addComponent(erstelltDatumWert)
          .addGap(18, 18, 18)
          .addComponent(erstelltZeitWert))
         .addGroup(javax.swing.GroupLayout.Alignment.LEADING, stammdatenPanelLayout.createSequentialGroup()
          .addComponent(geaendertDatumWert)
          .addGap(18, 18, 18)
          .addComponent(geaendertZeitWert))
         .addComponent(nummerFeld, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addGap(0, 0, Short.MAX_VALUE)))
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
       .addComponent(kochAuswaehlenButton, javax.swing.GroupLayout.Alignment.TRAILING)
       .addComponent(lieferantAuswaehlenButton, javax.swing.GroupLayout.Alignment.TRAILING))))
    .addContainerGap())
  );
  stammdatenPanelLayout.setVerticalGroup(
   stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
   .addGroup(stammdatenPanelLayout.createSequentialGroup()
    .addGap(16, 16, 16)
    .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
     .addComponent(erstelltLabel)
     .addComponent(erstelltDatumWert)
     .addComponent(erstelltZeitWert))
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
     .addComponent(geaendertLabel)
     .addComponent(geaendertDatumWert)
     .addComponent(geaendertZeitWert))
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
     .addComponent(nummerLabel)
     .addComponent(nummerFeld, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
     .addComponent(bezeichnungLabel)
     .addComponent(bezeichnungFeld, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
     .addComponent(kochLabel)
     .addComponent(kochCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(kochAuswaehlenButton))
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addGroup(stammdatenPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
     .addComponent(lieferantLabel)
     .addComponent(lieferantCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(lieferantAuswaehlenButton))
    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
  );

  lieferzeitPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Lieferzeit"));

  // The button group keeps exactly one of the two radios selected. sofortRadio starts selected, so
  // a new order begins with immediate delivery.
  lieferzeitGruppe.add(sofortRadio);
  sofortRadio.setSelected(true);
  sofortRadio.setText("Sofort");

  lieferzeitGruppe.add(datumRadio);

  // Placeholder texts of the date and time fields are cleared in initTexte.
  lieferDatumFeld.setText("jTextField3");

  lieferZeitFeld.setText("jTextField4");

  javax.swing.GroupLayout lieferzeitPanelLayout = new javax.swing.GroupLayout(lieferzeitPanel);
  lieferzeitPanel.setLayout(lieferzeitPanelLayout);
  lieferzeitPanelLayout.setHorizontalGroup(
   lieferzeitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
   .addGroup(lieferzeitPanelLayout.createSequentialGroup()
    .addContainerGap()
    .addComponent(sofortRadio)
    .addGap(18, 18, 18)
    .addComponent(datumRadio)
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addComponent(lieferDatumFeld, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addComponent(lieferZeitFeld, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
  );
  lieferzeitPanelLayout.setVerticalGroup(
   lieferzeitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
   .addGroup(lieferzeitPanelLayout.createSequentialGroup()
    .addContainerGap()
    .addGroup(lieferzeitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
     .addGroup(lieferzeitPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
      .addComponent(datumRadio)
      .addComponent(lieferDatumFeld, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addComponent(lieferZeitFeld, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
     .addComponent(sofortRadio))
    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
  );

  kundePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Kunde"));

  kundeNummerLabel.setText("Nummer:");

  // Read-only. The number is set through setzeKundenNummer, through adding a customer, or from a
  // stored row.
  kundenNummerFeld.setEditable(false);
  kundenNummerFeld.setHorizontalAlignment(javax.swing.JTextField.CENTER);
  kundenNummerFeld.setText("jTextField5");

  adresseAuswaehlenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/hinz2_16.png"))); // NOI18N
  adresseAuswaehlenButton.setToolTipText("");
  adresseAuswaehlenButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
    adresseAuswaehlenButtonActionPerformed(evt);
   }
  });

  kundeHinzufuegenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/add2_16.png"))); // NOI18N
  // Starts disabled. Only feldeGeaendert code 9 enables it.
  kundeHinzufuegenButton.setEnabled(false);
  kundeHinzufuegenButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
    kundeHinzufuegenButtonActionPerformed(evt);
   }
  });

  // Editable, so a salutation can be typed that is not in the list. schreibeInZeile then hands the
  // combo to saveComboToDataboxLookup.
  anredeCombo.setEditable(true);
  anredeCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

  nameFeld.setText("jTextField10");

  nameLabel.setText("Name:");

  coLabel.setText("c/o:");

  coFeld.setText("jTextField13");

  strasseLabel.setText("Straße:");

  hausnummerLabel.setText("Hausnummer:");

  etageLabel.setText("Etage:");

  plzLabel.setText("PLZ:");

  provinzLabel.setText("Provinz:");

  wegLabel.setText("Wegbeschreibung:");

  strasseFeld.setText("jTextField6");

  hausnummerFeld.setText("jTextField7");

  wohnungFeld.setText("jTextField8");

  wohnungLabel.setText("Wohnung:");

  etageFeld.setText("jTextField9");

  aufzugCheckBox.setText("Mit Aufzug");

  plzFeld.setText("jTextField11");

  ortLabel.setText("Ort:");

  ortFeld.setText("jTextField12");

  provinzFeld.setText("jTextField14");

  landLabel.setText("Land:");

  // Editable like the salutation combo. The value is read with getComboValue whether it was chosen
  // or typed.
  landCombo.setEditable(true);
  landCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

  wegFeld.setText("jTextField15");

  kundeAendernButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
  // Starts disabled. aktiviereKundeAendernButton enables it once a customer number is known.
  kundeAendernButton.setEnabled(false);
  kundeAendernButton.addActionListener(new java.awt.event.ActionListener() {
   public void actionPerformed(java.awt.event.ActionEvent evt) {
    kundeAendernButtonActionPerformed(evt);
   }
  });

  javax.swing.GroupLayout kundePanelLayout = new javax.swing.GroupLayout(kundePanel);
  kundePanel.setLayout(kundePanelLayout);
  // A right-aligned label column next to a field column. Province, postcode and floor share one
  // width, and city, lift and country fill the space to their right.
  kundePanelLayout.setHorizontalGroup(
   kundePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
   .addGroup(kundePanelLayout.createSequentialGroup()
    .addContainerGap()
    .addGroup(kundePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
     .addComponent(wegLabel)
     .addComponent(provinzLabel)
     .addComponent(plzLabel)
     .addComponent(etageLabel)
     .addComponent(hausnummerLabel)
     .addComponent(strasseLabel)
     .addComponent(coLabel)
     .addComponent(kundeNummerLabel)
     .addComponent(nameLabel))
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
    .addGroup(kundePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
     .addGroup(kundePanelLayout.createSequentialGroup()
      .addComponent(anredeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(nameFeld))
     .addComponent(coFeld)
     .addComponent(strasseFeld)
     .addGroup(kundePanelLayout.createSequentialGroup()
      .addComponent(hausnummerFeld)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(wohnungLabel)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(wohnungFeld, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
     .addGroup(kundePanelLayout.createSequentialGroup()
      .addGroup(kundePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
       .addComponent(provinzFeld, javax.swing.GroupLayout.Alignment.LEADING)
       .addComponent(plzFeld, javax.swing.GroupLayout.Alignment.LEADING)
       .addComponent(etageFeld, javax.swing.GroupLayout.Alignment.LEADING))
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
      .addGroup(kundePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
       .addGroup(kundePanelLayout.createSequentialGroup()
        .addComponent(ortLabel)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(ortFeld))
       .addGroup(kundePanelLayout.createSequentialGroup()
        .addComponent(aufzugCheckBox)
        .addGap(0, 0, Short.MAX_VALUE))
       .addGroup(kundePanelLayout.createSequentialGroup()
        .addComponent(landLabel)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(landCombo, 0, 166, Short.MAX_VALUE))))
     .addGroup(kundePanelLayout.createSequentialGroup()
      .addComponent(kundenNummerFeld, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(adresseAuswaehlenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(kundeHinzufuegenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(kundeAendernButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addGap(0, 0, Short.MAX_VALUE))
     .addComponent(wegFeld))
    .addContainerGap())
  );
  kundePanelLayout.setVerticalGroup(
   kundePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
   .addGroup(kundePanelLayout.createSequentialGroup()
    .addGroup(kundePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
     .addComponent(adresseAuswaehlenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addGroup(kundePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
      .addComponent(kundenNummerFeld, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addComponent(kundeNummerLabel))
     .addComponent(kundeHinzufuegenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(kundeAendernButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addGroup(kundePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
     .addComponent(anredeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(nameFeld, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(nameLabel))
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addGroup(kundePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
     .addComponent(coLabel)
     .addComponent(coFeld, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addGroup(kundePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
     .addComponent(strasseLabel)
     .addComponent(strasseFeld, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addGroup(kundePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
     .addComponent(hausnummerLabel)
     .addComponent(hausnummerFeld, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(wohnungFeld, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(wohnungLabel))
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addGroup(kundePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
     .addComponent(etageLabel)
     .addComponent(etageFeld, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(aufzugCheckBox))
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addGroup(kundePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
     .addComponent(plzLabel)
     .addComponent(plzFeld, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(ortLabel)
     .addComponent(ortFeld, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addGroup(kundePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
     .addComponent(provinzLabel)
     .addComponent(provinzFeld, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
     .addComponent(landLabel)
     .addComponent(landCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addGroup(kundePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
     .addComponent(wegLabel)
     .addComponent(wegFeld, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
  );

  notizPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Interne Notiz"));

  // One visible row with word wrap. The note panel gives the scroll pane the height left under the
  // other panels.
  notizArea.setColumns(20);
  // Uses the text-field font so the note matches the single-line fields.
  notizArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
  notizArea.setLineWrap(true);
  notizArea.setRows(1);
  notizArea.setWrapStyleWord(true);
  notizScroll.setViewportView(notizArea);

  javax.swing.GroupLayout notizPanelLayout = new javax.swing.GroupLayout(notizPanel);
  notizPanel.setLayout(notizPanelLayout);
  notizPanelLayout.setHorizontalGroup(
   notizPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
   .addGroup(notizPanelLayout.createSequentialGroup()
    .addContainerGap()
    .addComponent(notizScroll)
    .addContainerGap())
  );
  notizPanelLayout.setVerticalGroup(
   notizPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
   .addGroup(notizPanelLayout.createSequentialGroup()
    .addContainerGap()
    .addComponent(notizScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 41, Short.MAX_VALUE))
  );

  // Stacks master data, delivery time, customer and note vertically. Only the note panel grows in
  // height.
  javax.swing.GroupLayout inhaltPanelLayout = new javax.swing.GroupLayout(inhaltPanel);
  inhaltPanel.setLayout(inhaltPanelLayout);
  inhaltPanelLayout.setHorizontalGroup(
   inhaltPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
   .addGroup(inhaltPanelLayout.createSequentialGroup()
    .addContainerGap()
    .addGroup(inhaltPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
     .addComponent(stammdatenPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
     .addComponent(lieferzeitPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
     .addComponent(kundePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
     .addComponent(notizPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    .addContainerGap())
  );
  inhaltPanelLayout.setVerticalGroup(
   inhaltPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
   .addGroup(inhaltPanelLayout.createSequentialGroup()
    .addContainerGap()
    .addComponent(stammdatenPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addComponent(lieferzeitPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addComponent(kundePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addComponent(notizPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    .addContainerGap())
  );

  // The form column keeps its preferred width on the left, and the positions panel takes all
  // remaining width.
  javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
  this.setLayout(layout);
  layout.setHorizontalGroup(
   layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
   .addGroup(layout.createSequentialGroup()
    .addComponent(inhaltPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
    .addComponent(positionenPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
   ));
  layout.setVerticalGroup(
   layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
   .addGroup(layout.createSequentialGroup()
    .addComponent(positionenPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    .addContainerGap()
   )
   .addComponent(inhaltPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
  );
 }// </editor-fold>//GEN-END:initComponents

 private void schnelleEingabeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_schnelleEingabeButtonActionPerformed
 }// GEN-LAST:event_schnelleEingabeButtonActionPerformed

 private void aendernButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_aendernButtonActionPerformed
 }// GEN-LAST:event_aendernButtonActionPerformed

 private void loeschenButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_loeschenButtonActionPerformed
 }// GEN-LAST:event_loeschenButtonActionPerformed

 private void einstellungButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_einstellungButtonActionPerformed
 }// GEN-LAST:event_einstellungButtonActionPerformed

 private void positionenTabelleMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_positionenTabelleMouseClicked
 }// GEN-LAST:event_positionenTabelleMouseClicked

 private void ausKatalogButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ausKatalogButtonActionPerformed
 }// GEN-LAST:event_ausKatalogButtonActionPerformed

 private void hinzufuegenButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_hinzufuegenButtonActionPerformed
 }// GEN-LAST:event_hinzufuegenButtonActionPerformed

 private void zusatzleistungButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_zusatzleistungButtonActionPerformed
 }// GEN-LAST:event_zusatzleistungButtonActionPerformed

 /** Zeigt das Bondrucker-Menue links vom Mauszeiger an. */
 private void bondruckerButtonMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_bondruckerButtonMousePressed
  // A new menu is built on every press, so the item texts and icons always follow the current
  // controller texts. Each item's action receives this panel.
  JPopupMenu menu = new JPopupMenu();
  JMenuItem adresseItem = new JMenuItem(new AdresseBonAction(this, controller.s("adresse")));
  adresseItem.setIcon(new ImageIcon(getClass().getResource("/16_16/addresse16.png")));
  menu.add(adresseItem);
  JMenuItem rechnungItem = new JMenuItem(new RechnungBonAction(this, controller.s("rechnung")));
  rechnungItem.setIcon(new ImageIcon(getClass().getResource("/16_16/rechnung16.png")));
  menu.add(rechnungItem);
  JMenuItem adresseRechnungItem = new JMenuItem(new AdresseRechnungBonAction(this,
          controller.s("adresse") + " + " + controller.s("rechnung")));
  adresseRechnungItem.setIcon(new ImageIcon(getClass().getResource("/16_16/address_rechnung16.png")));
  menu.add(adresseRechnungItem);
  JMenuItem positionenItem = new JMenuItem(new BestellpositionenBonAction(this, controller.s("bestellpositionen")));
  positionenItem.setIcon(new ImageIcon(getClass().getResource("/16_16/bestellpositionen16.png")));
  menu.add(positionenItem);
  menu.setAlignmentX(0.0F);
  // The x offset by the menu's preferred width puts the menu's right edge at the click point, so
  // the menu opens to the left of the mouse.
  menu.show(evt.getComponent(), evt.getX() - menu.getPreferredSize().width, evt.getY());
 }// GEN-LAST:event_bondruckerButtonMousePressed

 private void bondruckerButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bondruckerButtonActionPerformed
 }// GEN-LAST:event_bondruckerButtonActionPerformed

 /** Druckt die Positionstabelle. */
 private void druckenButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_druckenButtonActionPerformed
  // Prints the positions table as it is currently shown, under the shared static title.
  DialogPrintPdf dialog = new DialogPrintPdf(controller, positionenTabelle, titel, this);
  dialog.drucken();
 }// GEN-LAST:event_druckenButtonActionPerformed

 private void strichcodeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_strichcodeButtonActionPerformed
  // The barcode button opens the barcode dialog through zeigeStrichcode.
  zeigeStrichcode();
 }// GEN-LAST:event_strichcodeButtonActionPerformed

 /** Oeffnet die Auswahl der Kontakte, die als Koch markiert sind. */
 private void kochAuswaehlenButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kochAuswaehlenButtonActionPerformed
  // Opens the contact list as a picker: detail area and several buttons hidden, table variant 1,
  // dialog size 700 by 600.
  KontaktDetailPanel kontaktPanel = new KontaktDetailPanel(controller);
  PanelEinstellungListeConfig config = kontaktPanel.getConfig();
  config.setPanelDetailHide(true);
  config.setTabellenVariante(1);
  config.setButtonRefreshHide(true);
  config.setButtonPDFHide(true);
  config.setButtonExportHide(true);
  config.setButtonPrintHide(true);
  config.setFilter2Hide(true);
  config.setDialogSize(new Dimension(700, 600));
  PanelEinstellungListe_Filter_BenDef kochFilter = new PanelEinstellungListe_Filter_BenDef(controller);
  // Shows only contacts whose column 16 is "J", the same condition initTexte uses to fill
  // kochCombo. KochComboListener receives this panel.
  kochFilter.addBedingung(16, "J");
  DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller,
          new PE_TAB(controller, kontaktPanel, kochFilter), new KochComboListener(this));
  dialog.setVisible(true);
 }// GEN-LAST:event_kochAuswaehlenButtonActionPerformed

 /** Oeffnet die Auswahl der Kontakte, die als Lieferant markiert sind. */
 private void lieferantAuswaehlenButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_lieferantAuswaehlenButtonActionPerformed
  // Same picker setup as the cook selection, for suppliers.
  KontaktDetailPanel kontaktPanel = new KontaktDetailPanel(controller);
  PanelEinstellungListeConfig config = kontaktPanel.getConfig();
  config.setPanelDetailHide(true);
  config.setTabellenVariante(1);
  config.setButtonRefreshHide(true);
  config.setButtonPDFHide(true);
  config.setButtonExportHide(true);
  config.setButtonPrintHide(true);
  config.setFilter2Hide(true);
  config.setDialogSize(new Dimension(700, 600));
  PanelEinstellungListe_Filter_BenDef lieferantFilter = new PanelEinstellungListe_Filter_BenDef(controller);
  // Uses column 17 "J", matching the entries of lieferantCombo. LieferantComboListener receives
  // this panel.
  lieferantFilter.addBedingung(17, "J");
  DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller,
          new PE_TAB(controller, kontaktPanel, lieferantFilter), new LieferantComboListener(this));
  dialog.setVisible(true);
 }// GEN-LAST:event_lieferantAuswaehlenButtonActionPerformed

 /** Oeffnet die Auswahl der Kunden. */
 private void adresseAuswaehlenButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_adresseAuswaehlenButtonActionPerformed
  // Customer picker with the same hidden parts, a larger 900 by 700 dialog and no filter. A
  // TextFieldUpdater holding this panel receives the choice.
  PanelKundeDetail kundePanelDetail = new PanelKundeDetail(controller);
  PanelEinstellungListeConfig config = kundePanelDetail.getConfig();
  config.setPanelDetailHide(true);
  config.setTabellenVariante(1);
  config.setButtonRefreshHide(true);
  config.setButtonPDFHide(true);
  config.setButtonExportHide(true);
  config.setButtonPrintHide(true);
  config.setFilter2Hide(true);
  config.setDialogSize(new Dimension(900, 700));
  DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller,
          new PE_TAB(controller, kundePanelDetail, null), new TextFieldUpdater(this));
  dialog.setVisible(true);
 }// GEN-LAST:event_adresseAuswaehlenButtonActionPerformed

 /** Legt aus den Maskeneingaben einen neuen Kunden mit der naechsten freien Kundennummer an. */
 private void kundeHinzufuegenButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kundeHinzufuegenButtonActionPerformed
  // The new customer row gets the current time in columns 0 and 2.
  DataboxZeile neueZeile = controller.newDto();
  neueZeile.set(0, TmTimestamp.getCurTimeStamp());
  neueZeile.set(2, TmTimestamp.getCurTimeStamp());
  String kundenPraefix = controller.getEinstellung(CustomerEditPanel.prefixSettingKey);
  if (kundenPraefix == null) {
   kundenPraefix = "";
  }
  // Starts at the stored last customer number plus one. Example: prefix "K", stored 7. It tests
  // "K8", then "K9" while a customer row already has that text in column 4.
  nummer = controller.getEinstellungInt(CustomerEditPanel.numberSettingKey) + 1;
  while (true) {
   String nummerText = kundenPraefix + nummer;
   boolean nummerExistiert = false;
   for (DataboxZeile vergleichZeile : controller.getData().getTabelle(2620, 0).getZeilen()) {
    if (vergleichZeile.get(4).equals(nummerText)) {
     nummerExistiert = true;
     break;
    }
   }
   if (!nummerExistiert) {
    // The setting is updated to the number actually used before the row is added.
    controller.setEinstellung(CustomerEditPanel.numberSettingKey, Integer.toString(nummer));
    String kundenNummer = kundenPraefix + nummer;
    neueZeile.set(4, kundenNummer);
    // Customer row layout: salutation in 5, name in 6 and again in 23, columns 7 to 22 empty,
    // address in 24 to 34. This matches what ladeKundeAusDatabox reads back.
    neueZeile.set(5, TmUtils.getComboValue(anredeCombo));
    neueZeile.set(6, nameFeld.getText());
    neueZeile.set(7, "");
    neueZeile.set(8, "");
    neueZeile.set(9, "");
    neueZeile.set(10, "");
    neueZeile.set(11, "");
    neueZeile.set(12, "");
    neueZeile.set(13, "");
    neueZeile.set(14, "");
    neueZeile.set(15, "");
    neueZeile.set(16, "");
    neueZeile.set(17, "");
    neueZeile.set(18, "");
    neueZeile.set(19, "");
    neueZeile.set(20, "");
    neueZeile.set(21, "");
    neueZeile.set(22, "");
    neueZeile.set(23, nameFeld.getText());
    neueZeile.set(24, coFeld.getText());
    neueZeile.set(25, strasseFeld.getText());
    neueZeile.set(26, hausnummerFeld.getText());
    neueZeile.set(27, wohnungFeld.getText());
    neueZeile.set(28, etageFeld.getText());
    neueZeile.set(29, TmUtils.getCheckboxValue(aufzugCheckBox));
    neueZeile.set(30, wegFeld.getText());
    neueZeile.set(31, plzFeld.getText());
    neueZeile.set(32, ortFeld.getText());
    neueZeile.set(33, TmUtils.getComboValue(landCombo));
    neueZeile.set(34, provinzFeld.getText());
    // Adds the row to table 2620.
    controller.getData().add(2620, neueZeile);
    // Sets the number with setText. Whatever listeners are registered on this field (code 0 for
    // the editor, 23 for this panel) decide what follows.
    kundenNummerFeld.setText(kundenNummer);
    // Disabled again because a customer number is now present, the same state feldeGeaendert code
    // 9 would set.
    kundeHinzufuegenButton.setEnabled(false);
    return;
   }
   nummer++;
  }
 }// GEN-LAST:event_kundeHinzufuegenButtonActionPerformed

 /** Oeffnet den Kunden aus dem KundeNummer-Feld zur Bearbeitung. */
 private void kundeAendernButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kundeAendernButtonActionPerformed
  // Finds the first customer row whose column 4 equals the shown number. If none exists, no dialog
  // opens.
  String kundenNummer = kundenNummerFeld.getText();
  DataboxZeile kundeZeile = null;
  for (DataboxZeile vergleichZeile : controller.getData().getTabelle(2620, 0).getZeilen()) {
   if (kundenNummer.equals(vergleichZeile.get(4))) {
    kundeZeile = vergleichZeile;
    break;
   }
  }
  if (kundeZeile != null) {
   // Edits the found row for module 2620 in a CustomerEditPanel. A TableRefreshListener holding
   // this panel is notified.
   new DialogEinstellung_Edit(controller, new CustomerEditPanel(controller, null, kundeZeile), 2620, 0,
           new TableRefreshListener(this), kundeZeile, null);
  }
 }// GEN-LAST:event_kundeAendernButtonActionPerformed

 // Variables declaration - do not modify//GEN-BEGIN:variables
 private javax.swing.JButton aendernButton;
 private javax.swing.JButton adresseAuswaehlenButton;
 /**
  * Fields declared without private, like this one, can be read and set by classes in package
  * norlatix.bestellung that hold a reference to this panel.
  */
 javax.swing.JComboBox<String> anredeCombo;
 javax.swing.JLabel anzahlLabel;
 javax.swing.JCheckBox aufzugCheckBox;
 private javax.swing.JButton ausKatalogButton;
 private javax.swing.JTextField bezeichnungFeld;
 private javax.swing.JLabel bezeichnungLabel;
 private javax.swing.JButton bondruckerButton;
 javax.swing.JTextField coFeld;
 private javax.swing.JLabel coLabel;
 private javax.swing.JRadioButton datumRadio;
 private javax.swing.JButton druckenButton;
 private javax.swing.JButton einstellungButton;
 private javax.swing.JLabel erstelltDatumWert;
 private javax.swing.JLabel erstelltLabel;
 private javax.swing.JLabel erstelltZeitWert;
 javax.swing.JTextField etageFeld;
 private javax.swing.JLabel etageLabel;
 private javax.swing.JLabel geaendertDatumWert;
 private javax.swing.JLabel geaendertLabel;
 private javax.swing.JLabel geaendertZeitWert;
 javax.swing.JTextField hausnummerFeld;
 private javax.swing.JLabel hausnummerLabel;
 private javax.swing.JButton hinzufuegenButton;
 private javax.swing.JPanel inhaltPanel;
 private javax.swing.JButton kochAuswaehlenButton;
 javax.swing.JComboBox<String> kochCombo;
 private javax.swing.JLabel kochLabel;
 private javax.swing.JButton kundeAendernButton;
 javax.swing.JButton kundeHinzufuegenButton;
 private javax.swing.JLabel kundeNummerLabel;
 javax.swing.JTextField kundenNummerFeld;
 private javax.swing.JPanel kundePanel;
 javax.swing.JComboBox<String> landCombo;
 private javax.swing.JLabel landLabel;
 private javax.swing.JButton lieferantAuswaehlenButton;
 javax.swing.JComboBox<String> lieferantCombo;
 private javax.swing.JLabel lieferantLabel;
 private javax.swing.JTextField lieferDatumFeld;
 private javax.swing.JButton lieferkostenButton;
 private javax.swing.JTextField lieferZeitFeld;
 private javax.swing.ButtonGroup lieferzeitGruppe;
 private javax.swing.JPanel lieferzeitPanel;
 private javax.swing.JButton loeschenButton;
 javax.swing.JTextField nameFeld;
 private javax.swing.JLabel nameLabel;
 private javax.swing.JTextArea notizArea;
 private javax.swing.JPanel notizPanel;
 private javax.swing.JScrollPane notizScroll;
 private javax.swing.JTextField nummerFeld;
 private javax.swing.JLabel nummerLabel;
 javax.swing.JTextField ortFeld;
 private javax.swing.JLabel ortLabel;
 javax.swing.JTextField plzFeld;
 private javax.swing.JLabel plzLabel;
 private javax.swing.JPanel positionenPanel;
 private javax.swing.JScrollPane positionenScroll;
 /**
  * Package-private like the other non-private widgets. Code outside this class in the same package
  * can reach the positions table directly.
  */
 javax.swing.JTable positionenTabelle;
 javax.swing.JTextField provinzFeld;
 private javax.swing.JLabel provinzLabel;
 private javax.swing.JButton rabattButton;
 private javax.swing.JButton schnelleEingabeButton;
 private javax.swing.JRadioButton sofortRadio;
 private javax.swing.JPanel stammdatenPanel;
 javax.swing.JTextField strasseFeld;
 private javax.swing.JLabel strasseLabel;
 private javax.swing.JButton strichcodeButton;
 private javax.swing.ButtonGroup unbenutzteGruppe;
 javax.swing.JTextField wegFeld;
 private javax.swing.JLabel wegLabel;
 javax.swing.JTextField wohnungFeld;
 private javax.swing.JLabel wohnungLabel;
 private javax.swing.JButton zusatzleistungButton;
 // End of variables declaration//GEN-END:variables
}

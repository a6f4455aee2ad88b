/*
 * Shows and edits one discount row of DiscountTable in a Swing form. The constructor lays out the
 * controls, sets their texts from controller.s, fills the VAT combo from databox table 10033 and
 * preselects the row flagged "J". setObjToGui then either loads an existing row or, when given
 * null, proposes the next free number from a stored prefix and counter. sindEingabenKorrekt checks
 * the inputs, and setGuiToObj writes them back into a row and saves the counter. The two radio
 * buttons switch between the fixed-amount and percentage fields through updateFieldStates, and
 * createdTimestamp also serves isNumberUsed to recognise the record being edited.
 */
package norlatix.gui.liefergebiet;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import norlatix.einstellungen.PanelUstSatzDetail;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Implements InterfacePanel_Edit, so the caller is expected to call setObjToGui before
 * sindEingabenKorrekt and setGuiToObj; id, lastNumber and the timestamps are only set up by that
 * call.
 */
public final class DiscountEditPanel extends JPanel implements InterfacePanel_Edit
{
	private Controller		controller;
	private DataboxZeile	row;

	private String						createdTimestamp, updatedTimestamp;
	private boolean				formReady = false;
	private boolean						changed;
	/**
	 * Settings keys built from the table id, e.g. "num.praefix." followed by
	 * DiscountTable.tableId; they are static and shared by every instance of this panel.
	 */
	private static String						numPraefixKey          = new StringBuilder("num.praefix.").append(DiscountTable.tableId).toString();
	private static String						numNummerKey           = new StringBuilder("num.nummer.").append(DiscountTable.tableId).toString();
	/**
	 * Stays 0 unless setObjToGui received null; a non-zero value is what makes setGuiToObj write
	 * the counter back to the settings.
	 */
	private int						lastNumber;
	private InterfaceOpenReiter	tabs;
	/**
	 * 0 means no id is known; setGuiToObj only copies the id into the target row when it is
	 * non-zero.
	 */
	private int						id = 0;
	private ButtonGroup			amountGroup;
	private JComboBox			vatCombo;
	private JLabel				createdLabel;
	private JLabel				updatedDateLabel;
	private JLabel				updatedTimeLabel;
	private JLabel				currencyLabel;
	private JLabel				percentageLabel;
	private JLabel				updatedLabel;
	private JLabel				createdDateLabel;
	private JLabel				createdTimeLabel;
	private JLabel				numberLabel;
	private JLabel				descriptionLabel;
	private JLabel				amountLabel;
	private JLabel				vatLabel;
	private JLabel				vatPercentLabel;
	private JPanel				generalPanel;
	private JPanel				typePanel;
	private JRadioButton		amountRadio;
	private JRadioButton		percentRadio;
	private JTextField			numberField;
	private JTextField			descriptionField;
	JTextField amountField;
	JTextField percentField;

	public DiscountEditPanel(Controller controller, InterfaceOpenReiter t, DataboxZeile row)
	{
		amountGroup = new ButtonGroup();
		typePanel = new JPanel();
		vatLabel = new JLabel();
		vatCombo = new JComboBox<>();
		vatPercentLabel = new JLabel();
		amountRadio = new JRadioButton();
		amountLabel = new JLabel();
		amountField = new JTextField();
		currencyLabel = new JLabel();
		percentRadio = new JRadioButton();
		percentField = new JTextField();
		percentageLabel = new JLabel();
		generalPanel = new JPanel();
		descriptionLabel = new JLabel();
		descriptionField = new JTextField();
		numberField = new JTextField();
		updatedDateLabel = new JLabel();
		updatedTimeLabel = new JLabel();
		createdTimeLabel = new JLabel();
		createdDateLabel = new JLabel();
		createdLabel = new JLabel();
		updatedLabel = new JLabel();
		numberLabel = new JLabel();
		// Texts assigned in this block are overwritten further down by controller.s lookups and by
		// clearing the fields, so the visible texts come from those later lines.
		this.typePanel.setBorder(BorderFactory.createTitledBorder("Typ"));// NOI18N
		this.vatLabel.setText("Umsatzsteuersatz:");// NOI18N
		this.vatCombo.setEditable(true);
		this.vatCombo.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));// NOI18N
		this.vatPercentLabel.setText("%");// NOI18N
		this.amountGroup.add(this.amountRadio);
		// Amount mode is the default selection, so a new record starts with the VAT combo and
		// amount field enabled.
		this.amountRadio.setSelected(true);
		this.amountRadio.setText("Betrag");// NOI18N
		this.amountRadio.addActionListener(new AmountRadioListener(this));
		this.amountLabel.setText("Betrag:");// NOI18N
		this.amountField.setText("jTextField3");// NOI18N
		this.amountField.addFocusListener(new AmountFieldFocusListener(this));
		this.currencyLabel.setText("EUR");// NOI18N
		this.amountGroup.add(this.percentRadio);
		this.percentRadio.setText("Prozentsatz");// NOI18N
		this.percentRadio.addActionListener(new PercentRadioListener(this));
		this.percentField.setText("jTextField4");// NOI18N
		this.percentField.addFocusListener(new PercentFieldFocusListener(this));
		this.percentageLabel.setText("%");// NOI18N
		GroupLayout typePanelLayout = new GroupLayout(this.typePanel);
		this.typePanel.setLayout(typePanelLayout);
		// In these GroupLayout calls -2 is PREFERRED_SIZE, -1 is DEFAULT_SIZE and 32767 is
		// Short.MAX_VALUE, so only components given 32767 as maximum stretch.
		typePanelLayout.setHorizontalGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(typePanelLayout.createSequentialGroup().addContainerGap().addGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.amountRadio).addComponent(this.percentRadio).addGroup(typePanelLayout.createSequentialGroup().addGap(24, 24, 24).addGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(typePanelLayout.createSequentialGroup().addComponent(this.percentField, -2, 90, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.percentageLabel)).addGroup(typePanelLayout.createSequentialGroup().addGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.amountLabel).addComponent(this.vatLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(this.vatCombo, 0, -1, 32767).addComponent(this.amountField)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.vatPercentLabel).addComponent(this.currencyLabel)))))).addContainerGap(101, 32767)));
		typePanelLayout.setVerticalGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(typePanelLayout.createSequentialGroup().addContainerGap().addComponent(this.amountRadio).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.vatLabel).addComponent(this.vatCombo, -2, -1, -2).addComponent(this.vatPercentLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.amountLabel).addComponent(this.amountField, -2, -1, -2).addComponent(this.currencyLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.percentRadio).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(typePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.percentField, -2, -1, -2).addComponent(this.percentageLabel)).addContainerGap(19, 32767)));
		this.generalPanel.setBorder(BorderFactory.createTitledBorder("Allgemein"));// NOI18N
		this.descriptionLabel.setText("Bezeichnung:");
		this.descriptionField.setText("jTextField2");// NOI18N
		this.numberField.setText("jTextField1");// NOI18N
		this.updatedDateLabel.setText("jLabel10");// NOI18N
		this.updatedTimeLabel.setText("jLabel11");// NOI18N
		this.createdTimeLabel.setText("jLabel4");// NOI18N
		this.createdDateLabel.setText("jLabel3");// NOI18N
		this.createdLabel.setText("createdt:");// NOI18N
		this.updatedLabel.setText("updatedt:");// NOI18N
		this.numberLabel.setText("Nummer:");// NOI18N
		GroupLayout generalPanelLayout = new GroupLayout(this.generalPanel);
		this.generalPanel.setLayout(generalPanelLayout);
		generalPanelLayout.setHorizontalGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(generalPanelLayout.createSequentialGroup().addContainerGap().addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.descriptionLabel).addComponent(this.numberLabel).addComponent(this.updatedLabel).addComponent(this.createdLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.descriptionField).addGroup(generalPanelLayout.createSequentialGroup().addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(generalPanelLayout.createSequentialGroup().addComponent(this.createdDateLabel).addGap(18, 18, 18).addComponent(this.createdTimeLabel)).addGroup(generalPanelLayout.createSequentialGroup().addComponent(this.updatedDateLabel).addGap(18, 18, 18).addComponent(this.updatedTimeLabel)).addComponent(this.numberField, -2, 90, -2)).addGap(0, 0, 32767))).addContainerGap()));
		generalPanelLayout.setVerticalGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(generalPanelLayout.createSequentialGroup().addContainerGap().addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.createdLabel).addComponent(this.createdDateLabel).addComponent(this.createdTimeLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.updatedLabel).addComponent(this.updatedDateLabel).addComponent(this.updatedTimeLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.numberLabel).addComponent(this.numberField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(generalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.descriptionLabel).addComponent(this.descriptionField, -2, -1, -2)).addContainerGap(-1, 32767)));
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.generalPanel, -1, -1, 32767).addComponent(this.typePanel, -1, -1, 32767)).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.generalPanel, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.typePanel, -2, -1, -2).addContainerGap(-1, 32767)));
		this.controller = controller;
		this.tabs = t;
		this.row = row;
		this.changed = this.changed;
		
		((TitledBorder)this.generalPanel.getBorder()).setTitle(this.controller.s("allgemein"));
		this.createdLabel.setText(this.controller.s("createdt") + ":");
		this.updatedLabel.setText(this.controller.s("geaendert") + ":");
		this.numberLabel.setText(this.controller.s("nummer") + ":");
		this.descriptionLabel.setText(this.controller.s("bezeichnung") + ":");
		this.vatLabel.setText(this.controller.s("umsatzsteuersatz") + ":");
		
		((TitledBorder)this.typePanel.getBorder()).setTitle(this.controller.s("typ"));
		this.amountLabel.setText(this.controller.s("betrag") + ":");
		this.currencyLabel.setText(this.controller.getWaehrungszeichen());
		this.amountRadio.setText(this.controller.s("betrag"));
		this.percentRadio.setText(this.controller.s("prozentsatz"));
		
		// A new record shows the current time as both created and updated; setObjToGui replaces
		// each value only when the loaded row has a non-empty column.
		this.createdTimestamp = TmTimestamp.getCurTimeStamp();
		this.updatedTimestamp = this.createdTimestamp;
		this.descriptionField.setText("");
		this.numberField.setText("");
		
		// The combo items come from table 10033, and the loop below picks the default from column
		// 5 of the same table.
		Databox_Combobox.fillComboAusDataboxMitTmBetrag(this.controller, this.vatCombo, 10033, 0, 5);
		
		// preselect the VAT rate flagged as default ("J")
		for (DataboxZeile zeile : this.controller.getData().getTabelle(10033, 0).getZeilen())
		{
			if (zeile.get(4).equals("J"))
			{
				TmUtils.setComboItem(TmBetrag.dbToGui(this.controller, zeile.get(5)), this.vatCombo);
				
				break;
			}
		}
		
		this.amountField.setText("");
		this.percentField.setText("");
		// Runs with the amount radio selected, enabling the VAT combo and amount field and
		// disabling the percentage field.
		this.updateFieldStates();
		
		// Set last, so isFormInitialisiert reports false while the constructor is still building
		// and filling the form.
		this.formReady = true;
	}

	@Override
	public String getPanelTitelEdit()
	{
		return this.controller.s("aendern");
	}

	@Override
	public String getPanelTitelNew()
	{
		return this.controller.s("anlegen");
	}

	/**
	 * A null argument means a new record; any other row is loaded into the fields.
	 */
	@Override
	public void setObjToGui(DataboxZeile objekt)
	{
		this.row = objekt;
		
		if (objekt == null)
		{
			// A new record takes its id from a fresh DTO of the controller, which setGuiToObj
			// later copies into the target row.
			this.id = this.controller.newDto().getId();
			
			String praefix = this.controller.getEinstellung(numPraefixKey);
			
			// A missing prefix setting is treated as no prefix, so the number is the counter
			// alone.
			if (praefix == null)
			{
				praefix = "";
			}
			
			// Example: prefix "R-" and stored counter 41 give a first candidate "R-42"; if "R-42"
			// already exists the loop tries "R-43" and so on until a number is free.
			this.lastNumber = (this.controller.getEinstellungInt(numNummerKey) + 1);
			
			while (isNumberUsed(praefix + this.lastNumber))
			{
				this.lastNumber += 1;
			}
			
			this.numberField.setText(praefix + this.lastNumber);
		}
		else
		{
			this.id = objekt.getId();
			
			// Column 0 holds the creation timestamp and column 2 the update timestamp; an empty
			// column keeps the current time set in the constructor.
			if (!objekt.get(0).isEmpty())
			{
				this.createdTimestamp = objekt.get(0);
			}
			
			if (!objekt.get(2).isEmpty())
			{
				this.updatedTimestamp = objekt.get(2);
			}
		}
		
		this.createdDateLabel.setText(TmDatum.getGuiDatumAusTS(this.controller, this.createdTimestamp));
		this.createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(this.controller.getFormatTmZeitLang(), this.createdTimestamp));
		this.updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(this.controller, this.updatedTimestamp));
		this.updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(this.controller.getFormatTmZeitLang(), this.updatedTimestamp));
		this.descriptionField.requestFocus();
		
		// A new record stops here with empty description and value fields and only the proposed
		// number filled in.
		if (objekt == null)
		{
			return;
		}
		
		this.numberField.setText(objekt.get(4));
		this.descriptionField.setText(objekt.get(5));
		TmUtils.setComboItem(TmBetrag.dbToGui(this.controller, objekt.get(7)), this.vatCombo);
		
		// Column 6 equal to "1" means percentage mode; any other value, including an empty one,
		// loads the row in amount mode from column 8, while percentage mode reads column 11.
		if (!objekt.get(6).equals("1"))
		{
			this.amountRadio.setSelected(true);
			TmUtils.setComboItem(TmBetrag.dbToGui(this.controller, objekt.get(7)), this.vatCombo);
			this.amountField.setText(TmBetrag.dbToGui(this.controller, objekt.get(8)));
		}
		else
		{
			this.percentRadio.setSelected(true);
			this.percentField.setText(TmBetrag.dbToGui(this.controller, objekt.get(11)));
		}
		
		// Needed after changing the radio selection by code, because setSelected does not run the
		// radio listeners that would otherwise update the enabled fields.
		this.updateFieldStates();
	}

	@Override
	public void setGuiToObj(DataboxZeile row)
	{
		// Stores the counter that was proposed for a new record, so the next new record starts its
		// search after it.
		if (this.lastNumber != 0)
		{
			this.controller.setEinstellung(numNummerKey, new StringBuilder().append(this.lastNumber).toString());
		}
		
		if (this.id != 0)
		{
			row.setId(this.id);
		}
		
		row.set(0, this.createdTimestamp);
		
		// An empty column 2 in the target row is taken as a row that was never saved, so the
		// update time equals the creation time; otherwise the update time is the current time.
		if (row.get(2).isEmpty())
		{
			row.set(2, this.createdTimestamp);
		}
		else
		{
			row.set(2, TmTimestamp.getCurTimeStamp());
		}
		
		row.set(4, this.numberField.getText());
		row.set(5, this.descriptionField.getText());
		
		PanelUstSatzDetail.setUstSatz(this.controller, TmUtils.getComboValue(this.vatCombo));
		// The combo text is parsed without throwing and stored in database format in column 7, in
		// both modes.
		row.set(7, TmBetrag.parseGuiToTmbetrag_OhneException(this.controller, TmUtils.getComboValue(this.vatCombo)).getTmbetragToDb());
		
		// Column 6 records the mode as "0" for amount or "1" for percentage, and the column of the
		// inactive mode is cleared so only one of columns 8 and 11 holds a value.
		if (this.amountRadio.isSelected())
		{
			row.set(6, "0");
			row.set(8, TmBetrag.parseGuiToTmbetrag_OhneException(this.controller, this.amountField.getText()));
			row.set(11, "");
		}
		else
		{
			row.set(6, "1");
			row.set(8, "");
			row.set(11, TmBetrag.parseGuiToTmbetrag_OhneException(this.controller, this.percentField.getText()));
		}
	}

	/**
	 * Collects every problem in one FehlerMeldungController and shows them together; returns false
	 * if at least one was found, true otherwise.
	 */
	@Override
	public boolean sindEingabenKorrekt()
	{
		FehlerMeldungController report = new FehlerMeldungController(this.controller);
		
		// The uniqueness check only runs when the number is not empty, so an empty field produces
		// only the empty-field message.
		if (this.numberField.getText().isEmpty())
		{
			report.addFehlerLeeresFeld(this.controller.s("nummer"));
		}
		else if (isNumberUsed(this.numberField.getText()))
		{
			report.addFehlerNummerVorhanden();
		}
		
		if (this.descriptionField.getText().isEmpty())
		{
			report.addFehlerLeeresFeld(this.controller.s("bezeichnung"));
		}
		
		// The VAT rate is only checked in amount mode, where the combo is enabled; in percentage
		// mode only the percentage text is parsed.
		if (this.amountRadio.isSelected())
		{
			try
			{
				TmBetrag.getGuiToTmbetrag(this.controller, TmUtils.getComboValue(this.vatCombo));
			}
			catch (Exception ex)
			{
				report.addFehlerInkorrektesFeld(this.controller.s("umsatzsteuersatz"));
			}
			try
			{
				TmBetrag.getGuiToTmbetrag(this.controller, this.amountField.getText());
			}
			catch (Exception ex)
			{
				report.addFehlerInkorrektesFeld(this.controller.s("betrag"));
			}
		}
		else
		{
			try
			{
				TmBetrag.getGuiToTmbetrag(this.controller, this.percentField.getText());
			}
			catch (Exception ex)
			{
				report.addFehlerInkorrektesFeld(this.controller.s("prozentsatz"));
			}
		}
		
		if (report.istFehlerhaft())
		{
			report.showFehlermeldung();
			
			return false;
		}
		
		return true;
	}

	/**
	 * Scans column 4 of every row in the discount table; a row whose creation timestamp equals
	 * this form's createdTimestamp counts as the record being edited and is skipped. Example:
	 * editing a row created at T with number "R-7" does not report "R-7" as taken, but another row
	 * with "R-7" does.
	 */
	private boolean isNumberUsed(String number)
	{
		for (DataboxZeile zeile : this.controller.getData().getTabelle(DiscountTable.tableId, 0).getZeilen())
		{
			if ((zeile.get(4).equals(number)) && (!zeile.get(0).equals(this.createdTimestamp)))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public JPanel getPanel()
	{
		return this;
	}

	/**
	 * Tells the tab handling not to ask on Escape, so the question title and message below and
	 * tabEscClickSave are only reached when the caller asks anyway.
	 */
	@Override
	public boolean tabEscFragen()
	{
		return false;
	}

	@Override
	public String tabFrageTitle()
	{
		return this.controller.s("bestaetigung");
	}

	@Override
	public String tabFrageMess()
	{
		return "Speichern?";
	}

	@Override
	public boolean tabEscClickSave()
	{
		return true;
	}

	@Override
	public void tabEscClickCancel()
	{}

	@Override
	public void feldeGeaendert(int index)
	{
		if (index == 1)
		{
			InterfaceOpenReiter reiter = this.tabs;
		}
	}

	@Override
	public boolean isFormInitialisiert()
	{
		return this.formReady;
	}

	/**
	 * Passes the close request on to the tab container supplied to the constructor.
	 */
	@Override
	public void tabClose(int index)
	{
		this.tabs.tabClose(index);
	}

	/**
	 * Returns the row passed to the constructor or the last one given to setObjToGui, which is
	 * null for a new record.
	 */
	@Override
	public DataboxZeile getObj()
	{
		return this.row;
	}

	/**
	 * Pressing Enter in any of the four text fields triggers the listener; the VAT combo is not
	 * registered.
	 */
	@Override
	public void setEnterKeyListener(IListener listener)
	{
		TmListeners.initEnterListener(listener, this.numberField);
		TmListeners.initEnterListener(listener, this.descriptionField);
		TmListeners.initEnterListener(listener, this.amountField);
		TmListeners.initEnterListener(listener, this.percentField);
	}

	/**
	 * Keeps exactly one mode editable: amount mode enables the VAT combo and amount field,
	 * percentage mode enables only the percentage field.
	 */
	void updateFieldStates()
	{
		if (this.amountRadio.isSelected())
		{
			this.vatCombo.setEnabled(true);
			this.amountField.setEnabled(true);
			this.percentField.setEnabled(false);
		}
		else
		{
			this.vatCombo.setEnabled(false);
			this.amountField.setEnabled(false);
			this.percentField.setEnabled(true);
		}
	}

	// called by the amount radio button's listener
	void amountRadioActionPerformed(ActionEvent event)
	{
		// The field is enabled first so that the following requestFocus can move focus into it; a
		// disabled field does not take focus.
		updateFieldStates();
		this.amountField.requestFocus();
	}

	// called by the amount field's focus listener
	void amountFieldFocusGained(FocusEvent event)
	{
		// Selecting the whole text lets the user overwrite the previous amount by typing.
		this.amountField.selectAll();
	}

	// called by the percentage radio button's listener
	void percentRadioActionPerformed(ActionEvent event)
	{
		// Same order as in amount mode: enable the percentage field, then move focus into it.
		updateFieldStates();
		this.percentField.requestFocus();
	}

	// called by the percentage field's focus listener
	void percentFieldFocusGained(FocusEvent event)
	{
		// Selecting the whole text lets a new percentage replace the old one directly.
		this.percentField.selectAll();
	}
}

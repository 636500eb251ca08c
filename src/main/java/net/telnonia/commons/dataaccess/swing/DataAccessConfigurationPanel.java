package net.telnonia.commons.dataaccess.swing;

import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import net.telnonia.commons.dataaccess.DataAccess;
import net.telnonia.commons.dataaccess.DataAccessFactory;

/**
 * JPanel for use in the configuration of one or more DataAccess
 * objects.  This panel can be configured to display in one of
 * two layouts.  The default layout uses JPanels arranged
 * vertically in a BoxLayout.  The TAB layout places a
 * JTabbedPane in the CENTER of a BorderLayout, using one
 * tab per section.
 */
public class DataAccessConfigurationPanel extends JPanel {

	/**
	 * Constant indicating that sub-panels should be
	 * placed in a single-column vertical arrangement
	 * using a BoxLayout.
	 *
	 * @see #DataAccessConfigurationPanel(int)
	 */
	public static final int SINGLE_LAYOUT = 0;

	/**
	 * Constant indicating that the sub-panels should be
	 * placed in a JTabbedPane.
	 *
	 * @see #DataAccessConfigurationPanel(int)
	 */
	public static final int TAB_LAYOUT = 1;

	private TypePanel typePanel;
	/**
	 * Field initializers run before the constructor body, so these panels exist when the
	 * constructor wires listeners through the delegate getters.
	 */
	private DriverPanel driverPanel = new DriverPanel();
	private URLPanel urlPanel = new URLPanel();
	private AuthenticationPanel authenticationPanel = new AuthenticationPanel();
	private OptionsPanel optionsPanel = new OptionsPanel();
	private JTabbedPane tabbedPane;

	/**
	 * These flags say whether the selected type gives each URL part a meaning. toggleBuildURL
	 * reads them so that building a URL never enables a field the type has no use for.
	 */
	private boolean usesHostField;
	private boolean usesPortField;
	private boolean usesCatalogField;
	/**
	 * The URL hint stays null until setType runs, so before a type is chosen the URL field shows
	 * no tooltip.
	 */
	private String urlHint;

	/**
	 * Constructor.  Creates a new DataAccessConfigurationPanel
	 * object configured for SINGLE_LAYOUT.
	 */
	public DataAccessConfigurationPanel() {
		this(SINGLE_LAYOUT);
	}

	/**
	 * Constructor.  Creates a new DataAccessConfigurationPanel
	 * object configured for the given layout.
	 * Value should be one of SINGLE_LAYOUT or TAB_LAYOUT.
	 *
	 * @param layout int value representing the desired staging layout
	 */
	public DataAccessConfigurationPanel(int layout) {
		super();

		typePanel = new TypePanel();

		//Wire up listeners to keep UI in sync
		getDatabaseTypeBox().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				setType();
			}
		});

		getDriverCheckBox().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				toggleDriver();
			}
		});

		getSpecifyURLButton().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				toggleSpecifyURL();
			}
		});

		getBuildURLButton().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				toggleBuildURL();
			}
		});

		getFetchSizeCheckBox().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				toggleFetchSize();
			}
		});

		getMaxRowsCheckBox().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				toggleMaxRows();
			}
		});

		//Set the initial states of the UI
		getDriverCheckBox().setSelected(true);
		// setSelected does not fire action events, so each control's enabled state is set here by
		// hand to match its selection.
		getDriverField().setEnabled(true);

		// The constructor never calls setType, so the hint and the uses flags keep their defaults
		// until the user picks a type.
		getSpecifyURLButton().setSelected(true);
		getBuildURLButton().setEnabled(false);
		getHostField().setEnabled(false);
		getPortField().setEnabled(false);
		getCatalogField().setEnabled(false);

		getMaxRowsCheckBox().setSelected(false);
		getMaxRowsSpinner().setEnabled(false);

		getFetchSizeCheckBox().setSelected(false);
		getFetchSizeSpinner().setEnabled(false);

		usesHostField = true;
		usesPortField = true;
		usesCatalogField = true;

		// Any other value matches neither case. The panel then keeps JPanel's default FlowLayout
		// and gets no sub-panels.
		switch (layout) {
			case SINGLE_LAYOUT:

				setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

				add(typePanel);
				add(driverPanel);
				add(urlPanel);
				add(authenticationPanel);
				add(optionsPanel);

				break;
			case TAB_LAYOUT:

				setLayout(new BorderLayout());

				// Borders are removed because each tab title already names its section.
				typePanel.setBorder(null);
				driverPanel.setBorder(null);
				urlPanel.setBorder(null);
				authenticationPanel.setBorder(null);
				optionsPanel.setBorder(null);

				tabbedPane = new JTabbedPane();

				tabbedPane.addTab("Type", typePanel);
				tabbedPane.addTab("Driver", driverPanel);
				tabbedPane.addTab("URL", urlPanel);
				// JTabbedPane.add(String, Component) uses the string as the tab title, the same as
				// addTab.
				tabbedPane.add("Authentication", authenticationPanel);
				tabbedPane.add("Options", optionsPanel);

				add(tabbedPane, BorderLayout.CENTER);
		}
	}

	/**
	 * Builds a throwaway DataAccess from the combo index, so the combo order must match the
	 * factory's indexing. It then relabels the URL parts and re-applies the driver and URL mode
	 * defaults.
	 */
	private void setType() {
		DataAccess da = DataAccessFactory.createDataAccess(getDatabaseTypeBox().getSelectedIndex());

		//This method provides logic to change the field labels to
		//match each database type, or to disable one or more fields
		//entirely if part of the connection URL has no meaning in the
		//given database's URL syntax.

		getHostLabel().setText("Host:");
		// Labels are reset to their defaults first, so a name set by a previously chosen type does
		// not carry over.
		getHostField().setEnabled(true);
		getPortLabel().setText("Port:");
		getPortField().setEnabled(true);
		getCatalogLabel().setText("Catalog:");
		getCatalogField().setEnabled(true);

		// If a type has an alternate URL but no mapping, the labels stay at their defaults and the
		// uses flags keep their previous values.
		if (da.hasAlternateUrl()) {
			if (da.getAlternateUrlMapping() != null) {
				// Entries 0, 1 and 2 are host, port and catalog, so the array needs at least three
				// entries. A null entry marks that part as unused.
				String[] mappings = da.getAlternateUrlMapping();
				if (mappings[0] != null) {
					getHostLabel().setText(mappings[0] + ":");
					usesHostField = true;
				} else {
					usesHostField = false;
				}
				if (mappings[1] != null) {
					getPortLabel().setText(mappings[1] + ":");
					usesPortField = true;
				} else {
					usesPortField = false;
				}
				if (mappings[2] != null) {
					getCatalogLabel().setText(mappings[2] + ":");
					usesCatalogField = true;
				} else {
					usesCatalogField = false;
				}
			}
		} else {
			usesHostField = true;
			usesPortField = true;
			usesCatalogField = true;
		}

		// The branch below calls a toggle method that overrides these enabled states again.
		getHostField().setEnabled(usesHostField);
		getPortField().setEnabled(usesPortField);
		getCatalogField().setEnabled(usesCatalogField);

		urlHint = da.getJdbcUrlHint();
		// For GENERIC this tooltip is cleared again right away, because toggleDriver with a driver
		// selected removes it.
		getUrlField().setToolTipText(urlHint);

		if (getDatabaseTypeBox().getSelectedIndex() == DataAccessFactory.GENERIC) {
			//The first type uses a driver and a specified URL by default
			getBuildURLButton().setEnabled(false); //gray it out

			getSpecifyURLButton().setSelected(true); //select it
			// The toggle methods are called directly because setSelected does not trigger the
			// listeners.
			toggleSpecifyURL(); //call it

			getDriverCheckBox().setSelected(true); //select it
			toggleDriver(); //call it
		} else {
			//Other types build the URL and need no driver by default
			getBuildURLButton().setEnabled(true); //ungray it out

			getBuildURLButton().setSelected(true); //select it
			toggleBuildURL(); //call it

			getDriverCheckBox().setSelected(false); //deselect it
			// With no driver, toggleDriver selects and enables Build URL and applies the uses
			// flags.
			toggleDriver(); //call it
		}
	}

	/**
	 * A driver implies a directly specified URL with Build URL disabled. With no driver, a built
	 * URL is forced and the hint is shown.
	 */
	private void toggleDriver() {
		if (getDriverCheckBox().isSelected()) {
			getDriverField().setEnabled(true);

			//No URL hint when a driver is given
			getUrlField().setToolTipText(null);

			//With a driver, the URL is specified directly
			getSpecifyURLButton().setSelected(true);
			getBuildURLButton().setEnabled(false);
			toggleSpecifyURL();
		} else {
			getDriverField().setEnabled(false);

			//Show the URL hint as tooltip
			getUrlField().setToolTipText(urlHint);

			//If driver is not specified, then the user HAS to use the
			//required syntax.
			getBuildURLButton().setSelected(true);
			getBuildURLButton().setEnabled(true);
			toggleBuildURL();
		}
	}

	/**
	 * Changes only the fields' enabled state. The radio buttons are left as they are.
	 */
	private void toggleSpecifyURL() {
		getUrlField().setEnabled(true);
		getHostField().setEnabled(false);
		getPortField().setEnabled(false);
		getCatalogField().setEnabled(false);
	}

	private void toggleBuildURL() {
		getUrlField().setEnabled(false);
		getHostField().setEnabled(usesHostField);
		getPortField().setEnabled(usesPortField);
		getCatalogField().setEnabled(usesCatalogField);
	}

	/**
	 * The spinner is enabled exactly when its checkbox is selected.
	 */
	private void toggleMaxRows() {
		if (getMaxRowsCheckBox().isSelected()) {
			getMaxRowsSpinner().setEnabled(true);
		} else {
			getMaxRowsSpinner().setEnabled(false);
		}
	}

	private void toggleFetchSize() {
		if (getFetchSizeCheckBox().isSelected()) {
			getFetchSizeSpinner().setEnabled(true);
		} else {
			getFetchSizeSpinner().setEnabled(false);
		}
	}

	/**
	 * Get the local TypePanel component.
	 */
	public TypePanel getTypePanel() {
		return typePanel;
	}

	/**
	 * Delegate method for typePanel.getDatabaseTypeBox().
	 */
	public JComboBox getDatabaseTypeBox() {
		return typePanel.getDatabaseTypeBox();
	}

	/**
	 * Get the local DriverPanel component.
	 */
	public DriverPanel getDriverPanel() {
		return driverPanel;
	}

	/**
	 * Delegate method for driverPanel.getDriverCheckBox().
	 */
	public JCheckBox getDriverCheckBox() {
		return driverPanel.getDriverCheckBox();
	}

	/**
	 * Delegate method for driverPanel.getDriverField().
	 */
	public JTextField getDriverField() {
		return driverPanel.getDriverField();
	}

	/**
	 * Get the local URLPanel component.
	 */
	public URLPanel getUrlPanel() {
		return urlPanel;
	}

	/**
	 * Delegate method for urlPanel.getSpecifyURLButton().
	 */
	public JRadioButton getSpecifyURLButton() {
		return urlPanel.getSpecifyURLButton();
	}

	/**
	 * Delegate method for urlPanel.getUrlField().
	 */
	public JTextField getUrlField() {
		return urlPanel.getUrlField();
	}

	/**
	 * Delegate method for urlPanel.getBuildURLButton().
	 */
	public JRadioButton getBuildURLButton() {
		return urlPanel.getBuildURLButton();
	}

	/**
	 * Delegate method for urlPanel.getHostLabel().
	 */
	public JLabel getHostLabel() {
		return urlPanel.getHostLabel();
	}

	/**
	 * Delegate method for urlPanel.getHostField().
	 */
	public JTextField getHostField() {
		return urlPanel.getHostField();
	}

	/**
	 * Delegate method for urlPanel.getPortLabel().
	 */
	public JLabel getPortLabel() {
		return urlPanel.getPortLabel();
	}

	/**
	 * Delegate method for urlPanel.getPortField().
	 */
	public JTextField getPortField() {
		return urlPanel.getPortField();
	}

	/**
	 * Delegate method for urlPanel.getCatalogLabel().
	 */
	public JLabel getCatalogLabel() {
		return urlPanel.getCatalogLabel();
	}

	/**
	 * Delegate method for urlPanel.getCatalogField().
	 */
	public JTextField getCatalogField() {
		return urlPanel.getCatalogField();
	}

	/**
	 * Get the local AuthenticationPanel component.
	 */
	public AuthenticationPanel getAuthenticationPanel() {
		return authenticationPanel;
	}

	/**
	 * Delegate method for authenticationPanel.getUsernameField().
	 */
	public JTextField getUsernameField() {
		return authenticationPanel.getUsernameField();
	}

	/**
	 * Delegate method for authenticationPanel.getPasswordField().
	 */
	public JPasswordField getPasswordField() {
		return authenticationPanel.getPasswordField();
	}

	/**
	 * Get the local OptionsPanel component.
	 */
	public OptionsPanel getOptionsPanel() {
		return optionsPanel;
	}

	/**
	 * Delegate method for optionsPanel.getFetchSizeCheckBox().
	 */
	public JCheckBox getFetchSizeCheckBox() {
		return optionsPanel.getFetchSizeCheckBox();
	}

	/**
	 * Delegate method for optionsPanel.getFetchSizeSpinner().
	 */
	public JSpinner getFetchSizeSpinner() {
		return optionsPanel.getFetchSizeSpinner();
	}

	/**
	 * Delegate method for optionsPanel.getFetchSizeSpinnerModel().
	 */
	public SpinnerNumberModel getFetchSizeSpinnerModel() {
		return optionsPanel.getFetchSizeSpinnerModel();
	}

	/**
	 * Delegate method for optionsPanel.getMaxRowsCheckBox().
	 */
	public JCheckBox getMaxRowsCheckBox() {
		return optionsPanel.getMaxRowsCheckBox();
	}

	/**
	 * Delegate method for optionsPanel.getMaxRowsSpinner().
	 */
	public JSpinner getMaxRowsSpinner() {
		return optionsPanel.getMaxRowsSpinner();
	}

	/**
	 * Delegate method for optionsPanel.getMaxRowsSpinnerModel().
	 */
	public SpinnerNumberModel getMaxRowsSpinnerModel() {
		return optionsPanel.getMaxRowsSpinnerModel();
	}

	/**
	 * Delegate method for optionsPanel.getReadOnlyCheckBox().
	 */
	public JCheckBox getReadOnlyCheckBox() {
		return optionsPanel.getReadOnlyCheckBox();
	}
}

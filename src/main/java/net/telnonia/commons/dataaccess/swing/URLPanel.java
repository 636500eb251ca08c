package net.telnonia.commons.dataaccess.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * JPanel for use in configuration of a DataAccess object.
 * This panel lets the user choose whether a connection URL
 * will be provided, or built based on selected database
 * type.  For built URLs, this panel provides
 * fields for the hostname, port number, and catalog name
 * or URL suffix (depending on database syntax).
 *
 * @see #getHostLabel()
 * @see #getPortLabel()
 * @see #getCatalogLabel()
 * @see DataAccess#getAlternateUrlMapping()
 */
public class URLPanel extends JPanel {

	/**
	 * This panel does not tie the radio buttons to the fields' enabled state.
	 * DataAccessConfigurationPanel handles that.
	 */
	private JRadioButton specifyURLButton;
	private JRadioButton buildURLButton;
	private JTextField urlField;
	private JTextField hostField;
	private JTextField portField;
	private JTextField catalogField;
	private JLabel hostLabel;
	private JLabel portLabel;
	private JLabel catalogLabel;

	/**
	 * Constructor.
	 */
	public URLPanel() {
		super(new GridBagLayout());

		setBorder(BorderFactory.createTitledBorder("URL"));

		JPanel specifyURLPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		specifyURLButton = new JRadioButton("Specify URL");
		specifyURLPanel.add(specifyURLButton);

		JPanel urlFieldPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		// A 20-pixel strut indents each field row under its radio button.
		urlFieldPanel.add(Box.createHorizontalStrut(20));
		urlFieldPanel.add(new JLabel("URL:"));
		// Every text field is 20 columns wide, so the trailing-aligned rows line up.
		urlField = new JTextField(20);
		urlFieldPanel.add(urlField);

		JPanel buildURLPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		buildURLButton = new JRadioButton("Build URL");
		buildURLPanel.add(buildURLButton);

		JPanel hostPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		hostPanel.add(Box.createHorizontalStrut(20));
		// The host, port and catalog labels are kept as fields so the configuration panel can
		// rename them to match each database type's URL syntax.
		hostLabel = new JLabel("Host:", SwingConstants.TRAILING);
		hostPanel.add(hostLabel);
		hostField = new JTextField(20);
		hostPanel.add(hostField);

		JPanel portPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		portPanel.add(Box.createHorizontalStrut(20));
		portLabel = new JLabel("Port:", SwingConstants.TRAILING);
		portPanel.add(portLabel);
		portField = new JTextField(20);
		portPanel.add(portField);

		JPanel catalogPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		catalogPanel.add(Box.createHorizontalStrut(20));
		catalogLabel = new JLabel("Catalog:", SwingConstants.TRAILING);
		catalogPanel.add(catalogLabel);
		catalogField = new JTextField(20);
		catalogPanel.add(catalogField);

		JPanel box = new JPanel();
		box.setLayout(new BoxLayout(box, BoxLayout.PAGE_AXIS));
		box.add(specifyURLPanel);
		box.add(urlFieldPanel);
		box.add(buildURLPanel);
		box.add(hostPanel);
		box.add(portPanel);
		box.add(catalogPanel);

		JPanel borderPanel = new JPanel(new BorderLayout());
		borderPanel.add(box, BorderLayout.CENTER);
		add(borderPanel);

		// The ButtonGroup makes the two radio buttons mutually exclusive. Neither is selected
		// until one is set. Disabling a button does not change its selection.
		ButtonGroup bg = new ButtonGroup();
		bg.add(specifyURLButton);
		bg.add(buildURLButton);
	}

	/**
	 * Get the specify URL button JRadioButton.
	 */
	public JRadioButton getSpecifyURLButton() {
		return specifyURLButton;
	}

	/**
	 * Get the build URL JRadioButton.
	 */
	public JRadioButton getBuildURLButton() {
		return buildURLButton;
	}

	/**
	 * Get the URL field JTextField.
	 */
	public JTextField getUrlField() {
		return urlField;
	}

	/**
	 * Get the catalog field JTextField.
	 */
	public JTextField getCatalogField() {
		return catalogField;
	}

	/**
	 * Get the catalog field JLabel.
	 */
	public JLabel getCatalogLabel() {
		return catalogLabel;
	}

	/**
	 * Get the host field JTextField.
	 */
	public JTextField getHostField() {
		return hostField;
	}

	/**
	 * Get the host field JLabel.
	 */
	public JLabel getHostLabel() {
		return hostLabel;
	}

	/**
	 * Get the port field JTextField.
	 */
	public JTextField getPortField() {
		return portField;
	}

	/**
	 * Get the port field JLabel.
	 */
	public JLabel getPortLabel() {
		return portLabel;
	}
}

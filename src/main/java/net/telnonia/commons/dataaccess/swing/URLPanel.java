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

		JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		specifyURLButton = new JRadioButton("Specify URL");
		panel1.add(specifyURLButton);

		JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		panel2.add(Box.createHorizontalStrut(20));
		panel2.add(new JLabel("URL:"));
		urlField = new JTextField(20);
		panel2.add(urlField);

		JPanel panel3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		buildURLButton = new JRadioButton("Build URL");
		panel3.add(buildURLButton);

		JPanel panel4 = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		panel4.add(Box.createHorizontalStrut(20));
		hostLabel = new JLabel("Host:", SwingConstants.TRAILING);
		panel4.add(hostLabel);
		hostField = new JTextField(20);
		panel4.add(hostField);

		JPanel panel5 = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		panel5.add(Box.createHorizontalStrut(20));
		portLabel = new JLabel("Port:", SwingConstants.TRAILING);
		panel5.add(portLabel);
		portField = new JTextField(20);
		panel5.add(portField);

		JPanel panel6 = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		panel6.add(Box.createHorizontalStrut(20));
		catalogLabel = new JLabel("Catalog:", SwingConstants.TRAILING);
		panel6.add(catalogLabel);
		catalogField = new JTextField(20);
		panel6.add(catalogField);

		JPanel box = new JPanel();
		box.setLayout(new BoxLayout(box, BoxLayout.PAGE_AXIS));
		box.add(panel1);
		box.add(panel2);
		box.add(panel3);
		box.add(panel4);
		box.add(panel5);
		box.add(panel6);

		JPanel borderPanel = new JPanel(new BorderLayout());
		borderPanel.add(box, BorderLayout.CENTER);
		add(borderPanel);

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

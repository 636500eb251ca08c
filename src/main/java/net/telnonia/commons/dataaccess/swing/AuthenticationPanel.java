package net.telnonia.commons.dataaccess.swing;

import java.awt.FlowLayout;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * JPanel for use in DataAccess configuration.  This panel lets
 * the user enter a username and password.
 */
public class AuthenticationPanel extends JPanel {

	private JTextField usernameField;
	private JPasswordField passwordField;

	/**
	 * Constructor.
	 */
	public AuthenticationPanel() {
		// With default GridBag constraints, the single child stays at its preferred size and is
		// centred, not stretched to fill the panel.
		super(new GridBagLayout());

		setBorder(BorderFactory.createTitledBorder("Authentication"));

		// Both rows are trailing-aligned and both fields are 20 columns wide, so the fields line
		// up and each label ends against its field.
		JPanel usernamePanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		JLabel usernameLabel = new JLabel("Username:", SwingConstants.TRAILING);

		usernamePanel.add(usernameLabel);
		usernameField = new JTextField(20);
		usernamePanel.add(usernameField);

		JPanel passwordPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		JLabel passwordLabel = new JLabel("Password:", SwingConstants.TRAILING);

		passwordPanel.add(passwordLabel);
		passwordField = new JPasswordField(20);
		passwordPanel.add(passwordField);

		JPanel panel = new JPanel();
		// PAGE_AXIS puts the username row above the password row.
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		panel.add(usernamePanel);
		panel.add(passwordPanel);

		add(panel);
	}

	/**
	 * Get the JTextField used to hold the DataAccess username.
	 */
	public JTextField getUsernameField() {
		return usernameField;
	}

	/**
	 * Get the JPasswordField used to hold the DataAccess password.
	 */
	public JPasswordField getPasswordField() {
		return passwordField;
	}
}

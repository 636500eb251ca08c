package net.telnonia.commons.dataaccess.swing;

import java.awt.FlowLayout;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * JPanel for use in the configuration of a DataAccess.
 * This panel allows the user to choose whether a driver
 * will be specified, and to enter the driver class name.
 */
public class DriverPanel extends JPanel {

	/**
	 * The checkbox does not enable or disable the field by itself. DataAccessConfigurationPanel
	 * does that.
	 */
	private JCheckBox driverCheckBox;
	private JTextField driverField;

	/**
	 * Constructor.
	 */
	public DriverPanel() {
		super(new GridBagLayout());

		setBorder(BorderFactory.createTitledBorder("Driver"));

		// With default GridBag constraints, the checkbox and the field panel sit side by side in
		// one centred row.
		driverCheckBox = new JCheckBox("Specify Driver:");
		add(driverCheckBox);

		driverField = new JTextField(20);
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panel.add(driverField);

		add(panel);
	}

	/**
	 * Get the JCheckBox used to indicate whether the user
	 * wishes to specify a driver.
	 */
	public JCheckBox getDriverCheckBox() {
		return driverCheckBox;
	}

	/**
	 * Get the JTextField used to enter the driver class name.
	 */
	public JTextField getDriverField() {
		return driverField;
	}
}

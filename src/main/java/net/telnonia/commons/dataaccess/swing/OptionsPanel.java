package net.telnonia.commons.dataaccess.swing;

import java.awt.FlowLayout;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * JPanel for use in configuring DataAccess objects.
 * This panel lets the user choose whether their SQL
 * statement(s)(with the given username) will be executed
 * using a read-only connection, provides a SpinnerNumberModel
 * representing the default fetch size for the connection,
 * and allows the user to select an override value, and
 * provides a SpinnerNumberModel representing the
 * default max rows to return (again the user can
 * override the default model values).
 */
public class OptionsPanel extends JPanel {

	private JCheckBox readOnlyCheckBox;
	private JCheckBox fetchSizeCheckBox;
	private JSpinner fetchSizeSpinner;
	private SpinnerNumberModel fetchSizeSpinnerModel;
	private JCheckBox maxRowsCheckBox;
	private JSpinner maxRowsSpinner;
	private SpinnerNumberModel maxRowsSpinnerModel;

	/**
	 * Constructor.
	 */
	public OptionsPanel() {
		// A lone child under default GridBag constraints stays at its preferred size and is
		// centred.
		super(new GridBagLayout());

		setBorder(BorderFactory.createTitledBorder("Options"));

		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		readOnlyCheckBox = new JCheckBox("Read Only");
		panel.add(readOnlyCheckBox);

		JPanel fetchSizePanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		fetchSizeCheckBox = new JCheckBox("Set Fetch Size:");
		fetchSizePanel.add(fetchSizeCheckBox);

		// Starts at 50 with a step of 1. The spinner's editor rejects values below 1 or above
		// Integer.MAX_VALUE, so zero and negative sizes cannot be entered.
		fetchSizeSpinnerModel = new SpinnerNumberModel(
			new Integer(50), new Integer(1),
			new Integer(Integer.MAX_VALUE), new Integer(1)
		);
		// Nothing in this panel disables the spinners. The enclosing configuration panel ties them
		// to their checkboxes.
		fetchSizeSpinner = new JSpinner(fetchSizeSpinnerModel);
		fetchSizePanel.add(fetchSizeSpinner);

		JPanel maxRowsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		maxRowsCheckBox = new JCheckBox("Set Max Rows:");
		maxRowsPanel.add(maxRowsCheckBox);

		// Same range as fetch size, but a separate model, so the two spinners change
		// independently.
		maxRowsSpinnerModel = new SpinnerNumberModel(
			new Integer(50), new Integer(1),
			new Integer(Integer.MAX_VALUE), new Integer(1)
		);
		maxRowsSpinner = new JSpinner(maxRowsSpinnerModel);
		maxRowsPanel.add(maxRowsSpinner);

		JPanel box = new JPanel();
		box.setLayout(new BoxLayout(box, BoxLayout.PAGE_AXIS));
		// Rows stack as read only, then max rows, then fetch size. This is not the order the
		// fields are declared in.
		box.add(panel);
		box.add(maxRowsPanel);
		box.add(fetchSizePanel);

		add(box);
	}

	/**
	 * Get the JCheckBox used to indicate read-only connections.
	 */
	public JCheckBox getReadOnlyCheckBox() {
		return readOnlyCheckBox;
	}

	/**
	 * Get the JCheckBox used to indicate over-riding fetch size.
	 */
	public JCheckBox getFetchSizeCheckBox() {
		return fetchSizeCheckBox;
	}

	/**
	 * Get the JCheckBox used to indicate over-riding max rows
	 * to return.
	 */
	public JCheckBox getMaxRowsCheckBox() {
		return maxRowsCheckBox;
	}

	/**
	 * Get the JSpinner used to enter a new fetch size.
	 */
	public JSpinner getFetchSizeSpinner() {
		return fetchSizeSpinner;
	}

	/**
	 * Get the JSpinner used to enter a new max rows to return.
	 */
	public JSpinner getMaxRowsSpinner() {
		return maxRowsSpinner;
	}

	/**
	 * Get the SpinnerNumberModel used to modify the fetch size
	 * integer value.
	 */
	public SpinnerNumberModel getFetchSizeSpinnerModel() {
		return fetchSizeSpinnerModel;
	}

	/**
	 * Get the SpinnerNumberModel used to modify the max
	 * rows integer value.
	 */
	public SpinnerNumberModel getMaxRowsSpinnerModel() {
		return maxRowsSpinnerModel;
	}
}

package net.telnonia.commons.dataaccess.swing;

import java.awt.FlowLayout;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.telnonia.commons.dataaccess.DataAccessFactory;

/**
 * JPanel for use in configuration of a DataAccess object.
 * This panel provides a JComboBox which is pre-seeded with
 * friendly names of database types.  The JComboBox can
 * then be queried for the index of the selected item.
 * The resultant integer value can be passed to
 * DataAccessFactory.createDataAccess(int) for the
 * corresponding DataAccess object.
 *
 * @see net.telnonia.commons.dataaccess.DataAccessFactory#createDataAccess(int)
 */
public class TypePanel extends JPanel {

	private JComboBox databaseTypeBox;

	/**
	 * Constructor.
	 */
	public TypePanel() {
		super(new GridBagLayout());

		setBorder(BorderFactory.createTitledBorder("Type"));

		// The names come in the factory's index order, so getSelectedIndex can be passed straight
		// to createDataAccess. Sorting or filtering this array would break that mapping.
		String[] databaseTypes = DataAccessFactory.indexOnType();
		JLabel typeLabel = new JLabel("Type:", SwingConstants.TRAILING);

		// A non-empty array makes the first entry selected. An empty one leaves the selected index
		// at -1.
		databaseTypeBox = new JComboBox(databaseTypes);

		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panel.add(typeLabel);
		panel.add(databaseTypeBox);

		add(panel);
	}

	/**
	 * Get the JComboBox used to set the database type.
	 *
	 * @see DataAccessFactory#createDataAccess(int)
	 */
	public JComboBox getDatabaseTypeBox() {
		return databaseTypeBox;
	}
}

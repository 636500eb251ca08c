/*
 * Swing tests of DataAccessConfigurationPanel that work its controls as a user would and check
 * which labels, fields and buttons respond. Choosing a type in the type box relabels and enables
 * the URL fields. The driver, fetch size and max rows check boxes each switch their own field, and
 * the tab layout puts five sub-panels into tabs. JUnit creates the class once per test method, so
 * each test starts from a new panel.
 */
package net.telnonia.commons.dataaccess.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JTabbedPane;

import net.telnonia.commons.dataaccess.DataAccessFactory;

import org.junit.Test;

public class DataAccessConfigurationPanelTest {

	private DataAccessConfigurationPanel panel = new DataAccessConfigurationPanel();

	@Test
	public void pickingATypeSetsTheUrlFields() {
		// Box indexes are the factory's type constants. HSQL builds its URL, so the URL field is
		// off, the catalog field (labelled File:) is on and the driver field is off.
		panel.getDatabaseTypeBox().setSelectedIndex(DataAccessFactory.HSQL);
		assertEquals("Host:", panel.getHostLabel().getText());
		assertEquals("Port:", panel.getPortLabel().getText());
		assertEquals("File:", panel.getCatalogLabel().getText());
		assertTrue(panel.getBuildURLButton().isSelected());
		assertFalse(panel.getUrlField().isEnabled());
		assertTrue(panel.getCatalogField().isEnabled());
		assertFalse(panel.getDriverField().isEnabled());
		// The URL field's tool tip must be the hint that the type's own DataAccess returns.
		assertEquals(DataAccessFactory.createDataAccess(DataAccessFactory.HSQL).getJdbcUrlHint(), panel.getUrlField().getToolTipText());

		// ODBC relabels the host field as DSN: and turns the port field off, which matches its URL
		// having no port.
		panel.getDatabaseTypeBox().setSelectedIndex(DataAccessFactory.ODBC);
		assertEquals("DSN:", panel.getHostLabel().getText());
		assertTrue(panel.getHostField().isEnabled());
		assertFalse(panel.getPortField().isEnabled());

		// GENERIC can't build a URL, so the build option is disabled and the specify option is
		// selected. The URL and driver fields are enabled and the host field is not.
		panel.getDatabaseTypeBox().setSelectedIndex(DataAccessFactory.GENERIC);
		assertEquals("Catalog:", panel.getCatalogLabel().getText());
		assertTrue(panel.getSpecifyURLButton().isSelected());
		assertFalse(panel.getBuildURLButton().isEnabled());
		assertTrue(panel.getUrlField().isEnabled());
		assertFalse(panel.getHostField().isEnabled());
		assertTrue(panel.getDriverField().isEnabled());
	}

	@Test
	public void checkBoxesSwitchTheirFields() {
		// The first click on the driver check box disables the driver field and switches to
		// building the URL, which enables the host field. A second click reverses all three.
		panel.getDriverCheckBox().doClick();
		assertFalse(panel.getDriverField().isEnabled());
		assertTrue(panel.getBuildURLButton().isSelected());
		assertTrue(panel.getHostField().isEnabled());
		panel.getDriverCheckBox().doClick();
		assertTrue(panel.getDriverField().isEnabled());
		assertTrue(panel.getSpecifyURLButton().isSelected());
		assertFalse(panel.getHostField().isEnabled());

		// Fetch size and max rows have separate check boxes, and each click toggles only its own
		// spinner.
		panel.getFetchSizeCheckBox().doClick();
		assertTrue(panel.getFetchSizeSpinner().isEnabled());
		assertFalse(panel.getMaxRowsSpinner().isEnabled());
		panel.getMaxRowsCheckBox().doClick();
		assertTrue(panel.getMaxRowsSpinner().isEnabled());
		panel.getFetchSizeCheckBox().doClick();
		assertFalse(panel.getFetchSizeSpinner().isEnabled());
	}

	@Test
	public void tabLayoutPutsEachPanelInATab() {
		DataAccessConfigurationPanel tabbed = new DataAccessConfigurationPanel(DataAccessConfigurationPanel.TAB_LAYOUT);
		JTabbedPane tabs = (JTabbedPane) tabbed.getComponent(0);
		assertEquals(5, tabs.getTabCount());
		assertSame(tabbed.getTypePanel(), tabs.getComponentAt(0));
		assertSame(tabbed.getDriverPanel(), tabs.getComponentAt(1));
		assertSame(tabbed.getUrlPanel(), tabs.getComponentAt(2));
		assertSame(tabbed.getAuthenticationPanel(), tabs.getComponentAt(3));
		assertSame(tabbed.getOptionsPanel(), tabs.getComponentAt(4));
		assertEquals("Options", tabs.getTitleAt(4));
	}

}

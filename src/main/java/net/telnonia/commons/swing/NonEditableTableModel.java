/*
 * Table model whose constructors pass straight through to DefaultTableModel and whose cells all
 * report as not editable.
 */
package net.telnonia.commons.swing;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class NonEditableTableModel extends DefaultTableModel{

	public NonEditableTableModel(){
		super();
	}

	public NonEditableTableModel(int rowCount, int columnCount){
		super(rowCount, columnCount);
	}

	public NonEditableTableModel(Object[][] data, Object[] columnNames){
		super(data, columnNames);
	}

	public NonEditableTableModel(Object[] columnNames, int rowCount){
		super(columnNames, rowCount);
	}

	public NonEditableTableModel(Vector data, int columnCount){
		super(data, columnCount);
	}

	public NonEditableTableModel(Vector data, Vector columnNames){
		super(data, columnNames);
	}

	@Override
	public boolean isCellEditable(int row, int column){
		// Returning false stops a JTable from opening cell editors, while setValueAt on the model
		// still changes data.
		return false;
	}

}

package com.dalnonor.swing.unicode;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * A minor variation on the basic JTable that constrains the row height
 * for the Symbol Chooser application.
 *  
 */
public class SymbolTable extends JTable {
    // Default height in pixels of each row in the table.
	public static final int TABLE_ROW_HEIGHT = 24;
	
	/**
	 * Constructs a new table with no data.
	 */
	public SymbolTable() {
		super();
		initialize();
	}
	
	private void initialize() {
		// Only a single cell can be selected at a time.
		setCellSelectionEnabled(true);
		// Single selection on both the row and the column models leaves at most one cell selected.
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Users can't reorder the columns.
		getTableHeader().setReorderingAllowed(false);
		setShowGrid(false);
		//Small rows keep the columns closer together.
		setRowHeight(TABLE_ROW_HEIGHT);
		// Without column headers, the characters are more easily
		// identified.
		setTableHeader(null);
	}
}

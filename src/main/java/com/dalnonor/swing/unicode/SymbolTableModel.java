/*
 * Presents a list of characters as a read-only table of 16 columns, filled left to right, row by
 * row.
 */
package com.dalnonor.swing.unicode;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class SymbolTableModel extends AbstractTableModel {
	int COLUMNS = 16;
	int numRows = 0;
	ArrayList<Character> symbols = new ArrayList<Character>();
	public SymbolTableModel() {
		super();
	}
	
	public SymbolTableModel(ArrayList<Character> symbols) {
		super();
		this.symbols = symbols;
	}

	public void setSymbols(ArrayList<Character> symbols){
		this.symbols = symbols;
		fireTableStructureChanged();
	}
	
	public int getColumnCount(){
		return COLUMNS;
	}

	public Class<?> getColumnClass(int col){
		return Character.class;
	}
	
	public int getRowCount(){
		int size = symbols.size();
		if(size == 0){
			return 0;
		}
		// Rounds up so a partial last row still shows: 33 symbols give 2 full rows plus 1.
		if(size%COLUMNS == 0) {
			return size / COLUMNS;
		}
		return size/COLUMNS + 1;
	}
	
	public Object getValueAt(int row, int col){
		int size = symbols.size();
		int index = row * COLUMNS + col;
		// Cells past the end of the list read as null; for example, row 2, column 1 with 33
		// symbols is index 33.
		if(index >= size){
			return null;
		}
		return symbols.get(index);
	}
	
	public boolean isCellEditable(int row, int col){
		return false;
	}
}

package com.dalnonor.swing.unicode;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class SymbolTableRulesTest {
	private final Font font = new Font(Font.DIALOG, Font.PLAIN, 12);

	private static ArrayList<Character> symbols(int count) {
		ArrayList<Character> symbols = new ArrayList<Character>();
		for (int i = 0; i < count; i++) {
			symbols.add((char) ('A' + i));
		}
		return symbols;
	}

	@Test
	void modelRoundsRowsUpAndLeavesCellsPastTheEndNull() {
		assertEquals(0, new SymbolTableModel().getRowCount());
		assertEquals(1, new SymbolTableModel(symbols(16)).getRowCount());
		SymbolTableModel model = new SymbolTableModel(symbols(17));
		assertEquals(2, model.getRowCount());
		assertEquals('Q', model.getValueAt(1, 0));
		assertNull(model.getValueAt(1, 1));
	}

	@Test
	void rendererMarksTheChosenCellAndBlanksWhatTheFontCannotShow() {
		SymbolTable table = new SymbolTable();
		SymbolTableCellRenderer renderer = new SymbolTableCellRenderer(font);
		JLabel cell = (JLabel) renderer.getTableCellRendererComponent(table, 'A', true, false, 0, 0);
		assertTrue(cell.getFont().isBold());
		assertEquals(Color.blue, cell.getForeground());
		assertSame(UIManager.getBorder("Table.focusCellHighlightBorder"), cell.getBorder());
		assertEquals("A", cell.getText());

		renderer.getTableCellRendererComponent(table, '\uFFFF', false, false, 0, 1);
		assertFalse(cell.getFont().isBold());
		assertEquals(Color.black, cell.getForeground());
		assertNull(cell.getText());
	}

	@Test
	void controlWhitespaceAndMissingGlyphsAreNotDisplayable() {
		assertTrue(CharacterUtilities.isDisplayable(font, 'A'));
		assertFalse(CharacterUtilities.isDisplayable(font, '\u0007'));
		assertFalse(CharacterUtilities.isDisplayable(font, '\u2003'));
		assertFalse(CharacterUtilities.isDisplayable(font, '\uFFFF'));
	}

	@Test
	void tableKeepsOneCellSelected() {
		SymbolTable table = new SymbolTable();
		table.setModel(new SymbolTableModel(symbols(48)));
		table.changeSelection(0, 0, false, false);
		table.changeSelection(2, 3, false, true);
		assertEquals(1, table.getSelectedRowCount());
		assertEquals(1, table.getSelectedColumnCount());
	}
}

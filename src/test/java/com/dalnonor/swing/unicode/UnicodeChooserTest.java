/*
 * Exercises UnicodeChooser through its public methods and its real components, with each test body
 * run on the event thread through onEdt. The tests cover the sorted block list and the page it
 * puts in the SymbolTable, hover previews in the CharacterPreviewPanel, and how the chooser picks
 * its owner window; each test disposes the windows it made.
 */
package com.dalnonor.swing.unicode;

import static com.dalnonor.swing.unicode.Swing.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JWindow;

import org.junit.jupiter.api.Test;

class UnicodeChooserTest {
	@Test
	void blockListPagesTheDisplayableCharacters() throws Throwable {
		onEdt(() -> {
			UnicodeChooser chooser = UnicodeChooser.instance();
			String[] blocks = chooser.getBlocks();
			String[] sorted = blocks.clone();
			Arrays.sort(sorted);
			assertArrayEquals(sorted, blocks);
			JList list = find(chooser.getContentPane(), JList.class);
			assertEquals(blocks.length, list.getModel().getSize());
			// The list holds the block names in getBlocks order, so a name's index in that array
			// is also its row in the list.
			assertEquals("Basic Latin", list.getModel().getElementAt(Arrays.asList(blocks).indexOf("Basic Latin")));

			SymbolTable table = find(chooser.getContentPane(), SymbolTable.class);
			// A cell is selected before the page changes, so the test can show that switching
			// pages moves the selection back to row 0, column 0.
			table.changeSelection(2, 3, false, false);
			basicLatin(chooser);
			// Space and the control characters are left out: the page starts at '!' and ends at '~'.
			assertEquals(6, table.getRowCount());
			// Rows are 16 wide, so row 1 starts 16 places after '!' at '1', and '~', the 94th
			// character at offset 93 = 5 × 16 + 13, sits at row 5, column 13.
			assertEquals('!', table.getValueAt(0, 0));
			assertEquals('1', table.getValueAt(1, 0));
			assertEquals('~', table.getValueAt(5, 13));
			assertEquals(0, table.getSelectedRow());
			assertEquals(0, table.getSelectedColumn());
			// Clearing the list's selection keeps the page shown.
			list.clearSelection();
			assertEquals('!', table.getValueAt(0, 0));

			// setPage takes an index into getBlocks, so any index below 0 or at the array's length
			// is out of range and throws.
			assertThrows(ArrayIndexOutOfBoundsException.class, () -> chooser.setPage(-1));
			assertThrows(ArrayIndexOutOfBoundsException.class, () -> chooser.setPage(blocks.length));
			chooser.dispose();
		});
	}

	@Test
	void hoverPreviewsTheCellAndLeavingTheTableClearsIt() throws Throwable {
		onEdt(() -> {
			UnicodeChooser chooser = UnicodeChooser.instance();
			chooser.setVisible(true);
			SymbolTable table = basicLatin(chooser);
			CharacterPreviewPanel preview = find(chooser.getContentPane(), CharacterPreviewPanel.class);
			// The first component of characterPanel is the label that shows the previewed
			// character large, at 64 points in the checks below.
			JLabel symbol = (JLabel) preview.characterPanel.getComponent(0);
			List<Object> fired = new ArrayList<Object>();
			// The listener records each new value of the Character property so the order of
			// previews can be checked at the end.
			preview.addPropertyChangeListener("Character", e -> fired.add(e.getNewValue()));

			// A plain mouse move over row 2, column 1 both selects that cell and previews it: '!'
			// plus 2 × 16 + 1 = 33 places is 'B', code 0042.
			mouse(table, MouseEvent.MOUSE_MOVED, cell(table, 2, 1));
			assertEquals(2, table.getSelectedRow());
			assertEquals(1, table.getSelectedColumn());
			assertEquals("B", symbol.getText());
			assertEquals(64f, symbol.getFont().getSize2D());
			assertEquals("Symbol code: 0042", preview.hexCodeLabel.getText());

			// A drag to a point 50 pixels below the table's bottom edge is over no cell, which
			// blanks the preview to a space and shows underscores for the code.
			mouse(table, MouseEvent.MOUSE_DRAGGED, new Point(10, table.getHeight() + 50));
			assertEquals(" ", symbol.getText());
			assertEquals("Symbol code: ____", preview.hexCodeLabel.getText());

			// Row 5, column 15 lies past '~' at column 13, so the model yields null there; the
			// cell is still selected but the preview's character is null.
			mouse(table, MouseEvent.MOUSE_MOVED, cell(table, 5, 15));
			assertEquals(5, table.getSelectedRow());
			assertNull(preview.getCharacter());
			// Only the first two fired values are compared: 'B' from the first hover, then null.
			assertEquals(Arrays.asList('B', null), fired.subList(0, 2));
			chooser.dispose();
		});
	}

	@Test
	void instanceIsOwnedByTheNearestDialogOrFrame() throws Throwable {
		onEdt(() -> {
			JDialog dialog = new JDialog();
			JButton inDialog = new JButton();
			dialog.getContentPane().add(inDialog);
			// A component inside a dialog gives a chooser owned by that dialog; the frame case
			// below works the same way.
			assertSame(dialog, UnicodeChooser.instance(inDialog).getOwner());

			JFrame frame = new JFrame();
			JButton inFrame = new JButton();
			frame.getContentPane().add(inFrame);
			assertSame(frame, UnicodeChooser.instance(inFrame).getOwner());

			// A button that sits in no window falls back to JOptionPane's shared root frame as
			// owner.
			assertSame(JOptionPane.getRootFrame(), UnicodeChooser.instance(new JButton()).getOwner());

			JWindow window = new JWindow();
			JButton inWindow = new JButton();
			window.getContentPane().add(inWindow);
			// A JWindow is neither a dialog nor a frame, and instance is expected to throw for it
			// rather than fall back to the root frame.
			assertThrows(RuntimeException.class, () -> UnicodeChooser.instance(inWindow));
			dialog.dispose();
			frame.dispose();
			window.dispose();
		});
	}
}

package com.dalnonor.swing.unicode;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.function.Executable;

/**
 * Runs test bodies on the event thread and drives the chooser's table with real mouse events.
 */
final class Swing {
	private Swing() {
	}

	static void onEdt(Executable body) throws Throwable {
		Throwable[] thrown = new Throwable[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				body.execute();
			} catch (Throwable t) {
				thrown[0] = t;
			}
		});
		if (thrown[0] != null) {
			throw thrown[0];
		}
	}

	/** Returns the first component of the given type below the container, or null. */
	static <T> T find(Container container, Class<T> type) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static Point cell(JTable table, int row, int col) {
		Rectangle r = table.getCellRect(row, col, false);
		return new Point(r.x + r.width / 2, r.y + r.height / 2);
	}

	static void mouse(JTable table, int id, Point p) {
		table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(),
				MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1));
	}

	/** Shows the Basic Latin page: '!' to '~', 94 characters in 6 rows. */
	static SymbolTable basicLatin(UnicodeChooser chooser) {
		find(chooser.getContentPane(), javax.swing.JList.class).setSelectedValue("Basic Latin", false);
		return find(chooser.getContentPane(), SymbolTable.class);
	}
}

/*
 * Hosts UnicodeDemonstratorApplet in a plain frame on the event thread, much as a browser would,
 * then chooses its first menu item and clicks a Basic Latin cell to check that the symbol reaches
 * the applet's text area.
 */
package com.dalnonor.swing.unicode;

import static com.dalnonor.swing.unicode.Swing.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

class UnicodeDemonstratorAppletTest {
	@Test
	void hostedAppletInsertsSymbolsFromItsChooser() throws Throwable {
		onEdt(() -> {
			// Hosted as examples/AppletHost.java does a browser's part.
			UnicodeDemonstratorApplet applet = new UnicodeDemonstratorApplet();
			JFrame host = new JFrame();
			host.getContentPane().add(applet);
			host.setSize(600, 400);
			host.setVisible(true);
			applet.init();
			applet.start();
			try {
				// After init and start, the placeholder text is the text area's selection.
				assertEquals("<Type Here>", applet.textArea.getSelectedText());
				applet.getJMenuBar().getMenu(0).getItem(0).doClick();
				assertTrue(applet.chooser.isVisible());
				// Although the applet sits in a JFrame, its chooser is owned by JOptionPane's root
				// frame.
				assertSame(JOptionPane.getRootFrame(), applet.chooser.getOwner());
				SymbolTable table = basicLatin(applet.chooser);
				mouse(table, MouseEvent.MOUSE_CLICKED, cell(table, 2, 1));
				// Row 2, column 1 holds 'B', which is added after the selected placeholder rather
				// than replacing it.
				assertEquals("<Type Here>B", applet.textArea.getText());
			} finally {
				// The finally block disposes both windows even when an assertion fails, so neither
				// stays open after the test.
				applet.chooser.dispose();
				host.dispose();
			}
		});
	}
}

/*
 * Builds UnicodeDemonstrator on the event thread and checks its frame setup and its Insert menu's
 * Symbol... item. That item opens the chooser centred over the frame, and cells clicked in the
 * chooser are inserted into the text area. The frame field lets the AfterEach step dispose
 * whichever frame the test built.
 */
package com.dalnonor.swing.unicode;

import static com.dalnonor.swing.unicode.Swing.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class UnicodeDemonstratorTest {
	private UnicodeDemonstrator frame;

	@AfterEach
	void dispose() throws Throwable {
		onEdt(() -> frame.dispose());
	}

	@Test
	void framesTheTextAreaWithTheInsertMenu() throws Throwable {
		onEdt(() -> {
			frame = new UnicodeDemonstrator();
			Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
			assertEquals("Unicode Demonstrator", frame.getTitle());
			// The frame takes two thirds of each screen dimension and sits a sixth in from the top
			// left, which centres it: on a 1920 × 1080 screen that gives 1280 × 720 at (320, 180).
			assertEquals(new Dimension(screen.width * 2 / 3, screen.height * 2 / 3), frame.getSize());
			assertEquals(new Point(screen.width / 6, screen.height / 6), frame.getLocation());
			assertNotNull(frame.getIconImage());
			assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
			assertEquals(20f, find(frame.getContentPane(), JTextArea.class).getFont().getSize2D());
			assertEquals("Insert", frame.getJMenuBar().getMenu(0).getText());
			assertEquals("Symbol...", frame.getJMenuBar().getMenu(0).getItem(0).getText());
		});
	}

	@Test
	void symbolItemShowsTheChooserCentredOnceAndClicksInsert() throws Throwable {
		onEdt(() -> {
			frame = new UnicodeDemonstrator();
			JMenuItem item = frame.getJMenuBar().getMenu(0).getItem(0);
			item.doClick();
			// The chooser is the frame's first owned window, so the item creates it with the frame
			// as its owner.
			UnicodeChooser chooser = (UnicodeChooser) frame.getOwnedWindows()[0];
			assertTrue(chooser.isVisible());
			assertEquals("Choose Symbol", chooser.getTitle());
			// Centred means the chooser's centre meets the frame's centre, with integer halves of
			// each width and height.
			assertEquals(new Point(frame.getX() + frame.getWidth() / 2 - chooser.getWidth() / 2,
					frame.getY() + frame.getHeight() / 2 - chooser.getHeight() / 2), chooser.getLocation());

			// Choosing the item again while the chooser is shown leaves it where the user put it.
			chooser.setLocation(5, 5);
			item.doClick();
			// The second click leaves the chooser where it was moved, because it is already
			// showing.
			assertEquals(new Point(5, 5), chooser.getLocation());

			SymbolTable table = basicLatin(chooser);
			// Clicking '!' and then '"' appends each in turn; the third click, at row 5, column
			// 15, lands on an empty cell past '~' and adds nothing.
			mouse(table, MouseEvent.MOUSE_CLICKED, cell(table, 0, 0));
			mouse(table, MouseEvent.MOUSE_CLICKED, cell(table, 0, 1));
			mouse(table, MouseEvent.MOUSE_CLICKED, cell(table, 5, 15));
			assertEquals("!\"", find(frame.getContentPane(), JTextArea.class).getText());
		});
	}
}

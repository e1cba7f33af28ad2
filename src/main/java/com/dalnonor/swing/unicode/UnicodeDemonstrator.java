package com.dalnonor.swing.unicode;

import com.dalnonor.Logo;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;

/**
 * Creates a simple application to demonstrate the use of the Symbol
 * Chooser dialog.
 */
public class UnicodeDemonstrator extends JFrame {
	/**
	 * Receives characters inserted from the symbol chooser.
	 */
	private JTextArea textArea = new JTextArea();
	private UnicodeChooser chooser;
	private Action insertSymbolAction;
	private JMenuBar menuBar = new JMenuBar();
	private JMenu insertMenu = new JMenu("Insert");
	private JMenuItem insertSymbolMenuItem;
	
	public UnicodeDemonstrator() {
		super();
		setTitle("Unicode Demonstrator");
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Window locations are centered on the screen
		setSize(screenSize.width * 2 / 3, screenSize.height * 2 / 3);
		setLocation(screenSize.width / 6, screenSize.height / 6);
		// The window icon is built from the bytes held in Logo.
		setIconImage(Logo.getImage());

		// Brutal yet simple when the window is closed.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Set up the Insert menu
		menuBar.add(insertMenu);
		setJMenuBar(menuBar);

		// Check it out. A text area !!
		getContentPane().add(textArea);
		// Make the symbol chooser.
		chooser = UnicodeChooser.instance(this);

		// Add it to the menu.
		insertSymbolAction = new InsertSymbolAction(chooser);
		insertSymbolMenuItem = new JMenuItem(insertSymbolAction);
		insertMenu.add(insertSymbolMenuItem);

		//Might as well see it now.
		setVisible(true);

		// Use a larger font in the text area.
		Font currentFont = getFont();
		Font largeFont = currentFont.deriveFont(20.0f);
		textArea.setFont(largeFont);

		// The character that is selected in the symbol chooser
		// is inserted into the text area.
		chooser.addPropertyChangeListener(createInsertListener(textArea));
	}

	/**
	 * Returns a listener that inserts each character the chooser hands on into the text area.
	 */
	static PropertyChangeListener createInsertListener(final JTextArea textArea) {
		return new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (UnicodeChooser.INSERT_CHARACTER_PROPERTY.equals(evt
						.getPropertyName())) {
					Character symbol = (Character) evt.getNewValue();
					if (symbol != null) {
						// The symbol goes in at the caret position.
						textArea.insert(symbol.toString(), textArea.getCaretPosition());
					}
				}
			}
		};
	}
	
	public static void main(String args[]) {
		//Show the frame.
		new UnicodeDemonstrator();
	}
}

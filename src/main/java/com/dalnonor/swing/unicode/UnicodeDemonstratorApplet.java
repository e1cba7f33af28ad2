package com.dalnonor.swing.unicode;

import java.awt.Font;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;

/**
 * An Applet that demonstrates the use of the symbol chooser class. Part of
 * the Symbol Chooser application.
 */
public class UnicodeDemonstratorApplet extends JApplet {
	
	// GUI components of the Applet.
	JTextArea textArea = new JTextArea();
	JMenuBar menuBar = new JMenuBar();
	JMenu insertMenu = new JMenu("Insert");
	/**
	 * Field initializers run before init(). The chooser here has no owner, so it is not centred
	 * when shown.
	 */
	UnicodeChooser chooser = UnicodeChooser.instance();
	Action insertSymbolAction = new InsertSymbolAction(chooser);
	JMenuItem insertSymbolMenuItem = new JMenuItem(insertSymbolAction);
	
	public UnicodeDemonstratorApplet() {
		super();
	}

	/**
	 * Constructs the user interface. 
	 */
	public void init() {
		textArea.setBorder(BorderFactory.createLoweredBevelBorder());
		// Set up the Insert menu
		menuBar.add(insertMenu);
		// Adding the action to the menu creates the menu item that shows the chooser.
		insertMenu.add(insertSymbolAction);

		setJMenuBar(menuBar);

		// Check it out. A text area !!
		getContentPane().add(textArea);

		// Use a larger font in the text area.
		Font currentFont = getFont();
		// The text area uses a 20-point version of the applet's font.
		Font largeFont = currentFont.deriveFont(20.0f);
		textArea.setFont(largeFont);
		// Start with placeholder text, selected so that typing replaces it.
		textArea.insert("<Type Here>", 0);
		textArea.selectAll();

		// The character that is selected in the symbol chooser
		// is inserted into the text area.
		chooser.addPropertyChangeListener(UnicodeDemonstrator.createInsertListener(textArea));
	}
}

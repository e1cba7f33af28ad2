package com.dalnonor.swing.unicode;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Creates the Insert Symbol action and attaches it to the menu. This class is
 * the action equivalent to a button/menuitem listener. Part of the Symbol
 * Chooser application.
 */
class InsertSymbolAction extends AbstractAction {
	/**
	 * The chooser dialog shown by this action.
	 */
	private UnicodeChooser chooser;
	
	/**
	 * Constructs a new Insert Symbol action that makes use of the given
	 * Symbol Chooser dialog.
	 * @param newChooser The symbol chooser
	 */
	public InsertSymbolAction(UnicodeChooser newChooser) {
		super();
		// NAME becomes the text of any menu item built from this action.
		putValue(NAME, "Symbol...");
		chooser = newChooser;
	}
	
	/**
	 * Performs the action of showing the symbol chooser if it's not
	 * already shown.
	 */
	public void actionPerformed(ActionEvent ae) {
		// UnicodeChooser.setVisible(true) recentres the dialog over its owner, so it is only
		// called when the dialog is hidden and a position the user chose is kept.
		if(! chooser.isVisible()) {
			chooser.setVisible(true);
		}
	}
}

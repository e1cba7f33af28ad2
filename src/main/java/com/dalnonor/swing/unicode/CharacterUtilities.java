package com.dalnonor.swing.unicode;

import java.awt.Font;

/**
 * A collection of simple static methods to help manage character data.
 * Part of the Symbol Chooser application.  
 */
public final class CharacterUtilities {
	/**
	 * Not instantiable.
	 */
	private CharacterUtilities() {
		super();
	}	
	/**
	 * Returns true if the current font can display the character in
	 * question.
	 * @param font The font to test.
	 * @param ch The character to test.
	 * @return True if the font can draw the character
	 */
	public static boolean isDisplayable(Font font, Character ch) {
		// Control and whitespace characters count as not displayable even when the font has glyphs
		// for them. ch must not be null.
		return 
			! Character.isISOControl(ch.charValue()) && 
			! Character.isWhitespace(ch.charValue()) &&
			font.canDisplay(ch.charValue());
	}
}

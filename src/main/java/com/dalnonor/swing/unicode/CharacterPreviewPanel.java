package com.dalnonor.swing.unicode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Larger representation of symbols and a display of the Unicode hex code
 * for the symbol in question. Part of the Symbol Chooser application.
 *  
 */
public class CharacterPreviewPanel extends JPanel {
	/**
	 * Property name fired by setCharacter with the old and new characters.
	 */
	public static final String CHARACTER_PROPERTY = "Character";

	private static final String NO_HEXCODE_STRING = "Symbol code: ____";
	
	/**
	 * Multiplier on the large font's maximum ascent plus descent; 1.0 makes the label exactly one
	 * line high.
	 */
	public static final double LINE_SPACING = 1.0 ;
	
	protected Character character = null;

	//The preview representation of the character.
	protected JLabel characterLabel = new JLabel();
	
	// The Unicode hexcode displayed as a string.
	protected JLabel hexCodeLabel = new JLabel(NO_HEXCODE_STRING);
	
	protected JPanel characterPanel = new JPanel();

	protected FontMetrics metrics ;

	/**
	 * Constructs a new preview panel.
	 */
	public CharacterPreviewPanel() {
		super();
		setLayout(new BorderLayout());
		characterPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		characterPanel.add(characterLabel);
		
		characterLabel.setHorizontalAlignment(SwingConstants.CENTER);
		hexCodeLabel.setHorizontalAlignment(SwingConstants.CENTER);
		characterLabel.setBorder(BorderFactory.createEtchedBorder());
		
		Font normalFont = getFont();
		// The preview uses a 64-point version of the panel's default font.
		Font largeFont = normalFont.deriveFont(64.0f);
		
		// Metrics come from the large font so the label height fits the enlarged glyphs.
		metrics = getFontMetrics(largeFont);
		int height = metrics.getMaxAscent() + metrics.getMaxDescent();
		
		double allowedHeight = LINE_SPACING * height;
		
		characterLabel.setFont(largeFont);
		
		// The width stays fixed at 85 pixels and the height follows the font, so characters of any
		// width keep the same label size.
		characterLabel.setPreferredSize(new Dimension(85, (int)allowedHeight));
		characterLabel.setMinimumSize(new Dimension(85, (int)allowedHeight));
		
		hexCodeLabel.setMinimumSize(new Dimension(130, 20));

		// Preferred and minimum sizes are equal, so the layout keeps this panel at 130x100.
		this.setMinimumSize(new Dimension(130, 100));
		this.setPreferredSize(new Dimension(130, 100));
		add("Center", characterPanel);
		add("South", hexCodeLabel);
	}
	
	/**
	 * Sets the Unicode character to be represented by this panel.
	 * @param newCharacter The new character
	 */
	public void setCharacter(Character newCharacter) {
		// Record it so that it's available later.
		Character oldCharacter = character;
		character = newCharacter;		
		
		// Set the text of the preview label and the hex code label.
		if(character != null) {
			characterLabel.setText(character.toString());
			
			String hexString;
			
			// Get the Unicode value as a hexadecimal string
			// The code is at most four hex digits, because a char never exceeds 0xFFFF.
			hexString = Integer.toHexString(character.charValue());
			
			// Pad out the hex abbreviation to the necessary width 
			while (hexString.length() < 4) {
				// Pads with leading zeros to four digits; for example 'A' is 65, hex "41", shown
				// as "0041".
				hexString = '0' + hexString;
			}
			hexCodeLabel.setText("Symbol code: " + hexString);
		} else {
			//If the character is not available, set a space as the preview
			//and set the code to indicate the character is not available
			//for preview.
			characterLabel.setText(" ");
			// A null character leaves a single space in the preview and restores the placeholder
			// code.
			hexCodeLabel.setText(NO_HEXCODE_STRING);
		}
		//Tell everybody that the preview changed.
		firePropertyChange(CHARACTER_PROPERTY, oldCharacter, newCharacter);
	}
	
	/**
	 * Gets the character represented by this preview panel.
	 * @return The character held by this panel
	 */
	public Character getCharacter() {
		return character;
	}
}

package com.dalnonor.swing.unicode;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * Describes how symbol-containing cells should be displayed in a table.
 * Part of the Symbol Chooser application.
 */
public class SymbolTableCellRenderer extends JLabel implements TableCellRenderer
{
  /**
   * A one-pixel empty border keeps unfocused text in the same place as the focus highlight border.
   */
  private static Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);
  private Font normalFont;
  private Font largeFont;
  private Font strongFont;
  private FontMetrics metrics;
  private int rowHeight;

  /**
   * Creates a renderer that displays symbols, represented by their
   * java.lang.Character values, in an enlarged version of the given font.
   * @param defaultFont The font to base the cell fonts on.
   */
  public SymbolTableCellRenderer(final Font defaultFont)
  {
    super();
    normalFont = defaultFont;
    largeFont = normalFont.deriveFont(16.0f);
    strongFont = largeFont.deriveFont(Font.BOLD);
    metrics = getFontMetrics(strongFont);
    // The row height comes from the bold font, the tallest of the fonts this renderer uses.
    rowHeight = metrics.getMaxAscent() + metrics.getMaxDescent();
    // The cell contents look best when centered.
    setHorizontalAlignment(SwingConstants.CENTER);

    setBackground(UIManager.getColor("Table.cellBackground"));
    setForeground(UIManager.getColor("Table.cellForeground"));
  }

  public int getPreferredRowHeight()
  {
    return rowHeight;
  }

  /**
   * Encapsulates the rendering of cells.
   */
  public Component getTableCellRendererComponent(final JTable table, final Object value,
    final boolean isSelected, final boolean hasFocus, final int row, final int column)
  {
    // A focused or selected cell is drawn in bold blue text with the
    // focus highlight border; other cells use plain black text.
    if (!hasFocus && !isSelected)
    {
      // Neither focused nor selected
      setBorder(noFocusBorder);
      // One label is reused for every cell, so font, colour, border and text are all set on each
      // call; otherwise state from the previous cell would carry over.
      setFont(largeFont);
      setForeground(Color.black);
    } else
    {
      // Either focused or selected
      setFont(strongFont);
      setForeground(Color.blue);
      setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
    }

    // Get the string representation
    if (value == null)
    {
      setText(null);
    } else
    {
      // The model only returns Character values or null, so this cast holds.
      char achar = ((Character) value).charValue();
      // Displayability is tested against the base font, not the enlarged one.
      if (CharacterUtilities.isDisplayable(normalFont, achar))
      {
        setText(value.toString());
      } else
      {
        // Characters that cannot be displayed appear as empty cells.
        setText(null);
      }
    }
    return this;
  }
}

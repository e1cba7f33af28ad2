package com.dalnonor.swing.unicode;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

@SuppressWarnings("serial")
public class SymbolTableModel
  extends AbstractTableModel
{
  int COLUMNS = 16;
  int numRows = 0;

  ArrayList<Character> symbols;

  public SymbolTableModel()
  {
    super();
    symbols = new ArrayList<Character>();
  }

  /**
   * The list is stored by reference, so later changes to it show in the table. It must not be
   * null, or getRowCount fails.
   */
  public SymbolTableModel(final ArrayList<Character> list)
  {
    super();
    symbols = list;
  }

  public void setSymbols(final ArrayList<Character> list)
  {
    this.symbols = list;
    fireTableStructureChanged();
  }

  @Override
  public int getColumnCount()
  {
    return COLUMNS;
  }

  @Override
  public Class<?> getColumnClass(final int col)
  {
    return Character.class;
  }

  @Override
  public int getRowCount()
  {
    // Ceiling of size / COLUMNS, e.g. 33 symbols with 16 columns gives 2 + 1 = 3 rows.
    int rows = 0;

    final int M = symbols.size();

    if (M == 0)
      rows = 0;
    else if (M % COLUMNS == 0)
      rows = M / COLUMNS;
    else
      rows = M / COLUMNS + 1;

    return rows;
  }

  @Override
  public Object getValueAt(final int row, final int col)
  {
    Character symbol = null;

    final int M = symbols.size();

    final int index = row * COLUMNS + col;

    // Cells past the end of the last row are null, e.g. row 2, col 1 is index 33, which does not
    // exist with 33 symbols.
    if (index >= M)
      symbol = null;
    else
      symbol = symbols.get(index);

    return symbol;
  }

  public boolean isEditable(final int row, final int col)
  {
    return false;
  }

}

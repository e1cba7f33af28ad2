package com.dalnonor.swing.unicode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Set;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

@SuppressWarnings("serial")
public class UnicodeChooser
  extends JDialog
{
  private static class CharacterBlock
  {
    private Character.UnicodeBlock block;
    private String name;

    public CharacterBlock(final Character.UnicodeBlock b)
    {
      this.block = b;

      // Builds a display name from the block name, e.g. "BASIC_LATIN" becomes "Basic Latin".
      // StringTokenizer skips empty tokens, so substring(0, 1) always has a character.
      final String s1 = block.toString().replace('_', ' ');

      final StringTokenizer tokenizer = new StringTokenizer(s1, " ");

      final StringBuffer buf = new StringBuffer();

      boolean first = true;

      while (tokenizer.hasMoreTokens()) {
        if (!first)
          buf.append(" ");

        final String token = tokenizer.nextToken();

        final String initial = token.substring(0, 1).toUpperCase();
        final String rest = token.substring(1).toLowerCase();

        buf.append(initial);
        buf.append(rest);

        first = false;
      }

      name = buf.toString();
    }

    public Character.UnicodeBlock value()
    {
      return this.block;
    }

    @Override
    public String toString()
    {
      return this.name;
    }
  }

  public static final int INITIAL_WIDTH = 400;
  public static final int INITIAL_HEIGHT = 400;
  public static final int SUBSET_VISIBLE_ROWS = 5;

  public static final String INSERT_CHARACTER_PROPERTY = "InsertCharacter";

  private Logger logger = Logger.getLogger(getClass().getName());
  private SymbolTable table = new SymbolTable();
  private SymbolTableCellRenderer renderer;
  private SymbolTableModel model = new SymbolTableModel();
  private JScrollPane scrollPane = new JScrollPane();
  private JList listBox = new JList();
  private JScrollPane scrollingList = new JScrollPane(listBox);
  private JPanel pageControlPanel = new JPanel();
  private JPanel okCancelPanel = new JPanel();
  private JPanel mainPanel = new JPanel();
  private CharacterPreviewPanel previewPanel = new CharacterPreviewPanel();
  private Hashtable<String, Collection<Character>> displayableChars = new Hashtable<String, Collection<Character>>();
  private Window owner = null;
  private UnicodeChooser chooser = this;

  private int page = 0;

  private UnicodeChooser()
  {
    // The cast selects the Frame constructor, since a bare null matches more than one JDialog
    // constructor; false makes the dialog modeless.
    super((Frame)null, false);
    initialize();
  }

  private UnicodeChooser(final Dialog owner)
  {
    super(owner, false);
    this.owner = owner;
    initialize();
  }

  private UnicodeChooser(final Frame owner)
  {
    super(owner, false);
    this.owner = owner;
    initialize();
  }

  private void initialize()
  {
    setTitle("Choose Symbol");

    scrollPane.setViewportView(table);

    mainPanel.setLayout(new BorderLayout());

    final GridBagLayout layout = new GridBagLayout();

    pageControlPanel.setLayout(layout);

    okCancelPanel.setLayout(new FlowLayout());

    // NORTH is the block subset chooser
    // CENTER is the main table with scroll pane
    // SOUTH is the ok/cancel panel

    final Container root = getContentPane();
    root.add(mainPanel);

    mainPanel.add(BorderLayout.NORTH, pageControlPanel);
    mainPanel.add(BorderLayout.CENTER, scrollPane);
    mainPanel.add(BorderLayout.SOUTH, okCancelPanel);

    pageControlPanel.add(scrollingList);
    pageControlPanel.add(previewPanel);

    GridBagConstraints c = new GridBagConstraints(
        1, 1, // grid(x,y)
        1, 1, // width, height
        1.0, 1.0, // wx, wy
        GridBagConstraints.CENTER, // anchor
        GridBagConstraints.BOTH, // fill
        new Insets(0, 0, 0, 0), // insets
        5, 5); // ipadx, ipady

    layout.setConstraints(scrollingList, c);

    // The preview panel sits in the next column with no horizontal weight, so the block list takes
    // all extra width.
    c.gridx++;
    c.weightx = 0.0;

    layout.setConstraints(previewPanel, c);

    table.setModel(model);
    pack();

    renderer = new SymbolTableCellRenderer(getFont());

    table.setRowHeight(renderer.getPreferredRowHeight());
    table.setDefaultRenderer(Character.class, renderer);

    // Must run before getBlocks and setPage, which read the map it fills.
    findDisplayableCharacters(getFont());

    final String [] blocks = getBlocks();
    final DefaultListModel listBoxModel = new DefaultListModel();
    for (final String charBlock : blocks)
      listBoxModel.addElement(charBlock);

    listBox.setModel(listBoxModel);
    listBox.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(final ListSelectionEvent ae)
      {
        final int index = listBox.getSelectedIndex();
        setPage(index);
      }
    });
    listBox.setVisibleRowCount(SUBSET_VISIBLE_ROWS);

    setSize(INITIAL_WIDTH, INITIAL_HEIGHT);

    // Needs at least one block: if the font displays no characters, setPage(0) throws.
    setPage(page);

    table.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(final MouseEvent e)
      {
        final Point p = e.getPoint();
        final Character character = getCharacterAtPoint(p);
        // The value may be null when the click is outside the table or on an empty trailing cell.
        insert(character);
      }
    });

    table.addMouseMotionListener(new MouseMotionListener() {
      public void mouseDragged(final MouseEvent e)
      {
        mouseMoved(e);
      }
      public void mouseMoved(final MouseEvent e)
      {
        final Point p = e.getPoint();
        final int row = table.rowAtPoint(p);
        final int col = table.columnAtPoint(p);
        // Highlights the hovered cell; the preview gets null over empty cells.
        if (row >= 0 && col >= 0) {
          table.setRowSelectionInterval(row, row);
          table.setColumnSelectionInterval(col, col);
        }
        final Character character = getCharacterAtPoint(p);

        previewPanel.setCharacter(character);
      }
    });
  }

  private Character getCharacterAtPoint(final Point p)
  {
    final int row = table.rowAtPoint(p);
    final int col = table.columnAtPoint(p);

    Character character = null;

    if (col >= 0 && row >= 0)
      character = (Character)table.getModel().getValueAt(row, col);

    return character;
  }

  @Override
  public void setVisible(final boolean show)
  {
    if (show && owner != null) {
      final Dimension ownerSize = owner.getSize();
      final int width = getWidth();
      final int height = getHeight();
      final Point ownerLocation = owner.getLocation();

      // Centres the dialog over its owner, e.g. owner at (100, 50) sized 800x600 with a 400x400
      // dialog gives (300, 150).
      final int x = ownerLocation.x + ownerSize.width/2 - width/2;
      final int y = ownerLocation.y + ownerSize.height/2 - height/2;

      chooser.setLocation(x, y);
    }

    super.setVisible(show);
  }

  public void insert(final Character character)
  {
    logger.finest("Insert " + character);
    // The old value is always null, so an event fires on every click, even when the same character
    // is chosen twice in a row.
    firePropertyChange(INSERT_CHARACTER_PROPERTY, null, character);
  }

  public void findDisplayableCharacters(final Font font)
  {
    // Uses < rather than <=, because a char counter can never exceed 0xffff and a <= test would
    // wrap to 0 and never end; 0xffff itself is not tested.
    for (char index = 0; index < 0xffff; index++) {
      if (CharacterUtilities.isDisplayable(font, index)) {

        final CharacterBlock characterBlock = new CharacterBlock(Character.UnicodeBlock.of(index));
        final String name = characterBlock != null ? characterBlock.toString() : null;
        final Character character = new Character(index);

        ArrayList<Character> charsInBlock = (ArrayList<Character>)displayableChars.get(name);

        if (charsInBlock == null)
          charsInBlock = new ArrayList<Character>();

        // Characters go into each block's list in ascending code order.
        charsInBlock.add(character);
        displayableChars.put(name, charsInBlock);
      }
    }
  }

  /**
   * Sorted by display name; this order is both the list box order and the page numbering used by
   * setPage.
   */
  public String [] getBlocks()
  {
    final Set<String> keyset = displayableChars.keySet();

    final SortedSet<String> sortedKeys = new TreeSet<String>();
    for (final String key : keyset)
      sortedKeys.add(key);

    final String [] blocks = sortedKeys.toArray(new String [0]);

    return blocks;
  }

  public void setPage(final int page)
  {
    final String [] blocks = getBlocks();

    // Valid pages are 0 to blocks.length - 1; a selection index of -1 also throws.
    if (page < 0 || page >= blocks.length)
      throw new ArrayIndexOutOfBoundsException();
    else
      this.page = page;

    // setSelectedIndex calls the selection listener, which calls setPage again; this check ends
    // that second call without recursing further.
    if (listBox.getSelectedIndex() != page)
      listBox.setSelectedIndex(page);

    final ArrayList<Character> block = (ArrayList<Character>)displayableChars.get(blocks[page]);

    model.setSymbols(block);

    // Each block holds at least one character, so row 0, column 0 always exists.
    table.setColumnSelectionInterval(0, 0);
    table.setRowSelectionInterval(0, 0);
  }

  public static UnicodeChooser instance()
  {
    return instance(null);
  }

  /**
   * Walks up the parent chain to the nearest Window, which becomes the owner. A null component or
   * one with no Window ancestor gives an ownerless dialog. A Window that is neither Dialog nor
   * Frame throws.
   */
  public static UnicodeChooser instance(final Component c)
  {
    if (c instanceof Window) {

      UnicodeChooser chooser = null;

      if (c instanceof Dialog)
        chooser = new UnicodeChooser((Dialog)c);
      else if (c instanceof Frame)
        chooser = new UnicodeChooser((Frame)c);
      else
        throw new RuntimeException("Expected a Dialog or a Frame, but got a " + c.getClass());

      return chooser;
    }

    final Container parent = c == null ? null : c.getParent();
    if (parent == null) {
      final UnicodeChooser chooser = new UnicodeChooser();
      return chooser;
    }
    else {
      return UnicodeChooser.instance(parent);
    }
  }
}

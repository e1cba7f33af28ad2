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

/**
 * Displays a user interface for applications to select Unicode symbols
 * for inclusion in a document. The symbols can be viewed in blocks and
 * by their code points.
 */
public class UnicodeChooser extends JDialog
{
	public final static int INITIAL_WIDTH = 400;
	public final static int INITIAL_HEIGHT = 400;
	/**
	 * The block list shows this many rows before it scrolls.
	 */
	public final static int SUBSET_VISIBLE_ROWS = 5;
	/**
	 * Fired by insert with null as the old value and the chosen character as the new value.
	 */
	public final static String INSERT_CHARACTER_PROPERTY = "InsertCharacter";

	private Logger logger = Logger.getLogger(getClass().getName());

	private SymbolTable table = new SymbolTable();

	private SymbolTableCellRenderer renderer;

	private SymbolTableModel model = new SymbolTableModel();

	// A scroll pane for the table.
	private JScrollPane scrollPane = new JScrollPane();

	// A list box that enables user to select the ranges for each page in
	// the table.
	private JList listBox = new JList();

	// A scroll pane for the page list box in case it gets big.
	private JScrollPane scrollingList = new JScrollPane(listBox);

	// A panel that contains the symbol preview & code panel and the
	// page list.
	private JPanel pageControlPanel = new JPanel();

	// The panel at the bottom of the dialog.
	private JPanel okCancelPanel = new JPanel();

	// The panel holding all the other panels.
	private JPanel mainPanel = new JPanel();

	// The preview panel that shows a larger version of each character
	// and its hex code
	private CharacterPreviewPanel previewPanel = new CharacterPreviewPanel();

	// The characters that can be displayed in this font, by block name.
	private Hashtable<String, Collection<Character>> displayableChars = new Hashtable<String, Collection<Character>>();

	// The window that owns this dialog.
	private Window owner = null;

	// The page to show initially
	private int page = 0;

	/**
	 * Constructors are private; use instance() or instance(Component).
	 */
	private UnicodeChooser()
	{
		// No owner window.
		super((Frame) null, false);
		initialize();
	}

	private UnicodeChooser(Dialog owner)
	{
		super(owner, false);
		this.owner = owner;
		initialize();
	}

	private UnicodeChooser(Frame owner)
	{
		super(owner, false);
		this.owner = owner;
		initialize();
	}

	private void initialize()
	{
		// Some basic configuration on the dialog itself
		setTitle("Choose Symbol");
		// Add the basic visual components
		scrollPane.setViewportView(table);

		// Lay out the dialog's content
		mainPanel.setLayout(new BorderLayout());
		GridBagLayout gridBag = new GridBagLayout();
		pageControlPanel.setLayout(gridBag);
		okCancelPanel.setLayout(new FlowLayout());

		// Put the top-level elements in place
		getContentPane().add(mainPanel);
		mainPanel.add(BorderLayout.NORTH, pageControlPanel);
		mainPanel.add(BorderLayout.CENTER, scrollPane);
		mainPanel.add(BorderLayout.SOUTH, okCancelPanel);

		// Put the next level of elements into place.
		pageControlPanel.add(scrollingList);
		pageControlPanel.add(previewPanel);

		// Configure the preview panel.
		GridBagConstraints c =
			new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
				0, 0, 0, 0), 5, 5);

		// The listbox grows as the dialog grows.
		gridBag.setConstraints(scrollingList, c);

		// The preview panel is a fixed size but always shown.
		c.gridx++;
		// Weight 0 gives all extra width to the block list, so the preview keeps its size.
		c.weightx = 0;
		gridBag.setConstraints(previewPanel, c);

		// Set up the symbol table with the correct model.
		table.setModel(model);

		// Necessary to show the whole dialog box.
		pack();

		// Wire up the table to display the character.
		renderer = new SymbolTableCellRenderer(getFont());
		// Replaces SymbolTable's default height so the 16-point bold symbols fit.
		table.setRowHeight(renderer.getPreferredRowHeight());
		table.setDefaultRenderer(Character.class, renderer);

		// Calculate the set of visible character on the current font
		findDisplayableCharacters(getFont());

		// Wire up the page list
		String[] blocks = getBlocks();
		DefaultListModel listBoxModel = new DefaultListModel();

		for (String charBlock : blocks)
		{
			listBoxModel.addElement(charBlock);
		}
		listBox.setModel(listBoxModel);

		// Need to get a notification when the user changes a selection.
		listBox.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent ae)
			{
				int index = listBox.getSelectedIndex();
				// A cleared selection keeps the page shown.
				if (index >= 0)
				{
					setPage(index);
				}
			}
		});
		listBox.setVisibleRowCount(SUBSET_VISIBLE_ROWS);

		// Overrides the size chosen by pack().
		setSize(INITIAL_WIDTH, INITIAL_HEIGHT);

		// All set. This will force the character table to
		// be set.
		setPage(this.page);

		// Clicking on a cell inserts its character.
		table.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				Point p = e.getPoint();
				Character character = getCharacterAtPoint(p);
				insert(character);
			}
		});
		
		// Moving the mouse selects the cell under it and previews its character.
		table.addMouseMotionListener(new MouseMotionListener()
		{
			// Dragging previews characters the same way as moving.
			public void mouseDragged(MouseEvent e) {
				mouseMoved(e);
			}
			public void mouseMoved(MouseEvent e)
			{
				Point p = e.getPoint();
				int row = table.rowAtPoint(p);
				int col = table.columnAtPoint(p);
				// Off the table only the preview is cleared.
				if (row >= 0 && col >= 0)
				{
					table.setRowSelectionInterval(row, row);
					table.setColumnSelectionInterval(col, col);
				}
				Character character = getCharacterAtPoint(p);
				previewPanel.setCharacter(character);
			}
		});
	}
	
	/**
	 * Returns null outside the table and for the empty cells at the end of the last row.
	 */
	private Character getCharacterAtPoint(Point p) {
		int row = table.rowAtPoint(p);
		int col = table.columnAtPoint(p);
		Character character = null;
		if (col >= 0 && row >= 0) {
			character = (Character) table.getModel().getValueAt(row, col);
		}
		return character;
	}

	public void setVisible(boolean visible)
	{
		// Only an owned dialog is centred; an unowned one keeps its position.
		if (visible && owner != null)
		{
			// Center the dialog over the owner.
			Dimension ownerSize = owner.getSize();
			int width = this.getWidth();
			int height = this.getHeight();
			Point ownerLocation = owner.getLocation();

			// For example, an owner at (100, 100) sized 800x600 and a 400x400 dialog give (300,
			// 200).
			int x = ownerLocation.x + ownerSize.width / 2 - width / 2;
			int y = ownerLocation.y + ownerSize.height / 2 - height / 2;

			setLocation(x, y);
		}
		super.setVisible(visible);
	}

	public void insert(Character character)
	{
		logger.finest("Insert " + character);
		// The old value is always null, so picking the same character again still fires an event.
		// A null character is also passed on.
		firePropertyChange(INSERT_CHARACTER_PROPERTY, null, character);
	}

	/**
	 * Determines which of all possible unicode characters can be displayed on
	 * the given font.
	 * 
	 * @param font
	 *            The Font on which the Characters will be displayed.
	 */
	public void findDisplayableCharacters(Font font)
	{
		// Scans the code points from 0 up to 0xFFFE. Characters are added in ascending order, so
		// each block's list is sorted by code point.
		for (char ch = 0; ch < Character.MAX_VALUE; ch++)
		{
			if (CharacterUtilities.isDisplayable(font, ch))
			{
				CharacterBlock block = new CharacterBlock(Character.UnicodeBlock.of(ch));

				String blockName = block != null ? block.toString() : null;

				Character character = new Character(ch);
				ArrayList<Character> storedList = (ArrayList<Character>) displayableChars.get(blockName);
				if (storedList == null)
				{
					// A list is only created when a character is added to it, so every stored list
					// holds at least one character.
					storedList = new ArrayList<Character>();
				}
				storedList.add(character);
				displayableChars.put(blockName, storedList);
			}
		}
	}

	/**
	 * Returns the block names sorted alphabetically; page numbers index into this order. The array
	 * is rebuilt on every call.
	 */
	public String[] getBlocks()
	{
		// Sort the names of the character blocks.
		Set<String> keyset = displayableChars.keySet();
		SortedSet<String> sortedKeys = new TreeSet<String>();
		for (String key : keyset)
		{
			sortedKeys.add(key);
		}
		String blocks[] = sortedKeys.toArray(new String[0]);
		return blocks;
	}

	public void setPage(int page)
	{
		String[] blocks = getBlocks();

		// Page must be a valid index into getBlocks(); otherwise an ArrayIndexOutOfBoundsException
		// is thrown.
		if (page >= 0 && page < blocks.length)
		{
			this.page = page;

			// Make sure the correct listbox item is selected.
			if (listBox.getSelectedIndex() != page)
			{
				listBox.setSelectedIndex(page);
			}

			// Get the list of characters to display on the page
			// passed as a paramater
			ArrayList<Character> block = (ArrayList<Character>) displayableChars.get(blocks[page]);
			model.setSymbols(block);

			// Select the upper left cell of the page.
			table.setColumnSelectionInterval(0, 0);
			table.setRowSelectionInterval(0, 0);
		} else
		{
			throw new ArrayIndexOutOfBoundsException();
		}
	}

	/**
	 * Returns a chooser with no owner window.
	 */
	public static UnicodeChooser instance()
	{
		return instance(null);
	}

	/**
	 * Returns an symbol chooser that is attached to the given component's
	 * owner.
	 * 
	 * @return An instance of the symbol chooser.
	 */
	public static UnicodeChooser instance(Component c)
	{
		// Climbs the parent chain until it reaches a Window. A Dialog or Frame becomes the owner,
		// any other Window is rejected, and with no window or a null component the chooser is
		// unowned. Each call builds a new chooser.
		if (c instanceof Window)
		{
			UnicodeChooser chooser;
			if (c instanceof Dialog)
			{
				// The component is a dialog: easy to make one.
				chooser = new UnicodeChooser((Dialog) c);
			} else if (c instanceof Frame)
			{
				// The component is a frame: easy also.
				chooser = new UnicodeChooser((Frame) c);
			} else
			{
				// The component is some other window (but not a dialog
				// or a frame).
				throw new RuntimeException("Expected a Dialog or a Frame, but got a " + c.getClass());
			}
			return chooser;
		}
		// Else.. Find the parent of this component and try recursivly.
		Container parent = c != null ? c.getParent() : null;
		if (parent == null)
		{
			// There is no parent. The chooser is orphaned.
			// This is OK.
			UnicodeChooser chooser = new UnicodeChooser();
			return chooser;
		} else
		{
			return instance(parent);
		}
	}

	/**
	 * Wraps a Unicode block with a readable name; for example BASIC_LATIN becomes "Basic Latin".
	 */
	private static class CharacterBlock
	{
		private Character.UnicodeBlock block;

		private String name;

		public CharacterBlock(Character.UnicodeBlock cb)
		{
			super();
			block = cb;
			String noUnderscore = block.toString().replace('_', ' ');
			// StringTokenizer skips empty tokens, so substring(0, 1) always has a character to
			// read.
			StringTokenizer tokenizer = new StringTokenizer(noUnderscore, " ");

			StringBuffer buf = new StringBuffer();
			boolean firstToken = true;
			while (tokenizer.hasMoreTokens())
			{
				if (!firstToken)
				{
					buf.append(" ");
				}
				String token = tokenizer.nextToken();
				String start = token.substring(0, 1).toUpperCase();
				String rest = token.substring(1).toLowerCase();

				buf.append(start);
				buf.append(rest);
				firstToken = false;
			}
			name = buf.toString();
		}

		public Character.UnicodeBlock value()
		{
			return block;
		}

		public String toString()
		{
			return name;
		}
	}
}

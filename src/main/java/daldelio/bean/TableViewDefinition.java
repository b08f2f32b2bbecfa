/*
 * Holds the view state of a paged HTML table and renders its navigation controls. The header and
 * footer panels each have two text slots, and the table header has one label per column. A command
 * list can be joined into one string. Paging works from current_index, rows_in_dataset and
 * tablerows, with a page size of 5 written into the page, page-count and top/page-up checks. The
 * navigation getters build anchor and image markup whose link is present only while moving in that
 * direction is possible.
 */
package daldelio.bean;

import java.util.Vector;

import daldelio.Constants;

public class TableViewDefinition implements Constants {
	private int maxPage; // page max for view
	private Vector tableContent; // not yet used
	private Vector tableHeader;
	private Vector headerPanel;
	private Vector footerPanel;
	private Vector commandLine;

	private int currentPage; // current page for view
	private int current_index; // current index
	private int selected_index; // selektierter Eintrag - index
	private int rows_in_dataset; // Anzahl der Datensätze
	private int tablerows; // no of visible rows
	private int tablecolumns; // no of visible columns
	private String centerPageTitle;
	private String formName;

	public Vector getFooterPanel() {
		return this.footerPanel;
	}

	public String getFooterPanelEntryLeft() {
		// Unlike the setters, the getters do not create the panel, so a panel must have been set
		// or initialised before they are called.
		return footerPanel.elementAt(0).toString();
	}

	public String getFooterPanelEntryRight() {
		return footerPanel.elementAt(1).toString();
	}

	public void setFooterPanelEntryLeft(String entry) {
		if (footerPanel == null)
			initFooterPanel();

		footerPanel.setElementAt(entry, 0);
	}

	public void setFooterPanelEntryRight(String entry) {
		if (footerPanel == null)
			initFooterPanel();

		footerPanel.setElementAt(entry, 1);
	}

	/**
	 * Slot 0 is the left entry and slot 1 the right. The null guard keeps any panel already
	 * present, including one passed to setFooterPanel.
	 */
	public void initFooterPanel() {
		if (footerPanel == null) {
			footerPanel = new Vector();
			footerPanel.addElement(" ");
			footerPanel.addElement(" ");
		}
	}

	public void initHeaderPanel() {
		if (headerPanel == null) {
			headerPanel = new Vector();
			headerPanel.addElement(" ");
			headerPanel.addElement(" ");
		}
	}

	public Vector getHeaderPanel() {
		return this.headerPanel;
	}

	public String getHeaderPanelEntryLeft() {
		return headerPanel.elementAt(0).toString();
	}

	public String getHeaderPanelEntryRight() {
		return headerPanel.elementAt(1).toString();
	}

	public void setHeaderPanelEntryLeft(String entry) {
		if (headerPanel == null)
			initHeaderPanel();

		headerPanel.setElementAt(entry, 0);
	}

	public void setHeaderPanelEntryRight(String entry) {
		if (headerPanel == null)
			initHeaderPanel();

		headerPanel.setElementAt(entry, 1);
	}

	public void setFooterPanel(Vector vector) {
		this.footerPanel = vector;
	}

	public void setHeaderPanel(Vector vector) {
		this.headerPanel = vector;
	}

	public String getHeaderContent(int column) {
		return tableHeader.elementAt(column).toString();
	}

	public String getCenterPageTitle() {
		return this.centerPageTitle;
	}

	public void setCenterPageTitle(String title) {
		this.centerPageTitle = title;
	}

	/**
	 * Retrieve the commandLine, joined by the given separator
	 * @return
	 */
	public String getCommandLine(String separator) {
		// The separator is added only once the joined string is non-empty. So ["a","b"] with "|"
		// gives "a|b", and ["","b"] gives "b". setCommandLine must have supplied a vector of
		// Strings before this is called.
		String commandLineString = "";
		for (int j = 0; j < commandLine.size(); j++) {
			String dataEntry = (String) commandLine.elementAt(j);
			// vor jedem neuen Eintrag der Separator
			if (commandLineString.length() > 0)
				commandLineString = commandLineString.concat(separator);
			commandLineString = commandLineString.concat(dataEntry);
		}
		return commandLineString;
	}

	public void setCommandLine(Vector commands) {
		commandLine = commands;
	}

	public void addCommand(String command) {
		// Appends to the vector given to setCommandLine, so that setter has to run first.
		commandLine.addElement(command);
	}

	public void setRowsInDataset(int rowCount) {
		// Als Längen Variable des Datensets eigentlich :
		// eigentlich: Vector::size()
		this.rows_in_dataset = rowCount;
	}

	public int getRowsInDataset() {
		// Als Längen Variable des Datensets eigentlich :
		// eigentlich: Vector::size()
		return this.rows_in_dataset;
	}

	public boolean isTopPrevPagesAvailable() {
		boolean ret = false;
		// An index of 5 or more means at least one full page of 5 rows lies above the current
		// position.
		if (current_index >= 5)
			ret = true;

		return ret;
	}

	public boolean isNextLastPageAvailable() {
		boolean ret = false;
		// True while rows remain past the visible window. With 12 rows and 5 table rows, index 5
		// gives 12 > 10 (true) and index 7 gives 12 > 12 (false).
		if (rows_in_dataset > (tablerows + current_index))
			ret = true;

		return ret;
	}

	public String getTopIcon() {
		String event = "";
		// In the disabled state the "_off" image is used and the anchor gets no href, so it
		// renders but does nothing.
		String icon = "mimes/top_off.gif";
		if (isTopPrevPagesAvailable() == true) {
			icon = "mimes/top.gif";
			event = " href=\"?event=navGoTop\"";
		}
		return "<a" + event + "><img src=\"" + icon + "\" alt=\"First page\" ></a>";
	}

	public String getBottomIcon() {
		String event = "";
		String icon = "mimes/bottom_off.gif";
		if (isNextLastPageAvailable() == true) {
			icon = "mimes/bottom.gif";
			event = " href=\"?event=navGoBottom\"";
		}
		return "<a" + event + "><img src=\"" + icon + "\" alt=\"Last page\" ></a>";
	}

	public String getPageupIcon() {
		String event = "";
		String icon = "mimes/pageup_off.gif";
		if (isTopPrevPagesAvailable() == true) {
			icon = "mimes/pageup.gif";
			event = " href=\"?event=navGoPageup\"";
		}
		return "<a" + event + "><img src=\"" + icon + "\" alt=\"Page up\" ></a>";
	}

	public String getPagedownIcon() {
		String event = "";
		String icon = "mimes/pagedown_off.gif";
		if (isNextLastPageAvailable() == true) {
			icon = "mimes/pagedown.gif";
			event = " href=\"?event=navGoPagedown\"";
		}
		return "<a" + event + "><img src=\"" + icon + "\" alt=\"Page down\" ></a>";
	}

	public String getGotoIcon() {
		return "<input type=\"image\" value=\"\" class=\"image\" name=\"_event_navGoToPage\" title=\"Go to selected page\" src=\"mimes/run.gif\" alt=\"go to page\" >";
	}

	/* TABLE SUPPORT */
	public Vector getTableHeader() {
		return this.tableHeader;
	}

	public void initTableHeader(int noFields) {
		// Fills the header with " " placeholders so that setTableHeaderEntry can overwrite
		// positions. Vector.setElementAt throws for an index at or beyond the size.
		tableHeader = new Vector();
		for (int i = 0; i < noFields; i++) {
			tableHeader.addElement(" ");
		}
	}

	public void setTableHeader(Vector vector) {
		this.tableHeader = vector;
	}

	/**
	 * Set a Entry in table header to "entry"
	 * @param col
	 * @param entry
	 */
	public void setTableHeaderEntry(int col, String entry) {
		tableHeader.setElementAt(entry, col);
	}

	public int getTableRows() {
		return tablerows;
	}

	public void setTableRows(int rows) {
		this.tablerows = rows;
	}

	public int getTableColumns() {
		return tablecolumns;
	}

	public void setTableColumns(int col) {
		this.tablecolumns = col;
	}

	/* Table details */
	public int getCurrentPage() {
		// Recomputed from the index on every call, so a value stored by setCurrentPage does not
		// come back from here. Indexes 0–4 give page 1, and index 7 gives page 2.
		currentPage = current_index / 5 + 1;
		return currentPage;
	}

	public void setCurrentPage(int page) {
		currentPage = page;
	}

	public int getCurrentIndex() {
		return current_index;
	}

	public void setCurrentIndex(int index) {
		current_index = index;
	}

	public int getMaxPage() {
		maxPage = 1;
		if (rows_in_dataset != 0)
			maxPage = (rows_in_dataset -1 + 5) / 5;
		return maxPage;
	}

	public void setMaxPage(int page) {
		maxPage = page;
	}

	
	public String getFormName() {
		// These four getters return fixed names, used as the form name and as the event
		// identifier, type and object names.
		return "MIForm";
	}

	public String getEventID() {
		return "mievt_id";
	}

	public String getEventType() {
		return "mievt_ty";
	}

	public String getEventObject() {
		return "mievt_obj";
	}

	/* Some demo specific things */
	public int getIndexMake() {
		return 1;
	}

	public int getIndexModel() {
		return 2;
	}

	public int getIndexCylinder() {
		return 5;
	}

	public int getIndexEngine() {
		return 4;
	}

	public int getIndexLicense() {
		return 3;
	}

	public int getIndexValves() {
		return 6;
	}

	/**
	 * Return the selected index of the dataset
	 */
	public int getSelected_index() {
		return selected_index;
	}

	public void setSelected_index(int index) {
		selected_index = index;
	}

}

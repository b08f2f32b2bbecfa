/*
 * Tests TableViewDefinition's paging links, its header and panel entries, and how it joins the
 * command line.
 */
package daldelio.bean;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class TableViewDefinitionTest {
	@Test
	void navigationLinksFollowThePage() {
		TableViewDefinition tvd = new TableViewDefinition();
		tvd.setTableRows(5);
		// Twelve rows at five a page make three pages: index 0 is page 1 and index 10 is page 3.
		tvd.setRowsInDataset(12);
		tvd.setCurrentIndex(0);
		// On page 1 the first-page link has no href and shows the _off image, while page down
		// links to its event.
		assertEquals("<a><img src=\"mimes/top_off.gif\" alt=\"First page\" ></a>", tvd.getTopIcon());
		assertEquals("<a href=\"?event=navGoPagedown\"><img src=\"mimes/pagedown.gif\" alt=\"Page down\" ></a>", tvd.getPagedownIcon());
		assertEquals("1 of 3", tvd.getCurrentPage() + " of " + tvd.getMaxPage());
		tvd.setCurrentIndex(10);
		assertEquals("<a href=\"?event=navGoPageup\"><img src=\"mimes/pageup.gif\" alt=\"Page up\" ></a>", tvd.getPageupIcon());
		assertEquals("<a><img src=\"mimes/bottom_off.gif\" alt=\"Last page\" ></a>", tvd.getBottomIcon());
		assertEquals("3 of 3", tvd.getCurrentPage() + " of " + tvd.getMaxPage());
	}

	@Test
	void headerAndPanelsWriteByIndex() {
		TableViewDefinition tvd = new TableViewDefinition();
		tvd.initTableHeader(3);
		tvd.setTableHeaderEntry(1, "Model");
		// Unset header entries read as a single space.
		assertEquals(" Model ", tvd.getHeaderContent(0) + tvd.getHeaderContent(1) + tvd.getHeaderContent(2));
		tvd.setHeaderPanelEntryRight("right");
		assertEquals(" right", tvd.getHeaderPanelEntryLeft() + tvd.getHeaderPanelEntryRight());
		tvd.setFooterPanelEntryLeft("left");
		// initFooterPanel keeps the left entry already set and fills the right one with a space.
		tvd.initFooterPanel();
		assertEquals("left ", tvd.getFooterPanelEntryLeft() + tvd.getFooterPanelEntryRight());
	}

	@Test
	void commandLineJoinsWithSeparator() {
		TableViewDefinition tvd = new TableViewDefinition();
		tvd.setCommandLine(new Vector());
		// With no commands the line is empty; the separator goes only between commands.
		assertEquals("", tvd.getCommandLine(" | "));
		tvd.addCommand("new");
		assertEquals("new", tvd.getCommandLine(" | "));
		tvd.addCommand("delete");
		assertEquals("new | delete", tvd.getCommandLine(" | "));
	}
}

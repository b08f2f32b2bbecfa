/*
 * Tests BasicDataHandler against the in-memory store: fill empties it and adds cars, then each
 * test lists, pages, edits, deletes or browses records and checks the listing or the written data
 * file. Records keep the store's field order: 0 id, 1 make, 2 model, 3 licence, 4 engine, 5
 * cylinders, 6 valves.
 */
package daldelio.bean;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * The store loads once a run, from daldelio.data under target/, so each test first empties it.
 */
class BasicDataHandlerTest {
	// each car: make, model, engine, cylinders, valves, licence, in addEntry's order
	private static BasicDataHandler fill(String[]... cars) {
		BasicDataHandler bdh = BasicDataHandler.instance(0, 0, true, "", true);
		// Each record is deleted by its id, field 0.
		for (Object record : bdh.getDataArray())
			bdh.delEntry(((Vector) record).elementAt(0).toString());
		// With the store empty, ids restart, so the n-th car gets id n.
		for (String[] car : cars)
			bdh.addEntry(car[0], car[1], car[2], car[3], car[4], car[5]);
		// A new listing, since the one above was taken before the adds.
		return BasicDataHandler.instance(0, 0, true, "", true);
	}

	private static String[] car(String make, String cyl) {
		// Licence comes last here but is stored at field 3, after model.
		return new String[] { make, make + " model", "2.0", cyl, "16", "L-" + make };
	}

	private static String file() throws Exception {
		return Files.readString(Path.of(System.getProperty("daldelio.data")));
	}

	@Test
	void loadsFilteredAndSorted() {
		fill(car("Audi", "8"), car("BMW", "10"), car("audi", "4"));
		BasicDataHandler bdh = BasicDataHandler.instance(1, 5, true, "", false);
		// Whole numbers compare as numbers, so 10 sorts after 8 rather than before it.
		assertEquals("4 8 10", column(bdh, 5));
		bdh = BasicDataHandler.instance(1, 5, false, "AUDI", false);
		// The filter AUDI matches both Audi and audi, ignoring case; descending gives 8 then 4.
		assertEquals("8 4", column(bdh, 5));
		bdh = BasicDataHandler.instance(1, 1, true, "none", true);
		// Listing all ignores the filter none; text order puts uppercase first, so BMW comes
		// before audi.
		assertEquals("Audi BMW audi", column(bdh, 1));
	}

	private static String column(BasicDataHandler bdh, int col) {
		String ret = "";
		for (int row = 0; row < bdh.getDataCount(); row++)
			ret += (row > 0 ? " " : "") + ((Vector) bdh.getDataArray().elementAt(row)).elementAt(col);
		return ret;
	}

	@Test
	void pagesWithBlankRowsPastTheEnd() {
		BasicDataHandler bdh = fill(car("A", "1"), car("B", "2"), car("C", "3"), car("D", "4"), car("E", "5"), car("F", "6"), car("G", "7"));
		assertEquals(5, bdh.getDataArray(0, 5).size());
		assertEquals("A", bdh.getCurrentSubTableContent(0, 1));
		// Starting at position 1 and taking five gives B to F, so row 4 is F.
		bdh.copyDataArrayToSubArray(1, 5);
		assertEquals(5, bdh.getCurrentSubArray().size());
		assertEquals("F", bdh.getCurrentSubTableContent(4, 1));
		// Position 5 is F; only F and G remain, so rows 2 and on read as a single space.
		bdh.getDataArray(5, 5);
		assertEquals("F", bdh.getCurrentSubTableContent(0, 1));
		assertEquals("G", bdh.getCurrentSubTableContent(1, 1));
		assertEquals(" ", bdh.getCurrentSubTableContent(2, 1));
	}

	@Test
	void addsAndCommits() throws Exception {
		BasicDataHandler bdh = fill();
		bdh.addEntry("Audi", "A4", "2.0", "4", "16", "B-AU 1");
		bdh.commit();
		// The file keeps the store's field order, licence before engine, not addEntry's argument
		// order.
		assertEquals("1\tAudi\tA4\tB-AU 1\t2.0\t4\t16\n", file());
	}

	@Test
	void editsInPlaceAndCommits() throws Exception {
		BasicDataHandler bdh = fill(car("Audi", "4"));
		// Row 0, field 3, the licence; the commit shows the edit reached the store's own record.
		bdh.setValueofIndex(0, 3, "NEW 1");
		bdh.commit();
		assertEquals("1\tAudi\tAudi model\tNEW 1\t2.0\t4\t16\n", file());
	}

	@Test
	void deletesAndCommits() throws Exception {
		BasicDataHandler bdh = fill(car("Audi", "4"), car("BMW", "6"));
		bdh.delEntry("1");
		// No record has id 9, so this delete changes nothing and throws nothing.
		bdh.delEntry("9");
		bdh.commit();
		assertEquals("2\tBMW\tBMW model\tL-BMW\t2.0\t6\t16\n", file());
	}

	@Test
	void browsesRecords() {
		BasicDataHandler bdh = fill(car("A", "1"), car("B", "2"), car("C", "3"));
		assertEquals("B", bdh.getEntry("1", 1).elementAt(1));
		// Here the position reached, 2, matches id 2.
		assertEquals(2, bdh.getCurrentEntry());
		assertEquals("A", bdh.getEntry("2", -1).elementAt(1));
		assertEquals(1, bdh.getCurrentEntry());
		// at either end the record itself
		assertEquals("A", bdh.getEntry("1", -1).elementAt(1));
		assertEquals("C", bdh.getEntry("3", 1).elementAt(1));
		// An unknown id gives null.
		assertNull(bdh.getEntry("9", 0));
		assertEquals("1", bdh.getNextEntryID());
		assertEquals("3", bdh.getPrevEntryID());
	}
}

// The library's example: stores cars through BasicDataHandler and shows them as TableViewDefinition pages them.
import java.util.Vector;

import daldelio.bean.BasicDataHandler;
import daldelio.bean.TableViewDefinition;

public class Example {
	public static void main(String[] args) {
		// Lists every record, whatever the filter, so the count is what the store held before this
		// run adds anything.
		BasicDataHandler bdh = BasicDataHandler.instance(0, 0, true, "", true);
		System.out.println("The store holds " + bdh.getDataCount() + " cars.");

		// make, model, engine, cylinders, valves, licence
		bdh.addEntry("Audi", "A4", "2.0", "4", "16", "B-AU 104");
		bdh.addEntry("BMW", "M5", "5.0", "10", "40", "M-BM 505");
		bdh.addEntry("Fiat", "Panda", "1.1", "4", "8", "TO-PA 11");
		bdh.addEntry("Lancia", "Delta", "2.0", "4", "16", "TO-LD 20");
		bdh.addEntry("Audi", "R8", "5.2", "10", "40", "IN-R 852");
		bdh.addEntry("Volvo", "240", "2.3", "4", "8", "S-VO 240");
		bdh.addEntry("Saab", "900", "2.0", "4", "16", "S-SA 900");
		bdh.addEntry("Alfa Romeo", "Giulia", "2.9", "6", "24", "MI-AR 29");
		// Until commit the new cars live only in memory; commit rewrites the data file named by
		// daldelio.data, or else entities.txt.
		bdh.commit();
		System.out.println("Added 8 cars and committed.");

		// makes that contain "a", most cylinders first
		bdh = BasicDataHandler.instance(1, 5, false, "a", false);
		// Of the eight cars added here, six have an a in the make, so at five rows a page they
		// fill two pages.
		TableViewDefinition tvd = new TableViewDefinition();
		tvd.initTableHeader(4);
		tvd.setTableHeaderEntry(0, "Make");
		tvd.setTableHeaderEntry(1, "Model");
		tvd.setTableHeaderEntry(2, "Licence");
		tvd.setTableHeaderEntry(3, "Cylinders");
		// Maps each shown column to a record's field index, so the row loop below reads the fields
		// in header order.
		int[] columns = { tvd.getIndexMake(), tvd.getIndexModel(), tvd.getIndexLicense(), tvd.getIndexCylinder() };
		tvd.setTableRows(5);
		// The page count comes from this total and the five rows set above.
		tvd.setRowsInDataset(bdh.getDataCount());
		tvd.setCurrentIndex(0);
		// Loads rows 0 to 4 of the filtered list into the sub-table that getCurrentSubTableContent
		// reads.
		bdh.getDataArray(tvd.getCurrentIndex(), tvd.getTableRows());

		System.out.println("Makes with an \"a\", most cylinders first:");
		for (int col = 0; col < columns.length; col++)
			System.out.print(tvd.getHeaderContent(col) + "\t");
		System.out.println();
		// Runs all five rows even when fewer records match; rows past the end read as a single
		// space.
		for (int row = 0; row < tvd.getTableRows(); row++) {
			for (int col = 0; col < columns.length; col++)
				System.out.print(bdh.getCurrentSubTableContent(row, columns[col]) + "\t");
			System.out.println();
		}
		System.out.println("Page " + tvd.getCurrentPage() + " of " + tvd.getMaxPage());
		System.out.println(tvd.getTopIcon() + tvd.getPageupIcon() + tvd.getPagedownIcon() + tvd.getBottomIcon());

		// one record forward and back
		Vector next = bdh.getEntry(bdh.getFirstEntryID(), 1);
		// Steps one record forward from the first; getCurrentEntry then reports the position
		// reached.
		System.out.println("Next after the first: " + next + ", record " + bdh.getCurrentEntry());
		// Element 0 of the returned record is its id, which is where the step back starts.
		Vector back = bdh.getEntry(next.elementAt(0).toString(), -1);
		System.out.println("And back: " + back + ", record " + bdh.getCurrentEntry());

		String id = bdh.getLastEntryID();
		bdh.delEntry(id);
		bdh.commit();
		// A fresh listing is needed to count the store after the delete.
		bdh = BasicDataHandler.instance(0, 0, true, "", true);
		System.out.println("Deleted car " + id + " and committed; the store holds " + bdh.getDataCount() + " cars.");
	}
}

package daldelio.bean;

import java.util.Vector;

import daldelio.Constants;
import daldelio.datafactory.ReadWriteEntities;

/**
 * Keeps one data set and the current page slice of it. Nearly all state is static, so every
 * instance and caller shares the same data, sort and filter settings.
 */
public class BasicDataHandler implements Constants {
	/*
	 * Table/Page buffer classes
	 */
	private static int columns;
	private static Vector retVector; // der Datensatz - Entspricht der
										// Dokumentgröße
	private Vector retSubVec; // Der Pageausschnitt des Datensatzes -
									// Entspricht der Tabellengröße
	private static BasicDataHandler bdh = null;
	private static boolean listall;
	private static int filter_index;
	private static int sort_index;
	private static boolean sort_ascending;
	private static String filter_string;
	private static int currentPage;
	private static int currentIndex;
	/** Cursor */
	private static int start_index;
	private static int recCount;
	private static String miHomeFolder;

	/**
	 * Each call overwrites the stored filter and sort settings and rereads the data, so a handler
	 * obtained earlier sees the new data set as well.
	 */
	public static BasicDataHandler instance(int index, int sortIndex, boolean sort_type, String filter, boolean all) {
		if (bdh == null)
			bdh = new BasicDataHandler();

		// die Parameter am Anfang werden benötigt, um das sortieren zu
		// steuern.

		filter_index = index;
		sort_index = sortIndex;
		sort_ascending = sort_type;
		listall = all;
		filter_string = filter;

		// reload the data on every call
		generateData();

		return bdh;
	}

	/**
	 * The vector returned by readEntity replaces the fresh one, so retVector holds whatever the
	 * storage layer hands back.
	 */
	private static void generateData() {
		retVector = new Vector();
		// number of columns
		columns = 4;

		/*
		 * Die Daten auf die es einzugehen gilt werden in der externen
		 * Speicherung gehalten.
		 */
		retVector = ReadWriteEntities.readEntity(retVector, filter_index, sort_index, sort_ascending, filter_string, listall);
	}

	private String stringLoad(String value) {
		if (value == null)
			value = "Not available";

		return value;
	}

	/**
	 * Rows in the slice are the same Vector objects as in the full data set, so changes made
	 * through setValueofIndex show in both. A fromIndex past the end yields an empty slice.
	 */
	public Vector getDataArray(int fromIndex, int count) {
		recCount = count;
		start_index = fromIndex;

		retSubVec = new Vector();
		Vector dataEntry = null;
		for (int i = 0; i < retVector.size(); i++) {
			dataEntry = (Vector) retVector.elementAt(i);

			if (i >= fromIndex && i < fromIndex + count)
				retSubVec.addElement(dataEntry);

			if (i >= fromIndex + count)
				return retSubVec;

		}

		return retSubVec;
	}

	/**
	 * Same slicing as getDataArray, but the result is only left in retSubVec for
	 * getCurrentSubArray.
	 */
	public void copyDataArrayToSubArray(int fromIndex, int count) {
		recCount = count;
		start_index = fromIndex;

		retSubVec = new Vector();
		Vector dataEntry = null;
		for (int i = 0; i < retVector.size(); i++) {
			dataEntry = (Vector) retVector.elementAt(i);

			if (i >= fromIndex && i < fromIndex + count)
				retSubVec.addElement(dataEntry);

			if (i >= fromIndex + count)
				return;

		}
	}

	public void addEntry(String make, String model, String eng, String cyl, String valv, String lic) {
		ReadWriteEntities.addEntity(make, model, eng, cyl, valv, lic);
	}

	public void delEntry(String id) {
		ReadWriteEntities.deleteEntity(id);
	}

	public void commit() {
		ReadWriteEntities.commit();
	}

	public Vector getCurrentSubArray() {
		return retSubVec;
	}

	/**
	 * Here we need a verification of the index over the available columns
	 * @param row
	 * @param column
	 * @return String
	 */
	public String getCurrentSubTableContent(int row, int column) {
		// Rows beyond the current page render as a single blank, so a short last page still fills
		// the table.
		if (row >= retSubVec.size())
			return " ";

		Vector data =(Vector) (retSubVec.elementAt(row));

		return data.elementAt(column).toString();
	}

	/**
	 * Looks up a record by the string in its first column, and the first match wins on duplicate
	 * ids. currentIndex ends as the 1-based position of the returned record: an id at i = 2 gives
	 * 3, or 2 with direction = -1. At either end the matched record itself comes back. An unknown id
	 * returns null and leaves currentIndex at the record count.
	 */
	public Vector getEntry(String id, int direction) {
		Vector dataEntry = null;
		Vector dataPrevEntry = null;
		currentIndex = 0; // default

		// loop through the vector and buffer the prev record
		for (int i = 0; i < retVector.size(); i++) {
			currentIndex++;
			dataEntry = (Vector) retVector.elementAt(i);

			// we have the indexed entry
			if (dataEntry.elementAt(0).toString().compareTo(id) == 0) {
				// current entry
				if (direction == 0) {
					return dataEntry;
				}
				// prev Entry
				if (direction == -1) {
					if (dataPrevEntry != null) {
						currentIndex--;
						return dataPrevEntry;
					}
					return dataEntry;
				}
				// next Entry
				if (direction == 1) {
					if (i + 1 < retVector.size()) {
						currentIndex++;
						return (Vector) retVector.elementAt(i + 1);
					}
					return dataEntry;		//wenn er nicht mehr kann
				}
			}
			// cache old data
			dataPrevEntry = dataEntry;
		}

		return null;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException on an empty data set, as does getLastEntryID.
	 */
	public String getFirstEntryID() {
		Vector dataEntry = (Vector) retVector.elementAt(0);
		return dataEntry.elementAt(0).toString();
	}

	public String getLastEntryID() {
		Vector dataEntry = (Vector) retVector.elementAt(retVector.size() - 1);
		return dataEntry.elementAt(0).toString();
	}

	public String getNextEntryID() {
		Vector dataEntry = (Vector) retVector.elementAt(0);
		return dataEntry.elementAt(0).toString();
	}

	public String getPrevEntryID() {
		Vector dataEntry = (Vector) retVector.elementAt(retVector.size() - 1);
		return dataEntry.elementAt(0).toString();
	}
	
	/**
	 * Here we need a verification of the index over the available columns
	 * @param row
	 * @return Vector
	 */
	public Vector getCurrentSubTableVector(int row) {
		// Returns null rather than throwing for a row past the current page.
		if (row >= retSubVec.size())
			return null;
		
		return (Vector) retSubVec.elementAt(row);
	}

	/**
	 * Returns the live vector, not a copy, so changes made by the caller affect the handler.
	 */
	public Vector getDataArray() {
		return retVector;
	}
	

	public int getDataCount() {
		return retVector.size();
	}

	public int getCurrentEntry() {
		return currentIndex;
	}
	
	
	/**
	 * Static, so one home folder holds for all handlers.
	 */
	public void setMiHomeFolder(String folder) {
		miHomeFolder	=folder; 
	}

	public String getMiHomeFolder() {
		return miHomeFolder;
	}
	
	/**
	 * Tragen von Werten in den Vektor an einem Index
	 * @param rowIndex
	 * @param colIndex
	 * @param value
	 */
	public void setValueofIndex(int rowIndex,int colIndex,String value){
		// colIndex must be below the row's size, since setElementAt never grows the vector.
		Vector data =(Vector) (retVector.elementAt(rowIndex));
		data.setElementAt(value,colIndex);
		retVector.setElementAt(data, rowIndex);
	}	
	
	public int getColumns(){
		return columns;
	}
}

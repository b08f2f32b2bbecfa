package daldelio.datafactory;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * The data store: records held in memory, each a Vector of seven Strings (id, make, model,
 * licence, engine, cylinders, valves). Loaded once from a file of tab separated lines, named by
 * the system property daldelio.data, and written back only by commit.
 */
public class ReadWriteEntities {
	private static Vector records; // null until the first use

	private static Path dataFile() {
		return Path.of(System.getProperty("daldelio.data", "entities.txt"));
	}

	private static Vector load() {
		if (records == null) {
			records = new Vector();
			try {
				// a missing file is an empty store
				if (Files.exists(dataFile()))
					for (String line : Files.readAllLines(dataFile()))
						records.addElement(new Vector(Arrays.asList(line.split("\t", -1))));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return records;
	}

	/**
	 * Adds the store's own records, not copies, to entities: those whose field at filterIndex
	 * contains filter, ignoring case, or all with listAll. Sorted by the field at sortIndex.
	 */
	public static Vector readEntity(Vector entities, int filterIndex, int sortIndex, boolean ascending, String filter, boolean listAll) {
		for (Object record : load())
			if (listAll || ((Vector) record).elementAt(filterIndex).toString().toLowerCase().contains(filter.toLowerCase()))
				entities.addElement(record);
		Comparator order = (a, b) -> compare(((Vector) a).elementAt(sortIndex).toString(), ((Vector) b).elementAt(sortIndex).toString());
		Collections.sort(entities, ascending ? order : order.reversed());
		return entities;
	}

	// whole numbers compare as numbers, anything else as text
	private static int compare(String a, String b) {
		if (a.matches("-?\\d+") && b.matches("-?\\d+"))
			return new BigInteger(a).compareTo(new BigInteger(b));
		return a.compareTo(b);
	}

	/**
	 * The new record gets the id one above the highest in the store.
	 */
	public static void addEntity(String make, String model, String eng, String cyl, String valv, String lic) {
		int id = 0;
		for (Object record : load())
			id = Math.max(id, Integer.parseInt(((Vector) record).elementAt(0).toString()));

		records.addElement(new Vector(Arrays.asList(String.valueOf(id + 1), make, model, lic, eng, cyl, valv)));
	}

	public static void deleteEntity(String id) {
		load().removeIf(record -> ((Vector) record).elementAt(0).equals(id));
	}

	/**
	 * Writes every record back to the data file, replacing it.
	 */
	public static void commit() {
		Vector lines = new Vector();
		for (Object record : load())
			lines.addElement(String.join("\t", (Vector) record));
		try {
			Files.write(dataFile(), lines);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

/*
 * Exercises persistence on the shared engine: saving the whole workspace under a name, clearing
 * and reloading it, saving and reloading one table, exporting chosen columns and rows as CSV or
 * tab text, and converting date and time strings to and from numbers. Each test writes into its
 * own new temporary directory.
 */
package pelladex;

import static org.junit.Assert.*;
import static pelladex.Di5Engine3Library.*;
import static pelladex.SummaryTest.strings;
import static pelladex.TableTest.b;
import static pelladex.TableTest.table;

import com.sun.jna.Native;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;

/** Save and load, export, dates and times. */
public class FileTest {
	static final Di5Engine3Library E = Di5Engine3Library.INSTANCE;

	static File folder() throws Exception {
		// A new unique directory per call, so tests do not see each other's files; nothing deletes
		// it afterwards.
		return Files.createTempDirectory("pelladex").toFile();
	}

	@Test
	public void workspaceSavedClearedAndLoaded() throws Exception {
		// Saving fails while the workspace has no name; this holds only if no earlier call in the
		// same JVM has named it.
		assertTrue(E.RD5SaveDB() < 0);
		String dir = folder().getPath();
		int t = table("saved", 4, 5);
		strings(t, "s", "four", "five");
		int n = E.RD5GetNTable();
		assertEquals(0, E.RD5SaveDBAs(b(dir), b("work")));
		assertEquals("work" + DB_FILE_EXTENSION, E.RD5GetDBNameR1().getString(0));
		ByteBuffer path = ByteBuffer.allocate(D5_MAX_PATH), name = ByteBuffer.allocate(D5_MAX_PATH);
		assertEquals(0, E.RD5GetPathName(path, name));
		assertEquals(new File(dir), new File(Native.toString(path.array())));
		// Clearing drops every table in the engine, including tables other tests made, which is
		// why n is counted before saving.
		assertEquals(0, E.RD5ClearDB());
		assertEquals(0, E.RD5GetNTable());
		assertEquals(0, E.RD5LoadDB(b(dir), b("work")));
		assertEquals(n, E.RD5GetNTable());
		assertEquals(t, E.RD5GetTableIDFromName(b("saved")));
		assertEquals(5, E.RD5GetData1IntR1(t, 1, 1, 2));
		assertEquals("five", E.RD5GetData1StrR1(t, 2, 1, 2).getString(0));
		assertEquals(0, E.RD5SaveDB());
		D5FileInfo info = new D5FileInfo();
		// This call takes the file name with its extension, while RD5LoadDB takes the bare name.
		assertEquals(0, E.RD5GetD5DFileInfo(b(dir), b("work" + DB_FILE_EXTENSION), info));
		IntBuffer version = IntBuffer.allocate(D5_VERSION_SIZE);
		E.RD5GetVersionR1(version);
		assertArrayEquals(version.array(), info.Version);
		assertEquals(8 * Native.POINTER_SIZE, info.ELF);
		assertTrue(E.RD5LoadDB(b(dir), b("missing")) < 0);
		assertTrue(E.RD5GetD5DFileInfo(b(dir), b("missing"), info) < 0);
	}

	@Test
	public void tableFile() throws Exception {
		String dir = folder().getPath();
		int t = table("tableFile", 7, 8);
		assertEquals(0, E.RD5SaveRealTable(b(dir), t));
		assertTrue(new File(dir, "tableFile" + TABLE_FILE_EXTENSION).isFile());
		assertEquals(0, E.RD5GetD5TFileInfo(b(dir), b("tableFile"), new D5FileInfo()));
		// Loading fails while a table of the same name exists, so the table is deleted first and t
		// takes the new ID.
		assertTrue(E.RD5LoadRealTable(b(dir), b("tableFile")) < 0);
		E.RD5DeleteTable(t);
		t = E.RD5LoadRealTable(b(dir), b("tableFile"));
		assertEquals(8, E.RD5GetData1IntR1(t, 1, 1, 2));
		assertTrue(E.RD5LoadRealTable(b(dir), b("missing")) < 0);
	}

	@Test
	public void export() throws Exception {
		File dir = folder();
		int t = table("export", 1, 2, 3);
		strings(t, "s", "a", "b,\"c\"", "d");
		E.RD5AddRealFilter2(t, 0, b("day"), D5_DT_DATE, 0, 8, b(""), b(""));
		E.RD5FillRealExDblR1(t, 1, 3, 1, 3, 46366);
		// Zero-terminated column list giving the output order day, s, n.
		int[] filters = { 3, 2, 1, 0 };
		// Rows 2 to 3 inclusive, with '-' between date parts; the field holding a comma is quoted
		// and its quotes doubled.
		assertEquals(0, E.RD5ExportAsCSV(t, 1, filters, 2, 3, '-', b(dir.getPath()), b("out.csv")));
		assertEquals(Arrays.asList("day,s,n", "2026-12-10,\"b,\"\"c\"\"\",2", "2026-12-10,d,3"), Files.readAllLines(new File(dir, "out.csv").toPath()));
		assertEquals(0, E.RD5ExportAsTAB(t, 1, filters, 1, 1, '/', b(dir.getPath()), b("out.txt")));
		assertEquals(Arrays.asList("day\ts\tn", "2026/12/10\ta\t1"), Files.readAllLines(new File(dir, "out.txt").toPath()));
		// Row 4 is past the three-row table, so the export fails.
		assertTrue(E.RD5ExportAsCSV(t, 1, filters, 2, 4, '/', b(dir.getPath()), b("out.csv")) < 0);
	}

	@Test
	public void datesAndTimes() {
		double day = E.RD5Str2DateR1(ByteBuffer.wrap(b("2026/12/10")));
		assertEquals(46366, day, 0);
		// Times come back as a fraction of a day; multiplying by 86400 gives 49530 seconds,
		// checked within 1e-6.
		assertEquals(13 * 3600 + 45 * 60 + 30, E.RD5Str2TimeR1(ByteBuffer.wrap(b("13:45:30"))) * 86400, 1e-6);
		double when = E.RD5Str2DateTimeR1(ByteBuffer.wrap(b("2026/12/10 13:45:30")));
		assertEquals("2026/12/10", E.RD5Double2DateStrR1(day).getString(0));
		assertEquals("13:45:30", E.RD5Double2TimeStrR1(when).getString(0));
		assertEquals("2026/12/10 13:45:30", E.RD5Double2DateTimeStrR1(when).getString(0));
		// An impossible day, month 13, a plain word and trailing text each give a negative result,
		// as does hour 24 below.
		for (String wrong : new String[] { "2026/02/30", "2026/13/01", "tomorrow", "2026/12/10 x" })
			assertTrue(wrong, E.RD5Str2DateR1(ByteBuffer.wrap(b(wrong))) < 0);
		assertTrue(E.RD5Str2TimeR1(ByteBuffer.wrap(b("24:00:00"))) < 0);
	}
}

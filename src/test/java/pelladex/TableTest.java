/*
 * Exercises tables, columns and cell values, and supplies the helpers b, s and table used by the
 * other test classes. Columns have IDs that shift when one is inserted or deleted, rows count from
 * 1, and bad IDs, types and positions return a negative code or null.
 */
package pelladex;

import static org.junit.Assert.*;
import static pelladex.Di5Engine3Library.*;

import com.sun.jna.Native;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.file.Files;
import org.junit.Test;

/** Tables, columns and values. */
public class TableTest {
	static final Di5Engine3Library E = Di5Engine3Library.INSTANCE;

	/**
	 * Native.toByteArray appends a terminating zero, so the native side receives a C string.
	 */
	static byte[] b(String s) {
		return Native.toByteArray(s);
	}

	static ByteBuffer s(String s) {
		return ByteBuffer.wrap(b(s));
	}

	/** A table of the given rows with an integer column "n" holding the values. */
	static int table(String name, int... values) {
		int t = E.RD5AddRealTable(b(name), values.length);
		assertEquals(1, E.RD5AddRealFilter2(t, 0, b("n"), D5_DT_INTEGER, 0, 4, b(""), b("")));
		for (int i = 0; i < values.length; i++)
			assertEquals(1, E.RD5OverwriteRealExIntR1(t, 1, 1, i + 1, values[i]));
		return t;
	}

	@Test
	public void tables() {
		long before = E.RD5GetTotalMemorySize().longValue();
		int t = table("tables", 5, 6, 7), n = E.RD5GetNTable();
		// Total memory grows by exactly the new table's size.
		assertEquals(before + E.RD5GetTableMemorySize(t).longValue(), E.RD5GetTotalMemorySize().longValue());
		IntBuffer ids = IntBuffer.allocate(n);
		assertEquals(n, E.RD5GetTableIDList(ids));
		assertTrue(ids.array()[n - 1] >= t);
		assertEquals("tables", E.RD5GetTableNameR1(t).getString(0));
		assertEquals(0, E.RD5SetTableName(t, b("renamed")));
		assertEquals(t, E.RD5GetTableIDFromName(b("renamed")));
		TTableInfo info = new TTableInfo();
		assertEquals(0, E.RD5GetTableProperty(t, info));
		assertEquals(t, info.TableID);
		assertEquals(D5_TABLEKIND_REAL, info.TableKind);
		assertEquals(1, info.nFilter);
		assertEquals(1, info.nSet);
		assertEquals(3, info.TotalRows);
		assertEquals("renamed", Native.toString(info.TableName));

		int copy = E.RD5DuplicateRealTable(b("copy"), t);
		assertEquals(3, E.RD5GetTotalRows(copy));
		assertEquals(7, E.RD5GetData1IntR1(copy, 1, 1, 3));
		int set = E.RD5SearchByFieldIntR1(t, 1, 1, D5_OPETYPE_GREATEREQUAL, 6, 0);
		// Set rows 2 and 3, values 6 and 7, with column list {1, 0} become a two-row table.
		int part = E.RD5ExtractRealTable(b("part"), t, set, new int[] { 1, 0 });
		assertEquals(2, E.RD5GetTotalRows(part));
		assertEquals(6, E.RD5GetData1IntR1(part, 1, 1, 1));
		for (int id : new int[] { t, copy, part })
			assertEquals(0, E.RD5DeleteTable(id));
		assertTrue(E.RD5GetTableIDFromName(b("renamed")) < 0);
		// n included t but not copy or part, and all three are gone, hence n - 1.
		assertEquals(n - 1, E.RD5GetNTable());
	}

	@Test
	public void tableNamesMustBeNewAndNotEmpty() {
		int t = table("names");
		assertTrue(E.RD5AddRealTable(b("names"), 1) < 0);
		assertTrue(E.RD5AddRealTable(b(""), 1) < 0);
		assertTrue(E.RD5DuplicateRealTable(b("names"), t) < 0);
		assertTrue(E.RD5SetTableName(t, b("")) < 0);
		E.RD5DeleteTable(t);
	}

	@Test
	public void columns() throws Exception {
		int t = table("columns", 1, 2, 2);
		File file = File.createTempFile("column", ".bin");
		// Three doubles in native byte order, 24 bytes, loaded as column d.
		Files.write(file.toPath(), ByteBuffer.allocate(24).order(ByteOrder.nativeOrder()).putDouble(1.5).putDouble(1.5).putDouble(-2).array());
		assertEquals(2, E.RD5AddRealFilter2(t, 0, b("d"), D5_DT_DOUBLE, 3, 8, b(file.getParent()), b(file.getName())));
		// Position 1 inserts s first, shifting n to ID 2 and d to ID 3.
		assertEquals(1, E.RD5AddRealFilter2(t, 1, b("s"), D5_DT_STRING, 0, 10, b(""), b("")));
		// Fill takes a start row and a count: rows 1 and 2 get abc, row 3 is left untouched.
		assertEquals(2, E.RD5FillRealExStrR1(t, 1, 1, 1, 2, s("abc")));
		assertEquals(3, E.RD5GetNFilter(t));
		IntBuffer ids = IntBuffer.allocate(3);
		assertEquals(3, E.RD5GetFilterIDList(t, ids));
		assertArrayEquals(new int[] { 1, 2, 3 }, ids.array());
		assertEquals(3, E.RD5GetFilterIDFromName(t, b("d")));
		assertEquals(-2.0, E.RD5GetData1DblR1(t, 3, 1, 3), 0);
		TRFilterInfo info = new TRFilterInfo();
		assertEquals(0, E.RD5GetFilterInfo(t, 1, info));
		assertEquals(3, info.PVSize);
		assertEquals(D5_DT_STRING, info.VLType);
		assertEquals(10, info.VLWidth);
		assertEquals(2, info.VLSize);
		assertEquals(5, info.CharAreaSize);
		assertEquals("s", Native.toString(info.FilterName));
		assertEquals(0, E.RD5GetFilterInfo(t, 2, info));
		assertEquals(2, info.VLSize);
		assertEquals(0, info.CharAreaSize);
		assertEquals(D5_DT_DOUBLE, E.RD5GetFilterType(t, 3));
		assertEquals(8, E.RD5GetFilterWidth(t, 3));
		assertEquals(0, E.RD5SetFilterName(t, 3, b("x")));
		assertEquals("x", E.RD5GetFilterNameR1(t, 3).getString(0));
		// Deleting s shifts n back to ID 1.
		assertEquals(0, E.RD5DeleteRealFilter(t, 1));
		assertEquals("n", E.RD5GetFilterNameR1(t, 1).getString(0));
		// Asking for 4 values from the 24-byte file fails and adds no column.
		assertTrue(E.RD5AddRealFilter2(t, 0, b("short"), D5_DT_DOUBLE, 4, 8, b(file.getParent()), b(file.getName())) < 0);
		assertEquals(2, E.RD5GetNFilter(t));
		E.RD5DeleteTable(t);
		file.delete();
	}

	@Test
	public void values() {
		int t = table("values", 10, 20, 30);
		assertEquals(2, E.RD5AddRealFilter2(t, 0, b("d"), D5_DT_DATE, 0, 8, b(""), b("")));
		// 46366.5 carries a half-day fraction, yet the converted text shows the date alone.
		assertEquals(1, E.RD5OverwriteRealExDblR1(t, 1, 2, 2, 46366.5));
		assertEquals("2026/12/10", E.RD5GetData1Cnv2StrR1(t, 2, 1, 2).getString(0));
		assertEquals("20", E.RD5GetData1Cnv2StrR1(t, 1, 1, 2).getString(0));
		// Start row 2, count 2: rows 2 and 3 both become 4, giving 10, 4, 4.
		assertEquals(2, E.RD5FillRealExIntR1(t, 1, 1, 2, 2, 4));
		// Two zero rows go in at position 2, giving 10, 0, 0, 4, 4; the date value moves to row 4.
		assertEquals(2, E.RD5InsertRealRows(t, 2, 2));
		assertEquals(5, E.RD5GetTotalRows(t));
		assertEquals(0, E.RD5GetData1IntR1(t, 1, 1, 3));
		assertEquals(4, E.RD5GetData1IntR1(t, 1, 1, 4));
		assertEquals(46366.5, E.RD5GetData1DblR1(t, 2, 1, 4), 0);
		// Deleting 3 rows from row 1 leaves 4, 4.
		assertEquals(3, E.RD5DeleteRealRows(t, 1, 3));
		assertEquals(2, E.RD5GetTotalRows(t));
		assertEquals(4, E.RD5GetData1IntR1(t, 1, 1, 2));
		E.RD5DeleteTable(t);
	}

	@Test
	public void wrongIdsTypesAndPositionsAreErrors() {
		int t = table("errors", 1, 2);
		TTableInfo info = new TTableInfo();
		assertTrue(E.RD5GetTableProperty(9999, info) < 0);
		assertTrue(E.RD5GetFilterInfo(t, 2, new TRFilterInfo()) < 0);
		assertNull(E.RD5GetTableNameR1(9999));
		// Column 2 does not exist; the next two write a double and a string into the integer
		// column.
		assertTrue(E.RD5OverwriteRealExIntR1(t, 1, 2, 1, 5) < 0);
		assertTrue(E.RD5OverwriteRealExDblR1(t, 1, 1, 1, 5) < 0);
		assertTrue(E.RD5OverwriteRealExStrR1(t, 1, 1, 1, s("5")) < 0);
		assertNull(E.RD5GetData1StrR1(t, 1, 1, 1));
		// Row 3 of two rows, a fill running past the end, row 0 and a second argument of 7 all
		// fail.
		assertTrue(E.RD5OverwriteRealExIntR1(t, 1, 1, 3, 5) < 0);
		assertTrue(E.RD5FillRealExIntR1(t, 1, 1, 2, 2, 5) < 0);
		assertTrue(E.RD5OverwriteRealExIntR1(t, 1, 1, 0, 5) < 0);
		assertTrue(E.RD5OverwriteRealExIntR1(t, 7, 1, 1, 5) < 0);
		// The failed writes left row 2 unchanged.
		assertEquals(2, E.RD5GetData1IntR1(t, 1, 1, 2));
		// Two rows starting at row 2 run past the end.
		assertTrue(E.RD5DeleteRealRows(t, 2, 2) < 0);
		E.RD5DeleteTable(t);
	}
}

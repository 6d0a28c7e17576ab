/*
 * Exercises operations that build new tables or handles from existing ones: grouped summaries
 * through RD5NonCubeSum, distinct-value listings through an open handle, and inner and outer joins
 * that can be searched, sorted and turned into a real table. line renders a row as text for
 * comparison.
 */
package pelladex;

import static org.junit.Assert.*;
import static pelladex.Di5Engine3Library.*;
import static pelladex.SearchTest.rows;
import static pelladex.TableTest.b;
import static pelladex.TableTest.s;
import static pelladex.TableTest.table;

import com.sun.jna.Memory;
import java.nio.IntBuffer;
import org.junit.Test;

/** Summaries, distinct values, join. */
public class SummaryTest {
	static final Di5Engine3Library E = Di5Engine3Library.INSTANCE;

	/** Appends a string column of the given values to table t; its filter ID. */
	static int strings(int t, String name, String... values) {
		// Each value goes to row i + 1 of set 1, so there must be no more values than rows.
		int f = E.RD5AddRealFilter2(t, 0, b(name), D5_DT_STRING, 0, 8, b(""), b(""));
		for (int i = 0; i < values.length; i++)
			assertEquals(1, E.RD5OverwriteRealExStrR1(t, 1, f, i + 1, s(values[i])));
		return f;
	}

	@Test
	public void summaries() {
		int t = table("sales", 2, 1, 2, 1, 2);
		strings(t, "kind", "b", "a", "b", "c", "b");
		E.RD5AddRealFilter2(t, 0, b("v"), D5_DT_DOUBLE, 0, 8, b(""), b(""));
		for (int i = 1; i <= 5; i++)
			E.RD5OverwriteRealExDblR1(t, 1, 3, i, i);
		int[] measures = { 3, 3, 3, 3, 3, 0 }, types = { D5_SUMMARY_COUNT, D5_SUMMARY_SUM, D5_SUMMARY_MIN, D5_SUMMARY_MAX, D5_SUMMARY_AVERAGE, 0 };
		// Groups set 1 by column 1 with five measures on column 3; both zero-terminated lists end
		// in 0. n = 1 covers rows 2 and 4 with v 2 and 4: count 2, sum 6, min 2, max 4, average 3.
		int sum = E.RD5NonCubeSum(t, 1, 1, new int[] { 1, 0 }, 5, measures, types, new int[6]);
		assertEquals(2, E.RD5GetTotalRows(sum));
		// The result has the key column plus one per measure; column 2, the count, is an integer
		// column.
		assertEquals("v", E.RD5GetFilterNameR1(sum, 6).getString(0));
		assertEquals(D5_DT_INTEGER, E.RD5GetFilterType(sum, 2));
		assertEquals("1 2 6 2 4 3", line(sum, 1));
		assertEquals("2 3 9 1 5 3", line(sum, 2));

		int some = E.RD5SearchByFieldDblR1(t, 3, 1, D5_OPETYPE_GREATEREQUAL, 2, 0);
		// Rows with v of 2 or more, grouped by n and kind: (2, b) covers v 3 and 5, so its average
		// is 4, and groups come out in key order.
		sum = E.RD5NonCubeSum(t, some, 2, new int[] { 1, 2, 0 }, 1, new int[] { 3, 0 }, new int[] { D5_SUMMARY_AVERAGE, 0 }, new int[2]);
		assertEquals(3, E.RD5GetTotalRows(sum));
		assertEquals("1 a 2", line(sum, 1));
		assertEquals("1 c 4", line(sum, 2));
		assertEquals("2 b 4", line(sum, 3));
		// Summing the string column kind fails.
		assertTrue(E.RD5NonCubeSum(t, 1, 1, new int[] { 1, 0 }, 1, new int[] { 2, 0 }, new int[] { D5_SUMMARY_SUM, 0 }, new int[2]) < 0);
	}

	/**
	 * Renders every column of set 1 at the given row as text, separated by single spaces.
	 */
	static String line(int t, int row) {
		StringBuilder text = new StringBuilder();
		for (int f = 1; f <= E.RD5GetNFilter(t); f++)
			text.append(f > 1 ? " " : "").append(E.RD5GetData1Cnv2StrR1(t, f, 1, row).getString(0));
		return text.toString();
	}

	@Test
	public void distinctValues() {
		int t = table("details", 1, 2, 3, 4, 5);
		int f = strings(t, "kind", "b", "a", "b", "c", "b");
		int set = E.RD5SearchByFieldStrR1(t, f, 1, D5_OPETYPE_NOTEQUAL, s("c"), null);
		IntBuffer type = IntBuffer.allocate(1), distinct = IntBuffer.allocate(1), present = IntBuffer.allocate(1), count = IntBuffer.allocate(1);
		// The set excludes row 4; the column holds three different values and the set two, a and
		// b.
		int h = E.RD5OpenDetailInfo(t, set, f, type, distinct, present);
		assertEquals(D5_DT_STRING, type.get(0));
		assertEquals(3, distinct.get(0));
		assertEquals(2, present.get(0));
		Memory value = new Memory(16);
		// Mode 0 lists by value; mode 1 lists c, a, b, matching the counts 0, 1, 2 within the set.
		String[] byValue = { "a", "b", "c" }, byCount = { "c", "a", "b" };
		for (int n = 1; n <= 3; n++) {
			assertEquals(0, E.RD5GetDetailValue(h, 0, 0, 0, n, type, value));
			assertEquals(byValue[n - 1], value.getString(0));
			assertEquals(0, E.RD5GetDetailValue(h, 1, 0, 0, n, type, value));
			assertEquals(byCount[n - 1], value.getString(0));
		}
		assertEquals(0, E.RD5GetDetailCount(h, 1, 1, 0, 1, count));
		assertEquals(3, count.get(0));
		assertEquals(0, E.RD5GetDetailValue(h, 0, 1, 1, 1, type, value));
		assertEquals("b", value.getString(0));
		assertTrue(E.RD5GetDetailValue(h, 0, 0, 1, 3, type, value) < 0);
		assertEquals(0, E.RD5CloseDetailInfo(h));
		// A closed handle is rejected.
		assertTrue(E.RD5GetDetailCount(h, 0, 0, 0, 1, count) < 0);
	}

	@Test
	public void join() {
		int master = table("orders", 1, 2, 3, 1), slave = table("customers", 1, 3, 1);
		strings(master, "code", "x", "y", "x", "z");
		strings(slave, "code", "x", "x", "y");
		strings(slave, "who", "A", "B", "C");
		int[] key = { 1, 0 };
		// Inner join on column 1: master rows 1 and 4 (n 1) each meet slave rows 1 and 3, master
		// row 3 meets slave row 2, master row 2 meets none, so 5 rows and 2 + 3 columns.
		int j = E.RD5AddJoinTable(b("inner"), 0, master, 1, key, slave, 1, key);
		TTableInfo info = new TTableInfo();
		assertEquals(0, E.RD5GetTableProperty(j, info));
		assertEquals(D5_TABLEKIND_JOIN, info.TableKind);
		assertEquals(5, info.nFilter);
		assertEquals(5, info.TotalRows);
		assertEquals("C", E.RD5GetData1StrR1(j, 5, 1, 2).getString(0));
		assertEquals(3, E.RD5GetData1IntR1(j, 1, 1, 3));
		assertArrayEquals(new int[] { 1, 4 }, rows(j, E.RD5SearchByFieldStrR1(j, 5, 1, D5_OPETYPE_EQUAL, s("A"), null)));
		// Descending by who: C at rows 2 and 5, B at row 3, A at rows 1 and 4, ties kept in row
		// order.
		assertArrayEquals(new int[] { 2, 5, 3, 1, 4 }, rows(j, E.RD5SortByField(j, 5, 1, D5_SORT_DESCENDANT)));

		IntBuffer outer = IntBuffer.allocate(1), keys = IntBuffer.allocate(1), mt = IntBuffer.allocate(1), ms = IntBuffer.allocate(1), st = IntBuffer.allocate(1), ss = IntBuffer.allocate(1);
		IntBuffer mk = IntBuffer.allocate(D5_MAX_JOIN_KEY), sk = IntBuffer.allocate(D5_MAX_JOIN_KEY);
		assertEquals(0, E.RD5GetJoinInfoExR1(j, outer, keys, mt, ms, mk, st, ss, sk));
		// Outer flag 0, one key, then table, set and key column for each side.
		assertArrayEquals(new int[] { 0, 1, master, 1, 1, slave, 1, 1 }, new int[] { outer.get(0), keys.get(0), mt.get(0), ms.get(0), mk.get(0), st.get(0), ss.get(0), sk.get(0) });

		int r = E.RD5ConvertJoinToReal(b("joined"), j, 1, 1, 1, new int[] { 5, 0 }, 0);
		assertEquals(0, E.RD5GetTableProperty(r, info));
		assertEquals(D5_TABLEKIND_REAL, info.TableKind);
		// Row 2 pairs master row 1 with slave row 3 and row 3 pairs master row 3 with slave row 2;
		// the figures equal those row numbers.
		assertEquals("C 1 3", line(r, 2));
		assertEquals("B 3 2", line(r, 3));
	}

	@Test
	public void outerJoinAndTwoKeys() {
		int master = table("left", 1, 2, 3, 1), slave = table("right", 1, 3, 1);
		strings(master, "code", "x", "y", "x", "z");
		strings(slave, "code", "x", "x", "y");
		int[] key = { 1, 0 }, keys = { 1, 2, 0 };
		// Outer flag 1 keeps the unmatched master row 2, giving 6 rows; it lands at position 3
		// with an empty slave code.
		int outer = E.RD5AddJoinTable(b("outer"), 1, master, 1, key, slave, 1, key);
		assertEquals(6, E.RD5GetTotalRows(outer));
		assertEquals(2, E.RD5GetData1IntR1(outer, 1, 1, 3));
		assertEquals("", E.RD5GetData1StrR1(outer, 4, 1, 3).getString(0));
		// Keys n and code together match only (1, x) and (3, x).
		int two = E.RD5AddJoinTable(b("twoKeys"), 0, master, 1, keys, slave, 1, keys);
		assertEquals(2, E.RD5GetTotalRows(two));
		assertEquals(3, E.RD5GetData1IntR1(two, 3, 1, 2));
		// Key lists of different lengths are rejected.
		assertTrue(E.RD5AddJoinTable(b("badKeys"), 0, master, 1, keys, slave, 1, key) < 0);
	}
}

/*
 * Exercises row sets on tables from TableTest.table: each search, set operation or sort creates a
 * new set and returns its ID, set 1 holds all rows, and rows are addressed by position within a
 * set. It also covers the find cursor that steps between hits, operator bounds, and errors for
 * missing sets and mismatched types.
 */
package pelladex;

import static org.junit.Assert.*;
import static pelladex.Di5Engine3Library.*;
import static pelladex.TableTest.b;
import static pelladex.TableTest.s;
import static pelladex.TableTest.table;

import java.nio.IntBuffer;
import org.junit.Test;

/** Search and sets, sort, value jump. */
public class SearchTest {
	static final Di5Engine3Library E = Di5Engine3Library.INSTANCE;

	/**
	 * Sizes the buffer from RD5GetSetSize, then checks RD5GetSet filled exactly that many; the
	 * array lists table row numbers in set order. A negative size makes IntBuffer.allocate throw
	 * IllegalArgumentException.
	 */
	static int[] rows(int t, int set) {
		IntBuffer size = IntBuffer.allocate(1), rows = IntBuffer.allocate(E.RD5GetSetSize(t, set));
		assertEquals(0, E.RD5GetSet(t, set, size, rows.capacity(), rows));
		assertEquals(rows.capacity(), size.get(0));
		return rows.array();
	}

	@Test
	public void searchAndSets() {
		// Values by row are 5, 3, 8, 3, 1; equality with 3 gives rows 2 and 4 as set 2.
		int t = table("search", 5, 3, 8, 3, 1);
		int three = E.RD5SearchByFieldIntR1(t, 1, 1, D5_OPETYPE_EQUAL, 3, 0);
		assertEquals(2, three);
		assertEquals(three, E.RD5GetCurrentSetID(t));
		assertArrayEquals(new int[] { 2, 4 }, rows(t, three));
		int big = E.RD5SearchByFieldIntR1(t, 1, 1, D5_OPETYPE_GREATEREQUAL, 3, 0);
		// Searching inside big (rows 1 to 4) keeps rows 1 and 3; position 2 of that set is table
		// row 3, value 8.
		int inBig = E.RD5SearchByFieldIntR1(t, 1, big, D5_OPETYPE_NOTEQUAL, 3, 0);
		assertArrayEquals(new int[] { 1, 3 }, rows(t, inBig));
		assertEquals(8, E.RD5GetData1IntR1(t, 1, inBig, 2));
		// AND, OR, SUB and NOT make sets 5 to 8, which is why eight IDs are listed.
		assertArrayEquals(new int[] { 2, 4 }, rows(t, E.RD5SetOpeReal(t, D5_SETOPE_AND, big, three)));
		assertArrayEquals(new int[] { 1, 2, 3, 4 }, rows(t, E.RD5SetOpeReal(t, D5_SETOPE_OR, inBig, three)));
		assertArrayEquals(new int[] { 1, 3 }, rows(t, E.RD5SetOpeReal(t, D5_SETOPE_SUB, big, three)));
		assertArrayEquals(new int[] { 5 }, rows(t, E.RD5SetNotReal(t, big)));
		IntBuffer ids = IntBuffer.allocate(8);
		assertEquals(8, E.RD5GetNSet(t));
		assertEquals(8, E.RD5GetSetList(t, ids));
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6, 7, 8 }, ids.array());
		assertEquals(0, E.RD5ChangeCurrentSetID(t, three));
		// Deleting the current set moves the current set back to 1.
		assertEquals(0, E.RD5DeleteSet(t, three));
		assertEquals(1, E.RD5GetCurrentSetID(t));
		assertEquals(7, E.RD5GetNSet(t));
		assertEquals(0, E.RD5PurgeSubsets(t));
		assertEquals(1, E.RD5GetNSet(t));
		// After the purge only set 1 remains, and the next search reuses ID 2.
		assertEquals(2, E.RD5SearchByFieldIntR1(t, 1, 1, D5_OPETYPE_EQUAL, 3, 0));
		E.RD5DeleteTable(t);
	}

	@Test
	public void sortKeepsTiesInOrder() {
		int t = table("sort", 5, 3, 8, 3, 1);
		// Ascending gives values 1, 3, 3, 5, 8, with row 2 before row 4 for the tied 3s.
		assertArrayEquals(new int[] { 5, 2, 4, 1, 3 }, rows(t, E.RD5SortByField(t, 1, 1, D5_SORT_ASCENDANT)));
		int down = E.RD5SortByField(t, 1, 1, D5_SORT_DESCENDANT);
		// Descending gives 8, 5, 3, 3, 1 and still keeps row 2 before row 4, so ties are not
		// reversed.
		assertArrayEquals(new int[] { 3, 1, 2, 4, 5 }, rows(t, down));
		assertEquals(8, E.RD5GetData1IntR1(t, 1, down, 1));
		int some = E.RD5SearchByFieldIntR1(t, 1, down, D5_OPETYPE_LESS, 8, 0);
		assertArrayEquals(new int[] { 1, 2, 4, 5 }, rows(t, some));
		assertArrayEquals(new int[] { 5, 2, 4, 1 }, rows(t, E.RD5SortByField(t, 1, some, D5_SORT_ASCENDANT)));
		E.RD5DeleteTable(t);
	}

	@Test
	public void valueJump() {
		int t = table("jump", 5, 3, 8, 3, 1);
		IntBuffer hits = IntBuffer.allocate(1), filter = IntBuffer.allocate(1), next = IntBuffer.allocate(1);
		int find = E.RD5OpenIntFindReal(t, 1, D5_OPETYPE_EQUAL, 3, 0);
		assertEquals(find, E.RD5GetFindStatus(t, hits, filter));
		assertEquals(2, hits.get(0));
		assertEquals(1, filter.get(0));
		// Positions count within the given set: from 0 the next hit is position 2, from 2 it is 4,
		// and from 4 there is none unless the fifth argument is 1, which yields position 2.
		assertEquals(1, E.RD5GetNextHitReal(t, find, 1, 0, 0, filter, next));
		assertEquals(2, next.get(0));
		assertEquals(1, E.RD5GetNextHitReal(t, find, 1, 2, 0, filter, next));
		assertEquals(4, next.get(0));
		assertEquals(0, E.RD5GetNextHitReal(t, find, 1, 4, 0, filter, next));
		assertEquals(1, E.RD5GetNextHitReal(t, find, 1, 4, 1, filter, next));
		assertEquals(2, next.get(0));
		int down = E.RD5SortByField(t, 1, 1, D5_SORT_DESCENDANT);
		// In the descending set, rows 3, 1, 2, 4, 5, the first value 3 sits at position 3.
		assertEquals(1, E.RD5GetNextHitReal(t, find, down, 0, 0, filter, next));
		assertEquals(3, next.get(0));
		assertEquals(0, E.RD5CloseFindReal(t));
		// Once closed, the status reports no find and the old find ID is rejected.
		assertEquals(0, E.RD5GetFindStatus(t, hits, filter));
		assertTrue(E.RD5GetNextHitReal(t, find, 1, 0, 0, filter, next) < 0);
		E.RD5DeleteTable(t);
	}

	@Test
	public void operatorsAtTheirBounds() {
		int t = table("operators", 1, 2, 3, 4);
		String[] words = { "apple", "pineapple", "apricot", "grape" };
		E.RD5AddRealFilter2(t, 0, b("d"), D5_DT_DOUBLE, 0, 8, b(""), b(""));
		E.RD5AddRealFilter2(t, 0, b("w"), D5_DT_STRING, 0, 12, b(""), b(""));
		for (int i = 1; i <= 4; i++) {
			E.RD5OverwriteRealExDblR1(t, 1, 2, i, i / 2.0);
			E.RD5OverwriteRealExStrR1(t, 1, 3, i, s(words[i - 1]));
		}
		// Integer BETWEEN includes both bounds while WITHIN excludes them, so 2..3 and 1..4 both
		// leave rows 2 and 3.
		assertArrayEquals(new int[] { 2, 3 }, rows(t, E.RD5SearchByFieldIntR1(t, 1, 1, D5_OPETYPE_BETWEEN, 2, 3)));
		assertArrayEquals(new int[] { 2, 3 }, rows(t, E.RD5SearchByFieldIntR1(t, 1, 1, D5_OPETYPE_WITHIN, 1, 4)));
		assertArrayEquals(new int[] { 1, 2 }, rows(t, E.RD5SearchByFieldIntR1(t, 1, 1, D5_OPETYPE_LESSEQUAL, 2, 0)));
		// Column d holds 0.5, 1, 1.5, 2: BETWEEN keeps 1 to 2 inclusive, WITHIN only 1.5.
		assertArrayEquals(new int[] { 2, 3, 4 }, rows(t, E.RD5SearchByFieldDblR1(t, 2, 1, D5_OPETYPE_BETWEEN, 1.0, 2.0)));
		assertArrayEquals(new int[] { 3 }, rows(t, E.RD5SearchByFieldDblR1(t, 2, 1, D5_OPETYPE_WITHIN, 1.0, 2.0)));
		// LEFT matches a prefix, MID a substring anywhere, RIGHT a suffix; LESS than b keeps apple
		// and apricot.
		assertArrayEquals(new int[] { 1, 3 }, rows(t, E.RD5SearchByFieldStrR1(t, 3, 1, D5_OPETYPE_STR_LEFT, s("ap"), null)));
		assertArrayEquals(new int[] { 1, 2 }, rows(t, E.RD5SearchByFieldStrR1(t, 3, 1, D5_OPETYPE_STR_MID, s("pple"), null)));
		assertArrayEquals(new int[] { 4 }, rows(t, E.RD5SearchByFieldStrR1(t, 3, 1, D5_OPETYPE_STR_RIGHT, s("ape"), null)));
		assertArrayEquals(new int[] { 1, 3 }, rows(t, E.RD5SearchByFieldStrR1(t, 3, 1, D5_OPETYPE_LESS, s("b"), null)));
		E.RD5DeleteTable(t);
	}

	@Test
	public void missingSetsAndOperatorsThatDoNotApplyAreErrors() {
		int t = table("setErrors", 1, 2);
		assertTrue(E.RD5DeleteSet(t, 1) < 0);
		assertTrue(E.RD5SearchByFieldIntR1(t, 1, 9, D5_OPETYPE_EQUAL, 1, 0) < 0);
		assertTrue(E.RD5ChangeCurrentSetID(t, 9) < 0);
		assertTrue(E.RD5SetOpeReal(t, D5_SETOPE_AND, 1, 9) < 0);
		assertTrue(E.RD5SortByField(t, 1, 9, D5_SORT_ASCENDANT) < 0);
		// A string operator on an integer column fails, as does a double search on one.
		assertTrue(E.RD5SearchByFieldIntR1(t, 1, 1, D5_OPETYPE_STR_LEFT, 1, 0) < 0);
		assertTrue(E.RD5SearchByFieldDblR1(t, 1, 1, D5_OPETYPE_EQUAL, 1, 0) < 0);
		assertTrue(E.RD5OpenIntFindReal(t, 2, D5_OPETYPE_EQUAL, 1, 0) < 0);
		// None of the failed calls left a set behind.
		assertEquals(1, E.RD5GetNSet(t));
		E.RD5DeleteTable(t);
	}
}

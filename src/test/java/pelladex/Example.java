/*
 * Uses the one shared library instance; the column IDs returned by RD5AddRealFilter2 feed every
 * later write and read, and row numbers run from 1.
 */
package pelladex;

import com.sun.jna.Native;
import java.nio.ByteBuffer;

/** What a program using the binding does: a table of three columns, four rows written, then read back. */
public class Example {
	public static void main(String[] args) {
		Di5Engine3Library e = Di5Engine3Library.INSTANCE;
		String[] names = { "Ann", "Bob", "Cid", "Dee" };
		int t = e.RD5AddRealTable(Native.toByteArray("people"), names.length);
		int age = e.RD5AddRealFilter2(t, 0, Native.toByteArray("age"), Di5Engine3Library.D5_DT_INTEGER, 0, 4, Native.toByteArray(""), Native.toByteArray(""));
		int height = e.RD5AddRealFilter2(t, 0, Native.toByteArray("height"), Di5Engine3Library.D5_DT_DOUBLE, 0, 8, Native.toByteArray(""), Native.toByteArray(""));
		int name = e.RD5AddRealFilter2(t, 0, Native.toByteArray("name"), Di5Engine3Library.D5_DT_STRING, 0, 16, Native.toByteArray(""), Native.toByteArray(""));
		for (int row = 1; row <= names.length; row++) {
			// Writes take the value 1 before the column ID while reads take the column ID first;
			// row 1 gets age 27 and height 1.6.
			e.RD5OverwriteRealExIntR1(t, 1, age, row, 20 + 7 * row);
			// row / 10.0 forces double division; row / 10 would add 0 for rows 1 to 4.
			e.RD5OverwriteRealExDblR1(t, 1, height, row, 1.5 + row / 10.0);
			e.RD5OverwriteRealExStrR1(t, 1, name, row, ByteBuffer.wrap(Native.toByteArray(names[row - 1])));
		}
		TTableInfo info = new TTableInfo();
		e.RD5GetTableProperty(t, info);
		System.out.printf("table %d \"%s\": %d rows, %d columns, %d set(s)%n", info.TableID, Native.toString(info.TableName), info.TotalRows, info.nFilter, info.nSet);
		for (int row = 1; row <= info.TotalRows; row++)
			System.out.printf("%d\t%s\t%d\t%.2f%n", row, e.RD5GetData1StrR1(t, name, 1, row).getString(0), e.RD5GetData1IntR1(t, age, 1, row), e.RD5GetData1DblR1(t, height, 1, row));
	}
}

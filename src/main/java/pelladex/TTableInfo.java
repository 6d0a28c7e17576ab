/*
 * Mirrors a native table-description record for JNA: five int fields followed by a 264-byte name
 * buffer. An instance is created empty for native code to fill, or built with the length-checking
 * constructor, and the nested ByReference and ByValue subclasses pick pointer or inline passing.
 */
package pelladex;

import com.ochafik.lang.jnaerator.runtime.Structure;

public class TTableInfo extends Structure<TTableInfo, TTableInfo.ByValue, TTableInfo.ByReference>  {
	public int TableID;
	public int TableKind;
	public int nFilter;
	public int nSet;
	public int TotalRows;
	/**
	 * The 264-byte length is part of the native layout and is the only length the constructor
	 * accepts.
	 */
	public byte[] TableName = new byte[264];
	public TTableInfo() {
		super();
	}
	protected java.util.List<java.lang.String> getFieldOrder() {
		return java.util.Arrays.asList("TableID", "TableKind", "nFilter", "nSet", "TotalRows", "TableName");
	}
	/**
	 * @param TableID<br>
	 * @param TableKind<br>
	 * @param nFilter<br>
	 * @param nSet<br>
	 * @param TotalRows<br>
	 * @param TableName
	 */
	public TTableInfo(int TableID, int TableKind, int nFilter, int nSet, int TotalRows, byte TableName[]) {
		super();
		this.TableID = TableID;
		this.TableKind = TableKind;
		this.nFilter = nFilter;
		this.nSet = nSet;
		this.TotalRows = TotalRows;
		// For example, a 10-byte name throws here, because the array fills a fixed inline buffer.
		if ((TableName.length != this.TableName.length)) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.TableName = TableName;
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected TTableInfo newInstance() { return new TTableInfo(); }
	/**
	 * Creates arrayLength instances through the runtime helper, for native calls that take several
	 * records at once.
	 */
	public static TTableInfo[] newArray(int arrayLength) {
		return Structure.newArray(TTableInfo.class, arrayLength);
	}
	public static class ByReference extends TTableInfo implements Structure.ByReference {
		
	};
	public static class ByValue extends TTableInfo implements Structure.ByValue {
		
	};
}

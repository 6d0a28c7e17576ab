/*
 * Mirrors a native file-information record for JNA calls: three byte fields, then a byte array and
 * an int array whose lengths come from library constants, laid out in getFieldOrder order.
 */
package pelladex;

import com.ochafik.lang.jnaerator.runtime.Structure;

public class D5FileInfo extends Structure<D5FileInfo, D5FileInfo.ByValue, D5FileInfo.ByReference >  {
	public byte OSType;
	public byte Endian;
	public byte ELF;
	public byte[] DBCharCode = new byte[Di5Engine3Library.D5_MAX_STRING_LENGTH_CHAR_CODE];
	public int[] Version = new int[Di5Engine3Library.D5_VERSION_SIZE];
	public D5FileInfo() {
		super();
	}
	/**
	 * JNA places fields in exactly this order, so it must match the native declaration.
	 */
	protected java.util.List<java.lang.String> getFieldOrder() {
		return java.util.Arrays.asList("OSType", "Endian", "ELF", "DBCharCode", "Version");
	}
	/**
	 * @param OSType<br>
	 * @param Endian<br>
	 * @param ELF<br>
	 * @param DBCharCode<br>
	 * @param Version
	 */
	public D5FileInfo(byte OSType, byte Endian, byte ELF, byte DBCharCode[], int Version[]) {
		super();
		this.OSType = OSType;
		this.Endian = Endian;
		this.ELF = ELF;
		// A different length would break the fixed native layout; the caller's array is stored
		// itself, not copied.
		if ((DBCharCode.length != this.DBCharCode.length)) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.DBCharCode = DBCharCode;
		if ((Version.length != this.Version.length)) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.Version = Version;
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected D5FileInfo newInstance() { return new D5FileInfo(); }
	public static D5FileInfo[] newArray(int arrayLength) {
		return Structure.newArray(D5FileInfo.class, arrayLength);
	}
	/**
	 * Used when a native function takes a pointer; ByValue passes the record inline.
	 */
	public static class ByReference extends D5FileInfo implements Structure.ByReference {
		
	};
	public static class ByValue extends D5FileInfo implements Structure.ByValue {
		
	};
}

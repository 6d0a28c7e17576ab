/*
 * Describes the native host-environment record to JNA through the JNAerator Structure base: a host
 * name, OS and machine integers, processor data and two character-code strings. RD5GetEnvironment
 * fills an empty instance in place, and the ByReference and ByValue subclasses choose pointer or
 * by-value passing.
 */
package pelladex;

import com.ochafik.lang.jnaerator.runtime.Structure;

public class TREnvironment extends Structure<TREnvironment, TREnvironment.ByValue, TREnvironment.ByReference>  {
	/**
	 * Inline fixed-size byte buffer; callers read its text with Native.toString, which stops at
	 * the first zero byte.
	 */
	public byte[] HostName = new byte[Di5Engine3Library.D5_MAX_STRING_LENGTH_OS];
	public int OSType;
	public int OSMajorVersion;
	public int OSMinorVersion;
	public int MachineArchitecture;
	public int Endian;
	/**
	 * HostTest expects this to equal the JVM pointer width in bits, 8 * Native.POINTER_SIZE, so 64
	 * on a 64-bit JVM.
	 */
	public int ELF;
	public int ProcessorCount;
	public int ProcessType;
	/**
	 * HostTest expects DBCharCode to read back the code last set through RD5SetDBCharCode.
	 */
	public byte[] OSCharCode = new byte[Di5Engine3Library.D5_MAX_STRING_LENGTH_CHAR_CODE];
	public byte[] DBCharCode = new byte[Di5Engine3Library.D5_MAX_STRING_LENGTH_CHAR_CODE];
	public TREnvironment() {
		super();
	}
	/**
	 * JNA lays the fields out in this order, so it must follow the native declaration; a reordered
	 * name shifts every field after it.
	 */
	protected java.util.List<java.lang.String> getFieldOrder() {
		return java.util.Arrays.asList("HostName", "OSType", "OSMajorVersion", "OSMinorVersion", "MachineArchitecture", "Endian", "ELF", "ProcessorCount", "ProcessType", "OSCharCode", "DBCharCode");
	}
	/**
	 * @param HostName<br>
	 * @param OSType<br>
	 * @param OSMajorVersion<br>
	 * @param OSMinorVersion<br>
	 * @param MachineArchitecture<br>
	 * @param Endian<br>
	 * @param ELF<br>
	 * @param ProcessorCount<br>
	 * @param ProcessType<br>
	 * @param OSCharCode<br>
	 * @param DBCharCode
	 */
	public TREnvironment(byte HostName[], int OSType, int OSMajorVersion, int OSMinorVersion, int MachineArchitecture, int Endian, int ELF, int ProcessorCount, int ProcessType, byte OSCharCode[], byte DBCharCode[]) {
		super();
		// Each of the three buffers must keep its default length or IllegalArgumentException is
		// thrown; the passed arrays themselves are stored.
		if ((HostName.length != this.HostName.length)) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.HostName = HostName;
		this.OSType = OSType;
		this.OSMajorVersion = OSMajorVersion;
		this.OSMinorVersion = OSMinorVersion;
		this.MachineArchitecture = MachineArchitecture;
		this.Endian = Endian;
		this.ELF = ELF;
		this.ProcessorCount = ProcessorCount;
		this.ProcessType = ProcessType;
		if ((OSCharCode.length != this.OSCharCode.length)) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.OSCharCode = OSCharCode;
		if ((DBCharCode.length != this.DBCharCode.length)) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.DBCharCode = DBCharCode;
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected TREnvironment newInstance() { return new TREnvironment(); }
	public static TREnvironment[] newArray(int arrayLength) {
		return Structure.newArray(TREnvironment.class, arrayLength);
	}
	public static class ByReference extends TREnvironment implements Structure.ByReference {
		
	};
	public static class ByValue extends TREnvironment implements Structure.ByValue {
		
	};
}

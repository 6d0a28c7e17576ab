/*
 * Describes the native column-information record to JNA through the JNAerator Structure base;
 * RD5GetFilterInfo fills an instance in place, and TableTest reads it back for two columns.
 */
package pelladex;

import com.ochafik.lang.jnaerator.runtime.Structure;

public class TRFilterInfo extends Structure<TRFilterInfo, TRFilterInfo.ByValue, TRFilterInfo.ByReference>  {
	public int PVSize;
	public int VLType;
	public int VLWidth;
	/**
	 * TableTest expects VLSize 2 for an integer column holding 1, 2, 2.
	 */
	public int VLSize;
	public int CharAreaSize;
	/**
	 * Fixed 264-byte inline buffer; the constructor rejects any other length, and callers read the
	 * name with Native.toString.
	 */
	public byte[] FilterName = new byte[264];
	public TRFilterInfo() {
		super();
	}
	protected java.util.List<java.lang.String> getFieldOrder() {
		return java.util.Arrays.asList("PVSize", "VLType", "VLWidth", "VLSize", "CharAreaSize", "FilterName");
	}
	/**
	 * @param PVSize<br>
	 * @param VLType<br>
	 * @param VLWidth<br>
	 * @param VLSize<br>
	 * @param CharAreaSize<br>
	 * @param FilterName
	 */
	public TRFilterInfo(int PVSize, int VLType, int VLWidth, int VLSize, int CharAreaSize, byte FilterName[]) {
		super();
		this.PVSize = PVSize;
		this.VLType = VLType;
		this.VLWidth = VLWidth;
		this.VLSize = VLSize;
		this.CharAreaSize = CharAreaSize;
		if ((FilterName.length != this.FilterName.length)) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.FilterName = FilterName;
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected TRFilterInfo newInstance() { return new TRFilterInfo(); }
	public static TRFilterInfo[] newArray(int arrayLength) {
		return Structure.newArray(TRFilterInfo.class, arrayLength);
	}
	public static class ByReference extends TRFilterInfo implements Structure.ByReference {
		
	};
	public static class ByValue extends TRFilterInfo implements Structure.ByValue {
		
	};
}

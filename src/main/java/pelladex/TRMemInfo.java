/*
 * Mirrors a native record of two native-long memory counts, read or passed through JNA as a
 * pointer or by value.
 */
package pelladex;

import com.ochafik.lang.jnaerator.runtime.Structure;
import com.sun.jna.NativeLong;

public class TRMemInfo extends Structure<TRMemInfo, TRMemInfo.ByValue, TRMemInfo.ByReference>  {
	/**
	 * NativeLong takes the width of the platform's C long, 32 or 64 bits, so the record's size
	 * varies by platform.
	 */
	public NativeLong TotalPhys;
	public NativeLong AvailPhys;
	public TRMemInfo() {
		super();
	}
	/**
	 * Order must match the native field order.
	 */
	protected java.util.List<java.lang.String> getFieldOrder() {
		return java.util.Arrays.asList("TotalPhys", "AvailPhys");
	}
	/**
	 * @param TotalPhys<br>
	 * @param AvailPhys
	 */
	public TRMemInfo(NativeLong TotalPhys, NativeLong AvailPhys) {
		super();
		this.TotalPhys = TotalPhys;
		this.AvailPhys = AvailPhys;
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected TRMemInfo newInstance() { return new TRMemInfo(); }
	public static TRMemInfo[] newArray(int arrayLength) {
		return Structure.newArray(TRMemInfo.class, arrayLength);
	}
	public static class ByReference extends TRMemInfo implements Structure.ByReference {
		
	};
	public static class ByValue extends TRMemInfo implements Structure.ByValue {
		
	};
}

/*
 * Describes a native licence record to JNA through the JNAerator Structure base. The field order
 * list fixes the memory layout, the two byte arrays are inline buffers sized by library constants,
 * and the ByReference and ByValue subclasses select pointer or by-value passing.
 */
package pelladex;

import com.ochafik.lang.jnaerator.runtime.Structure;

public class TLicenseData extends Structure<TLicenseData, TLicenseData.ByValue, TLicenseData.ByReference>  {
	public byte[] LicenseMacAddr = new byte[Di5Engine3Library.D5_MAX_NAME_LENGTH];
	public long MaxRow;
	public long MaxMemory;
	public int CpuNum;
	public int UserNum;
	public byte[] ExpirationDate = new byte[Di5Engine3Library.D5_LICENSE_DATE_SIZE];
	public TLicenseData() {
		super();
	}
	/**
	 * Must list every field in native declaration order, since JNA lays the structure out in
	 * exactly this order.
	 */
	protected java.util.List<java.lang.String> getFieldOrder() {
		return java.util.Arrays.asList("LicenseMacAddr", "MaxRow", "MaxMemory", "CpuNum", "UserNum", "ExpirationDate");
	}
	/**
	 * @param LicenseMacAddr<br>
	 * @param MaxRow<br>
	 * @param MaxMemory<br>
	 * @param CpuNum<br>
	 * @param UserNum<br>
	 * @param ExpirationDate
	 */
	public TLicenseData(byte LicenseMacAddr[], long MaxRow, long MaxMemory, int CpuNum, int UserNum, byte ExpirationDate[]) {
		super();
		// Each array must match its default buffer's length, as JNA sizes inline arrays from the
		// Java length; the caller's array is stored, not copied, and a null array throws
		// NullPointerException.
		if ((LicenseMacAddr.length != this.LicenseMacAddr.length)) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.LicenseMacAddr = LicenseMacAddr;
		this.MaxRow = MaxRow;
		this.MaxMemory = MaxMemory;
		this.CpuNum = CpuNum;
		this.UserNum = UserNum;
		if ((ExpirationDate.length != this.ExpirationDate.length)) 
			throw new java.lang.IllegalArgumentException("Wrong array size !");
		this.ExpirationDate = ExpirationDate;
	}
	protected ByReference newByReference() { return new ByReference(); }
	protected ByValue newByValue() { return new ByValue(); }
	protected TLicenseData newInstance() { return new TLicenseData(); }
	public static TLicenseData[] newArray(int arrayLength) {
		return Structure.newArray(TLicenseData.class, arrayLength);
	}
	public static class ByReference extends TLicenseData implements Structure.ByReference {
		
	};
	public static class ByValue extends TLicenseData implements Structure.ByValue {
		
	};
}

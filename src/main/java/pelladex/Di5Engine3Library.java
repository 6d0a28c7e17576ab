/*
 * Binds the native functions of the library that LibraryExtractor resolves under the name
 * "PellaDex" to Java through JNA, so Java code can call them as ordinary interface methods on
 * INSTANCE. The static fields find and load that library once, when the interface is first
 * initialized. The int and String constants hold codes and size limits for building arguments.
 * Many functions have two overloads that reach the same native symbol: one takes raw Pointer or
 * ByReference values, the other Java arrays, NIO buffers or Strings. Results come back as a return
 * value, usually an int, plus out-parameters that the native side fills in.
 */
package pelladex;

import com.ochafik.lang.jnaerator.runtime.LibraryExtractor;
import com.ochafik.lang.jnaerator.runtime.MangledFunctionMapper;
import com.ochafik.lang.jnaerator.runtime.NativeSize;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLibrary;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.DoubleByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.NativeLongByReference;
import com.sun.jna.ptr.PointerByReference;

import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

public interface Di5Engine3Library extends Library {
	/**
	 * Must stay above the next two fields, because Java initializes interface fields in textual
	 * order and both of them read this path. The path is resolved once, at interface
	 * initialization.
	 */
	String JNA_LIBRARY_NAME = LibraryExtractor.getLibraryPath("PellaDex", true, Di5Engine3Library.class);
	/**
	 * Opens a NativeLibrary handle on the same path with the same MangledFunctionMapper options as
	 * INSTANCE. This allows direct symbol lookups outside the proxy methods.
	 */
	NativeLibrary JNA_NATIVE_LIB = NativeLibrary.getInstance(Di5Engine3Library.JNA_LIBRARY_NAME, MangledFunctionMapper.DEFAULT_OPTIONS);
	/**
	 * The native library loads here. Literal constants such as D5_DT_INTEGER are compile-time
	 * constants and do not trigger initialization, but the first read of INSTANCE or the two
	 * fields above does. If loading throws, the interface stays uninitialized for the life of the
	 * class loader, and every later use fails as well.
	 */
	Di5Engine3Library INSTANCE = (Di5Engine3Library)Native.loadLibrary(Di5Engine3Library.JNA_LIBRARY_NAME, Di5Engine3Library.class, MangledFunctionMapper.DEFAULT_OPTIONS);
	/**
	 * The D5_DT_ codes are listed out of order. Taken together, D5_DT_ERROR through D5_DT_DECIMAL
	 * cover 0 to 8 with no gap and no repeat, so each value names exactly one type.
	 */
	int D5_DT_INTEGER = 2;
	/**
	 * This group holds filter-count ceilings: 512 for the REAL variant, and 1024 for both the JOIN
	 * variant and plain D5_MAX_FILTER_COUNT.
	 */
	int D5_MAX_FILTER_COUNT_REAL = 512;
	/**
	 * D5_TABLEKIND_REAL, MASTER and JOIN are 0, 1 and 2. Any other int is outside this set.
	 */
	int D5_TABLEKIND_JOIN = 2;
	/**
	 * The D5_OPETYPE_ values run from 0 (EQUAL) to 10 (STR_RIGHT), each used once. The three STR_
	 * codes take the top values 8 to 10.
	 */
	int D5_OPETYPE_STR_LEFT = 8;
	/**
	 * J_MASTER and J_SLAVE are 0 and 1, so a two-way direction fits in these two codes.
	 */
	int J_MASTER = 0;
	int D5_OPETYPE_GREATER = 7;
	int D5_TABLEKIND_REAL = 0;
	/**
	 * The set-operation codes are AND 0, OR 1 and SUB 2. They are plain sequential values, not bit
	 * flags.
	 */
	int D5_SETOPE_AND = 0;
	/**
	 * Apart from D5_SUMMARY_NONE (0), each summary code is its own power of two (1, 2, 4, 8, 16).
	 * Any OR of them stays decodable: COUNT|SUM gives 9, and both bits can be read back from it.
	 */
	int D5_SUMMARY_MIN = 4;
	int RD5_MAX_CATSIZE = 256;
	int D5_MAX_FILTER_COUNT_JOIN = 1024;
	int D5_OPETYPE_NOTEQUAL = 4;
	int D5_DT_STRING = 6;
	int D5_MAX_JOIN_KEY = 32;
	int D5_SUMMARY_AVERAGE = 16;
	/**
	 * D5_LOCK_WAIT is 0 and D5_LOCK_NOWAIT is 1. D5_SHMLOCK_WAIT and D5_SHMLOCK_NOWAIT below
	 * repeat the same two values.
	 */
	int D5_LOCK_NOWAIT = 1;
	/**
	 * The extension strings include their leading dot, so they are appended directly: "sales" +
	 * DB_FILE_EXTENSION gives "sales.D5D", and the same name + TABLE_FILE_EXTENSION gives
	 * "sales.D5T".
	 */
	String DB_FILE_EXTENSION = ".D5D";
	int D5_DT_BLANK = 1;
	int D5_OPETYPE_LESSEQUAL = 2;
	int D5_OPETYPE_STR_MID = 9;
	/**
	 * This group holds text size limits. D5_MAX_TEXT_SIZE (8192) is twice D5_MAX_STRING_SIZE
	 * (4096), which equals D5_MAX_SEARCH_TEXT_SIZE. D5_MAX_LONG_STRING_SIZE (1048576) is 1024 ×
	 * 1024, which is 256 times D5_MAX_STRING_SIZE.
	 */
	int D5_MAX_TEXT_SIZE = 8192;
	int D5_OPETYPE_WITHIN = 5;
	int D5_MAX_PATH = 512;
	/**
	 * The D5_LOCALE_ codes are SJIS 0, MS932 1, MS949 2, UTF8 3, EUC 4, CP1252 5 and MS936 6.
	 * D5_LOCALE_DEFAULT is 99, outside that range, so it cannot collide with any named locale.
	 */
	int D5_LOCALE_MS936 = 6;
	int D5_SETOPE_SUB = 2;
	int D5_LOCALE_MS932 = 1;
	int D5_SUMMARY_COUNT = 1;
	int D5_LICENSE_DATE_SIZE = 9;
	int D5_MAX_CHAIN_ASSOCIATION = 4;
	int D5_PASSWORD_LENGTH = 92;
	String TABLE_FILE_EXTENSION = ".D5T";
	int D5_MAX_TABLE_COUNT = 10000;
	/**
	 * Every D5_DBCODE_ string except D5_DBCODE_UNKNOWN ("NotDefined") is a charset name or alias
	 * that java.nio.charset also accepts. These names can therefore encode Java text with
	 * String.getBytes for the byte[] arguments.
	 */
	String D5_DBCODE_SJIS = "Shift_JIS";
	int D5_SERIALNUM_SIZE = 60;
	int D5_MIN_JOIN_CHAIN = 16;
	int D5_DT_DOUBLE = 3;
	int D5_LOCALE_UTF8 = 3;
	int D5_LOCALE_DEFAULT = 99;
	int D5_OPETYPE_GREATEREQUAL = 3;
	int D5_DT_DATETIME = 7;
	int D5_SUMMARY_SUM = 8;
	/**
	 * The sort order codes are D5_SORT_ASCENDANT 0 and D5_SORT_DESCENDANT 1.
	 */
	int D5_SORT_DESCENDANT = 1;
	int D5_VERSION_STRING_SIZE = 64;
	int D5_SUMMARY_NONE = 0;
	int D5_DT_DATE = 4;
	String D5_DBCODE_CP1252 = "Cp1252";
	int D5_OPETYPE_STR_RIGHT = 10;
	int D5_SORT_ASCENDANT = 0;
	int D5_SHORT_STRING_SZ = 128;
	int D5_SUMMARY_MAX = 2;
	int D5_LOCALE_MS949 = 2;
	int D5_MAX_STRING_SIZE = 4096;
	int D5_N_SUMMARY_DIM = 32;
	int D5_OPETYPE_LESS = 6;
	int D5_MAX_NAME_LENGTH = 256;
	int D5_OPETYPE_EQUAL = 0;
	int D5_LOCK_WAIT = 0;
	int D5_MAX_STRING_LENGTH_CHAR_CODE = 32;
	int D5_LOCALE_CP1252 = 5;
	int D5_MAX_LONG_STRING_SIZE = 1048576;
	int D5_MAX_COMBINE = 64;
	int J_SLAVE = 1;
	int D5_MAX_FILTER_COUNT = 1024;
	int D5_LOCALE_SJIS = 0;
	int D5_OPETYPE_BETWEEN = 1;
	int D5_TABLEKIND_MASTER = 1;
	String D5_DBCODE_MS936 = "MS936";
	int D5_MAX_SET_COUNT = 10000;
	int MAX_SHMTBL_ENTRIES = 20000;
	int D5_MAX_CACHE = 128;
	/**
	 * D5_MAX_JOIN_CHAIN and D5_MAX_TREE_QUALIFY are both 510. D5_MIN_JOIN_CHAIN is 16.
	 */
	int D5_MAX_JOIN_CHAIN = 510;
	String D5_DBCODE_MS932 = "MS932";
	int D5_FILTER_ATTR_SIZE = 64;
	int D5_DT_ERROR = 0;
	String D5_DBCODE_EUC = "EUC_JP";
	int D5_DT_TIME = 5;
	int D5_LOCALE_EUC = 4;
	int D5_MAX_SEARCH_TEXT_SIZE = 4096;
	int D5_SETOPE_OR = 1;
	String D5_DBCODE_MS949 = "MS949";
	String D5_DBCODE_UNKNOWN = "NotDefined";
	String D5_DBCODE_UTF8 = "UTF8";
	int D5_DT_DECIMAL = 8;
	int D5_VERSION_SIZE = 4;
	int D5_MAX_STRING_LENGTH_OS = 256;
	int D5_MAX_TREE_QUALIFY = 510;
	int D5_SHMLOCK_WAIT = 0;
	int D5_SHMLOCK_NOWAIT = 1;

	/**
	 * In the Pointer form the caller supplies native memory. In the buffer form JNA passes the
	 * IntBuffer and ByteBuffer memory. No capacity is passed, so the ByteBuffer must already be
	 * large enough for whatever the native side writes.
	 */
	@Deprecated
	int RD5GetVersion(IntByReference version, Pointer buffer);

	int RD5GetVersion(IntBuffer version, ByteBuffer buffer);

	int RD5ClearDB();

	/**
	 * JNA passes each byte[] unchanged and adds no terminating zero byte. If the native side reads
	 * C strings, the caller must encode the path and password (for example with a D5_DBCODE_
	 * charset) and append a 0 byte.
	 */
	@Deprecated
	int RD5LoadDB(Pointer path, Pointer password);

	int RD5LoadDB(byte[] path, byte[] password);

	@Deprecated
	int RD5SaveDBAs(Pointer path, Pointer password);

	int RD5SaveDBAs(byte[] path, byte[] password);

	/**
	 * columnIds as an int[] is copied into native memory for the call. The deprecated
	 * IntByReference backs exactly one int, so only the array form can describe more than one
	 * column.
	 */
	@Deprecated
	int RD5ExportAsCSV(int tableId, int setId, IntByReference columnIds, int startRow, int rowCount, int flags, Pointer fileName, Pointer message);

	int RD5ExportAsCSV(int tableId, int setId, int[] columnIds, int startRow, int rowCount, int flags, byte[] fileName, byte[] message);

	@Deprecated
	int RD5ExportAsTAB(int tableId, int setId, IntByReference columnIds, int startRow, int rowCount, int flags, Pointer fileName, Pointer message);

	int RD5ExportAsTAB(int tableId, int setId, int[] columnIds, int startRow, int rowCount, int flags, byte[] fileName, byte[] message);

	@Deprecated
	int RD5SaveAsCatalog(int tableId, int setId, IntByReference columnIds, int startRow, int rowCount, int flags, int option, Pointer catalogPath, Pointer catalogName);

	int RD5SaveAsCatalog(int tableId, int setId, int[] columnIds, int startRow, int rowCount, int flags, int option, byte[] catalogPath, byte[] catalogName);

	@Deprecated
	int RD5SaveAsCatalogEx(int tableId, int setId, IntByReference columnIds, int startRow, int rowCount, int flags, int option, Pointer catalogPath, Pointer catalogName, Pointer infoPath, Pointer infoName);

	int RD5SaveAsCatalogEx(int tableId, int setId, int[] columnIds, int startRow, int rowCount, int flags, int option, byte[] catalogPath, byte[] catalogName, byte[] infoPath, byte[] infoName);

	int RD5SaveDB();

	/**
	 * RD5GetPathName and the other getters that fill a ByteBuffer take no length argument. The
	 * buffer's capacity is the only bound, and the caller must size it.
	 */
	@Deprecated
	int RD5GetPathName(Pointer path, Pointer buffer);

	int RD5GetPathName(ByteBuffer path, ByteBuffer buffer);

	int RD5GetNTable();

	/**
	 * No capacity goes with tableIds. The IntBuffer must have room for every id the native side
	 * writes.
	 */
	@Deprecated
	int RD5GetTableIDList(IntByReference tableIds);

	int RD5GetTableIDList(IntBuffer tableIds);

	@Deprecated
	int RD5GenerateTableName(Pointer prefix, Pointer name);

	/**
	 * The prefix goes in as a byte[]. The generated name comes back in the ByteBuffer, which has
	 * no length limit passed alongside it.
	 */
	int RD5GenerateTableName(byte[] prefix, ByteBuffer name);

	@Deprecated
	int RD5LoadRealTable(Pointer path, Pointer password);

	int RD5LoadRealTable(byte[] path, byte[] password);

	@Deprecated
	int RD5AddRealTable(Pointer name, int kind);

	int RD5AddRealTable(byte[] name, int kind);

	@Deprecated
	int RD5SaveRealTable(Pointer tableName, int tableId);

	int RD5SaveRealTable(byte[] tableName, int tableId);

	@Deprecated
	int RD5SaveRealTableAs(Pointer path, Pointer name, int tableId);

	int RD5SaveRealTableAs(byte[] path, byte[] name, int tableId);

	/**
	 * joinId is an out-parameter. Pass a one-element int[]; JNA copies the array back after the
	 * call, so the new id is read from joinId[0]. masterKeys and keyCount travel separately, so
	 * keyCount has to agree with the array's length.
	 */
	@Deprecated
	int RD5AddJoinTable(Pointer name, int masterTableId, int slaveTableId, int masterKey, IntByReference masterKeys, int keyCount, int kind, IntByReference joinId);

	int RD5AddJoinTable(byte[] name, int masterTableId, int slaveTableId, int masterKey, int[] masterKeys, int keyCount, int kind, int[] joinId);

	int RD5ExtractJoinInOut(int tableId, int setId, int joinId, int direction, int startRow, int rowCount, int flags);

	/**
	 * newTableId works like joinId above: a one-element int[] whose slot 0 holds the result once
	 * the call returns.
	 */
	@Deprecated
	int RD5ConvertJoinToReal(Pointer name, int tableId, int joinId, int setId, int flags, IntByReference newTableId, int option);

	int RD5ConvertJoinToReal(byte[] name, int tableId, int joinId, int setId, int flags, int[] newTableId, int option);

	/**
	 * tableIds goes in as an int[]. chainCount and status come back through IntBuffers, read with
	 * get(0) after the call.
	 */
	@Deprecated
	int RD5RealizeJoinChain(Pointer name, IntByReference tableIds, IntByReference chainCount, IntByReference status);

	int RD5RealizeJoinChain(byte[] name, int[] tableIds, IntBuffer chainCount, IntBuffer status);

	@Deprecated
	int RD5RealizeJoinChainEx(Pointer name, IntByReference tableIds, int chainSize, IntByReference chainCount, IntByReference status, IntByReference option);

	int RD5RealizeJoinChainEx(byte[] name, int[] tableIds, int chainSize, IntBuffer chainCount, IntBuffer status, IntBuffer option);

	@Deprecated
	int RD5QualifyTree(int tableId, int setId, int joinId, IntByReference qualifiedIds, int count);

	int RD5QualifyTree(int tableId, int setId, int joinId, int[] qualifiedIds, int count);

	int RD5SetMaxJoinChain(int maxChain);

	int RD5DeleteTable(int tableId);

	@Deprecated
	int RD5GetTableName(int tableId, Pointer buffer);

	int RD5GetTableName(int tableId, ByteBuffer buffer);

	/**
	 * For a Structure argument, JNA passes a pointer, writes the Java fields to native memory
	 * before the call and reads them back afterwards. The info fields are therefore current once
	 * the call returns.
	 */
	int RD5GetTableProperty(int tableId, TTableInfo info);

	@Deprecated
	int RD5GetJoinInfo(int joinId, Pointer name, IntByReference masterTableId, IntByReference slaveTableId, IntByReference masterKey, IntByReference keyCount, IntByReference kind, IntByReference status);

	int RD5GetJoinInfo(int joinId, ByteBuffer name, IntBuffer masterTableId, IntBuffer slaveTableId, IntBuffer masterKey, IntBuffer keyCount, IntBuffer kind, IntBuffer status);

	@Deprecated
	int RD5GetJoinInfoEx(int joinId, Pointer name, IntByReference masterTableId, IntByReference slaveTableId, IntByReference masterKey, IntByReference keyCount, IntByReference kind, IntByReference status, IntByReference option, IntByReference flags);

	int RD5GetJoinInfoEx(int joinId, ByteBuffer name, IntBuffer masterTableId, IntBuffer slaveTableId, IntBuffer masterKey, IntBuffer keyCount, IntBuffer kind, IntBuffer status, IntBuffer option, IntBuffer flags);

	@Deprecated
	int RD5GetJoinSrcTblIDs(int joinId, IntByReference masterTableId, IntByReference slaveTableId, IntByReference sourceTableId);

	int RD5GetJoinSrcTblIDs(int joinId, IntBuffer masterTableId, IntBuffer slaveTableId, IntBuffer sourceTableId);

	@Deprecated
	int RD5GetJoinSrcTblInfo(int joinId, IntByReference tableId, IntByReference setId, IntByReference rowCount, IntByReference kind, IntByReference flags);

	int RD5GetJoinSrcTblInfo(int joinId, IntBuffer tableId, IntBuffer setId, IntBuffer rowCount, IntBuffer kind, IntBuffer flags);

	@Deprecated
	int RD5DuplicateRealTable(Pointer name, int tableId);

	int RD5DuplicateRealTable(byte[] name, int tableId);

	@Deprecated
	int RD5ExtractRealTable(Pointer name, int tableId, int setId, IntByReference newTableId);

	int RD5ExtractRealTable(byte[] name, int tableId, int setId, int[] newTableId);

	@Deprecated
	int RD5ExtractRealTableEx(Pointer name, int tableId, int setId, int startRow, int rowCount, IntByReference newTableId);

	int RD5ExtractRealTableEx(byte[] name, int tableId, int setId, int startRow, int rowCount, int[] newTableId);

	/**
	 * count and tableIds are int[] arrays. The Ex variants add startRow and rowCount in front of
	 * count, so the remaining arguments shift right by two positions compared with this form.
	 */
	@Deprecated
	int RD5CombineRealTable(Pointer name, int tableId, int setId, IntByReference count, int flags, int option, IntByReference tableIds);

	int RD5CombineRealTable(byte[] name, int tableId, int setId, int[] count, int flags, int option, int[] tableIds);

	@Deprecated
	int RD5CombineRealTableEx(Pointer name, int tableId, int setId, int startRow, int rowCount, IntByReference count, int flags, int option, IntByReference tableIds);

	int RD5CombineRealTableEx(byte[] name, int tableId, int setId, int startRow, int rowCount, int[] count, int flags, int option, int[] tableIds);

	@Deprecated
	int RD5CombineRealTableEx2(Pointer name, int tableId, int setId, int startRow, int rowCount, IntByReference count, int flags, int option, IntByReference tableIds);

	int RD5CombineRealTableEx2(byte[] name, int tableId, int setId, int startRow, int rowCount, int[] count, int flags, int option, int[] tableIds);

	/**
	 * Several int[] arrays go in together: tableIds, setIds, rowNos, counts, flags and
	 * newTableIds. None carries a separate length, so matching their sizes is left to the caller.
	 */
	@Deprecated
	int RD5CombineTableList(Pointer name, IntByReference tableIds, IntByReference setIds, IntByReference rowNos, IntByReference counts, IntByReference flags, IntByReference newTableIds);

	int RD5CombineTableList(byte[] name, int[] tableIds, int[] setIds, int[] rowNos, int[] counts, int[] flags, int[] newTableIds);

	int RD5CondenseRealTable(int tableId);

	@Deprecated
	int RD5GenTableName(Pointer prefix, Pointer name);

	int RD5GenTableName(byte[] prefix, ByteBuffer name);

	int RD5GetNSet(int tableId);

	int RD5GetTotalRows(int tableId);

	int RD5PurgeSubsets(int tableId);

	int RD5GetSetSize(int tableId, int setId);

	/**
	 * bufferSize tells the native side how many ints rowNos can hold. outCount comes back as the
	 * number actually written, so read rowNos only up to outCount.get(0).
	 */
	@Deprecated
	int RD5GetSet(int tableId, int setId, IntByReference rowNos, int bufferSize, IntByReference outCount);

	int RD5GetSet(int tableId, int setId, IntBuffer rowNos, int bufferSize, IntBuffer outCount);

	@Deprecated
	int RD5GetJoinSlaveSet(int joinId, int setId, IntByReference setIds, int bufferSize, IntByReference outCount);

	int RD5GetJoinSlaveSet(int joinId, int setId, IntBuffer setIds, int bufferSize, IntBuffer outCount);

	int RD5GetJoinDir(int joinId, int setId);

	@Deprecated
	int RD5GetJoinProjectionSets(int joinId, int setId, IntByReference buffer, int bufferSize, IntByReference flags, IntByReference option, int count, IntByReference status);

	int RD5GetJoinProjectionSets(int joinId, int setId, IntBuffer buffer, int bufferSize, IntBuffer flags, IntBuffer option, int count, IntBuffer status);

	@Deprecated
	int RD5GetSetList(int tableId, IntByReference setIds);

	int RD5GetSetList(int tableId, IntBuffer setIds);

	@Deprecated
	int RD5GetSetIDList(int tableId, int setId, IntByReference setIds);

	int RD5GetSetIDList(int tableId, int setId, IntBuffer setIds);

	/**
	 * setIds is copied in as an int[] with its length given by count. A count larger than the
	 * array would make native code read past the copied data.
	 */
	@Deprecated
	int RD5AddSetReal(int newSetId, int count, IntByReference setIds);

	int RD5AddSetReal(int newSetId, int count, int[] setIds);

	int RD5DeleteSet(int tableId, int setId);

	int RD5GetCurrentSetID(int tableId);

	int RD5ChangeCurrentSetID(int tableId, int setId);

	int RD5SetNotReal(int tableId, int setId);

	/**
	 * operation takes one of the D5_SETOPE_ codes (AND 0, OR 1, SUB 2).
	 */
	int RD5SetOpeReal(int operation, int setId, int currentSetId, int newSetId);

	@Deprecated
	int RD5ExtractUniqueReal(int tableId, int setId, int filterId, IntByReference newSetId, int option);

	int RD5ExtractUniqueReal(int tableId, int setId, int filterId, int[] newSetId, int option);

	@Deprecated
	int RD5PutJoinSetToParent(int joinId, int setId, int newSetId, IntByReference masterSetId, IntByReference slaveSetId);

	int RD5PutJoinSetToParent(int joinId, int setId, int newSetId, IntBuffer masterSetId, IntBuffer slaveSetId);

	@Deprecated
	int RD5ReturnSet2SlaveTable(int tableId, IntByReference setIds);

	int RD5ReturnSet2SlaveTable(int tableId, IntBuffer setIds);

	int RD5GetNFilter(int tableId);

	@Deprecated
	int RD5GetFilterIDList(int tableId, IntByReference filterIds);

	int RD5GetFilterIDList(int tableId, IntBuffer filterIds);

	int RD5GetFilterWidth(int tableId, int filterId);

	int RD5GetFilterType(int tableId, int filterId);

	/**
	 * RD5GetFilterInfo fills one structure. RD5GetJoinKeyInfo fills two, one per side, through the
	 * same pointer-and-read-back handling.
	 */
	int RD5GetFilterInfo(int tableId, int filterId, TRFilterInfo info);

	int RD5GetJoinKeyInfo(int joinId, TRFilterInfo masterInfo, TRFilterInfo slaveInfo);

	@Deprecated
	int RD5GetFilterAttr(int tableId, int filterId, Pointer attr);

	int RD5GetFilterAttr(int tableId, int filterId, ByteBuffer attr);

	@Deprecated
	int RD5GetSubsetAttr(int tableId, int setId, Pointer attr);

	int RD5GetSubsetAttr(int tableId, int setId, ByteBuffer attr);

	@Deprecated
	int RD5SetFilterAttr(int tableId, int filterId, Pointer attr);

	int RD5SetFilterAttr(int tableId, int filterId, ByteBuffer attr);

	@Deprecated
	int RD5SetSubsetAttr(int tableId, int setId, Pointer attr);

	int RD5SetSubsetAttr(int tableId, int setId, ByteBuffer attr);

	int RD5DeleteRealFilter(int tableId, int filterId);

	int RD5MoveRealFilter(int tableId, int newFilterId, int filterId);

	int RD5DupRealFilter(int tableId, int filterId);

	int RD5DupRealFilterEx(int tableId, int filterId, int newFilterId);

	@Deprecated
	int RD5AppendCatalogFile(int tableId, int setId, int option, Pointer catalogPath, Pointer catalogName);

	int RD5AppendCatalogFile(int tableId, int setId, int option, byte[] catalogPath, byte[] catalogName);

	@Deprecated
	int RD5AppendCatalogFileEx2(int tableId, int setId, int option, Pointer catalogPath, Pointer catalogName, Pointer infoPath, Pointer infoName);

	int RD5AppendCatalogFileEx2(int tableId, int setId, int option, byte[] catalogPath, byte[] catalogName, byte[] infoPath, byte[] infoName);

	@Deprecated
	int RD5AddCatalogFileEx2(Pointer catalogPath, Pointer catalogName, Pointer tableName, Pointer infoPath, Pointer infoName);

	int RD5AddCatalogFileEx2(byte[] catalogPath, byte[] catalogName, byte[] tableName, byte[] infoPath, byte[] infoName);

	@Deprecated
	int RD5AddCatalogFileChecker(Pointer catalogPath, Pointer catalogName, Pointer tableName, Pointer infoPath, Pointer infoName);

	int RD5AddCatalogFileChecker(byte[] catalogPath, byte[] catalogName, byte[] tableName, byte[] infoPath, byte[] infoName);

	@Deprecated
	int RD5AppendRealFilter2(int tableId, int index, int option, int type, int width, Pointer name, Pointer attr);

	int RD5AppendRealFilter2(int tableId, int index, int option, int type, int width, byte[] name, byte[] attr);

	@Deprecated
	int RD5AddRealFilter2(int tableId, int newFilterId, Pointer name, int count, int type, int option, Pointer path, Pointer filename);

	int RD5AddRealFilter2(int tableId, int newFilterId, byte[] name, int count, int type, int option, byte[] path, byte[] filename);

	@Deprecated
	int RD5AddCatalogFile(Pointer catalogPath, Pointer catalogName);

	int RD5AddCatalogFile(byte[] catalogPath, byte[] catalogName);

	@Deprecated
	int RD5GetSlaveInfo(int tableId, IntByReference slaveTableId, IntByReference newTableId, IntByReference setId, IntByReference joinKey, IntByReference keyCount, IntByReference status);

	int RD5GetSlaveInfo(int tableId, IntBuffer slaveTableId, IntBuffer newTableId, IntBuffer setId, IntBuffer joinKey, IntBuffer keyCount, IntBuffer status);

	int RD5MoveSlaveFlt2Master(int newTableId, int tableId);

	int RD5FindRecNoReal(int tableId, int setId, int recNo);

	/**
	 * Three variants share one shape. The plain and SJIS names take the same arguments, and the
	 * Locale form adds a trailing int that the D5_LOCALE_ codes fit. The byte[] forms need
	 * encoded, terminated bytes as described for RD5LoadDB.
	 */
	@Deprecated
	int RD5OpenStrFindReal(int tableId, int operation, int flags, Pointer value, Pointer findParam);

	int RD5OpenStrFindReal(int tableId, int operation, int flags, byte[] value, byte[] findParam);

	@Deprecated
	int RD5OpenStrFindRealSJIS(int tableId, int operation, int flags, Pointer value, Pointer findParam);

	int RD5OpenStrFindRealSJIS(int tableId, int operation, int flags, byte[] value, byte[] findParam);

	@Deprecated
	int RD5OpenStrFindRealLocale(int tableId, int operation, int flags, Pointer value, Pointer findParam, int locale);

	int RD5OpenStrFindRealLocale(int tableId, int operation, int flags, byte[] value, byte[] findParam, int locale);

	/**
	 * The int and float find variants take a low and a high bound, so a single value or a range
	 * can be given. In the float form, JNA passes the double arguments unchanged.
	 */
	int RD5OpenIntFindReal(int tableId, int operation, int filterId, int lowValue, int highValue);

	int RD5OpenFloatFindReal(int tableId, int operation, int filterId, double lowValue, double highValue);

	@Deprecated
	int RD5GetFindStatus(int findId, IntByReference status, IntByReference hitCount);

	int RD5GetFindStatus(int findId, IntBuffer status, IntBuffer hitCount);

	/**
	 * size bounds how many hits buffer receives, and outCount reports how many were written. The
	 * same pattern as RD5GetSet applies.
	 */
	@Deprecated
	int RD5GetNextHitReal(int tableId, int findId, int setId, int startRow, int size, IntByReference buffer, IntByReference outCount);

	int RD5GetNextHitReal(int tableId, int findId, int setId, int startRow, int size, IntBuffer buffer, IntBuffer outCount);

	int RD5CloseFindReal(int tableId);

	int RD5AddCategoryReal(int tableId, int setId, int categoryId);

	/**
	 * The expression is copied in as a byte[]. The result goes into a ByteBuffer with no length
	 * argument, so the caller sizes it.
	 */
	@Deprecated
	int RD5CalcReal(int tableId, int setId, int filterId, int startRow, int rowCount, Pointer expression, Pointer result);

	int RD5CalcReal(int tableId, int setId, int filterId, int startRow, int rowCount, byte[] expression, ByteBuffer result);

	@Deprecated
	int RD5TableCanEdit(int tableId, IntByReference canEdit);

	int RD5TableCanEdit(int tableId, IntBuffer canEdit);

	int RD5DeleteRealRows(int tableId, int setId, int rowCount);

	int RD5DeleteRealRowsEx(int tableId, int setId, int rowCount, int rowNo);

	int RD5InsertRealRows(int tableId, int setId, int rowCount);

	/**
	 * value is an untyped Pointer. The native memory behind it must match the layout of the type
	 * given in dataType, because JNA checks nothing here. RD5FillRealEx has the same contract.
	 */
	int RD5OverwriteRealEx(int tableId, int setId, int rowNo, int filterId, int dataType, Pointer value);

	int RD5FillRealEx(int tableId, int setId, int rowNo, int filterId, int dataType, Pointer value);

	/**
	 * Argument order here is tableId, setId, rowNo, filterId. The R1 getters further down use
	 * tableId, setId, filterId, rowNo instead, so swapping calls between the two families needs
	 * the last two arguments reordered.
	 */
	@Deprecated
	int RD5GetData1(int tableId, int setId, int rowNo, int filterId, IntByReference filterType, Pointer filterValue);

	int RD5GetData1(int tableId, int setId, int rowNo, int filterId, IntBuffer filterType, ByteBuffer filterValue);

	@Deprecated
	int RD5GetData1M(int tableId, int setId, int rowNo, int filterId, IntByReference filterType, IntByReference filterLength, Pointer filterValue, Pointer limit);

	/**
	 * filterLength comes back with the length of the value written to filterValue. limit is a
	 * second caller-sized ByteBuffer.
	 */
	int RD5GetData1M(int tableId, int setId, int rowNo, int filterId, IntBuffer filterType, IntBuffer filterLength, ByteBuffer filterValue, ByteBuffer limit);

	@Deprecated
	int RD5GetRowNo(int tableId, int setId, int rowNo, IntByReference buffer, IntByReference outCount);

	int RD5GetRowNo(int tableId, int setId, int rowNo, IntBuffer buffer, IntBuffer outCount);

	@Deprecated
	int RD5GetRowNo1(int tableId, int setId, int rowNo, IntByReference buffer, IntByReference outCount);

	int RD5GetRowNo1(int tableId, int setId, int rowNo, IntBuffer buffer, IntBuffer outCount);

	@Deprecated
	int RD5GetRowNo1M(int tableId, int setId, int rowNo, IntByReference buffer, IntByReference outCount, IntByReference option);

	int RD5GetRowNo1M(int tableId, int setId, int rowNo, IntBuffer buffer, IntBuffer outCount, IntBuffer option);

	int RD5SearchByDispRowNoReal(int tableId, int setId, int rowNo, int filterId, int option);

	int RD5SearchByRowNo(int tableId, int setId, int rowNo, int filterId, int option, int flags);

	/**
	 * These three search functions have only Pointer forms. The caller must allocate native
	 * memory, for example JNA Memory, and write value and searchParam into it before the call.
	 */
	int RD5SearchByField(int tableId, int setId, int filterId, int operation, Pointer value, Pointer searchParam);

	int RD5SearchByFieldSJIS(int tableId, int setId, int filterId, int operation, Pointer value, Pointer searchParam);

	int RD5SearchByFieldLocale(int tableId, int setId, int filterId, int operation, Pointer value, Pointer searchParam, int locale);

	/**
	 * The String form lets JNA encode pattern with its configured default encoding and append the
	 * terminating zero byte. The byte[] forms elsewhere leave both to the caller.
	 */
	@Deprecated
	int RD5SearchByFieldWildCard(int tableId, int setId, int filterId, Pointer pattern);

	int RD5SearchByFieldWildCard(int tableId, int setId, int filterId, String pattern);

	@Deprecated
	int RD5SearchByText(int tableId, int setId, Pointer text);

	int RD5SearchByText(int tableId, int setId, byte[] text);

	@Deprecated
	int RD5SearchByTextSJIS(int tableId, int setId, Pointer text);

	int RD5SearchByTextSJIS(int tableId, int setId, byte[] text);

	@Deprecated
	int RD5SearchByTextLocale(int tableId, int setId, Pointer text, int locale);

	int RD5SearchByTextLocale(int tableId, int setId, byte[] text, int locale);

	/**
	 * The order here is tableId, filterId, setId. Most neighbours take setId before filterId, and
	 * the compiler cannot catch a swap because all three are plain ints.
	 */
	int RD5SortByField(int tableId, int filterId, int setId, int order);

	int RD5SortByRowNo(int tableId, int setId, int rowNo, int count);

	/**
	 * detailId, detailType and detailParam come back through IntBuffers. RD5CloseDetailInfo later
	 * takes a detail id as its only argument.
	 */
	@Deprecated
	int RD5OpenDetailInfo(int tableId, int setId, int filterId, IntByReference detailId, IntByReference detailType, IntByReference detailParam);

	int RD5OpenDetailInfo(int tableId, int setId, int filterId, IntBuffer detailId, IntBuffer detailType, IntBuffer detailParam);

	@Deprecated
	int RD5GetDetailValue(int rowNo, int filterId, int setId, int count, int buffer, IntByReference value, Pointer length);

	int RD5GetDetailValue(int rowNo, int filterId, int setId, int count, int buffer, IntBuffer value, Pointer length);

	@Deprecated
	int RD5GetDetailCount(int tableId, int detailId, int setId, int filterId, int detailType, IntByReference detailParam);

	int RD5GetDetailCount(int tableId, int detailId, int setId, int filterId, int detailType, IntBuffer detailParam);

	int RD5CloseDetailInfo(int detailId);

	/**
	 * count, filterValue, summaryTypes and filterType are int[] arrays, copied in and back by JNA.
	 * dimCount travels on its own, so it has to agree with the array sizes.
	 */
	@Deprecated
	int RD5NonCubeSum(int tableId, int setId, int rowNo, IntByReference count, int dimCount, IntByReference filterValue, IntByReference summaryTypes, IntByReference filterType);

	int RD5NonCubeSum(int tableId, int setId, int rowNo, int[] count, int dimCount, int[] filterValue, int[] summaryTypes, int[] filterType);

	/**
	 * The name goes in as encoded bytes, and an int comes back directly with no out-parameter.
	 */
	@Deprecated
	int RD5GetTableIDFromName(Pointer name);

	int RD5GetTableIDFromName(byte[] name);

	@Deprecated
	int RD5GetFilterIDFromName(int tableId, Pointer name);

	int RD5GetFilterIDFromName(int tableId, byte[] name);

	@Deprecated
	int RD5GetFilterIDFromName2(int tableId, int setId, Pointer filterName);

	int RD5GetFilterIDFromName2(int tableId, int setId, byte[] filterName);

	@Deprecated
	int RD5SetTableName(int tableId, Pointer name);

	int RD5SetTableName(int tableId, byte[] name);

	@Deprecated
	int RD5SetFilterName(int tableId, int filterId, Pointer name);

	int RD5SetFilterName(int tableId, int filterId, byte[] name);

	@Deprecated
	int RD5SetSetName(int tableId, int setId, Pointer name);

	int RD5SetSetName(int tableId, int setId, byte[] name);

	@Deprecated
	int RD5GetFilterName(int tableId, int filterId, Pointer buffer);

	int RD5GetFilterName(int tableId, int filterId, ByteBuffer buffer);

	@Deprecated
	int RD5GetSetName(int tableId, int setId, Pointer buffer);

	int RD5GetSetName(int tableId, int setId, ByteBuffer buffer);

	int RD5SetTailSpaceFlag(int flag);

	@Deprecated
	int RD5GetServerIPAddress(Pointer buffer);

	int RD5GetServerIPAddress(ByteBuffer buffer);

	/**
	 * This call receives a TREnvironment and fills it through JNA's structure write-then-read
	 * handling.
	 */
	int RD5GetEnvironment(TREnvironment environment);

	@Deprecated
	int RD5SetDBCharCode(Pointer dbCharcode);

	/**
	 * The String form lets JNA encode and terminate dbCharcode. A D5_DBCODE_ constant can be
	 * passed as is.
	 */
	int RD5SetDBCharCode(String dbCharcode);

	@Deprecated
	int RD5GetD5DFileInfo(Pointer filePath, Pointer buffer, D5FileInfo fileInfo);

	int RD5GetD5DFileInfo(byte[] filePath, byte[] buffer, D5FileInfo fileInfo);

	@Deprecated
	int RD5GetD5TFileInfo(Pointer buffer, Pointer name, D5FileInfo fileInfo);

	int RD5GetD5TFileInfo(byte[] buffer, byte[] name, D5FileInfo fileInfo);

	@Deprecated
	int RD5BrowserGetCurrentDirectory(Pointer path);

	int RD5BrowserGetCurrentDirectory(ByteBuffer path);

	@Deprecated
	int RD5BrowserSetCurrentDirectory(Pointer path);

	int RD5BrowserSetCurrentDirectory(byte[] path);

	/**
	 * NativeLong follows the width of C long on the running platform. Where that width is 32 bits,
	 * the size returned cannot exceed 2147483647.
	 */
	@Deprecated
	NativeLong RD5BrowserGetFileSize(Pointer fileName);

	NativeLong RD5BrowserGetFileSize(byte[] fileName);

	@Deprecated
	int RD5BrowserGetFileList(Pointer buffer, int size, IntByReference count, IntByReference buffer2, Pointer size2, Pointer count2);

	int RD5BrowserGetFileList(byte[] buffer, int size, IntBuffer count, IntBuffer buffer2, ByteBuffer size2, ByteBuffer count2);

	@Deprecated
	int RD5BrowserGetFileEx(Pointer buffer, int size, IntByReference buffer2, IntByReference count, Pointer size2);

	int RD5BrowserGetFileEx(byte[] buffer, int size, IntBuffer buffer2, IntBuffer count, ByteBuffer size2);

	/**
	 * NativeLongByReference holds a single platform-width long as an out value, read with
	 * getValue() after the call.
	 */
	@Deprecated
	int RD5BrowserGetFileEx64(Pointer driveName, NativeLong driveType, NativeLongByReference buffer, IntByReference count, Pointer size);

	int RD5BrowserGetFileEx64(byte[] driveName, NativeLong driveType, NativeLongByReference buffer, IntBuffer count, ByteBuffer size);

	@Deprecated
	int RD5BrowserGetFile(Pointer dataPointer, IntByReference dataType, IntByReference dataCount, Pointer outputStream);

	int RD5BrowserGetFile(byte[] dataPointer, IntBuffer dataType, IntBuffer dataCount, ByteBuffer outputStream);

	@Deprecated
	int RD5BrowserGetFile64(Pointer dataPointer, NativeLongByReference dataType, IntByReference dataCount, Pointer outputStream);

	int RD5BrowserGetFile64(byte[] dataPointer, NativeLongByReference dataType, IntBuffer dataCount, ByteBuffer outputStream);

	@Deprecated
	int RD5BrowserPutFile(Pointer outputStream, int dataType, Pointer dataCount);

	int RD5BrowserPutFile(byte[] outputStream, int dataType, byte[] dataCount);

	@Deprecated
	int RD5BrowserDelFile(Pointer rootPath);

	int RD5BrowserDelFile(byte[] rootPath);

	@Deprecated
	int RD5BrowserMakeDirectory(Pointer fileSystemPaths);

	int RD5BrowserMakeDirectory(byte[] fileSystemPaths);

	@Deprecated
	int RD5BrowserDelDirectory(Pointer directoryName, int dataPointer);

	int RD5BrowserDelDirectory(byte[] directoryName, int dataPointer);

	@Deprecated
	int RD5BrowserMove(Pointer oldFileName, Pointer newFileName);

	int RD5BrowserMove(byte[] oldFileName, byte[] newFileName);

	@Deprecated
	int RD5BrowserPutFileEx(Pointer newFileName, int fileFlag, int oldFileName, Pointer appendCount);

	int RD5BrowserPutFileEx(byte[] newFileName, int fileFlag, int oldFileName, byte[] appendCount);

	/**
	 * These "withF" variants add a trailing encoding argument to RD5ExportAsCSV and
	 * RD5ExportAsTAB. In the array form, encoding is passed as bytes, with the same terminator
	 * rule as other byte[] arguments.
	 */
	@Deprecated
	int RD5ExportAsCSVwithF(int tableId, int setId, IntByReference columnIds, int startRow, int remainingRows, int exportFlag, Pointer fileName, Pointer message, Pointer encoding);

	int RD5ExportAsCSVwithF(int tableId, int setId, int[] columnIds, int startRow, int remainingRows, int exportFlag, byte[] fileName, byte[] message, byte[] encoding);

	@Deprecated
	int RD5ExportAsTABwithF(int tableId, int setId, IntByReference columnIds, int startRow, int remainingRows, int exportFlag, Pointer fileName, Pointer message, Pointer encoding);

	int RD5ExportAsTABwithF(int tableId, int setId, int[] columnIds, int startRow, int remainingRows, int exportFlag, byte[] fileName, byte[] message, byte[] encoding);

	@Deprecated
	int RD5SaveAsCatalogwithF(int tableId, int setId, IntByReference columnIds, int startRow, int remainingRows, int exportFlag, int option, Pointer fileName, Pointer catalogName, Pointer encoding);

	int RD5SaveAsCatalogwithF(int tableId, int setId, int[] columnIds, int startRow, int remainingRows, int exportFlag, int option, byte[] fileName, byte[] catalogName, byte[] encoding);

	@Deprecated
	int RD5SaveAsCatalogwithFEx(int tableId, int setId, IntByReference columnIds, int startRow, int remainingRows, int exportFlag, int option, Pointer fileName, Pointer catalogName, Pointer encoding, Pointer reserved1, Pointer reserved2);

	int RD5SaveAsCatalogwithFEx(int tableId, int setId, int[] columnIds, int startRow, int remainingRows, int exportFlag, int option, byte[] fileName, byte[] catalogName, byte[] encoding, byte[] reserved1, byte[] reserved2);

	int RD5LoadDBFromSharedMemory();

	int RD5UnLoadSharedMemoryDB();

	int RD5UnMapSharedMemory();

	/**
	 * Both reserved arguments are still passed. In the byte[] form, JNA maps a null array to a
	 * NULL pointer.
	 */
	@Deprecated
	int RD5CreateSharedMemoryDB(Pointer reserved1, Pointer reserved2);

	int RD5CreateSharedMemoryDB(byte[] reserved1, byte[] reserved2);

	int RD5ReleaseSharedMemoryArea();

	/**
	 * The memory information comes back through a TRMemInfo structure filled with the usual JNA
	 * read-back.
	 */
	int RD5GetSystemMemInfo(TRMemInfo memInfo);

	int RD5IsSharedMemoryTable(int tableId);

	/**
	 * There are three overloads. The first is deprecated and raw-pointer only. The second pairs an
	 * IntBuffer count with a TRFilterInfo[] and a ByteBuffer. The third, not deprecated, keeps
	 * IntByReference and Pointer but still takes the structure array. JNA needs structure-array
	 * elements in one contiguous block, which Structure.toArray provides.
	 */
	@Deprecated
	int RD5GetAllFilterInfo(int tableId, int setId, IntByReference count, Pointer buffer, Pointer size);

	int RD5GetAllFilterInfo(int tableId, int setId, IntBuffer count, TRFilterInfo[] buffer, ByteBuffer size);

	int RD5GetAllFilterInfo(int tableId, int setId, IntByReference count, TRFilterInfo[] buffer, Pointer size);

	/**
	 * These memory-size getters return NativeLong, so their range follows the platform's C long
	 * like RD5BrowserGetFileSize.
	 */
	NativeLong RD5GetTotalMemorySize();

	NativeLong RD5GetTotalMemorySizeWithShared();

	NativeLong RD5GetTableMemorySize(int fileName);

	NativeLong RD5GetFilterMemorySize(int fileName, int buffer);

	NativeLong RD5GetSetMemorySize(int fileName, int buffer);

	int RD5Shutdown();

	int RD5HighSpeedSearchSetMark(int mark, int tableId, int setId, int filterId);

	int RD5HighSpeedSearchHasMark(int tableId, int setId, int filterId);

	int RD5HighSpeedSearchEnable(int enable, int tableId, int setId);

	int RD5HighSpeedSearchIsEnabled(int tableId, int setId);

	/**
	 * The password bytes go in without an added terminator. The caller builds the exact byte
	 * sequence the native side expects.
	 */
	@Deprecated
	int RD5SetPassword(Pointer password);

	int RD5SetPassword(byte[] password);

	@Deprecated
	int RD5GetSerial(Pointer serialNumber);

	int RD5GetSerial(byte[] serialNumber);

	NativeLong RD5GetLimitRowSize();

	NativeLong RD5GetLimitMemSize();

	int RD5GetLimitCPUSize();

	/**
	 * The license details come back through a TLicenseData structure filled by JNA's
	 * write-then-read handling.
	 */
	int RD5GetLicenseInfo(TLicenseData licenseInfo);

	@Deprecated
	int RD5GetNumericInfo(int tableId, int setId, Pointer filterValue, Pointer filterId);

	int RD5GetNumericInfo(int tableId, int setId, Pointer filterValue, ByteBuffer filterId);

	int RD5SetNumericInfo(int tableId, int filterId, Pointer info);

	@Deprecated
	int RD5AddRealFilter2Numeric(int tableId, int newFilterId, Pointer name, int filterId, int width, int option, Pointer type, Pointer filterName);

	int RD5AddRealFilter2Numeric(int tableId, int newFilterId, byte[] name, int filterId, int width, int option, byte[] type, byte[] filterName);

	int RD5DupRealFilterExNumeric(int newFilterId, int filterId, int precision, int scale);

	/**
	 * filterIds and orders are parallel int[] arrays with no count argument. The orders array fits
	 * the D5_SORT_ codes, and both arrays should be the same length.
	 */
	@Deprecated
	int RD5IntegratedSortByField(int tableId, int setId, IntByReference filterIds, IntByReference orders);

	int RD5IntegratedSortByField(int tableId, int setId, int[] filterIds, int[] orders);

	@Deprecated
	int RD5SaveDBAsOldVer(Pointer dbPath, Pointer dataPath, int tableId);

	int RD5SaveDBAsOldVer(byte[] dbPath, byte[] dataPath, int tableId);

	@Deprecated
	int RD5SaveRealTableOldVer(Pointer tableName, int setId, int rowNo);

	int RD5SaveRealTableOldVer(byte[] tableName, int setId, int rowNo);

	@Deprecated
	int RD5SaveRealTableAsOldVer(Pointer path, Pointer buffer, int tableId, int file);

	int RD5SaveRealTableAsOldVer(byte[] path, byte[] buffer, int tableId, int file);

	int RD5ShmSetup(int setId);

	int RD5ShmShutdown();

	/**
	 * The Pointer forms need caller-allocated memory. The String forms let JNA encode and
	 * terminate name and dataPath itself.
	 */
	@Deprecated
	int RD5ShmLoad(Pointer name, Pointer dataPath);

	int RD5ShmLoad(String name, String dataPath);

	@Deprecated
	int RD5ShmLoadAll(Pointer path, Pointer filePath);

	int RD5ShmLoadAll(String path, String filePath);

	@Deprecated
	int RD5ShmRelease(Pointer name);

	int RD5ShmRelease(String name);

	int RD5ShmReleaseAll();

	/**
	 * tableNames receives names into a ByteBuffer with no length argument. outBuffer comes back as
	 * an int read with get(0).
	 */
	@Deprecated
	int RD5GetSharedMemoryTableList(Pointer tableNames, IntByReference outBuffer);

	int RD5GetSharedMemoryTableList(ByteBuffer tableNames, IntBuffer outBuffer);

	@Deprecated
	int RD5GetSharedMemoryTableListEx(Pointer tableNames, IntByReference buffer);

	int RD5GetSharedMemoryTableListEx(ByteBuffer tableNames, IntBuffer buffer);

	@Deprecated
	int RD5ShmAttach(Pointer name, int setId);

	int RD5ShmAttach(String name, int setId);

	int RD5DetachAll();

	int RD5ClearSharedMemory();

	@Deprecated
	int RD5ShmDumpSMCS(Pointer name);

	int RD5ShmDumpSMCS(String name);

	int RD5ReInitializeMS();

	@Deprecated
	int RD5GetData1MEx(int tableId, int setId, int rowNo, int filterId, int count, int size, IntByReference filterType, IntByReference filterLength, Pointer filterValue, Pointer limit);

	/**
	 * This keeps filterValue as a raw Pointer while the other outputs are buffers. The caller must
	 * allocate native memory for it that is large enough for the given count and size.
	 */
	int RD5GetData1MEx(int tableId, int setId, int rowNo, int filterId, int count, int size, IntBuffer filterType, IntBuffer filterLength, Pointer filterValue, ByteBuffer limit);

	/**
	 * The lengths are explicit here: expressionLength gives the bytes to read from expression, and
	 * bufferSize gives the capacity of result. NativeSize carries that capacity at platform width.
	 */
	@Deprecated
	int RD5CalcPtr(int tableId, int setId, int rowNo, int filterId, Pointer expression, int expressionLength, Pointer result, NativeSize bufferSize, Pointer errorMessage, Pointer filterValue);

	int RD5CalcPtr(int tableId, int setId, int rowNo, int filterId, byte[] expression, int expressionLength, Pointer result, NativeSize bufferSize, ByteBuffer errorMessage, ByteBuffer filterValue);

	/**
	 * The output address comes back through PointerByReference, read with getValue(). The Java
	 * side gets no separate length for that memory from these signatures.
	 */
	int RD5SaveRealTable2Mem(int tableId, Pointer inputBuffer, NativeSize inputSize, PointerByReference outBuffer);

	int RD5SaveDB2Mem(Pointer input, NativeSize size, PointerByReference outputSize);

	int RD5LoadRealTableFromMem(Pointer input, PointerByReference output);

	int RD5LoadDBFromMem(Pointer input, PointerByReference output);

	int RD5ResetSetID(int tableId, int setId);

	@Deprecated
	int RD5GetVersionR1(IntByReference version);

	int RD5GetVersionR1(IntBuffer version);

	/**
	 * The R1 functions that return Pointer hand back a native address, not a Java copy. JNA maps a
	 * NULL return to null, so check for null before calling getString(0) on the result.
	 */
	Pointer RD5GetCopyRightR1();

	Pointer RD5GetDBPathR1();

	Pointer RD5GetDBNameR1();

	@Deprecated
	Pointer RD5GenerateTableNameR1(Pointer dataName);

	/**
	 * The input here is a ByteBuffer, and the generated name comes back as a returned Pointer
	 * rather than being written into a caller buffer.
	 */
	Pointer RD5GenerateTableNameR1(ByteBuffer dataName);

	@Deprecated
	Pointer RD5GenTableNameR1(Pointer dataName);

	Pointer RD5GenTableNameR1(ByteBuffer dataName);

	Pointer RD5GetTableNameR1(int tableId);

	@Deprecated
	int RD5SearchByFieldStrR1(int tableId, int setId, int filterId, int operation, Pointer filterValue, Pointer searchParam);

	int RD5SearchByFieldStrR1(int tableId, int setId, int filterId, int operation, ByteBuffer filterValue, ByteBuffer searchParam);

	/**
	 * The int and double search variants pass the value and searchParam directly as primitives, so
	 * no buffers are needed. The Str and Numeric forms pass them through memory.
	 */
	int RD5SearchByFieldIntR1(int tableId, int setId, int filterId, int operation, int filterValue, int searchParam);

	int RD5SearchByFieldDblR1(int tableId, int setId, int filterId, int operation, double filterValue, double searchParam);

	int RD5SearchByFieldNumericR1(int tableId, int setId, int filterId, int operation, Pointer filterValue, Pointer searchParam);

	@Deprecated
	int RD5SearchByFieldSJISR1(int tableId, int setId, int filterId, int operation, Pointer filterValue, Pointer searchParam);

	int RD5SearchByFieldSJISR1(int tableId, int setId, int filterId, int operation, ByteBuffer filterValue, ByteBuffer searchParam);

	@Deprecated
	int RD5SearchByFieldLocaleR1(int tableId, int setId, int filterId, int operation, Pointer filterValue, Pointer searchParam, int locale);

	int RD5SearchByFieldLocaleR1(int tableId, int setId, int filterId, int operation, ByteBuffer filterValue, ByteBuffer searchParam, int locale);

	/**
	 * These R1 getters take tableId, setId, filterId, rowNo. Their int or double return value
	 * carries no separate status, unlike RD5GetData1, which returns an int beside its
	 * out-parameters.
	 */
	int RD5GetDataIntR1(int tableId, int setId, int filterId, int rowNo);

	double RD5GetDataDblR1(int tableId, int setId, int filterId, int rowNo);

	Pointer RD5GetDataStrR1(int tableId, int setId, int filterId, int rowNo);

	int RD5GetDataNumericR1(int tableId, int setId, int filterId, int rowNo, Pointer filterValue);

	int RD5GetNumericInfoR1(int tableId, int filterId, Pointer info);

	int RD5GetData1IntR1(int tableId, int setId, int filterId, int rowNo);

	double RD5GetData1DblR1(int tableId, int setId, int filterId, int rowNo);

	Pointer RD5GetData1StrR1(int tableId, int setId, int filterId, int rowNo);

	int RD5GetData1NumericR1(int tableId, int setId, int filterId, int rowNo, Pointer filterValue);

	Pointer RD5GetFilterNameR1(int tableId, int setId);

	Pointer RD5GetSerialR1();

	/**
	 * The argument order is setId, rowNo, tableId, with tableId last, unlike almost every other
	 * call here.
	 */
	Pointer RD5CategoryReadR1(int setId, int rowNo, int tableId);

	int RD5OverwriteRealExIntR1(int tableId, int setId, int filterId, int rowNo, int value);

	int RD5OverwriteRealExDblR1(int tableId, int setId, int filterId, int rowNo, double value);

	int RD5OverwriteRealExNumericR1(int tableId, int setId, int filterId, int rowNo, Pointer value);

	@Deprecated
	int RD5OverwriteRealExStrR1(int tableId, int setId, int filterId, int rowNo, Pointer value);

	int RD5OverwriteRealExStrR1(int tableId, int setId, int filterId, int rowNo, ByteBuffer value);

	int RD5FillRealExIntR1(int tableId, int setId, int filterId, int rowNo, int rowCount, int value);

	int RD5FillRealExDblR1(int tableId, int setId, int filterId, int rowNo, int rowCount, double value);

	int RD5FillRealExNumericR1(int tableId, int setId, int filterId, int rowNo, int rowCount, Pointer value);

	@Deprecated
	int RD5FillRealExStrR1(int tableId, int setId, int filterId, int rowNo, int rowCount, Pointer value);

	int RD5FillRealExStrR1(int tableId, int setId, int filterId, int rowNo, int rowCount, ByteBuffer value);

	Pointer RD5GetData1Cnv2StrR1(int tableId, int setId, int filterId, int rowNo);

	/**
	 * Each conversion takes a double and returns a native string pointer. Read it with
	 * getString(0) only after checking it is not null.
	 */
	Pointer RD5Double2DateStrR1(double value);

	Pointer RD5Double2TimeStrR1(double value);

	Pointer RD5Double2DateTimeStrR1(double value);

	Pointer RD5NumericNum2StrR1(Pointer numeric, Pointer buffer, int precision, int scale);

	/**
	 * The double result is the only output. The ByteBuffer form passes the caller's text memory,
	 * so the text must already include whatever terminator the native side reads up to.
	 */
	@Deprecated
	double RD5Str2DateR1(Pointer text);

	double RD5Str2DateR1(ByteBuffer text);

	@Deprecated
	double RD5Str2TimeR1(Pointer text);

	double RD5Str2TimeR1(ByteBuffer text);

	@Deprecated
	double RD5Str2DateTimeR1(Pointer text);

	double RD5Str2DateTimeR1(ByteBuffer text);

	@Deprecated
	int RD5GetData1MIntR1(int tableId, int setId, int filterId, int rowNo, IntByReference dataType, IntByReference value);

	int RD5GetData1MIntR1(int tableId, int setId, int filterId, int rowNo, IntBuffer dataType, IntBuffer value);

	/**
	 * value comes back through a DoubleBuffer and dataType through an IntBuffer. Read each with
	 * get(0) after the call.
	 */
	@Deprecated
	int RD5GetData1MDblR1(int tableId, int setId, int filterId, int rowNo, IntByReference dataType, DoubleByReference value);

	int RD5GetData1MDblR1(int tableId, int setId, int filterId, int rowNo, IntBuffer dataType, DoubleBuffer value);

	@Deprecated
	int RD5GetData1MNumericR1(int tableId, int setId, int filterId, int rowNo, IntByReference dataType, Pointer value);

	int RD5GetData1MNumericR1(int tableId, int setId, int filterId, int rowNo, IntBuffer dataType, Pointer value);

	@Deprecated
	int RD5GetData1MStrR1(int tableId, int setId, int filterId, int rowNo, IntByReference dataType, IntByReference length, Pointer value);

	int RD5GetData1MStrR1(int tableId, int setId, int filterId, int rowNo, IntBuffer dataType, IntBuffer length, Pointer value);

	Pointer RD5GetSetNameR1(int tableId, int setId);

	/**
	 * These R1 forms drop the name buffer that RD5GetJoinInfo takes. The other outputs arrive in
	 * the same order through IntBuffers.
	 */
	@Deprecated
	int RD5GetJoinInfoR1(int joinId, IntByReference masterTableId, IntByReference slaveTableId, IntByReference masterKey, IntByReference keyCount, IntByReference kind, IntByReference status);

	int RD5GetJoinInfoR1(int joinId, IntBuffer masterTableId, IntBuffer slaveTableId, IntBuffer masterKey, IntBuffer keyCount, IntBuffer kind, IntBuffer status);

	@Deprecated
	int RD5GetJoinInfoExR1(int joinId, IntByReference masterTableId, IntByReference slaveTableId, IntByReference masterKey, IntByReference keyCount, IntByReference kind, IntByReference status, IntByReference option, IntByReference flags);

	int RD5GetJoinInfoExR1(int joinId, IntBuffer masterTableId, IntBuffer slaveTableId, IntBuffer masterKey, IntBuffer keyCount, IntBuffer kind, IntBuffer status, IntBuffer option, IntBuffer flags);

	/**
	 * port comes before serverName, which in the buffer form is a caller-filled ByteBuffer.
	 */
	@Deprecated
	int RD5Connect2LFMServer(int port, Pointer serverName);

	int RD5Connect2LFMServer(int port, ByteBuffer serverName);

	int RD5DisconnectFromLFMServer();

	/**
	 * The return is a native address and may be null. Check it before reading.
	 */
	Pointer RD5GetNamingServiceIdentity();
}

package pelladex;

import static org.junit.Assert.*;

import com.sun.jna.Native;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

/** Version, host environment and memory, licence. */
public class HostTest {
	static final Di5Engine3Library E = Di5Engine3Library.INSTANCE;

	@Test
	public void versionAndCopyright() {
		IntBuffer version = IntBuffer.allocate(Di5Engine3Library.D5_VERSION_SIZE), again = IntBuffer.allocate(Di5Engine3Library.D5_VERSION_SIZE);
		ByteBuffer copyright = ByteBuffer.allocate(Di5Engine3Library.D5_VERSION_STRING_SIZE);
		// RD5GetVersion fills both buffers while the R1 variant fills only the version; the two
		// versions must agree.
		assertEquals(0, E.RD5GetVersion(version, copyright));
		assertEquals(0, E.RD5GetVersionR1(again));
		assertTrue(version.get(0) > 0);
		assertArrayEquals(version.array(), again.array());
		assertEquals(E.RD5GetCopyRightR1().getString(0), Native.toString(copyright.array()));
	}

	@Test
	public void environmentIsThisMachine() throws Exception {
		// Set first so that DBCharCode in the environment read below reflects it.
		assertEquals(0, E.RD5SetDBCharCode(Di5Engine3Library.D5_DBCODE_UTF8));
		TREnvironment env = new TREnvironment();
		assertEquals(0, E.RD5GetEnvironment(env));
		// The kernel's host name file ends with a newline, hence the trim.
		assertEquals(new String(Files.readAllBytes(Paths.get("/proc/sys/kernel/hostname"))).trim(), Native.toString(env.HostName));
		assertEquals(Runtime.getRuntime().availableProcessors(), env.ProcessorCount);
		assertEquals(8 * Native.POINTER_SIZE, env.ELF);
		assertEquals(Di5Engine3Library.D5_DBCODE_UTF8, Native.toString(env.DBCharCode));
		TRMemInfo mem = new TRMemInfo();
		assertEquals(0, E.RD5GetSystemMemInfo(mem));
		assertTrue(mem.AvailPhys.longValue() > 0);
		assertTrue(mem.AvailPhys.longValue() <= mem.TotalPhys.longValue());
	}

	@Test
	public void licenceIsAlwaysRefused() {
		// Any key is refused; afterwards licence info fails, the serial is empty and the row limit
		// is negative.
		assertTrue(E.RD5SetPassword(Native.toByteArray("ANY-LICENCE-KEY")) < 0);
		assertTrue(E.RD5GetLicenseInfo(new TLicenseData()) < 0);
		assertEquals("", E.RD5GetSerialR1().getString(0));
		assertTrue(E.RD5GetLimitRowSize().longValue() < 0);
	}
}

/*
 * Covers engine services beyond tables: a file browser with its own current directory, the
 * shared-memory table life cycle of setup, load, attach, detach, release and shutdown, and the
 * naming-service connection.
 */
package pelladex;

import static org.junit.Assert.*;
import static pelladex.Di5Engine3Library.*;
import static pelladex.TableTest.b;

import com.sun.jna.Native;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import org.junit.Test;

/** Files on the engine's host, shared-memory tables, engine server. */
public class ServicesTest {
	static final Di5Engine3Library E = Di5Engine3Library.INSTANCE;

	@Test
	public void filesOnTheHost() throws Exception {
		// The process working directory is recorded to prove the browser leaves it unchanged.
		String dir = FileTest.folder().getCanonicalPath(), process = new File("/proc/self/cwd").getCanonicalPath();
		ByteBuffer cwd = ByteBuffer.allocate(D5_MAX_PATH);
		// Kept so the browser directory can be restored at the end.
		E.RD5BrowserGetCurrentDirectory(cwd);
		assertEquals(0, E.RD5BrowserSetCurrentDirectory(b(dir)));
		assertEquals(0, E.RD5BrowserMakeDirectory(b("sub")));
		// Relative paths resolve against the browser directory just set; the length 5 excludes the
		// terminating zero that b appends.
		assertEquals(0, E.RD5BrowserPutFile(b("sub/a.txt"), 5, b("hello")));
		assertEquals(0, E.RD5BrowserMove(b("sub/a.txt"), b("sub/b.txt")));
		assertTrue(new File(dir, "sub/b.txt").isFile());
		assertEquals(process, new File("/proc/self/cwd").getCanonicalPath());
		assertEquals(5, E.RD5BrowserGetFileSize(b("sub/b.txt")).intValue());
		IntBuffer size = IntBuffer.allocate(1), read = IntBuffer.allocate(1);
		ByteBuffer text = ByteBuffer.allocate(D5_MAX_TEXT_SIZE);
		assertEquals(0, E.RD5BrowserGetFile(b("sub/b.txt"), size, read, text));
		assertEquals(5, read.get(0));
		assertEquals("hello", Native.toString(text.array()));
		// Flag 0 refuses a non-empty directory; flag 1 removes it with its contents.
		assertTrue(E.RD5BrowserDelDirectory(b("sub"), 0) < 0);
		assertEquals(0, E.RD5BrowserDelDirectory(b("sub"), 1));
		assertFalse(new File(dir, "sub").exists());
		assertTrue(E.RD5BrowserGetFileSize(b("sub/b.txt")).intValue() < 0);
		assertTrue(E.RD5BrowserGetFile(b("sub/b.txt"), size, read, text) < 0);
		assertTrue(E.RD5BrowserDelFile(b("sub/b.txt")) < 0);
		assertTrue(E.RD5BrowserSetCurrentDirectory(b("sub")) < 0);
		// The saved buffer is passed whole, relying on the zero fill from ByteBuffer.allocate to
		// end the path.
		assertEquals(0, E.RD5BrowserSetCurrentDirectory(cwd.array()));
	}

	@Test
	public void sharedMemoryTables() throws Exception {
		String dir = FileTest.folder().getPath();
		int t = TableTest.table("shared", 3, 4);
		assertEquals(0, E.RD5SaveRealTable(b(dir), t));
		E.RD5DeleteTable(t);
		// Loading into shared memory fails before RD5ShmSetup.
		assertTrue(E.RD5ShmLoad(dir, "shared") < 0);
		assertEquals(0, E.RD5ShmSetup(4));
		assertEquals(0, E.RD5ShmLoad(dir, "shared"));
		// Four name slots, as many as the 4 passed to RD5ShmSetup.
		ByteBuffer names = ByteBuffer.allocate(4 * D5_MAX_NAME_LENGTH);
		IntBuffer count = IntBuffer.allocate(1);
		assertEquals(0, E.RD5GetSharedMemoryTableList(names, count));
		assertEquals(1, count.get(0));
		assertEquals("shared", Native.toString(names.array()));
		// Shutdown is refused while a table is still loaded.
		assertTrue(E.RD5ShmShutdown() < 0);
		assertTrue(E.RD5ShmAttach("never", D5_SHMLOCK_NOWAIT) < 0);
		t = E.RD5ShmAttach("shared", D5_SHMLOCK_WAIT);
		assertEquals(1, E.RD5IsSharedMemoryTable(t));
		assertEquals(4, E.RD5GetData1IntR1(t, 1, 1, 2));
		// Detaching invalidates the attached ID, so its name reads null; shutdown succeeds only
		// after the release, and a second release of the same name fails.
		assertEquals(1, E.RD5DetachAll());
		assertNull(E.RD5GetTableNameR1(t));
		assertEquals(1, E.RD5ShmReleaseAll());
		assertTrue(E.RD5ShmRelease("shared") < 0);
		assertEquals(0, E.RD5ShmShutdown());
	}

	@Test
	public void engineServer() {
		ByteBuffer address = ByteBuffer.allocate(64);
		assertEquals(0, E.RD5GetServerIPAddress(address));
		assertEquals("127.0.0.1", Native.toString(address.array()));
		assertEquals(0, E.RD5Connect2LFMServer(0, ByteBuffer.wrap(b("naming-service-1"))));
		assertEquals("naming-service-1", E.RD5GetNamingServiceIdentity().getString(0));
		assertEquals(0, E.RD5DisconnectFromLFMServer());
		// Disconnecting clears the identity to an empty string.
		assertEquals("", E.RD5GetNamingServiceIdentity().getString(0));
	}
}

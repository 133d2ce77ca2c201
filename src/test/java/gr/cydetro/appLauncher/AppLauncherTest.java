/*
 * Tests check AppLauncher through its static main and its constructor, using a temporary folder as
 * the working directory. Both read a properties file from that folder, and command-line options
 * take priority over the file's values. main also rebuilds the class path and the context class
 * loader, then starts a target class. Target and RunningTarget only record what they receive in
 * static fields for the assertions. save and restore run around each test to clear those fields
 * and put back the class path property and the context class loader, which main replaces.
 */
package gr.cydetro.appLauncher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppLauncherTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Set by Target.main. It is cleared in save so that a value left by an earlier test cannot
	 * satisfy an assertion.
	 */
	static String[] received;
	static Boolean serverUp;

	public static class Target {
		public static void main(String[] args) {
			received = args;
		}
	}

	public static class RunningTarget {
		/**
		 * The launcher calls this three-argument form with a splash window and a flag; only the
		 * flag is recorded.
		 */
		public static void main(String[] args, Window splash, boolean appSocketServerUp) {
			serverUp = appSocketServerUp;
		}
	}

	String classPath;
	ClassLoader contextLoader;

	@Before
	public void save() {
		received = null;
		classPath = System.getProperty("java.class.path");
		contextLoader = Thread.currentThread().getContextClassLoader();
	}

	@After
	public void restore() {
		System.setProperty("java.class.path", classPath);
		Thread.currentThread().setContextClassLoader(contextLoader);
	}

	/**
	 * Creating the parent folders lets nested names such as lib/sub/a.jar be written. The text is
	 * stored as ISO-8859-1 bytes.
	 */
	File file(String name, String text) throws IOException {
		File f = new File(tmp.getRoot(), name);
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		out.write(text.getBytes("ISO-8859-1"));
		out.close();
		return f;
	}

	@Test
	public void mainStartsTheClassWithArgumentsAndFolders() throws IOException {
		String dir = tmp.getRoot().getPath();
		// ARG1 supplies an extra argument, and $working_dir in the paths becomes the folder given
		// by -d.
		file("launcher.properties", "ARG1=fromProps\nclasses=$working_dir/classes\nlib=$working_dir/lib\n");
		new File(dir, "classes").mkdir();
		file("lib/sub/a.jar", "");
		file("lib/notes.txt", "");

		// The launcher consumes every dash option. x and y pass through in their order, and
		// fromProps from ARG1 is added after them.
		AppLauncher.main(new String[] { "x", "-c:" + Target.class.getName(), "-d:" + dir,
				"-min:1.0", "y", "-max:9999" });

		assertArrayEquals(new String[] { "x", "y", "fromProps" }, received);
		// Only the jar found in the nested folder joins the path, and notes.txt is left out. Jars
		// come before the classes folder, and each entry ends with ';'.
		assertEquals(dir + File.separator + "lib" + File.separator + "sub" + File.separator + "a.jar;"
				+ dir + File.separator + "classes;", System.getProperty("java.class.path"));
		assertTrue(Thread.currentThread().getContextClassLoader() instanceof AppClassLoader);
	}

	@Test
	public void optionsOverrideTheNamedPropertiesFile() throws IOException {
		String dir = tmp.getRoot().getPath();
		file("launcher.properties", "mainclass=not.Used\n");
		file("other.properties", "mainclass=a.Main\nminVM=1.5\nmaxVM=1.6\nconsole=TRUE\nconsole.toolbar=yes\n");

		// A non-null argument beats the file: maxVM 1.6 gives way to 1.7, while the null minimum
		// keeps 1.5 from the file.
		AppLauncher l = new AppLauncher(dir, "other.properties", null, null, null, "1.7");
		assertEquals("a.Main", l.startupApp.mainClassName);
		assertEquals(0, l.startupApp.arguments.length);
		assertEquals("1.5", l.minVMVersion.version);
		assertEquals("1.7", l.maxVMVersion.version);
		assertTrue(l.useConsole);
		// The value yes does not count as true, although TRUE did for console.
		assertFalse(l.consoleToolBarVisible);
		assertEquals(0, l.getClasspathEntries().length);

		// With a null file name, launcher.properties is read. Its mainclass is overridden by
		// b.Main, and it sets no minVM, so minVMVersion stays null.
		l = new AppLauncher(dir, null, "b.Main", new String[] { "q" }, null, null);
		assertEquals("b.Main", l.startupApp.mainClassName);
		assertNull(l.minVMVersion);
		assertArrayEquals(new String[] { "q" }, l.startupApp.arguments);

		// With no properties file and no main class, no startup application is made.
		assertNull(new AppLauncher(tmp.newFolder("empty").getPath(), null, null, null, null, null).startupApp);
	}

	@Test
	public void vmVersionsComparePartByPart() {
		// Parts are compared as numbers: 03 < 10 gives -1, and 10 > 9 gives 1. Comparing 1.4 with
		// 1.4.2 gives 0.
		assertEquals(-1, new MultiPartVersion("1.4.2_03").compareTo(new MultiPartVersion("1.4.2_10")));
		assertEquals(1, new MultiPartVersion("1.10").compareTo(new MultiPartVersion("1.9.9")));
		assertEquals(0, new MultiPartVersion("1.4").compareTo(new MultiPartVersion("1.4.2")));
	}

	@Test
	public void aListeningPortMeansTheApplicationRunsAlready() throws IOException {
		// Port 0 takes any free port. The socket stays open so the configured port is found
		// listening.
		ServerSocket server = new ServerSocket(0);
		try {
			file("launcher.properties", "port=" + server.getLocalPort() + "\n");
			serverUp = null;
			AppLauncher.main(new String[] { "-c:" + RunningTarget.class.getName(), "-d:" + tmp.getRoot() });
			assertEquals(Boolean.TRUE, serverUp);
		} finally {
			server.close();
		}
	}
}

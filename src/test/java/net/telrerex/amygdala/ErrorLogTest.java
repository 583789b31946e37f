/*
 * Checks that an exception escaping a plain thread, once the game runs, writes exactly one
 * AmygdalaError*.txt file in the working directory, starting with the message and naming the
 * exception class, and that the game thread stays alive. Old logs are deleted first so the single
 * file found is this exception's, and that log is deleted afterwards.
 */
package net.telrerex.amygdala;

import static net.telrerex.amygdala.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

public class ErrorLogTest {
	private static final FilenameFilter LOGS = (dir, name) -> name.startsWith("AmygdalaError") && name.endsWith(".txt");

	// The game handles every thread's uncaught exception, as the launcher's main thread's when the loop throws
	@Test
	public void anUncaughtExceptionWritesTheErrorLog() throws Exception {
		game();
		// The absolute form of the empty path is the working directory.
		final File dir = new File("").getAbsoluteFile();
		for (File f : dir.listFiles(LOGS)) f.delete();
		Thread worker = new Thread(() -> {
			throw new IllegalStateException("a worker failed");
		});
		worker.start();
		// The uncaught handler runs on the worker before it ends, so after join the log exists.
		worker.join();
		File[] logs = dir.listFiles(LOGS);
		assertEquals(1, logs.length, "one error log written");
		String log = new String(Files.readAllBytes(logs[0].toPath()));
		assertTrue(log.startsWith("a worker failed") && log.contains("java.lang.IllegalStateException"), log);
		logs[0].delete();
		assertTrue(running(), "the game runs on");
	}
}

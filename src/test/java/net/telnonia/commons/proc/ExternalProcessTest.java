/*
 * Runs shell commands through ExternalProcess and misc.ExternalProcess. execute must return the
 * exit code, and getStdout and getStderr the output captured as bytes. The commands need a POSIX
 * sh, head and /dev/zero.
 */
package net.telnonia.commons.proc;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Checks ExternalProcess and its twin misc.ExternalProcess.
 */
public class ExternalProcessTest {

    /**
     * Prints the working directory, writes to stderr and exits with 3, so one run checks the
     * directory, both streams and a non-zero exit code.
     */
    private static final String[] COMMAND = {"sh", "-c", "pwd; echo oops >&2; exit 3"};

    /**
     * Writes 100000 bytes to stdout, more than a typical pipe buffer holds, before it writes to
     * stderr. If the output isn't drained while the process runs, the child blocks and the
     * 20-second timeout fails the test.
     */
    private static final String[] CHATTY = {"sh", "-c", "head -c 100000 /dev/zero; echo done >&2"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void runsACommandInADirectory() throws Exception {
        File directory = folder.getRoot();
        // The expected stdout is the folder's canonical path plus the newline that pwd adds.
        String expected = directory.getCanonicalPath() + "\n";

        ExternalProcess process = new ExternalProcess(COMMAND, directory);
        assertEquals(3, process.execute());
        assertEquals(expected, new String(process.getStdout()));
        assertEquals("oops\n", new String(process.getStderr()));

        net.telnonia.commons.misc.ExternalProcess twin = new net.telnonia.commons.misc.ExternalProcess(COMMAND, directory);
        assertEquals(3, twin.execute());
        assertEquals(expected, new String(twin.getStdout()));
        assertEquals("oops\n", new String(twin.getStderr()));
    }

    @Test(timeout = 20000)
    public void readsMoreOutputThanAPipeHolds() throws Exception {
        ExternalProcess process = new ExternalProcess(CHATTY, folder.getRoot());
        assertEquals(0, process.execute());
        assertEquals(100000, process.getStdout().length);
        assertEquals("done\n", new String(process.getStderr()));

        net.telnonia.commons.misc.ExternalProcess twin = new net.telnonia.commons.misc.ExternalProcess(CHATTY, folder.getRoot());
        assertEquals(0, twin.execute());
        assertEquals(100000, twin.getStdout().length);
        assertEquals("done\n", new String(twin.getStderr()));
    }

}

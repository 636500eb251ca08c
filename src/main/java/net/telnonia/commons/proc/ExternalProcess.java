/*
 * Runs an external command in a given working directory and captures all of its standard output
 * and standard error as byte arrays. execute starts the process, drains stderr on a helper thread
 * while the calling thread drains stdout, and then returns the exit code. The getters return the
 * fields that execute fills in, so they return null until execute has run.
 */
package net.telnonia.commons.proc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ExternalProcess {

    private String[] command;
    private File workingDirectory;
    byte[] stdout;
    byte[] stderr;

    public ExternalProcess(String[] command, File workingDirectory) {
        this.command = command;
        this.workingDirectory = workingDirectory;
    }

    public int execute() throws IOException, InterruptedException {
        final Process process = Runtime.getRuntime().exec(command, null, workingDirectory);
        // read stderr beside stdout, so that neither pipe fills up and blocks the process
        final IOException[] failure = new IOException[1];
        final Thread errorReader = new Thread() {
            public void run() {
                try {
                    stderr = bufferOutput(process.getErrorStream());
                } catch (IOException e) {
                    failure[0] = e;
                }
            }
        };
        errorReader.start();
        stdout = bufferOutput(process.getInputStream());
        // Joining before checking failure[0] makes sure the helper thread has finished setting
        // stderr and recording any read error.
        errorReader.join();
        if (failure[0] != null) {
            throw failure[0];
        }

        // waitFor blocks until the process exits and then returns its exit value.
        return process.waitFor();
    }

    public byte[] getStderr() {
        return stderr;
    }

    public byte[] getStdout() {
        return stdout;
    }

    /**
     * Reads until end of stream, 1024 bytes at a time, boxing each byte into a list, then copies
     * the bytes into an array sized to the exact total. For example, 2500 bytes might arrive as
     * reads of 1024, 1024 and 452 and yield a 2500-byte array. The stream is closed once it is
     * fully read.
     */
    private byte[] bufferOutput(final InputStream procStream) throws IOException {
        final ArrayList list = new ArrayList();
        final byte[] buff = new byte[1024];
        int count = 0;
        while ((count = procStream.read(buff)) != -1) {
            int pos = 0;
            while (pos != count) {
                list.add(new Byte(buff[pos]));
                ++pos;
            }
        }
        procStream.close();
        final byte[] bytes = new byte[list.size()];
        int i = 0;
        while (i != list.size()) {
            bytes[i] = (Byte) list.get(i);
            ++i;
        }
        return bytes;
    }
}

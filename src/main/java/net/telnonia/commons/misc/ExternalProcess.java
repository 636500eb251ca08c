/*
 * Runs a command in a given working directory and collects its full standard output and standard
 * error as byte arrays. execute drains stderr on a helper thread while the calling thread drains
 * stdout, and then waits for the exit code. getStdout and getStderr return null until execute has
 * run.
 */
package net.telnonia.commons.misc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ExternalProcess{
	private String[] command;
	private File workingDirectory;

	byte[] stdout;
	byte[] stderr;

	public ExternalProcess(String[] command, File workingDirectory){
		this.command = command;
		this.workingDirectory = workingDirectory;
	}

	public int execute() throws IOException, InterruptedException{
		// Passing null as the environment makes the child inherit this process's environment.
		final Process p = Runtime.getRuntime().exec(command,null,workingDirectory);
		// read stderr beside stdout, so that neither pipe fills up and blocks the process
		final IOException[] failure = new IOException[1];
		Thread errorReader = new Thread(){
			public void run(){
				try{
					stderr = bufferOutput(p.getErrorStream());
				}catch (IOException exception){
					failure[0] = exception;
				}
			}
		};
		errorReader.start();
		stdout = bufferOutput(p.getInputStream());
		errorReader.join();
		if (failure[0] != null){
			throw failure[0];
		}
		return p.waitFor();
	}

	public byte[] getStderr(){
		return stderr;
	}

	public byte[] getStdout(){
		return stdout;
	}

	private byte[] bufferOutput(InputStream stream) throws IOException{
		ArrayList outputBuffer = new ArrayList();
		int numberRead;
		byte[] buffer = new byte[1024];
		// Reads in 1024-byte chunks until end of stream and boxes each byte into the list. The
		// list is then copied into an array of exactly its size.
		while((numberRead = stream.read(buffer)) != -1){
			for (int pos=0; pos!=numberRead; pos++){
				outputBuffer.add(new Byte(buffer[pos]));
			}
		}
		stream.close();

		byte[] returnBuffer = new byte[outputBuffer.size()];
		for (int pos=0; pos!=outputBuffer.size(); pos++){
			returnBuffer[pos] = (Byte)outputBuffer.get(pos);
		}
		return returnBuffer;
	}
}

/*
 * Runs one external command and captures everything it prints. The static run method creates a
 * private instance, and exec starts the process through Runtime.exec. Two threads then drain
 * stdout and stderr into the instance's two in-memory buffers while the calling thread waits for
 * the process to exit. After both threads are joined, run copies the stdout bytes and the exit
 * status into an ExecutionResult. Any checked failure reaches the caller as an unchecked
 * ExecutionException.
 */
package com.syrovio.core.util;

import com.google.common.io.ByteStreams;
import com.syrovio.boot.Logging;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Utility for running commands.
 */
public class Execution {
  /**
   * Per-run buffers, each written by exactly one drain thread; run reads them only after exec has
   * joined both threads.
   */
  private final ByteArrayOutputStream _stdout = new ByteArrayOutputStream();
  private final ByteArrayOutputStream _stderr = new ByteArrayOutputStream();

  /**
   * Blocks until the process exits and both streams are fully read. The command goes to
   * Runtime.exec(String), which splits it on whitespace and starts no shell, so quoting and pipes
   * are not interpreted. A failure to start (IOException) or an interrupted wait is wrapped in
   * ExecutionException.
   */
  public static ExecutionResult run(String command) {
    Execution execution = new Execution(command);
    try {
      int exitStatus = execution.exec(command);
      return new ExecutionResult(execution._stdout.toByteArray(),
          execution._stderr.toByteArray(), exitStatus);
    } catch (Exception e) {
      throw new ExecutionException(e);
    }
  }

  private Execution(String command) {
  }

  /**
   * A copy or close failure is only logged, so the buffer keeps whatever bytes arrived before the
   * error and the run still returns normally.
   */
  private void copyAndClose(InputStream in, ByteArrayOutputStream out) {
    try {
      ByteStreams.copy(in, out);
    } catch (IOException e) {
      Logging.e(TAG, "Error copying process output: " + e);
    }
    try {
      in.close();
    } catch (IOException e) {
      Logging.e(TAG, "Error closing process output: " + e);
    }
  }

  /**
   * Both pipes are drained while the process runs so that neither one can fill up and block the
   * child.
   */
  private int exec(String command) throws Exception {
    final Process process = Runtime.getRuntime().exec(command);

    // Drain stdout and stderr on separate threads while waiting for the process to exit.
    Thread stdoutThread = new Thread(new Runnable() {
      @Override
      public void run() {
        copyAndClose(process.getInputStream(), _stdout);
      }
    });
    stdoutThread.start();

    Thread stderrThread = new Thread(new Runnable() {
      @Override
      public void run() {
        copyAndClose(process.getErrorStream(), _stderr);
      }
    });
    stderrThread.start();

    int exitStatus = process.waitFor();
    // The joins make sure every byte has been copied before run calls toByteArray. They also make
    // the buffer writes from the other threads visible to the caller.
    stdoutThread.join();
    stderrThread.join();
    return exitStatus;
  }

  public static class ExecutionException extends RuntimeException {
    public ExecutionException(Throwable e) {
      super(e);
    }
  }

  /**
   * Immutable holder for a finished run. Only stdout and the exit status are exposed.
   */
  public static final class ExecutionResult {
    private final byte[] _stdout;
    private final int _exitStatus;

    public ExecutionResult(byte[] stdout, byte[] stderr, int exitStatus) {
      _stdout = stdout;
      _exitStatus = exitStatus;
    }

    public int exitStatus() {
      return _exitStatus;
    }

    public byte[] getStdout() {
      return _stdout;
    }
  }

  private static final String TAG = Logging.tag(Execution.class);
}

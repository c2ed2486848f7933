/*
 * Runs a shell command with Runtime.exec from the constructor, which returns only after the
 * process has exited and its stdout and stderr have been fully drained into in-memory buffers by
 * two helper threads. Any failure, including the checked exceptions from exec, waitFor or join, is
 * rethrown as the unchecked ExecutionException. The getters then return byte copies of the
 * captured output.
 */
package com.syrovio.core;

import android.util.Log;

import com.google.common.io.ByteStreams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Execution {
  private static final String TAG = "Execution";

  public static class ExecutionException extends RuntimeException {
    public ExecutionException(Throwable t) {
      super(t);
    }
  }

  private final ByteArrayOutputStream _stdout = new ByteArrayOutputStream();
  private final ByteArrayOutputStream _stderr = new ByteArrayOutputStream();
  private final int _exitStatus;

  public Execution(String command) {
    try {
      _exitStatus = exec(command);
    } catch (Throwable t) {
      throw new ExecutionException(t);
    }
  }

  /**
   * Copy errors are logged rather than thrown, so captured output may be cut short while the close
   * is still attempted.
   */
  private void copyAndClose(InputStream input, ByteArrayOutputStream output) {
    try {
      ByteStreams.copy(input, output);
    } catch (IOException e) {
      Log.e(TAG, "Error copying process output: " + e);
    }
    try {
      input.close();
    } catch (IOException e) {
      Log.e(TAG, "Error closing process output: " + e);
    }
  }

  private int exec(final String command) throws Throwable {
    final Process process = Runtime.getRuntime().exec(command);
    Thread stdoutThread = new Thread(
        new Runnable() {
          @Override
          public void run() {
            copyAndClose(process.getInputStream(), _stdout);
          }
        });
    // Both pipes are drained at the same time, because a process that fills one unread pipe buffer
    // can block and waitFor would then never return.
    stdoutThread.start();
    Thread stderrThread = new Thread(
        new Runnable() {
          @Override
          public void run() {
            copyAndClose(process.getErrorStream(), _stderr);
          }
        });
    stderrThread.start();
    int exitStatus = process.waitFor();
    // Joining after waitFor ensures the buffers hold all output before getters can be called.
    stdoutThread.join();
    stderrThread.join();
    return exitStatus;
  }

  public int exitStatus() {
    return _exitStatus;
  }

  public byte[] getStdout() {
    return _stdout.toByteArray();
  }

  public byte[] getStderr() {
    return _stderr.toByteArray();
  }
}

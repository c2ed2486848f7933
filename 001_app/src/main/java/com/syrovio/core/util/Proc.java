/*
 * Dumps recent system log output into a caller-supplied PrintWriter by running logcat through
 * Execution and copying its stdout line by line. Failures are written into the same writer as text
 * instead of being thrown.
 */
package com.syrovio.core.util;

import com.syrovio.boot.Logging;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

/*
 * Utilities for dealing with processes.
 */
public final class Proc {

  static {
    Logging.tag(Proc.class);
  }

  /** Call logcat and stream output to the provided print writer. */
  public static boolean streamLogs(String extraArgs, PrintWriter writer) {
    try {
      // extraArgs is inserted into the command exactly as given. An empty string only leaves a
      // double space, which the whitespace split in Runtime.exec ignores. The fixed flags read
      // three log buffers, add timestamps, and limit the output to the most recent 100000 lines.
      Execution.ExecutionResult result = Execution.run(String
              .format("/system/bin/logcat %s -b main -b system -b crash -v time -t 100000", extraArgs));
      // Returns true only when logcat exits with 0 and every line has been copied. A non-zero exit
      // or any exception writes an error line and returns false.
      if (result.exitStatus() != 0) {
        writer.println("Error calling logcat, exit code: " + result.exitStatus());
        return false;
      }
      BufferedReader reader = new BufferedReader(
          new InputStreamReader(new ByteArrayInputStream(result.getStdout())));
      String s;
      while ((s = reader.readLine()) != null) {
        writer.println(s);
      }
      reader.close();
      return true;
    } catch (Exception e) {
      writer.println("Error calling logcat, exception: " + e);
    }
    return false;
  }

  private Proc() {
    // Throwing here blocks creation of an instance even through reflection.
    throw new UnsupportedOperationException();
  }
}

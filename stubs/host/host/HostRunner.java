// Stands in for the device's process start under Robolectric: as Android's RuntimeInit does
// before any app class loads, it installs the process's default uncaught-exception handler (the app
// captures it at class load and forwards to it) and the device's key store (HostKeyStore), then runs the test as RobolectricTestRunner does.
package host;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

public class HostRunner extends RobolectricTestRunner {
  static {
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
      Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
        System.err.println("FATAL EXCEPTION: " + thread.getName());
        e.printStackTrace();
      });
    }
    if (java.security.Security.getProvider("AndroidKeyStore") == null) {
      java.security.Security.addProvider(new HostKeyStore());
    }
  }

  public HostRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
  }
}

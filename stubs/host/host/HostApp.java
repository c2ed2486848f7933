// Stands in for a device on which the app's server setting was made before the app started (the
// setting that app.fetch.ServerConfig stores): the app's own Application, which first stores the
// server that a test started on this machine, then starts as it always does.
package host;

import app.fetch.ServerConfig;
import app.proto.ChangeLog;
import com.syrovio.docs.App;

public class HostApp extends App {
  /** The server to point the app at; set before the app starts (for example in @BeforeClass). */
  public static ChangeLog.Metadata server;

  @Override
  public void onCreate() {
    if (server != null) {
      ServerConfig.setConfig(server);
    }
    ManifestReceivers.register(this);
    super.onCreate();
  }
}

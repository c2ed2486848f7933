// Stands in for a device on which the app's server setting was made before the app started (the
// setting that app.fetch.ServerConfig stores), and, when a test names one, an account that an
// earlier sign-in saved: the app's own Application, which first stores them as the app's sign-in
// does (LoginActivity.completeLogin: the server, then MultiAccount.addAccount), then starts as it
// always does.
package host;

import app.fetch.ServerConfig;
import app.proto.ChangeLog;
import com.syrovio.docs.App;
import com.syrovio.model.MultiAccount;
import com.syrovio.proto.api;

public class HostApp extends App {
  /** The server to point the app at; set before the app starts (for example in @BeforeClass). */
  public static ChangeLog.Metadata server;

  /** A sign-in's answer (ApiServer.signedIn) whose account the device holds when the app starts. */
  public static api.LoginResponse account;

  @Override
  public void onCreate() {
    if (server != null) {
      ServerConfig.setConfig(server);
    }
    if (account != null) {
      ServerConfig.setConfig(account.getHost());
      MultiAccount.instance().addAccount(this, account.getMultiAccountId(), account.getUserId(),
          account.getEmployee(), account.getSessionId(), account.getDesktopFolderId(),
          account.getWebsocketUrl());
    }
    ManifestReceivers.register(this);
    super.onCreate();
  }
}

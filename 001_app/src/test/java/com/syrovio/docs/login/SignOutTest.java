package com.syrovio.docs.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Prefs;
import com.syrovio.docs.NavV3Activity;
import com.syrovio.docs.OnboardingActivity;
import com.syrovio.model.ModelStore;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.ShadowDatabaseJni;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Sign-out from the main screen's account drawer: signed in (a start with a saved account, rollout
 * 1068 on, so the main screen is NavV3Activity), the drawer's "Sign Out" drops the account and its
 * syncer and goes back to the onboarding screen.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class SignOutTest {
  private static final ApiServer server = new ApiServer();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    ApiServer.Account account = server.signUp("ada@example.com", "Ada", "secret");
    HostApp.account = server.signedIn(account);
    ShadowDatabaseJni.keep(account.userId, server.changeSet(account));
    ShadowDatabaseJni.rollouts.add(1068);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void drawerSignOutReturnsToOnboardingSignedOut() {
    Activity main = host.launch(Host.launcherIntent());
    assertEquals(NavV3Activity.class, main.getClass());
    ByteString user = MultiAccount.instance().getUserId();

    // The drawer's list, scrolled down to its lower rows.
    RecyclerView drawer = (RecyclerView) ((ViewGroup) main.findViewById(R.id.navigationView)).getChildAt(0);
    drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
    host.settle();
    find(drawer, "Sign Out").performClick();
    Activity shown = host.settle();

    assertEquals(OnboardingActivity.class, shown.getClass());
    assertFalse(MultiAccount.instance().loggedIn());
    assertNull(Prefs.getMultiAccountData());
    assertNull(ModelStore.getSyncerForAccount(user));
  }

  /** The clickable view (the drawer's menu row) that shows the text. */
  private static View find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      while (!view.isClickable()) {
        view = (View) view.getParent();
      }
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}

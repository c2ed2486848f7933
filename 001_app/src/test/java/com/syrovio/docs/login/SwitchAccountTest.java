package com.syrovio.docs.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import app.proto.ChangeLog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.protobuf.ByteString;
import com.syrovio.docs.AccountSwitcherActivity;
import com.syrovio.docs.LoginActivity;
import com.syrovio.docs.NavV3Activity;
import com.syrovio.model.ModelStore;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.ShadowDatabaseJni;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Two accounts on one device: signed in as Ada (a start with her saved account, rollout 1068 on,
 * so the main screen is NavV3Activity), the account drawer's switcher lists Bob (a collaborator
 * whose record her account holds, not yet signed in here); picking him asks for his sign-in and
 * adds him; a link opened then offers the account chooser, and picking Ada makes her the active
 * account again.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class SwitchAccountTest {
  private static final ApiServer server = new ApiServer();
  private static ApiServer.Account ada;
  private static ApiServer.Account bob;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    ada = server.signUp("ada@example.com", "Ada", "secret");
    bob = server.signUp("bob@example.com", "Bob", "hunter2");
    server.hold(ada, ChangeLog.User.newBuilder().setId(ada.userId).setEmail(ada.email)
        .addCollaborator(ChangeLog.User.Collaborator.newBuilder()
            .setUserId(ByteString.copyFromUtf8(bob.userId))).build());
    server.hold(ada, ChangeLog.User.newBuilder().setId(bob.userId).setEmail(bob.email).setName("Bob").build());
    server.hold(bob, ChangeLog.User.newBuilder().setId(ada.userId).setEmail(ada.email).setName("Ada").build());
    HostApp.account = server.signedIn(ada);
    ShadowDatabaseJni.keep(ada.userId, server.changeSet(ada));
    ShadowDatabaseJni.rollouts.add(1068);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void addSecondAccountThenSwitchBack() {
    Activity main = host.launch(Host.launcherIntent());
    assertEquals(NavV3Activity.class, main.getClass());
    ByteString adaId = ByteString.copyFromUtf8(ada.userId);
    ByteString bobId = ByteString.copyFromUtf8(bob.userId);

    // The drawer's header opens its account switcher; picking Bob, not signed in on this device,
    // opens his sign-in.
    main.findViewById(R.id.accountHeader).performClick();
    host.settle();
    find(main.findViewById(R.id.navigationView), bob.email).performClick();
    Activity login = host.settle();
    assertEquals(LoginActivity.class, login.getClass());
    TextInputLayout email = login.findViewById(R.id.email_layout);
    assertEquals(bob.email, email.getEditText().getText().toString());
    login.findViewById(R.id.sign_in_button).performClick();
    TextInputLayout password = login.findViewById(R.id.password_layout);
    host.waitFor(server, password::isShown);
    password.getEditText().setText("hunter2");
    login.findViewById(R.id.sign_in_button).performClick();
    host.waitFor(server, () -> bobId.equals(MultiAccount.instance().getUserId()));
    assertEquals(List.of(adaId, bobId), new ArrayList<>(MultiAccount.instance().getAllAccountUserIds()));
    host.settle();

    // A link opened with two accounts signed in asks which account to open it with.
    host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("quip://link/open"))
        .setPackage(main.getPackageName()));
    assertEquals(AccountSwitcherActivity.class, host.top().getClass());
    ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    int adaRow = new ArrayList<>(MultiAccount.instance().getAllAccountUserIds()).indexOf(adaId);
    choices.performItemClick(choices.getAdapter().getView(adaRow, null, choices), adaRow, adaRow);
    host.waitFor(server, () -> adaId.equals(MultiAccount.instance().getUserId()));

    assertTrue(MultiAccount.instance().hasAccountForUserId(bobId));
    assertEquals(adaId, ModelStore.getSyncerForContext(host.settle()).getRootObjectIdValue());
  }

  /** The clickable view (a row of the drawer's menu) that shows the text. */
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

package com.syrovio.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.proto.ChangeLog;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovio.model.MultiAccount;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Walks the start of the app by touch on a 360x740 dp phone, signed out: the onboarding screen's
 * "Sign in"; LoginActivity's email step (email typed, the sign-in button) and password step
 * (password typed, the sign-in button); the main screen it ends on (NavV2Activity, its inbox rows);
 * a tap on an inbox row, which opens the thread; its message field and send button. Each touch is a finger's down and up at the
 * control's centre, sent to its window, so a control that is 0 px, off the window or covered by
 * another view fails the walk.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {
  private static final ApiServer server = new ApiServer();
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.hold(ada, ChangeLog.User.newBuilder().setId(ada.userId).setName(ada.name)
        .setEmail(ada.email).setInboxEnabled(true).build());
    String plan = ApiServer.id('A');
    String notes = ApiServer.id('A');
    server.hold(ada, InboxListTest.thread(plan, "Launch plan"));
    server.hold(ada, InboxListTest.thread(notes, "Meeting notes"));
    server.index(ada, "Thread/all", Arrays.asList(plan, notes));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void signInByTouchAndOpenAThread() {
    Activity onboarding = host.launch(Host.launcherIntent());
    assertEquals(OnboardingActivity.class, onboarding.getClass());
    tap(((ViewGroup) onboarding.findViewById(R.id.buttonContainer)).getChildAt(0));
    Activity login = host.top();
    assertEquals(LoginActivity.class, login.getClass());

    // The email step: the field takes the touch, then the button sends the email.
    TextInputLayout email = login.findViewById(R.id.email_layout);
    tap(email.getEditText());
    assertTrue("email field focused", email.getEditText().hasFocus());
    email.getEditText().setText("ada@example.com");
    tap(login.findViewById(R.id.sign_in_button));
    TextInputLayout password = login.findViewById(R.id.password_layout);
    host.waitFor(server, password::isShown);

    // The password step: the button now reads as the sign-in.
    TextView signIn = login.findViewById(R.id.sign_in_button);
    assertEquals("Sign in", signIn.getText().toString());
    tap(password.getEditText());
    assertTrue("password field focused", password.getEditText().hasFocus());
    password.getEditText().setText("secret");
    tap(signIn);
    host.waitFor(server, () -> MultiAccount.instance().loggedIn());

    // The main screen (NavV2Activity: signed out at the start, the process reads rollout 1068 as
    // off): the inbox rows' titles shown, and a tap on a row opens its thread.
    Activity main = host.settle();
    assertEquals(NavV2Activity.class, main.getClass());
    View screen = main.getWindow().getDecorView();
    ArrayList<View> plan = new ArrayList<>();
    ArrayList<View> notes = new ArrayList<>();
    host.waitFor(server, () -> {
      screen.findViewsWithText(notes, "Meeting notes", View.FIND_VIEWS_WITH_TEXT);
      return !notes.isEmpty();
    });
    screen.findViewsWithText(plan, "Launch plan", View.FIND_VIEWS_WITH_TEXT);
    assertEquals(R.id.title, plan.get(0).getId());
    check(plan.get(0));
    check(notes.get(0));
    tap(plan.get(0));
    Activity thread = host.top();
    assertEquals(ThreadTestingActivity.class, thread.getClass());

    // The thread: its title in the bar above the chat; a message typed in the field and sent
    // with the send button shows in the list.
    ArrayList<View> title = new ArrayList<>();
    thread.findViewById(R.id.toolbar).findViewsWithText(title, "Launch plan", View.FIND_VIEWS_WITH_TEXT);
    check(title.get(0));
    TextView field = thread.findViewById(R.id.message_input_field);
    tap(field);
    assertTrue("message field focused", field.hasFocus());
    field.setText("Hello there");
    tap(thread.findViewById(R.id.message_input_send));
    ArrayList<View> sent = new ArrayList<>();
    thread.findViewById(R.id.message_list).findViewsWithText(sent, "Hello there", View.FIND_VIEWS_WITH_TEXT);
    check(sent.get(0));
  }

  /** The view is shown, wider and taller than 0 px, and wholly inside its window. */
  private static void check(View view) {
    String name = view.getClass().getSimpleName() + " " + (view instanceof TextView
        ? "\"" + ((TextView) view).getText() + "\"" : view.getId());
    assertTrue(name + " shown", view.isShown());
    assertTrue(name + " 0 px", view.getWidth() > 0 && view.getHeight() > 0);
    int[] at = new int[2];
    view.getLocationInWindow(at);
    View decor = view.getRootView();
    assertTrue(name + " at " + at[0] + "," + at[1] + " off the window", at[0] >= 0 && at[1] >= 0
        && at[0] + view.getWidth() <= decor.getWidth() && at[1] + view.getHeight() <= decor.getHeight());
  }

  /** Touches the view's centre as a finger would, through its window, and lets the app run. */
  private void tap(View view) {
    check(view);
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    long down = SystemClock.uptimeMillis();
    View decor = view.getRootView();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
      decor.dispatchTouchEvent(event);
      event.recycle();
    }
    host.settle();
  }
}

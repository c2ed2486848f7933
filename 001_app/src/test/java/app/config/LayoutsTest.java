/*
 * Inflates start-screen layouts under the app theme and checks that each holds the views, with the
 * ids and view types, that its activity looks up. Both tests go through the inflate helper, and
 * each check fails at its first missing or mistyped view.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.view.ContextThemeWrapper;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovio.quip.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The layouts of the start screens inflate and hold the views their activities look up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsTest {
  /**
   * Each call builds a fresh themed context, so layouts that use theme attributes resolve them as
   * they would in an activity.
   */
  private View inflate(int layout) {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Quip);
    // The throwaway FrameLayout parent lets the inflater build the root's layout params from its
    // layout attributes; with attachToRoot false the root is still returned unattached.
    return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
  }

  @Test
  public void onboardingHasItsButtons() {
    View root = inflate(IdResources.onboardingLayout);
    View buttons = root.findViewById(ResourceIds.buttonContainer);
    assertNotNull(buttons);
    // Code that sets margins on this container needs MarginLayoutParams, so other params would
    // break it.
    assertTrue(buttons.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams);
    // The cast assumes the sign-in button is the container's first child; any other view there
    // fails the test with a ClassCastException.
    Button signIn = (Button) ((android.view.ViewGroup) buttons).getChildAt(0);
    assertEquals("Sign in", signIn.getText().toString());
  }

  @Test
  public void signInAndLoginScreens() {
    View login = inflate(IdResources.loginActivity);
    assertNotNull(login.findViewById(ResourceIds.fragmentContainer));
    assertNotNull(login.findViewById(ResourceIds.progress));
    View signIn = inflate(R.layout.fragment_sign_in);
    assertTrue(signIn.findViewById(R.id.sign_in_button) instanceof TextView);
    // The cast fails if the email field stops being a TextInputLayout; getEditText is non-null
    // only when an EditText sits inside it.
    TextInputLayout email = (TextInputLayout) signIn.findViewById(R.id.email_layout);
    assertNotNull(email.getEditText());
    assertTrue(signIn.findViewById(R.id.password_layout) instanceof TextInputLayout);
    View loading = inflate(IdResources.loadingLayout);
    assertTrue(loading.findViewById(ResourceIds.loadingText) instanceof TextView);
  }
}

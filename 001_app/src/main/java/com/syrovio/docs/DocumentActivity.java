package com.syrovio.docs;

import android.app.Activity;

/**
 * Base of the screens that show a document beside its conversation. Documents open in
 * ThreadTestingActivity, the screen that reads the document and thread extras the intents carry.
 */
public abstract class DocumentActivity extends BaseActivity {
  /** Where the document panel stands: open, pushed aside, or moving between the two. */
  public enum PanelState {
    MAXIMIZED,
    MINIMIZED,
    ANIMATING
  }

  private PanelState panelState = PanelState.MAXIMIZED;

  /** Set by the app component (FieldAssigner.setCallback). */
  com.syrovio.docs.login.LoginManager accountManager;

  public static Class<? extends Activity> activityClass() {
    return ThreadTestingActivity.class;
  }

  public PanelState getPanelState() {
    return panelState;
  }
}

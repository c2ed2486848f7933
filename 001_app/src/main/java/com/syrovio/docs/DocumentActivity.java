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

  public static Class<? extends Activity> activityClass() {
    return ThreadTestingActivity.class;
  }

  public PanelState getPanelState() {
    return panelState;
  }
}

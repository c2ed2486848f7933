/*
 * Runs the phone version of the desktop screen. The base class sets up the phone layout, and most
 * work then goes to a NavViewController built around the nav_main view. That controller receives
 * the launch intent, every later intent, the resume and pause events, and saved state. It also
 * handles menu creation and back presses, and answers the base class's queries for new-item
 * buttons, the desktop fragment and the output folder. The controller is created only when the
 * base onCreate has not already started finishing the activity.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.Menu;

import com.google.protobuf.ByteString;
import com.syrovio.quip_dev.R;

import java.util.EnumSet;

/*
 * Desktop activity for phones. Delegates most of its work to a NavViewController.
 */
public class PhoneDesktopActivity extends DesktopActivity {
  public static final String TAG = PhoneDesktopActivity.class.getSimpleName();

  private NavViewController _controller;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, R.layout.phone_desktop);

    // The base onCreate may already have called finish(), for example to redirect elsewhere. In
    // that case no controller is built.
    if (!isFinishing()) {
      _controller = new NavViewController(this, findViewById(R.id.nav_main), savedInstanceState, true);
      _controller.handleIntent(getIntent(), savedInstanceState);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // A finishing activity has no controller, so it shows no options menu.
    return isFinishing() ? false : _controller.onCreatePhoneOptionsMenu(menu);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    _controller.onSaveInstanceState(outState);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A new intent carries no saved state, so the controller gets null in place of a Bundle.
    handleIntent(intent, null);
  }

  private void handleIntent(Intent intent, Bundle savedInstanceState) {
    _controller.handleIntent(intent, savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    _controller.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    _controller.onPause();
  }

  @Override
  protected EnumSet<NewItemFragment.NewItemButton> newItemButtons() {
    return _controller.newItemButtons();
  }

  @Override
  public void onBackPressed() {
    // Back handling runs in order: base class first, then the controller. Default platform
    // behaviour happens only when neither consumes the press.
    if (!super.doOnBackPressed() && !_controller.onBackPressed()) {
      super.onBackPressed();
    }
  }

  @Override
  public void setTitle(CharSequence title) {
    super.setTitle(title);
    // The support action bar is updated too, because it keeps its own title apart from the
    // window's.
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(title);
    }
  }

  @Override
  protected DocumentsListFragment getDesktopFragment() {
    return _controller.getDesktopFragment();
  }

  @Override
  protected ByteString getNewItemOutputFolder() {
    return _controller.getNewItemOutputFolder();
  }
}

/*
 * Runs the tablet desktop screen on top of DesktopActivity. The layout holds a navigation pane,
 * driven by a NavViewController, and a browser toolbar that shows the title, a back icon and the
 * options menu. The controller gets the launch and new intents, the saved state, resume and pause,
 * Ctrl shortcuts and back presses. Toolbar clicks go back into this activity's own menu handling
 * and into the desktop fragment's folder closing.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.protobuf.ByteString;
import com.syrovio.core.text.Localization;
import com.syrovio.quip_dev.R;

import java.util.EnumSet;

public class TabletDesktopActivity extends DesktopActivity {
  public static final String TAG = TabletDesktopActivity.class.getSimpleName();

  /**
   * Set in onCreate only when the activity is not finishing; the later callbacks rely on it being
   * set.
   */
  private NavViewController _controller;

  /**
   * Holds the options menu in place of the activity's own action bar, so menu building and item
   * clicks both go through this toolbar.
   */
  private Toolbar _browserActionBar;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState, R.layout.tablet_desktop);
    // The superclass onCreate may already have finished the activity; returning here leaves
    // _controller and _browserActionBar null.
    if (isFinishing()) return;

    _controller = new NavViewController(this, findViewById(R.id.nav_main),
        savedInstanceState, false);

    // Menu clicks on the browser toolbar are routed through onOptionsItemSelected().
    _browserActionBar = (Toolbar) findViewById(R.id.browser_action_bar);
    _browserActionBar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The icon is only present when setBrowserTitleAndBackButton did not hide it, so this
        // fires only while a back icon is shown.
        getDesktopFragment().closeFolder();
      }
    });
    _browserActionBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        return onOptionsItemSelected(item);
      }
    });

    // Setup basic action bar.
    setBrowserTitleAndBackButton(Localization.__("Desktop"), true);
    // Passes the saved state here; onNewIntent passes null.
    _controller.handleIntent(getIntent(), savedInstanceState);
    getWindow().setBackgroundDrawable(null);
  }

  @Override
  protected void setBrowserTitleAndBackButton(String title, boolean shouldHideBackButton) {
    // Null before onCreate has found the toolbar, and in that case the call changes nothing.
    if (_browserActionBar != null) {
      _browserActionBar.setTitle(title);
      if (shouldHideBackButton) {
        // With no navigation icon there is nothing to tap, so the closeFolder listener cannot
        // fire.
        _browserActionBar.setNavigationIcon(null);
      } else {
        _browserActionBar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // A finishing activity left onCreate early with a null toolbar; returning false shows no menu.
    if (isFinishing()) {
      return false;
    }
    Menu browserMenu = _browserActionBar.getMenu();
    // Clearing first means each rebuild of the menu does not add the inflated items a second time.
    browserMenu.clear();
    getMenuInflater().inflate(R.menu.desktop_action_bar, browserMenu);
    MenuItem gridListToggle = browserMenu.findItem(R.id.grid_list_toggle);
    gridListToggle.setVisible(true);
    // Shows the grid icon when there is no desktop fragment or it is in grid mode, and the list
    // icon otherwise.
    gridListToggle.setIcon(
        getDesktopFragment() == null || getDesktopFragment().isGrid() ? R.drawable.button_grid_inverse
                : R.drawable.button_list_inverse);
    prepareFolderMenuItems(browserMenu);
    return true;
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // Only Ctrl key-down events are checked; key-ups and other keys go straight to the superclass.
    if (event.getAction() == KeyEvent.ACTION_DOWN && event.isCtrlPressed()) {
      if (event.getKeyCode() == KeyEvent.KEYCODE_R) {
        // Refresh the recents list
        _controller.refreshInbox();
        return true;
      } else if (event.getKeyCode() == KeyEvent.KEYCODE_C) {
        // Start composing
        _controller.compose();
        return true;
      } else if (event.getKeyCode() == KeyEvent.KEYCODE_S) {
        // Trigger a search
        searchDesktop();
      }
    }
    // Ctrl+S starts a search but still reaches this call, unlike Ctrl+R and Ctrl+C, which return
    // true.
    return super.dispatchKeyEvent(event);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    _controller.onSaveInstanceState(outState);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntent();
  }

  private void handleIntent() {
    _controller.handleIntent(getIntent(), null);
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
    return EnumSet.allOf(NewItemFragment.NewItemButton.class);
  }

  @Override
  public void onBackPressed() {
    // Back handling stops at the first step that handles it: the superclass hook, then closing an
    // open folder, then the controller, and only then the default back action.
    if (super.doOnBackPressed()) return;
    if (getDesktopFragment().closeFolder()) {
      return;
    }
    if (_controller.onBackPressed()) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected DesktopFragment getDesktopFragment() {
    return ((DesktopFragment) getFragmentManager().findFragmentById(R.id.desktop_fragment));
  }

  @Override
  protected ByteString getNewItemOutputFolder() {
    // New items go into the folder the desktop fragment currently shows.
    return getDesktopFragment().getCurrentFolder().getFolder().getId();
  }
}

// Stand-in for Chromium's org.chromium.content.browser.SelectActionModeCallback (no registry serves
// it): the text selection action mode of the engine; its handler does the copy, cut, paste and
// select-all that the items ask for.
package org.chromium.content.browser;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Offers select-all, cut, copy and paste, and passes each click to the handler; cut, copy and
 * paste then close the mode, while select-all keeps it open.
 */
public class SelectActionModeCallback implements ActionMode.Callback {
  public interface ActionHandler {
    boolean selectAll();

    boolean cut();

    boolean copy();

    boolean paste();
  }

  private final Context mContext;
  private final ActionHandler mActionHandler;
  private final boolean mIncognito;

  protected SelectActionModeCallback(Context context, ActionHandler actionHandler,
      boolean incognito) {
    mContext = context;
    mActionHandler = actionHandler;
    mIncognito = incognito;
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    menu.add(Menu.NONE, android.R.id.selectAll, Menu.NONE, android.R.string.selectAll)
        .setAlphabeticShortcut('a');
    menu.add(Menu.NONE, android.R.id.cut, Menu.NONE, android.R.string.cut)
        .setAlphabeticShortcut('x');
    menu.add(Menu.NONE, android.R.id.copy, Menu.NONE, android.R.string.copy)
        .setAlphabeticShortcut('c');
    menu.add(Menu.NONE, android.R.id.paste, Menu.NONE, android.R.string.paste)
        .setAlphabeticShortcut('v');
    return true;
  }

  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    return false;
  }

  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.selectAll) {
      mActionHandler.selectAll();
    } else if (id == android.R.id.cut) {
      mActionHandler.cut();
      mode.finish();
    } else if (id == android.R.id.copy) {
      mActionHandler.copy();
      mode.finish();
    } else if (id == android.R.id.paste) {
      mActionHandler.paste();
      mode.finish();
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void onDestroyActionMode(ActionMode mode) {
  }
}

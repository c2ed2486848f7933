/*
 * Extends Chromium's selection action-mode callback with editor-specific menu items. On create,
 * and whenever prepare detects a change, addEditorMenuItems removes the items it added earlier and
 * moves select-all to the secondary category. It then adds one item per editing command from the
 * DocumentView, and the annotation command gets a fixed id and an icon. Dynamic ids are mapped
 * back to their commands, so a click on one runs that command through the DocumentView and
 * finishes the mode, while other items fall back to the superclass.
 */
package com.syrovio.docview;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.syrovio.quip_dev.R;

import java.util.List;
import java.util.Map;

import org.chromium.content.browser.SelectActionModeCallback;

public class EditorActionModeCallback extends SelectActionModeCallback {

  //////////////////////////////////////////////////////////////////////////////////////////
  // Constants

  private static final String TAG = EditorActionModeCallback.class.getSimpleName();

  /**
   * Built-in items are located by their alphabetic shortcut rather than by id.
   */
  private static final char kCopyChar = 'c';
  private static final char kCutChar = 'x';
  private static final char kPasteChar = 'v';
  private static final char kSelectAllChar = 'a';

  // Editing menu command id used by the editor for adding a comment.
  private static final String kHighlightCommand = "insert-annotation";
  /**
   * Fixed ids for items this class manages; 105 is the first of a run of ids assigned one per
   * editor command on each rebuild.
   */
  private static final int kItemStyleMenu = 100;
  private static final int kItemStyleBold = 101;
  private static final int kItemStyleItalic = 102;
  private static final int kItemStyleUnderline = 103;
  private static final int kItemHighlight = 104;
  private static final int kItemEditorCommand = 105;

  //////////////////////////////////////////////////////////////////////////////////////////
  // Members

  private final DocumentView _docView;
  /**
   * Snapshot of the commands last turned into menu items, compared in onPrepareActionMode to avoid
   * needless rebuilds.
   */
  private final List<DocumentView.EditingMenuCommand> _currentEditingMenuCommands;
  /**
   * Maps dynamic ids back to their commands; its keys are used to remove the old items before it
   * is cleared and refilled.
   */
  private final Map<Integer, DocumentView.EditingMenuCommand> _editingMenuCommandsByMenuItemId;

  //////////////////////////////////////////////////////////////////////////////////////////
  // API

  protected EditorActionModeCallback(
      Context context, ActionHandler actionHandler, boolean incognito, DocumentView docView) {
    super(context, actionHandler, incognito);
    _currentEditingMenuCommands = Lists.newArrayList();
    _editingMenuCommandsByMenuItemId = Maps.newHashMap();

    _docView = docView;
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    super.onCreateActionMode(mode, menu);
    addEditorMenuItems(mode, menu);
    return true;
  }

  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    // The menu is rebuilt when the superclass asks for an update or the DocumentView's commands
    // differ from the snapshot; returning true tells the framework the menu changed.
    boolean shouldUpdate = super.onPrepareActionMode(mode, menu);
    if (shouldUpdate || _currentEditingMenuCommands == null ||
        !_currentEditingMenuCommands.equals(_docView.getEditingMenuCommands())) {
      addEditorMenuItems(mode, menu);
      shouldUpdate = true;
    }
    return shouldUpdate;
  }

  private Map<Character, MenuItem> getMenuItems(Menu menu) {
    Map<Character, MenuItem> result = Maps.newHashMap();
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      // Items without a shortcut (char 0) are skipped. A duplicate shortcut keeps the later item
      // and logs an exception without throwing.
      if (item.getAlphabeticShortcut() == 0) {
        continue;
      }
      MenuItem existingItem = result.put(item.getAlphabeticShortcut(), item);
      if (existingItem != null) {
        String message = String.format("Unexpected menu item for shortcut key: %s (%s vs %s)",
            item.getAlphabeticShortcut(), item.getTitle(), existingItem.getTitle());
        Logging.logException(TAG, new RuntimeException(message));
      }
    }
    return result;
  }

  private void addEditorMenuItems(ActionMode mode, Menu menu) {
    Map<Character, MenuItem> menuItems = getMenuItems(menu);
    // Fixed-id items are removed up front so that repeated rebuilds do not duplicate them.
    menu.removeItem(kItemStyleMenu);
    menu.removeItem(kItemHighlight);

    // Remove the editor command items that were added previously.
    for (Integer id : _editingMenuCommandsByMenuItemId.keySet()) {
      menu.removeItem(id);
    }

    // Select-all is re-added with the same group, id and title but in CATEGORY_SECONDARY, which
    // changes its ordering. Its shortcut is set again so the next rebuild and click handling can
    // still find it.
    MenuItem selectAllItem = menuItems.get(kSelectAllChar);
    if (selectAllItem != null) {
      menu.removeItem(selectAllItem.getItemId());
      selectAllItem =
          menu.add(selectAllItem.getGroupId(),
              selectAllItem.getItemId(),
              Menu.CATEGORY_SECONDARY,
              selectAllItem.getTitle());
      selectAllItem.setAlphabeticShortcut(kSelectAllChar);
    }

    // Keep a copy of the list of menu items that were added from JavaScript so that onPrepare
    // doesn't bother doing any work if the set of menu items hasn't changed.
    _currentEditingMenuCommands.clear();
    _currentEditingMenuCommands.addAll(_docView.getEditingMenuCommands());

    // For example, commands [A, insert-annotation, B] give A id 105, the comment item 104 and B id
    // 106; only A and B enter the map.
    int itemId = kItemEditorCommand;
    _editingMenuCommandsByMenuItemId.clear();
    for (DocumentView.EditingMenuCommand command : _currentEditingMenuCommands) {
      if (command.id.equals(kHighlightCommand)) {
        MenuItem item =
            menu.add(Menu.NONE, kItemHighlight, Menu.CATEGORY_ALTERNATIVE, Localization.__("Add Comment"));
        item.setIcon(R.drawable.action_bar_button_highlight_add);
      } else {
        MenuItem item = menu.add(Menu.NONE, itemId++, Menu.CATEGORY_SECONDARY, command.label);
        _editingMenuCommandsByMenuItemId.put(Integer.valueOf(item.getItemId()), command);
      }
    }
  }

  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    boolean result = true;
    switch (item.getItemId()) {
      case kItemStyleBold:
        _docView.toggleInlineStyle(DocumentView.InlineStyle.kBold);
        break;
      case kItemStyleItalic:
        _docView.toggleInlineStyle(DocumentView.InlineStyle.kItalic);
        break;
      case kItemStyleUnderline:
        _docView.toggleInlineStyle(DocumentView.InlineStyle.kUnderline);
        break;
      case kItemHighlight:
        _docView.executeEditingMenuCommand(kHighlightCommand);
        break;
      default:
        // Select-all has no map entry, so after prepareSelectAll it still reaches the superclass
        // handler.
        if (item.getAlphabeticShortcut() == kSelectAllChar) {
          _docView.prepareSelectAll();
        }
        if (_editingMenuCommandsByMenuItemId.containsKey(item.getItemId())) {
          _docView.executeEditingMenuCommand(
              _editingMenuCommandsByMenuItemId.get(item.getItemId()).id);
          // Editor commands finish the action mode after running, whereas the comment item leaves
          // it open.
          mode.finish();
        } else {
          result = super.onActionItemClicked(mode, item);
        }
        break;
    }
    return result;
  }
}

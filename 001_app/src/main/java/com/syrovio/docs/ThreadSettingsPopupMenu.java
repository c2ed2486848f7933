/*
 * Builds the settings menu for the thread open in a DocumentActivity, picking entries from the
 * thread's load state and permissions and from what the activity reports. The constructor creates
 * the adapter and registers the popup as a listener on the thread. Each change notification then
 * rebuilds the item list and tells the existing adapter to redraw, so entries appear or vanish
 * while the menu is open. Document threads get a long list that can end in a red delete entry;
 * chats get a short list of naming, notifications, internal tools and delete.
 */
package com.syrovio.docs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Ids;
import com.syrovio.docs.activity.QuipListPopupWindow;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;
import com.syrovio.view.popup.QuipListPopupAdapter;
import com.syrovio.view.popup.QuipListPopupItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Popup menu of settings for the thread shown in an DocumentActivity. It listens to that thread
 * and rebuilds its items whenever the thread changes, so permission-gated entries appear or vanish
 * while the menu is open.
 */
public class ThreadSettingsPopupMenu extends QuipListPopupWindow
    implements DbObject.Listener {
  private static final String TAG = Logging.tag(ThreadSettingsPopupMenu.class);

  /**
   * Holds the current items. It is null only until setupAdapter runs, and updateAdapter checks for
   * that.
   */
  private QuipListPopupAdapter _adapter;
  private DocumentActivity _activity;

  public ThreadSettingsPopupMenu(DocumentActivity activity, View anchor,
      AdapterView.OnItemClickListener onItemClickListener,
      PopupWindow.OnDismissListener onDismissListener) {
    super(activity, anchor, onItemClickListener, onDismissListener);
    // Must be set before setupAdapter, because getMenuItems returns an empty list while _activity
    // is null.
    _activity = activity;
    setupAdapter();
  }

  private void setupAdapter() {
    _adapter = new QuipListPopupAdapter(getMenuItems());
    setAdapter(_adapter);
    // A listener is added only if the activity already has a thread; a thread that appears later
    // is never listened to here.
    DbThread thread = _activity.getDbThread();
    if (thread != null) {
      thread.addObjectListener(this);
    }
  }

  /**
   * Keeps the same adapter and swaps its items, so an open list refreshes in place.
   */
  private void updateAdapter() {
    if (_adapter == null) {
      setupAdapter();
    } else {
      _adapter.setItems(getMenuItems());
      _adapter.notifyDataSetChanged();
    }
  }

  private void addItem(List<QuipListPopupItem> items, int id, String label) {
    items.add(QuipListPopupItem.createTextItem(id, label));
  }

  private void addItem(List<QuipListPopupItem> items, int id, int label) {
    addItem(items, id, App.get().getResources().getString(label));
  }

  /**
   * Callers pass a color resource id here, such as R.color.ui_red for the delete entries.
   */
  private void addItem(List<QuipListPopupItem> items, int id, String label, int color) {
    items.add(QuipListPopupItem.createTextItem(id, label, color));
  }
  
  private void addItem(List<QuipListPopupItem> items, int id, int label, int color) {
    addItem(items, id, App.get().getResources().getString(label), color);
  }

  private List<QuipListPopupItem> getMenuItems() {
    if (_activity == null) {
      return Collections.emptyList();
    }

    // With no thread there are no permissions to check, so the menu is empty rather than partly
    // built.
    DbThread thread = _activity.getDbThread();
    if (thread == null) {
      return Collections.emptyList();
    }

    // Possible menu states.
    boolean allowAll = !thread.isLoading() &&
        thread.allowAll();
    boolean shareable = !thread.isLoading() &&
        thread.isLinkSharingEnabled();

    boolean hasDocument = _activity.hasDocument();
    boolean isGuest = !thread.isLoading() && thread.isGuest();
    boolean allowEditDocument = !thread.isLoading() &&
        thread.allowEditDocument();
    boolean allowViewCollaborators = !thread.isLoading() &&
        thread.allowViewCollaborators();
    // Delete needs full permission. Whether a document is attached decides which delete applies,
    // so the two never appear together.
    boolean includeDeleteDocment = hasDocument && allowAll;
    boolean includeDeleteChat = !hasDocument && allowAll;
    // Offered only to a loaded guest who may ask for access and cannot edit yet. A guest who
    // already has edit rights does not see it.
    boolean includeRequestEditAccess = !thread.isLoading() &&
        thread.isGuest() && thread.allowRequestAccess() && !thread.allowEditDocument();
    // A document whose item id is still temporary gets no send-link entry, even when link sharing
    // is on.
    boolean includeSendDocumentLink = hasDocument &&
        !Ids.isTempId(_activity.getDocument().getItemId());
    // Naming requires the same conditions as deleting a chat, and two-person chats can never be
    // named.
    boolean includeNameChat = includeDeleteChat &&
        !thread.isLoading() &&
        thread.getProto().getThreadClass() != threads.ThreadEnum.Class.TWO_PERSON_CHAT;
    boolean includeInternalTools = !Config.isEndUser();
    boolean isSpreadsheet = _activity.isSpreadsheetMiniAppMode();

    List<QuipListPopupItem> items = new ArrayList<QuipListPopupItem>();
    if (hasDocument) {
      if (allowViewCollaborators) {
        addItem(items, R.id.popup_share, R.string.share);
        addItem(items, R.id.popup_breadcrumb, Localization.__("Browse Folder"));
      }
      if (includeSendDocumentLink && shareable) {
        addItem(items, R.id.popup_send_link, R.string.send_link);
      }
      if (_activity.allowsCopy()) {
        addItem(items, R.id.popup_copy_document,
            Localization.__(isSpreadsheet ? "Copy Spreadsheet" : "Copy Document"));
      }
      if (!isGuest) {
        addItem(items, R.id.popup_notification_settings, R.string.notification_settings);
      }

      if (_activity._theme != null && allowEditDocument && _activity.isDocumentMiniAppMode()) {
        addItem(items, R.id.popup_choose_theme, Localization.__("Typography"));
      }
      // allowExport and the collapse check below are not gated on isLoading, unlike the flags
      // above.
      if (thread.allowExport()) {
        addItem(items, R.id.popup_export_options, Localization.__("Export and Print"));
      }
      if (thread.getDocument() != null && thread.getDocument().getMiniAppModeType() ==
          threads.MiniAppMode.Type.NONE) {
        addItem(items, R.id.popup_toggle_collapsed_state,
          Localization.__("Collapse / Expand Sections…"));
      }
      if (includeRequestEditAccess) {
        addItem(items, R.id.popup_request_edit_access, R.string.request_edit_access);
      }
      if (_activity.shouldShowMiniAppTypeChooser()) {
        if (isSpreadsheet) {
          addItem(items, R.id.popup_set_miniapp_type_document,
            Localization.__("Convert to Document"));
        } else {
          addItem(items, R.id.popup_set_miniapp_type_spreadsheet,
            Localization.__("Convert to Spreadsheet"));
        }
      }
      // The activity's own items go before internal tools and delete, so delete stays last in the
      // list.
      items.addAll(_activity.extraDocumentSettingsPopupItems());
      if (includeInternalTools) {
        addItem(items, R.id.popup_internal_tools, "Internal Tools");
      }

      if (includeDeleteDocment) {
        addItem(items, R.id.delete_document,
            Localization.__(isSpreadsheet ? "Delete Spreadsheet" : "Delete Document"),
            R.color.ui_red);
      }
    } else {
      if (includeNameChat) {
        addItem(items, R.id.popup_name_chat,
            Localization.__(_activity.isNamedChat() ? "Rename Chat" : "Name Chat"));
      }
      // Chats always list notification settings, whereas documents hide it from guests.
      addItem(items, R.id.popup_notification_settings, R.string.notification_settings);
      if (includeInternalTools) {
        addItem(items, R.id.popup_internal_tools, "Internal Tools");
      }
      if (includeDeleteChat) {
        addItem(items, R.id.popup_delete_chat, R.string.delete_chat, R.color.ui_red);
      }
    }
    return items;
  }

  @Override
  public void objectChanged(ByteString objectId) {
    updateAdapter();
  }
}

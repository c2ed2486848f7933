/*
 * Shows a thread's settings menu as a popup list whose entries come entirely from state queried
 * from a delegate. The constructor builds the adapter once from getMenuItems. After that, each
 * objectChanged call rebuilds the item list and refreshes the same adapter, so an open menu
 * follows data changes.
 */
package com.syrovio.docs.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Config;
import com.syrovio.core.text.Localization;
import com.syrovio.docs.App;
import com.syrovio.model.DbObject;
import com.syrovio.quip.R;
import com.syrovio.view.popup.QuipListPopupAdapter;
import com.syrovio.view.popup.QuipListPopupItem;

import java.util.ArrayList;
import java.util.List;

/** Popup menu to show in the action bar of a thread activity. **/
public class ThreadTestingSettingsPopupMenu extends QuipListPopupWindow implements DbObject.Listener {

  /**
   * Queried on every rebuild of the item list, so its current answers decide what each refresh
   * shows.
   */
  private ThreadTestingSettingsPopupMenuDelegate _delegate;
  private QuipListPopupAdapter _adapter;
  private View _anchor;

  public ThreadTestingSettingsPopupMenu(ThreadTestingSettingsPopupMenuDelegate delegate, View anchor,
      AdapterView.OnItemClickListener onItemClickListener, PopupWindow.OnDismissListener onDismissListener) {
    super(delegate.getActivity(), anchor, onItemClickListener, onDismissListener);
    _delegate = delegate;
    _anchor = anchor;
    setupAdapter();
  }

  public View getAnchor() {
    return _anchor;
  }
  /**
   * Runs only once: the state check throws if an adapter already exists, which is why
   * updateAdapter calls this only while the field is still null.
   */
  private void setupAdapter() {
    Preconditions.checkState(_adapter == null);
    _adapter = new QuipListPopupAdapter(getMenuItems());
    setAdapter(_adapter);
  }

  private void updateAdapter() {
    if (_adapter == null) {
      setupAdapter();
    } else {
      // Reuses the existing adapter with new items, then notifies the list so visible rows redraw.
      _adapter.setItems(getMenuItems());
      _adapter.notifyDataSetChanged();
    }
  }

  private void addItem(List<QuipListPopupItem> items, int id, String title) {
    items.add(QuipListPopupItem.createTextItem(id, title));
  }

  private void addItem(List<QuipListPopupItem> items, int id, int resId) {
    String title = App.get().getResources().getString(resId);
    addItem(items, id, title);
  }

  private void addItem(List<QuipListPopupItem> items, int id, String title, int colorId) {
    items.add(QuipListPopupItem.createTextItem(id, title, colorId));
  }

  /**
   * Documents and chats take separate branches, and each branch adds entries in display order, so
   * moving a call reorders the menu.
   */
  private List<QuipListPopupItem> getMenuItems() {
    List<QuipListPopupItem> items = new ArrayList<>();

    if (_delegate.hasDocument()) {
      addItem(items, R.id.popup_share, R.string.share);
      addItem(items, R.id.popup_breadcrumb, Localization.__("Browse Folder"));
      // Sending a link needs the document to be sendable and link sharing to be enabled.
      if (_delegate.isSendable() && _delegate.isLinkSharingEnabled()) {
        addItem(items, R.id.popup_send_link, R.string.send_link);
      }
      if (_delegate.allowsCopy()) {
        addItem(items, R.id.popup_copy_document,
            _delegate.isSpreadsheetMiniAppMode() ? Localization.__("Copy Spreadsheet") : Localization.__("Copy Document"));
      }
      addItem(items, R.id.popup_notification_settings, R.string.notification_settings);
      // Typography appears only when a text theme exists and the delegate reports document
      // mini-app mode.
      if (_delegate.getTextTheme() != null && _delegate.isDocumentMiniAppMode()) {
        addItem(items, R.id.popup_choose_theme, Localization.__("Typography"));
      }
      addItem(items, R.id.popup_export_options, Localization.__("Export and Print"));
      if (_delegate.isReadOnly()) {
        addItem(items, R.id.popup_request_edit_access, R.string.request_edit_access);
      }
      // Offers conversion to the other type: spreadsheet mode gets Convert to Document, and any
      // other mode gets Convert to Spreadsheet.
      if (_delegate.shouldShowMiniAppTypeChooser()) {
        if (_delegate.isSpreadsheetMiniAppMode()) {
          addItem(items, R.id.popup_set_miniapp_type_document, Localization.__("Convert to Document"));
        } else {
          addItem(items, R.id.popup_set_miniapp_type_spreadsheet, Localization.__("Convert to Spreadsheet"));
        }
      }

      // Delegate-supplied entries come after the built-in ones and before the internal tools and
      // delete entries.
      items.addAll(_delegate.extraDocumentSettingsPopupItems());

      if (!Config.isEndUser()) {
        addItem(items, R.id.popup_internal_tools, "Internal Tools");
      }

      if (_delegate.hasDeletableDocument()) {
        String text = getDeleteLabel();
        // Delete is added last and shown in the red color resource.
        addItem(items, R.id.delete_document, text, R.color.ui_red);
      }
    } else {
      // Chats skip all document entries, and the title switches to Rename once the chat already
      // has a name.
      if (_delegate.isNameableChat()) {
        String title = _delegate.isNamedChat() ? "Rename Chat" : "Name Chat";
        addItem(items, R.id.popup_name_chat, Localization.__(title));
      }

      addItem(items, R.id.popup_notification_settings, R.string.notification_settings);
      if (!Config.isEndUser()) {
        addItem(items, R.id.popup_internal_tools, "Internal Tools");
      }
      if (_delegate.hasDeletableThread()) {
        String text = getDeleteLabel();
        addItem(items, R.id.popup_delete_chat, text, R.color.ui_red);
      }
    }
    return items;
  }

  /**
   * Falls back to a generic Delete when there is no delegate. Otherwise documents pick a label by
   * mini-app type, and chats pick one by whether they are a channel.
   */
  public String getDeleteLabel() {
    String delete = Localization.__("Delete");
    if (_delegate != null) {
      if (_delegate.hasDocument()) {
        switch (_delegate.getDocumentMiniAppModeType()) {
          case SPREADSHEET:
            delete = _delegate.getActivity().getString(R.string.delete_spreadsheet);
            break;
          case PRESENTATION:
            delete = _delegate.getActivity().getString(R.string.delete_presentation);
            break;
          default:
            delete = _delegate.getActivity().getString(R.string.delete_document);
            break;
        }
      } else {
        delete = _delegate.getActivity()
            .getString(_delegate.isChatChannel() ? R.string.delete_chat_room : R.string.delete_chat);
      }
    }
    return delete;
  }

  // DbObject.Listener implementation

  @Override
  public void objectChanged(ByteString id) {
    // Any change to an observed object rebuilds the whole menu from the delegate's current state.
    updateAdapter();
  }

}

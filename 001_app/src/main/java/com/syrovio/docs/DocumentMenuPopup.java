/*
 * Builds the document screen's overflow menu from the host activity's current thread and keeps it
 * up to date. The constructor calls initAdapter, which puts the result of buildItems into an
 * ItemAdapter and then passes this popup as the callback to the thread's refresh. accept, the
 * ItemCallback method, rebuilds the list in place. buildItems derives its visibility flags from
 * the thread and the host, then emits one of two item orders: a longer list when host.isDocument()
 * is true, and a short chat list otherwise.
 */
package com.syrovio.docs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import app.config.ResourceIds;
import app.config.StringIds;
import app.config.StringResources;
import com.syrovio.boot.Config;
import app.fetch.Logger2;
import com.google.protobuf.ByteString;
import app.fetch.PathUtils;
import app.input.PopupMenu;
import app.listing.ItemAdapter;
import app.listing.ListItem;
import app.proto.ChangeLog;
import app.proto.ConversationType;
import app.proto.ProtoDescriptors;
import app.text3.LocalizedStrings;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ThreadItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Encapsulates the content and state for the document overflow menu.
 */
public class DocumentMenuPopup extends PopupMenu implements ModelItem.ItemCallback {

  private static final String TAG = Logger2.tag(DocumentMenuPopup.class);

  /**
   * Activity that supplies the thread and the copy, convert and extra-item hooks; buildItems
   * returns an empty list when it is null.
   */
  private DocumentActivity host;
  private ItemAdapter adapter;

  /**
   * host is assigned before initAdapter runs because buildItems and initAdapter both read it.
   */
  public DocumentMenuPopup(DocumentActivity host, View view, AdapterView.OnItemClickListener onItemClickListener, PopupWindow.OnDismissListener onDismissListener) {
    super(host, view, onItemClickListener, onDismissListener);

    this.host = host;
    this.initAdapter();
  }

  /**
   * Resolves the string resource through the App instance, then delegates to addTextItem with the
   * same ordinal.
   */
  private void addResourceItem(List<ListItem> items, int ordinal, int resId) {
    this.addTextItem(items, ordinal, App.getInstance().getResources().getString(resId));
  }

  private void addResourceItemWithStyle(List<ListItem> items, int ordinal, int resId, int colorResId) {
    this.addTextItemWithStyle(items, ordinal, App.getInstance().getResources().getString(resId), colorResId);
  }

  private void addTextItem(List<ListItem> items, int ordinal, String label) {
    items.add(ListItem.createPlain(ordinal, label));
  }

  private void addTextItemWithStyle(List<ListItem> items, int ordinal, String label, int colorResId) {
    items.add(ListItem.createWithColor(ordinal, label, colorResId));
  }

  /**
   * Returns an immutable empty list when there is no host or no thread, so the popup shows no rows
   * instead of failing.
   */
  private List<ListItem> buildItems() {
    if (this.host == null) {
      return Collections.emptyList();
    }

    ThreadItem thread = this.host.getThread();
    if (thread == null) {
      return Collections.emptyList();
    }
    // Most flags require a thread that is not loading. While loading, isEditable is false, so
    // neither Delete nor Leave Chat appears. isViewOnly is also false then, so the Editor item
    // still shows in the document branch.
    boolean isEditable = !thread.isLoading() && thread.isRemovable();
    boolean usesShareableUrl = !thread.isLoading() && thread.usesShareableUrl();
    boolean isFolder = this.host.isDocument();
    boolean isViewOnly = !thread.isLoading() && thread.isViewOnly();
    boolean showEditor = !thread.isLoading() && thread.canEdit();
    boolean showShare = !thread.isLoading() && thread.canShare();
    // Delete and Leave Chat share isEditable and are split by isFolder, so at most one of them can
    // appear.
    boolean showDelete = isFolder && isEditable;
    boolean showLeaveChat = !isFolder && isEditable;
    // Request Access appears only for a loaded, view-only thread that may request access and
    // cannot already edit.
    boolean showRequestAccess = !thread.isLoading() && thread.isViewOnly() && thread.canRequestAccess() && !thread.canEdit();
    boolean showCopy = isFolder && !PathUtils.isExternal(this.host.documentObject.getKey());
    // Because of short-circuiting, the cast to RenderRequest happens only after showLeaveChat is
    // true and the thread is loaded. Two-person chats never get a Name/Rename item.
    boolean showChatName = showLeaveChat && !thread.isLoading() && ((ChangeLog.RenderRequest) thread.getProto2()).getThreadKind() != ConversationType.TWO_PERSON_CHAT;
    boolean showInternal = !Config.isEndUser();
    // Chooses the Spreadsheet or Document wording for the Copy, Convert and Delete labels.
    boolean isCreating = this.host.isSpreadsheet();
    List<ListItem> items = new ArrayList<>();

    // In this branch the order is fixed: settings and browse, copies, editor, typography, export,
    // sections, request access, convert, host extras, internal tools, and Delete last.
    if (isFolder) {
      if (showShare) {
        this.addResourceItem(items, ResourceIds.folderSettingsItem, StringResources.folderSettingsTitle);
        this.addTextItem(items, ResourceIds.browseFolderItem, LocalizedStrings.localize("Browse Folder"));
      }

      if (showCopy && usesShareableUrl) {
        this.addResourceItem(items, ResourceIds.copyDocumentItem, StringResources.copyDocumentTitle);
      }

      if (this.host.canCopy()) {
        this.addTextItem(items, ResourceIds.copyItem, isCreating ? LocalizedStrings.localize("Copy Spreadsheet") : LocalizedStrings.localize("Copy Document"));
      }

      if (!isViewOnly) {
        this.addResourceItem(items, ResourceIds.editorItem, StringResources.editorLabel);
      }

      if (this.host.editor != null && showEditor && this.host.supportsTypography()) {
        this.addTextItem(items, ResourceIds.typographyItem, LocalizedStrings.localize("Typography"));
      }

      if (thread.canExport()) {
        this.addTextItem(items, ResourceIds.exportAndPrintItem, LocalizedStrings.localize("Export and Print"));
      }

      if (thread.getParentDocument() != null && thread.getParentDocument().getDocumentType() == ProtoDescriptors.Document.DocumentType.NONE) {
        this.addTextItem(items, ResourceIds.collapseSectionsItem, LocalizedStrings.localize("Collapse / Expand Sections\u2026"));
      }

      if (showRequestAccess) {
        this.addResourceItem(items, ResourceIds.requestAccessItem, StringResources.requestAccessTitle);
      }

      if (this.host.canConvert()) {
        if (isCreating) {
          this.addTextItem(items, ResourceIds.convertToDocumentItem, LocalizedStrings.localize("Convert to Document"));
        } else {
          this.addTextItem(items, ResourceIds.convertToSpreadsheetItem, LocalizedStrings.localize("Convert to Spreadsheet"));
        }
      }

      // Host-supplied items go after Convert and before Internal Tools and Delete, so the
      // danger-styled Delete item stays at the bottom.
      items.addAll(this.host.getExtraMenuItems());

      if (showInternal) {
        this.addTextItem(items, ResourceIds.internalToolsItem, "Internal Tools");
      }

      if (showDelete) {
        this.addTextItemWithStyle(items, ResourceIds.deleteItem, isCreating ? LocalizedStrings.localize("Delete Spreadsheet") : LocalizedStrings.localize("Delete Document"), StringIds.dangerColor);
      }
    } else {
      if (showChatName) {
        this.addTextItem(items, ResourceIds.nameChatItem, this.host.hasChatName() ? LocalizedStrings.localize("Rename Chat") : LocalizedStrings.localize("Name Chat"));
      }

      // In the chat branch the Editor item is added unconditionally, between the optional naming
      // item and Leave Chat.
      this.addResourceItem(items, ResourceIds.editorItem, StringResources.editorLabel);

      if (showInternal) {
        this.addTextItem(items, ResourceIds.internalToolsItem, "Internal Tools");
      }

      if (showLeaveChat) {
        this.addResourceItemWithStyle(items, ResourceIds.leaveChatItem, StringResources.leaveChatTitle, StringIds.dangerColor);
      }
    }

    return items;
  }

  /**
   * Builds a new adapter, installs it, then registers for thread updates. The adapter must exist
   * before the thread can call accept, or refresh would call initAdapter again.
   */
  private void initAdapter() {
    this.adapter = new ItemAdapter(this.buildItems());
    this.setAdapter(this.adapter);

    ModelItem thread = this.host.getThread();
    if (thread != null) {
      thread.refresh(this);
    }
  }

  /**
   * With an existing adapter, swaps in a freshly built list. setItems returns the adapter, so
   * notifyDataSetChanged is chained on it.
   */
  private void refresh() {
    if (this.adapter == null) {
      this.initAdapter();
    } else {
      this.adapter.setItems(this.buildItems()).notifyDataSetChanged();
    }
  }

  /**
   * The changed item id is ignored; any update triggers a full rebuild, since the flags depend on
   * several thread properties.
   */
  @Override
  public void accept(ByteString itemId) {
    this.refresh();
  }
}

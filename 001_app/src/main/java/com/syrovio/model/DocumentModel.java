/*
 * Model item for a document's render options record, keyed by its root id. A static factory sends
 * a create request and hands the new item to a callback. Most getters read the loaded proto and
 * fall back to fixed defaults while loading: null, NONE, false or the default theme. Each setter
 * sends one UPDATE_DOCUMENT request through the syncer found by this item's parent key and changes
 * nothing locally.
 */
package com.syrovio.model;
import com.syrovio.model.ModelStore;

import app.fetch.ValueRunnable;
import app.fetch.Logger2;
import app.proto.AtlasOptions;
import app.proto.ChangeLog;
import app.proto.Event;
import app.proto.GroupEmpty;
import app.proto.ProtoDescriptors;
import app.proto.RpcOperations;
import app.proto.Tag;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import app.text3.FontTheme;
import app.text3.LocalizedStrings;

public class DocumentModel extends ModelItem implements ModelItem.Titled {
  DocumentModel(ByteString key, ByteString parentKey) { super(key, parentKey); }

  private static final String logTag = Logger2.tag(DocumentModel.class);
  static String getLogTag() { return logTag; }

  public static void createDocument(
      String threadId,
      String title,
      boolean cache,
      String url,
      ProtoDescriptors.Document.DocumentType maxAutoMemberType,
      ProtoDescriptors.Theme.ThemeName themeName,
      final ValueRunnable<ModelItem> callback,
      final DocumentSyncer syncer) {
    // A null title becomes the localized "Untitled" string before the request is built.
    title = (title == null)
        ? LocalizedStrings.localize("Untitled")
        : title;

    AtlasOptions.Builder requestBuilder = AtlasOptions.newBuilder().setName(title);
    // The thread id travels in the request's title field, while the document title goes in the
    // name field.
    if (threadId != null) { requestBuilder.setTitle(threadId); }
    // Converts between the two enum types by numeric value, so the value sent is whichever
    // constant shares the source constant's number.
    if (maxAutoMemberType != null) { requestBuilder.setDensity(app.proto.RegistryInitializer.Location.DocumentType.forNumber(maxAutoMemberType.getNumber())); }
    if (themeName != null) { requestBuilder.setTheme(app.proto.RegistryInitializer.Range.ThemeName.forNumber(themeName.getNumber())); }
    if (cache) {  // Only included when true.
      requestBuilder.setCached(true);
    }
    if (url != null) {
      requestBuilder.setUrl(url);
    }
    AtlasOptions data = requestBuilder.build();
    // The reply is parsed as a Tag whose value bytes are resolved to the created item.
    syncer.getConnection().sendRequest(
        RpcOperations.Operation.CREATE_DOCUMENT,
        data,
        Tag.getDefaultInstance().getParserForType(),
        new LocalDataStore.ResultCallback<Tag>() { @Override public void onResult(boolean success, Tag resp) {
          // A failed call or an empty id is only logged, and the callback is not invoked in that
          // case, so callers get no signal on failure.
          if (!success || resp.getValueBytes().isEmpty()) {
            Logger2.e(getLogTag(), "Create document failed.");
            return;
          }

          callback.onValue(syncer.getObjectWrapper(resp.getValueBytes()));
        }});
  }

  /**
   * True only when the item is loaded, marked shared publicly, and the share link itself reports
   * public; either flag alone is not enough.
   */
  public boolean isSharedPublicly() {
    return (this.isLoading() == false)
        && ((ChangeLog.RenderOptions) getProto2()).isSharedPublicly()
        && ((ChangeLog.RenderOptions) getProto2()).getShareLink().isPublic();
  }

  ByteString getRootId(ChangeLog.RenderOptions proto) { return proto.getRootIdBytes(); }

  public ProtoDescriptors.Document getPermissions() {
    return ((ChangeLog.RenderOptions) getProto2()).getDocumentPermissions();
  }
  /** Document, spreadsheet or slides; NONE while loading. */
  public ProtoDescriptors.Document.DocumentType getDocumentType() {
    return isLoading()
        ? ProtoDescriptors.Document.DocumentType.NONE
        : ((ChangeLog.RenderOptions) getProto2()).getDocumentType().getValue();
  }
  /**
   * Although it returns a DocumentType, this reads the type field of the document permissions, not
   * the document type of the record.
   */
  public ProtoDescriptors.Document.DocumentType getShareLevel() {
    return isLoading()
        ? ProtoDescriptors.Document.DocumentType.NONE
        : getPermissions().getType();
  }
  /**
   * Loads the member list stored under this item's parent key and the section key derived from the
   * item id, passing 0 as the limit argument.
   */
  public ItemList getMembers() { return ItemList.loadWithLimit(getParentKey(), getOwnerId(), 0); }
  public ByteString getOwnerId() { return ModelQueries.sectionKey(getItemId()); }
  public FontTheme getTheme() { return FontTheme.fromTheme(getThemeId()); }
  /**
   * While loading, the theme id defaults to ATLAS_THEME rather than null.
   */
  public ProtoDescriptors.Theme.ThemeName getThemeId() {
    return isLoading()
        ? ProtoDescriptors.Theme.ThemeName.ATLAS_THEME
        : ((ChangeLog.RenderOptions) getProto2()).getThemeProto().getType();
  }
  /**
   * The parent is resolved by the syncer registered for this item's parent key, using the parent
   * id bytes from the proto.
   */
  public ThreadItem getParent() {
    return isLoading()
        ? null
        : (ThreadItem) ModelStore.getSyncer(getParentKey()).getObjectWrapper(
            ((ChangeLog.RenderOptions) getProto2()).getParentIdBytes());
  }

  public ByteString getRootRef() {
    return isLoading()
        ? null
        : ((ChangeLog.RenderOptions) getProto2()).getRootRefBytes();
  }

  public boolean isLocked() {
    return isLoading()
        ? false
        : ((ChangeLog.RenderOptions) getProto2()).isLocked();
  }

  /**
   * Returns true as soon as one pending cache config is not enabled. For example, items [enabled,
   * disabled] give true, while [enabled, enabled] or no pending items give false.
   */
  public boolean hasPendingItems() {
    if (isLoading() || !((ChangeLog.RenderOptions) getProto2()).hasPendingItems()) {
      return false;
    }
    for (ProtoDescriptors.CacheConfig tag: ((ChangeLog.RenderOptions) getProto2()).getPendingItems().getItemsList()) {
      if (!tag.getEnabled()) {
        return true;
      }
    }
    return false;
  }

  /** Mutators: just make an RPC. */
  public void setPermission(ProtoDescriptors.Document.DocumentType permissionType) {
    // Starts from the current permissions and changes only the type, so the other permission
    // fields are sent back unchanged. The reply is parsed as GroupEmpty and no callback is passed.
    ProtoDescriptors.Document.Builder doc = ((ChangeLog.RenderOptions) getProto2()).getDocumentPermissions().toBuilder()
        .setType(permissionType);

    ChangeLog.UpdateDocument data = ChangeLog.UpdateDocument.newBuilder()
        .setItemId(getItemId())
        .setPermissions(doc)
        .build();

    ModelStore.getSyncer(getParentKey()).getConnection().sendRequest(
        RpcOperations.Operation.UPDATE_DOCUMENT, data, GroupEmpty.getDefaultInstance().getParserForType(), null);
  }

  /**
   * Sends only the new theme name; unlike setPermission, nothing is copied from the current proto.
   */
  public void setTheme(ProtoDescriptors.Theme.ThemeName themeName) {
    ChangeLog.UpdateDocument data = ChangeLog.UpdateDocument.newBuilder()
        .setItemId(getItemId())
        .setTheme(ProtoDescriptors.Theme.newBuilder().setType(themeName))
        .build();

    ModelStore.getSyncer(getParentKey()).getConnection().sendRequest(
        RpcOperations.Operation.UPDATE_DOCUMENT, data, GroupEmpty.getDefaultInstance().getParserForType(), null);
  }

  public void setTitle(String title) {
    ChangeLog.UpdateDocument data = ChangeLog.UpdateDocument.newBuilder()
        .setItemId(getItemId())
        .setTitle(title)
        .build();

    ModelStore.getSyncer(getParentKey()).getConnection().sendRequest(
        RpcOperations.Operation.UPDATE_DOCUMENT, data, GroupEmpty.getDefaultInstance().getParserForType(), null);
  }

  /**
   * The title comes from the parent thread rather than from this record.
   */
  @Override public String getTitle() { return isLoading() ? null : getParent().getTitle(); }
  @Override public UserModel getOwner() { return null; }

  @Override public Parser getDescriptor() { return ChangeLog.RenderOptions.getDefaultInstance().getParserForType(); }
  /**
   * The root id bytes from the proto serve as this item's key.
   */
  @Override ByteString protoToKey(MessageLite proto) {
    return getRootId((ChangeLog.RenderOptions) proto);
  }
}

/*
 * Models a synced document and sends changes to it to the server. create and the setters build
 * CreateDocument or UpdateDocument requests and send them asynchronously through the syncer's
 * database. The setters pass no callback, so the local proto changes only when sync brings back
 * the updated record. The readers take values from the stored proto and fall back to defaults
 * (null, false, ATLAS_THEME, NONE) while it is loading. The document's name comes from its thread,
 * and its sections come from an index derived from the document id.
 */
package com.syrovio.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Theme;
import com.syrovio.core.util.Finish;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;

public class DbDocument extends DbObject<syncer.Document> implements DbObject.Entity {

  private static final String TAG = Logging.tag(DbDocument.class);

  DbDocument(ByteString userId, ByteString id) {
    super(userId, id);
  }

  @Override
  public Parser<syncer.Document> getProtoParser() {
    return syncer.Document.getDefaultInstance().getParserForType();
  }

  @Override
  ByteString getId(syncer.Document object) {
    return object.getIdBytes();
  }

  public static void create(
      final String folderId,
      String title,
      boolean isSpreadsheet,
      String copyId,
      final threads.MiniAppMode.Type miniAppMode,
      threads.Theme.Type theme,
      final Finish onCreate,
      final Syncer syncer) {
    // A null title is replaced with the localized "Untitled" string. The other optional fields are
    // set only when they are non-null, so they stay unset in the request otherwise.
    if (title == null) {
      title = Localization.__("Untitled");
    }
    handlers.CreateDocument.Request.Builder createDocumentInit =
      handlers.CreateDocument.Request.newBuilder();
    createDocumentInit.setTitle(title);
    if (folderId != null) {
      createDocumentInit.setFolderId(folderId);
    }
    if (miniAppMode != null) {
      createDocumentInit.setMiniappMode(miniAppMode);
    }
    if (theme != null) {
      createDocumentInit.setTheme(theme);
    }
    // Spreadsheet documents are marked only by this 10X-format flag, and has10xFormat later reads
    // the same proto field back.
    if (isSpreadsheet) {
      createDocumentInit.setHas10XFormat(true);
    }
    if (copyId != null) {
      createDocumentInit.setCopyDocumentId(copyId);
    }
    handlers.CreateDocument.Request createDocument = createDocumentInit.build();

    syncer.getDatabase().callHandlerAsync(
      RpcOperations.Operation.CREATE_DOCUMENT,
      createDocument,
      handlers.CreateDocument.Response.getDefaultInstance().getParserForType(),
      new Database.HandlerCallback<handlers.CreateDocument.Response>() {
      @Override
      public void onComplete(boolean success, handlers.CreateDocument.Response result) {
        // The callback receives the created thread, not the document. An empty thread id counts as
        // failure, and on failure onCreate is never called; only a warning is logged.
        if (success && !result.getThreadIdBytes().isEmpty()) {
          onCreate.finished(syncer.getObject(result.getThreadIdBytes()));
        } else {
          Logging.w(TAG, "Create document failed.");
        }
      }
      });
  }

  public DbThread getThread() {
    if (isLoading()) {
      return null;
    }
    ByteString threadId = getProto().getThreadIdBytes();
    // The thread id is read from the proto and resolved through the syncer that belongs to this
    // object's user.
    return (DbThread) SyncerManager.get(getUserId()).getObject(threadId);
  }

  public Index<DbSection> getSections() {
    // The index id is derived from this document's id by the same call that getSectionsIndexId
    // uses, so both methods name the same index.
    return Index.getIndex(getUserId(), getSectionsIndexId(), 0);
  }

  public ByteString getSectionsIndexId() {
    return Indexes.getDocumentSectionsIndexId(getId());
  }

  public Theme getTheme() {
    return Theme.get(getThemeType());
  }

  public threads.Theme.Type getThemeType() {
    // ATLAS_THEME is the fallback while the document is loading, so getTheme always has a type to
    // look up.
    return isLoading() ? threads.Theme.Type.ATLAS_THEME : getProto().getTheme().getType();
  }

  public void setThemeType(threads.Theme.Type type) {
    handlers.UpdateDocument.Request.Builder updateDocumentBuilder =
      handlers.UpdateDocument.Request.newBuilder();
    updateDocumentBuilder.setDocumentIdBytes(getId());
    threads.Theme.Builder theme = threads.Theme.newBuilder();
    theme.setType(type);
    updateDocumentBuilder.setTheme(theme);
    handlers.UpdateDocument.Request updateDocument = updateDocumentBuilder.build();
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        RpcOperations.Operation.UPDATE_DOCUMENT,
        updateDocument,
        handlers.UpdateDocument.Response.getDefaultInstance().getParserForType(),
        null);
  }

  @Override
  public String getName() {
    // Once the document has loaded, its name is the name of its thread, obtained through
    // getThread.
    return isLoading() ? null : getThread().getName();
  }

  public void setTitle(String title) {
    handlers.UpdateDocument.Request.Builder updateDocumentBuilder =
      handlers.UpdateDocument.Request.newBuilder();
    updateDocumentBuilder.setDocumentIdBytes(getId());
    updateDocumentBuilder.setTitle(title);
    handlers.UpdateDocument.Request updateDocument = updateDocumentBuilder.build();
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        RpcOperations.Operation.UPDATE_DOCUMENT,
        updateDocument,
        handlers.UpdateDocument.Response.getDefaultInstance().getParserForType(),
        null);
  }

  public threads.MiniAppMode getMiniAppMode() {
    // Unlike getMiniAppModeType, this reads the proto directly without checking isLoading.
    return getProto().getMiniappMode();
  }

  public threads.MiniAppMode.Type getMiniAppModeType() {
    return isLoading() ? threads.MiniAppMode.Type.NONE : getMiniAppMode().getType();
  }

  public void setMiniAppMode(threads.MiniAppMode.Type type) {
    handlers.UpdateDocument.Request.Builder builder = handlers.UpdateDocument.Request.newBuilder();
    builder.setDocumentIdBytes(getId());
    // The request starts from the current mode, so every field other than the type is sent
    // unchanged and only the type is replaced.
    threads.MiniAppMode.Builder mode = getProto().getMiniappMode().toBuilder();
    mode.setType(type);
    builder.setMiniappMode(mode);

    handlers.UpdateDocument.Request request = builder.build();
    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
        RpcOperations.Operation.UPDATE_DOCUMENT,
        request,
        handlers.UpdateDocument.Response.getDefaultInstance().getParserForType(),
        null);
  }

  public boolean hasSpreadsheets() {
    if (isLoading()) {
      return false;
    }
    // A document has spreadsheets when at least one table metadata entry is not marked deleted. A
    // missing metadata list, or a list in which every entry is deleted, gives false.
    if (!getProto().hasTableMetadatas()) {
      return false;
    }

    for (threads.TableMetadata metadata : getProto().getTableMetadatas().getMetadatasList()) {
      if (!metadata.getDeleted()) {
        return true;
      }
    }
    return false;
  }

  public boolean has10xFormat() {
    if (isLoading()) {
      return false;
    }
    return getProto().getHas10XFormat();
  }

  public boolean editsDisabled() {
    // Returns true only when the document has loaded, the disable-edits state is present and its
    // flag is set.
    return !isLoading() && getProto().hasDisableEditsState() && getProto()
        .getDisableEditsState().getEditsDisabled();
  }

  public ByteString getUserDocumentOverlayId() {
    return isLoading() ? null : getProto().getUserDocumentOverlayIdBytes();
  }

  @Override
  public DbUser getUser() {
    // Documents report no associated user for the Entity interface, so this returns null in every
    // case.
    return null;
  }
}

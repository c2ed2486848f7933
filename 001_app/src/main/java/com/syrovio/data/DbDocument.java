/*
 * Wraps a synced document row whose name, display, invite link and edit safety all come from its
 * thread, looked up by the stored thread id on each call. A document that is still loading reports
 * a default theme, a null name and skips display. fill writes a title and body text as section
 * rows in the shared sections table. delete marks the row deleted and clears the position on every
 * folder link of its thread.
 */
package com.syrovio.data;

import android.text.TextUtils;
import android.view.View;

import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.protobuf.ByteString;
import com.syrovio.core.Syncer;
import com.syrovio.core.Theme;
import com.syrovio.proto.section;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;

public class DbDocument extends DbObject<syncer.Document> implements DbObject.Entity {
  /**
   * Item caching is switched on in the constructor, so the same sections view is reused for the
   * document's whole life.
   */
  private final SectionsByDocument _sections = new SectionsByDocument(this);
  
  DbDocument(ByteString id) {
    super(Syncer.get().getDatabase().getDocuments(), id);
    _sections.enableItemCache();
  }
  
  public DbThread getThread() {
    return Syncer.get().getDatabase().getThreads().get(getProto().getThreadIdBytes());
  }
  
  /**
   * A document with a temporary id can be edited at once; otherwise its thread must already be
   * synchronized.
   */
  public boolean isSafeToEdit() {
    return isTempId() || getThread().isSynchronized();
  }

  public SectionsByDocument getSections() {
    return _sections;
  }

  public Theme getTheme() {
    return Theme.get(getThemeType());
  }
  
  public threads.Theme.Type getThemeType() {
    // While the row is loading the proto has no theme, so a fixed default type is returned and
    // getTheme never sees an unset value.
    return isLoading() ? threads.Theme.Type.ATLAS_THEME : getProto().getTheme().getType();
  }
  
  public void setThemeType(threads.Theme.Type theme) {
    mergeAndWrite(syncer.Document.newBuilder().setTheme(threads.Theme.newBuilder().setType(theme)).build());
  }
  
  @Override public void delete() {
    // Links are collected from the thread before the document is flagged deleted; each link keeps
    // its row, but its position is set to an empty string.
    FoldersByObject folders = getThread().getContainingFolderObjects();
    mergeAndWrite(syncer.Document.newBuilder().setDeleted(true).build());
    for (DbFolderObject folder : folders) {
      folder.mergeAndWrite(syncer.FolderObject.newBuilder().setPosition("").build());
    }
  }

  @Override public void display(View view) {
    if (!isLoading()) {
      getThread().display(view);
    }
  }

  @Override public void undisplay(View view) {
    if (!isLoading()) {
      getThread().undisplay(view);
    }
  }
  
  @Override public String getName() {
    return isLoading() ? null : getThread().getName();
  }

  @Override public DbUser getUser() {
    return null;
  }
  
  /**
   * Requires non-empty text (IllegalArgumentException otherwise) and a loaded document
   * (IllegalStateException). It sets the title, writes it as one H1 section, then writes one body
   * section per line; every section takes the next position from the same generator. Example: text
   * "a\n\n  b " yields the H1 title plus body sections "a" and "b", because blank lines are
   * dropped after trimming.
   */
  public void fill(String title, String text) {
    Preconditions.checkArgument(!TextUtils.isEmpty(text));
    Preconditions.checkState(!isLoading());
    Sections sections = Syncer.get().getDatabase().getSections();
    OrderGenerator order = OrderGenerator.get();
    mergeAndWrite(syncer.Document.newBuilder().setTitle(title).build());
    sections.write(syncer.Section.newBuilder()
        .setDocumentIdBytes(getId())
        .setThreadId(getThread().getProto().getId())
        .setPosition(order.generate())
        .setFont(syncer.Section.Font.H1_FONT)
        .setContent(section.Section.Content.newBuilder().setText(section.Section.ContentText.newBuilder().setText(title)))
        .build());
    Splitter splitter = Splitter.on("\n").omitEmptyStrings().trimResults();
    for (String line : splitter.split(text)) {
      sections.write(syncer.Section.newBuilder()
          .setDocumentIdBytes(getId())
          .setThreadId(getThread().getProto().getId())
          .setPosition(order.generate())
          .setFont(syncer.Section.Font.BODY_FONT)
          .setContent(section.Section.Content.newBuilder().setText(section.Section.ContentText.newBuilder().setText(line)))
          .build());
    }
  }

  @Override public String getInviteLink() {
    return getThread().getInviteLink();
  }

}

/*
 * Supplies a DocumentRenderer with thumbnail data read through a syncer's connection. It uses a
 * fixed thumbnail size and at most 9 rows, and takes document id, type, theme and title from the
 * render options, with defaults when the options are null. Sections are streamed by two closeable
 * iterators that load records one ahead against a snapshot id and free the connection's temporary
 * cache on close. SectionRecordIterator walks the document's section index in order.
 * TableMemberIterator walks one section's child index and yields only live section-class members
 * whose refs contain that section's id.
 */
package com.syrovio.docs;

import android.util.Pair;

import app.fetch.ThreadUtils;
import com.google.protobuf.ByteString;
import com.syrovio.docs.editor.DocumentRenderer;
import com.syrovio.docs.editor.DocumentRenderer.CloseableIterator;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelQueries;
import app.proto.BlockType;
import app.proto.ChangeLog;
import app.proto.ComponentClass;
import app.proto.ProtoDescriptors;
import app.proto.StyledValueList;
import app.proto.ThumbnailSize;
import app.text3.FontTheme;

/** A [DocumentRenderer.RenderContext] that supports rendering document thumbnails. */
public class SectionThumbnailSource extends DocumentRenderer.RenderContext {
  private final DocumentSyncer session;
  /**
   * Either this or options may be null, and each getter below falls back when it is.
   */
  private ChangeLog.RenderRequest rootRecord;
  private ChangeLog.RenderOptions options;

  public SectionThumbnailSource(DocumentSyncer session, ChangeLog.RenderRequest rootRecord,
                                ChangeLog.RenderOptions options) {
    this.session = session;
    this.rootRecord = rootRecord;
    this.options = options;
  }

  private String getSectionTitle() {
    if (rootRecord != null)  {
        return rootRecord.getTitle();
    }
    // Used only when options is null; yields an empty title when the request is absent too.
    return "";
  }

  @Override
  protected ByteString getKey() {
    // Without options the key is ByteString.EMPTY.
    return options == null ? ByteString.EMPTY : options.getDocumentIdBytes();
  }

  @Override
  protected ChangeLog.RenderRequest getDocumentMeta() {
    return rootRecord;
  }

  @Override
  protected ThumbnailSize getStyleSheet() {
    return ThumbnailSize.THUMBNAIL;
  }

  @Override
  protected int getMaxRows() { return 9; }

  @Override
  protected ProtoDescriptors.Document.DocumentType getDocType() {
    return options == null ? ProtoDescriptors.Document.DocumentType.NONE : options.getDocumentType().getValue();
  }

  @Override
  protected CloseableIterator getSections() {
    return new SectionRecordIterator(session, options);
  }

  @Override
  protected CloseableIterator getChildren(ByteString rowId) {
    return new TableMemberIterator(session, rowId, options);
  }

  @Override
  protected FontTheme getTypefaces() {
    return options == null ? FontTheme.ATLAS : FontTheme.fromTheme(options.getTheme().getValue());
  }

  @Override
  protected String getTitle() {
    // The options title wins whenever options exist, even when it is empty; the request title is
    // used only without options.
    return options == null ? getSectionTitle() : options.getTitle();
  }

  /**
   * Keeps one record prefetched in currentItem, so hasNext is a null check and next returns the
   * held record before loading the following one.
   */
  private static class SectionRecordIterator implements CloseableIterator {
    private final DocumentSyncer doc;
    private ByteString[] sectionIds;
    private long snapshotId;
    private ChangeLog.Section currentItem;
    private int index;

    /**
     * Without options, sectionIds stays null and currentItem stays null, so hasNext is false from
     * the start. Otherwise the snapshot id from the index load is passed to every payload load and
     * to close.
     */
    SectionRecordIterator(DocumentSyncer doc, ChangeLog.RenderOptions options) {
      this.doc = doc;
      if (options != null) {
        Pair<ByteString[], Long> sectionIdsWithSnapshotId =
            doc.getConnection().loadIndexWithCache(ModelQueries.sectionKey(options.getDocumentIdBytes()));
        sectionIds = sectionIdsWithSnapshotId.first;
        snapshotId = sectionIdsWithSnapshotId.second.longValue();
        advance();
      }
    }

    /**
     * Loads at most one section per call. A null payload makes hasNext false even when ids remain,
     * because index has already moved on.
     */
    private void advance() {
      currentItem = null;
      if (index < sectionIds.length) {
        currentItem = (ChangeLog.Section) doc.getConnection().loadPayloadAt(sectionIds[index],
            ChangeLog.Section.getDefaultInstance().getParserForType(), snapshotId);
        index++;
      }
    }

    /**
     * Frees the temporary cache for this snapshot and zeroes the id; nothing else releases it.
     */
    @Override public void close() {
      doc.getConnection().freeTempCache(snapshotId);
      snapshotId = 0;
    }

    /**
     * Loading happens in advance, so this must run off the main thread; past the end it returns
     * null instead of throwing.
     */
    @Override public ChangeLog.Section next() {
      ThreadUtils.assertNotMainThread();
      ChangeLog.Section record = currentItem;
      advance();
      return record;
    }

    @Override public boolean hasNext() {
      return currentItem != null;
    }

    @Override public void remove() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Iterates the child index of ownerId, yielding members that list ownerId in their refs, with
   * one record prefetched in nextMatch.
   */
  private static class TableMemberIterator implements CloseableIterator {
    private final DocumentSyncer doc;
    private final BlockType tableType;
    private final ByteString ownerId;
    private long snapshotId;
    /**
     * Starts empty, so an empty owner id yields no members and advance ends at once.
     */
    private ByteString[] memberIds = new ByteString[0];
    // Index of the next member id to be considered:
    private int position;
    private ChangeLog.Section nextMatch;

    TableMemberIterator(DocumentSyncer doc, ByteString ownerId,
                        ChangeLog.RenderOptions options) {
      this.doc = doc;
      this.ownerId = ownerId;
      if (options != null) {
        // The snapshot id comes from the document's section index key; only the snapshot half of
        // the pair is kept, and it stays 0 when there are no options.
        ByteString idPrefix = ByteString.copyFromUtf8("Section/").concat(options.getDocumentIdBytes());
        snapshotId = doc.getConnection().loadIndexWithCache(idPrefix).second;
      }
      BlockType tableType = null;
      if (!ownerId.isEmpty()) {
        memberIds = doc.getConnection().loadIndex(ModelQueries.sectionChildKey(ownerId));
        ChangeLog.Section owner = (ChangeLog.Section) doc.getConnection().loadPayloadAt(ownerId,
            ChangeLog.Section.getDefaultInstance().getParserForType(), snapshotId);
        // A missing owner record leaves tableType null, so the row/column stop rule in advance
        // never fires.
        if (owner != null) {
          tableType = owner.getType();
        }
      }
      this.tableType = tableType;
      advance();
    }

    private void advance() {
      nextMatch = null;
      while (position < memberIds.length) {
        ChangeLog.Section member = (ChangeLog.Section) doc.getConnection().loadPayloadAt(memberIds[position],
            ChangeLog.Section.getDefaultInstance().getParserForType(), snapshotId);
        // position is not advanced here, so a later call reloads the same id and stops again.
        if (member == null) {
          // The record is missing; stop iterating.
          break;
        }
        position++;
        if (member.getDeleted()
            || member.getSectionClass() != ComponentClass.SECTION_CLASS)
          continue;

        // A live section without refs cannot reference ownerId, so it is skipped.
        if (member.getRefsCount() == 0) {
          continue;
        }

        // A row found under a row owner or a column under a column owner ends iteration.
        if ((tableType == BlockType.TABLE_ROW_TYPE
            && member.getType() == BlockType.TABLE_ROW_TYPE) ||
            (tableType == BlockType.TABLE_COL_TYPE
                && member.getType() == BlockType.TABLE_COL_TYPE)) {
          // Returns with nextMatch still null, so hasNext becomes false.
          return;
        }

        // The first ref equal to ownerId wins; position already points past this member, so the
        // next call resumes after it.
        java.util.List refs = member.getRefsList();
        for (int i = 0, count = refs.size(); i < count; i++) {
          if (refs.get(i).equals(ownerId)) {
            nextMatch = member;
            return;
          }
        }
      }
    }

    @Override public void close() {
      doc.getConnection().freeTempCache(snapshotId);
      snapshotId = 0;
    }

    @Override public ChangeLog.Section next() {
      // Must run off the main thread because advance loads payloads; past the end it returns null.
      ThreadUtils.assertNotMainThread();
      ChangeLog.Section record = nextMatch;
      advance();
      return record;
    }

    @Override public boolean hasNext() {
      return nextMatch != null;
    }

    @Override public void remove() {
      throw new UnsupportedOperationException();
    }
  }
}

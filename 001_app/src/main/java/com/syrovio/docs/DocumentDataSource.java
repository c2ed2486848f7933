/*
 * Feeds the section renderer from the local syncer database for one thread and document, either of
 * which may be null. The scalar getters fall back to defaults when the document is missing. The
 * two iterators walk section ids from database indexes and load each section proto as they
 * advance. Each iterator holds a temporary index cache pointer from the database that only its
 * done method frees, and next must run off the main thread.
 */
package com.syrovio.docs;

import android.util.Pair;

import com.google.protobuf.ByteString;
import com.syrovio.core.text.Theme;
import com.syrovio.core.util.Loopers;
import com.syrovio.docs.editor.DocumentSectionsRenderer;
import com.syrovio.model.Indexes;
import com.syrovio.model.Syncer;
import com.syrovio.proto.section;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;

/**
 * A data source for the document sections renderer
 */
public class DocumentDataSource extends DocumentSectionsRenderer.DataSource {
  private final Syncer _syncer;
  private syncer.Thread _thread;
  private syncer.Document _document;
  /**
   * Either proto may be null; DocumentWidgetRenderer passes null while its thread or document is
   * still loading.
   */
  public DocumentDataSource(Syncer syncer, syncer.Thread thread, syncer.Document document) {
    _syncer = syncer;
    _thread = thread;
    _document = document;
  }

  @Override
  protected ByteString getId() {
    // Without a document the id is the empty byte string, and theme and mini-app mode fall back to
    // ATLAS and NONE.
    return _document == null ? ByteString.EMPTY : _document.getIdBytes();
  }

  @Override
  protected syncer.Thread getThread() {
    return _thread;
  }

  @Override
  protected threads.RTMLLimits.Limit limit() {
    return threads.RTMLLimits.Limit.THUMBNAIL;
  }

  @Override
  protected String title() {
    // The title falls back to the thread's effective inbox title, or to the empty string if there
    // is no thread either.
    return _document == null ? threadEffectiveTitle() : _document.getTitle();
  }

  private String threadEffectiveTitle() {
    return _thread != null ? _thread.getInboxRecord().getEffectiveTitle() : "";
  }

  @Override
  protected Theme theme() {
    return _document == null ? Theme.ATLAS : Theme.get(_document.getTheme().getType());
  }

  @Override
  protected threads.MiniAppMode.Type miniAppModeType() {
    return _document == null ? threads.MiniAppMode.Type.NONE : _document.getMiniappMode().getType();
  }

  @Override
  protected DocumentSectionsRenderer.DocumentSectionsIterator<syncer.Section> sections() {
    return new DocumentSectionsIterator(_syncer, _document);
  }

  @Override
  protected DocumentSectionsRenderer.DocumentSectionsIterator<syncer.Section> sectionsWithParentId(ByteString parentId) {
    return new LoadedChildIterator(_syncer, parentId, _document);
  }

  @Override
  protected int maxRows() { return 9; }

  /**
   * An iterator over all the child sections with a given parent section id in a given
   * document.
   */
  private static class LoadedChildIterator implements DocumentSectionsRenderer.DocumentSectionsIterator<syncer.Section> {
    private final Syncer _syncer;
    private syncer.Section _next;
    private int _position; 
    private ByteString[] _childSectionIds;
    /**
     * Handle from loadIndexDataWithTempCache, passed to every loadProto call and reset to 0 by
     * done.
     */
    private long _cachedIndexPtr;
    private final ByteString _parentId;
    private final section.Section.Type _parentType;

    public LoadedChildIterator(Syncer syncerInstance, ByteString parentSectionId, syncer.Document document) {
      _syncer = syncerInstance;
      _parentId = parentSectionId;
      if (document != null) {
        // Only the cache pointer of the document's section index is kept; the child ids themselves
        // come from the separate child-sections index loaded below.
        Pair<ByteString[], Long> pair = _syncer.getDatabase().loadIndexDataWithTempCache(
            ByteString.copyFromUtf8("Section/").concat(document.getIdBytes()));

        _cachedIndexPtr = pair.second;
      }
      // An empty parent id loads no child ids, so the iterator is empty from the start.
      if (parentSectionId.isEmpty()) {
        _parentType = null;
      } else {
        _childSectionIds = _syncer.getDatabase().loadIndexData(Indexes.getChildSectionsIndexId(parentSectionId));
        // The parent's type is kept so advance can stop at a row inside a row or a column inside a
        // column; a missing parent leaves it null and disables those stops.
        syncer.Section parent = _syncer.getDatabase().<syncer.Section>loadProto(
            parentSectionId, syncer.Section.getDefaultInstance().getParserForType(), _cachedIndexPtr);
        if (parent != null) {
          _parentType = parent.getType();
        } else {
          _parentType = null;
        }
      }
      // Priming _next here lets hasNext answer before the first call to next.
      advance();
    }

    @Override
    public void done() {
      _syncer.getDatabase().freeIndexTempCache(_cachedIndexPtr);
      _cachedIndexPtr = 0;
    }

    @Override
    public boolean hasNext() {
      return _next != null;
    }

    @Override
    public syncer.Section next() {
      // Enforced here because advance loads the following section from the database.
      Loopers.checkOffMainThread();
      syncer.Section result = _next;
      advance();
      return result;
    }

    private void advance() {
      _next = null;
      // Scans forward until a live section of the section class lists _parentId among its parents.
      // A section that fails to load, a live section with no parents, or a row or column matching
      // the parent's type ends the scan with _next null, so the whole iteration stops; deleted or
      // other-class sections are only skipped.
      while (_childSectionIds != null && _position < _childSectionIds.length) {
        syncer.Section nextSection = _syncer.getDatabase().loadProto(_childSectionIds[_position], syncer.Section
            .getDefaultInstance().getParserForType(), _cachedIndexPtr);
        if (nextSection == null) {
          break;
        }
        // The position moves before the filters so a skipped section is never read again.
        _position += 1;
        // Use only non-deleted sections of the section class
        if (!nextSection.getDeleted() &&
            nextSection.getSectionClass() == section.Section.Class.SECTION_CLASS) {
          if (!nextSection.hasParents()) {
            break;
          }
          // Stop at a row under a row parent or a column under a column parent
          if (_parentType == section.Section.Type.TABLE_ROW_TYPE &&
              nextSection.getType() == section.Section.Type.TABLE_ROW_TYPE) {
            break;
          }
          if (_parentType == section.Section.Type.TABLE_COL_TYPE &&
              nextSection.getType() == section.Section.Type.TABLE_COL_TYPE) {
            break;
          }
          section.Section.Parents parents = nextSection.getParents();
          // Example: parents [A, B] with _parentId B makes this section the next result.
          for (int i = 0, parentCount = parents.getIdsCount(); i < parentCount; i++) {
            if (parents.getIdsBytes(i).equals(_parentId)) {
              _next = nextSection;
              return;
            }
          }
        }
      }
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }
  }
  /**
   * An iterator over all the sections in a given document.
   */
  private static class DocumentSectionsIterator
      implements DocumentSectionsRenderer.DocumentSectionsIterator<syncer.Section> {
    private final Syncer _syncer;
    private syncer.Section _next;
    private int _position;    
    private ByteString[] _sectionIds;
    private long _cachedIndexPtr;

    DocumentSectionsIterator(Syncer syncer, syncer.Document document) {
      _syncer = syncer;

      // A null document leaves _sectionIds and _next null, so hasNext is false at once.
      if (document != null) {
        Pair<ByteString[], Long> pair = _syncer.getDatabase().loadIndexDataWithTempCache(
          Indexes.getDocumentSectionsIndexId(document.getIdBytes()));
        _sectionIds = pair.first;
        _cachedIndexPtr = pair.second;
        advance();
      }
    }

    @Override
    public boolean hasNext() {
      return _next != null;
    }

    @Override
    public syncer.Section next() {
      Loopers.checkOffMainThread();      
      syncer.Section result = _next;
      advance();
      return result;
    }

    private void advance() {
      _next = null;
      // No filtering here: each id yields its loaded proto in index order, and a null load ends
      // iteration because hasNext checks _next.
      if (_position < _sectionIds.length) {
        _next = _syncer.getDatabase().loadProto(_sectionIds[_position], syncer.Section.getDefaultInstance().getParserForType(),
          _cachedIndexPtr);
        _position += 1;
      }
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }

    @Override
    public void done() {
      _syncer.getDatabase().freeIndexTempCache(_cachedIndexPtr);
      _cachedIndexPtr = 0;
    }
  }
}

/*
 * Shows the document sections stored in a message's annotation snippet, using the big document
 * metrics on a white background. setMessage wraps the message in AnnotationDataSource, whose
 * iterators walk the snippet's section list, optionally filtered to sections listing a given
 * parent id. The Type passed at construction decides abbreviation: ACTIVITY_LOG prefers the
 * snippet's abbreviated sections and reports itself as abbreviated, while ANNOTATION_TAB always
 * uses the full section list.
 */
package com.syrovio.docs;

import static com.syrovio.docs.Localization.__;

import android.content.Context;
import android.graphics.Color;

import com.google.protobuf.ByteString;
import com.syrovio.core.Theme;
import com.syrovio.data.DbMessage;
import com.syrovio.data.DocumentMetrics;
import com.syrovio.proto.syncer.Message.Annotation;
import com.syrovio.proto.syncer.Section;
import com.syrovio.proto.threads.RTMLLimits;

import java.util.Iterator;
import java.util.List;

public class AnnotationSnippet extends DocumentSectionsView {
  private Type _type;

  public AnnotationSnippet(Context context, Type type) {
    super(context, DocumentMetrics.kBig, false);
    setBackgroundColor(Color.WHITE);
    _type = type;
  }

  public void setMessage(DbMessage message) {
    setDataSource(new AnnotationDataSource(message, _type));
  }

  public static enum Type {
    ACTIVITY_LOG, ANNOTATION_TAB,
  }

  private static class AnnotationDataSource extends DocumentSectionsView.DataSource {
    private final DbMessage _message;
    private final Type _type;

    public AnnotationDataSource(DbMessage message, Type type) {
      _message = message;
      _type = type;
    }

    @Override
    public ByteString getId() {
      return _message.getId();
    }

    @Override
    RTMLLimits.Limit limit() {
      return RTMLLimits.Limit.ANNOTATION;
    }

    @Override
    boolean isAbbreviated() {
      return _type == Type.ACTIVITY_LOG;
    }

    @Override
    Theme theme() {
      // A message that is still loading is drawn with kAtlas instead of its thread's theme.
      return _message.isLoading() ? Theme.kAtlas : _message.getThread().getTheme();
    }

    @Override
    String error() {
      return __("Document section cannot be displayed.");
    }

    @Override
    public Iterator<Section> sections() {
      return new SectionIterator(_message, null);
    }

    @Override
    public Iterator<Section> sectionsWithParentId(ByteString parentId) {
      return new SectionIterator(_message, parentId);
    }

    /**
     * Look-ahead iterator: _next holds the next matching section and is null once the list is
     * exhausted, which is what hasNext checks.
     */
    private class SectionIterator implements Iterator<Section> {
      private final List<Section> _sections;
      private final String _parentId;
      private Section _next;
      private int _position;

      public SectionIterator(DbMessage message, ByteString parentId) {
        Annotation.Snippet snippet = message.getProto().getAnnotation().getSnippet();
        // ACTIVITY_LOG uses the abbreviated sections only when there are any; otherwise it falls
        // back to the full list.
        if (_type == Type.ACTIVITY_LOG && snippet.getAbbreviatedSectionsCount() != 0) {
          _sections = snippet.getAbbreviatedSectionsList();
        } else {
          _sections = snippet.getSectionsList();
        }
        // A null parent id means no filter, so every section is returned.
        _parentId = parentId != null ? parentId.toStringUtf8() : null;
        // Primes _next so hasNext is correct before the first call to next.
        advance();
      }

      @Override
      public boolean hasNext() {
        return _next != null;
      }

      @Override
      public Section next() {
        Section next = _next;
        advance();
        return next;
      }

      private void advance() {
        _next = null;
        for (; _position < _sections.size(); _position++) {
          Section section = _sections.get(_position);
          // With a filter, a section is kept only if one of its parent ids equals the requested
          // one, e.g. parent "a" keeps a section listing ["b", "a"].
          if (_parentId != null) {
            boolean hasParent = false;
            for (String parentId : section.getParents().getIdsList()) {
              if (parentId.equals(_parentId)) {
                hasParent = true;
                break;
              }
            }
            if (!hasParent) {
              continue;
            }
          }

          _next = section;
          // The break skips the loop's own increment, so this step is needed; without it the next
          // call would return the same section again.
          _position++;
          break;
        }
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    }
  }
}

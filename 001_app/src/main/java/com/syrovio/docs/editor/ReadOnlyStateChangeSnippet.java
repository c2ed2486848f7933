/*
 * Draws the abbreviated document sections carried by a read-only state change message, through a
 * DocumentSectionsRenderer created once in the constructor. setMessage swaps in a DataSource for
 * the message and requests layout. onMeasure then runs the renderer without a canvas to learn the
 * content height, and onDraw runs it again onto the canvas. Images the renderer fetches arrive
 * through loadedImage, are cached by URL for getImage, and trigger a redraw; the cache is emptied
 * whenever the message changes.
 */
package com.syrovio.docs.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Theme;
import com.syrovio.model.DbMessage;
import com.syrovio.model.DbThread;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * View that renders the abbreviated document sections of a read-only state change message.
 */
public class ReadOnlyStateChangeSnippet extends View
    implements DocumentSectionsRenderer.ImageListener {
    private DocumentSectionsRenderer _renderer;
    /**
     * Bitmaps keyed by URL, filled by loadedImage and read back by the renderer through getImage.
     * It is cleared for each new message, so images from the previous one are not served.
     */
    private final Map<String, Bitmap> _images = new HashMap<>();

    public ReadOnlyStateChangeSnippet(Context context) {
        super(context);

        Rect marginRect =
                new Rect(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        // The renderer uses big document metrics and takes this view as the listener that both
        // receives and supplies images.
        _renderer = new DocumentSectionsRenderer(SyncerManager.get(getContext()).getUserId(),
                DocumentMetrics.getBig(getContext()), false, marginRect, this, false);
    }

    /**
     * requestLayout is needed because a different message can need a different height, and only
     * onMeasure computes it.
     */
    public void setMessage(DbMessage message) {
        _images.clear();
        _renderer.setDataSource(new DataSource(message));
        requestLayout();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int wMode = MeasureSpec.getMode(widthMeasureSpec);
        final int wSize = MeasureSpec.getSize(widthMeasureSpec);
        // The width must be bounded, because the spec size is used directly as the render width;
        // an UNSPECIFIED width fails here.
        Preconditions.checkArgument(wMode == MeasureSpec.EXACTLY || wMode == MeasureSpec.AT_MOST);
        Preconditions.checkArgument(wSize >= 0);
        final int hMode = MeasureSpec.getMode(heightMeasureSpec);
        final int hSize = MeasureSpec.getSize(heightMeasureSpec);
        Preconditions.checkArgument(hSize >= 0);
        // The height may be capped or free but not exact, since the view reports its own content
        // height.
        Preconditions.checkState(hMode == MeasureSpec.AT_MOST || hMode == MeasureSpec.UNSPECIFIED);

        // Draw any abbrieviated section content available locally, scaled to the ideal width. This
        // will tell us the ideal height.
        int idealHeight = _renderer.drawOrMeasure(/* canvas= */ null, wSize, hSize);

        // If we have an "at most" height, and layout fits, then give the full height. Otherwise, cap
        // the height to the max available.
        setMeasuredDimension(wSize, hMode == MeasureSpec.AT_MOST ? Math.min(hSize, idealHeight) : idealHeight);
    }

    /**
     * Draws at the size onMeasure settled on, and times the drawing for the debug log.
     */
    @Override protected void onDraw(Canvas canvas) {
        long start = System.nanoTime();
        _renderer.drawOrMeasure(canvas, getMeasuredWidth(), getMeasuredHeight());

        // Timing is logged only when the "ROSCS" tag is loggable at DEBUG. For example, 2,345,678
        // ns truncates to 2345 µs and is logged as 2.345 ms.
        if (Logging.isLoggable("ROSCS", Log.DEBUG)) {
            long nanos = System.nanoTime() - start;
            long micros = TimeUnit.NANOSECONDS.toMicros(nanos);
            double ms = micros / 1000.0;
            Logging.d("ROSCS", "drawing: " + ms + " ms");
        }
    }

    /**
     * A null bitmap is logged and ignored whatever the exception, so no cache entry is made and no
     * redraw happens. postInvalidate may be called from any thread, so the redraw is scheduled
     * whichever thread delivers the image.
     */
    @Override public void loadedImage(String url, Bitmap bitmap, Exception exception) {
        if (bitmap == null) {
            Logging.e("ROSCS", "Can't handle downloaded image " + url + " with bitmap " + bitmap);
            return;
        }

        _images.put(url, bitmap);
        postInvalidate();
    }

    @Override public Bitmap getImage(String url) {
        return _images.get(url);
    }

    /**
     * Adapts a DbMessage for the renderer. The id, thread and theme come from the message and its
     * thread, content uses the thread-section-snippet limit, and isAbbreviated reports true.
     */
    private static class DataSource extends DocumentSectionsRenderer.DataSource {
        private final DbThread _thread;
        private final DbMessage _message;

        DataSource(DbMessage message) {
            // The thread is captured once here, while theme() asks the message for its thread on
            // every call.
            _thread = message.getThread();
            _message = message;
        }

        @Override protected ByteString getId() {
            return _message.getId();
        }

        @Override protected syncer.Thread getThread() {
            return _thread.getProto();
        }

        @Override protected threads.RTMLLimits.Limit limit() {
            return threads.RTMLLimits.Limit.THREAD_SECTION_SNIPPET;
        }

        @Override protected Theme theme() {
            // Loading messages use Theme.ATLAS.
            return _message.isLoading() ? Theme.ATLAS : _message.getThread().getTheme();
        }

        @Override protected threads.MiniAppMode.Type miniAppModeType() {
            return threads.MiniAppMode.Type.NONE;
        }

        @Override protected String error() {
            return Localization.__("Document section cannot be displayed.");
        }

        @Override protected DocumentSectionsRenderer.DocumentSectionsIterator<syncer.Section> sections() {
            return new SectionIterator(_message, null);
        }

        @Override protected DocumentSectionsRenderer.DocumentSectionsIterator<syncer.Section> sectionsWithParentId(
                ByteString parentId) {
            return new SectionIterator(_message, parentId);
        }

        @Override protected boolean isAbbreviated() {
            return true;
        }

        /**
         * Walks the message's abbreviated section list lazily, keeping one matching section ready
         * in _next. With a parent id, only sections listing that id among their parents are
         * returned; without one, every section is returned in order.
         */
        private class SectionIterator implements DocumentSectionsRenderer.DocumentSectionsIterator<syncer.Section> {
            private final List<syncer.Section> _sections;
            private final String _parentId;
            private int _position;
            private syncer.Section _next;

            SectionIterator(DbMessage message, ByteString parentId) {
                _sections = message.getProto().getReadOnlyStateChangeSections().getAbbreviatedSectionsList();
                // Decoded as UTF-8 so it can be compared with the string ids in each section's
                // parents list.
                _parentId = parentId != null ? parentId.toStringUtf8() : null;
                // Priming here makes hasNext accurate before the first call to next.
                advance();
            }

            @Override
            public boolean hasNext() {
                return _next != null;
            }

            @Override
            public syncer.Section next() {
                // Returns the prepared section and looks ahead to the next match; once hasNext is
                // false it returns null.
                syncer.Section next = _next;
                advance();
                return next;
            }

            /**
             * Example: take sections A (parent p), B (parent q) and C (parent p), with parent id
             * p. The first advance stops at A with _position 1, the next skips B and stops at C
             * with _position 3, and the one after finds nothing and leaves _next null.
             */
            private void advance() {
                _next = null;
                while (_position < _sections.size()) {
                    syncer.Section section = _sections.get(_position++);
                    if (_parentId != null) {
                        boolean found = false;
                        for (String id : section.getParents().getIdsList()) {
                            if (id.equals(_parentId)) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            continue;
                        }
                    }
                    _next = section;
                    break;
                }
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

            /**
             * The iterator holds no resources, so there is nothing to release when iteration ends.
             */
            @Override
            public void done() {
            }
        }
    }
}

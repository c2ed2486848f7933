/*
 * Slides a set of header views up and down in step with list scrolling, for either a ListView or a
 * RecyclerView. Room for the header is made by a Space header row or by extra top padding on the
 * RecyclerView. addHeaderSpace must run before attachToListView, because it sets the list. The
 * scroll listeners subtract each scroll delta from translationOffset, clamp it to [-headerHeight,
 * 0], apply it as translationY to every translated view and report it to the listener. When
 * scrolling stops, OffsetSettler animates the header to fully shown or fully hidden. The first
 * translated view is used to post the settler, so at least one view must be given.
 */
package com.syrovio.docs;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderOffsetController {
    public interface OffsetListener {
        void onOffsetChanged(int offset);
    }

    private final OffsetSettler settler = new OffsetSettler();
    private ListView listView;
    private RecyclerView recyclerView;
    private Space headerSpace;
    /**
     * Empty until attach, so calling setActive before attaching touches no views.
     */
    private View[] translatedViews = new View[0];
    private OffsetListener offsetListener;

    /**
     * -1 means there is no baseline yet, so the next onScroll only records values and does not
     * move the header.
     */
    private int lastFirstVisibleItem = -1;
    private int lastTop = -1;
    private int lastHeight = -1;
    /**
     * 0 means fully shown, and -headerHeight means fully hidden.
     */
    private int translationOffset;
    /**
     * Starts false, so nothing moves until setActive(true).
     */
    private boolean enabled = false;
    private int headerHeight = 0;

    public Space attachToListView(final OffsetListener offsetListener, final View... translatedViews) {
        this.offsetListener = offsetListener;
        this.translatedViews = translatedViews;

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (visibleItemCount > 0 && enabled) { // if there are even items on screen
                    // Negated so that top is how far the first child has scrolled above the list's
                    // top edge, which is non-negative while it is partly hidden.
                    final int top = -view.getChildAt(0).getTop();
                    final int height = view.getChildAt(0).getHeight();

                    if (lastFirstVisibleItem != -1 && lastTop != -1 && lastHeight != -1) {
                        // Example going down: last first item 3 with lastTop 80 and lastHeight
                        // 100, now item 4 with top 10, gives delta 100 - 80 + 10 = 30, so the
                        // header moves up 30 px. Going up from item 4 at top 10 to item 3 at top
                        // 80 with height 100 gives -(10 + 100 - 80) = -30.
                        int delta = 0;
                        // Assumption: the view is not scrolled more than one item at a time.
                        if (firstVisibleItem > lastFirstVisibleItem) {
                            // scrolling down, we see the new bottom of the last item
                            delta = lastHeight - lastTop + top;
                        } else if (firstVisibleItem < lastFirstVisibleItem) {
                            // scrolling up, we see the new bottom of the first item
                            delta = -(lastTop + height - top);
                        } else {
                            // scrolling in the top item, top just affects
                            delta = top - lastTop;
                        }

                        // A positive delta means the content moved up, which pushes the header up
                        // and makes the offset more negative.
                        translationOffset -= delta;

                        // Translation offset ranges from [-headerHeight, 0]
                        translationOffset = Math.min(0, Math.max(-headerHeight, translationOffset));
                        for (View translatedView : translatedViews) {
                            translatedView.setTranslationY(translationOffset);
                        }

                        if (offsetListener != null) {
                            offsetListener.onOffsetChanged(translationOffset);
                        }
                    }

                    // Stored even on the first call, so the next call has a baseline.
                    lastFirstVisibleItem = firstVisibleItem;
                    lastTop = top;
                    lastHeight = height;
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Posting on the first translated view runs the settler on the UI thread. Any
                // other scroll state cancels a pending settle, so it does not move the list during
                // a drag.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Once scroll stops, if the header is less than 1/2 visible, hide it - if it's
                    // more than 1/2 visible, show it
                    settler.initAnimation(true);
                    HeaderOffsetController.this.translatedViews[0].post(settler);
                } else {
                    HeaderOffsetController.this.translatedViews[0].removeCallbacks(settler);
                }
            }
        });

        return headerSpace;
    }

    /**
     * No Space row is used here; the header height is passed in directly.
     */
    public void attachToRecyclerView(RecyclerView recyclerView, final int headerHeight,
                                     final OffsetListener offsetListener, final View... translatedViews) {
        this.offsetListener = offsetListener;
        this.recyclerView = recyclerView;
        this.headerHeight = headerHeight;
        this.translatedViews = translatedViews;

        // Add padding to the top of the list to create empty space for the header.
        recyclerView.setPadding(
                recyclerView.getPaddingLeft(),
                recyclerView.getPaddingTop() + headerHeight,
                recyclerView.getPaddingRight(),
                recyclerView.getPaddingBottom());

        // Lets rows draw into the added padding as they scroll under the header, instead of being
        // clipped at it.
        recyclerView.setClipToPadding(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (enabled) {
                    // dy is positive when content scrolls up, so the header hides by the same
                    // number of pixels.
                    translationOffset -= dy;

                    // Translation offset ranges from [-headerHeight, 0]
                    translationOffset = Math.min(0,
                            Math.max(-headerHeight, translationOffset));
                    for (View translatedView : HeaderOffsetController.this.translatedViews) {
                        translatedView.setTranslationY(translationOffset);
                    }

                    if (offsetListener != null) {
                        offsetListener.onOffsetChanged(translationOffset);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once scroll stops, if the header is less than 1/2 visible, hide it - if it's
                    // more than 1/2 visible, show it
                    settler.initAnimation(false);
                    HeaderOffsetController.this.translatedViews[0].post(settler);
                } else {
                    HeaderOffsetController.this.translatedViews[0].removeCallbacks(settler);
                }
            }
        });
    }

    public void addHeaderSpace(ListView listView, int headerHeight) {
        this.listView = listView;
        this.headerHeight = headerHeight;

        // The Space row has the header's height, so the first real row starts just below a fully
        // shown header.
        headerSpace = new Space(this.listView.getContext());
        headerSpace.setMinimumHeight(this.headerHeight);
        this.listView.addHeaderView(headerSpace);
    }

    /**
     * With either value, it clears the ListView baseline, cancels a pending settle, puts every
     * view back at offset 0 and then notifies the listener.
     */
    public void setActive(boolean active) {
        this.enabled = active;
        lastFirstVisibleItem = -1;
        lastTop = -1;
        lastHeight = -1;
        translationOffset = 0;

        if (translatedViews.length > 0) {
            translatedViews[0].removeCallbacks(settler);
        }
        for (View view : translatedViews) {
            view.setTranslationY(0);
        }
        if (offsetListener != null) {
            offsetListener.onOffsetChanged(translationOffset);
        }
    }

    /**
     * Reposts itself each frame until translationOffset reaches 0 or -headerHeight. It changes the
     * offset by scrolling the list, so the scroll listeners must keep updating translationOffset;
     * when the list cannot scroll further, it moves the header directly.
     */
    private class OffsetSettler implements Runnable {
        private static final int DURATION = 400; // ms
        private long startTime;
        private boolean useListView;

        /**
         * Records when the settle starts and which kind of list to scroll.
         */
        private void initAnimation(boolean useListView) {
            startTime = System.currentTimeMillis();
            this.useListView = useListView;
        }

        @Override
        public void run() {
            final long now = System.currentTimeMillis();
            // Pixels allowed since the last frame, at a rate of headerHeight per 400 ms. startTime
            // is reset each frame, so with a 200 px header and 16 ms elapsed, this gives 200 * 16
            // / 400 = 8.
            final int distance = (int) (headerHeight * (now - startTime) / DURATION);

            int offset = 0;
            // If the header is less than half hidden, offset is positive and moves toward 0
            // (shown); otherwise it is negative and moves toward -headerHeight. Example:
            // headerHeight 200 and offset -60 gives 60 < 100, so offset = min(distance, 60).
            if (-translationOffset < headerHeight / 2) {
                offset = Math.min(distance, -translationOffset);
            } else {
                offset = -Math.min(distance, headerHeight + translationOffset);
            }

            final View list = useListView ? listView : recyclerView;
            // A positive offset needs the list to be able to scroll up (direction -1). If it
            // cannot, scrolling would not change the offset, so the offset is applied straight to
            // the views.
            if (offset != 0 && !list.canScrollVertically(offset > 0 ? -1 : 1)) {
                // The list cannot scroll this way, so move the header directly.
                translationOffset += offset;
                for (View view : translatedViews) {
                    view.setTranslationY(translationOffset);
                }
                if (offsetListener != null) {
                    offsetListener.onOffsetChanged(translationOffset);
                }
            } else if (useListView) {
                // Moves the first visible row down by offset, and the scroll listener turns that
                // move into the header offset change.
                listView.setSelectionFromTop(listView.getFirstVisiblePosition(),
                        listView.getChildAt(0).getTop() + offset);
            } else {
                // Scrolling by -offset gives dy = -offset in onScrolled, so translationOffset
                // gains offset, e.g. -60 + 8 = -52.
                recyclerView.scrollBy(0, -offset);
            }
            startTime = now;

            // Stops once the offset reaches either end; otherwise it posts itself again for the
            // next frame.
            if (HeaderOffsetController.this.translationOffset != 0
                    && HeaderOffsetController.this.translationOffset != -HeaderOffsetController.this.headerHeight) {
                HeaderOffsetController.this.translatedViews[0].post(this);
            }
        }
    }
}

package com.syrovio.docs;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Helper which allows header/footer views in a ListView/RecyclerView to be auto hidden by snapping scroll position once
 * scrolling stops, depending on whether the views are more or less than half hidden.
 */
public class ScrollableNavigationHelper {

    /**
     * A listener to notify callers about position updates of the ListView/RecyclerView as the translation animations occur
     */
    public interface Listener {

        /**
         * Called when the positionDelta is updated
         *
         * @param positionDelta The delta from 0 in the achorView's Y position.  A number between -spacing and 0, where -spacing means
         *        fully hidden, and 0 means scrolled to normal actionbar height.
         */
        void onScroll(int positionDelta);
    }

    /**
     * A runnable that runs and automatically animated toward either the fully hidden or occupied position depending on where we
     * were in relation to 50% previously.
     */
    private class AnimationRunnable implements Runnable {
        private long _lastMs;
        private boolean _isListView;

        private AnimationRunnable() {
        }

        /**
         * Initializes the runnable with the next animation frame starting from ms
         */
        private void init(boolean isListView) {
            _lastMs = System.currentTimeMillis();
            _isListView = isListView;
        }

        @Override
        public void run() {
            long newMs = System.currentTimeMillis();
            int targetTransY;
            // Despite the name, this is pixels to move this frame, in proportion to the elapsed
            // time. For example, spacing 200 and 100 ms elapsed gives 200*100/400 = 50 px.
            int ms = (int) (_spacing * (newMs - _lastMs) / SLIDE_MS); // 400ms for a full slide
            // Less than half hidden snaps back to shown; otherwise it snaps to fully hidden. For
            // example, spacing 200 and delta -60: 60 < 100, so it moves min(50, 60) = 50 px toward
            // shown.
            if (-_delta < _spacing / 2) {
                targetTransY = Math.min(ms, -_delta);
            } else {
                targetTransY = -(Math.min(ms, _spacing + _delta));
            }
            if (_isListView) {
                // Program the new delta into the list view
                _listView.setSelectionFromTop(
                    _listView.getFirstVisiblePosition(), _listView.getChildAt(0).getTop() + targetTransY);
            } else {
                // Negated because a positive targetTransY means revealing the views. onScrolled
                // then updates _delta from the resulting dy.
                _recyclerView.scrollBy(0, -targetTransY);
            }
            _lastMs = newMs;

            // Keep animating if we haven't finished going to our target destination
            if (_delta != 0 && _delta != -_spacing && (targetTransY == 0
                    || (_isListView ? _listView : _recyclerView).canScrollVertically(targetTransY < 0 ? 1 : -1))) {
                // Posting requires at least one animated view.
                _views[0].post(this);
            }
        }
    }

    // Duration of a full slide, in milliseconds
    private static final int SLIDE_MS = 400;

    private Space _space;
    /**
     * _delta always stays within [-spacing, 0], where -spacing is fully hidden.
     */
    private int _spacing, _lastFirstVisibleItem, _lastY, _lastHeight, _delta;
    private View[] _views;
    private Listener _listener;
    private final AnimationRunnable _runnable = new AnimationRunnable();
    private boolean _enabled;
    private ListView _listView;
    private RecyclerView _recyclerView;

    public ScrollableNavigationHelper() {
        _views = new View[0];
        // -1 marks "no previous sample", so the first onScroll only records a position.
        _lastFirstVisibleItem = -1;
        _lastY = -1;
        _lastHeight = -1;
        _enabled = false;
        _spacing = 0;
    }

    public void prepareListView(ListView listView, int spacing) {
        _listView = listView;
        _spacing = spacing;
        _space = new Space(_listView.getContext());
        _space.setMinimumHeight(_spacing);
        // The header Space reserves spacing pixels at the top. Call this before
        // onCreateView(Listener, ...), which uses _listView and returns this Space.
        _listView.addHeaderView(_space);
    }

    public void onCreateView(final RecyclerView recyclerView, final int spacing,
            final Listener listener, final View ... animatedViews) {
        _listener = listener;
        _recyclerView = recyclerView;
        _spacing = spacing;
        _views = animatedViews;

        // RecyclerViews do not support header views, so pretend we have one by padding the
        // top of the list.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop() + _spacing,
                recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        // Lets items draw into the padded area while scrolling under the animated views.
        recyclerView.setClipToPadding(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Snap into place once scrolling has finished
                    _runnable.init(false);
                    _views[0].post(_runnable);

                } else {
                    _views[0].removeCallbacks(_runnable);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (_enabled) {
                    // Prepare the data for the next update
                    _delta -= dy;
                    _delta = Math.min(0, Math.max(-spacing, _delta));

                    // Adjust our visible state based on the updated spacing
                    for (View animatedView : _views) {
                        animatedView.setTranslationY(_delta);
                    }
                    if (listener != null) {
                        listener.onScroll(_delta);
                    }
                }
            }
        });
    }

    public Space onCreateView(Listener listener, final View ... animatedViews) {
        _listener = listener;
        _views = animatedViews;

        // Track scrolling to allow the animated views to hide themselves as the list scrolls
        _listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Snap into place once scrolling has finished
                    _runnable.init(true);
                    _views[0].post(_runnable);

                } else {
                    _views[0].removeCallbacks(_runnable);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                if (visibleItemCount <= 0 || !_enabled) {
                    return;
                }
                // Get the current scroll position of the top of the list
                int y = -absListView.getChildAt(0).getTop();
                int height = absListView.getChildAt(0).getHeight();

                // Prepare the data for the next update
                if (_lastFirstVisibleItem != -1 && _lastY != -1 && _lastHeight != -1) {
                    int increase;
                    if (firstVisibleItem > _lastFirstVisibleItem) {
                        // Crossing forward adds the rest of the old item plus the offset into the
                        // new one. For example, lastHeight 100, lastY 80 and y 10 gives 30. This
                        // assumes only one item was crossed.
                        increase = (_lastHeight - _lastY) + y; // different views
                    } else if (firstVisibleItem < _lastFirstVisibleItem) {
                        // Crossing backward uses the new item's height in the same way, which
                        // gives a negative increase.
                        increase = -((_lastY + height) - y); // different views
                    } else {
                        increase = y - _lastY; // same view
                    }

                    _delta -= increase;
                    _delta = Math.min(0, Math.max(-_spacing, _delta));

                    // Adjust our visible state based on the updated spacing
                    for (View animatedView : animatedViews) {
                        animatedView.setTranslationY(_delta);
                    }
                    if (listener != null) {
                        listener.onScroll(_delta);
                    }
                }
                _lastFirstVisibleItem = firstVisibleItem;
                _lastY = y;
                _lastHeight = height;
            }
        });
        return _space;
    }

    /**
     * Sets the enabled state of this helper. If disabled, any pending animation will end abruptly.
     */
    public void setEnabled(boolean state) {
        _enabled = state;

        // Reset all state, in the case of being re-enabled next we are guaranteed to pick up the
        // current state of the list.
        _lastFirstVisibleItem = -1;
        _lastY = -1;
        _lastHeight = -1;
        _delta = 0;
        // Guards the case where setEnabled is called before any views are supplied.
        if (_views.length > 0) {
            _views[0].removeCallbacks(_runnable);
        }
        for (View animatedView : _views) {
            animatedView.setTranslationY(0);
        }
        if (_listener != null) {
            _listener.onScroll(_delta);
        }
    }
}

package com.syrovio.docs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/*
 * Recycler view for the account switcher list. Until the list is scrolled
 * to its last item, the parent is not allowed to intercept touch events.
 */

public class OtherAccountsView extends RecyclerView {
    public OtherAccountsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast throws ClassCastException for any other layout manager. The result is true only
     * when pos equals numItems - 1.
     */
    private boolean isLastItemVisible(){
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int pos = layoutManager.findLastVisibleItemPosition();
        int numItems = getLayoutManager().getItemCount();
        return (numItems - 1) == pos;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The request is repeated on every event because ViewGroup clears the flag at the start
        // and end of each gesture.
        if (!isLastItemVisible()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(e);
    }
}

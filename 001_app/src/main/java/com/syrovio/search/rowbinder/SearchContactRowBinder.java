/*
 * Builds a search row for a user or contact by reusing the shared user row view, looking the user
 * up in the syncer by the result's id and forwarding taps to the delegate.
 */
package com.syrovio.search.rowbinder;

import android.view.View;
import android.view.ViewGroup;

import com.syrovio.docs.SearchRowBinder;
import com.syrovio.model.DbUser;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.search.model.SearchResult;
import com.syrovio.ui.UserBinder;

public class SearchContactRowBinder {

    public static UserBinder.ViewHolder createView(ViewGroup parent) {
        return UserBinder.newView(parent);
    }

    public static void bindView(final UserBinder.ViewHolder holder, final SearchResult result,
        final SearchRowBinder.Delegate delegate) {
        // One syncer serves both the lookup and UserBinder, which takes it as an argument.
        final Syncer syncer = SyncerManager.get(holder.row.getContext());
        final DbUser user = (DbUser) syncer.getObject(result.getId());

        holder.row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                delegate.onSearchItemClick(result);
            }
        });

        UserBinder.bindView(holder, user, syncer);
    }
}

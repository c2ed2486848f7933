/*
 * Builds a search row for a folder by reusing the shared folder row, fetching the folder from the
 * syncer by the result's id and sending taps to the delegate.
 */
package com.syrovio.search.rowbinder;

import android.view.View;
import android.view.ViewGroup;

import com.syrovio.docs.SearchRowBinder;
import com.syrovio.model.DbFolder;
import com.syrovio.model.SyncerManager;
import com.syrovio.search.model.SearchResult;
import com.syrovio.ui.FolderBinder;

public class SearchFolderRowBinder {

    public static FolderBinder.ViewHolder createView(ViewGroup parent) {
        return FolderBinder.newView(parent);
    }

    public static void bindView(final FolderBinder.ViewHolder holder, final SearchResult result,
        final SearchRowBinder.Delegate delegate) {
        final DbFolder folder = (DbFolder) SyncerManager.get(holder.row.getContext()).getObject(result.getId());

        // Replaced on every bind so a recycled row reports the result it now shows.
        holder.row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                delegate.onSearchItemClick(result);
            }
        });

        FolderBinder.bindView(holder, folder);
    }
}

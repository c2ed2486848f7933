/*
 * Fills a search row for a thread in one of two ways. A result without a server hit gets the full
 * thread binding, plus a listener on the thread's containing folders that rebinds the row when
 * their index changes. A result with a hit shows a document icon, the hit's fallback title and its
 * snippet. The holder remembers the listener it registered so the next bind of a recycled row can
 * unregister it first.
 */
package com.syrovio.search.rowbinder;

import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import com.google.protobuf.ByteString;
import com.syrovio.docs.SearchRowBinder;
import com.syrovio.model.DbThread;
import com.syrovio.model.Index;
import com.syrovio.model.RtmlCache;
import com.syrovio.model.RtmlParser;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;
import com.syrovio.search.model.SearchResult;
import com.syrovio.ui.BinderUtil;
import com.syrovio.ui.ThreadBinder;

import java.util.Collections;

public class SearchThreadRowBinder {

    public static class ViewHolder extends ThreadBinder.ViewHolder {
        private final RtmlCache cache;
        /**
         * Together with _listener, this records the registration made by the last bind, or both
         * are null when none is active.
         */
        private DbThread _thread;
        private Index.Listener _listener;

        public ViewHolder(View v) {
            super(v);
            this.cache = RtmlCache.getCache();
        }
    }

    public static ViewHolder createView(ViewGroup parent) {
        return new ViewHolder(ThreadBinder.createView(parent));
    }

    public static void bindView(final ViewHolder holder, final SearchResult result,
        final SearchRowBinder.Delegate delegate) {
        final DbThread thread = (DbThread) SyncerManager.get(holder.row.getContext()).getObject(result.getId());
        result.getType();

        holder.row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                delegate.onSearchItemClick(result);
            }
        });

        // Cleanup any previous listeners
        if (holder._thread != null && holder._listener != null) {
            // Without this, a recycled row would keep rebinding itself to the thread it showed
            // before.
            holder._thread.getContainingFolderObjects().removeIndexListener(holder._listener);
            holder._thread = null;
            holder._listener = null;
        }

        if (result.getHit() == null) {
            // Rebind the row whenever the index of the thread's containing folders changes.
            holder._thread = thread;
            holder._listener = new Index.Listener() {
                @Override
                public void indexChanged(syncer.ChangesData.Index update) {
                    // Uses the thread captured at bind time, so each change redraws with that
                    // thread's current data.
                    ThreadBinder.bindView(holder, thread);
                }
            };
            holder._thread.getContainingFolderObjects().addIndexListener(holder._listener);
            ThreadBinder.bindView(holder, thread);
        } else {
            holder.image.setImageResource(R.drawable.document_34);
            BinderUtil.updateText(holder.title, result.getHit().getFallbackTitle());
            // The snippet is parsed as rich text and then flattened to plain text for the
            // subtitle; the thread's user id goes to the parser as linkerId.
            String subtitle = parse(holder.cache, result.getHit().getSnippetRtmlBytes(),
                    thread.getUserId()).toString();
            ThreadBinder.bindSubtitle(holder, thread, Collections.<String>emptyList(), subtitle);
        }
    }

    private static Spanned parse(RtmlCache cache, ByteString rtml, ByteString linkerId) {
        // Keyed by the raw snippet bytes; on a miss the snippet is parsed with the thread-section
        // snippet limit and the result of put is returned.
        Spanned text = cache.get(rtml);
        if (text != null)
            return text;
        else {
            return cache.put(rtml, threads.RTMLLimits.Limit.THREAD_SECTION_SNIPPET,
                    RtmlParser.DEFAULT_CLASS, null, linkerId);
        }
    }
}

package com.syrovio.docs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadRecord;

import app.config.ResourceIds;

/**
 * Inbox header showing the current user's title and the last entry of the signals index, as the
 * entry's rendered text.
 */
public class InboxHeaderView extends LinearLayout {
  private TextView titleView;
  private TextView messageView;

  public InboxHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void refresh() {
    DocumentSyncer syncer = ModelStore.getSyncerForContext(this.getContext());
    this.titleView.setText(syncer.getRootObject().getTitle());
    ItemList threads = syncer.createObjectBuilder().getSignals();
    // Uses the entry at index getCount() - 1, so refresh() needs an index with at least one
    // entry.
    ThreadRecord last = (ThreadRecord) threads.get(threads.getCount() - 1);
    this.messageView.setText(last.getSpannedText());
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Views are bound here, so refresh() must not run before inflation finishes.
    this.titleView = (TextView) this.findViewById(ResourceIds.title);
    this.messageView = (TextView) this.findViewById(ResourceIds.snippet);
  }
}

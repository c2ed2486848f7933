/*
 * Binds thread records from the data source to reusable signal rows, giving each row a sync time
 * and the server sync time of its parent's syncer. Rows whose ids were passed to addHighlight get
 * the current time; the rest get the time last given to setSyncTime. Each setSyncTime call drops
 * every highlight and redraws all rows.
 */
package com.syrovio.docs;

import app.config.IdResources;
import com.syrovio.core.util.Dates;
import com.google.protobuf.ByteString;
import app.proto.SyncModel;
import app.util.SetUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelStore;
import com.syrovio.model.SyncedListAdapter;
import com.syrovio.model.ThreadRecord;

import java.util.Set;

public class DocumentListAdapter extends SyncedListAdapter {
  private long lastSyncTime;
  /**
   * Holds ByteString item ids; emptied on each setSyncTime call, so a highlight lasts only until
   * the next sync time is set.
   */
  private final Set highlightedIds = SetUtil.newHashSet();

  public DocumentListAdapter(ItemList items) {
    super(items);
  }

  public void addHighlight(ByteString threadId) {
    highlightedIds.add(threadId);
  }

  @Override
  public View getView(int position, View itemView, ViewGroup parent) {
    ThreadRecord item = (ThreadRecord) getDataSource().get(position);

    SignalView signalView;
    // A null itemView means no recycled row is available, so one is inflated without attaching it
    // to parent; otherwise the recycled row is rebound.
    if (itemView == null) {
      signalView =
          (SignalView) LayoutInflater.from(parent.getContext())
              .inflate(IdResources.signalRow, parent, false);
    } else {
      signalView = (SignalView) itemView;
    }

    // A highlighted row is bound with the current time from Dates.usecNow() instead of
    // lastSyncTime, so it is set apart from rows bound against the last sync time.
    long syncTime = highlightedIds.contains(item.getItemId()) ?
                        Dates.usecNow() :
                        lastSyncTime;
    long serverSyncTime =
        // The time of the account's last sync with the server.
        DocumentSyncer.getLastSyncTime(ModelStore.getSyncer(item.getParentKey()));

    signalView.bindSignal(item, syncTime, serverSyncTime);
    return signalView;
  }

  public void setSyncTime(long newSyncTime) {
    lastSyncTime = newSyncTime;
    // Clearing before notifyDataSetChanged makes every row rebind against the new time, with no
    // highlights left over.
    highlightedIds.clear();
    notifyDataSetChanged();
  }
}

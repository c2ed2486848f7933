package com.syrovio.docs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.Sets;
import com.google.protobuf.ByteString;
import com.syrovio.core.util.Dates;
import com.syrovio.model.DbSignal;
import com.syrovio.model.Index;
import com.syrovio.model.IndexAdapter;
import com.syrovio.model.SyncerManager;
import com.syrovio.quip.R;

import java.util.Set;

/**
 * Adapter for displaying signals.
 */
public class SignalsAdapter extends IndexAdapter<DbSignal> {
    /**
     * The time when we saw the signal list last, such that we know whether a signal is new or not.
     */
    private long _seenSignalsUsec;

    /**
     * Records the set of signals that became visible in the signal list -- we won't mark them as
     * read, but just hide the "NEW" label.
     */
    private final Set<ByteString> _seenSignalIds = Sets.newHashSet();

    public SignalsAdapter(Index<DbSignal> index) {
        super(index);
    }

    /**
     * Sets the cutoff in microseconds since the epoch for considering a signal to be new, and calls
     * {@link #notifyDataSetChanged()}.
     */
    public void setSeenSignalsUsec(long seenSignalsUsec) {
        _seenSignalsUsec = seenSignalsUsec;
        // Signals marked visible belong to the old cutoff, so a new cutoff clears them.
        _seenSignalIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Records that the signal with the given ID became visible.
     */
    public void addSeenSignalId(ByteString signalId) {
        // Visible signals lose their "NEW" label but are not marked as read.
        _seenSignalIds.add(signalId);
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        DbSignal signal = index().get(index);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.signal, parent,
                    false);
        }
        // Using the current time as the cutoff makes a signal already seen here never appear new.
        long seenSignalsUsec = _seenSignalIds.contains(signal.getId()) ? Dates.usecNow() : _seenSignalsUsec;
        // The read cutoff comes from the user who owns the signal, not from a shared global user.
        long readSignalsUsec = SyncerManager.get(signal.getUserId()).getUser().getProto().getReadSignalsUsec();
        // The row binds the signal's record, read from the same account's store by id.
        ((SignalView) convertView).bindSignal(
                (com.syrovio.model.ThreadRecord) com.syrovio.model.ModelStore.getSyncer(signal.getUserId())
                        .getObjectWrapper(signal.getId()), seenSignalsUsec, readSignalsUsec);
        return convertView;
    }
}

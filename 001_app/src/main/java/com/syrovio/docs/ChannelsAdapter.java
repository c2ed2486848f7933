/*
 * Shows channel threads from an index as rows with each thread's title and an unread marker. The
 * marker comes from each thread's observed state, worked out against an id-to-value observations
 * map that callers replace through setThreadObservations, which redraws the list. Rows reuse
 * recycled views and find their child views through a holder stored in the view tag.
 */
package com.syrovio.docs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.model.DbThread;
import com.syrovio.model.Index;
import com.syrovio.model.IndexAdapter;
import com.syrovio.proto.syncer;
import com.syrovio.quip_dev.R;

import java.util.Collections;
import java.util.Map;

public class ChannelsAdapter extends IndexAdapter<DbThread> {
    /**
     * Starts as an empty map so rows can be drawn before any observations arrive.
     */
    private Map<ByteString, Long> _observations = Collections.emptyMap();

    public ChannelsAdapter(Index<DbThread> channelList) {
        super(channelList);
    }

    public void setThreadObservations(Map<ByteString, Long> observations) {
        _observations = observations;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Child views are looked up once per inflated row and cached in the tag; recycled rows
        // skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.channel_item, parent, false);
            final View titleView = convertView.findViewById(R.id.title);
            final View unreadImageView = convertView.findViewById(R.id.unread);
            convertView.setTag(new ViewHolder(titleView, unreadImageView));
        }

        final DbThread channel = (DbThread) getItem(position);
        final ViewHolder view = (ViewHolder) convertView.getTag();
        view.title.setText(channel.getEffectiveTitle());

        // OBSERVED_UNREAD and UNREAD get distinct icons and READ gets none; any other state is
        // logged and shown like READ.
        final syncer.User.ObservedState observedState = channel.getObservedState(_observations);
        final int unreadRes;
        switch (observedState) {
            case OBSERVED_UNREAD:
                unreadRes = R.drawable.icon_tablerow_unread_seen_17;
                break;
            case UNREAD:
                unreadRes = R.drawable.icon_tablerow_unread_17;
                break;
            case READ:
                unreadRes = 0;
                break;
            default:
                unreadRes = 0;
                Logging.logException("", new IllegalStateException("" + observedState));
                break;
        }

        // Both branches set visibility because a recycled row may still show the previous row's
        // icon; INVISIBLE rather than GONE keeps the icon's space.
        if (unreadRes == 0) {
            view.unread.setVisibility(View.INVISIBLE);
        } else {
            view.unread.setVisibility(View.VISIBLE);
            view.unread.setImageResource(unreadRes);
        }

        return convertView;
    }

    static class ViewHolder {
        final ImageView unread;
        final TextView title;

        ViewHolder(View title, View unread) {
            this.title = (TextView) title;
            this.unread = (ImageView) unread;
        }
    }
}

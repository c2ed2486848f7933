/*
 * Builds and binds the delivered-state label under a message: newView inflates the row, and
 * bindView sets its text. When the message's author id is missing or matches its user id, the
 * label reads undelivered while the message is still sending and delivered otherwise. For any
 * other author it always reads delivered. The whole label is drawn in the delivered-state color.
 */
package com.syrovio.docs.activity;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.model.DbMessage;
import com.syrovio.quip.R;

public class MessagesDeliveredStateBinder {
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView _textView;
        public ViewHolder(View view) {
            super(view);
            _textView = view.findViewById(R.id.read_state_text_view);
        }
    }

    public static ViewHolder newView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_activity_messages_delivered_state, parent, false);
        return new ViewHolder(view);
    }

    public static void bindView(ViewHolder holder, DbMessage message) {
        // Fails fast with an IllegalStateException on a null message, before any field is read.
        Preconditions.checkState(message != null);

        String text;

        ByteString authorId = message.getAuthorId();
        // A null author id is handled the same way as an author id that matches the user id.
        if (authorId == null || authorId.equals(message.getUserId())) {
            text = holder._textView.getResources().getString(
                    message.sending() ? R.string.undelivered : R.string.delivered);
        } else {
            text = holder._textView.getResources().getString(R.string.delivered);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder().append(text);
        builder.setSpan(new ForegroundColorSpan(
                        holder._textView.getResources().getColor(
                                R.color.activity_log_messages_delivered_state)),
                0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder._textView.setText(builder);
    }
}

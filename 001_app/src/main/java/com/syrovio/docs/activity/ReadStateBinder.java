/*
 * Creates and binds list rows that show an unread-count label. newView inflates
 * view_activity_read_state into a ViewHolder, and bindView sets that row's text, colored with
 * activity_log_read_state_new.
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
import com.syrovio.quip.R;

public class ReadStateBinder {

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView _textView;

        public ViewHolder(View view) {
            super(view);
            // Caches the text view so that binding does not look it up again.
            _textView = (TextView) view.findViewById(R.id.read_state_text_view);
        }
    }

    public static ViewHolder newView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_activity_read_state, parent, false);
        return new ViewHolder(view);
    }

    public static void bindView(ViewHolder viewHolder, String unreadCount) {
        // A null count is allowed only for the row at adapter position 0; any other row with null
        // throws IllegalStateException.
        Preconditions.checkState(unreadCount != null || viewHolder.getAdapterPosition() == 0);

        // Null becomes empty text, so the color span below covers zero characters.
        String text = unreadCount != null ? unreadCount : "";
        SpannableStringBuilder textBuilder = new SpannableStringBuilder().append(text);
        int color = viewHolder._textView.getResources().getColor(R.color.activity_log_read_state_new);
        textBuilder.setSpan(new ForegroundColorSpan(color), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder._textView.setText(textBuilder);
    }
}

/*
 * Chooses and shows the prompt text of a chat label row. createHolder inflates the row and
 * LabelHolder finds its text view. bindLabel then picks a reply or thread prompt from the
 * message's thread and reply state and sets it with a color span.
 */
package app.input;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringIds;
import app.config.StringResources;
import com.syrovio.model.MessageItem;

/**
 * Provides methods used to display the chat's main message call-to-action label.
 */
public abstract class LabelBinder {
    /**
     * Binds the provided holder with message data.
     */
    public static void bindLabel(LabelHolder holder, MessageItem item) {
        String key;
        // checkState throws IllegalStateException for a null item before any key or resource
        // lookup.
        com.google.common.base.Preconditions.checkState(item != null);
        com.google.protobuf.ByteString threadKey = item.getThreadKey();
        // A thread key that is set and differs from the parent key always selects the thread
        // prompt. Otherwise the reply prompt is used only when the message has replies; for
        // example, a null thread key with replies gives replyPrompt, and with no replies gives
        // threadPrompt.
        if (threadKey != null && !threadKey.equals(item.getParentKey())) {
            key = holder.label.getResources().getString(StringResources.threadPrompt);
        } else {
            key = holder.label.getResources().getString(item.hasReplies() ? StringResources.replyPrompt : StringResources.threadPrompt);
        }
        SpannableStringBuilder text = new SpannableStringBuilder()
                .append(key);
        // The color span covers the whole prompt, from 0 to its length.
        text.setSpan(new ForegroundColorSpan(holder.label.getResources().getColor(StringIds.labelText)),
                0, key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.label.setText(text);
    }

    /**
     * Creates a new adapter holder using the provided parent.
     */
    public static LabelHolder createHolder(ViewGroup parent) {
        return new LabelHolder(LayoutInflater.from(parent.getContext()).inflate(
                IdResources.labelItem, parent, false));
    }

    /**
     * The view holder used by chat labels.
     */
    static class LabelHolder extends RecyclerView.ViewHolder {
        final TextView label;

        public LabelHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(ResourceIds.text);
        }
    }
}

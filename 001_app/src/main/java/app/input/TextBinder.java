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

/**
 * Provides methods used to display a plain text row in the chat.
 */
public abstract class TextBinder {
    /**
     * Binds the provided holder with message text content.
     */
    public static void setText(TextHolder holder, String text) {
        com.google.common.base.Preconditions.checkState((text != null || holder.getAdapterPosition() == 0 ? 1 : 0) != 0);
        // A null becomes an empty string, which gives a zero-length span and clears a recycled
        // holder's old text.
        if (text == null) {
            text = "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder()
                .append(text);
        // The message color covers the whole text.
        builder.setSpan(new ForegroundColorSpan(holder.text.getResources().getColor(StringIds.messageText)),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.text.setText(builder);
    }

    /**
     * Creates a new adapter holder using the provided parent.
     */
    public static TextHolder createHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new TextHolder(LayoutInflater.from(parent.getContext()).inflate(
                IdResources.textItem, parent, false));
    }

    /**
     * The view holder used by text.
     */
    static class TextHolder extends RecyclerView.ViewHolder {
        final TextView text;

        public TextHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(ResourceIds.text);
        }
    }
}

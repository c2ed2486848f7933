/*
 * Static helpers that build the styled text and bindings of a message row: a file attachment's
 * name-and-size summary and icon, the status row, and a meta line made of the author name, an
 * edited marker and a clickable like action. formatFileSize feeds the attachment summary,
 * buildMessageMeta appends buildLikeAction, and createLongClickListener wraps the message in a
 * LongClickHandler. Each method reads the message or item state at call time, so its output must
 * be rebuilt when that state changes.
 */
package app.input;

import app.proto.ChangeLog;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.AttrIds;
import app.config.DrawableIds;
import app.config.StringIds;
import app.text3.LocalizedStrings;
import app.text3.Spans;
import app.text3.TypefaceRegistry;
import app.ui.util.ThemeUtils;
import com.syrovio.model.MessageItem;

/**
 * Provides utilities for building and binding message-related UI views and content.
 */
public abstract class MessageViews {
    /**
     * Builds the styled name and size summary of a file attachment.
     */
    public static CharSequence buildSpannedSummary(Context context, ChangeLog.DocumentView.DocumentItem item) {
        Resources res = context.getResources();
        // INCLUSIVE_INCLUSIVE spans grow when text is inserted at their ends; the name and the
        // size each get their own color, size and bold spans before they are joined.
        int rightFlags = Spannable.SPAN_INCLUSIVE_INCLUSIVE;
        SpannableString filename = SpannableString.valueOf(item.getFilename());
        filename.setSpan(Spans.foregroundColorSpan(res.getColor(StringIds.primaryText)), 0, filename.length(), rightFlags);
        filename.setSpan(new AbsoluteSizeSpan(ThemeUtils.getThemeDimensionPixelSize(context, AttrIds.titleTextSize)), 0, filename.length(), rightFlags);
        filename.setSpan(Spans.boldSpan(), 0, filename.length(), rightFlags);
        // formatFileSize returns an empty string for zero or negative sizes, so the summary then
        // ends with a bare newline.
        SpannableString size = SpannableString.valueOf(MessageViews.formatFileSize(item.getFileSize()));
        size.setSpan(Spans.foregroundColorSpan(res.getColor(StringIds.primaryText)), 0, size.length(), rightFlags);
        size.setSpan(new AbsoluteSizeSpan(ThemeUtils.getThemeDimensionPixelSize(context, AttrIds.subtitleTextSize)), 0, size.length(), rightFlags);
        size.setSpan(Spans.boldSpan(), 0, size.length(), rightFlags);
        // TextUtils.concat keeps each part's spans, so the name and size keep their different text
        // sizes on separate lines.
        return TextUtils.concat(filename, "\n", size);
    }

    /**
     * Provide the icon resource id used by file attachments.
     */
    public static int getAttachmentIcon(ChangeLog.DocumentView.DocumentItem item) {
        // Any file type not listed here falls back to the generic icon.
        switch (item.getFileType()) {
            case IMAGE:
                return DrawableIds.fileImage;
            case VIDEO:
                return DrawableIds.fileVideo;
            case AUDIO:
                return DrawableIds.fileAudio;
            case COMPRESSED:
                return DrawableIds.fileCompressed;
            case PDF:
                return DrawableIds.filePdf;
            case PSD:
                return DrawableIds.filePsd;
            default:
                return DrawableIds.fileGeneric;
        }
    }

    /**
     * Shows the status row when the message has a status, hides it otherwise.
     */
    public static void bindStatus(LinearLayout container, TextView statusText, ImageView statusImage, MessageItem item, boolean isJoined) {
        // The row is hidden for joined entries, unposted messages and messages without a status.
        // Only this method makes it visible again, so a recycled row must be bound through here
        // each time.
        if (isJoined || !item.isPosted() || !item.hasStatus()) {
            container.setVisibility(View.GONE);
            return;
        }
        statusImage.setColorFilter(statusImage.getResources().getColor(StringIds.statusIcon));
        statusText.setText(item.getStatusText());
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the clickable like or unlike action of a message.
     */
    public static CharSequence buildLikeAction(final MessageItem item, final Resources resources) {
        SpannableStringBuilder textBuilder = new SpannableStringBuilder();
        // liked is captured once when the text is built, and a tap adds or removes the thumbs up
        // based on that captured value. The text must be rebuilt after a change so it offers the
        // opposite action.
        final boolean liked = item.isThumbsups();
        textBuilder.append(liked ? LocalizedStrings.localize("Unlike [verb]") : LocalizedStrings.localize("Like [verb]"));
        int len = textBuilder.length();
        textBuilder.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                if (liked) {
                    item.removeThumbsUp();
                } else {
                    item.addThumbsUp();
                }
            }

            // Draws the action in the primary text color without the usual link underline.
            public void updateDrawState(TextPaint ds) {
                ds.setColor(resources.getColor(StringIds.primaryText));
                ds.setUnderlineText(false);
            }
        }, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The trailing space is appended after the span is set, so it carries no click span.
        textBuilder.append(" ");
        return textBuilder;
    }

    /**
     * Provide the meta text used by a message view.
     */
    public static CharSequence buildMessageMeta(Resources resources, MessageItem messageItem, int metaColor, boolean isJoined) {
        CharSequence separator;
        SpannableStringBuilder textBuilder = new SpannableStringBuilder();
        MessageItem.TextRange nameRange = new MessageItem.TextRange();
        // getFormattedText fills nameRange with the name's bounds in the returned string. The builder
        // is empty at this point, so those bounds are also builder offsets. Any text after the
        // name is shown in the secondary color.
        String authorName = messageItem.getFormattedText(nameRange, false, true);
        if (authorName != null) {
            textBuilder.append(authorName);
            textBuilder.setSpan(Spans.SpanType.TYPEFACE.toSpan(TypefaceRegistry.SystemFonts.bold), nameRange.start, nameRange.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textBuilder.setSpan(new ForegroundColorSpan(metaColor), nameRange.start, nameRange.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // When the name fills the whole returned string, this span is empty.
            textBuilder.setSpan(new ForegroundColorSpan(resources.getColor(StringIds.secondaryText)), nameRange.end, authorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (messageItem.isEdited()) {
            if (textBuilder.length() > 0) {
                // The middle-dot separator is added only when something comes before it: a name
                // gives the name, then " · Edited", and no name gives just "Edited".
                separator = "" + " \u00b7 ";
            } else {
                separator = "";
            }
            int start = textBuilder.length();
            String edited = separator + LocalizedStrings.localize("Edited");
            textBuilder.append(edited);
            // The span covers both the separator and the label, from start to start plus the
            // appended length.
            textBuilder.setSpan(new ForegroundColorSpan(resources.getColor(StringIds.secondaryText)), start, edited.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The like action is offered only for posted, non-joined messages that can react.
        if (!(isJoined || !messageItem.isPosted() || !messageItem.canReact())) {
            if (textBuilder.length() > 0) {
                textBuilder.append(" \u00b7 ");
                // The separator is three characters (space, dot, space), so length minus 3 is
                // where it starts.
                textBuilder.setSpan(new ForegroundColorSpan(resources.getColor(StringIds.secondaryText)), textBuilder.length() - 3, textBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textBuilder.append(buildLikeAction(messageItem, resources));
        }
        return textBuilder;
    }

    /**
     * Creates a long click listener offering the edit, delete and copy actions of a message.
     */
    public static View.OnLongClickListener createLongClickListener(MessageItem item, MessageInputManager inputManager) {
        return new LongClickHandler(inputManager, item);
    }

    /**
     * Returns a formatted human readable string for the provided size value.
     */
    public static String formatFileSize(long bytes) {
        // The thresholds mix 1000 and 1024. For example, 999 gives "999B"; 1000 gives "1.0KB"
        // (1000/1024 rounded); 5000 gives "4.9KB"; 20480 gives "20KB"; and 2048000 gives "2.0MB",
        // because MB divides by 1024000.
        if (bytes <= 0) {
            return "";
        }
        if (bytes < 1000) {
            return String.format("%dB", Long.valueOf(bytes));
        } else if (bytes < 10240) {
            // String.format uses the default locale, so the decimal separator follows it.
            return String.format("%.1fKB", Double.valueOf(((double) bytes) / 1024.0d));
        } else if (bytes < 1024000) {
            return String.format("%dKB", Long.valueOf(bytes / 1024));
        } else if (bytes < 10240000) {
            return String.format("%.1fMB", Double.valueOf(((double) bytes) / 1024000.0d));
        } else {
            return String.format("%dMB", Long.valueOf(bytes / 1024000));
        }
    }
}

/*
 * Helpers that turn a DbMessage into displayed text and actions for message rows. infoString
 * assembles the summary line and appends an edited marker. When liking is allowed, it also appends
 * a tappable like link from clickableLikingString. bindLikes shows or hides a separate likes row,
 * and newOnLongClickListener offers a dialog of the permitted message actions. The attachment
 * helpers build a two-line name-and-size label, a compact size string and an icon resource for a
 * file; callers control whether likes appear through the shared hideLikes flag.
 */
package com.syrovio.docs.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Spans;
import com.syrovio.core.text.Typefaces;
import app.fetch.ServerConfig;
import com.syrovio.model.DbMessage;
import com.syrovio.model.DbUser;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.view.Themes;

import java.util.ArrayList;
import java.util.List;

/** Message binding helpers. */
public class MessageUtils {
    public static CharSequence infoString(
            Resources resources,
            DbMessage message,
            int colorForEmphasis,
            boolean hideLikes
    ) {
        // getSummary fills range with the part of the summary that gets bold type and the emphasis
        // color; the rest of the summary is drawn in the info color.
        DbMessage.Range range = new DbMessage.Range();
        String infoString = message.getSummary(range, false, true);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null summary leaves the builder empty, so the edited marker and the like link below
        // then start without a leading separator.
        if (infoString != null) {
            builder.append(infoString);
            builder.setSpan(Spans.Markup.TYPEFACE.span(Typefaces.Roboto.BOLD), range.location,
                    range.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(colorForEmphasis), range.location, range.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(
                            resources.getColor(R.color.activity_log_message_info)), range.length,
                    infoString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (message.isEdited()) {
            // The " · " separator is added only when text already precedes it; with an empty
            // builder the line starts directly with the localized edited label.
            String prefix = builder.length() > 0 ? "" + " \u00B7 " : "";
            String editedStr = Localization.__("Edited");
            int start = builder.length();
            editedStr = prefix + editedStr;
            builder.append(editedStr);

            builder.setSpan(new ForegroundColorSpan(
                    resources.getColor(R.color.activity_log_message_info)), start,
                    start + editedStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The like link appears only when the caller does not hide likes, the message supports
        // reactions and the message can be liked.
        if (!hideLikes && message.supportsReactions() && message.canLike()) {
            if (builder.length() > 0) {
                builder.append(" \u00B7 ");
                // " · " is three characters long, so the range from length - 3 to length covers
                // exactly the separator just appended and colors it like the rest of the info
                // text.
                builder.setSpan(
                        new ForegroundColorSpan(
                                resources.getColor(R.color.activity_log_message_info)),
                        builder.length() - 3,
                        builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.append(clickableLikingString(message, resources));
        }
        return builder;
    }

    /**
     * Builds a Like or Unlike label whose whole text is one ClickableSpan, followed by a plain
     * space. The liked state is read once here, so a tap acts on the state at the time the label
     * was built, and the text must be rebuilt after the state changes. The hosting TextView needs
     * a movement method such as LinkMovementMethod for taps to register.
     */
    public static CharSequence clickableLikingString(
            DbMessage message,
            Resources resources
    ) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        final boolean isLiked = message.isLikedByMe();

        // Add clickable message to let user alter like state
        builder.append(Localization.__(isLiked ? "Unlike [verb]" : "Like [verb]"));
        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                if (isLiked) {
                                    message.unlikeMessage();
                                } else {
                                    message.likeMessage();
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Replaces the default link look with accent blue text and no
                                // underline.
                                ds.setColor(resources.getColor(R.color.quip_text_accent_blue));
                                ds.setUnderlineText(false);
                            }
                        }, 0, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This space is appended after the span is set, so it is not part of the tap target.
        builder.append(" ");
        return builder;
    }

    /**
     * Hides the likes row when the caller hides likes, the message does not support reactions, or
     * message.isLiked() is false. Otherwise it shows the yellow-tinted icon and the likes
     * description. Both branches set visibility, so a recycled row never keeps the previous
     * message's state.
     */
    public static void bindLikes(LinearLayout container, TextView textView, ImageView imageView,
                                 DbMessage message, boolean hideLikes) {
        // Add indicators for likes, if applicable
        if (hideLikes || !message.supportsReactions() || !message.isLiked()) {
            container.setVisibility(View.GONE);
        } else {
            imageView.setColorFilter(imageView.getResources().getColor(R.color.ui_yellow));
            textView.setText(message.getLikesDescription());
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the action list at long-press time from the message's current permissions, in the
     * order edit, delete, copy text, copy anchor link. Edit is offered only when the edit-message
     * rollout is enabled and messageInputManager is non-null, so the dialog never calls onEdit on
     * null.
     */
    public static View.OnLongClickListener newOnLongClickListener(DbMessage message,
                                                                  MessageInputManager messageInputManager) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View currentView) {
                String editMessage = Localization.__("Edit Message");
                String deleteMessage = Localization.__("Delete Message");
                String copyMessageText = Localization.__("Copy Text");
                String copyAnchorLink = Localization.__("Copy Anchor Link");

                final List<String> items = new ArrayList<>();
                if (DbUser.rolloutEditMessageOnMobile() && messageInputManager != null
                        && message.canEdit()) {
                    items.add(editMessage);
                }
                if (message.canDelete()) {
                    items.add(deleteMessage);
                }
                if (message.canCopy()) {
                    items.add(copyMessageText);
                }
                if (message.canCopyAnchorLink()) {
                    items.add(copyAnchorLink);
                }
                // Returning false leaves the long press unconsumed when no action is allowed, and
                // no dialog or selection happens.
                if (items.isEmpty()) {
                    return false;
                }

                // The row stays selected while the dialog is open; the item-click path and the
                // cancel path both clear it.
                currentView.setSelected(true);
                final Context itemContext = currentView.getContext();
                DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        // The dialog index maps back into items, and the action is found by
                        // comparing against the same localized labels used to build the list.
                        String action = items.get(position);
                        if (action.equals(editMessage)) {
                            messageInputManager.onEdit(message);
                        } else if (action.equals(deleteMessage)) {
                            message.delete();
                        } else if (action.equals(copyMessageText)) {
                            // Copies the raw proto text of the message to the clipboard as plain
                            // text.
                            syncer.Message protoMessage = message.getProto();
                            String text = protoMessage.getText();
                            ClipboardManager clipboard = (ClipboardManager) itemContext.getSystemService
                                    (Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText(Localization.__("Quip"), text);
                            clipboard.setPrimaryClip(clipData);
                        } else if (action.equals(copyAnchorLink)) {
                            // The anchor link is built against the current server configuration.
                            String anchorLink = message.anchorLink(ServerConfig.getCurrent());
                            ClipboardManager clipboard = (ClipboardManager) itemContext.getSystemService
                                    (Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText(Localization.__("Quip"), anchorLink);
                            clipboard.setPrimaryClip(clipData);
                        }
                        currentView.setSelected(false);
                    }
                };

                DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        currentView.setSelected(false);
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(itemContext);
                builder.setItems(items.toArray(new CharSequence[0]), clickListener);
                builder.setOnCancelListener(cancelListener);
                builder.show();
                return true;
            }
        };
    }

    /**
     * Returns two lines: the file name in small accent-blue bold text, then the size from
     * sizeString in extra-small accent-blue bold text. Inclusive spans cover the whole of each
     * piece. For a size of zero or less, the second line is empty.
     */
    public static CharSequence attachmentDescriptionText(
            Context context,
            syncer.Message.File fileProto
    ) {
        Resources resources = context.getResources();

        SpannableString nameText = SpannableString.valueOf(fileProto.getName());
        nameText.setSpan(Spans.foregroundColor(resources.getColor(R.color.quip_text_accent_blue)),
                0, nameText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        nameText.setSpan(new AbsoluteSizeSpan(Themes.getDimensionPixelSize(context,
                        R.attr.fontSizeSmall)), 0, nameText.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        nameText.setSpan(Spans.bold(), 0, nameText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        long bytesSize = fileProto.getSize();
        String sizeStr = sizeString(bytesSize);
        SpannableString sizeText = SpannableString.valueOf(sizeStr);
        sizeText.setSpan(
                Spans.foregroundColor(resources.getColor(R.color.quip_text_accent_blue)),
                0, sizeText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );
        sizeText.setSpan(
                new AbsoluteSizeSpan(
                        Themes.getDimensionPixelSize(context, R.attr.fontSizeExtraSmall)),
                0, sizeText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );
        sizeText.setSpan(Spans.bold(), 0, sizeText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return TextUtils.concat(nameText, "\n", sizeText);
    }

    /**
     * The thresholds and divisors combine 1000 and 1024. Traced examples: 512 gives "512B";
     * 1500/1024 = 1.46 gives "1.5KB"; 50000/1024 = 48 by integer division gives "48KB";
     * 2000000/1024000 = 1.95 gives "2.0MB"; 50000000 gives "48MB". Zero or negative sizes give an
     * empty string.
     */
    public static String sizeString(long size) {
        if (size <= 0) {
            return "";
        }

        if (size < 1000) {
            // B
            return String.format("%dB", size);
        } else if (size < 1024 * 10) {
            // KB with one decimal digit
            return String.format("%.1fKB", ((double) size) / 1024);
        } else if (size < 1024 * 1000) {
            // KB
            return String.format("%dKB", size / 1024);
        } else if (size < 1024 * 1000 * 10) {
            // MB with one decimal digit
            return String.format("%.1fMB", ((double) size) / (1024 * 1000));
        } else {
            // MB
            return String.format("%dMB", size / (1024 * 1000));
        }
    }

    /**
     * Maps the file's icon category to a drawable; any category not listed here falls back to the
     * generic document icon.
     */
    public static int attachmentIconResId(syncer.Message.File fileProto) {
        // Assign different icons based on file type.
        int id = 0;
        switch (fileProto.getIcon()) {
            case IMAGE:
                id = R.drawable.icon_file_image;
                break;
            case VIDEO:
                id = R.drawable.icon_file_video;
                break;
            case AUDIO:
                id = R.drawable.icon_file_audio;
                break;
            case COMPRESSED:
                id = R.drawable.icon_file_compressed;
                break;
            case PDF:
                id = R.drawable.icon_file_pdf;
                break;
            case PSD:
                id = R.drawable.icon_file_psd;
                break;
            default:
                id = R.drawable.icon_document;
                break;
        }
        return id;
    }
}

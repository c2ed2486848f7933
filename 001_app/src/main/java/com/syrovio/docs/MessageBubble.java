/*
 * Draws one thread message as a row: an avatar, then either a text bubble or a card, chosen by the
 * message format. bindMessage clears the previous content and colours the text by whether the
 * author is the syncer's root object. It then fills the bubble or card and lets layoutAttachments
 * add the files. A single image or previewable file becomes a thumbnail, loaded with this view as
 * callback and guarded by imageKey against stale results. Other attachments become file rows.
 * Clicking an attachment starts a download and keeps the file id marked pending on the message
 * until it finishes. A long press asks the MessageFilter about the message.
 */
package com.syrovio.docs;

import app.attachments.AttachmentDownloader;
import app.config.AppServices;
import app.config.DimenIds;
import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.fetch.DownloadCache;
import app.fetch.ImageLoader;
import app.fetch.Logger2;
import app.proto.ChangeLog;
import app.proto.ChangeLog.DocumentView.DocumentItem;
import app.proto.ProtoDescriptors;
import androidx.core.content.res.ResourcesCompat;
import app.text3.LinkTouchListener;
import app.text3.Spans;
import app.text3.TypefaceRegistry;
import app.config.ColorResources;
import com.syrovio.model.MultiAccount;
import app.ui2.AvatarImageViews;
import app.ui3.ScreenDensity;
import app.ui3.SelectorDrawables;
import app.ui3.ViewDimens;
import app.ui3.WindowUtils;
import com.google.common.collect.Maps;

import com.syrovio.model.MessageItem;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;

// -----------------------------------------------------------------------------------------------
// - message bubble -

// A single bubble in the message thread.
public class MessageBubble extends LinearLayout implements ImageLoader.ImageCallback, View.OnLongClickListener {

    private static final String TAG = Logger2.tag(MessageBubble.class);

    private final ImageView avatarView;
    private final LinearLayout bubble;
    private final TextView textView;
    private final LinearLayout textAttachments;
    /**
     * The card is inflated from its own layout, and its header, title, attachment list and body
     * are looked up inside it. After binding, only one of the card and the bubble is visible.
     */
    private LinearLayout cardLayout;
    private final LinearLayout cardHeader;
    private final TextView cardTitleView;
    private final LinearLayout cardAttachments;
    private final TextView cardBody;
    /**
     * The current thumbnail, or null when the message has no single thumbnailable file. It is kept
     * across binds while imageKey stays the same.
     */
    private ThumbnailView thumbnailView;

    private final Map cache;

    /**
     * The last bound message, including one still loading. Download listeners read it when
     * clicked.
     */
    private MessageItem message;
    /**
     * Thread id and file name joined by "/" for the current thumbnail, or null when there is none.
     * onImageLoaded uses it to drop stale bitmaps.
     */
    private String imageKey;

    private MessageFilter menuListener;

    public MessageBubble(Context context, MessageFilter menuListener) {
        super(context);

        avatarView = new ImageView(context);
        bubble = new LinearLayout(context);
        bubble.setOrientation(VERTICAL);

        cardLayout = (LinearLayout) LayoutInflater.from(context).inflate(IdResources.messageBubbleLayout, this, false);
        cardHeader = (LinearLayout)cardLayout.findViewById(ResourceIds.cardHeader);
        cardTitleView = (TextView)cardLayout.findViewById(ResourceIds.cardTitle);
        cardTitleView.setOnTouchListener(new LinkTouchListener());

        cardAttachments = (LinearLayout)cardLayout.findViewById(ResourceIds.cardAttachments);
        cardBody = (TextView)cardLayout.findViewById(ResourceIds.cardBody);
        cardBody.setOnTouchListener(new LinkTouchListener());

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTypeface(TypefaceRegistry.SystemFonts.regular);
        textView.setOnTouchListener(new LinkTouchListener());

        textAttachments = new LinearLayout(context);
        textAttachments.setOrientation(VERTICAL);

        cache = Maps.newHashMap();

        setOrientation(HORIZONTAL);
        // Children go left to right: a square avatar of avatarSize, then the bubble (text above
        // its attachments), then the card.
        addView(avatarView, ViewDimens.getDimenPixelSize(DimenIds.avatarSize), ViewDimens.getDimenPixelSize(DimenIds.avatarSize));
        bubble.addView(textView);
        bubble.addView(textAttachments);
        addView(bubble);
        addView(cardLayout);

        this.menuListener = menuListener;
    }

    /**
     * When autoLoad is set, the listener runs at once with a null view to start the download. The
     * listener never reads that view.
     */
    private View createFileView(final DocumentItem item, final String quipId, boolean autoLoad) {
        FileRowView fileView = new FileRowView(getContext());
        fileView.setFile(item);

        View.OnClickListener listener = createDownloadClickListener(fileView.getProgressBar(), quipId, item);

        fileView.setOnClickListener(listener);
        fileView.setOnLongClickListener(this);
        if (autoLoad) listener.onClick(null);
        return fileView;
    }

    /**
     * Adds attachment views to the given container, which bindMessage has already emptied. The
     * text-and-attachments block is widened to MATCH_PARENT when files exist and left at
     * WRAP_CONTENT otherwise. Returns false only when a lone thumbnail has no text, so the caller
     * drops the bubble background.
     */
    private boolean layoutAttachments(MessageItem message, ChangeLog.DocumentView header,
            LinearLayout attachments, LinearLayout textAndAttachments, Spanned text) {
        boolean showBubble = true;

        int numAttachments = header.getFileCount();
        if (numAttachments > 0) {

            String quipId = header.getThreadId();
            DocumentItem firstItem = header.getFile(0);
            attachments.setVisibility(VISIBLE);
            // The thumbnail path needs exactly one file, and that file must be an image or have a
            // ready preview.
            if (numAttachments == 1 && (firstItem.hasImage() || isThumbnailable(firstItem))) {

                // A file still marked pending on the message starts its download again when the
                // new view is built.
                boolean autoLoad = message.hasPendingEmoji(firstItem.getId());

                String rawFilename;
                // The name is the thumbnail's name when there is one, otherwise the blob's name. A
                // ready preview overrides both with the preview blob's name.
                if (firstItem.hasThumbnail()) {
                    rawFilename = firstItem.getThumbnail().getName();
                } else {
                    rawFilename = firstItem.getBlob().getName();
                }
                String thumbnailName;
                if (isThumbnailable(firstItem)) {
                    thumbnailName = firstItem.getPreview().getBlob().getName();
                } else {
                    thumbnailName = rawFilename;
                }
                // For example, thread "T1" and name "a.png" give "T1/a.png". onImageLoaded
                // compares incoming keys with this one.
                String key = header.getThreadId() + "/" + thumbnailName;
                // With an unchanged key, the existing thumbnail view is added again without a new
                // load.
                if (!key.equals(imageKey)) {
                    // The thread's title is sent as the request query. The cast assumes the model
                    // found for the thread id is a ThreadItem.
                    ThreadItem threadItem = (ThreadItem) message.findModel(com.google.protobuf.ByteString.copyFromUtf8(quipId));
                    imageKey = key;
                    thumbnailView = createThumbnailView(firstItem, quipId, autoLoad);
                    // A non-null result is shown at once. Otherwise the bitmap is left to
                    // onImageLoaded, since this bubble is passed in as the callback.
                    Bitmap bitmap = AppServices.getSecondaryService().load(
                            new DownloadCache.FetchRequest()
                                    .setPath(MultiAccount.instance().getAccessToken())
                                    .setSource(DownloadCache.CacheSource.QUIP_BLOB)
                                    .setKey(imageKey)
                                    .setQuery(threadItem.getThreadTitle()),
                            this);
                    if (bitmap != null) {
                        thumbnailView.setThumbnailBitmap(bitmap);
                    }
                }

                LinearLayout.LayoutParams layoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                // With no text, the bubble is hidden and the thumbnail stands alone. With text,
                // the thumbnail gets 2 dp above and 4 dp below.
                if (text.length() == 0) {
                    showBubble = false;
                } else {
                    layoutParams.setMargins(0, ScreenDensity.dpToPx(2), 0, ScreenDensity.dpToPx(4));
                }
                attachments.addView(thumbnailView, layoutParams);
            } else {
                for (int i = 0; i < header.getFileCount(); i++) {
                    DocumentItem attachment = header.getFile(i);
                    attachments.addView(createFileView(attachment, quipId, message.hasPendingEmoji(attachment.getId())));
                }
                // Clearing the thumbnail state makes a later image rebuild its view, and makes
                // onImageLoaded ignore late bitmaps.
                thumbnailView = null;
                imageKey = null;
            }

            updateViewLayout(textAndAttachments,
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            thumbnailView = null;
            imageKey = null;
            updateViewLayout(textAndAttachments,
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return showBubble;
    }

    /**
     * Builds the thumbnail the same way createFileView builds a file row, including the immediate
     * download when autoLoad is set.
     */
    private ThumbnailView createThumbnailView(final DocumentItem item, final String quipId, boolean autoLoad) {
        ThumbnailView thumbnailView = new ThumbnailView(getContext(), item);
        View.OnClickListener listener = createDownloadClickListener(thumbnailView.getProgressBar(), quipId, item);
        thumbnailView.setOnClickListener(listener);
        thumbnailView.setOnLongClickListener(this);
        if (autoLoad) listener.onClick(null);
        return thumbnailView;
    }

    /**
     * Marks the item as pending, then starts the download and clears the mark when it finishes.
     * The message is read from the bubble when the download starts, not captured when the listener
     * is made, and the mark is cleared on that same message.
     */
    private View.OnClickListener createDownloadClickListener(final ProgressBar progressBar, final String quipId, final DocumentItem item) {

        return new OnClickListener() {
            @Override
            public void onClick(View v) {

                final MessageItem startMessage = getMessage(MessageBubble.this);
                startMessage.addPendingEmoji(item.getId());

                // The download reports progress on the bar of the view that created this listener.
                AttachmentDownloader.getInstance().startDownload(
                        MessageBubble.this, quipId, item, progressBar,
                        new AttachmentDownloader.DownloadCallback() {
                            @Override
                            public void onDownloadFinished(boolean isLoadFailed, String threadId, DocumentItem item,
                                                           ProgressBar progressBar) {
                                MessageItem message = startMessage;
                                if (message != null) {
                                    message.removePendingEmoji(item.getId());
                                }
                            }
                        });
            }
        };

    }

    /**
     * A file can show a preview thumbnail only once its preview exists and is marked ready.
     */
    private boolean isThumbnailable(DocumentItem item) {
        return item.hasPreview() && item.getPreview().getReady();
    }

    // -- ImageLoader.ImageCallback ------------------------------------------------------------------

    @Override
    public void onImageLoaded(String key, Bitmap bitmap, Exception error) {
        // A null bitmap, including an error, changes nothing. A bitmap for a key other than the
        // current imageKey is dropped, so a late result for "T1/a.png" after rebinding to
        // "T1/b.png" is ignored.
        if (bitmap != null) {
            if (!key.equals(imageKey)) return;
            thumbnailView.setThumbnailBitmap(bitmap);
        }
    }

    /**
     * Every bind first empties the text and both attachment lists, so a reused row shows nothing
     * of the previous message. A message still loading is stored and left blank. The autoload flag
     * picks the highlight background variants.
     */
    public void bindMessage(MessageItem message, boolean autoload) {
        textView.setText(null);
        textView.setVisibility(View.GONE);
        textAttachments.removeAllViews();
        textAttachments.setVisibility(View.GONE);
        cardAttachments.removeAllViews();
        cardAttachments.setVisibility(View.GONE);
        cache.clear();

        this.message = message;

        if (message.isLoading()) return;

        Pair<Spanned, Spanned> text = message.getRenderedText();

        Spanned textSpan = Spans.trimSpanned(text.first);
        Spanned replySpan = null;

        if (text.second != null)
            replySpan = Spans.trimSpanned(text.second);
        ModelItem author = message.getDisplayAuthor();
        // A message counts as ours when its display author equals the root object of this
        // context's syncer. A null author never does.
        boolean ourMessage = author != null && author.equals(
                ModelStore.getSyncerForContext(getContext()).getRootObject());

        int textColor = ourMessage ? Color.WHITE : Color.BLACK;
        textView.setTextColor(textColor);
        cardTitleView.setTextColor(textColor);
        cardBody.setTextColor(textColor);
        // In our own messages, spans coloured with the highlight colour are recoloured to a fixed
        // colour, so they stay readable against white text on our background.
        if (ourMessage) {
            int oldColor = ColorResources.highlightColor;
            int newColor = 0xffc1d5eb;
            textSpan = Spans.replaceForegroundColor(textSpan, oldColor, newColor);
            if (replySpan != null)
                replySpan = Spans.replaceForegroundColor(replySpan, oldColor, newColor);
        }

        ChangeLog.DocumentView header = (ChangeLog.DocumentView) message.getProto2();

        // Sender avatar URLs are used when present. Otherwise the default avatar is drawn from the
        // author, with a null list when the author is unknown.
        if (header.getSender().getAvatarUrlsList().size() > 0) {
            AvatarImageViews.setStackImages(avatarView, header.getSender().getAvatarUrlsList());
        } else {
            AvatarImageViews.setAvatarImagesDefault(avatarView, author != null ? Collections.singletonList(author) : null, true, true);
        }

        // A card shows the main text as its title and the reply text as its body. Without a reply,
        // the body is hidden, the header uses its no-text background (our messages keep the self
        // header), and the title's top padding is 0.
        if (header.getFormat() == ProtoDescriptors.MessageInfo.Format.CARD) {
            bubble.setVisibility(View.GONE);
            cardLayout.setVisibility(View.VISIBLE);
            cardTitleView.setText(textSpan);
            int titlePadding = 0;
            if (replySpan != null) {
                WindowUtils.setBackgroundKeepPadding(
                    cardHeader, ourMessage ? DrawableIds.selfCardHeaderBackground : DrawableIds.cardHeaderBackground);
                WindowUtils.setBackgroundKeepPadding(
                    cardBody, ourMessage ? DrawableIds.selfCardBodyBackground : DrawableIds.cardBodyBackground);
                cardBody.setText(replySpan);
                titlePadding = ViewDimens.getDimenPixelSize(DimenIds.cardPadding);
                cardBody.setVisibility(View.VISIBLE);
            } else {
                WindowUtils.setBackgroundKeepPadding(
                    cardHeader, ourMessage ? DrawableIds.selfCardHeaderBackground : DrawableIds.cardHeaderNoTextBackground);
                cardBody.setVisibility(View.GONE);
            }
            cardTitleView.setPadding(
                    cardTitleView.getPaddingLeft(), titlePadding,
                    cardTitleView.getPaddingRight(), ViewDimens.getDimenPixelSize(DimenIds.cardPadding));

            // The card ignores the returned flag, because its background does not depend on the
            // attachments.
            layoutAttachments(message, header, cardAttachments, cardLayout, textSpan);
        } else {
            bubble.setVisibility(View.VISIBLE);
            cardLayout.setVisibility(View.GONE);

            textView.setText(textSpan);
            textView.setVisibility(textSpan.length() > 0 ? View.VISIBLE : View.GONE);
            boolean showBubble = layoutAttachments(message, header, textAttachments, bubble, textSpan);

            // Four backgrounds are possible: ours or someone else's, each in a highlight or normal
            // form chosen by autoload. The selector switches to the matching selected drawable on
            // state_selected.
            int unselected = autoload ? (ourMessage ? DrawableIds.selfHighlightBackground : DrawableIds.highlightBackground) : (ourMessage ? DrawableIds.selfBackground : DrawableIds.background);
            int selected = autoload ? DrawableIds.highlightSelected : DrawableIds.selected;
            Drawable stateList = SelectorDrawables.builder()
                    .addDrawable(-android.R.attr.state_selected,
                            ResourcesCompat.getDrawable(getResources(), unselected, null))
                    .addDrawable(android.R.attr.state_selected,
                            ResourcesCompat.getDrawable(getResources(), selected, null)).build();
            // Editable messages draw their background at alpha 111 of 255, and all others are
            // fully opaque.
            stateList.setAlpha(message.canEdit() ? 111 : 255);

            Drawable background = null;
            // Without a bubble, the background is removed, the thumbnail is drawn rounded instead,
            // and the smaller plain padding applies.
            if (showBubble) {
                background = stateList;
            }
            bubble.setBackground(background);
            if (thumbnailView != null)
                thumbnailView.setRounded(!showBubble);
            if (showBubble) {
                ViewDimens.setHorizontalVerticalPadding(
                        bubble, DimenIds.bubblePaddingHorizontal, DimenIds.bubblePaddingTop, DimenIds.bubblePaddingBottom);
            } else {
                ViewDimens.setHorizontalVerticalPadding(
                        bubble, DimenIds.plainPaddingHorizontal, DimenIds.smallSpacing, DimenIds.smallSpacing);
            }
            invalidate();
            requestLayout();
        }
    }

    /**
     * Static accessor used by the download listener to read the message bound at click time.
     */
    static MessageItem getMessage(MessageBubble messageBubble) {
        return messageBubble.message;
    }

    public void setAvatarVisible(boolean visible) {
        // INVISIBLE keeps the avatar's space, so rows without an avatar stay aligned with rows
        // that have one.
        avatarView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Also installed on file rows and thumbnails, so a long press on an attachment asks for the
     * same message. matches decides whether the press is consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        Logger2.d(TAG, "request message menu from MessageBubble");
        return menuListener.matches(message);
    }

}

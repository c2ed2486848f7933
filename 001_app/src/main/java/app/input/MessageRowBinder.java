/*
 * Binds one message into a recycled list row, covering its meta line, title and body text, avatar,
 * attachments and status quote. bind hides messages that are still loading. Otherwise it fills
 * each part and then switches the row between two styles. The card style sets padding, a card
 * background, tap-to-open-thread and a live reply count. The plain style sets a long-click menu,
 * link touch listeners and a widened touch area for the action text. The nested holder looks up
 * its views once and keeps pools of attachment views that grow but never shrink. It also tracks
 * pending thumbnail callbacks so that a rebind or release can cancel them.
 */
package app.input;

import app.proto.ChangeLog;
import app.proto.RegistryInitializer;
import app.proto.SchemaLoader;

import app.config.AppServices;
import app.config.StyleResources;

import app.fetch.DownloadCache;
import app.fetch.ImageLoader;

import app.attachments.AttachmentDownloader;

import app.text3.LinkTouchListener;
import app.text3.Spans;

import com.syrovio.model.MultiAccount;

import app.ui2.AvatarImageViews;

import com.google.common.base.Preconditions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.syrovio.docs.editor.AnnotationSnippet;

import com.syrovio.model.ItemList;
import com.syrovio.model.MessageItem;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Handles binding MessageItem data to MessageViewHolder.
 */
public abstract class MessageRowBinder
{
    /**
     * Holds the row's views and the per-row state that outlives a single bind: attachment view
     * pools, in-flight thumbnail callbacks and the reply list and listener stored as tags on the
     * count badge. It is registered as the container's layout-change listener only while bound in
     * plain style, and release undoes the loads and the reply listener registration.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements Releasable, View.OnLayoutChangeListener
    {
        // cache for our views
        final View container;
        final View leftGutter;
        final View rightGutter;
        final View annotationContainer;
        final View headerSpacer;
        final View cardContainer;
        final View cardAccent;
        /**
         * Besides showing the reply count, this badge carries the reply list and its listener as
         * view tags, so release can find and unregister them without extra fields.
         */
        final TextView annotationCount;
        final AnnotationSnippet annotationSnippet;
        final LinearLayout annotationIconRow;
        final LinearLayout attachmentsContainer;
        final LinearLayout imageAttachments;
        final LinearLayout fileAttachments;
        final TextView actionText;
        final TextView titleText;
        final TextView subtitleText;
        final LinearLayout quoteBlock;
        final ImageView quoteIcon;
        final TextView quoteText;
        final ImageView avatarImage;
        /**
         * The three text views each get their own listener instance, kept as fields so
         * setTouchHandlers can reattach them after a card-style bind has cleared them.
         */
        final View.OnTouchListener nameTouchListener = new LinkTouchListener();
        final View.OnTouchListener titleTouchListener = new LinkTouchListener();
        final View.OnTouchListener subtitleTouchListener = new LinkTouchListener();
        /**
         * Reused by onLayoutChange for every layout pass rather than allocating a new Rect; it is
         * overwritten with the action text's bounds each time.
         */
        final Rect hitRect;
        /**
         * Parallel to the children added to imageAttachments: index i here is child i there, and
         * the pool only grows.
         */
        final List imageAttachmentViews = new ArrayList();
        /**
         * Each entry pairs the full cache key with its callback; only the callback half is read,
         * by cancelPendingLoads.
         */
        final List pendingLoads = new ArrayList();
        final List fileAttachmentViews = new ArrayList();

        public ViewHolder(View view)
        {
            super(view);

            container = view.findViewById(app.config.ResourceIds.messageContainer);
            leftGutter = view.findViewById(app.config.ResourceIds.leftGutter);
            rightGutter = view.findViewById(app.config.ResourceIds.rightGutter);

            annotationContainer = view.findViewById(app.config.ResourceIds.annotationContainer);

            headerSpacer = view.findViewById(app.config.ResourceIds.headerSpacer);
            // Called right after headerSpacer is assigned because it reads that field; moving it
            // earlier would dereference a null view.
            updateSpacerWidth();

            cardContainer = view.findViewById(app.config.ResourceIds.cardContainer);
            cardAccent = view.findViewById(app.config.ResourceIds.cardAccent);

            annotationCount = styleCountBadge(view);

            annotationSnippet = (AnnotationSnippet) view.findViewById(app.config.ResourceIds.annotationSnippet);

            annotationIconRow = (LinearLayout) view.findViewById(app.config.ResourceIds.annotationIconRow);
            ((ImageView) annotationIconRow.findViewById(app.config.ResourceIds.annotationIconImage))
                    .setImageDrawable(VectorDrawableCompat.create(view.getResources(),
                            app.config.DrawableIds.annotationIcon, null));

            attachmentsContainer = (LinearLayout) view.findViewById(app.config.ResourceIds.attachments);
            imageAttachments = (LinearLayout) view.findViewById(app.config.ResourceIds.imageAttachments);
            fileAttachments = (LinearLayout) view.findViewById(app.config.ResourceIds.fileAttachments);

            actionText = (TextView) view.findViewById(app.config.ResourceIds.actionText);
            // LinkMovementMethod makes clickable spans in the meta line respond to taps; the title
            // and subtitle below only get touch listeners, not a movement method.
            actionText.setMovementMethod(LinkMovementMethod.getInstance());
            actionText.setOnTouchListener(nameTouchListener);

            hitRect = new Rect();

            titleText = (TextView) view.findViewById(app.config.ResourceIds.titleText);
            titleText.setOnTouchListener(titleTouchListener);
            subtitleText = (TextView) view.findViewById(app.config.ResourceIds.subtitleText);
            subtitleText.setOnTouchListener(subtitleTouchListener);

            quoteBlock = (LinearLayout) view.findViewById(app.config.ResourceIds.quoteBlock);
            quoteIcon = (ImageView) view.findViewById(app.config.ResourceIds.quoteIcon);
            quoteText = (TextView) view.findViewById(app.config.ResourceIds.quoteText);
            avatarImage = (ImageView) view.findViewById(app.config.ResourceIds.avatarImage);
        }

        /**
         * Sizes the header spacer so header content lines up beside the card avatar. The width is
         * card padding plus avatar size plus avatar margin, minus the spacer inset. Each dimension
         * is truncated to whole pixels before summing, so for example 16 + 40 + 12 - 8 gives 60
         * px.
         */
        private void updateSpacerWidth()
        {
            Resources resources = headerSpacer.getResources();
            ViewGroup.LayoutParams layoutParams = headerSpacer.getLayoutParams();
            layoutParams.width = resources.getDimensionPixelOffset(app.config.DimenIds.cardHorizontalPadding)
                    + resources.getDimensionPixelOffset(app.config.DimenIds.cardAvatarSize)
                    + resources.getDimensionPixelOffset(app.config.DimenIds.cardAvatarMargin)
                    - resources.getDimensionPixelOffset(app.config.DimenIds.spacerInset);
            headerSpacer.setLayoutParams(layoutParams);
        }

        /**
         * mutate() is called before tinting because drawables loaded from the same resource share
         * state. Without it the count-badge tint would also recolor every other user of that
         * background.
         */
        private TextView styleCountBadge(View view)
        {
            TextView badge = (TextView) view.findViewById(app.config.ResourceIds.annotationCount);
            Resources resources = badge.getResources();
            Drawable background = DrawableCompat.wrap(ResourcesCompat.getDrawable(resources,
                    app.config.DrawableIds.countBadgeBackground, null).mutate());
            DrawableCompat.setTint(background, resources.getColor(app.config.StringIds.countBadge));
            badge.setBackground(background);
            return badge;
        }

        /**
         * Shows image attachments in the image pool. The pool resets each view to a sized
         * placeholder with a visible spinner. Then each item starts a thumbnail load and puts a
         * download listener on its preview, and that listener drives the same view's progress bar.
         */
        private void bindImageItems(MessageItem message, List documentItems)
        {
            // Cancelled first so a thumbnail still loading for the message this holder showed
            // before cannot land on a view now reused for this message.
            cancelPendingLoads();

            List views = ensureImageViews(documentItems);
            ThreadItem threadItem = message.getConversation();
            for(int i = 0; i < documentItems.size(); i++)
            {
                View view = (View) views.get(i);
                final ChangeLog.DocumentView.DocumentItem documentItem = (ChangeLog.DocumentView.DocumentItem) documentItems.get(i);
                ProgressBar progressBar = (ProgressBar) view.findViewById(app.config.ResourceIds.imageProgress);
                // The thumbnail may be shown inside this call, before the click listener is set,
                // when the loader returns a bitmap directly.
                loadFileThumbnail(threadItem, documentItem, view);
                view.findViewById(app.config.ResourceIds.imagePreview)
                        .setOnClickListener(createDownloadListener(message, documentItem, progressBar));
            }
        }

        /**
         * Fills the file pool with one row per non-image attachment. The whole row is the click
         * target, and the download listener reports progress on that row's own progress bar.
         */
        private void bindFileItems(MessageItem message, List documentItems)
        {
            clearImageItems();

            List views = ensureFileViews(documentItems.size());
            for(int i = 0; i < documentItems.size(); i++)
            {
                View view = (View) views.get(i);
                final ChangeLog.DocumentView.DocumentItem documentItem = (ChangeLog.DocumentView.DocumentItem) documentItems.get(i);
                bindFileItem(documentItem, view);
                view.setOnClickListener(createDownloadListener(message, documentItem,
                        (ProgressBar) view.findViewById(app.config.ResourceIds.fileProgress)));
            }
        }

        /**
         * The icon is picked from the attachment by MessageViews and the label is a spanned
         * summary built from the same item.
         */
        private void bindFileItem(ChangeLog.DocumentView.DocumentItem documentItem, View view)
        {
            ((ImageView) view.findViewById(app.config.ResourceIds.fileIcon))
                    .setImageResource(MessageViews.getAttachmentIcon(documentItem));
            ((TextView) view.findViewById(app.config.ResourceIds.fileName))
                    .setText(MessageViews.buildSpannedSummary(view.getContext(), documentItem));
        }

        /**
         * Same grow-only pool as ensureImageViews, but only the count is needed. Rows in use get
         * their icon bitmap cleared and progress hidden, so state from a previous message does not
         * show through. Inflated with attachToRoot false and added by hand, so the pool list and
         * child order stay in step.
         */
        private List ensureFileViews(int count)
        {
            while(fileAttachmentViews.size() < count)
            {
                View view = LayoutInflater.from(container.getContext())
                        .inflate(app.config.IdResources.fileAttachmentItem, fileAttachments, false);
                fileAttachments.addView(view);
                fileAttachmentViews.add(view);
            }

            for(int i = 0; i < fileAttachmentViews.size(); i++)
            {
                View view = (View) fileAttachmentViews.get(i);
                if(i < count)
                {
                    ((ImageView) view.findViewById(app.config.ResourceIds.fileIcon)).setImageBitmap(null);
                    view.findViewById(app.config.ResourceIds.fileProgress).setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
                else
                {
                    view.setVisibility(View.GONE);
                }
            }

            // The returned subList is backed by the pool; for a count of zero it is empty and
            // every pooled view has been set to GONE.
            return fileAttachmentViews.subList(0, count);
        }

        /**
         * Builds the cache key as conversation item id, a slash, then a blob id, for example "abc"
         * and "b7" give "abc/b7". The thumbnail's blob is preferred, falling back to the full
         * image's blob when there is no thumbnail. The callback is recorded before the request so
         * it can be cancelled while in flight.
         */
        private void loadFileThumbnail(ThreadItem threadItem, ChangeLog.DocumentView.DocumentItem documentItem, final View view)
        {
            String key;
            if(!documentItem.hasThumbnail())
            {
                key = documentItem.getImage().getBlobId();
            }
            else
            {
                key = documentItem.getThumbnail().getBlobId();
            }
            String fullPath = threadItem.getItemId().toStringUtf8() + "/" + key;
            ImageLoader.ImageCallback callback = new ImageLoader.ImageCallback()
            {
                @Override
                public void onImageLoaded(String key, Bitmap bitmap, Exception error)
                {
                    // Only a non-null bitmap is shown; on an error the placeholder and spinner set
                    // by ensureImageViews stay in place.
                    if(bitmap != null)
                    {
                        ViewHolder.this.showImage(view, bitmap, documentItem);
                    }
                }
            };
            // Added before load is called, so even a request that never completes is reachable by
            // cancelPendingLoads on the next bind or release.
            pendingLoads.add(new Pair(fullPath, callback));
            Bitmap bitmap = AppServices.getSecondaryService().load(new DownloadCache.FetchRequest().setPath(
                    MultiAccount.instance().getAccessToken()).setSource(DownloadCache.CacheSource.QUIP_BLOB)
                    .setKey(fullPath).setQuery(threadItem.getThreadTitle()), callback);
            // A non-null return means the bitmap was available at once, so it is shown here and
            // the callback path is not needed for it.
            if(bitmap != null)
            {
                showImage(view, bitmap, documentItem);
            }
        }

        /**
         * Replaces the placeholder with a copy of the bitmap whose corners are rounded by the
         * resource radius, then hides the spinner. The GIF badge appears only when the mime type
         * is exactly "image/gif" and the item is marked animated. Its maximum size is capped at
         * the original image dimensions. ensureImageViews hides the badge on each rebind, so
         * recycled views do not keep it.
         */
        private void showImage(View view, Bitmap bitmap, ChangeLog.DocumentView.DocumentItem documentItem)
        {
            ImageView imageView = (ImageView) view.findViewById(app.config.ResourceIds.imagePreview);
            Resources resources = imageView.getResources();
            int dimensionPixelSize = resources.getDimensionPixelSize(app.config.DimenIds.imageCornerRadius);
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
            drawable.setCornerRadius(dimensionPixelSize);
            drawable.invalidateSelf();
            imageView.setImageDrawable(drawable);
            if(documentItem.getMimeType()
                    .equals("image/gif") && documentItem.getAnimated())
            {
                ImageView gifBadge = (ImageView) view.findViewById(app.config.ResourceIds.imageGifBadge);
                gifBadge.setMaxWidth(documentItem.getImage().getWidth());
                gifBadge.setMaxHeight(documentItem.getImage().getHeight());
                gifBadge.setImageResource(app.config.DrawableIds.gifBadge);
                gifBadge.setVisibility(View.VISIBLE);
            }
            view.findViewById(app.config.ResourceIds.imageProgress).setVisibility(View.GONE);
        }

        /**
         * Grows the pool of image item views to the needed count but never shrinks it. Surplus
         * views are set to GONE. The returned subList is a view onto the pool and
         * holds exactly one entry per document item, in order.
         */
        private List ensureImageViews(List documentItems)
        {
            // The pool is grown first so every index below count has a view before the reset loop
            // reads it.
            int count = documentItems.size();
            while(imageAttachmentViews.size() < count)
            {
                View view = LayoutInflater.from(container.getContext())
                        .inflate(app.config.IdResources.imageAttachmentItem, imageAttachments, false);
                imageAttachments.addView(view);
                imageAttachmentViews.add(view);
            }

            // Walks the whole pool, not just count entries, so views left over from a message with
            // more images are hidden.
            for(int i = 0; i < imageAttachmentViews.size(); i++)
            {
                View view = (View) imageAttachmentViews.get(i);
                if(i < count)
                {
                    ChangeLog.DocumentView.DocumentItem documentItem = (ChangeLog.DocumentView.DocumentItem) documentItems.get(i);
                    int width = documentItem.getImage().getWidth();
                    int height = documentItem.getImage().getHeight();
                    // Placeholder of the final proportions, fitted to the display, until the thumbnail arrives
                    ((ImageView) view.findViewById(app.config.ResourceIds.imagePreview))
                            .setImageBitmap(createPlaceholder(view.getResources(), width, height));
                    view.findViewById(app.config.ResourceIds.imageGifBadge).setVisibility(View.GONE);
                    view.findViewById(app.config.ResourceIds.imageProgress).setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                }
                else
                {
                    view.setVisibility(View.GONE);
                }
            }

            return imageAttachmentViews.subList(0, count);
        }

        /**
         * Makes a blank placeholder bitmap that has the attachment's aspect ratio but is never
         * larger than the display. For a 4000x3000 image on a 1080x1920 screen, the scale is
         * min(1, 0.27, 0.64) = 0.27, giving 1080x810. A 200x100 image keeps scale 1. Missing or
         * non-positive sizes return null, which clears the preview.
         */
        private static Bitmap createPlaceholder(Resources resources, int width, int height)
        {
            if(width <= 0 || height <= 0)
            {
                return null;
            }
            DisplayMetrics metrics = resources.getDisplayMetrics();
            float scale = Math.min(1f, Math.min((float) metrics.widthPixels / width,
                    (float) metrics.heightPixels / height));
            // Math.max(1, ...) stops extreme ratios from rounding a side to 0, which
            // Bitmap.createBitmap rejects; for example 10x100000 scales the width to about 0.19
            // and it becomes 1.
            int scaledWidth = Math.max(1, Math.round(width * scale));
            int scaledHeight = Math.max(1, Math.round(height * scale));
            return Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }

        /**
         * Returns no listener at all while the attachment id is already marked pending, so the
         * view has no click handler during a download. Otherwise the listener marks the id as
         * pending, starts the download against this row's progress bar, and clears the mark when
         * the download callback fires.
         */
        private View.OnClickListener createDownloadListener(final MessageItem messageItem,
                                                            final ChangeLog.DocumentView.DocumentItem documentItem,
                                                            final ProgressBar progressBar)
        {
            return messageItem.hasPendingEmoji(documentItem.getAttachmentId())
                    ? null
                    : new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The download needs a non-empty attachment id; the check runs at click time,
                    // not when the listener is made.
                    app.fetch.Preconditions.check(documentItem.getAttachmentId().length() > 0);
                    // Checked again because the id may have been marked pending after this
                    // listener was created, for example by a second tap before the row is rebound.
                    if(messageItem.hasPendingEmoji(documentItem.getAttachmentId()))
                    {
                        return;
                    }
                    messageItem.addPendingEmoji(documentItem.getAttachmentId());
                    AttachmentDownloader.getInstance().startDownload(container,
                            messageItem.getConversation().getItemId().toStringUtf8(),
                            documentItem,
                            progressBar,
                            new AttachmentDownloader.DownloadCallback()
                    {
                        @Override
                        public void onDownloadFinished(boolean success, String itemId,
                                      ChangeLog.DocumentView.DocumentItem documentItem, ProgressBar progressBar)
                        {
                            if(messageItem != null)
                            {
                                // Cleared whether the download succeeded or not, so a failed
                                // attachment can be tapped again.
                                messageItem.removePendingEmoji(documentItem.getAttachmentId());
                            }
                        }
                    });
                }
            };
        }

        private void clearImageItems()
        {
        }

        /**
         * Cancels every recorded callback through the same service that started the loads, then
         * empties the list so a later call does not cancel them twice.
         */
        private void cancelPendingLoads()
        {
            for(Iterator it = pendingLoads.iterator(); it.hasNext(); )
            {
                AppServices.getSecondaryService()
                        .cancel((ImageLoader.ImageCallback) ((Pair) it.next()).second);
            }
            pendingLoads.clear();
        }

        /**
         * Called when the holder is recycled: stops thumbnail callbacks, then detaches the reply
         * listener that a card-style bind stored on the count badge.
         */
        @Override
        public void release()
        {
            cancelPendingLoads();
            clearImageItems();

            ItemList list = (ItemList) annotationCount.getTag(app.config.ResourceIds.replyListTag);
            ItemList.Listener listener = (ItemList.Listener) annotationCount.getTag(
                    app.config.ResourceIds.replyListenerTag);
            // The tags are unset if this holder was never bound in card style, so the list can be
            // null here.
            if(list != null)
            {
                list.unregisterListener(listener);
            }
        }

        /**
         * Runs on every layout change of the container while the row is in plain style. It posts
         * the work so the action text's hit rect is read after layout has finished. Each run
         * installs a fresh touch delegate that replaces the one before.
         */
        @Override
        public void onLayoutChange(final View container, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom)
        {
            final View touchTarget = actionText;
            // Widen the action text's touch area once the row has been laid out
            container.post(new Runnable()
            {
                @Override
                public void run()
                {
                    touchTarget.getHitRect(hitRect);
                    Rect rect = hitRect;
                    int i = LinkTouchListener.LINK_SLOP_PX;
                    // A negative inset grows the rect by the slop on every side, for example
                    // (10,20,110,60) with a slop of 8 becomes (2,12,118,68).
                    rect.inset(-i, -i);
                    // getHitRect gives bounds in the action text's parent's coordinates, while the
                    // touch delegate needs the container's coordinates, so the offset between the
                    // two is added.
                    Point offset = ExpandedTouchDelegate.computeOffset(touchTarget, container);
                    ViewHolder.this.hitRect.offset(offset.x, offset.y);
                    container.setTouchDelegate(new ExpandedTouchDelegate(hitRect,
                            container, touchTarget));
                    container.invalidate();
                }
            });
        }
    }

    /**
     * Binds message data to the ViewHolder.
     */
    public static void bind(final ViewHolder holder,
                               final MessageItem messageItem,
                               boolean selected,
                               final CommentListAdapter.AdapterHost handler,
                               boolean hideHeader)
    {
        // A loading message hides the whole row and returns early; no other view or listener from
        // the previous bind is reset in that case.
        if(messageItem.isLoading())
        {
            holder.container.setVisibility(View.GONE);
            return;
        }

        // Every bind of an unread message asks it to refresh, including repeated binds of the same
        // row.
        if(messageItem.isUnread())
        {
            messageItem.scheduleRefresh();
        }

        // cardLayout reflects only whether the proto has a card, and it is still passed to the
        // status binding. highlightCard also needs the header to be shown. A card message with
        // hideHeader set therefore gets plain row styling but card-mode status.
        boolean cardLayout = ((ChangeLog.DocumentView) messageItem.getProto2()).hasCard();
        boolean highlightCard = cardLayout && !hideHeader;
        ((FrameLayout) holder.itemView)
                .setForeground((selected
                        || messageItem.canEdit())
                        ? new ColorDrawable(
                        holder.itemView.getResources().getColor(app.config.StringIds.selectedOverlay))
                        : null);
        holder.container.setVisibility(View.VISIBLE);

        // Opens the thread whose id is the card's id encoded as UTF-8 bytes; in plain style no
        // listener is made, and the null also clears any earlier click listeners below.
        View.OnClickListener cardClickListener = highlightCard
                ? new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                handler.openThread(com.google.protobuf.ByteString.copyFromUtf8(((ChangeLog.DocumentView) messageItem.getProto2())
                        .getCard()
                        .getId()));
            }
        }
                : null;
        // The content binders run before the style branch below, which then overrides padding,
        // backgrounds, listeners and the avatar margin for the chosen style.
        bindActionText(holder, messageItem, handler.getPresenter(),
                highlightCard, cardClickListener);
        bindContent(holder, messageItem, handler.getPresenter());
        bindAvatar(holder, messageItem, highlightCard);
        bindAttachments(holder, messageItem);
        MessageViews.bindStatus(holder.quoteBlock, holder.quoteText,
                holder.quoteIcon, messageItem, cardLayout);

        if(highlightCard)
        {
            int horizontalPadding = holder.container.getResources()
                    .getDimensionPixelOffset(app.config.DimenIds.cardHorizontalPadding);
            ViewHelper.setHorizontalPadding(holder.leftGutter, horizontalPadding);
            ViewHelper.setHorizontalPadding(holder.rightGutter, horizontalPadding);
            holder.container.setBackgroundResource(app.config.DrawableIds.cardBackground);
            holder.container.setOnLongClickListener(null);
            holder.container.setOnClickListener(cardClickListener);
            // Card rows drop the link touch listeners from the three text views; the plain branch
            // puts the holder's stored instances back.
            setTouchHandlers(holder, false);
            holder.annotationSnippet.bind(messageItem, true);
            holder.annotationSnippet.setVisibility(View.VISIBLE);

            // The listener updates the count on each change to the reply subscription. Both the
            // list and the listener are stored as tags on the badge so release can unregister the
            // listener later.
            final ItemList replies = messageItem.getReplies()
                    .getSubscription();
            final ItemList.Listener repliesListener = new ItemList.Listener()
            {
                @Override
                public void onUpdate(ChangeLog.ChangeSet.FolderListener change)
                {
                    holder.annotationCount.setText(String.valueOf(messageItem.getReplies()
                            .count()));
                }
            };
            replies.registerListener(repliesListener);
            holder.annotationCount.setTag(
                    app.config.ResourceIds.replyListTag,
                    replies);
            holder.annotationCount.setTag(
                    app.config.ResourceIds.replyListenerTag,
                    repliesListener);
            // Set now as well, since the listener only reacts to later updates.
            holder.annotationCount.setText(String.valueOf(messageItem.getReplies()
                    .count()));
            holder.annotationCount.setVisibility(View.VISIBLE);
            holder.annotationIconRow.setVisibility(View.VISIBLE);
            holder.annotationContainer.setVisibility(View.VISIBLE);
            ((ViewGroup.MarginLayoutParams) holder.avatarImage.getLayoutParams())
                    .setMargins(
                            0,
                            0,
                            holder.container.getResources()
                                    .getDimensionPixelOffset(
                                            app.config.DimenIds.cardAvatarMargin),
                            0);
            // Card rows stop reacting to layout changes, so onLayoutChange no longer installs the
            // widened action-text touch area for them.
            holder.container.removeOnLayoutChangeListener(holder);
        }
        else
        {
            ViewHelper.setHorizontalPadding(holder.leftGutter, 0);
            ViewHelper.setHorizontalPadding(holder.rightGutter, 0);
            holder.container.setBackgroundResource(app.config.DrawableIds.rowBackground);
            // Plain rows get the message long-click menu and lose any card tap handler left from a
            // previous card bind of this holder.
            holder.container.setOnLongClickListener(
                    MessageViews.createLongClickListener(messageItem,
                            handler.getPresenter()));
            holder.container.setOnClickListener(null);
            setTouchHandlers(holder, true);
            holder.annotationSnippet.setVisibility(View.GONE);
            holder.annotationCount.setVisibility(View.GONE);
            holder.annotationIconRow.setVisibility(View.GONE);
            holder.annotationContainer.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) holder.avatarImage.getLayoutParams())
                    .setMargins(
                            0,
                            0,
                            holder.container.getResources()
                                    .getDimensionPixelOffset(
                                            app.config.DimenIds.avatarMargin),
                            0);
            // Plain rows re-arm onLayoutChange so the action text's touch area is widened after
            // each layout.
            holder.container.addOnLayoutChangeListener(holder);
        }
    }

    /**
     * Resets the meta line's text appearance on every bind, then sets the text MessageViews builds
     * with the meta color and the style flag. Plain style gets the long-click menu and no click
     * listener. Card style gets the given open-thread click listener and no long-click.
     */
    private static void bindActionText(ViewHolder holder,
                                          MessageItem messageItem,
                                          MessageInputManager inputManager,
                                          boolean useCardStyle,
                                          View.OnClickListener listener)
    {
        Resources resources = holder.actionText.getResources();
        TextViewCompat.setTextAppearance(holder.actionText,
                StyleResources.messageMeta);
        holder.actionText.setText(
                MessageViews.buildMessageMeta(resources,
                        messageItem,
                        resources.getColor(app.config.StringIds.metaText),
                        useCardStyle));
        if(!useCardStyle)
        {
            holder.actionText.setOnLongClickListener(
                    MessageViews.createLongClickListener(messageItem,
                            inputManager));
            holder.actionText.setOnClickListener(null);
        }
        else
        {
            holder.actionText.setOnLongClickListener(null);
            holder.actionText.setOnClickListener(listener);
        }
    }

    /**
     * All three attachment containers start hidden so a row reused from a message with attachments
     * shows none when this one has none. Items are then split in list order. For example, two
     * images with previews and one PDF give two image rows and one file row. A group with no items
     * leaves its pool untouched but hidden.
     */
    private static void bindAttachments(ViewHolder holder, MessageItem messageItem)
    {
        ChangeLog.DocumentView header = (ChangeLog.DocumentView) messageItem.getProto2();
        holder.attachmentsContainer.setVisibility(View.GONE);
        holder.imageAttachments.setVisibility(View.GONE);
        holder.fileAttachments.setVisibility(View.GONE);
        if(header.getAttachmentCount() > 0)
        {
            holder.attachmentsContainer.setVisibility(View.VISIBLE);

            List imageItems = new ArrayList();
            List fileItems = new ArrayList();
            for(Iterator it = header.getAttachmentList()
                    .iterator(); it.hasNext(); )
            {
                ChangeLog.DocumentView.DocumentItem documentItem = (ChangeLog.DocumentView.DocumentItem) it.next();

                // An image without image or thumbnail data goes to the file list, because
                // loadFileThumbnail needs one of those blob ids to build its key.
                if(documentItem.getKind()
                        .equals(SchemaLoader.FileType.IMAGE) && (documentItem.hasImage()
                        || documentItem.hasThumbnail()))
                {
                    imageItems.add(documentItem);
                }
                else
                {
                    fileItems.add(documentItem);
                }
            }

            if(imageItems.size() > 0)
            {
                holder.imageAttachments.setVisibility(View.VISIBLE);
                holder.bindImageItems(messageItem, imageItems);
            }
            if(fileItems.size() > 0)
            {
                holder.fileAttachments.setVisibility(View.VISIBLE);
                holder.bindFileItems(messageItem, fileItems);
            }
        }
    }

    /**
     * Takes the rendered title and body pair. The title is always trimmed and set, while the body
     * may be null. The title is hidden when it is empty after trimming, and the body row is hidden
     * when the body is null or empty. The card accent here follows the proto's bubble layout, not
     * the hasCard check used by bind.
     */
    private static void bindContent(ViewHolder holder,
                                          MessageItem messageItem,
                                          MessageInputManager inputManager)
    {
        CharSequence bodyText = null;
        Pair titleAndBody = messageItem.getRenderedText();
        CharSequence titleText = Spans.trimSpanned((Spanned) titleAndBody.first);
        Object second = titleAndBody.second;
        if(second != null)
        {
            bodyText = Spans.trimSpanned((Spanned) second);
        }

        Resources resources = holder.titleText.getResources();
        // The title gets the editing highlight only while the input manager's editing message
        // equals this item's id; otherwise any highlight from a previous bind is cleared.
        if(inputManager != null && messageItem.getItemId()
                .equals(inputManager.getEditingMessage()))
        {
            holder.titleText.setBackgroundColor(resources.getColor(app.config.StringIds.editingHighlight));
        }
        else
        {
            holder.titleText.setBackgroundColor(Color.TRANSPARENT);
        }

        holder.titleText.setText(titleText);
        holder.titleText.setVisibility(titleText.length() > 0 ? View.VISIBLE : View.GONE);

        if(bodyText != null && bodyText.length() > 0)
        {
            holder.subtitleText.setText(bodyText);
            holder.subtitleText.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.subtitleText.setVisibility(View.GONE);
        }

        if(((ChangeLog.DocumentView) messageItem.getProto2()).getBubbleLayout() == app.proto.ProtoDescriptors.TextStyle.BubbleLayout.CARD)
        {
            holder.cardAccent.setVisibility(View.VISIBLE);
            // Card bubbles get extra top padding above the content; every other layout resets it
            // to 0 so recycled rows do not keep it.
            ViewHelper.setTopPadding(
                    holder.cardContainer,
                    resources.getDimensionPixelOffset(app.config.DimenIds.cardTopPadding));
        }
        else
        {
            holder.cardAccent.setVisibility(View.GONE);
            ViewHelper.setTopPadding(holder.cardContainer, 0);
        }
    }

    /**
     * Picks the card or plain avatar size and passes the author as a one-element list, or null
     * when there is no display author. Then it forces the image's layout size to a square of that
     * size and requests layout so the new size takes effect.
     */
    private static void bindAvatar(ViewHolder holder, MessageItem messageItem, boolean useCardStyle)
    {
        List authorList = null;
        Resources resources = holder.avatarImage.getResources();
        int avatarSize = useCardStyle
                ? resources.getDimensionPixelSize(
                app.config.DimenIds.cardAvatarSize)
                : resources.getDimensionPixelSize(
                        app.config.DimenIds.avatarSize);


        UserModel user = messageItem.getDisplayAuthor();
        if(user != null)
        {
            authorList = Collections.singletonList(user);
        }
        AvatarImageViews.setAvatarImages(holder.avatarImage, authorList, avatarSize, true, true);

        ViewGroup.LayoutParams imageLayout = holder.avatarImage.getLayoutParams();
        imageLayout.height = avatarSize;
        imageLayout.width = avatarSize;
        holder.avatarImage.requestLayout();
    }

    /**
     * Creates a new ViewHolder for message rows.
     */
    public static ViewHolder createViewHolder(ViewGroup parent)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself; attaching here
        // would add the row to the parent twice.
        View view = inflater.inflate(app.config.IdResources.messageRow, parent, false);
        return new ViewHolder(view);
    }

    /**
     * true attaches the holder's three stored link touch listeners to the action, title and
     * subtitle texts; false removes all three.
     */
    private static void setTouchHandlers(final ViewHolder holder, final boolean setListeners)
    {
        if(setListeners)
        {
            holder.actionText.setOnTouchListener(holder.nameTouchListener);
            holder.titleText.setOnTouchListener(holder.titleTouchListener);
            holder.subtitleText.setOnTouchListener(holder.subtitleTouchListener);
        }
        else
        {
            holder.actionText.setOnTouchListener(null);
            holder.titleText.setOnTouchListener(null);
            holder.subtitleText.setOnTouchListener(null);
        }
    }

    // Implemented by holders that release listeners and pending loads when recycled
    interface Releasable
    {
        void release();
    }
}

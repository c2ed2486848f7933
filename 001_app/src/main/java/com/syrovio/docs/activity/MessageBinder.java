/*
 * Binds one activity-log message into a recycled row, either as a plain message or, outside the
 * annotation page, as a compact preview of an annotation group. newView inflates the row and
 * builds a ViewHolder. bindView then runs the info-text, body-text, profile-picture, file and like
 * binders and switches the container between the two modes. Per-row state lives in the ViewHolder:
 * pooled thumbnail and attachment views, image-download listeners, and an annotation index
 * listener kept as view tags. ShouldUnlisten.unlisten detaches those listeners, and the
 * layout-change callback rebuilds a widened touch target around the info text.
 */
package com.syrovio.docs.activity;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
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

import com.google.common.base.Preconditions;
import com.syrovio.core.text.ClickableSpanOnTouchListener;
import com.syrovio.core.text.Spans;
import app.input.ViewHelper;
import com.syrovio.core.util.Downloader;
import com.syrovio.core.util.ImageDownloader;
import com.syrovio.docs.editor.AnnotationSnippet;
import com.syrovio.docs.images.Lightbox;
import com.syrovio.model.DbMessage;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.Index;
import com.syrovio.model.MultiAccount;
import com.syrovio.proto.files;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;
import com.syrovio.quip.Statics;
import com.syrovio.ui.ProfilePictureBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Abstract, so it cannot be instantiated directly; all behaviour sits in static methods and the
 * nested ViewHolder.
 */
public abstract class MessageBinder {

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself; parent is
     * passed only so the root's layout params are resolved.
     */
    public static ViewHolder newView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_activity_message, parent, false);

        return new ViewHolder(view);
    }

    /**
     * highlighted adds a translucent foreground tint. isAnnotationPage turns off the
     * annotation-preview mode, so an annotated message on that page is drawn like any other
     * message.
     */
    public static void bindView(final ViewHolder holder, final DbMessage message, boolean highlighted, final ActivityLogAdapter.Delegate delegate, final boolean isAnnotationPage) {
        // A loading message hides the whole container and returns early, leaving every other view
        // and listener as an earlier bind left it.
        if (message.isLoading()) {
            holder._containerView.setVisibility(View.GONE);
            return;
        }

        // Binding has a side effect: an unread message is marked read as soon as it is shown in
        // the log.
        if (message.isUnread()) {
            message.postMarkAsRead();
        }

        syncer.Message proto = message.getProto();
        // Example: a message with an annotation shown in the main log gives true; the same message
        // on the annotation page gives false.
        final boolean isAnnotation = proto.hasAnnotation() && !isAnnotationPage;

        // Built only for annotation rows. Plain rows get null, which bindInfoText and the
        // container use to clear any click handler left from a recycled bind.
        final View.OnClickListener annotationListener = !isAnnotation ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The proto is read again at click time rather than the one captured when the row
                // was bound.
                delegate.openAnnotationGroup(message.getProto().getAnnotation().getIdBytes());
            }
        };

        // The same overlay marks both highlighted and still-sending messages. Otherwise null is
        // set, which removes an overlay that a recycled row may still carry. The cast needs the
        // row's root view to be a FrameLayout.
        Drawable bg = !(highlighted || message.sending()) ? null :
                new ColorDrawable(holder.itemView.getResources().getColor(R.color.quip_white_50));
        ((FrameLayout) holder.itemView).setForeground(bg);
        // Undoes the GONE that an earlier bind of a loading message may have set on this recycled
        // row.
        holder._containerView.setVisibility(View.VISIBLE);

        bindInfoText(holder, message, delegate.getMessageInputManager(), isAnnotation, annotationListener);
        bindBodyText(holder, message, delegate.getMessageInputManager());
        bindProfilePictures(holder, message, isAnnotation);
        bindFiles(holder, message);
        // Gets proto.hasAnnotation() rather than isAnnotation, so likes on the annotation page
        // still see the message as annotated.
        MessageUtils.bindLikes(holder._messageLikeTextContainerView, holder._messageLikeTextTextView, holder._messageLikeTextImageView, message, proto.hasAnnotation());

        // Annotation preview: extra side padding, a distinct background, a tap opens the group,
        // long-press is off, and span touch handling is removed so taps on text reach the
        // container's click listener.
        if (isAnnotation) {
            Resources resources = holder._containerView.getResources();

            int padding = resources.getDimensionPixelOffset(R.dimen.message_annotation_left_right_padding);
            ViewHelper.setHorizontalPadding(holder._annotationContainerView, padding);
            ViewHelper.setHorizontalPadding(holder._messageContainerView, padding);
            holder._containerView.setBackgroundResource(R.drawable.message_annotation_background);
            holder._containerView.setOnLongClickListener(null);
            holder._containerView.setOnClickListener(annotationListener);

            updateClickableSpanOnTouchListeners(holder, false);

            holder._messageAnnotationSnippet.setMessage(message, true);
            holder._messageAnnotationSnippet.setVisibility(View.VISIBLE);
            // The count text follows the group's message count whenever its index reports changes.
            final Index<DbMessage> index = message.getAnnotationGroup().getIndex();
            final Index.Listener indexListener = new Index.Listener() {
                @Override
                public void indexChanged(syncer.ChangesData.Index changes) {
                    holder._messageAnnotationCountTextView.setText(String.valueOf(message.getAnnotationGroup().getMessageCount()));
                }
            };
            // A new listener is registered on every annotation bind. The index and listener are
            // stored as tags so unlisten can later remove exactly this pair. Because the tags are
            // overwritten, unlisten must run before a rebind for the earlier listener to be
            // removed.
            index.addIndexListener(indexListener);
            holder._messageAnnotationCountTextView.setTag(R.id.message_annotation_index_id, index);
            holder._messageAnnotationCountTextView.setTag(R.id.message_annotation_listener_id, indexListener);
            // Set now as well, since the listener only fires on later index changes.
            holder._messageAnnotationCountTextView.setText(String.valueOf(message.getAnnotationGroup().getMessageCount()));
            holder._messageAnnotationCountTextView.setVisibility(View.VISIBLE);
            holder._messageAnnotationReply.setVisibility(View.VISIBLE);
            holder._expandActionView.setVisibility(View.VISIBLE);

            ((ViewGroup.MarginLayoutParams) holder._pictureImageView.getLayoutParams()).setMargins(
                    0,
                    0,
                    holder._containerView.getResources().getDimensionPixelOffset(R.dimen.activity_message_annotation_profile_picture_right_margin),
                    0
            );

            // Annotation rows do not refresh the info-text touch delegate on layout; only plain
            // rows register this callback.
            holder._containerView.removeOnLayoutChangeListener(holder);
        } else {
            // Every property changed in the annotation branch is reset here, because the holder
            // may last have shown an annotation preview.
            ViewHelper.setHorizontalPadding(holder._annotationContainerView, 0);
            ViewHelper.setHorizontalPadding(holder._messageContainerView, 0);
            holder._containerView.setBackgroundResource(R.drawable.simple_background);
            // Plain messages get the shared long-press handler from MessageUtils, tied to the
            // current input manager.
            holder._containerView.setOnLongClickListener(MessageUtils.newOnLongClickListener(message, delegate.getMessageInputManager()));
            holder._containerView.setOnClickListener(null);

            // Re-attaches the holder's own span touch listeners, which the annotation branch may
            // have removed.
            updateClickableSpanOnTouchListeners(holder, true);

            holder._messageAnnotationSnippet.setVisibility(View.GONE);
            holder._messageAnnotationCountTextView.setVisibility(View.GONE);
            holder._messageAnnotationReply.setVisibility(View.GONE);
            holder._expandActionView.setVisibility(View.GONE);

            ((ViewGroup.MarginLayoutParams) holder._pictureImageView.getLayoutParams()).setMargins(
                    0,
                    0,
                    holder._containerView.getResources().getDimensionPixelOffset(R.dimen.activity_message_profile_picture_right_margin),
                    0
            );

            holder._containerView.addOnLayoutChangeListener(holder);
        }
    }

    /**
     * Switches the three text views between their per-holder ClickableSpanOnTouchListener
     * instances and no touch handling. Lint's accessibility check is suppressed because these
     * touch handlers are set without a matching click override.
     */
    @SuppressLint("ClickableViewAccessibility")
    private static void updateClickableSpanOnTouchListeners(ViewHolder holder, boolean isEnabled) {
        if (isEnabled) {
            holder._messageInfoTextView.setOnTouchListener(holder._messageInfoListener);
            holder._messageTextTextView.setOnTouchListener(holder._messageTextListener);
            holder._messageStatusTextView.setOnTouchListener(holder._messageStatusListener);
        } else {
            holder._messageInfoTextView.setOnTouchListener(null);
            holder._messageTextTextView.setOnTouchListener(null);
            holder._messageStatusTextView.setOnTouchListener(null);
        }
    }

    /**
     * Fills the author/info line and routes its clicks the same way as the container: long-press
     * for plain rows, the group-opening click for annotation rows.
     */
    private static void bindInfoText(ViewHolder holder, DbMessage message, MessageInputManager inputManager, boolean isAnnotation, View.OnClickListener annotationListener) {
        final Resources resources = holder._messageInfoTextView.getResources();

        // The base text appearance is reapplied on every bind before the styled info string is
        // set.
        TextViewCompat.setTextAppearance(holder._messageInfoTextView, R.style.Quip_TextAppearance);
        holder._messageInfoTextView.setText(MessageUtils.infoString(
                resources,
                message,
                resources.getColor(R.color.quip_black),
                isAnnotation));

        // Each branch sets one handler and clears the other, so a recycled view never keeps a
        // handler from its previous mode.
        if (!isAnnotation) {
            holder._messageInfoTextView.setOnLongClickListener(MessageUtils.newOnLongClickListener(message, inputManager));
            holder._messageInfoTextView.setOnClickListener(null);
        } else {
            holder._messageInfoTextView.setOnLongClickListener(null);
            holder._messageInfoTextView.setOnClickListener(annotationListener);
        }
    }

    /**
     * The first paragraph of the pair is the body and the optional second is a status line. Both
     * are trimmed, and a part that trims to nothing is hidden.
     */
    private static void bindBodyText(ViewHolder holder, DbMessage message, MessageInputManager inputManager) {
        Pair<Spanned,Spanned> t = message.getSpannedParagraphs();
        Spanned text = Spans.trim(t.first);
        Spanned statusText = t.second != null ? Spans.trim(t.second) : null;
        Resources resources = holder._messageTextTextView.getResources();

        // A null input manager means edit mode is never shown. Otherwise the body is tinted only
        // while the manager's edit id equals this message's id.
        boolean inEditMode = inputManager != null && message.getId().equals(inputManager.getEditMessageId());
        if (inEditMode) {
            holder._messageTextTextView.setBackgroundColor(resources.getColor(R.color.activity_log_message_edit));
        } else {
            holder._messageTextTextView.setBackgroundColor(Color.TRANSPARENT);
        }
        holder._messageTextTextView.setText(text);
        // Example: a body of only whitespace trims to length 0, so the body view is GONE and only
        // the status line or files remain.
        holder._messageTextTextView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        if (statusText != null && statusText.length() > 0) {
            holder._messageStatusTextView.setText(statusText);
            holder._messageStatusTextView.setVisibility(View.VISIBLE);
        } else {
            holder._messageStatusTextView.setVisibility(View.GONE);
        }

        // CARD framing shows the frame view and pushes the content down by the frame's top offset;
        // any other framing removes both.
        if (message.getProto().getFraming() == threads.Paragraph.Framing.CARD) {
            holder._messageContentFrameView.setVisibility(View.VISIBLE);
            ViewHelper.setTopPadding(
                    holder._messageContentContainerView,
                    resources.getDimensionPixelOffset(R.dimen.activity_message_frame_top_margin)
            );
        } else {
            holder._messageContentFrameView.setVisibility(View.GONE);
            ViewHelper.setTopPadding(holder._messageContentContainerView, 0);
        }
    }

    /**
     * Annotation previews use the extra-small picture size and plain messages the medium one. The
     * image view is then forced to a square of that size.
     */
    private static void bindProfilePictures(ViewHolder holder, DbMessage message, boolean isAnnotation) {
        Resources resources = holder._pictureImageView.getResources();
        int gridSize;
        if (isAnnotation) {
            gridSize = resources.getDimensionPixelSize(R.dimen.profile_pictures_extra_small_grid_size);
        } else {
            gridSize = resources.getDimensionPixelSize(R.dimen.profile_pictures_medium_grid_size);
        }

        DbUser user = message.getEffectiveAuthor();
        // A message with no effective author passes a null list, and ProfilePictureBinder decides
        // what to show.
        List<DbUser> users = user != null ? Collections.singletonList(user) : null;
        ProfilePictureBinder.bind(holder._pictureImageView, users, gridSize, true, true);

        ViewGroup.LayoutParams pictureImageViewParams = holder._pictureImageView.getLayoutParams();
        // Width and height are set directly on the existing params, so requestLayout is needed for
        // the new size to take effect.
        pictureImageViewParams.height = gridSize;
        pictureImageViewParams.width = gridSize;
        holder._pictureImageView.requestLayout();
    }

    /**
     * All three containers are hidden first, so a recycled row shows only the sections this
     * message fills.
     */
    private static void bindFiles(ViewHolder holder, DbMessage message) {
        syncer.Message proto = message.getProto();
        holder._filesContainerView.setVisibility(View.GONE);
        holder._thumbnailsContainerView.setVisibility(View.GONE);
        holder._attachmentsContainerView.setVisibility(View.GONE);
        if (proto.getFilesCount() > 0) {
            holder._filesContainerView.setVisibility(View.VISIBLE);
            final List<syncer.Message.File> thumbnailFiles =
                    new ArrayList<syncer.Message.File>();
            final List<syncer.Message.File> attachmentFiles =
                    new ArrayList<syncer.Message.File>();
            // Images with thumbnails get their own section to separate them from other
            // attachments.
            for (syncer.Message.File file : proto.getFilesList()) {
                // Example: a photo with a thumbnail goes to the thumbnail strip, while a PDF, or
                // an image with neither thumbnail kind, is listed as an attachment.
                if (file.getIcon().equals(files.Icon.IMAGE) &&
                        (file.hasThumbnail() || file.hasNonAnimatedThumbnail())) {
                    thumbnailFiles.add(file);
                } else {
                    attachmentFiles.add(file);
                }
            }
            if (thumbnailFiles.size() > 0) {
                holder._thumbnailsContainerView.setVisibility(View.VISIBLE);
                holder.setThumbnails(message, thumbnailFiles);
            }
            if (attachmentFiles.size() > 0) {
                holder._attachmentsContainerView.setVisibility(View.VISIBLE);
                holder.setAttachments(message, attachmentFiles);
            }
        }
    }

    /**
     * Holds the row's view references plus reusable state: view pools for thumbnails and
     * attachments, pending image-download listeners, and a reusable hit rectangle for the info
     * text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements MessageBinder.ShouldUnlisten, View.OnLayoutChangeListener {

        final View _containerView;
        final View _annotationContainerView;
        final View _messageContainerView;
        final View _expandActionView;
        final View _expandActionLeftBarView;
        final View _messageContentContainerView;
        final View _messageContentFrameView;
        final TextView _messageAnnotationCountTextView;
        final AnnotationSnippet _messageAnnotationSnippet;
        final LinearLayout _messageAnnotationReply;
        final LinearLayout _filesContainerView;
        final LinearLayout _thumbnailsContainerView;
        final LinearLayout _attachmentsContainerView;
        final TextView _messageInfoTextView;
        /**
         * Reused on every layout pass so recomputing the touch area does not allocate a new Rect
         * each time.
         */
        final Rect _messageLikeTouchDelegateArea;
        final TextView _messageTextTextView;
        final TextView _messageStatusTextView;
        final LinearLayout _messageLikeTextContainerView;
        final ImageView _messageLikeTextImageView;
        final TextView _messageLikeTextTextView;
        final ImageView _pictureImageView;
        /**
         * Created once per holder, so updateClickableSpanOnTouchListeners can detach and re-attach
         * the same instances across binds.
         */
        final View.OnTouchListener _messageInfoListener = new ClickableSpanOnTouchListener();
        final View.OnTouchListener _messageTextListener = new ClickableSpanOnTouchListener();
        final View.OnTouchListener _messageStatusListener = new ClickableSpanOnTouchListener();
        /**
         * Pools grow on demand and are never shrunk; entries beyond the current file count are
         * hidden instead of removed.
         */
        final List<View> _thumbnailLayouts = new ArrayList<View>();
        /**
         * Each entry pairs a blob path with the listener registered for it on the shared image
         * downloader, so the listener can be removed when the row is rebound or released.
         */
        final List<Pair<String, ImageDownloader.Listener>> _thumbnailListeners =
                new ArrayList<Pair<String, ImageDownloader.Listener>>();
        final List<View> _attachmentLayouts = new ArrayList<View>();

        @SuppressLint("ClickableViewAccessibility")
        public ViewHolder(View view) {
            super(view);

            _containerView = view.findViewById(R.id.message_container_view);
            _annotationContainerView = view.findViewById(R.id.message_annotation_container_view);
            _messageContainerView = view.findViewById(R.id.message_message_container_view);
            _expandActionView = view.findViewById(R.id.message_expand_action_view);
            _expandActionLeftBarView = view.findViewById(R.id.message_expand_action_left_bar_view);
            // Sizes the left bar from dimension resources only, so it can run before the remaining
            // views are looked up.
            setWidthForExpandActionLeftBar();
            _messageContentContainerView = view.findViewById(R.id.message_content_container_view);
            _messageContentFrameView = view.findViewById(R.id.message_content_frame_view);
            // Looked up through a helper that also gives the view its tinted numbered-comment
            // background.
            _messageAnnotationCountTextView = messageAnnotationCountTextView(view);
            _messageAnnotationSnippet = view.findViewById(R.id.message_annotation_snippet);
            _messageAnnotationReply = view.findViewById(R.id.message_annotation_reply);
            ImageView messageAnnotationReplyImageView = _messageAnnotationReply.findViewById(R.id.message_annotation_reply_icon);
            // Loaded through VectorDrawableCompat so the vector icon works where the platform
            // cannot inflate vectors itself.
            messageAnnotationReplyImageView.setImageDrawable(VectorDrawableCompat.create(view.getResources(), R.drawable.icon_reply, null));
            _filesContainerView = view.findViewById(R.id.message_files_container);
            _thumbnailsContainerView = view.findViewById(R.id.message_thumbnails_container);
            _attachmentsContainerView = view.findViewById(R.id.message_attachments_container);
            _messageInfoTextView = view.findViewById(R.id.message_info_text_view);
            // LinkMovementMethod lets clickable spans in the info text respond; the touch listener
            // set next is the one that can later be swapped off.
            _messageInfoTextView.setMovementMethod(LinkMovementMethod.getInstance());
            _messageInfoTextView.setOnTouchListener(_messageInfoListener);
            _messageLikeTouchDelegateArea = new Rect();
            _messageTextTextView = view.findViewById(R.id.message_text_text_view);
            _messageTextTextView.setOnTouchListener(_messageTextListener);
            _messageStatusTextView = view.findViewById(R.id.message_status_text_view);
            _messageStatusTextView.setOnTouchListener(_messageStatusListener);
            _messageLikeTextContainerView = view.findViewById(R.id.message_like_text_container_view);
            _messageLikeTextImageView = view.findViewById(R.id.message_like_text_image_view);
            _messageLikeTextTextView = view.findViewById(R.id.message_like_text_text_view);
            _pictureImageView = view.findViewById(R.id.message_picture_image_view);
        }

        /**
         * Width matches the space the annotation layout gives the picture column: side padding
         * plus extra-small picture plus its right margin, minus the action padding. Example: 16 +
         * 24 + 8 − 12 = 36 px.
         */
        private void setWidthForExpandActionLeftBar() {
            Resources resources = _expandActionLeftBarView.getResources();

            int spaceForPicture = resources.getDimensionPixelOffset(R.dimen.message_annotation_left_right_padding) +
                    resources.getDimensionPixelOffset(R.dimen.profile_pictures_extra_small_grid_size) +
                    resources.getDimensionPixelOffset(R.dimen.activity_message_annotation_profile_picture_right_margin);
            spaceForPicture -= resources.getDimensionPixelOffset(R.dimen.activity_message_action_padding);

            ViewGroup.LayoutParams layoutParams = _expandActionLeftBarView.getLayoutParams();
            layoutParams.width = spaceForPicture;
            _expandActionLeftBarView.setLayoutParams(layoutParams);
        }

        private TextView messageAnnotationCountTextView(View view) {
            final TextView messageAnnotationCountTextView = view.findViewById(R.id.message_annotation_count_text_view);
            final Resources resources = messageAnnotationCountTextView.getResources();
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // users of the same resource. wrap makes the tint call work through the compat API.
            final Drawable drawable = DrawableCompat.wrap(ResourcesCompat.getDrawable(resources, R.drawable.button_comment_numbered, null).mutate());
            DrawableCompat.setTint(drawable, resources.getColor(R.color.ui_yellow));
            messageAnnotationCountTextView.setBackground(drawable);
            return messageAnnotationCountTextView;
        }

        /**
         * Old download listeners are removed first, so a late image for the previous message
         * cannot be drawn into a reused thumbnail layout.
         */
        private void setThumbnails(final DbMessage message,
                                   final List<syncer.Message.File> thumbnailFiles) {
            unlistenThumbnails();
            final List<View> thumbnailLayouts = preparedThumbnailLayouts(thumbnailFiles);
            final DbThread thread = message.getThread();
            for (int i = 0; i < thumbnailFiles.size(); i++) {
                final View thumbnailLayout = thumbnailLayouts.get(i);
                final syncer.Message.File file = thumbnailFiles.get(i);
                final ProgressBar progressBar = (ProgressBar) thumbnailLayout.findViewById(
                        R.id.view_message_thumbnail_progress_spinner);

                lazyLoadThumbnail(thread, file, thumbnailLayout);
                thumbnailLayout.findViewById(R.id.view_message_thumbnail_view).setOnClickListener(
                        onFileClick(message, file, progressBar));
            }
        }

        /**
         * Example: the pool holds 3 layouts and 2 files arrive. The first 2 are reset and shown,
         * the third is hidden, and a list view of the first 2 is returned.
         */
        private List<View> preparedThumbnailLayouts(
                List<syncer.Message.File> thumbnailFiles) {
            int count = thumbnailFiles.size();
            while (_thumbnailLayouts.size() < count) {
                View thumbnailLayout =
                        LayoutInflater.from(_containerView.getContext())
                                .inflate(R.layout.view_message_thumbnail,
                                        _thumbnailsContainerView, false);
                _thumbnailsContainerView.addView(thumbnailLayout);
                _thumbnailLayouts.add(thumbnailLayout);
            }
            for (int i = 0; i < _thumbnailLayouts.size(); i++) {
                View thumbnailLayout = _thumbnailLayouts.get(i);
                if (i < count) {
                    syncer.Message.File file = thumbnailFiles.get(i);
                    // Clamped to at least 1 because Bitmap.createBitmap rejects zero sizes. A
                    // thumbnail reported as 0×0 gets a 1×1 blank placeholder.
                    int width = Math.max(file.getThumbnail().getWidth(), 1);
                    int height = Math.max(file.getThumbnail().getHeight(), 1);
                    ImageView thumbnailView = (ImageView)
                            thumbnailLayout.findViewById(R.id.view_message_thumbnail_view);
                    // The blank bitmap holds the thumbnail's size and aspect ratio in the layout
                    // until the real image arrives.
                    Bitmap blankImage =
                            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    thumbnailView.setImageBitmap(blankImage);
                    thumbnailLayout.findViewById(
                            R.id.view_message_thumbnail_gif_button).setVisibility(View.GONE);
                    // Spinner shown and GIF badge hidden until setThumbnail runs for this file.
                    thumbnailLayout.findViewById(
                            R.id.view_message_thumbnail_progress_spinner).setVisibility(View.VISIBLE);
                    thumbnailLayout.setVisibility(View.VISIBLE);
                } else {
                    thumbnailLayout.setVisibility(View.GONE);
                }
            }
            // A view of the pool, not a copy; index i lines up with thumbnailFiles[i].
            return _thumbnailLayouts.subList(0, count);
        }

        /**
         * The non-animated thumbnail is preferred when present. The blob path is the thread id, a
         * slash, then the hash. A cached image comes back from load at once; otherwise the
         * listener is called later. A null image, including on error, leaves the spinner showing.
         */
        private void lazyLoadThumbnail(DbThread thread, final syncer.Message.File file,
                                       final View thumbnailLayout) {
            final String hash = file.hasNonAnimatedThumbnail() ?
                    file.getNonAnimatedThumbnail().getHash() :
                    file.getThumbnail().getHash();
            final String path = thread.getId().toStringUtf8() + "/" + hash;
            ImageDownloader.Listener listener = new ImageDownloader.Listener() {
                @Override
                public void loadedImage(String path, Bitmap image, Exception error) {
                    if (image != null) {
                        setThumbnail(thumbnailLayout, image, file);
                    }
                }
            };
            // Recorded before load is called, so unlistenThumbnails can remove the listener even
            // while the download is still pending.
            _thumbnailListeners.add(new Pair<String, ImageDownloader.Listener>(path, listener));
            ImageDownloader downloader = Statics.imageDownloader();
            Downloader.Params params = new Downloader.Params();
            params.setAuthToken(MultiAccount.instance().getAccessToken());
            params.setHost(Downloader.Host.QUIP_BLOB);
            params.setPath(path);
            params.setSecretPath(thread.getAuthSecretPath());
            // A non-null return is an image available right away, so it is applied without waiting
            // for the listener.
            Bitmap image = downloader.load(params, listener);
            if (image != null) {
                setThumbnail(thumbnailLayout, image, file);
            }
        }

        private void setThumbnail(View thumbnailLayout, Bitmap image,
                                  syncer.Message.File file) {
            ImageView thumbnailView =
                    thumbnailLayout.findViewById(R.id.view_message_thumbnail_view);

            Resources resources = thumbnailView.getResources();

            // Corners are rounded through RoundedBitmapDrawable; the same radius is used for every
            // thumbnail.
            int cornerRadius = resources.getDimensionPixelSize(R.dimen.message_attachment_thumbnail_corner_radius);
            RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(resources, image);
            bitmapDrawable.setCornerRadius(cornerRadius);
            bitmapDrawable.invalidateSelf();

            thumbnailView.setImageDrawable(bitmapDrawable);
            // Only animated GIFs get the play badge. Its maximum size is the thumbnail's reported
            // size, so it never exceeds the image it overlays.
            if (file.getType().equals("image/gif") && file.getIsAnimated()) {
                ImageView gifButton =
                        thumbnailLayout.findViewById(R.id.view_message_thumbnail_gif_button);
                gifButton.setMaxWidth(file.getThumbnail().getWidth());
                gifButton.setMaxHeight(file.getThumbnail().getHeight());
                gifButton.setImageResource(R.drawable.button_gif);
                gifButton.setVisibility(View.VISIBLE);
            }
            // Hiding the spinner marks this thumbnail as loaded.
            thumbnailLayout.findViewById(
                    R.id.view_message_thumbnail_progress_spinner).setVisibility(View.GONE);
        }

        /**
         * Removes every recorded listener from the shared downloader and then empties the list, so
         * unlisten and rebinds can call it repeatedly.
         */
        private void unlistenThumbnails() {
            for (Pair<String, ImageDownloader.Listener> pair : _thumbnailListeners) {
                Statics.imageDownloader().remove(pair.second);
            }
            _thumbnailListeners.clear();
        }

        /**
         * Same shape as setThumbnails: reset listeners, get enough pooled layouts, fill each, and
         * attach its click handler.
         */
        private void setAttachments(final DbMessage message,
                                    final List<syncer.Message.File> attachmentFiles) {
            unlistenAttachments();
            List<View> attachmentLayouts = preparedAttachmentLayouts(attachmentFiles.size());
            for (int i = 0; i < attachmentFiles.size(); i++) {
                View attachmentLayout = attachmentLayouts.get(i);
                final syncer.Message.File file = attachmentFiles.get(i);
                setAttachment(file, attachmentLayout);
                final ProgressBar progressBar = (ProgressBar) attachmentLayout.findViewById(
                        R.id.view_message_attachment_progress_spinner);
                attachmentLayout.setOnClickListener(onFileClick(message, file, progressBar));
            }
        }

        /**
         * Example: with 4 pooled layouts and 1 file, the first is reset (icon cleared, spinner
         * hidden) and shown, and the other 3 are hidden.
         */
        private List<View> preparedAttachmentLayouts(int count) {
            while (_attachmentLayouts.size() < count) {
                View attachmentLayout =
                        LayoutInflater.from(_containerView.getContext())
                                .inflate(R.layout.view_message_attachment,
                                        _attachmentsContainerView, false);
                _attachmentsContainerView.addView(attachmentLayout);
                _attachmentLayouts.add(attachmentLayout);
            }
            for (int i = 0; i < _attachmentLayouts.size(); i++) {
                View attachmentLayout = _attachmentLayouts.get(i);
                if (i < count) {
                    ImageView iconView = (ImageView) attachmentLayout
                            .findViewById(R.id.view_message_attachment_type);
                    iconView.setImageBitmap(null);
                    attachmentLayout.findViewById(
                            R.id.view_message_attachment_progress_spinner).setVisibility(
                            View.GONE);
                    attachmentLayout.setVisibility(View.VISIBLE);
                } else {
                    attachmentLayout.setVisibility(View.GONE);
                }
            }
            return _attachmentLayouts.subList(0, count);
        }

        /**
         * Icon and description text both come from MessageUtils, based on the file's metadata.
         */
        private void setAttachment(syncer.Message.File file, View attachmentLayout) {
            final ImageView iconView = (ImageView)
                    attachmentLayout.findViewById(R.id.view_message_attachment_type);
            iconView.setImageResource(MessageUtils.attachmentIconResId(file));
            final TextView textView = (TextView)
                    attachmentLayout.findViewById(R.id.view_message_attachment_text);
            textView.setText(MessageUtils.attachmentDescriptionText(attachmentLayout.getContext(), file));
        }

        private void unlistenAttachments() {
        }

        /**
         * Returns null while this file's hash is already marked as downloading, so no new click
         * handler is attached. The check runs only at bind time; the mark is added on click and
         * removed in the Lightbox callback.
         */
        private View.OnClickListener onFileClick(final DbMessage message,
                                                 final syncer.Message.File file, final ProgressBar progressBar) {
            if (message.isDownloadingFile(file.getHash())) {
                return null;
            }
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The hash is the key in the message's downloading set, so an empty hash fails
                    // here with IllegalStateException before anything is marked.
                    Preconditions.checkState(file.getHash().length() > 0);
                    // Marked before the lightbox opens. The callback clears the mark whether or
                    // not the open succeeded, so the file can be opened again.
                    message.addDownloadingFile(file.getHash());
                    Lightbox lb = Lightbox.instance();
                    lb.open(_containerView, message.getThread().getStringId(),
                            file, progressBar, new Lightbox.Listener() {
                        @Override
                        public void callback(boolean success, String messageId,
                                             syncer.Message.File file, ProgressBar progressBar) {
                            if (message != null) {
                                message.removeDownloadingFile(file.getHash());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Releases everything a bind registered: image-download listeners and the annotation index
         * listener found through the count view's tags. The tags are null if the holder was never
         * bound as an annotation, and then no index call is made.
         */
        @Override
        public void unlisten() {
            unlistenThumbnails();
            unlistenAttachments();
            final Index<DbMessage> index = (Index<DbMessage>) _messageAnnotationCountTextView.getTag(R.id.message_annotation_index_id);
            final Index.Listener indexListener = (Index.Listener) _messageAnnotationCountTextView.getTag(R.id.message_annotation_listener_id);
            if (index != null) {
                index.removeIndexListener(indexListener);
            }
        }

        /**
         * Runs after each layout of the plain-message container. The work is posted so that hit
         * rectangles are read after layout has finished.
         */
        @Override
        public void onLayoutChange(final View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            v.post(new Runnable() {
                @Override
                public void run() {
                    View view = _messageInfoTextView;
                    Rect rect = _messageLikeTouchDelegateArea;
                    // Example: a hit rect of (10,20)-(110,40) with a fudge of 8 grows to
                    // (2,12)-(118,48), and is then shifted by the info view's position relative to
                    // the container.
                    view.getHitRect(rect);
                    rect.inset(-ClickableSpanOnTouchListener.FUDGE_PX, -ClickableSpanOnTouchListener.FUDGE_PX);
                    Point position = QuipTouchDelegate.positionInParent(view, v);
                    rect.offset(position.x, position.y);

                    // A fresh delegate replaces the previous one on every layout, so touches
                    // landing in the widened area of the container are forwarded to the info text
                    // view.
                    v.setTouchDelegate(new QuipTouchDelegate(rect, v, view));
                    v.invalidate();
                }
            });
        }
    }

    /**
     * Lets whoever holds a row release its listeners without knowing the concrete holder type.
     */
    interface ShouldUnlisten {
        void unlisten();
    }
}

/*
 * Shows the comment thread of one document annotation as an anchored dialog, with a message list,
 * an input box, a hint shown while the list is empty, and a toolbar item that archives, restores
 * or removes the annotation. newInstance packs the ids and flags into the arguments. onAttach
 * takes the listener and both callbacks from the host activity, and onCreate resolves the thread
 * and annotation through the activity's document syncer. createContentView then builds the views
 * and registers an observer on the list adapter. Every adapter change, and every
 * ItemCallback.accept call, recomputes the title, menu, hint and input visibility from the
 * annotation's proto. Dismissal reports back through ThreadActionListener.
 */
package com.syrovio.docs;

import app.config.ColorResources;
import app.config.DimenIds;
import app.config.ResourceIds;
import com.syrovio.boot.Config;
import app.fetch.Logger2;
import app.proto.AccessMode;
import app.proto.ChangeLog;
import app.ui2.AnchoredDialogFragment;
import app.ui3.ScreenDensity;
import com.google.common.collect.ImmutableMap;
import app.text3.LocalizedStrings;
import app.text3.TypefaceRegistry;

import com.syrovio.docs.editor.AnnotationSnippet;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelItem;
import com.syrovio.model.MessageItem;
import com.syrovio.model.SectionModel;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

// -----------------------------------------------------------------------------------------------
// - annotation comments fragment -

/**
 * DialogFragment for displaying comments for an annotation
 */
public class AnnotationCommentsFragment extends AnchoredDialogFragment
        implements ModelItem.ItemCallback, MessageInputView.OnMessageSentListener {

    private static final String TAG22 = Logger2.tag(AnnotationCommentsFragment.class);

    /**
     * Section model whose ChangeLog.Section proto holds the thread flags read here: question,
     * access mode and archived. Every reader checks isLoading first, because the proto is only
     * cast and read once loading has finished.
     */
    private SectionModel annotation;
    /**
     * Resolved from the thread id argument in onCreate. It can be null, which canPostMessage
     * treats as "cannot post".
     */
    private ThreadItem thread;
    private MessageListAdapter adapter;
    /**
     * Both callbacks come from the DocumentActivity in onAttach and are passed to the adapter and
     * the thread view in createContentView.
     */
    private MessageActionListener dataSource;
    private MessageFilter dataProvider;
    private MessageThreadView commentsView;

    /**
     * These flags are copied from the arguments in onCreate, so they survive the fragment being
     * recreated.
     */
    private boolean isSectionHighlight;
    private TextView emptyText;
    private MenuItem archiveMenuItem;
    private boolean isDetached;
    private boolean isDeleted;
    private boolean focusInput;
    private ThreadActionListener actionListener;
    /**
     * Stays true until the first message is sent or the menu removes the annotation. While true,
     * the menu item removes instead of archiving, and a dismissed section highlight is removed as
     * well.
     */
    private boolean newlyCreated;
    /**
     * Set only in onStart on a TabletActivityLogActivity host, and reversed in onDismiss.
     */
    private TransitionDrawable transitionDrawable;

    /**
     * Sends every adapter change through accept with a null id, so data changes and model
     * callbacks run the same refresh steps.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            accept(null);
        }
    };

    /**
     * Answer threads show a count: "Answers" before the adapter exists, "1 Answer" for one item,
     * and for 3 items "%(count)s" becomes "3 Answers". An empty adapter gives "0 Answers". Any
     * other thread shows "Comments".
     */
    private void updateTitle() {
        if (isAnswerThread()) {
            if (adapter == null) {
                setToolbarTitle(LocalizedStrings.localize("Answers"));
            } else if (adapter.getCount() == 1) {
                setToolbarTitle(LocalizedStrings.localize("1 Answer"));
            } else {
                setToolbarTitle(LocalizedStrings.format(LocalizedStrings.localize("%(count)s Answers"), ImmutableMap.of(
                        "count", Integer.toString(adapter.getCount()))));
            }
        } else {
            setToolbarTitle(LocalizedStrings.localize("Comments"));
        }
    }

    /**
     * Posting is refused while the thread is missing or still loading. Reader-mode threads then
     * use the reader-comment permission, and all others use the section-comment permission.
     */
    private boolean canPostMessage() {
        if (thread == null || thread.isLoading())
            return false;
        if (isReaderMode())
            return thread.canAddReaderComment();
        else
            return thread.canAddSectionComment();
    }

    /**
     * Returns false while the annotation is loading, so a thread counts as a question only after
     * its proto has arrived.
     */
    private boolean isAnswerThread() {
        return !annotation.isLoading()
                && ((ChangeLog.Section) annotation.getProto2()).getAnnotation().getThread().getIsQuestion();
    }

    /**
     * The width is in dp, 244 in landscape and 304 otherwise. getPortraitSize converts it to
     * pixels.
     */
    public static int getPanelWidth(Context context) {
        boolean isLandscape = context.getResources().getConfiguration()
                .orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape)
            return 244;
        return 304;
    }

    /**
     * Reader mode means the thread's access mode is AccessMode.READER. It is false while the
     * annotation is loading.
     */
    private boolean isReaderMode() {
        return !annotation.isLoading() && AccessMode.READER ==
                ((ChangeLog.Section) annotation.getProto2()).getAnnotation().getThread().getAccessMode();
    }

    /**
     * Calls markRead(false) on the last adapter item and does nothing when the list is empty. The
     * adapter must already exist, so this may only run after createContentView.
     */
    private void clearLastItemHighlight() {
        MessageItem lastItem = null;
        int count = adapter.getCount();
        if (count > 0)
            lastItem = (MessageItem) adapter.getItem(count - 1);
        if (lastItem != null)
            lastItem.markRead(false);
    }

    public com.google.protobuf.ByteString getAnnotationId() {
        return annotation.getItemId();
    }

    public MessageInputView getMessageInput() {
        return commentsView.getInputView();
    }

    /**
     * The Preconditions checks throw NullPointerException for a null id or listener. Both ids are
     * stored as UTF-8 strings and turned back into ByteStrings in onCreate.
     */
    public static AnnotationCommentsFragment newInstance(com.google.protobuf.ByteString threadId, com.google.protobuf.ByteString annotationId,
            boolean isSectionHighlight, boolean isDetached, boolean isDeleted, boolean focusInput,
            boolean newlyCreated, ThreadActionListener actionListener) {
        com.google.common.base.Preconditions.checkNotNull(threadId);
        com.google.common.base.Preconditions.checkNotNull(annotationId);
        com.google.common.base.Preconditions.checkNotNull(actionListener);
        AnnotationCommentsFragment fragment = new AnnotationCommentsFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_THREAD_ID, threadId.toStringUtf8());
        args.putString(ARGS_ANNOTATION_ID, annotationId.toStringUtf8());
        args.putBoolean(ARGS_SECTION_HIGHLIGHT, isSectionHighlight);
        args.putBoolean(ARGS_DETACHED, isDetached);
        args.putBoolean(ARGS_DELETED, isDeleted);
        args.putBoolean(ARGS_FOCUS_INPUT, focusInput);
        args.putBoolean(ARGS_NEWLY_CREATED, newlyCreated);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A detached dialog fills its parent. An anchored one uses MATCH mode with the panel width in
     * pixels, normally 304 dp in portrait.
     */
    @Override
    protected SizeSpec getPortraitSize() {
        if (isDetached) {
            return SizeSpec.matchParent(getActivity());
        } else {
            return new SizeSpec(SizeSpec.SizeMode.MATCH, ScreenDensity.dpToPx(getPanelWidth(getActivity())));
        }
    }

    @Override
    protected SizeSpec getLandscapeSize() {
        return SizeSpec.wrapContentCapped(getActivity());
    }

    /**
     * Landscape width is a fixed 316 dp, converted to pixels.
     */
    @Override
    public int getLandscapeWidth() {
        return ScreenDensity.dpToPx(316);
    }

    /**
     * Only tablets in landscape open from the start edge. Every other case keeps the superclass
     * gravity.
     */
    @Override
    public int getDefaultGravity() {
        if (Config.isTablet() && getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            return Gravity.START;
        }
        return super.getDefaultGravity();
    }

    @Override
    public boolean shouldDimBackground() {
        return false;
    }

    @Override
    public boolean usesAnchorHeight() {
        return false;
    }

    /**
     * The ids and flags are read back from the keys written by newInstance. The annotation is
     * looked up only when the field is still null, so a value that is already set is kept.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.google.protobuf.ByteString threadId = com.google.protobuf.ByteString.copyFromUtf8(getArguments().getString(ARGS_THREAD_ID));
        com.google.protobuf.ByteString annotationId = com.google.protobuf.ByteString.copyFromUtf8(getArguments().getString(ARGS_ANNOTATION_ID));
        DocumentSyncer syncer = ModelStore.getSyncerForContext(getActivity());
        thread = (ThreadItem) syncer.getObjectWrapper(threadId);
        isSectionHighlight = getArguments().getBoolean(ARGS_SECTION_HIGHLIGHT);
        isDetached = getArguments().getBoolean(ARGS_DETACHED);
        isDeleted = getArguments().getBoolean(ARGS_DELETED);
        focusInput = getArguments().getBoolean(ARGS_FOCUS_INPUT);
        newlyCreated = getArguments().getBoolean(ARGS_NEWLY_CREATED);

        if (annotation == null) {
            annotation = (SectionModel) syncer.getObjectWrapper(annotationId);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Resources res = getResources();

        // The adapter is built first, because the header for a deleted annotation reads its last
        // item.
        adapter = new MessageListAdapter(getActivity(), thread, annotation, dataSource, dataProvider);
        commentsView = new MessageThreadView(context, this, null);


        // For a deleted section, a header explains the deletion and, when the list has any item,
        // shows the last message as a snippet on a white background.
        if (isDeleted) {
            LinearLayout deletedAnnotation = new LinearLayout(context);
            deletedAnnotation.setOrientation(LinearLayout.VERTICAL);

            TextView text = new TextView(context);
            text.setText(LocalizedStrings.localize("These comments refer to a section of the document that has been deleted."));
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            text.setTextColor(ColorResources.textColor);
            text.setTypeface(TypefaceRegistry.SystemFonts.regular);
            text.setPadding(0, 0, 0, ScreenDensity.dpToPx(8));
            deletedAnnotation.addView(text);

            MessageItem lastItem = null;
            int count = adapter.getCount();
            if (count > 0) {
                lastItem = (MessageItem) adapter.getItem(count - 1);
            }

            if (lastItem != null) {
                AnnotationSnippet snippet = new AnnotationSnippet(context);
                snippet.setBackgroundColor(Color.WHITE);
                snippet.bind(lastItem, false);
                deletedAnnotation.addView(snippet);
            }
            deletedAnnotation.setPadding(
                res.getDimensionPixelSize(DimenIds.sidePadding),
              	ScreenDensity.dpToPx(6),
              	res.getDimensionPixelSize(DimenIds.sidePadding),
              	0);

            commentsView.addHeader(deletedAnnotation);
        }

        // The hint's horizontal padding is the side padding plus 24 dp, so it sits narrower than
        // the list rows. Its text and visibility are set by updateEmptyText.
        emptyText = new TextView(context);
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        emptyText.setTextColor(ColorResources.textColor);
        emptyText.setTypeface(TypefaceRegistry.SystemFonts.italic);
        emptyText.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyText.setPadding(
                res.getDimensionPixelSize(DimenIds.sidePadding)
                  + ScreenDensity.dpToPx(24),
                ScreenDensity.dpToPx(6),
                res.getDimensionPixelSize(DimenIds.sidePadding)
                  + ScreenDensity.dpToPx(24),
                ScreenDensity.dpToPx(6));

        FrameLayout holder = new FrameLayout(context);
        holder.addView(emptyText, ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        commentsView.addHeader(holder);

        // Registered before the first update and unregistered in onDismiss. Each adapter change
        // then refreshes the screen through accept.
        adapter.registerDataSetObserver(dataObserver);

        updateEmptyText();

        // FLAG_NOT_TOUCH_MODAL lets touches outside a non-fullscreen dialog's window reach the
        // windows behind it.
        if (!isFullscreen())
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        commentsView.bind(getActivity(), thread, annotation, adapter, dataProvider);

        // The input takes focus only when the caller asked for it and posting is allowed.
        if (canPostMessage() && focusInput)
            commentsView.focusInput();

        commentsView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0));

        // The first refresh runs here by hand, because the observer fires only on later data
        // changes.
        updateTitle();
        updateInputVisibility();
        updateToolbar();
        clearLastItemHighlight();

        // This fragment is passed to the annotation as its ItemCallback.
        annotation.refresh(this);
        return commentsView;
    }

    /**
     * Answer threads hide the input and stack the list from the top. Other threads show the input
     * and stack from the bottom, so the list fills upward from the input.
     */
    private void updateInputVisibility() {
        if (isAnswerThread()) {
            commentsView.getInputView().setVisibility(View.GONE);
            commentsView.getMessagesListView().setStackFromBottom(false);
        } else {
            commentsView.getInputView().setVisibility(View.VISIBLE);
            commentsView.getMessagesListView().setStackFromBottom(true);
        }
    }

    /**
     * Runs on every accept, so the menu is cleared before it is inflated again. Without the clear,
     * items would pile up. The input is enabled only when posting is allowed, and the menu appears
     * only for annotations that are not deleted and can take comments.
     */
    private void updateToolbar() {
        boolean canAdd = canPostMessage();
        commentsView.getInputView().setEnabled(canAdd);
        if (toolbar != null) {
            toolbar.getMenu().clear();
        }
        if (!isDeleted && canAdd) {
            inflateToolbarMenu(app.config.ColorResources.archiveMenu, new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // A new annotation is removed rather than archived. newlyCreated is cleared
                    // before dismiss(), so onDismiss does not remove it a second time.
                    if (newlyCreated) {
                        actionListener.removeAnnotation(getAnnotationId().toStringUtf8());
                        newlyCreated = false;
                        dismiss();
                        return true;
                    } else if (!annotation.isLoading()) {
                        // Archiving sends the opposite of the current archived flag, so the same
                        // item toggles between archive and restore. A click while the annotation
                        // is loading is not consumed.
                        actionListener.setArchived(getAnnotationId().toStringUtf8(), !((ChangeLog.Section) annotation.getProto2())
                                .getAnnotation().getThread().getArchived());
                        updateArchiveItem();
                        return true;
                    }
                    return false;
                }
            });

            // The archive item is looked up only when a toolbar exists. Otherwise it stays null
            // and updateArchiveItem does nothing.
            if (toolbar != null) {
                archiveMenuItem = toolbar.getMenu().findItem(ResourceIds.archiveItem);
                updateArchiveItem();
            }
        }
    }

    /**
     * Does nothing until createContentView has built the hint. The hint shows only when the
     * adapter has no items. Presentation threads explain who will see comments, which depends on
     * reader mode. Other threads mention a section or a highlight, depending on
     * isSectionHighlight.
     */
    private void updateEmptyText() {
        if (emptyText != null) {
            TextView text = emptyText;

            if (adapter != null && adapter.getCount() == 0) {

                if (thread.isPresentation()) {
                    if (isReaderMode()) {
                        text.setText(LocalizedStrings.localize("Comments added here will be visible to everyone."));
                    } else {
                        text.setText(LocalizedStrings.localize("Comments added here are only visible to other editors."));
                    }
                } else if (isSectionHighlight) {
                    text.setText(LocalizedStrings.localize("Add a comment about this section of the document using the text box below."));
                } else {
                    text.setText(LocalizedStrings.localize("Add a comment about this highlight using the text box below."));
                }
                text.setVisibility(View.VISIBLE);
            } else {
                text.setText("");
                text.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Answer threads hide the item. Otherwise the title depends on the state: a new annotation
     * gives "Cancel" for a section highlight and "Remove" for other highlights, an archived one
     * gives "Restore", and anything else gives "Archive [verb]". The archived flag counts as false
     * while loading.
     */
    private void updateArchiveItem() {
        if (archiveMenuItem == null) return;

        if (isAnswerThread()) {
            archiveMenuItem.setVisible(false);
            return;
        }

        archiveMenuItem.setVisible(true);

        boolean isArchived = !annotation.isLoading() &&
                ((ChangeLog.Section) annotation.getProto2()).getAnnotation().getThread().getArchived();
        if (newlyCreated) {
            if (isSectionHighlight) {
                archiveMenuItem.setTitle(LocalizedStrings.localize("Cancel"));
            } else {
                archiveMenuItem.setTitle(LocalizedStrings.localize("Remove"));
            }
        } else if (isArchived) {
            archiveMenuItem.setTitle(LocalizedStrings.localize("Restore"));
        } else {
            archiveMenuItem.setTitle(LocalizedStrings.localize("Archive [verb]"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        annotation.fetch(this);
    }

    /**
     * On a TabletActivityLogActivity host, the activity's content foreground fades from
     * transparent to translucent black over 200 ms. onDismiss reverses the fade. Each start builds
     * a new drawable.
     */
    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        if (activity instanceof TabletActivityLogActivity) {
            Drawable[] layers = new Drawable[2];
            layers[0] = new ColorDrawable(0x00000000);
            layers[1] = new ColorDrawable(0x33000000);
            transitionDrawable = new TransitionDrawable(layers);
            ((TabletActivityLogActivity) activity).setContentForeground(
                    transitionDrawable);
            transitionDrawable.startTransition(200);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismissing a section highlight that never received a message removes it. The menu's
        // remove path has already cleared newlyCreated, so that path does not reach this call.
        if (newlyCreated && isSectionHighlight) {
            actionListener.removeAnnotation(getAnnotationId().toStringUtf8());
        }
        super.onDismiss(dialog);
        // The adapter is null when no content view was built, so the observer is unregistered only
        // when it exists.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        // The listener is told of every dismissal, whether or not the annotation was removed.
        actionListener.onDismissed(getAnnotationId().toStringUtf8());
        if (transitionDrawable != null) {
            transitionDrawable.reverseTransition(200);
        }
    }

    // -- ItemCallback -------------------------------------------------------------------------------------

    @Override
    public void accept(com.google.protobuf.ByteString itemId) {
        // Returns early while the annotation is loading, since every update below reads its proto.
        // The id is ignored, so each call refreshes the whole screen.
        if (annotation.isLoading()) return;
        updateToolbar();
        updateTitle();
        updateArchiveItem();
        updateEmptyText();
        updateInputVisibility();
        clearLastItemHighlight();
    }

    /**
     * After the first message is sent, the annotation no longer counts as new. The menu then
     * archives, and dismissing no longer removes it.
     */
    @Override
    public void onMessageSent() {
        newlyCreated = false;
        updateArchiveItem();
    }

    // -- Fragment -------------------------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement ThreadActionListener and be a DocumentActivity, or these casts
        // throw ClassCastException. They run here, before onCreate and createContentView use the
        // values.
        FragmentActivity activity = getActivity();
        actionListener = (ThreadActionListener) activity;
        dataSource = ((DocumentActivity) activity).getDocumentCallbacks();
        dataProvider = ((DocumentActivity) activity).getTabCallbacks();
    }

    // -- ThreadActionListener -------------------------------------------------------------------------

    public interface ThreadActionListener {
        /**
         * Receives the annotation id as a UTF-8 string and the requested archived state.
         */
        void setArchived(String annotationId, boolean isArchived);

        /**
         * Called from the menu for a new annotation, or from onDismiss for a new section highlight
         * without messages.
         */
        void removeAnnotation(String annotationId);

        void onDismissed(String annotationId);
    }

    // -- static ---------------------------------------------------------------------------------------

    private static final String ARGS_THREAD_ID = "args_thread_id";
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARGS_ANNOTATION_ID = "args_annotation_id";
    private static final String ARGS_SECTION_HIGHLIGHT = "args_section_highlight";
    private static final String ARGS_DETACHED = "args_detached";
    private static final String ARGS_DELETED = "args_deleted";
    private static final String ARGS_FOCUS_INPUT = "args_focus_input";
    private static final String ARGS_NEWLY_CREATED = "args_newly_created";
}

/*
 * Shows the edits of one message one at a time, with a header for the author and time and toolbar
 * arrows to step between edits. newInstance packs the thread and message ids into the arguments.
 * onCreate turns them into keys and starts two loaders, one for the message (editSet) and one for
 * its thread (editRecord); their results land in fields that the update methods read.
 * updateToolbar, updateHeader and updateBody each redraw from those fields plus diffIndex. They
 * run again whenever a load finishes, the view is created or restored, or an arrow is tapped, and
 * the body appears only once both loads have arrived and the view exists.
 */
package app.input;

import app.proto.ProtoDescriptors;
import app.proto.ChangeLog;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import app.config.ColorResources;
import app.config.DimenIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringIds;
import app.config.StyleResources;
import com.syrovio.core.util.Dates;
import app.fetch.Logger2;
import app.text3.LinkTouchListener;
import app.text3.LocalizedStrings;
import app.ui.util.ThemeUtils;
import app.ui.util.ToolbarUtils;
import app.ui.util.ViewUtils;
import app.ui2.AvatarImageViews;
import com.syrovio.docs.activity.DiffGroupBodyView;
import com.syrovio.model.MessageItem;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import java.util.Collections;
import java.util.List;

/**
 * The hosting activity must implement DocumentActionsListener: the fragment casts getActivity() to
 * it to toggle annotation height, query the maximized state and reveal sections.
 */
public class EditDocumentFragment extends Fragment implements BackPressHandler {
    public static final String TAG = Logger2.tag(EditDocumentFragment.class);

    /**
     * Keys for the arguments and saved state. The thread and message ids arrive as strings and are
     * converted to UTF-8 byte strings in onCreate.
     */
    private static final String EXTRA_THREAD_ID = "EditDocumentFragment.EXTRA_THREAD_ID";
    private static final String EXTRA_MESSAGE_ID = "EditDocumentFragment.EXTRA_MESSAGE_ID";
    private static final String EXTRA_DIFF_INDEX = "EditDocumentFragment.EXTRA_DIFF_INDEX";
    private com.google.protobuf.ByteString threadKey;
    private com.google.protobuf.ByteString messageKey;
    /**
     * Zero-based position of the edit being shown. It is reset to 0 when it falls outside the
     * loaded message's edits, and it is saved across recreation.
     */
    private int diffIndex;
    /**
     * Thread delivered by loader 1; no diff can be bound before it arrives.
     */
    private ThreadItem editRecord;
    /**
     * Message delivered by loader 0; its proto supplies the edit list, the timestamp and the edit
     * count used for bounds.
     */
    private MessageItem editSet;

    private Toolbar toolbar;
    /**
     * Menu entries are looked up by position in onCreateView. Items 0 and 1 step backward and
     * forward; items 2 and 3 are the two states of the size toggle, and only one of those is
     * visible at a time.
     */
    private MenuItem prevItem;
    private MenuItem nextItem;
    private MenuItem inactiveItem;
    private MenuItem activeItem;
    private MenuItem.OnMenuItemClickListener menuClickListener;

    private ImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private DiffGroupBodyView diffBody;
    /**
     * Tints for an arrow that can be tapped and for one that cannot. A disabled arrow also has its
     * click listener removed.
     */
    private ColorStateList enabledTint;
    private ColorStateList disabledTint;

    /**
     * Fails fast unless the activity implements DocumentActionsListener and both ids are non-null,
     * since later code casts the activity and converts the ids without further checks. Only the
     * ids go into the arguments, so the data is loaded again after recreation.
     */
    public static EditDocumentFragment newInstance(Activity activity, String threadId, String messageId) {
        com.google.common.base.Preconditions.checkArgument(activity instanceof DocumentActionsListener);
        com.google.common.base.Preconditions.checkState(threadId != null);
        com.google.common.base.Preconditions.checkState(messageId != null);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_THREAD_ID, threadId);
        extras.putString(EXTRA_MESSAGE_ID, messageId);
        EditDocumentFragment frag = new EditDocumentFragment();
        frag.setArguments(extras);
        return frag;
    }

    /**
     * Builds the click handler for a message's edits row; the message must already have at least
     * one edit. On click it opens this fragment with the proto's thread id and the message label
     * as the message id. It replaces the fragment container under TAG and pushes the change on the
     * back stack, so Back returns to the previous screen, then calls animateAnnotation(true) on
     * the activity.
     */
    public static View.OnClickListener createOpenListener(final MessageItem message) {
        com.google.common.base.Preconditions.checkState(((ChangeLog.DocumentView) message.getProto2()).getEditCount() > 0);
        return new View.OnClickListener() {
            public void onClick(View view) {
                FragmentActivity activity = ModelStore.findActivity(view.getContext());
                EditDocumentFragment frag = newInstance(activity, ((ChangeLog.DocumentView) message.getProto2()).getThreadId(), message.getLabel());
                activity.getSupportFragmentManager().beginTransaction().replace(ResourceIds.fragmentContainer, frag, TAG).addToBackStack(null).commit();
                ((DocumentActionsListener) activity).animateAnnotation(true);
            }
        };
    }

    /**
     * Declines to consume Back. Leaving this screen relies on the back stack entry added by
     * createOpenListener and on the toolbar navigation button.
     */
    public boolean handlesBackPress() {
        return false;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was built without arguments, so newInstance is
        // the way to create it.
        this.threadKey = com.google.protobuf.ByteString.copyFromUtf8(requireArguments().getString(EXTRA_THREAD_ID));
        this.messageKey = com.google.protobuf.ByteString.copyFromUtf8(requireArguments().getString(EXTRA_MESSAGE_ID));
        // The restored index may exceed the new edit count; the loader callback corrects it once
        // the message arrives.
        this.diffIndex = savedInstanceState != null ? savedInstanceState.getInt(EXTRA_DIFF_INDEX, 0) : 0;
        this.enabledTint = androidx.core.content.res.ResourcesCompat.getColorStateList(getResources(), StringIds.tintEnabled, null);
        this.disabledTint = androidx.core.content.res.ResourcesCompat.getColorStateList(getResources(), StringIds.tintDisabled, null);
        // Loader 0 loads the message by its key. Its result replaces editSet and redraws all three
        // areas.
        LoaderManager.getInstance(this).initLoader(0, null, new LoaderManager.LoaderCallbacks<AnnotationLoader.LoadResult>() {
            public Loader<AnnotationLoader.LoadResult> onCreateLoader(int id, Bundle args) {
                return new AnnotationLoader(EditDocumentFragment.this.getActivity(), EditDocumentFragment.this.messageKey, ModelStore.getSyncerForContext(EditDocumentFragment.this.getActivity()));
            }

            public void onLoadFinished(Loader<AnnotationLoader.LoadResult> loader, AnnotationLoader.LoadResult data) {
                onEditSetLoaded(loader, data);
            }

            public void onLoaderReset(Loader<AnnotationLoader.LoadResult> loader) {
            }

            public void onEditSetLoaded(Loader<AnnotationLoader.LoadResult> ignored, AnnotationLoader.LoadResult result) {
                EditDocumentFragment.this.editSet = (MessageItem) result.getValue();
                // Example: the saved index was 3 but the reloaded message has 2 edits, so the
                // index falls back to the first edit instead of tripping the bounds check in
                // updateBody.
                if (EditDocumentFragment.this.diffIndex >= ((ChangeLog.DocumentView) EditDocumentFragment.this.editSet.getProto2()).getEditCount()) {
                    EditDocumentFragment.this.diffIndex = 0;
                }
                EditDocumentFragment.this.updateToolbar();
                EditDocumentFragment.this.updateHeader();
                EditDocumentFragment.this.updateBody();
            }
        });
        // Loader 1 loads the thread. Only the body depends on it, so only updateBody runs.
        LoaderManager.getInstance(this).initLoader(1, null, new LoaderManager.LoaderCallbacks<AnnotationLoader.LoadResult>() {
            public Loader<AnnotationLoader.LoadResult> onCreateLoader(int id, Bundle args) {
                return new MessageThreadLoader(EditDocumentFragment.this.getActivity(), EditDocumentFragment.this.threadKey, null, ModelStore.getSyncerForContext(EditDocumentFragment.this.getActivity()));
            }

            public void onLoadFinished(Loader<AnnotationLoader.LoadResult> loader, AnnotationLoader.LoadResult data) {
                onEditRecordLoaded(loader, data);
            }

            public void onLoaderReset(Loader<AnnotationLoader.LoadResult> loader) {
            }

            public void onEditRecordLoaded(Loader<AnnotationLoader.LoadResult> ignored, AnnotationLoader.LoadResult result) {
                EditDocumentFragment.this.editRecord = (ThreadItem) result.getValue();
                EditDocumentFragment.this.updateBody();
            }
        });
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through a theme-wrapped inflater so the layout takes the edit theme rather than
        // the activity's own.
        ViewGroup view = (ViewGroup) ThemeUtils.cloneInflaterWithTheme(inflater, getActivity(), StyleResources.editTheme).inflate(IdResources.layoutEditDocument, container, false);
        this.toolbar = (Toolbar) view.findViewById(ResourceIds.toolbar);
        this.toolbar.inflateMenu(ColorResources.iconBack);
        View toolbarContainer = view.findViewById(ResourceIds.toolbarContainer);
        ViewUtils.syncTopMargin(this.toolbar, toolbarContainer, (ViewGroup.MarginLayoutParams) toolbarContainer.getLayoutParams());
        // Items are taken by index, so the inflated menu must list previous, next and the two
        // toggle entries in exactly that order.
        this.prevItem = this.toolbar.getMenu().getItem(0);
        this.nextItem = this.toolbar.getMenu().getItem(1);
        // Shared by both toggle entries. Tapping the inactive entry passes true and the active one
        // passes false; updateToolbar then swaps which entry is visible, following the activity's
        // new state.
        this.menuClickListener = new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                ((DocumentActionsListener) EditDocumentFragment.this.getActivity()).toggleAnnotationHeight(item.getItemId() == ResourceIds.inactiveMenuItem);
                EditDocumentFragment.this.updateToolbar();
                return true;
            }
        };
        this.inactiveItem = this.toolbar.getMenu().getItem(2);
        this.inactiveItem.setOnMenuItemClickListener(this.menuClickListener);
        this.activeItem = this.toolbar.getMenu().getItem(3);
        this.activeItem.setOnMenuItemClickListener(this.menuClickListener);
        this.avatarView = (ImageView) view.findViewById(ResourceIds.editAvatar);
        this.nameView = (TextView) view.findViewById(ResourceIds.editAuthorName);
        this.timeView = (TextView) view.findViewById(ResourceIds.editTimestamp);
        this.timeView.setOnTouchListener(new LinkTouchListener());
        this.diffBody = (DiffGroupBodyView) view.findViewById(ResourceIds.editDiffBody);
        // The layout starts hidden but still takes its space.
        view.setVisibility(View.INVISIBLE);
        return view;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // The fragment and its loaders outlive the view. Clearing these makes updateToolbar and
        // updateBody skip their work when a loader delivers after the view is gone.
        this.toolbar = null;
        this.diffBody = null;
        this.nameView = null;
        this.timeView = null;
    }

    public void onSaveInstanceState(Bundle outState) {
        // Read back in both onCreate and onViewStateRestored.
        outState.putInt(EXTRA_DIFF_INDEX, this.diffIndex);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ToolbarUtils.applyNavigationIcon(this.toolbar);
        // The navigation icon routes to the activity's Back handling.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditDocumentFragment.this.getActivity().onBackPressed();
            }
        });
        // Redraws from whatever the loaders have already delivered. With no message yet, the title
        // is the plain label, the arrows are hidden and the header stays untouched.
        updateToolbar();
        updateHeader();
        updateBody();
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Applies the same clamp as the loader callback, but only once the message is loaded;
        // otherwise the callback clamps it later.
        if (savedInstanceState != null) {
            this.diffIndex = savedInstanceState.getInt(EXTRA_DIFF_INDEX, 0);
            if (this.editSet != null && this.diffIndex >= ((ChangeLog.DocumentView) this.editSet.getProto2()).getEditCount()) {
                this.diffIndex = 0;
            }
            updateToolbar();
            updateBody();
        }
    }

    /**
     * Does nothing until the message is loaded. The avatar shows the display author or nothing,
     * and the name stays blank while the author is missing or still loading. The time text is an
     * abbreviated relative label. A separator and the like action follow it only when the message
     * can be reacted to and was written by someone else.
     */
    private void updateHeader() {
        ModelItem author;
        if (this.editSet != null) {
            author = this.editSet.getDisplayAuthor();
            ImageView imageView = this.avatarView;
            List list = author != null ? Collections.singletonList(author) : null;
            AvatarImageViews.setAvatarImages(imageView, list, this.avatarView.getResources().getDimensionPixelSize(DimenIds.avatarSize), true, true);
            this.nameView.setText((author == null || author.isLoading()) ? "" : ((ChangeLog.User) author.getProto2()).getTitle());
            String abbreviatedRelative = Dates.label(Dates.dateWithUsec(((ChangeLog.DocumentView) this.editSet.getProto2()).getTimestamp()), Dates.TimeLabelStyle.AbbreviatedRelative);
            if (!this.editSet.canReact() || !this.editSet.isAuthoredByOther()) {
                this.timeView.setText(abbreviatedRelative);
                return;
            }
            SpannableStringBuilder meta = new SpannableStringBuilder();
            meta.append(abbreviatedRelative + " · ");
            // The span is exclusive, so the like action appended next does not
            // pick up the secondary color.
            meta.setSpan(new ForegroundColorSpan(this.timeView.getResources().getColor(StringIds.colorSecondary)), 0, meta.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            meta.append(MessageViews.buildLikeAction(this.editSet, this.timeView.getResources()));
            this.timeView.setText(meta);
        }
    }

    /**
     * Skips everything while there is no view. With zero or one edit the title is the plain label
     * and both arrows are hidden. With more edits the title shows a one-based position; for
     * example, diffIndex 1 with 3 edits reads 2 of 3 edits. At the first edit the previous arrow
     * is greyed and inert, at the last edit the next arrow is, and in between both work.
     */
    private void updateToolbar() {
        int numDiffs = 0;
        if (this.toolbar != null) {
            if (this.editSet != null) {
                numDiffs = ((ChangeLog.DocumentView) this.editSet.getProto2()).getEditCount();
            }
            this.toolbar.setTitle(numDiffs > 1 ? String.format(LocalizedStrings.localize("%d of %d edits"), new Object[]{Integer.valueOf(this.diffIndex + 1), Integer.valueOf(numDiffs)}) : LocalizedStrings.localize("Edits"));
            if (numDiffs <= 1) {
                this.prevItem.setVisible(false);
                this.nextItem.setVisible(false);
            } else if (this.diffIndex == 0) {
                androidx.core.view.MenuItemCompat.setIconTintList(this.prevItem, this.disabledTint);
                this.prevItem.setOnMenuItemClickListener(null);
                androidx.core.view.MenuItemCompat.setIconTintList(this.nextItem, this.enabledTint);
                this.nextItem.setOnMenuItemClickListener(createNavListener(true));
                this.prevItem.setVisible(true);
                this.nextItem.setVisible(true);
            } else if (this.diffIndex == numDiffs - 1) {
                androidx.core.view.MenuItemCompat.setIconTintList(this.prevItem, this.enabledTint);
                this.prevItem.setOnMenuItemClickListener(createNavListener(false));
                androidx.core.view.MenuItemCompat.setIconTintList(this.nextItem, this.disabledTint);
                this.nextItem.setOnMenuItemClickListener(null);
                this.prevItem.setVisible(true);
                this.nextItem.setVisible(true);
            } else {
                androidx.core.view.MenuItemCompat.setIconTintList(this.prevItem, this.enabledTint);
                this.prevItem.setOnMenuItemClickListener(createNavListener(false));
                androidx.core.view.MenuItemCompat.setIconTintList(this.nextItem, this.enabledTint);
                this.nextItem.setOnMenuItemClickListener(createNavListener(true));
                this.prevItem.setVisible(true);
                this.nextItem.setVisible(true);
            }
            // Exactly one toggle entry is shown, picked from the activity's current maximized
            // state.
            if (((DocumentActionsListener) getActivity()).shouldUseMaximizedAnnotation()) {
                this.inactiveItem.setVisible(false);
                this.activeItem.setVisible(true);
                return;
            }
            this.inactiveItem.setVisible(true);
            this.activeItem.setVisible(false);
        }
    }

    /**
     * Each tap moves diffIndex by one and redraws. Bounds hold because updateToolbar only attaches
     * a listener to an arrow that has a neighbouring edit.
     */
    private MenuItem.OnMenuItemClickListener createNavListener(final boolean forward) {
        return new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                EditDocumentFragment.this.diffIndex = EditDocumentFragment.this.diffIndex + (forward ? 1 : -1);
                EditDocumentFragment.this.updateToolbar();
                EditDocumentFragment.this.updateBody();
                return true;
            }
        };
    }

    /**
     * Waits for the view, the thread and the message. The chosen edit is bound against the thread,
     * and if that edit has entries the activity is asked to reveal the section of its first
     * entry's model item.
     */
    private void updateBody() {
        if (this.diffBody != null && this.editRecord != null && this.editSet != null) {
            // Nothing left to show once the message has no edits.
            if (((ChangeLog.DocumentView) this.editSet.getProto2()).getEditCount() == 0) {
                getActivity().onBackPressed();
                return;
            }
            // The clamps in the loader callback and in onViewStateRestored keep this check true on
            // the paths shown.
            com.google.common.base.Preconditions.checkArgument(this.diffIndex < ((ChangeLog.DocumentView) this.editSet.getProto2()).getEditCount());
            this.diffBody.bind(this.editRecord, ((ChangeLog.DocumentView) this.editSet.getProto2()).getEditList().get(this.diffIndex), false);
            if (((ChangeLog.DocumentView) this.editSet.getProto2()).getEdit(this.diffIndex).getEntriesCount() > 0) {
                ((DocumentActionsListener) getActivity()).makeSectionVisible(((ChangeLog.DocumentView) this.editSet.getProto2()).getEdit(this.diffIndex).getEntries(0).getModelItem(), true);
            }
        }
    }
}

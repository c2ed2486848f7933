/*
 * Renders one row of a document list as one of three overlapping children: a thread content view,
 * a folder view, or an inflated chat row. It also shows a badge image and up to three viewer
 * avatars. setDbObject unbinds any previous item, then registers this view as the item's refresh
 * callback and as a folder listener on the item's syncer. It then picks the visible child from the
 * type of the item id. setDbObjectWrapper shows only the folder view and binds no model item. The
 * callbacks onChanged, accept and onComplete redraw the avatars or the whole row, and attaching
 * and detaching from the window binds and unbinds again.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.ColorResources;
import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import com.google.protobuf.ByteString;
import app.fetch.PathUtils;
import app.fetch.Logger2;
import app.text3.LocalizedStrings;
import com.syrovio.model.DbObjectWrapper;
import app.ui.util.ViewUtils;
import app.ui2.AvatarImageViews;
import app.ui3.ScreenDensity;
import com.syrovio.model.ContactPhotoCache;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ModelItem;
import com.syrovio.model.PresenceRepository;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import java.util.Collections;
import java.util.List;

/**
 * Represents an item in a document list. It can be either a simple document or thread, or
 * a more complicated folder.
 */
public class DocListItemView extends FrameLayout
        implements ModelItem.ItemCallback, ContactPhotoCache.LoadCallback, PresenceRepository.PresenceListener, Checkable {

    private static final String logTag = Logger2.tag(DocListItemView.class);

    private ThreadView contentView;
    private FolderItemView folderView;
    /**
     * References to the inflated chat row; its rootView is visible only for threads that are
     * neither deleted nor document threads.
     */
    private ItemViewRefs viewHolder;

    /**
     * Three viewer avatar slots that setDbObject moves between contentView and folderView, so they
     * follow whichever of those two children is showing.
     */
    private ImageView[] avatarViews;
    /**
     * Badge image, shown only when no avatar slot is visible and AnchorFinder matches the bound
     * item.
     */
    private ImageView placeholderImage;
    /**
     * The bound item, or null before the first setDbObject call and after setDbObjectWrapper;
     * while it is set, this view is registered as a folder listener on its syncer.
     */
    private ModelItem dbObject;

    public DocListItemView(Context context) {
        super(context);

        // Force all children to get measured, even if they have visibility GONE.
        setMeasureAllChildren(true);

        this.contentView = new ThreadView(context);
        // Because a root is passed, inflate attaches the layout to this frame and returns the
        // frame itself, so ItemViewRefs looks up its ids across the whole row.
        this.viewHolder = new ItemViewRefs(LayoutInflater.from(context).inflate(ResourceIds.docListChatItem, this));

        this.folderView = new FolderItemView(context);

        this.placeholderImage = new ImageView(context);
        // The top padding of 140 dp and right padding of 95 dp push the drawable below and to the
        // left of the centre of its centred box.
        this.placeholderImage.setPadding(0, ScreenDensity.dpToPx(140.0F), ScreenDensity.dpToPx(95.0F), 0);
        this.placeholderImage.setImageResource(DrawableIds.docListBadge);

        this.contentView.setPadding(0, ScreenDensity.dpToPx(4.0F), 0, 0);

        // All three children overlap, and their visibility decides which one shows.
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(folderView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(placeholderImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Set up avatar view slots
        avatarViews = new ImageView[3];
        for (int i = 0; i < avatarViews.length; i++) {
            // Slots are 35 dp apart, with left margins of 17, 52 and 87 dp, each 20 dp above the
            // bottom.
            LayoutParams avatarLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM);
            avatarLayoutParams.leftMargin = ScreenDensity.dpToPx(17 + i * 35);
            avatarLayoutParams.bottomMargin = ScreenDensity.dpToPx(20.0F);
            avatarViews[i] = new ImageView(context);
            avatarViews[i].setLayoutParams(avatarLayoutParams);
            avatarViews[i].setVisibility(GONE);
            // Avatars start inside contentView, and moveAvatarsTo relocates them when a folder is
            // bound.
            contentView.addView(avatarViews[i]);
        }

        // Only the selected state has a drawable, so an unselected row draws no background colour.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(getResources().getColor(ColorResources.listItemSelected)));
        setBackground(states);
    }

    /**
     * Each avatar is removed from its current parent before it is added, because a view that
     * already has a parent cannot be added to another; moving into the container that already
     * holds them just re-appends them.
     */
    private void moveAvatarsTo(ViewGroup container) {
        for (ImageView avatarView : avatarViews) {
            ((ViewGroup) avatarView.getParent()).removeView(avatarView);
            container.addView(avatarView);
        }
    }

    /**
     * Caches the chat-row lookups done once at construction, so rebinding does not search the view
     * tree again.
     */
    private static class ItemViewRefs {
        private final View rootView;
        private final TextView titleView;
        private final TextView subtitleView;
        private final ImageView avatarView;

        ItemViewRefs(View rootView) {
            this.rootView = rootView.findViewById(IdResources.chatItem);
            this.titleView = (TextView) rootView.findViewById(IdResources.chatTitle);
            this.subtitleView = (TextView) rootView.findViewById(IdResources.chatSubtitle);
            this.avatarView = (ImageView) rootView.findViewById(IdResources.chatAvatar);
        }
    }

    @Override
    public void onChanged(ModelItem modelObject) {
        List<UserModel> members = Collections.emptyList();
        if (this.dbObject != null && modelObject.getItemId().equals(this.dbObject.getItemId())) {
            DocumentSyncer dataStore = ModelStore.getSyncer(modelObject.getParentKey());

            if (dataStore != null) {
                members = dataStore.getConnection()
                        .getLoader()
                        .getViewers(modelObject.getItemId());
            }
        }

        boolean hasAvatars = false;
        for (int i = 0; i < avatarViews.length; i++) {
            if (i < members.size()) {
                UserModel user = members.get(i);
                AvatarImageViews.setAvatarImages(
                        avatarViews[i], Collections.singletonList(user), ScreenDensity.dpToPx(30.0F), true, true);
                avatarViews[i].setVisibility(VISIBLE);
                hasAvatars = true;
            } else {
                avatarViews[i].setVisibility(GONE);
            }
        }

        placeholderImage.setVisibility(
                ViewUtils.toVisibility(!hasAvatars && dbObject != null && AnchorFinder.hasMatch(dbObject)));
    }

    @Override
    public void accept(ByteString modelObject) {
        // A matching id rebinds the whole row; setDbObject unbinds first, so the listeners are not
        // registered twice.
        if (this.dbObject != null && this.dbObject.getItemId().equals(modelObject)) {
            setDbObject(this.dbObject);
        }
    }

    @Override
    public void onComplete() {
        // Redraws the avatars once loading finishes, but skips this when the bound item's syncer
        // no longer exists.
        if (this.dbObject != null && ModelStore.getSyncer(this.dbObject.getParentKey()) != null) {
            onChanged(this.dbObject);
        }
    }

    /**
     * The checked state lives in this view's selected state, which is passed on to its children.
     */
    @Override
    public boolean isChecked() {
        return isSelected();
    }

    @Override
    public void setChecked(boolean checked) {
        setSelected(checked);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A row that was detached and unbound gets its listeners registered again here.
        if (this.dbObject != null) {
            setDbObject(this.dbObject);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // After a sign-out the syncer, and the listeners it held, are gone.
        if (this.dbObject != null && ModelStore.getSyncerForAccount(this.dbObject.getParentKey()) != null) {
            unbindDbObject();
        }
        super.onDetachedFromWindow();
    }

    /**
     * The item must be non-null and its syncer must exist, because both are dereferenced without a
     * check. onChanged runs before the switch, so the avatars are already drawn when moveAvatarsTo
     * places them.
     */
    public void setDbObject(ModelItem dbObject) {
        unbindDbObject();

        this.dbObject = dbObject;
        ModelItem modelObject = this.dbObject;
        modelObject.refresh(this);

        ModelStore.getSyncer(modelObject.getParentKey()).addFolderListener(this, this.dbObject.getItemId());
        onChanged(modelObject);

        // Live chat threads use the chat row, deleted or document threads use contentView, and
        // folders use folderView. Any other type keeps the visibilities left by the previous
        // binding.
        switch (PathUtils.typeOf(modelObject.getItemId())) {
            case THREAD:
                ThreadItem thread = (ThreadItem) modelObject;

                if (!thread.isDeleted() && !thread.isDocumentThread()) {
                    viewHolder.titleView.setText(thread.getDisplayName());
                    viewHolder.subtitleView.setText(thread.isDeleted() ? "" : LocalizedStrings.localize("Chat"));
                    AvatarImageViews.setAvatarImagesDefault(viewHolder.avatarView, thread.getCachedReplies(), false, false);

                    // The avatars are not moved in this branch; whichever child holds them is
                    // hidden, so they do not show.
                    contentView.setVisibility(GONE);
                    viewHolder.rootView.setVisibility(VISIBLE);
                    folderView.setVisibility(GONE);
                } else {
                    contentView.setThread(thread, null);

                    contentView.setVisibility(VISIBLE);
                    // Clears the chat-row avatar so that a recycled row does not keep a stale
                    // image in the hidden chat row.
                    AvatarImageViews.setAvatarImagesDefault(viewHolder.avatarView, null, false, false);
                    viewHolder.rootView.setVisibility(GONE);
                    folderView.setVisibility(GONE);

                    moveAvatarsTo(contentView);
                }
                break;

            case FOLDER:
                final FolderModel2 folder = (FolderModel2) modelObject;
                folderView.setFolder(folder);

                contentView.setVisibility(GONE);
                AvatarImageViews.setAvatarImagesDefault(viewHolder.avatarView, null, false, false);
                viewHolder.rootView.setVisibility(GONE);
                folderView.setVisibility(VISIBLE);

                moveAvatarsTo(folderView);
                break;

            default:
                break;
        }
    }

    /**
     * Clearing dbObject makes the later callbacks, attach and detach skip this row. The avatar
     * slots are left as they were, inside whichever container last held them.
     */
    public void setDbObjectWrapper(DbObjectWrapper objectWrapper) {
        unbindDbObject();
        this.dbObject = null;
        folderView.setDbObjectWrapper(objectWrapper);
        contentView.setVisibility(GONE);
        viewHolder.rootView.setVisibility(GONE);
        folderView.setVisibility(VISIBLE);
        placeholderImage.setVisibility(GONE);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    /**
     * Does nothing when no item is bound. It passes this view to the item's fetch and removes the
     * folder listener that setDbObject added, which needs the syncer to exist. dbObject keeps its
     * value, so a later setDbObject call overwrites it.
     */
    private void unbindDbObject() {
        if (this.dbObject == null) {
            return;
        }

        this.dbObject.fetch(this);

        ModelStore.getSyncer(this.dbObject.getParentKey()).removeFolderListener(this, this.dbObject.getItemId());
    }
}

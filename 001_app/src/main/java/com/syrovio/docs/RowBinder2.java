/*
 * Fills list-row view holders from model items of many kinds and later resets them. bindItem picks
 * a binder by runtime type; because the instanceof checks run in order, the first matching branch
 * wins and an unknown type throws. User-backed rows end in bindThreadRow, which stores a new
 * RowBindingListener in holder.rowState and registers it with the syncer: as an object listener
 * while the user is loading, or as a folder listener once its views are filled. updateRow mirrors
 * the same dispatch and, for user-backed rows, removes both listeners and clears rowState. The
 * listener rebinds the row when the user finishes loading, when its pending state flips, or when a
 * photo load completes while the holder is still tagged on its root view.
 */
package com.syrovio.docs;

import com.syrovio.docs.DocumentListAdapter2.ItemViewHolder;
import com.syrovio.model.ChildRecord;
import com.syrovio.model.ChildRowItem;
import com.syrovio.model.ContactEntry;
import com.syrovio.model.ContactItem;
import com.syrovio.model.ContactPhotoCache;
import com.syrovio.model.ContactPhotoCache.PictureSize;
import com.syrovio.model.DocumentEntry;
import com.syrovio.model.DocumentModel;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderMember;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.InviteContact;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelItem.ItemCallback;
import com.syrovio.model.ModelItem.Titled;
import com.syrovio.model.ModelStore;
import com.syrovio.model.PresenceRepository.PresenceListener;
import com.syrovio.model.RoomModel;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import com.google.protobuf.ByteString;
import app.proto.HighlightColor;
import app.proto.ChangeLog;
import app.config.DrawableIds;
import app.config.StringResources;
import app.text3.StringUtils;
import com.syrovio.model.Colors;
import app.ui.util.ViewUtils;
import app.ui2.AvatarImageViews;
import app.ui2.RoundedBitmaps;
import app.ui2.TextBindings;

import java.util.Collections;

/**
 * Utility class for binding {@link ItemViewHolder}s to {@link ModelItem}s.
 */
public abstract class RowBinder2 {
  /**
   * Binds without an unread count and with submit enabled.
   */
  public static void bind(Titled entry, ItemViewHolder holder) {
    bindItem(entry, holder, false, true);
  }

  /**
   * Order matters: an item matching several branches is bound by the first, and any type not
   * listed throws IllegalStateException.
   */
  public static void bindItem(Titled item, ItemViewHolder holder, boolean showCount,
      boolean submitEnabled) {
    if (item instanceof UserModel) {
      bindThreadRow((UserModel) item, holder, submitEnabled);
    } else if (item instanceof ContactEntry) {
      bindMessageRow((ContactEntry) item, holder, showCount, submitEnabled);
    } else if (item instanceof DocumentEntry) {
      bindTitleRow((DocumentEntry) item, holder);
    } else if (item instanceof ThreadItem) {
      bindUserRow((ThreadItem) item, holder);
    } else if (item instanceof DocumentModel) {
      DocumentModel doc = (DocumentModel) item;
      if (!doc.isLoading()) {
        // A loading document binds nothing; once loaded its parent is bound as a user row.
        bindUserRow(doc.getParent(), holder);
      }
    } else if (item instanceof InviteContact) {
      bindNoticeRow((InviteContact) item, holder);
    } else if (item instanceof FolderModel2) {
      bindIconRow((FolderModel2) item, holder);
    } else if(item instanceof FolderMember) {
      // Folder members bind their owner only after loading; while loading the row is left
      // untouched.
      if (!((FolderMember) item).isLoading())
        bindThreadRow(item.getOwner(), holder, submitEnabled);
    } else if(item instanceof ChildRecord) {
      if (!((ChildRecord) item).isLoading())
        bindThreadRow(item.getOwner(), holder, submitEnabled);
    } else if(item instanceof ChildRowItem) {
      bindListRow((ChildRowItem) item, holder);
    } else if(item instanceof ContactItem) {
      bindSectionRow((ContactItem) item, holder);
    } else {
      throw new IllegalStateException();
    }
  }

  private static void bindNoticeRow(InviteContact notice, ItemViewHolder holder) {
    // timeView holds the main text here, the notice's addresses.
    holder.timeView.setText(notice.getAddressesText());

    ContactPhotoCache photoCache = ContactPhotoCache.getInstance();
    holder.timeView.getResources();

    Bitmap placeholder;
    // A contact with at least one photo gets the bundled placeholder avatar unwrapped to its
    // bitmap; without photos the cache supplies a 45-size placeholder.
    if (notice.getContactProto().getPhotoCount() > 0) {
      //if contact has photo, show the default place holder photo.
      placeholder = ((BitmapDrawable) ResourcesCompat.getDrawable(
          holder.timeView.getResources(), DrawableIds.placeholderAvatar, null))
          .getBitmap();
    } else {
      placeholder = photoCache.getPlaceholder(45);
    }

    final Drawable rounded = RoundedBitmaps.toRoundedDrawable(holder.timeView.getResources(), placeholder);
    // Layouts with a leading icon get the avatar there and it is made visible; otherwise it goes
    // in the trailing icon.
    if (holder.leadingIconView != null) {
      holder.leadingIconView.setImageDrawable(rounded);
      holder.leadingIconView.setVisibility(View.VISIBLE);
    } else {
      holder.trailingIconView.setImageDrawable(rounded);
    }

    if (holder.checkView != null) {
      holder.checkView.setVisibility(View.GONE);
    }
  }

  private static void bindTitleRow(DocumentEntry entry, ItemViewHolder holder) {
    holder.timeView.setText(((ChangeLog.EntryInfo) entry.getProto2()).getTitle());
    holder.subtitleView.setText(((ChangeLog.EntryInfo) entry.getProto2()).getSubtitle());
    // INVISIBLE rather than GONE keeps the icon's space so titles stay aligned with other rows.
    holder.leadingIconView.setVisibility(View.INVISIBLE);
    holder.checkView.setVisibility(View.GONE);
  }

  private static void bindMessageRow(ContactEntry entry, ItemViewHolder holder,
      boolean showCount, boolean submitEnabled) {
    // The count replaces the check only when the layout has a titleView and showCount is set. With
    // 3 unread, titleView shows "3" and the check is hidden; with 0 unread the check follows
    // submitEnabled and titleView is hidden.
    if (holder.titleView != null && showCount) {
      // Show unread count instead of check (if any).
      ThreadItem user = entry.getUser();
      if (user != null && !user.isLoading() && user.getUnreadCount() > 0) {
        holder.titleView.setText(String.valueOf(user.getUnreadCount()));
        if (holder.checkView != null) {
          holder.checkView.setVisibility(View.GONE);
        }
        holder.titleView.setVisibility(View.VISIBLE);
      } else {
        if (holder.checkView != null) {
          holder.checkView.setVisibility(submitEnabled ? View.VISIBLE : View.GONE);
        }
        holder.titleView.setVisibility(View.GONE);
      }
    }
    // Owner binding follows, and bindThreadRow reads titleView's visibility set above to decide
    // whether to show the platform icon.
    bindThreadRow(entry.getOwner(), holder, submitEnabled);
  }

  private static void bindIconRow(FolderModel2 folder, ItemViewHolder holder) {
    holder.timeView.setText(folder.getTitle());
    holder.subtitleView.setText(folder.getName());
    if (holder.leadingIconView != null) {
      // DESKTOP folders get a fixed icon and description; every other kind gets the team icon
      // tinted with the folder's highlight color.
      switch (((ChangeLog.FolderInfo) folder.getProto2()).getKind()) {
      case DESKTOP:
        holder.leadingIconView.setImageResource(DrawableIds.desktopIcon);
        holder.leadingIconView.setContentDescription(
            holder.leadingIconView.getContext().getString(StringResources.desktopDescription));
        break;
      default:
        HighlightColor color = ((ChangeLog.FolderInfo) folder.getProto2()).getColor();
        VectorDrawable drawable = (VectorDrawable) ResourcesCompat.getDrawable(
            holder.leadingIconView.getResources(), DrawableIds.teamIcon, null);
        // mutate gives this drawable its own state so the color filter does not tint other users
        // of the same resource; MULTIPLY keeps the icon's shape and applies the color.
        drawable.mutate().setColorFilter(new PorterDuffColorFilter(
            Colors.folderColor(color), PorterDuff.Mode.MULTIPLY));
        holder.leadingIconView.setImageDrawable(drawable);
        holder.leadingIconView.setVisibility(View.VISIBLE);
        break;
      }
    }
  }

  private static void bindListRow(ChildRowItem entry, ItemViewHolder holder) {
    if (!entry.isLoading()) {
      ChangeLog.ChildInfo proto = (ChangeLog.ChildInfo) entry.getProto2();
      // With an empty title the subtitle moves into timeView and subtitleView is not set in that
      // branch.
      if (!proto.getTitle().isEmpty()) {
        holder.timeView.setText(proto.getTitle());
        holder.subtitleView.setText(proto.getSubtitle());
      } else {
        holder.timeView.setText(proto.getSubtitle());
      }
      ContactPhotoCache photoCache = ContactPhotoCache.getInstance();
      // Each row gets the cache's 45-size placeholder rounded, not a real photo.
      Bitmap placeholder = photoCache.getPlaceholder(45);
      Drawable rounded =
          RoundedBitmaps.toRoundedDrawable(holder.leadingIconView.getResources(), placeholder);
      holder.leadingIconView.setImageDrawable(rounded);
      holder.leadingIconView.setVisibility(View.VISIBLE);
    }
  }

  private static void bindSectionRow(ContactItem entry, ItemViewHolder holder) {
    if (!entry.isLoading()) {
      ChangeLog.ContactInfo proto = (ChangeLog.ContactInfo) entry.getProto2();
      // Same rule as bindListRow, with the email in place of the subtitle.
      if (!proto.getTitle().isEmpty()) {
        holder.timeView.setText(proto.getTitle());
        holder.subtitleView.setText(proto.getEmail());
      } else {
        holder.timeView.setText(proto.getEmail());
      }
      ContactPhotoCache photoCache = ContactPhotoCache.getInstance();
      Bitmap placeholder = photoCache.getPlaceholder(45);
      Drawable rounded =
          RoundedBitmaps.toRoundedDrawable(holder.leadingIconView.getResources(), placeholder);
      holder.leadingIconView.setImageDrawable(rounded);
      holder.leadingIconView.setVisibility(View.VISIBLE);
    }
  }

  private static void bindUserRow(ThreadItem user, ItemViewHolder holder) {
    holder.timeView.setText(user.getTitle());
    holder.subtitleView.setText(user.getDisplaySnippet());
    // Channels get the channel icon, loaded group chats get avatars of their cached replies, and
    // every other case gets the thread icon.
    if (user.isChannel()) {
      holder.leadingIconView.setImageResource(DrawableIds.channelIcon);
      holder.leadingIconView.setContentDescription(
          holder.leadingIconView.getContext().getString(StringResources.channelDescription));
    } else if (!user.isLoading() && user.isGroupChat()) {
      AvatarImageViews.setAvatarImagesDefault(holder.leadingIconView,
          user.getCachedReplies(), false, true);
    } else {
      holder.leadingIconView.setImageResource(DrawableIds.threadIcon);
      holder.leadingIconView.setContentDescription(
          holder.leadingIconView.getContext().getString(StringResources.threadDescription));
    }
    holder.leadingIconView.setVisibility(View.VISIBLE);
    // Calls on leadingIconView and checkView are not null-checked here, so layouts bound this way
    // must contain both.
    holder.checkView.setVisibility(View.GONE);
  }

  private static void bindThreadRow(UserModel entry, ItemViewHolder holder,
      boolean submitEnabled) {
    // updateRow removes listeners through holder.rowState, so it must hold the listener registered
    // last for this holder.
    RowBindingListener rowState = new RowBindingListener(entry, holder, submitEnabled);
    holder.rowState = rowState;
    Context context = holder.root.getContext();

    // While loading, only an object listener is registered and the views are left as they are;
    // RowBindingListener.accept rebinds once the user arrives.
    if (entry.isLoading()) {
      // (Re-)Add listener for loader.
      ModelStore.getSyncerForContext(context).addObjectListener(rowState,
          entry.getItemId());
      return;
    }

    if (holder.timeView != null) {
      holder.timeView.setText(((ChangeLog.User) entry.getProto2()).getName());
    }
    if (holder.leadingIconView != null) {
      // Layouts with a leading icon show a default avatar there; others draw a medium rounded
      // avatar in the trailing icon.
      AvatarImageViews.setAvatarImagesDefault(holder.leadingIconView,
          Collections.singletonList(entry), true, true);
      holder.leadingIconView.setVisibility(View.VISIBLE);
    } else {
      AvatarImageViews.setAvatarImages(holder.trailingIconView,
          Collections.singletonList(entry),
          PictureSize.MEDIUM.roundedSize, true, true);
    }
    // Layouts without a subtitle stop here, before the folder listener is registered, so their
    // rows are not rebound on pending changes.
    if (holder.subtitleView == null) {
      return;
    }
    holder.subtitleView.setText(entry.getStatusText());
    // The platform icon goes in checkView only when no unread count is showing and submit is
    // enabled; an icon resource of 0 hides checkView.
    if ((holder.titleView == null || holder.titleView.getVisibility() == View.GONE) &&
        submitEnabled) {
      int iconResource = entry.getPlatformIconSize();
      holder.checkView.setVisibility(ViewUtils.toVisibility(iconResource != 0));
      holder.checkView.setImageResource(iconResource);
    }
    if (holder.countView != null && holder.dateView != null) {
      DocumentSyncer syncer = ModelStore.getSyncerForContext(context);
      // The signed-in user's id is read from the syncer's root object.
      ByteString selfUserId = ((ChangeLog.User) syncer.getRootObject().getProto2()).getIdBytes();
      boolean showSelfLabel = false;

      if (entry.isLoading()) {
        showSelfLabel = true;
      } else if (!StringUtils.isNullOrEmpty(selfUserId)) {
        showSelfLabel = !((ChangeLog.User) entry.getProto2()).getIdBytes().equals(selfUserId);
      } else {
        // Own user id is unknown.
        ChangeLog.UserInfo proto = (ChangeLog.UserInfo) entry.getProto2();
        if (proto.hasProfileImage()) {
          ModelItem room = (RoomModel) syncer.getObjectWrapper(proto.getUserId());
          if (!room.isLoading()) {
            ChangeLog.RoomInfo roomInfo = (ChangeLog.RoomInfo) room.getProto2();
            String email = roomInfo.getName();
            TextBindings.setTextOrHide(holder.dateView, email);
          }
        }
      }

      holder.countView.setVisibility(ViewUtils.toVisibility(showSelfLabel));
    }
    // The folder listener lets onChanged rebind the row when the user's pending state flips.
    ModelStore.getSyncerForContext(context).addFolderListener(rowState,
        entry.getItemId());
  }

  /**
   * Resets the row for its current item and removes its listeners.
   */
  public static void updateRow(ItemViewHolder holder) {
    // Dispatch mirrors bindItem so each kind undoes what its binder set up; unknown types throw.
    Titled object = holder.item;
    if (object instanceof UserModel) {
      unbindThreadRow((UserModel) object, holder);
    } else if (object instanceof ContactEntry) {
      unbindMessageRow((ContactEntry) object, holder);
    } else if (object instanceof DocumentEntry) {
      // Nothing to do here.
    } else if (object instanceof ThreadItem) {
      unbindUserRow((ThreadItem) object, holder);
    } else if (object instanceof DocumentModel) {
      DocumentModel doc = (DocumentModel) object;
      if (!doc.isLoading()) {
        unbindUserRow(doc.getParent(), holder);
      }
    } else if (object instanceof InviteContact) {
      // Nothing to do here.
    } else if (object instanceof FolderModel2) {
      // Folders only need their leading icon hidden.
      hideIcon(holder);
    } else if (object instanceof FolderMember) {
      if (!((FolderMember) object).isLoading())
        unbindThreadRow(object.getOwner(), holder);
    } else if (object instanceof ChildRecord) {
      if (!((ChildRecord) object).isLoading())
        unbindThreadRow(object.getOwner(), holder);
    } else if (object instanceof ChildRowItem) {
    } else if (object instanceof ContactItem) {
    } else {
      // Same failure as bindItem for a type neither method knows.
      throw new IllegalStateException();
    }
  }

  private static void unbindMessageRow(ContactEntry entry, ItemViewHolder holder) {
    if (holder.checkView != null) {
      // Restores the defaults that bindMessageRow may have changed: check visible, count hidden.
      holder.checkView.setVisibility(View.VISIBLE);
    }
    if (holder.titleView != null) {
      holder.titleView.setVisibility(View.GONE);
    }
    unbindThreadRow(entry.getOwner(), holder);
  }

  private static void hideIcon(ItemViewHolder holder) {
    if (holder.leadingIconView != null) {
      holder.leadingIconView.setVisibility(View.GONE);
    }
  }

  private static void unbindUserRow(ThreadItem user, ItemViewHolder holder) {
    // Only group and two-person chats hide the leading icon; other thread rows keep theirs.
    if (user.isGroupChat() || user.isTwoPersonChat()) {
      holder.leadingIconView.setVisibility(View.GONE);
    }
  }

  private static void unbindThreadRow(UserModel entry, ItemViewHolder holder) {
    if (holder.leadingIconView != null) {
      holder.leadingIconView.setVisibility(View.GONE);
    }
    // Unlike bindThreadRow, this dereferences timeView, countView and dateView without null
    // checks, so these layouts must contain them.
    final Context context = holder.timeView.getContext();
    // Both listener kinds are removed because the row may have been bound while loading or after.
    ModelStore.getSyncerForContext(context).removeObjectListener(
        holder.rowState, entry.getItemId());
    ModelStore.getSyncerForContext(context).removeFolderListener(
        holder.rowState, entry.getItemId());
    holder.rowState = null;
    holder.countView.setVisibility(View.GONE);
    holder.dateView.setText("");
    holder.dateView.setVisibility(View.GONE);
  }

  /**
   * Per-binding callback that rebinds a user row when its load finishes, its pending state
   * changes, or its photo load completes.
   */
  static class RowBindingListener implements PresenceListener,
    ContactPhotoCache.LoadCallback, ItemCallback {
    private final UserModel thread;
    private final ItemViewHolder holder;
    private final boolean submitEnabled;
    /**
     * Pending state seen at the last bind, starting from the value at construction.
     */
    private boolean lastUnread;

    RowBindingListener(UserModel entry, ItemViewHolder holder, boolean submitEnabled) {
      this.thread = entry;
      this.holder = holder;
      this.submitEnabled = submitEnabled;
      this.lastUnread = entry.isPending();
    }

    @Override
    public void onChanged(ModelItem item) {
      // Rebinding happens only when pending flips, for example false to true; the folder listener
      // is removed first because bindThreadRow registers a fresh one.
      boolean isPending = thread.isPending();
      if (isPending != lastUnread) {
        lastUnread = isPending;
        ModelStore.getSyncerForContext(holder.root.getContext()).removeFolderListener(
            this, thread.getItemId());
        bindThreadRow(thread, holder, submitEnabled);
      }
    }

    @Override
    public void accept(ByteString itemId) {
      // The load has finished, so the object listener is dropped before rebinding; bindThreadRow
      // then registers a folder listener for the loaded user.
      ModelStore.getSyncerForContext(holder.timeView.getContext()).removeObjectListener(this, itemId);
      bindThreadRow(thread, holder, submitEnabled);
    }

    @Override
    public void onComplete() {
      // Rebinds only while the root view's tag is still this holder.
      if (holder.equals(holder.root.getTag())) {
        bindThreadRow(thread, holder, submitEnabled);
      }
    }
  }
}

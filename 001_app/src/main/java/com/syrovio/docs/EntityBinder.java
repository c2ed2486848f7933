/*
 * Binds list-row holders to model entities of many kinds, and later unbinds them. display picks a
 * routine by the entity's runtime type, and that routine fills the row's title, snippet, picture,
 * device icon and badges; undisplay runs the matching reverse path. User rows register a
 * UserListener with the syncer, and when the user loads, changes presence or gets a picture, the
 * listener unregisters itself and calls displayUser again, which registers a fresh listener. The
 * holder's userListener field links the two paths, and undisplay picks its branch from
 * holder.model, so that field must match the entity last displayed.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.protobuf.ByteString;
import com.syrovio.core.text.Strs;
import com.syrovio.docs.EntityAdapter.Holder;
import com.syrovio.model.AddressBookContactEntity;
import com.syrovio.model.Colors;
import com.syrovio.model.DbCompany;
import com.syrovio.model.DbCompanyMember;
import com.syrovio.model.DbContact;
import com.syrovio.model.DbDocument;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbFolderMember;
import com.syrovio.model.DbInvitedFolderMember;
import com.syrovio.model.DbInvitedThreadMember;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbObject.Entity;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbThreadMember;
import com.syrovio.model.DbUser;
import com.syrovio.model.Presence;
import com.syrovio.model.ProfilePictureCache;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.folders;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.ui.BinderUtil;
import com.syrovio.ui.ProfilePicture;
import com.syrovio.ui.ProfilePictureBinder;
import com.syrovio.view.Views;

import java.util.Collections;

/**
 * Static utility class that associates a DbObject.Entity to an EntityAdapter.Holder.
 */
public final class EntityBinder {

  /**
   * Default row binding: no unread count, and the device icon may be shown.
   */
  public static <T extends Entity> void display(T entity, Holder<T> holder) {
    display(entity, holder, /*showUnreadCount=*/false, /*showDevice=*/true);
  }

  /**
   * Any Entity kind without a branch here throws IllegalStateException, so a new kind needs a
   * branch both here and in undisplay.
   */
  public static <T extends Entity> void display(T entity, Holder<T> holder, boolean showUnreadCount, boolean showDevice) {
    if (entity instanceof DbUser) {
      EntityBinder.displayUser((DbUser) entity, holder, /*showDevice=*/showDevice);
    } else if (entity instanceof DbContact) {
      EntityBinder.displayContact((DbContact) entity, holder, /*showUnreadCount=*/showUnreadCount, /*showDevice=*/showDevice);
    } else if (entity instanceof DbCompanyMember) {
      EntityBinder.displayCompanyMember((DbCompanyMember) entity, holder);
    } else if (entity instanceof DbThread) {
      EntityBinder.displayThread((DbThread) entity, holder);
    } else if (entity instanceof DbDocument) {
      // A document row shows its thread's title, snippet and icon; while the document is loading,
      // nothing is bound and the holder keeps its previous contents.
      DbDocument document = (DbDocument) entity;
      if (!document.isLoading()) {
        EntityBinder.displayThread(document.getThread(), holder);
      }
    } else if (entity instanceof AddressBookContactEntity) {
      EntityBinder.displayAddressBookContact((AddressBookContactEntity) entity, holder);
    } else if (entity instanceof DbFolder) {
      EntityBinder.displayFolder((DbFolder) entity, holder);
    } else if (entity instanceof DbFolderMember) {
      // Folder and thread members render as their user; a loading member is skipped outright, with
      // no listener registered to rebind it later.
      if (!((DbFolderMember) entity).isLoading()) {
        EntityBinder.displayUser(((DbFolderMember) entity).getUser(), holder, /*showDevice=*/showDevice);
      }
    } else if (entity instanceof DbThreadMember) {
      if (!((DbThreadMember) entity).isLoading()) {
        EntityBinder.displayUser(((DbThreadMember) entity).getUser(), holder, /*showDevice=*/showDevice);
      }
    } else if (entity instanceof DbInvitedFolderMember) {
      EntityBinder.displayInvitedFolderMember((DbInvitedFolderMember) entity, holder);
    } else if (entity instanceof DbInvitedThreadMember) {
      EntityBinder.displayInvitedThreadMember((DbInvitedThreadMember) entity, holder);
    } else {
      throw new IllegalStateException();
    }
  }

  /**
   * The unread count takes the device icon's place. With a loaded thread whose count is 3, the
   * text "3" is shown and the device icon hidden; with no thread, a loading thread or a count of
   * 0, the unread text is hidden and the device icon follows showDevice.
   */
  private static <T extends Entity> void displayContact(DbContact contact, Holder<T> holder, boolean showUnreadCount, boolean showDevice) {
    if (holder.unreadTextView != null && showUnreadCount) {
      DbThread thread = contact.getThread();
      if ((thread != null) && !thread.isLoading() && thread.getUnreadCount() > 0) {
        holder.unreadTextView.setText(String.valueOf(thread.getUnreadCount()));
        if (holder.deviceImageView != null) {
          holder.deviceImageView.setVisibility(View.GONE);
        }
        holder.unreadTextView.setVisibility(View.VISIBLE);
      } else {
        if (holder.deviceImageView != null) {
          holder.deviceImageView.setVisibility(showDevice ? View.VISIBLE : View.GONE);
        }
        holder.unreadTextView.setVisibility(View.GONE);
      }
    }
    // This must run after the unread handling above, because displayUser only sets the device icon
    // when the unread view is absent or GONE.
    displayUser(contact.getUser(), holder, /*showDevice=*/showDevice);
  }

  /**
   * Watches one user on behalf of one holder; each callback that rebinds first removes this
   * listener from the syncer, and displayUser then registers a new instance.
   */
  static class UserListener<T extends Entity> implements Presence.Listener, ProfilePictureCache.Listener, DbObject.Listener {
    private final DbUser _user;
    private final Holder<T> _holder;
    private final boolean _showDevice;
    /**
     * Online state seen at construction; presenceChanged compares against it, so presence events
     * that don't flip online or offline cause no rebind.
     */
    private boolean _isOnline;

    UserListener(DbUser user, Holder<T> holder, boolean showDevice) {
      _user = user;
      _holder = holder;
      _showDevice = showDevice;
      _isOnline = user.isOnline();
    }

    @Override public void presenceChanged(DbObject<?> changed) {
      boolean isOnline = _user.isOnline();
      if (isOnline != _isOnline) {
        _isOnline = isOnline;
        SyncerManager.get(_holder.rootView.getContext()).removePresenceListener(this, _user.getId());
        displayUser(_user, _holder, _showDevice);
      }
    }

    @Override public void loadedPicture() {
      // Rebinds only while the root view's tag still equals this holder, so a view that now
      // belongs to another holder is left alone.
      if (_holder.equals(_holder.rootView.getTag())) {
        SyncerManager.get(_holder.rootView.getContext()).removePresenceListener(this, _user.getId());
        displayUser(_user, _holder, _showDevice);
      }
    }

    /**
     * Registered by displayUser only while the user is loading, so this fires once the data
     * arrives and the row can be fully bound.
     */
    @Override public void objectChanged(ByteString id) {
      SyncerManager.get(_holder.titleTextView.getContext()).removeObjectListener(this, id);
      displayUser(_user, _holder, _showDevice);
    }
  }

  private static <T extends Entity> void displayUser(DbUser user, Holder<T> holder, boolean showDevice) {
    // A new listener replaces the holder's reference on every call; undisplayUser unregisters
    // whatever is stored here.
    UserListener<T> userListener = new UserListener<>(user, holder, /*showDevice=*/showDevice);
    holder.userListener = userListener;
    Context context = holder.rootView.getContext();
    // While loading, only the object listener is registered and no views are touched;
    // objectChanged reruns this method later.
    if (user.isLoading()) {
      SyncerManager.get(context).addObjectListener(userListener, user.getId());
      return;
    }
    if (holder.titleTextView != null) {
      holder.titleTextView.setText(user.getProto().getName());
    }
    // A holder with profilePictureImageView uses the binder's default size; otherwise
    // pictureImageView is bound at the MEDIUM grid size.
    if (holder.profilePictureImageView != null) {
      ProfilePictureBinder.bind(holder.profilePictureImageView, Collections.singletonList(user), true, true);
      holder.profilePictureImageView.setVisibility(View.VISIBLE);
    } else {
      ProfilePictureBinder.bind(holder.pictureImageView, Collections.singletonList(user), ProfilePictureCache.GridSpec.MEDIUM.sizePx, true, true);
    }
    // Holders without a snippet view stop here, so they get no device icon, no badges and no
    // presence listener.
    if (holder.snippetTextView == null) return;
    holder.snippetTextView.setText(user.getPresenceSnippet());
    // deviceImageView must be non-null on this path. A device type of 0 hides the icon; any other
    // value is shown as an image resource.
    if ((holder.unreadTextView == null || holder.unreadTextView.getVisibility() == View.GONE) && showDevice) {
      int resId = user.getDeviceType();
      holder.deviceImageView.setVisibility(Views.visible(resId != 0));
      holder.deviceImageView.setImageResource(resId);
    }
    // If the current user has a company id, the row is external when the ids differ. If it has
    // none and the row's user has one, the company badge shows that company's name and the
    // external badge stays hidden.
    if (holder.externalBadge != null && holder.companyBadge != null) {
      Syncer syncer = SyncerManager.get(context);
      ByteString myCompanyId = syncer.getUser().getProto().getCompanyIdBytes();
      boolean isExternalUser = user.isLoading();
      if (!isExternalUser) {
        if (!Strs.isEmpty(myCompanyId)) {
          isExternalUser = !user.getProto().getCompanyIdBytes().equals(myCompanyId);
        } else if (user.getProto().hasCompanyId()) {
          // Do not set isExternal to true or else the external badge will be set
          DbCompany company = syncer.getObject(user.getProto().getCompanyIdBytes());
          // While the company is loading, the badge text is left as it was.
          if (!company.isLoading()) {
            String companyName = company.getProto().getName();
            BinderUtil.updateText(holder.companyBadge, companyName);
          }
        }
      }
      holder.externalBadge.setVisibility(Views.visible(isExternalUser));
    }
    // Presence is watched only once the row is fully bound.
    SyncerManager.get(context).addPresenceListener(userListener, user.getId());
  }

  /**
   * Requires title, snippet, picture and device views to be non-null. The picture is made
   * INVISIBLE rather than GONE, so it still takes layout space.
   */
  private static <T extends Entity> void displayCompanyMember(DbCompanyMember entity, Holder<T> holder) {
    holder.titleTextView.setText(entity.getProto().getName());
    holder.snippetTextView.setText(entity.getProto().getEmailAddress());
    holder.profilePictureImageView.setVisibility(View.INVISIBLE);
    holder.deviceImageView.setVisibility(View.GONE);
  }

  /**
   * Picks the icon: channels get the channel icon, loaded chat threads get their snippet users'
   * pictures, and everything else gets the document icon, including threads still loading. Content
   * descriptions are set only for the two fixed icons.
   */
  private static <T extends Entity> void displayThread(DbThread thread, Holder<T> holder) {
    holder.titleTextView.setText(thread.getProto().getInboxRecord().getEffectiveTitle());
    holder.snippetTextView.setText(thread.getSnippet());
    if (thread.isChatChannel()) {
      holder.profilePictureImageView.setImageResource(R.drawable.button_tablerow_channel_36);
      holder.profilePictureImageView.setContentDescription(
          holder.profilePictureImageView.getContext().getString(R.string.chat));
    } else if (!thread.isLoading() && thread.isChatThread()) {
      ProfilePictureBinder.bind(holder.profilePictureImageView, thread.snippetPictureUsers(), false, true);
    } else {
      holder.profilePictureImageView.setImageResource(R.drawable.icon_document);
      holder.profilePictureImageView.setContentDescription(
          holder.profilePictureImageView.getContext().getString(R.string.document));
    }
    holder.profilePictureImageView.setVisibility(View.VISIBLE);
    holder.deviceImageView.setVisibility(View.GONE);
  }

  /**
   * The placeholder is the email placeholder when the contact has at least one email, and
   * otherwise the cache's 45 placeholder. Either one is then rounded. The cast assumes the email
   * resource decodes to a BitmapDrawable.
   */
  private static <T extends Entity> void displayAddressBookContact(AddressBookContactEntity contact, Holder<T> holder) {
    holder.titleTextView.setText(contact.getEmailsAndPhones());
    ProfilePictureCache cache = ProfilePictureCache.instance();
    Bitmap placeholder = contact.getProto().getEmailsCount() > 0 ?
        ((BitmapDrawable) ResourcesCompat.getDrawable(holder.titleTextView.getResources(), R.drawable.profile_placeholder_email_45, null)).getBitmap() :
        cache.placeholder(45);
    Drawable profileDrawable = ProfilePicture.createRoundedDrawable(holder.titleTextView.getResources(), placeholder);
    if (holder.profilePictureImageView != null) {
      holder.profilePictureImageView.setImageDrawable(profileDrawable);
      holder.profilePictureImageView.setVisibility(View.VISIBLE);
    } else {
      holder.pictureImageView.setImageDrawable(profileDrawable);
    }
    if (holder.deviceImageView != null)
      holder.deviceImageView.setVisibility(View.GONE);
  }

  /**
   * Only holders with profilePictureImageView get an icon. DESKTOP-class folders show the desktop
   * icon, and every other class shows the folder vector tinted with the folder's color. Only the
   * default branch makes the picture VISIBLE.
   */
  private static <T extends Entity> void displayFolder(DbFolder folder, Holder<T> holder) {
    holder.titleTextView.setText(folder.getName());
    holder.snippetTextView.setText(folder.getGeneralSummary());
    if (holder.profilePictureImageView != null) {
      switch (folder.getProto().getFolderClass()) {
        case DESKTOP:
          holder.profilePictureImageView.setImageResource(R.drawable.icon_desktop);
          holder.profilePictureImageView.
              setContentDescription(
                  holder.profilePictureImageView.getContext().getString(R.string.desktop));
          break;
        default:
          folders.FolderEnum.Color color = folder.getProto().getColor();
          VectorDrawable drawable = (VectorDrawable) ResourcesCompat.getDrawable(
              holder.profilePictureImageView.getResources(), R.drawable.icon_folder_entity, null);
          // mutate gives this drawable its own state, so the tint doesn't carry over to other
          // drawables loaded from the same resource.
          drawable.mutate().setColorFilter(
              new PorterDuffColorFilter(Colors.folderColor(color), PorterDuff.Mode.MULTIPLY));
          holder.profilePictureImageView.setImageDrawable(drawable);
          holder.profilePictureImageView.setVisibility(View.VISIBLE);
          break;
      }
    }
  }

  /**
   * With a non-empty name, the name is the title and the contact info the snippet. With an empty
   * name, the contact info becomes the title and the snippet is left untouched. A loading entity
   * binds nothing.
   */
  private static <T extends Entity> void displayInvitedFolderMember(DbInvitedFolderMember entity, Holder<T> holder) {
    if (!entity.isLoading()) {
      syncer.InvitedFolderMember proto = entity.getProto();
      if (!proto.getName().isEmpty()) {
        holder.titleTextView.setText(proto.getName());
        holder.snippetTextView.setText(proto.getContactInfo());
      } else {
        holder.titleTextView.setText(proto.getContactInfo());
      }
      ProfilePictureCache cache = ProfilePictureCache.instance();
      Bitmap placeholder = cache.placeholder(45);
      holder.profilePictureImageView.setImageDrawable(ProfilePicture.createRoundedDrawable(holder.profilePictureImageView.getResources(), placeholder));
      holder.profilePictureImageView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Same binding as for invited folder members, applied to a thread invitation.
   */
  private static <T extends Entity> void displayInvitedThreadMember(DbInvitedThreadMember entity, Holder<T> holder) {
    if (!entity.isLoading()) {
      syncer.InvitedThreadMember proto = entity.getProto();
      if (!proto.getName().isEmpty()) {
        holder.titleTextView.setText(proto.getName());
        holder.snippetTextView.setText(proto.getContactInfo());
      } else {
        holder.titleTextView.setText(proto.getContactInfo());
      }
      ProfilePictureCache cache = ProfilePictureCache.instance();
      Bitmap placeholder = cache.placeholder(45);
      holder.profilePictureImageView.setImageDrawable(ProfilePicture.createRoundedDrawable(holder.profilePictureImageView.getResources(), placeholder));
      holder.profilePictureImageView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Picks its branch from holder.model rather than from an argument. Kinds that register no
   * listeners are no-ops, and any other kind throws.
   */
  public static <T extends Entity> void undisplay(Holder<T> holder) {
    T model = holder.model;
    if (model instanceof DbUser) {
      undisplayUser((DbUser) model, holder);
    } else if (model instanceof DbContact) {
      undisplayContact((DbContact) model, holder);
    } else if (model instanceof DbCompanyMember) {
      // no-op
    } else if (model instanceof DbThread) {
      undisplayThread((DbThread) model, holder);
    } else if (model instanceof DbDocument) {
      DbDocument document = (DbDocument) model;
      if (!document.isLoading()) {
        undisplayThread(document.getThread(), holder);
      }
    } else if (model instanceof AddressBookContactEntity) {
      // no-op
    } else if (model instanceof DbFolder) {
      undisplayFolder(holder);
    } else if (model instanceof DbFolderMember) {
      if (!((DbFolderMember) model).isLoading()) {
        undisplayUser(((DbFolderMember) model).getUser(), holder);
      }
    } else if (model instanceof DbThreadMember) {
      if (!((DbThreadMember) model).isLoading()) {
        undisplayUser(((DbThreadMember) model).getUser(), holder);
      }
    } else if (model instanceof DbInvitedFolderMember) {
      // no-op
    } else if (model instanceof DbInvitedThreadMember) {
      // no-op
    } else {
      throw new IllegalStateException();
    }
  }

  /**
   * Restores the device icon to visible and hides the unread text, undoing displayContact's swap
   * before the user part is unbound.
   */
  private static <T extends Entity> void undisplayContact(DbContact contact, Holder<T> holder) {
    if (holder.deviceImageView != null) {
      holder.deviceImageView.setVisibility(View.VISIBLE);
    }
    if (holder.unreadTextView != null) {
      holder.unreadTextView.setVisibility(View.GONE);
    }
    undisplayUser(contact.getUser(), holder);
  }

  /**
   * Both listener kinds are removed, since displayUser registers either the object listener or the
   * presence listener depending on whether the user was loading. externalBadge and companyBadge
   * must be non-null here.
   */
  private static <T extends Entity> void undisplayUser(DbUser user, Holder<T> holder) {
    if (holder.profilePictureImageView != null) {
      holder.profilePictureImageView.setVisibility(View.GONE);
    }
    Context context = holder.titleTextView.getContext();
    SyncerManager.get(context).removeObjectListener(holder.userListener, user.getId());
    SyncerManager.get(context).removePresenceListener(holder.userListener, user.getId());
    holder.userListener = null;
    holder.externalBadge.setVisibility(View.GONE);
    holder.companyBadge.setText("");
    holder.companyBadge.setVisibility(View.GONE);
  }

  /**
   * Only when isChat() is true is the picture hidden; other thread rows keep their picture view as
   * is.
   */
  private static <T extends Entity> void undisplayThread(DbThread thread, Holder<T> holder) {
    if (thread.isChat()) {
      holder.profilePictureImageView.setVisibility(View.GONE);
    }
  }

  /**
   * Hides the folder icon when the holder has a picture view.
   */
  private static <T extends Entity> void undisplayFolder(Holder<T> holder) {
    if (holder.profilePictureImageView != null) {
      holder.profilePictureImageView.setVisibility(View.GONE);
    }
  }

}

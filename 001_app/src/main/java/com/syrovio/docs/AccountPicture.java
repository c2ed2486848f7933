/*
 * Shows one account's avatar in a round frame, with an optional unread-count badge. setAccount
 * swaps the watched account: it detaches from the old account's syncer, refreshes the new account,
 * adds an unread listener when the badge is on, and then draws. updateAvatar picks a photo icon or
 * a letter tile and sizes the image view; it then calls updateBadge, which sums the syncer's
 * pending requests and unread threads. The callbacks redraw the avatar or the badge when loads or
 * counts arrive. The child views are looked up in onFinishInflate, so the view must be inflated
 * from a layout before setAccount is called.
 */
package com.syrovio.docs;

import app.proto.ChangeLog;
import com.syrovio.model.ContactPhotoCache;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadRecord;
import com.syrovio.model.UserModel;
import app.ui2.RoundedBitmaps;
import com.google.protobuf.ByteString;
import app.fetch.Logger2;
import app.config.ResourceIds;
import app.ui3.ScreenDensity;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * UI component for displaying the profile picture of an account.
 */
public class AccountPicture extends FrameLayout
    implements ModelItem.ItemCallback, ContactPhotoCache.LoadCallback, ThreadRecord.Callback {

  private static final String TAG = Logger2.tag(AccountPicture.class);
  /** The account for profile picture. */
  private UserModel account;
  /**
   * Both child views stay null until onFinishInflate looks them up.
   */
  private ImageView avatar;
  private TextView badge;
  /**
   * Set in setAccount to the opposite of small, so small pictures never show a badge.
   */
  private boolean badgeEnabled;
  private boolean small;

  public AccountPicture(Context context, AttributeSet attrs) {
    super(context, attrs);    
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    avatar = (ImageView) findViewById(ResourceIds.accountImage);
    badge = (TextView) findViewById(ResourceIds.unreadBadge);
  }

  private void updateAvatar() {
    if (account == null) {
      return;
    }

    Bitmap bitmap;
    int avatarSize;

    // The icon path is used while the account is loading or when the user has a picture
    // (hasNoPicture is false); otherwise a letter tile is built over the thumbnail.
    if (account.isLoading() ||
        !((ChangeLog.User) account.getProto2()).hasNoPicture()) {
      // Size in dp: 64 when small, else 45 for icons (40 on the letter path below); it is
      // converted to pixels further down.
      avatarSize = small ? 64 : 45;
      // This view is passed as the load callback, so the bitmap returned now may be replaced when
      // a later callback reruns updateAvatar.
      bitmap = account.loadIcon(avatarSize, this);
      avatar.setImageDrawable(RoundedBitmaps.toRoundedDrawable(this.getResources(), bitmap));
    } else {
      avatarSize = small ? 64 : 40;
      bitmap = account.loadThumbnail(avatarSize, this);
      // The tile shows the first character of the display name.
      LetterDrawable drawable = new LetterDrawable(((ChangeLog.User) account.getProto2()).getDisplayName().getText().substring(0, 1), bitmap);
      avatar.setImageDrawable(drawable);
    }
    ViewGroup.LayoutParams params = avatar.getLayoutParams();
    // One dp value gives both width and height, so the image stays square; for example 64dp
    // becomes 128px on a 2x screen.
    params.width = params.height = ScreenDensity.dpToPx(avatarSize);
    avatar.setLayoutParams(params);

    // The badge is recomputed on every avatar update, not only when unread callbacks arrive.
    updateBadge();
  }

  private void updateBadge() {
    int unreadCount = 0;
    if (badgeEnabled && account != null) {
      DocumentSyncer syncer = ModelStore.getSyncerForAccount(account.getItemId());
      if (syncer != null) {
        // For example, 2 pending requests and 5 unread threads give a badge of 7.
        unreadCount = syncer.getPendingRequests() + syncer.getUnreadThreadCount();
      }
    }
    // A count of zero covers a disabled badge, no account, or no syncer; each of these hides the
    // badge with GONE.
    if (unreadCount > 0) {
      badge.setVisibility(View.VISIBLE);
      // Counts of 100 or more are shown as "99+", so 99 still shows as "99".
      badge.setText(unreadCount < 100 ? Integer.toString(unreadCount) : "99+");
    } else {
      badge.setVisibility(View.GONE);
    }
  }

  @Override
  public void accept(ByteString itemId) {
    updateAvatar();
    invalidate();
  }

  @Override
  public void onResult(int unreadCount) {
    updateBadge();
  }

  public void setAccount(UserModel account, boolean small) {
    // The old account is unhooked only when its parent syncer still exists, mirroring the
    // registration check below.
    if (this.account != null &&
        (ModelStore.getSyncer(this.account.getParentKey()) != null)) {
      this.account.fetch(this);
      DocumentSyncer s = ModelStore.getSyncerForAccount(this.account.getItemId());
      if (s != null) s.removeUnreadListener(this);
    }
    this.account = account;
    // Both flags must be set before the listener registration and updateAvatar below read them.
    this.badgeEnabled = !small;
    this.small = small;
    if (this.account != null &&
        (ModelStore.getSyncer(this.account.getParentKey()) != null)) {
      this.account.refresh(this);
      if (this.badgeEnabled) {
        DocumentSyncer s = ModelStore.getSyncerForAccount(this.account.getItemId());
        // The same getSyncerForAccount lookup is used when removing the listener, so add and
        // remove target the same syncer.
        if (s != null) s.addUnreadListener(this);
      }
    }
    // With a null account updateAvatar returns at once and leaves the current image and badge as
    // they are.
    updateAvatar();
  }

  /**
   * For the older screens that hold a DbUser: shows the same user's UserModel from this context's
   * syncer.
   */
  public void setUser(com.syrovio.model.DbUser user, boolean small) {
    // A null user passes a null account; otherwise the user's id is resolved through the syncer
    // for this view's context.
    setAccount(user == null ? null
        : (UserModel) ModelStore.getSyncerForContext(getContext()).getObjectWrapper(user.getId()), small);
  }

  @Override
  public void onComplete() {
    updateAvatar();
    invalidate();
  }
}

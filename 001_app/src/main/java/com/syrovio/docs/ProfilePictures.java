/*
 * Shows one to three profile pictures in three stacked image views, or a single image set directly
 * on the first view. Every setter goes through setContent, which moves the user listeners to the
 * new users, stores the lists and calls updateDisplay. onMeasure turns the exact square size into
 * a cache grid size and redraws, so pictures are fetched at a size the cache knows. The view
 * listens both to its users and to the picture cache, and each callback runs updateDisplay again
 * from the current lists, size and round flag.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.google.common.collect.Lists;
import com.syrovio.data.DbObject;
import com.syrovio.data.DbUser;
import com.syrovio.data.ProfilePictureCache;
import com.syrovio.proto.users;
import com.syrovio.quip_dev.R;
import com.syrovio.view.Views;

import java.util.Collections;
import java.util.List;

/** Displays the profile pictures of a user or a group of up to three users. */
public class ProfilePictures extends RelativeLayout implements DbObject.Listener,
    ProfilePictureCache.Listener {
  private static final String TAG = ProfilePictures.class.getSimpleName();

  /**
   * Holder ids in display order; entry ii here supplies the holder of _pictures[ii].
   */
  private static final int[] VIEW_IDS = new int[] { R.id.primary, R.id.secondary, R.id.tertiary };

  /**
   * Image views found inside the three holders; index 0 also receives directly set images.
   */
  private final ImageView[] _pictures = new ImageView[3];
  private List<DbUser> _users;
  private List<users.Pictures.Image> _images;
  /**
   * Grid size used for every cache lookup, replaced on each measure pass.
   */
  private ProfilePictureCache.GridSpec _size = ProfilePictureCache.GridSpec.kLarge;
  /**
   * True draws a lone user through getProfilePicture; false uses the grid picture methods.
   */
  private boolean _round;
  /**
   * While true, updateDisplay returns early so a directly set image is not overwritten; setContent
   * resets it.
   */
  private boolean _setDirectly;

  public ProfilePictures(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The lists are created once the children exist; setContent later swaps in the caller's lists.
    _users = Lists.newArrayList();
    _images = Lists.newArrayList();
    for (int ii = 0; ii < _pictures.length; ii++) {
      // Every holder has its own child with id picture, so the lookup is scoped to the holder to
      // get the right one.
      _pictures[ii] = (ImageView) findViewById(VIEW_IDS[ii]).findViewById(R.id.picture);
    }
  }

  /** Force measurements to be exact pixel sizes from our list of approved sizes. */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Both modes must be EXACTLY because the grid size below depends on a fixed pixel size;
    // AT_MOST or UNSPECIFIED fail the check.
    Preconditions.checkState(MeasureSpec.EXACTLY == MeasureSpec.getMode(widthMeasureSpec));
    Preconditions.checkState(MeasureSpec.EXACTLY == MeasureSpec.getMode(heightMeasureSpec));

    int widthPx = MeasureSpec.getSize(widthMeasureSpec);
    int heightPx = MeasureSpec.getSize(heightMeasureSpec);

    // Redraws before measuring children so pictures fetched at the old grid size are replaced with
    // ones at the new size.
    _size = getSize(widthPx, heightPx);
    updateDisplay();
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Maps a square side to the matching grid spec, trying kLarge, kMedium, kSmallish and kSmall in
   * turn; a non-square or unlisted size is logged and falls back to kLarge, e.g. 100 by 120 logs
   * "100, 120" and returns kLarge.
   */
  private static ProfilePictureCache.GridSpec getSize(int widthPx, int heightPx) {
    ProfilePictureCache.GridSpec size;
    if (widthPx != heightPx) {
      Logging.logException(TAG, new IllegalStateException("" + widthPx + ", " + heightPx));
      size = ProfilePictureCache.GridSpec.kLarge;
    } else if (widthPx == ProfilePictureCache.GridSpec.kLarge.sizePx) {
      size = ProfilePictureCache.GridSpec.kLarge;
    } else if (widthPx == ProfilePictureCache.GridSpec.kMedium.sizePx) {
      size = ProfilePictureCache.GridSpec.kMedium;
    } else if (widthPx == ProfilePictureCache.GridSpec.kSmallish.sizePx) {
      size = ProfilePictureCache.GridSpec.kSmallish;
    } else if (widthPx == ProfilePictureCache.GridSpec.kSmall.sizePx) {
      size = ProfilePictureCache.GridSpec.kSmall;
    } else {
      Logging.logException(TAG, new IllegalStateException("" + widthPx));
      size = ProfilePictureCache.GridSpec.kLarge;
    }
    return size;
  }

  /**
   * Replaces the first holder's params only when neither its width nor its height already equals
   * the requested value, so repeated calls with the same values leave the layout untouched.
   */
  private void setLayoutParamsLazy(int width, int height) {
    View first = (View) _pictures[0].getParent();
    ViewGroup.LayoutParams params = first.getLayoutParams();
    if (params.width != width && params.height != height) {
      first.setLayoutParams(new LayoutParams(width, height));
    }
  }

  /**
   * Requires at most one of the two lists to be non-empty. Listeners leave the old users before
   * the lists are replaced, so earlier users no longer trigger redraws; null entries are skipped
   * both times.
   */
  private void setContent(List<DbUser> users, List<users.Pictures.Image> images) {
    Preconditions.checkState(users.isEmpty() || images.isEmpty());
    for (DbUser user : _users) {
      if (user != null) {
        user.removeObjectListener(this);
      }
    }
    _users = users;
    _images = images;
    _setDirectly = false;
    for (DbUser user : _users) {
      if (user != null) {
        user.addObjectListener(this);
      }
    }
    // Undoes the MATCH_PARENT size that setDirectly gives the first holder.
    setLayoutParamsLazy(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    updateDisplay();
  }

  /**
   * Displays a list of up to three users as a grid of their profile pictures.
   */
  public void setUsers(List<DbUser> users) {
    // Square profile pics are used when showing groups of up to three users.
    _round = false;
    setContent(users, Collections.<users.Pictures.Image>emptyList());
  }

  /**
   * Displays a full-size profile picture of the user.
   */
  public void setUser(DbUser user) {
    // Round profile pics are used when showing a single user.
    _round = true;
    setContent(Collections.singletonList(user), Collections.<users.Pictures.Image>emptyList());
  }

  /**
   * Clears the users, keeping any images that were set.
   */
  public void unsetUsers() {
    // _round keeps whatever value the last setter gave it.
    setContent(Collections.<DbUser>emptyList(), _images);
  }

  /**
   * Displays a full-size profile picture from image pool.
   */
  public void setImages(List<users.Pictures.Image> images) {
    _round = true;
    setContent(Collections.<DbUser>emptyList(), images);
  }

  /**
   * Displays the given picture directly in the first image view.
   */
  public void setImageURI(Uri uri) {
    setDirectly();
    _pictures[0].setImageURI(uri);
  }

  /**
   * Displays the given picture directly in the first image view.
   */
  public void setImageResource(int resourceId) {
    setDirectly();
    _pictures[0].setImageResource(resourceId);
  }

  /**
   * Displays the given picture directly in the first image view.
   */
  public void setImageBitmap(Bitmap bitmap) {
    setDirectly();
    _pictures[0].setImageBitmap(bitmap);
  }

  /**
   * Order matters: setContent resets _setDirectly and runs updateDisplay on empty lists, which
   * sets visibility from that empty state, so the flag and both visibilities are set afterwards.
   */
  private void setDirectly() {
    setContent(Collections.<DbUser>emptyList(), Collections.<users.Pictures.Image>emptyList());
    _setDirectly = true;
    _round = false;
    setVisibility(View.VISIBLE);
    _pictures[0].setVisibility(View.VISIBLE);
    setLayoutParamsLazy(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
  }

  /** Updates the image views based on the current list of users and sizes. */
  private void updateDisplay() {
    // Only INVISIBLE stops the update; a GONE view still redraws and can be made visible again
    // below.
    if (_setDirectly || getVisibility() == INVISIBLE) {
      return;
    }

    setVisibility(Views.visible(_users.size() + _images.size() > 0));

    ProfilePictureCache cache = ProfilePictureCache.instance();
    // Images take precedence over users; the cache gets this view as listener, so a later
    // loadedPicture call redraws.
    if (_images.size() > 0) {
      Bitmap picture =
          cache.getProfilePicture(_images, _size.sizeDp, _size.sizeDp, this);
      setPicture(0, picture);
      clearPicture(1);
      clearPicture(2);
    } else if (_users.size() == 0) {
      clearPicture(0);
      clearPicture(1);
      clearPicture(2);
    } else if (_users.size() == 1) {
      DbUser user = _users.get(0);
      // A null lone user, as setUser(null) gives, shows the cache's placeholder bitmap.
      if (user == null) {
        setPicture(
            0,
            ProfilePictureCache.kProfilePlaceholder64);
      } else {
        setPicture(0, _round ? user.getProfilePicture(_size.sizeDp, this)
            : user.solitaryGridPicture(_size, this));
      }
      clearPicture(1);
      clearPicture(2);
    } else if (_users.size() == 2) {
      setPicture(0, _users.get(0).primaryGridPicture(_size, this));
      setPicture(1, _users.get(1).secondaryGridPicture(_size, this));
      clearPicture(2);
    } else {
      // More than three users are only logged; the first three are drawn.
      if (_users.size() > 3) {
        Logging.logException(TAG, new RuntimeException("That's a lotta users: "
            + _users.size() + " " + _users.get(0).getId().toStringUtf8()));
      }
      setPicture(0, _users.get(0).primaryGridPicture(_size, this));
      setPicture(1, _users.get(1).tertiaryGridPicture(_size, this));
      setPicture(2, _users.get(2).tertiaryGridPicture(_size, this));
    }
  }

  private void setPicture(int index, Bitmap picture) {
    _pictures[index].setImageBitmap(picture);
    _pictures[index].setVisibility(View.VISIBLE);
  }

  private void clearPicture(int index) {
    // GONE rather than INVISIBLE, so an unused slot takes no layout space.
    _pictures[index].setVisibility(View.GONE);
  }

  /**
   * Called for any listened user; the redraw reads every user again, not only the changed id.
   */
  @Override public void objectChanged(ByteString id) {
    updateDisplay();
    invalidate();
  }

  @Override public void loadedPicture() {
    updateDisplay();
    invalidate();
  }
}

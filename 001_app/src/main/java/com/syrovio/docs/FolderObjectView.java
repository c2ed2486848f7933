/*
 * A grid cell that shows a DbObject in one of three looks (document thumbnail, chat card or
 * folder), with avatars of up to three users who are viewing it and a star badge. setDbObject
 * removes the listeners on the previous object, registers object and presence listeners on the new
 * one, and picks the look from the id's type. setDbObjectWrapper shows only the folder look and
 * registers nothing. An object change rebinds the whole cell, while presence and picture-load
 * callbacks refresh only the avatars and the star. The checked state is stored as the view's
 * selected state, which the background draws in gray.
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

import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Ids;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbObjectWrapper;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.Presence;
import com.syrovio.model.ProfilePictureCache;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.quip.R;
import com.syrovio.ui.ProfilePictureBinder;
import com.syrovio.view.Views;

import java.util.Collections;
import java.util.List;

/**
 * View that shows a document, chat or folder thumbnail with presence info.
 */
public class FolderObjectView extends FrameLayout implements DbObject.Listener,
    ProfilePictureCache.Listener, Presence.Listener, Checkable {
  static {
    Logging.tag(FolderObjectView.class);
  }

  private FolderView _folder;
  private BadgedThumbnailView _thumbnail;
  private ChatThumbnailHolder _chatThumbnail;

  private ImageView _star;
  private DbObject<?> _object;

  private ImageView[] _presenceViews;

  public FolderObjectView(Context context) {
    super(context);
    // FrameLayout then also measures GONE children, so the cell's size does not depend on which
    // look is visible.
    setMeasureAllChildren(true);
    _thumbnail = new BadgedThumbnailView(context);
    // Passing this as the root attaches the inflated layout to this view, and the holder looks up
    // its ids in the tree that is returned.
    _chatThumbnail = new ChatThumbnailHolder(LayoutInflater.from(context)
        .inflate(R.layout.chat_thumbnail, this));
    _folder = new FolderView(context);
    _star = new ImageView(context);
    // With centre gravity, the large top and right padding push the star icon down and to the left
    // of the cell's centre.
    _star.setPadding(0, DisplayMetrics.dp2px(140), DisplayMetrics.dp2px(95), 0);
    _star.setImageResource(R.drawable.thumbnail_modifier_starred);
    _thumbnail.setPadding(0, DisplayMetrics.dp2px(4), 0, 0);

    addView(_thumbnail, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER));

    addView(_folder, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER));

    addView(_star, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER));
    // Three avatar slots at left margins of 17, 52 and 87 dp. They start inside _thumbnail and are
    // moved into whichever container becomes visible.
    _presenceViews = new ImageView[3];
    for (int i = 0; i < _presenceViews.length; i++) {
      LayoutParams layoutParams = new LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT,
          Gravity.START | Gravity.BOTTOM);
      layoutParams.leftMargin = DisplayMetrics.dp2px(17 + i * 35);
      layoutParams.bottomMargin = DisplayMetrics.dp2px(20);

      _presenceViews[i] = new ImageView(context);
      _presenceViews[i].setLayoutParams(layoutParams);
      _presenceViews[i].setVisibility(View.GONE);
      _thumbnail.addView(_presenceViews[i]);
    }

    StateListDrawable background = new StateListDrawable();
    // Only the selected state has a drawable, so an unchecked cell draws no background.
    background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(getResources().getColor(R.color.toolbar_medium_gray)));
    setBackground(background);
  }

  /**
   * Unregisters from the previous object, using that object's user id to find its syncer. It
   * leaves _object set; callers replace it.
   */
  private void reset() {
    if (_object == null) {
      return;
    }
    _object.removeObjectListener(this);
    SyncerManager.get(_object.getUserId()).removePresenceListener(this, _object.getId());
  }

  public void setDbObjectWrapper(DbObjectWrapper object) {
    reset();
    // With _object null, objectChanged ignores every id and presenceChanged hides all avatars and
    // the star.
    _object = null;
    _folder.setDbObjectWrapper(object);

    _thumbnail.setVisibility(GONE);
    // Binding a null user list clears any chat avatar left from an earlier object.
    ProfilePictureBinder.bind(_chatThumbnail.imageView, null,
        false, false);
    _chatThumbnail.root.setVisibility(GONE);
    for (View presenceView : _presenceViews) {
      presenceView.setVisibility(GONE);
    }

    _folder.setVisibility(VISIBLE);

    _star.setVisibility(GONE);
  }

  public void setDbObject(DbObject<?> object) {
    reset();
    _object = object;
    _object.addObjectListener(this);
    SyncerManager.get(_object.getUserId()).addPresenceListener(this, _object.getId());
    // Fills the avatars and star at once instead of waiting for the first presence event.
    presenceChanged(_object);

    switch (Ids.getType(_object.getId())) {
      case THREAD:
        DbThread thread = (DbThread) _object;

        // The chat card is used only for a loaded chat; a thread that is still loading, or is not
        // a chat, gets the document thumbnail.
        if (!thread.isLoading() && thread.isChat()) {
          _chatThumbnail.title.setText(thread.getEffectiveTitle());
          _chatThumbnail.subtitle.setText(thread.isLoading() ? ""
              : Localization.__("Chat"));

          ProfilePictureBinder.bind(_chatThumbnail.imageView, thread.snippetPictureUsers(),
              false, false);

          _thumbnail.setVisibility(GONE);
          _chatThumbnail.root.setVisibility(VISIBLE);
          _folder.setVisibility(GONE);
        } else {
          _thumbnail.setThread(thread, null);

          _thumbnail.setVisibility(VISIBLE);

          ProfilePictureBinder.bind(_chatThumbnail.imageView, null,
              false, false);
          _chatThumbnail.root.setVisibility(GONE);
          _folder.setVisibility(GONE);

          // Moves the avatar slots onto the thumbnail so they overlay the visible look.
          addPresenceViews(_thumbnail);
        }

        break;

      case FOLDER:
        _folder.setFolder((DbFolder) _object);
        _thumbnail.setVisibility(GONE);

        ProfilePictureBinder.bind(_chatThumbnail.imageView, null,
            false, false);
        _chatThumbnail.root.setVisibility(GONE);

        _folder.setVisibility(VISIBLE);

        addPresenceViews(_folder);

        break;
    }
  }

  @Override
  public void objectChanged(ByteString id) {
    if (_object != null && _object.getId().equals(id)) {
      // The rebind calls reset first, so each change still leaves exactly one object listener and
      // one presence listener registered.
      setDbObject(_object);
    }
  }

  private void addPresenceViews(ViewGroup v) {
    for (View presenceView : _presenceViews) {
      ((ViewGroup) presenceView.getParent()).removeView(presenceView);
      v.addView(presenceView);
    }
  }

  @Override
  public void presenceChanged(DbObject<?> object) {
    List<DbUser> viewingUsers = Collections.emptyList();
    if (_object != null && object.getId().equals(_object.getId())) {
      Syncer syncer = SyncerManager.get(object.getUserId());
      if (syncer != null) {
        viewingUsers = syncer.getDatabase().getPresence().getUsersViewing(object.getId());
      }
    }
    boolean visible = false;
    for (int i = 0; i < _presenceViews.length; i++) {
      if (i < viewingUsers.size()) {
        DbUser user = viewingUsers.get(i);
        ProfilePictureBinder.bind(_presenceViews[i],
            Collections.singletonList(user), DisplayMetrics.dp2px(30), true, true);
        _presenceViews[i].setVisibility(VISIBLE);
        visible = true;
      } else {
        _presenceViews[i].setVisibility(GONE);
      }
    }
    _star.setVisibility(Views.visible(!visible && _object != null && StarredUtil.isStarred(_object)));

  }

  @Override
  public void loadedPicture() {
    if (_object != null && SyncerManager.get(_object.getUserId()) != null) {
      presenceChanged(_object);
    }
  }

  @Override
  public void setChecked(boolean checked) {
    setSelected(checked);
  }

  @Override
  public boolean isChecked() {
    return isSelected();
  }

  @Override
  public void toggle() {
    setSelected(!isSelected());
  }

  /**
   * root is the chat_thumbnail view inside the inflated tree; the text and image fields are found
   * under the tree passed in.
   */
  private static class ChatThumbnailHolder {
    private final View root;
    private final TextView title;
    private final TextView subtitle;
    private final ImageView imageView;

    ChatThumbnailHolder(View root) {
      this.root = root.findViewById(R.id.chat_thumbnail);
      this.title = (TextView) root.findViewById(R.id.title);
      this.subtitle = (TextView) root.findViewById(R.id.subtitle);
      this.imageView = (ImageView) root.findViewById(R.id.profile_picture);
    }
  }
}

/*
 * Shows a popover with the sharing state of the thread open in the hosting DocumentActivity: its
 * link, its link-sharing mode, and its member count with profile pictures. onCreatePopoverView
 * picks the thread, inflates and wires the views, and registers this fragment as a listener on the
 * thread and on its member index. updateViews rebuilds all the shown state from the thread and
 * runs on resume and on every thread or member change. A click shares the link, opens the
 * link-permission screen, or passes the collaborator views to the activity's own click handler.
 * The thread must already be loaded when the view is built and each time it is refreshed.
 */
package com.syrovio.docs;
import com.syrovio.core.Intents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Ids;
import com.google.common.collect.ImmutableMap;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbThreadMember;
import com.syrovio.model.Index;
import com.syrovio.proto.access;
import com.syrovio.proto.syncer;
import com.syrovio.quip_dev.R;
import com.syrovio.view.Views;
import com.syrovio.ui.PopoverFragment;
import com.syrovio.ui.PopoverFragment.HeightParams;

import java.util.Collections;

public class ThreadSharingMenu extends PopoverFragment
    implements View.OnClickListener, DbObject.Listener, Index.Listener {

  public static final String TAG = "ThreadSharingMenu";

  /**
   * Chosen in onCreatePopoverView; every later method reads it.
   */
  private DbThread _thread;

  private Index<DbThreadMember> _members;

  private Button _shareUrl;
  private ImageView _privacySettingIcon;
  private TextView _privacySettingTitle;
  private TextView _privacySettingSubtitle;
  private View _addCollaborators;
  private View _collaborators;
  private ProfilePictures _collaboratorsPictures;
  private TextView _collaboratorsTitle;
  private TextView _collaboratorsDescription;
  private RelativeLayout _privacySetting;
  private TextView _enableUrl;

  @Override
  public boolean showNavBar() {
    return false;
  }

  @Override
  public HeightParams popoverParams() {
    return HeightParams.newWrapInstance(getActivity());
  }

  @Override
  public HeightParams drawerParams() {
    return HeightParams.newWrapInstance(getActivity());
  }

  @Override
  public View onCreatePopoverView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    DocumentActivity activity = (DocumentActivity) getActivity();
    // Uses the document's thread once the document exists and has loaded, and falls back to the
    // activity's own thread otherwise.
    _thread = activity._doc != null && !activity._doc.isLoading() ? activity._doc.getThread()
        : activity._thread;
    // Throws IllegalStateException if the chosen thread is still loading.
    Preconditions.checkState(!_thread.isLoading());

    _members = _thread.getMembers();

    View menu = activity.getLayoutInflater().inflate(R.layout.thread_sharing_menu, parent, false);

    _shareUrl = (Button) menu.findViewById(R.id.share_url);
    _shareUrl.setText(activity.getLink());
    _shareUrl.setOnClickListener(this);
    _privacySettingIcon = (ImageView) menu.findViewById(R.id.privacy_setting_icon);
    _privacySettingTitle = (TextView) menu.findViewById(R.id.privacy_setting_title);
    _privacySettingSubtitle = (TextView) menu.findViewById(R.id.privacy_setting_subtitle);
    _privacySetting = (RelativeLayout) menu.findViewById(R.id.privacy_setting);
    _privacySetting.setOnClickListener(this);
    _enableUrl = (TextView) menu.findViewById(R.id.tap_to_enable_url);
    _enableUrl.setClickable(true);
    _enableUrl.setOnClickListener(this);

    _addCollaborators = menu.findViewById(R.id.add_collaborators);
    _addCollaborators.setOnClickListener(this);
    _collaborators = menu.findViewById(R.id.collaborators);
    _collaborators.setOnClickListener(this);
    _collaboratorsPictures = (ProfilePictures) menu.findViewById(R.id.profile_pictures);
    _collaboratorsTitle = (TextView) menu.findViewById(R.id.collaborators_title);
    _collaboratorsDescription = (TextView) menu.findViewById(R.id.collaborators_description);

    // Hides the private sharing section for a thread whose id Ids.isTempId reports as temporary.
    if (Ids.isTempId(_thread.getId())) {
      menu.findViewById(R.id.private_sharing_section).setVisibility(View.GONE);
    }

    // From here on, objectChanged and indexChanged rerun updateViews on every change.
    _thread.addObjectListener(this);
    _members.addIndexListener(this);

    return menu;
  }

  @Override
  public void onResume() {
    super.onResume();
    updateViews();
  }

  private void updateViews() {
    Preconditions.checkState(!_thread.isLoading());

    access.Mode mode = _thread.getSharingMode();
    // Only VIEW and EDIT set the title, subtitle and icon. In any other mode these views keep what
    // they held before, and for NONE the whole row is hidden just below.
    switch (mode) {
    case VIEW:
      _privacySettingTitle.setText(R.string.view_mode_title);
      _privacySettingSubtitle.setText(_thread.getLinkSecurityDescription(access.LinkSettings.LinkType.DEFAULT));
      _privacySettingIcon.setImageResource(R.drawable.icon_privacy_view);
      break;
    case EDIT:
      _privacySettingTitle.setText(R.string.edit_mode_title);
      _privacySettingSubtitle.setText(_thread.getLinkSecurityDescription(access.LinkSettings.LinkType.DEFAULT));
      _privacySettingIcon.setImageResource(R.drawable.icon_privacy_viewedit);
      break;
    }

    boolean shared = mode != access.Mode.NONE;
    // Shows either the privacy row or the tap-to-enable prompt, never both.
    _privacySetting.setVisibility(Views.visible(shared));
    _enableUrl.setVisibility(Views.visible(!shared));

    int count = _thread.getMembers().count();
    // A single member shows the add-collaborators row; three members show the collaborators row
    // titled "3 Collaborators".
    boolean hasCollaborators = count > 1;
    _addCollaborators.setVisibility(Views.visible(!hasCollaborators));
    _collaborators.setVisibility(Views.visible(hasCollaborators));

    if (hasCollaborators) {
      // ProfilePictures draws the legacy store's users: the same users, looked up there by id.
      java.util.List<com.syrovio.data.DbUser> pictureUsers = new java.util.ArrayList<>();
      for (com.syrovio.model.DbUser user : _thread.snippetPictureUsers()) {
        pictureUsers.add(com.syrovio.core.Syncer.get().getDatabase().getUsers().get(user.getId()));
      }
      _collaboratorsPictures.setUsers(pictureUsers);
      _collaboratorsTitle.setText(Localization.format(Localization.__("%(num)s Collaborators"),
          ImmutableMap.of("num", Integer.toString(count))));
      _collaboratorsDescription.setText(_thread.getEffectiveSubtitle());
    } else {
      // Clears the pictures whenever the collaborators row is hidden.
      _collaboratorsPictures.setUsers(Collections.emptyList());
    }
  }

  @Override
  public void onClick(View view) {
    DocumentActivity activity = (DocumentActivity) getActivity();
    switch (view.getId()) {
    case R.id.share_url:
    case R.id.tap_to_enable_url:
      // When the login prompt is shown, the click stops here: link sharing stays unchanged and the
      // popover stays open.
      if (LoginActivity
          .maybePromptToLogin(getActivity(),
              Localization.__("You must register your email address with Quip to share your document."))) {
        break;
      }
      if (!_thread.isLinkSharingEnabled()) {
        // Link sharing that is off is turned on in EDIT mode before the link is handed out.
        _thread.setLinkSharingMode(access.Mode.EDIT, false);
      }
      // Dismisses the popover before the share intent starts.
      dismiss();
      Intents.shareUrl(activity, activity.getLink());
      break;
    case R.id.privacy_setting:
      activity.startLinkPermissionsActivity();
      break;
    case R.id.collaborators:
    case R.id.add_collaborators:
      // The activity's onClick receives the same view and acts on its id.
      activity.onClick(view);
      break;
    default:
      // An unexpected view id is logged as an exception, not thrown.
      Logging.logException(TAG, new IllegalStateException());
      break;
    }
  }

  @Override
  public void objectChanged(ByteString objectId) {
    // for thread changes
    updateViews();
  }

  @Override
  public void indexChanged(syncer.ChangesData.Index index) {
    // for thread members changes
    updateViews();
  }
}

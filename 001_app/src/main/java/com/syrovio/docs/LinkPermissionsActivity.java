/*
 * Lets the user view and change how a thread is shared by link. onCreate resolves the thread from
 * the intent, binds the buttons and switches, renders them with refreshPermissionViews and calls
 * thread.refresh(this). onClick turns each control change into updateAccessDefault or
 * updateLinkFlags on the thread. accept, the ItemCallback hook, redraws every control from the
 * thread's state, so the screen shows the stored settings rather than the last tap. Presentations
 * get a reduced set: no edit level and a single view-sharing switch.
 */
package com.syrovio.docs;

import com.google.common.base.Preconditions;
import app.text3.LocalizedStrings;
import com.google.protobuf.ByteString;
import app.fetch.Logger2;
import app.proto.SyncModel.ObjectType;
import app.proto.SharingProto.AccessLevel;
import app.proto.SharingProto.ShareSettings.ShareViewSettings;
import app.proto.ChangeLog.RenderRequest;
import app.config.IdResources;
import app.config.ResourceIds;
import app.ui.util.ViewUtils;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableList;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import java.util.Iterator;
import java.util.List;

public class LinkPermissionsActivity extends BaseActivity implements ModelItem.ItemCallback {
  private static final String TAG = Logger2.tag(LinkPermissionsActivity.class);
  private ThreadItem thread;
  private String shareUrl;
  private Button shareUrlButton;
  private Button editButton;
  private Button viewButton;
  private Button noneButton;
  private LinearLayout viewOptionsLayout;
  private LinearLayout editOptionsLayout;
  private SwitchCompat viewAllowSwitch;
  private SwitchCompat commentAllowSwitch;
  private SwitchCompat editAllowSwitch;
  private SwitchCompat shareAllowSwitch;
  private SwitchCompat viewSharingSwitch;
  private SwitchCompat outsideCompanySwitch;
  private LinearLayout outsideCompanyLayout;
  /**
   * Set once in onCreate from whether the root object has a company; refreshPermissionViews uses
   * it to decide whether the outside-company row is shown.
   */
  private boolean hasCompany;

  /**
   * Ignores which item changed and redraws every control from the thread.
   */
  @Override
  public void accept(ByteString itemId) {
    Logger2.d(TAG, "objectChanged: " + itemId.toStringUtf8());
    refreshPermissionViews();
  }

  /**
   * Dispatches on the clicked view's id. The level and the outside-company switch are read before
   * branching, so each access write carries both. Level buttons skip the write when that level is
   * already current, and any id not listed throws IllegalArgumentException.
   */
  public void onClick(View view) {
    AccessLevel curAccessLevel = this.thread.getAccessLevel();
    boolean shareOutsideCompany = this.outsideCompanySwitch.isChecked();
    int id = view.getId();
    if (id == ResourceIds.none_button) {
      if (curAccessLevel != AccessLevel.NONE) {
        this.thread.updateAccessDefault(AccessLevel.NONE, shareOutsideCompany);
      }
    } else if (id == ResourceIds.view_button) {
      if (curAccessLevel != AccessLevel.VIEW) {
        this.thread.updateAccessDefault(AccessLevel.VIEW, shareOutsideCompany);
      }
    } else if (id == ResourceIds.edit_button) {
      if (curAccessLevel != AccessLevel.EDIT) {
        this.thread.updateAccessDefault(AccessLevel.EDIT, shareOutsideCompany);
      }
    } else if (id == ResourceIds.view_allow_switch || id == ResourceIds.comment_allow_switch || id == ResourceIds.edit_allow_switch || id == ResourceIds.share_allow_switch) {
      boolean allowView = this.viewAllowSwitch.isChecked();
      boolean allowComment = this.commentAllowSwitch.isChecked();
      boolean allowEdit = this.editAllowSwitch.isChecked();
      boolean allowShare = this.shareAllowSwitch.isChecked();
      this.commentAllowSwitch.setEnabled(allowView);
      this.editAllowSwitch.setEnabled(allowView);
      this.shareAllowSwitch.setEnabled(allowView);
      this.thread.updateLinkFlags(allowView, allowComment, allowEdit, allowShare);
    } else if (id == ResourceIds.view_sharing_switch) {
      RenderRequest render = (RenderRequest) this.thread.getProto2();
      ShareViewSettings settings = render.getShareSettings().getCompanyMode();
      this.thread.updateLinkFlags(settings.getBoolOne(), settings.getBoolTwo(), settings.getBoolThree(), this.viewSharingSwitch.isChecked());
    } else if (id == ResourceIds.outside_company_switch) {
      // Resends the unchanged level so that only the outside-company choice changes.
      this.thread.updateAccessDefault(curAccessLevel, shareOutsideCompany);
    } else {
      throw new IllegalArgumentException("Invalid permission option");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Stops here if the base class has already chosen to finish.
    if (isFinishing()) {
      return;
    }
    Window window = getWindow();
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Only a THREAD id is accepted. A missing one is logged together with the intent, and the
    // activity closes before any view is inflated.
    ByteString threadId = IntentFactory.findEmbeddedId(getIntent(), ImmutableList.of(ObjectType.THREAD));
    if (threadId == null) {
      Logger2.logException(TAG, new RuntimeException("Bad intent: " + getIntent()));
      finish();
      return;
    }
    this.thread = (ThreadItem) getThread(threadId);
    // The thread must already be loaded; otherwise checkState throws IllegalStateException.
    Preconditions.checkState(!this.thread.isLoading());
    this.shareUrl = getIntent().getStringExtra("share_url");
    Preconditions.checkState(!this.thread.isLoading());
    setContentView(IdResources.link_permissions);
    setTitle(LocalizedStrings.format(LocalizedStrings.localize("Link permissions for \"%(title)s\""), ImmutableMap.of("title", this.thread.getDisplayName())));
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    this.shareUrlButton = (Button) findViewById(ResourceIds.share_url_button);
    this.shareUrlButton.setText(this.shareUrl);
    this.shareUrlButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        IntentFactory.shareLink(LinkPermissionsActivity.this, LinkPermissionsActivity.this.shareUrl);
      }
    });
    this.editButton = (Button) findViewById(ResourceIds.edit_button);
    this.viewButton = (Button) findViewById(ResourceIds.view_button);
    this.noneButton = (Button) findViewById(ResourceIds.none_button);
    this.viewOptionsLayout = (LinearLayout) findViewById(ResourceIds.view_options_layout);
    this.editOptionsLayout = (LinearLayout) findViewById(ResourceIds.edit_options_layout);
    this.viewAllowSwitch = (SwitchCompat) findViewById(ResourceIds.view_allow_switch);
    this.commentAllowSwitch = (SwitchCompat) findViewById(ResourceIds.comment_allow_switch);
    this.editAllowSwitch = (SwitchCompat) findViewById(ResourceIds.edit_allow_switch);
    this.shareAllowSwitch = (SwitchCompat) findViewById(ResourceIds.share_allow_switch);
    this.viewSharingSwitch = (SwitchCompat) findViewById(ResourceIds.view_sharing_switch);
    this.outsideCompanyLayout = (LinearLayout) findViewById(ResourceIds.outside_company_layout);
    this.outsideCompanySwitch = (SwitchCompat) findViewById(ResourceIds.outside_company_switch);
    // The switch label is only customised when a company exists; otherwise its row stays hidden.
    this.hasCompany = ModelStore.getSyncerForContext(this).getRootObject().getCompany() != null;
    if (this.hasCompany) {
      String companyName = ModelStore.getSyncerForContext(this).getRootObject().getCompany().getName();
      this.outsideCompanySwitch.setText(LocalizedStrings.format(LocalizedStrings.localize("Allow access outside of %(company)s"), ImmutableMap.of("company", companyName)));
    }
    // Renders from the current state first, then passes this activity to the thread's refresh.
    refreshPermissionViews();
    this.thread.refresh(this);
  }

  /**
   * Derives every control's state from the thread alone. For presentations the edit button is left
   * out of the selection list and hidden, so only view and none can be chosen.
   */
  private void refreshPermissionViews() {
    List<Button> buttons;
    AccessLevel curAccessLevel = this.thread.getAccessLevel();
    boolean isPresentation = this.thread.isPresentation();
    if (isPresentation) {
      buttons = ImmutableList.of(this.viewButton, this.noneButton);
    } else {
      buttons = ImmutableList.of(this.editButton, this.viewButton, this.noneButton);
    }
    switch (curAccessLevel) {
      case NONE:
        selectButton(buttons, this.noneButton);
        break;
      // VIEW shows the company-mode flags. Documents map all four flags to their switches and
      // enable the dependent three from the first, while presentations map only the fourth. Both
      // branches break, so there is no fall-through into EDIT.
      case VIEW:
        selectButton(buttons, this.viewButton);
        RenderRequest render = (RenderRequest) this.thread.getProto2();
        ShareViewSettings settings = render.getShareSettings().getCompanyMode();
        if (!isPresentation) {
          boolean canView = settings.getBoolOne();
          this.viewAllowSwitch.setChecked(canView);
          this.commentAllowSwitch.setChecked(settings.getBoolTwo());
          this.editAllowSwitch.setChecked(settings.getBoolThree());
          this.shareAllowSwitch.setChecked(settings.getBoolFour());
          this.commentAllowSwitch.setEnabled(canView);
          this.editAllowSwitch.setEnabled(canView);
          this.shareAllowSwitch.setEnabled(canView);
          break;
        } else {
          this.viewSharingSwitch.setChecked(settings.getBoolFour());
          this.viewSharingSwitch.setEnabled(true);
          break;
        }
      case EDIT:
        selectButton(buttons, this.editButton);
        break;
      default:
        break;
    }
    this.editButton.setVisibility(ViewUtils.toVisibility(!isPresentation));
    // Checked only when the link grants some access and the default access is NONE. Level VIEW
    // with default NONE checks it, while level NONE unchecks it whatever the default.
    this.outsideCompanySwitch.setChecked(this.thread.getAccessLevel() != AccessLevel.NONE ? this.thread.getDefaultAccess() == AccessLevel.NONE : false);
    this.outsideCompanyLayout.setVisibility(ViewUtils.toVisibility(curAccessLevel != AccessLevel.NONE && this.hasCompany));
    // An options layout shows only at VIEW: the four-switch one for documents, the other one for
    // presentations.
    this.viewOptionsLayout.setVisibility(ViewUtils.toVisibility(curAccessLevel == AccessLevel.VIEW && !isPresentation));
    this.editOptionsLayout.setVisibility(ViewUtils.toVisibility(curAccessLevel == AccessLevel.VIEW && isPresentation));
  }

  /**
   * Selects exactly the matching button and makes it unclickable, leaving the rest unselected and
   * clickable. If the target is not in the list, every listed button ends up unselected and
   * clickable.
   */
  private void selectButton(List<Button> buttons, Button selectedButton) {
    Iterator<Button> iterator = buttons.iterator();
    while (iterator.hasNext()) {
      Button button = iterator.next();
      button.setSelected(button == selectedButton);
      button.setClickable(button != selectedButton);
    }
  }
}

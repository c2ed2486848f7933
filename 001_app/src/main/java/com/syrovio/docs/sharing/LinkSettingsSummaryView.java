/*
 * Shows one kind of share link for the thread held in the activity's OrgSelectionViewModel: its
 * URL, access text, an on/off switch and a description, with the link kind taken from the linkType
 * XML attribute. Inflation triggers onViewAdded, which binds the child views, wires their
 * listeners, registers this view with the thread and calls refresh(). Later accept callbacks call
 * refresh() again, so each update rebuilds the display from the thread's current state. Tapping
 * the URL shares it, the switch writes access changes back through the thread, and the share
 * button opens the link settings fragment.
 */
package com.syrovio.docs.sharing;

import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;
import app.fetch.ServerConfig;
import app.proto.ChangeLog;
import app.proto.SharingProto;
import app.sharing.OrgSelectionViewModel;
import app.ui3.AppLifecycle;

import com.syrovio.docs.IntentFactory;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ThreadItem;

import com.google.protobuf.ByteString;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Displays a summary of a thread's link settings, and allows either sharing the link or
 * navigating to more detailed settings.
 */
public class LinkSettingsSummaryView extends RelativeLayout implements ModelItem.ItemCallback {
  private OrgSelectionViewModel viewModel;
  private TextView accessText;
  private TextView linkUrlText;
  private TextView descriptionText;
  private SwitchCompat linkSwitch;
  /**
   * Overwritten in initView from the XML attribute, so this initializer only matters until then.
   */
  private SharingProto.ShareSettings.LinkType linkType =
      SharingProto.ShareSettings.LinkType.DEFAULT;
  private ImageButton shareButton;
  private View divider;

  public LinkSettingsSummaryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs, 0);
  }

  private void initView(Context context, AttributeSet attrs, int defStyle) {
    // The cast requires a FragmentActivity context; scoping to the activity makes this the same
    // view model instance that SharingMenuActivity fills with the loaded thread.
    viewModel =
        new ViewModelProvider((FragmentActivity) context).get(OrgSelectionViewModel.class);
    // Reads the app-namespace linkType integer, 0 when the attribute is absent, and maps it to the
    // enum by its number.
    linkType =
        SharingProto.ShareSettings.LinkType.valueOfNumber(
            attrs.getAttributeIntValue(
                "http://schemas.android.com/apk/res-auto",
                "linkType",
                0));
    // Inflating into this view calls onViewAdded, which does the view lookups, listener setup and
    // first refresh.
    View.inflate(context, IdResources.linkSettingsSummaryLayout, this);
  }

  /**
   * Casts the view model's current value, so a ThreadItem must already be set there before refresh
   * or any listener runs.
   */
  private ThreadItem getThread() {
    return (ThreadItem) viewModel.getOrg().getValue();
  }

  @Override
  public void accept(ByteString byteString) {
    refresh();
  }

  public void refresh() {
    // Nothing is updated while the thread is still loading; a later callback refreshes again.
    if (getThread().isLoading()) return;
    boolean accessEnabled = getThread().hasAccessForLink(linkType);
    // setChecked here also fires the change listener; the isPressed check there keeps this
    // programmatic update from writing access back.
    linkSwitch.setChecked(accessEnabled);
    switch (linkType) {
      case READER_LINK:
        descriptionText.setText(
            accessEnabled
                ? StringResources.readerLinkOn
                : StringResources.readerLinkOff);
        break;
      case EDITOR_LINK:
        descriptionText.setText(
            accessEnabled
                ? StringResources.editorLinkOn
                : StringResources.editorLinkOff);
        break;
      case DEFAULT:
        descriptionText.setText(
            accessEnabled
                ? StringResources.defaultLinkOn
                : StringResources.defaultLinkOff);
        break;
    }
    // The share button shows only for an enabled reader or default link; INVISIBLE rather than
    // GONE keeps its layout space.
    if (accessEnabled && linkType != SharingProto.ShareSettings.LinkType.EDITOR_LINK) {
      shareButton.setVisibility(View.VISIBLE);
    } else {
      shareButton.setVisibility(View.INVISIBLE);
    }

    linkUrlText.setText(getThread().buildLink(ServerConfig.getUrlProvider(), linkType));
    accessText.setText(getThread().getAccessText(linkType));
    // Without share permission both the switch and the button are disabled, while the rest of the
    // display still reflects the thread.
    boolean canShare = getThread().canShare();
    linkSwitch.setEnabled(canShare);
    shareButton.setEnabled(canShare);
  }

  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);

    // Runs each time a child view is added, re-binding these fields and listeners and calling
    // refresh again.
    divider = findViewById(ResourceIds.linkSettingsDivider);
    linkUrlText = findViewById(ResourceIds.linkSettingsUrl);
    linkSwitch = findViewById(ResourceIds.linkSettingsSwitch);
    descriptionText = findViewById(ResourceIds.linkSettingsDescription);
    accessText = findViewById(ResourceIds.linkSettingsAccess);
    shareButton = findViewById(ResourceIds.linkSettingsShareButton);

    linkUrlText.setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            // No share intent is sent when there is no current activity.
            Activity activity = AppLifecycle.getCurrentActivity();
            if (activity != null) {
              IntentFactory.shareLink(
                  activity,
                  getThread()
                      .buildLink(ServerConfig.getUrlProvider(), linkType));
            }
          }
        });

    linkSwitch.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isPressed is true only during a user touch, which separates user toggles from the
            // setChecked call in refresh.
            if (buttonView.isPressed()) {
              // The thread's current notify setting is passed along unchanged with each access
              // update.
              boolean notifyEnabled =
                  ((ChangeLog.RenderRequest)
                          getThread().getProto2())
                      .getRenderSettings()
                      .getNotifyEnabled();
              if (isChecked) {
                // Turning on maps a reader link to VIEW and any other link type to EDIT; turning
                // off sends NONE.
                SharingProto.AccessLevel accessLevel =
                    linkType == SharingProto.ShareSettings.LinkType.READER_LINK
                        ? SharingProto.AccessLevel.VIEW
                        : SharingProto.AccessLevel.EDIT;
                getThread().updateAccess(linkType, accessLevel, notifyEnabled);
              } else {
                getThread()
                    .updateAccess(linkType, SharingProto.AccessLevel.NONE, notifyEnabled);
              }
            }
          }
        });

    shareButton.setOnClickListener(
        new OnClickListener() {
          // Pushes the sharing settings fragment onto the back stack; the cast requires the
          // current activity to be a SharingMenuActivity.
          @Override
          public void onClick(View v) {
            ((SharingMenuActivity) AppLifecycle.getCurrentActivity())
                .showFragment(SharingSettingsFragment.newInstance(), true);
          }
        });

    // Passes this view as the ItemCallback so the thread can call accept later, then draws the
    // current state at once.
    getThread().refresh(this);
    refresh();
  }
}

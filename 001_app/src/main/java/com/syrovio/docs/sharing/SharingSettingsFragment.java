/*
 * Edits the link-sharing settings of the selected document: whether the link is on, EDIT or VIEW
 * access through it, per-capability limits for viewers, request to edit, and access from outside
 * the company. Each setting's effective value is its pending LiveData value in the activity-scoped
 * PermissionViewModel when that is non-null, and otherwise the value stored in the document's
 * share settings. Any change to a pending value, or a document update delivered to accept, runs
 * refreshViews, which rebuilds every widget from those effective values. Saving packs the
 * effective values into a SettingsProfile, sends it as UPDATE_THREAD and finishes the activity on
 * success; pressing back with pending changes asks whether to save or discard.
 */
package com.syrovio.docs.sharing;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import app.config.ColorResources;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;
import app.fetch.ServerConfig;
import app.input.BackPressHandler;
import app.proto.ChangeLog;
import app.proto.RpcOperations;
import app.proto.SettingsProfile;
import app.proto.SharingProto;
import app.proto.SharingProto.AccessLevel;
import app.proto.WrappedValue;
import app.sharing.OrgSelectionViewModel;
import app.sharing.PermissionViewModel;
import app.text3.LocalizedStrings;
import app.ui.util.ViewUtils;
import com.google.common.collect.ImmutableMap;

import com.syrovio.docs.IntentFactory;
import com.syrovio.model.LocalDataStore;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;
import java.util.Set;

public class SharingSettingsFragment extends Fragment implements BackPressHandler, ModelItem.ItemCallback {
  private OrgSelectionViewModel documentViewModel;
  private PermissionViewModel settingsViewModel;

  private SwitchCompat linkSwitch;
  private TextView linkText;
  private TextView linkStatusText;
  private TextView linkDescription;

  private View permissionsGroup;
  private RadioGroup accessRadioGroup;
  private RadioButton editRadioButton;
  private RadioButton viewRadioButton;
  private CheckBox canCommentCheckBox;
  private CheckBox canSuggestCheckBox;
  private CheckBox canCopyCheckBox;
  private CheckBox canDownloadCheckBox;

  private TextView requestEditTitle;
  private TextView requestEditDescription;
  private SwitchCompat requestEditSwitch;

  private TextView outsideAccessTitle;
  private TextView outsideAccessDescription;
  private SwitchCompat outsideAccessSwitch;

  private MenuItem saveMenuItem;

  /**
   * Maps each capability checkbox to its pending LiveData. It is built in onViewCreated, so
   * saveSharingSettings relies on the view having been created first.
   */
  private Map overrideStates;

  /**
   * A reader link applies only to a presentation inside a document thread.
   */
  private boolean isReaderLink() {
    return this.getDocument().isDocumentThread() && this.getDocument().isPresentation();
  }

  public static SharingSettingsFragment newInstance() {
    SharingSettingsFragment fragment = new SharingSettingsFragment();

    return fragment;
  }

  /**
   * Rebuilds every widget from the effective values. It runs on each pending change and each
   * document update, and returns early when the fragment is not attached, so detached views are
   * never touched.
   */
  private void refreshViews() {
    if (this.isDetached() || !this.isAdded()) {
      return;
    }

    boolean anyoneWithLinkCanAccess = getDocument().hasAccessLink();
    // When the document has no access link, the screen is left through the activity's back
    // handling instead of being filled in.
    if (!anyoneWithLinkCanAccess && this.getActivity() != null) {
      this.getActivity().onBackPressed();
      return;
    }

    linkSwitch.setChecked(anyoneWithLinkCanAccess);

    linkText.setText(getDocument().buildLink(ServerConfig.getUrlProvider(), getLinkType()));

    linkStatusText.setText(
        anyoneWithLinkCanAccess ? StringResources.linkSharingOn : StringResources.linkSharingOff);

    linkDescription.setText(getSharingDescription());

    // Checking these buttons fires the radio group listener, which records a pending level only
    // when it differs from the current one, so a refresh does not create a change.
    editRadioButton.setChecked(getCurrentAccessLevel() == AccessLevel.EDIT);
    viewRadioButton.setChecked(getCurrentAccessLevel() == AccessLevel.VIEW);

    // EDIT access implies every capability, so all four boxes are forced on and locked.
    if (getCurrentAccessLevel() == AccessLevel.EDIT) {
      canCommentCheckBox.setChecked(true);
      canCommentCheckBox.setEnabled(false);

      canSuggestCheckBox.setChecked(true);
      canSuggestCheckBox.setEnabled(false);

      canCopyCheckBox.setChecked(true);
      canCopyCheckBox.setEnabled(false);

      canDownloadCheckBox.setChecked(true);
      canDownloadCheckBox.setEnabled(false);
    } else if (getCurrentAccessLevel() == AccessLevel.VIEW) {
      SharingProto.ShareSettings.ShareViewSettings settings =
          ((ChangeLog.RenderRequest) this.getDocument().getProto2()).getShareSettings().getCompanyMode();

      // Each capability uses its pending value if one is set and otherwise the stored company-mode
      // flag: BoolOne for comment, BoolTwo for suggest, BoolThree for copy and BoolFour for
      // download.
      boolean canComment =
          getSettingsViewModel().getMessage().getValue() != null
              ? (boolean) getSettingsViewModel().getMessage().getValue()
              : settings.getBoolOne();

      canCommentCheckBox.setEnabled(true);

      // Suggest and copy depend on comment. For example, under VIEW with no pending value, BoolOne
      // false and a normal link, suggest, copy and download are all unchecked and disabled; a
      // reader link keeps download enabled and shows its own stored value.
      canSuggestCheckBox.setEnabled(canComment);
      canCopyCheckBox.setEnabled(canComment);
      canDownloadCheckBox.setEnabled(canComment || isReaderLink());

      canCommentCheckBox.setChecked(canComment);
      if (canComment) {
        canSuggestCheckBox.setChecked(
            getSettingsViewModel().getAccess().getValue() != null
                ? (boolean) getSettingsViewModel().getAccess().getValue()
                : settings.getBoolTwo());
        canCopyCheckBox.setChecked(
            getSettingsViewModel().getFolders().getValue() != null
                ? (boolean) getSettingsViewModel().getFolders().getValue()
                : settings.getBoolThree());
      } else {
        canSuggestCheckBox.setChecked(false);
        canCopyCheckBox.setChecked(false);
      }
      if (isReaderLink() || canComment) {
        canDownloadCheckBox.setChecked(
            getSettingsViewModel().getErrors().getValue() != null
                ? (boolean) getSettingsViewModel().getErrors().getValue()
                : settings.getBoolFour());
      } else {
        canDownloadCheckBox.setChecked(false);
      }
    }

    // For reader links the permission group and the comment, suggest and copy boxes are hidden,
    // and the download box gets the reader label.
    permissionsGroup.setVisibility(ViewUtils.toVisibility(!isReaderLink()));
    canCommentCheckBox.setVisibility(ViewUtils.toVisibility(!isReaderLink()));
    canSuggestCheckBox.setVisibility(ViewUtils.toVisibility(!isReaderLink()));
    canCopyCheckBox.setVisibility(ViewUtils.toVisibility(!isReaderLink()));

    canDownloadCheckBox.setText(isReaderLink() ? StringResources.readerDownloadLabel : StringResources.downloadLabel);

    // setChecked fires the switch listener, which ignores a value equal to isRequestToEditOn, so
    // redrawing does not record a pending change; the outside-access switch below works the same
    // way.
    requestEditSwitch.setChecked(isRequestToEditOn());
    if (isRequestToEditOn()) {
      requestEditTitle.setText(LocalizedStrings.localize("Request to edit is on"));
      requestEditDescription.setText(LocalizedStrings.localize("Users have to request access to edit this document"));
    } else {
      requestEditTitle.setText(LocalizedStrings.localize("Request to edit is off"));
      requestEditDescription.setText(LocalizedStrings.localize("Users do not have to request access to edit this document"));
    }

    // The company name comes from the root object, or from the localized word company when the
    // root object has no company.
    String companyName = getCompanyName();
    outsideAccessSwitch.setChecked(isOutsideAccessOn());
    if (isOutsideAccessOn()) {
      outsideAccessTitle.setText(LocalizedStrings.localize("Allow outside access is on"));
      outsideAccessDescription.setText(
          LocalizedStrings.format(
              LocalizedStrings.localize("Users outside of %(company)s can access this document."),
              ImmutableMap.of("company", companyName)));
    } else {
      outsideAccessTitle.setText(LocalizedStrings.localize("Allow outside access is off"));
      outsideAccessDescription.setText(LocalizedStrings.format(
          LocalizedStrings.localize("Users outside of %(company)s cannot access this document."),
          ImmutableMap.of("company", companyName)));
    }
  }

  private ThreadItem getDocument() {
    return (ThreadItem) documentViewModel.getOrg().getValue();
  }

  /**
   * The pending Users value wins; otherwise outside access counts as on whenever the stored guest
   * mode is anything but NONE.
   */
  private boolean isOutsideAccessOn() {
    if (getSettingsViewModel().getUsers().getValue() != null) {
      return (Boolean) getSettingsViewModel().getUsers().getValue();
    }
    return ((ChangeLog.RenderRequest) this.getDocument().getProto2()).getShareSettings().getGuestMode()
         != AccessLevel.NONE;
  }

  private String getCompanyName() {
    String cName;
    ChangeLog.CompanyData orgConfiguration =
        ModelStore.getSyncerForContext(this.getActivity()).getRootObject().getCompany();
    if (orgConfiguration != null) {
      cName = orgConfiguration.getName();
    } else {
      cName = LocalizedStrings.localize("company");
    }
    return cName;
  }

  /**
   * The pending Selection value wins; otherwise the stored AllowGuests flag is used.
   */
  private boolean isRequestToEditOn() {
    if (getSettingsViewModel().getSelection().getValue() != null) {
      return (Boolean) getSettingsViewModel().getSelection().getValue();
    } else {
      SharingProto.ShareSettings settings =
          ((ChangeLog.RenderRequest) this.getDocument().getProto2()).getShareSettings();
      // Without an explicit value the parent thread's setting applies.
      if (!settings.hasAllowGuests()) {
        ModelItem parent = this.getDocument().getParentThread();
        if (parent != null) {
          return ((ChangeLog.RenderRequest)parent.getProto2()).getShareSettings().getAllowGuests();
        }
      }
      return settings.getAllowGuests();
    }

  }

  private String getSharingDescription() {
    return this.getDocument().getAccessMessage(getLinkType(), isOutsideAccessOn());
  }

  /**
   * Resolves the level in this order: the pending level, then the stored guest mode unless it is
   * NONE, then the view settings level when present, and finally the workgroup mode. For example,
   * with no pending value, guest mode NONE and view settings VIEW, the result is VIEW.
   */
  private AccessLevel getCurrentAccessLevel() {
    AccessLevel pendingLevel = (AccessLevel) getSettingsViewModel().getPending().getValue();
    if (pendingLevel != null) {
      return pendingLevel;
    }
    SharingProto.ShareSettings settings =
        ((ChangeLog.RenderRequest) this.getDocument().getProto2()).getShareSettings();
    if (settings.getGuestMode() != AccessLevel.NONE) {
      return settings.getGuestMode();
    }
    return settings.hasViewSettings() ? settings.getViewSettings() : settings.getWorkgroupMode();
  }

  /**
   * Reader links are built and described as READER_LINK; every other document uses DEFAULT.
   */
  private SharingProto.ShareSettings.LinkType getLinkType(){
    return isReaderLink() ? SharingProto.ShareSettings.LinkType.READER_LINK
        : SharingProto.ShareSettings.LinkType.DEFAULT;
  }

  private PermissionViewModel getSettingsViewModel() {
    return settingsViewModel;
  }

  /**
   * Sends the effective value of every setting, not only the changed ones, keyed by the document's
   * item id. The access level goes in visibility, outside access in active, and request to edit in
   * flagged.
   */
  public void saveSharingSettings() {
    ((SharingMenuActivity) this.getActivity()).checkLoggedIn();
    SettingsProfile.Builder settingsChange = SettingsProfile.newBuilder()
        .setNameBytes(e2.g_2.wrap(getDocument().getItemId()));

    settingsChange.setVisibility(getCurrentAccessLevel());
    settingsChange.setActive(this.isOutsideAccessOn());
    settingsChange.setFlagged(this.isRequestToEditOn());
    // With outside access off, the company id is sent in description; when the root object has no
    // company, active is set back to true instead.
    if (!this.isOutsideAccessOn()) {
      ChangeLog.CompanyData orgConfiguration =
          ModelStore.getSyncerForContext(this.getActivity()).getRootObject().getCompany();
      if (orgConfiguration == null) {
        settingsChange.setActive(true);
      } else {
        settingsChange.setDescription(orgConfiguration.getId());
      }
    }

    // Link restrictions are only sent when one of the checkboxes was changed.
    boolean hasLimits = false;
    for (Map.Entry entry : (Set<Map.Entry>) overrideStates.entrySet()) {
      if (((MutableLiveData) entry.getValue()).getValue() != null) {
        hasLimits = true;
      }
    }

    // The limits message carries all four flags, each taken from its pending value or else the
    // stored company-mode flag, so unchanged flags keep their stored values.
    if (hasLimits) {
      SharingProto.ShareSettings.ShareViewSettings settings =
          ((ChangeLog.RenderRequest) this.getDocument().getProto2()).getShareSettings().getCompanyMode();
      settingsChange.setLimitsValue((SharingProto.ShareSettings.ShareViewSettings) SharingProto.ShareSettings.ShareViewSettings.newBuilder()
          .setBoolOne(getSettingsViewModel().getMessage().getValue() != null
              ? ((Boolean) getSettingsViewModel().getMessage().getValue()).booleanValue()
              : settings.getBoolOne())
          .setBoolTwo(getSettingsViewModel().getAccess().getValue() != null
              ? ((Boolean) getSettingsViewModel().getAccess().getValue()).booleanValue()
              : settings.getBoolTwo())
          .setBoolFour(getSettingsViewModel().getErrors().getValue() != null
              ? ((Boolean) getSettingsViewModel().getErrors().getValue()).booleanValue()
              : settings.getBoolFour())
          .setBoolThree(getSettingsViewModel().getFolders().getValue() != null
              ? ((Boolean) getSettingsViewModel().getFolders().getValue()).booleanValue()
              : settings.getBoolThree())
          .build());
    }

    ModelStore.getSyncerForContext(getContext()).getConnection()
        .sendRequest(RpcOperations.Operation.UPDATE_THREAD, settingsChange.build(),
            WrappedValue.getDefaultInstance().getParserForType(), new LocalDataStore.ResultCallback() {
      @Override
      public void onResult(boolean success, MessageLite response) {
        handleResult(success, (WrappedValue) response);
      }

      public void handleResult(boolean success, WrappedValue response) {
        // The pending values are cleared and the activity finished only on success, and finish is
        // skipped if the fragment has already left its activity. On failure every change stays
        // pending.
        if (success) {
          SharingSettingsFragment.this.getSettingsViewModel().clearAll();
          if (SharingSettingsFragment.this.getActivity() != null) {
            SharingSettingsFragment.this.getActivity().finish();
          }
        }
      }
    });
  }

  /**
   * This is the callback passed to the document's refresh in onCreateView; whatever id it
   * receives, the whole screen is redrawn.
   */
  @Override
  public void accept(ByteString baseId) {
    refreshViews();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(ColorResources.sharingSettingsMenu, menu);
    this.saveMenuItem = menu.findItem(ResourceIds.saveAction);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    setHasOptionsMenu(true);

    documentViewModel = new ViewModelProvider(this.getActivity())
        .get(OrgSelectionViewModel.class);

    if (getDocument() != null) {
      // Passes this fragment as the callback, so document updates reach accept and redraw the
      // screen.
      getDocument().refresh(this);
    }

    settingsViewModel = new ViewModelProvider(this.getActivity())
        .get(PermissionViewModel.class);
    // The three settings that have no checkbox are observed here; the checkbox values are observed
    // in onViewCreated, together with their listeners.
    settingsViewModel.getUsers().observe(this.getViewLifecycleOwner(), new Observer() {
      public void update(Boolean aBoolean) {
        SharingSettingsFragment.this.refreshViews();
      }

      @Override
      public void onChanged(Object o) {
        update((Boolean) o);
      }
    });
    settingsViewModel.getPending().observe(this.getViewLifecycleOwner(), new Observer() {
      public void update(AccessLevel accessLevel) {
        SharingSettingsFragment.this.refreshViews();
      }

      @Override
      public void onChanged(Object o) {
        update((AccessLevel) o);
      }
    });
    settingsViewModel.getSelection().observe(this.getViewLifecycleOwner(), new Observer() {
      public void update(Boolean aBoolean) {
        SharingSettingsFragment.this.refreshViews();
      }

      @Override
      public void onChanged(Object o) {
        update((Boolean) o);
      }
    });

    return inflater.inflate(IdResources.sharingSettingsLayout, container, false);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == ResourceIds.saveAction) {
      saveSharingSettings();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    linkText = (TextView) view.findViewById(ResourceIds.linkText);
    linkSwitch = (SwitchCompat) view.findViewById(ResourceIds.linkSwitch);
    linkStatusText = (TextView) view.findViewById(ResourceIds.linkStatusText);
    linkDescription = (TextView) view.findViewById(ResourceIds.linkDescription);

    permissionsGroup = view.findViewById(ResourceIds.permissionsGroup);
    accessRadioGroup = (RadioGroup) view.findViewById(ResourceIds.accessRadioGroup);
    editRadioButton = (RadioButton) view.findViewById(ResourceIds.editRadioButton);
    viewRadioButton = (RadioButton) view.findViewById(ResourceIds.viewRadioButton);
    canCommentCheckBox = (CheckBox) view.findViewById(ResourceIds.canCommentCheckBox);
    canSuggestCheckBox = (CheckBox) view.findViewById(ResourceIds.canSuggestCheckBox);
    canCopyCheckBox = (CheckBox) view.findViewById(ResourceIds.canCopyCheckBox);
    canDownloadCheckBox = (CheckBox) view.findViewById(ResourceIds.canDownloadCheckBox);

    requestEditTitle = (TextView) view.findViewById(ResourceIds.requestEditTitle);
    requestEditDescription = (TextView) view.findViewById(ResourceIds.requestEditDescription);
    requestEditSwitch = (SwitchCompat) view.findViewById(ResourceIds.requestEditSwitch);

    outsideAccessSwitch = (SwitchCompat) view.findViewById(ResourceIds.outsideAccessSwitch);
    outsideAccessTitle = (TextView) view.findViewById(ResourceIds.outsideAccessTitle);
    outsideAccessDescription = (TextView) view.findViewById(ResourceIds.outsideAccessDescription);

    // The first refresh runs before any listener is attached, so filling in the initial state
    // triggers none of them.
    refreshViews();

    linkText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping the link text opens the share flow with a link of the DEFAULT type.
        IntentFactory.shareLink(getActivity(),
            getDocument().buildLink(ServerConfig.getUrlProvider(),
                SharingProto.ShareSettings.LinkType.DEFAULT));
      }
    });
    linkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out the setChecked calls made by refreshViews. Unlike the other
        // controls, this switch applies its change to the document at once through
        // updateAccessDefault rather than storing it among the pending values.
        if (buttonView.isPressed()) {
          if (isChecked) {
            getDocument().updateAccessDefault(AccessLevel.EDIT,
                isOutsideAccessOn());
          } else {
            getDocument().updateAccessDefault(AccessLevel.NONE,
                isOutsideAccessOn());
          }
        }
      }
    });

    accessRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the edit button is treated as VIEW.
        AccessLevel level = checkedId == editRadioButton.getId()
            ? AccessLevel.EDIT : AccessLevel.VIEW;
        if (level != getCurrentAccessLevel()) {
          getSettingsViewModel().getPending().setValue(level);
        }
      }
    });

    requestEditSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unlike the link switch, this has no isPressed() check. This comparison keeps a refresh
        // that shows the current value from creating a pending change.
        if (isChecked != isRequestToEditOn()) {
          getSettingsViewModel().getSelection().setValue(isChecked);
        }
      }
    });
    outsideAccessSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This uses the same guard as the request-to-edit switch: it compares against the
        // effective value, so the setChecked calls in refreshViews record nothing.
        if (isChecked != isOutsideAccessOn()) {
          getSettingsViewModel().getUsers().setValue(isChecked);
        }
      }
    });

    // Pairs each checkbox with its pending LiveData, so one loop can attach both the listener and
    // the observer.
    overrideStates = ImmutableMap.of(
        canCommentCheckBox, getSettingsViewModel().getMessage(),
        canSuggestCheckBox, getSettingsViewModel().getAccess(),
        canCopyCheckBox, getSettingsViewModel().getFolders(),
        canDownloadCheckBox, getSettingsViewModel().getErrors()
    );

    for (Map.Entry entry : (Set<Map.Entry>) overrideStates.entrySet()) {
      ((CheckBox) entry.getKey()).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              // Only presses by the user count. A value is recorded when none is pending or when
              // it differs from the pending one, so the same value is never set twice.
              if (buttonView.isPressed()) {
                if (((MutableLiveData) entry.getValue()).getValue() == null
                    || ((Boolean) ((MutableLiveData) entry.getValue()).getValue()).booleanValue() != isChecked) {
                  ((MutableLiveData) entry.getValue()).setValue(isChecked);
                }
              }
            }
          });
      ((MutableLiveData) entry.getValue()).observe(this.getViewLifecycleOwner(),
          new Observer() {
            // Each recorded value redraws the screen, which also updates the dependent boxes;
            // under VIEW, for example, unchecking comment disables and unchecks suggest and copy.
            public void update(Boolean aBoolean) {
              SharingSettingsFragment.this.refreshViews();
            }

            @Override
            public void onChanged(Object o) {
              update((Boolean) o);
            }
          });
    }
  }

  @Override
  public boolean handlesBackPress() {
    // Returns false to let back go ahead when nothing is pending; otherwise it shows the
    // save-or-discard dialog and consumes the back press.
    if (!hasUnsavedChanges()) {
      return false;
    }
    new androidx.appcompat.app.AlertDialog.Builder(this.getActivity())
        .setTitle(StringResources.unsavedChangesTitle)
        .setPositiveButton(StringResources.saveChanges,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                saveSharingSettings();
              }
            })
        .setNegativeButton(StringResources.discardChanges,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Pending values are cleared before onBackPressed so that, once hasValue reports
                // nothing pending, the repeated back press is not held here again.
                getSettingsViewModel().clearAll();
                getActivity().onBackPressed();
              }
            })
        .setNeutralButton(StringResources.cancel, null)
        .show();
    return true;
  }

  public boolean hasUnsavedChanges() {
    // Whether anything is pending is decided entirely by the view model's hasValue.
    return getSettingsViewModel().hasValue();
  }
}

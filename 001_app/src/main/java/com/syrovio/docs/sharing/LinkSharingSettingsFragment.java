/*
 * Shows and edits the link-sharing settings of the thread held by the activity-scoped
 * SharingViewModel. Staged edits live in LinkSettingsViewModel as LiveData, where null means "not
 * changed", and each getter here falls back to the thread's stored link-settings proto when
 * nothing is staged. User taps, LiveData observers and thread change callbacks all lead to
 * updateViews, which redraws every control from these merged values. saveUpdates turns the merged
 * values into one UpdateThread request, and on success it resets the staged values and finishes
 * the activity. handleBack offers to save or discard whenever the view model reports pending
 * changes.
 */
package com.syrovio.docs.sharing;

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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;
import com.google.protobuf.ByteString;
import com.syrovio.core.text.Localization;
import app.fetch.ServerConfig;
import com.syrovio.core.Intents;
import com.syrovio.docs.activity.BackHandler;
import com.syrovio.model.Database;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.access;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.view.Views;

import java.util.Map;

/**
 * Registers as a DbObject listener on the thread so that server-side changes redraw the screen. It
 * also acts as a BackHandler so that leaving with unsaved edits can be intercepted.
 */
public class LinkSharingSettingsFragment extends Fragment
    implements BackHandler, DbObject.Listener {
  /**
   * Supplies the thread being edited. getThread reads its current value, and every method except
   * onCreateView and onDestroyView uses that value without a null check.
   */
  private SharingViewModel _sharingViewModel;
  private MenuItem _saveButton;
  /**
   * Holds the staged, unsaved values. It is scoped to the activity, so it outlives this fragment's
   * view and must be reset explicitly after a save or a discard.
   */
  private LinkSettingsViewModel _linkSettingsViewModel;
  private TextView _shareableLinkInput;
  private SwitchCompat _shareableLinkSwitch;
  private TextView _shareableLinkHeader;
  private TextView _shareableLinkDescription;
  private View _linkPermissionsWrapper;
  private RadioGroup _linkPermissionsGroup;
  private RadioButton _editPermissionsButton;
  private RadioButton _viewPermissionsButton;
  private CheckBox _showConversationCheckbox;
  private CheckBox _showDiffsCheckbox;
  private CheckBox _allowNewMessagesCheckbox;
  private CheckBox _allowCommentsCheckbox;
  private TextView _enableRequestAccessTitle;
  private TextView _enableRequestAccessDescription;
  private SwitchCompat _enableRequestAccessSwitch;
  /**
   * Maps each view-setting checkbox to its staged value. It is built in onViewCreated and read by
   * saveUpdates to detect whether any view setting was touched.
   */
  private Map<CheckBox, MutableLiveData<Boolean>> _viewSettingsCheckboxData;
  private SwitchCompat _allowAccessOutsideDomainSwitch;
  private TextView _allowAccessOutsideDomainTitle;
  private TextView _allowAccessOutsideDomainDescription;

  public static LinkSharingSettingsFragment newInstance() {
    return new LinkSharingSettingsFragment();
  }

  /**
   * Returns false when nothing is staged, so the caller's default back behaviour runs. Otherwise
   * it consumes the press and asks the user; Cancel has a null listener and only dismisses the
   * dialog.
   */
  @Override
  public boolean handleBack() {
    if (!hasChanges()) {
      return false;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(R.string.save_changes);
    builder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(final DialogInterface dialog, final int which) {
        // Finishing the screen is left to the save callback, so a failed save keeps the user here
        // with the staged values intact.
        saveUpdates();
      }
    });
    builder.setNegativeButton(R.string.discard, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(final DialogInterface dialog, final int which) {
        // The reset has to come first, so that hasChanges is already false if this back press
        // reaches handleBack again.
        getViewModel().reset();
        getActivity().onBackPressed();
      }
    });
    builder.setNeutralButton(R.string.cancel, null);
    builder.show();
    return true;
  }

  /**
   * Hooks up the thread listener and the value observers before the layout is inflated. The
   * observers are bound to the view lifecycle, so they stop delivering once the view is destroyed.
   */
  @Override
  public View onCreateView(
      final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    setHasOptionsMenu(true);

    _sharingViewModel =
      new ViewModelProvider(getActivity()).get(SharingViewModel.class);
    // The thread may not be loaded yet; the listener is added only when it is present, which
    // mirrors the guarded removal in onDestroyView.
    if (getThread() != null) {
      getThread().addObjectListener(this);
    }
    _linkSettingsViewModel =
      new ViewModelProvider(getActivity()).get(LinkSettingsViewModel.class);
    _linkSettingsViewModel.getAllowAccessOutsideDomain().observe(
        getViewLifecycleOwner(),
        new Observer<Boolean>() {
      @Override
      public void onChanged(final Boolean newAllowAccessOutsideDomain) {
        updateViews();
      }
    });
    _linkSettingsViewModel.getMode().observe(
        getViewLifecycleOwner(),
        new Observer<access.Mode>() {
      @Override
      public void onChanged(final access.Mode newMode) {
        updateViews();
      }
    });
    _linkSettingsViewModel.getEnableRequestAccess().observe(
        getViewLifecycleOwner(),
        new Observer<Boolean>() {
      @Override
      public void onChanged(final Boolean enableRequestAccess) {
        updateViews();
      }
    });

    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(
        R.layout.sharing_link_settings_fragment,
        container,
        false);
  }

  /**
   * Looks up every control, draws them once, and only then attaches listeners. updateViews calls
   * setChecked, and the listeners below must tell those programmatic changes apart from user taps.
   */
  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    _shareableLinkInput = view.findViewById(R.id.shareable_link_input);
    _shareableLinkSwitch = view.findViewById(R.id.toggle_shareable_link);
    _shareableLinkHeader = view.findViewById(R.id.shareable_link_header);
    _shareableLinkDescription = view.findViewById(R.id.shareable_link_description);
    _linkPermissionsWrapper = view.findViewById(R.id.link_permissions_wrapper);
    _linkPermissionsGroup = view.findViewById(R.id.link_permissions_selector);
    _editPermissionsButton = view.findViewById(R.id.link_permissions_edit);
    _viewPermissionsButton = view.findViewById(R.id.link_permissions_view);
    _showConversationCheckbox = view.findViewById(R.id.privacy_show_conversation);
    _showDiffsCheckbox = view.findViewById(R.id.privacy_show_diffs);
    _allowNewMessagesCheckbox = view.findViewById(R.id.privacy_allow_new_messages);
    _allowCommentsCheckbox = view.findViewById(R.id.privacy_allow_comments);
    _enableRequestAccessTitle = view.findViewById(R.id.enable_request_access_title);
    _enableRequestAccessDescription = view.findViewById(R.id.enable_request_access_description);
    _enableRequestAccessSwitch = view.findViewById(R.id.enable_request_access_switch);
    _allowAccessOutsideDomainSwitch = view.findViewById(R.id.allow_access_outside_domain_switch);
    _allowAccessOutsideDomainTitle = view.findViewById(R.id.allow_access_outside_domain_title);
    _allowAccessOutsideDomainDescription = view.findViewById(R.id.allow_access_outside_domain_description);

    updateViews();

    // Tapping the link text opens a share sheet with the URL for the current link type, which is
    // reader or default.
    _shareableLinkInput.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        Intents.shareUrl(getActivity(),
            getThread().getSharingUrl(ServerConfig.getCurrent(), getLinkType()));
      }
    });

    // Unlike the other controls, this switch writes the mode straight to the thread instead of
    // staging it. Turning it on always sets EDIT, and both cases keep the effective outside-domain
    // flag. The isPressed check ignores the setChecked calls made by updateViews.
    _shareableLinkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (buttonView.isPressed()) {
          if (isChecked) {
            getThread().setLinkSharingMode(access.Mode.EDIT, getAllowAccessOutsideDomain());
          } else {
            getThread().setLinkSharingMode(access.Mode.NONE, getAllowAccessOutsideDomain());
          }
        }
      }
    });

    // This listener has no isPressed guard. It stages a value only when the picked mode differs
    // from the effective one, so a redraw that re-checks the current button stages nothing. Any id
    // other than the edit button's, including -1 from a cleared group, maps to VIEW.
    _linkPermissionsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        access.Mode newLinkMode = checkedId == _editPermissionsButton.getId()
            ? access.Mode.EDIT
            : access.Mode.VIEW;
        if (newLinkMode != getLinkSharingMode()) {
          getViewModel().getMode().setValue(newLinkMode);
        }
      }
    });

    // The isPressed guard keeps redraws from staging a value, so the value stays null until the
    // user actually touches the switch.
    _enableRequestAccessSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (!buttonView.isPressed()) {
          return;
        }
        getViewModel().getEnableRequestAccess().setValue(isChecked);
      }
    });

    _allowAccessOutsideDomainSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (!buttonView.isPressed()) {
          return;
        }
        getViewModel().getAllowAccessOutsideDomain().setValue(isChecked);
      }
    });

    // ImmutableMap keeps insertion order and rejects duplicate keys, so the four checkboxes must
    // be distinct views.
    _viewSettingsCheckboxData = ImmutableMap.of(
        _showConversationCheckbox,
        getViewModel().getShowConversation(),
        _showDiffsCheckbox,
        getViewModel().getShowDiffs(),
        _allowNewMessagesCheckbox,
        getViewModel().getAllowNewMessages(),
        _allowCommentsCheckbox,
        getViewModel().getAllowComments());
    for (final Map.Entry<CheckBox, MutableLiveData<Boolean>> entry
        : _viewSettingsCheckboxData.entrySet()) {
      entry.getKey().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
          if (!buttonView.isPressed()) {
            return;
          }
          // A tap that matches an already staged value is ignored. While the staged value is null,
          // any tap stages it, even if it equals the stored setting.
          if (entry.getValue().getValue() != null
              && entry.getValue().getValue() == isChecked) {
            return;
          }
          entry.getValue().setValue(isChecked);
        }
      });
      // Each staged checkbox value redraws the screen, because the conversation checkbox enables
      // or disables the others.
      entry.getValue().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
        @Override
        public void onChanged(final Boolean value) {
          updateViews();
        }
      });
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Ends the thread listening that onCreateView started; the next view adds it again.
    if (getThread() != null) {
      getThread().removeObjectListener(this);
    }
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.link_settings_action_bar, menu);
    _saveButton = menu.findItem(R.id.save);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == R.id.save) {
      saveUpdates();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * May return null before the SharingViewModel has a thread.
   */
  private DbThread getThread() {
    return _sharingViewModel.getThread().getValue();
  }

  /**
   * Sends the effective values, meaning staged where present and stored otherwise, for mode,
   * outside access and request access. The cast requires the host activity to be a
   * SharingMenuActivity.
   */
  public void saveUpdates() {
    ((SharingMenuActivity) getActivity()).checkLoggedIn();

    handlers.UpdateThread.Request.Builder request
      = handlers.UpdateThread.Request.newBuilder();
    request.setThreadIdBytes(getThread().getId());
    request.setLinkSharingMode(getLinkSharingMode());
    request.setAllowAccessOutsideDomain(getAllowAccessOutsideDomain());
    request.setEnableRequestAccess(getEnableRequestAccess());

    // When outside access is off, the link is tied to the user's security-enabled workgroup or
    // company by its id.
    if (!getAllowAccessOutsideDomain()) {
      syncer.WorkgroupCompanyHybrid currentCompany =
          SyncerManager.get(getActivity()).getUser().getSecurityEnabledWorkgroupCompanyHybrid();
      if (currentCompany == null) {
        // Without a security-enabled workgroup or company, outside access stays allowed.
        request.setAllowAccessOutsideDomain(true);
      } else {
        request.setLinkWorkgroupId(currentCompany.getId());
      }
    }

    // View settings are sent only if at least one checkbox value was staged; otherwise the request
    // leaves them unset.
    boolean hasViewSettingChange = false;
    for (final Map.Entry<CheckBox, MutableLiveData<Boolean>> entry
        : _viewSettingsCheckboxData.entrySet()) {
      if (entry.getValue().getValue() != null) {
        hasViewSettingChange = true;
      }
    }
    // Example: only showDiffs is staged as false, and the stored settings are conversation true,
    // comments true, messages false. The request then carries conversation true, diffs false,
    // comments true and messages false.
    if (hasViewSettingChange) {
      // Values that were not modified fall back to the thread's current view settings.
      access.LinkSettings.ViewSettings currentViewSettings =
          getThread().getProto().getLinkSettings().getViewSettings();
      access.LinkSettings.ViewSettings.Builder newViewSettingsBuilder =
          access.LinkSettings.ViewSettings.newBuilder();

      newViewSettingsBuilder.setShowConversation(
          getViewModel().getShowConversation().getValue() != null
              ? getViewModel().getShowConversation().getValue()
              : currentViewSettings.getShowConversation());
      newViewSettingsBuilder.setShowDiffs(
          getViewModel().getShowDiffs().getValue() != null
              ? getViewModel().getShowDiffs().getValue()
              : currentViewSettings.getShowDiffs());
      newViewSettingsBuilder.setAllowComments(
          getViewModel().getAllowComments().getValue() != null
              ? getViewModel().getAllowComments().getValue()
              : currentViewSettings.getAllowComments());
      newViewSettingsBuilder.setAllowMessages(
          getViewModel().getAllowNewMessages().getValue() != null
              ? getViewModel().getAllowNewMessages().getValue()
              : currentViewSettings.getAllowMessages());
      request.setViewSettings(newViewSettingsBuilder.build());
    }

    // The request runs asynchronously. On failure the callback does nothing, so the staged values
    // remain and the user can try again.
    SyncerManager.get(getContext()).getDatabase().callHandlerAsync(
        RpcOperations.Operation.UPDATE_THREAD,
        request.build(),
        handlers.UpdateThread.Response.getDefaultInstance().getParserForType(),
        new Database.HandlerCallback<handlers.UpdateThread.Response>() {
      @Override
      public void onComplete(
          final boolean wasSuccessful,
          final handlers.UpdateThread.Response result) {
        if (wasSuccessful) {
          getViewModel().reset();
          // The fragment may already be detached when the callback arrives, so the activity is
          // checked before finishing it.
          if (getActivity() != null) {
            getActivity().finish();
          }
        }
      }
    });
  }

  /**
   * Drives the prompt in handleBack; the view model alone decides what counts as a change.
   */
  public boolean hasChanges() {
    return getViewModel().hasChanges();
  }

  /**
   * Called for changes to the thread this fragment listens to. The id is ignored and the whole
   * screen is redrawn.
   */
  @Override
  public void objectChanged(ByteString objectIdBytes) {
    updateViews();
  }

  private LinkSettingsViewModel getViewModel() {
    return _linkSettingsViewModel;
  }

  /**
   * Rebuilds every control from the merged staged and stored values. It is called from observers,
   * listeners and thread callbacks, so it returns early when the fragment is not attached.
   */
  private void updateViews() {
    if (isDetached() || !isAdded()) {
      return;
    }

    // Once link sharing is off, this screen leaves through a back press and skips the redraw.
    boolean isLinkSharingOn = getThread().isLinkSharingEnabled();
    if (!isLinkSharingOn && getActivity() != null) {
      getActivity().onBackPressed();
      return;
    }

    _shareableLinkSwitch.setChecked(isLinkSharingOn);

    _shareableLinkInput.setText(getThread().getSharingUrl(ServerConfig.getCurrent(), getLinkType()));

    _shareableLinkHeader.setText(isLinkSharingOn
        ? R.string.link_sharing_on
        : R.string.link_sharing_off);

    _shareableLinkDescription.setText(getLinkSecurityDescription());

    _editPermissionsButton.setChecked(getLinkSharingMode() == access.Mode.EDIT);
    _viewPermissionsButton.setChecked(getLinkSharingMode() == access.Mode.VIEW);

    // In EDIT mode the four view settings are shown as fixed, checked and disabled. Only the
    // display changes here; the staged values stay as they are.
    if (getLinkSharingMode() == access.Mode.EDIT) {
      _showConversationCheckbox.setChecked(true);
      _showConversationCheckbox.setEnabled(false);
      _showDiffsCheckbox.setChecked(true);
      _showDiffsCheckbox.setEnabled(false);
      _allowNewMessagesCheckbox.setChecked(true);
      _allowNewMessagesCheckbox.setEnabled(false);
      _allowCommentsCheckbox.setChecked(true);
      _allowCommentsCheckbox.setEnabled(false);
    } else if (getLinkSharingMode() == access.Mode.VIEW) {
      access.LinkSettings.ViewSettings viewSettings =
          getThread().getProto().getLinkSettings().getViewSettings();

      // The conversation setting gates the others. For example, if showConversation is staged
      // false and diffs are stored true, diffs is drawn unchecked and disabled.
      boolean shouldShowConversation = getViewModel().getShowConversation().getValue() != null
          ? getViewModel().getShowConversation().getValue()
          : viewSettings.getShowConversation();

      _showConversationCheckbox.setEnabled(true);
      _showDiffsCheckbox.setEnabled(shouldShowConversation);
      _allowNewMessagesCheckbox.setEnabled(shouldShowConversation);
      // On reader links the comments box stays enabled even when the conversation is hidden.
      _allowCommentsCheckbox.setEnabled(shouldShowConversation || isReaderLink());

      _showConversationCheckbox.setChecked(shouldShowConversation);

      if (shouldShowConversation) {
        _showDiffsCheckbox.setChecked(
            getViewModel().getShowDiffs().getValue() != null
                ? getViewModel().getShowDiffs().getValue()
                : viewSettings.getShowDiffs());
        _allowNewMessagesCheckbox.setChecked(
            getViewModel().getAllowNewMessages().getValue() != null
                ? getViewModel().getAllowNewMessages().getValue()
                : viewSettings.getAllowMessages());
      } else {
        _showDiffsCheckbox.setChecked(false);
        _allowNewMessagesCheckbox.setChecked(false);
      }
      // Comments follow the conversation setting, except on reader links.
      if (isReaderLink() || shouldShowConversation) {
        _allowCommentsCheckbox.setChecked(
            getViewModel().getAllowComments().getValue() != null
                ? getViewModel().getAllowComments().getValue()
                : viewSettings.getAllowComments());
      } else {
        _allowCommentsCheckbox.setChecked(false);
      }
    }
    // Reader links hide the permission picker and three of the checkboxes, leaving only the
    // comments box, which gets a different label.
    _linkPermissionsWrapper.setVisibility(Views.visible(!isReaderLink()));
    _showConversationCheckbox.setVisibility(Views.visible(!isReaderLink()));
    _showDiffsCheckbox.setVisibility(Views.visible(!isReaderLink()));
    _allowNewMessagesCheckbox.setVisibility(Views.visible(!isReaderLink()));
    _allowCommentsCheckbox.setText(isReaderLink()
        ? R.string.privacy_allow_comments_and_feedback
        : R.string.privacy_allow_comments);

    // The switch and its texts follow the effective value, so a staged value shows before it is
    // saved.
    _enableRequestAccessSwitch.setChecked(getEnableRequestAccess());
    if (getEnableRequestAccess()) {
      _enableRequestAccessTitle.setText(Localization.__("Request to edit is on"));
      _enableRequestAccessDescription.setText(
          Localization.__("Users have to request access to edit this document"));
    } else {
      _enableRequestAccessTitle.setText(Localization.__("Request to edit is off"));
      _enableRequestAccessDescription.setText(
          Localization.__("Users do not have to request access to edit this document"));
    }

    // Falls back to a localized generic word when the user has no security-enabled workgroup or
    // company.
    String productName = getCompanyName();
    _allowAccessOutsideDomainSwitch.setChecked(getAllowAccessOutsideDomain());
    if (getAllowAccessOutsideDomain()) {
      _allowAccessOutsideDomainTitle.setText(Localization.__("Allow outside access is on"));
      _allowAccessOutsideDomainDescription.setText(
          Localization.format(
              Localization.__("Users outside of %(company)s can access this document."),
              ImmutableMap.of("company", productName)));
    } else {
      _allowAccessOutsideDomainTitle.setText(Localization.__("Allow outside access is off"));
      _allowAccessOutsideDomainDescription.setText(
          Localization.format(
              Localization.__("Users outside of %(company)s cannot access this document."),
              ImmutableMap.of("company", productName)));
    }
  }

  /**
   * Uses the staged mode if there is one. Otherwise it uses the stored guest mode unless that is
   * NONE, in which case it takes the company mode when one is set and the workgroup mode if not.
   * Example: guest NONE, no company mode, workgroup VIEW gives VIEW.
   */
  private access.Mode getLinkSharingMode() {
    access.Mode mode = getViewModel().getMode().getValue();
    if (mode != null) {
      return mode;
    }
    access.LinkSettings settings = getThread().getProto().getLinkSettings();
    if (settings.getGuestMode() == access.Mode.NONE) {
      return settings.hasCompanyMode()
          ? settings.getCompanyMode()
          : settings.getWorkgroupMode();
    } else {
      return settings.getGuestMode();
    }
  }

  /**
   * With nothing staged, outside access counts as allowed exactly when the stored guest mode is
   * not NONE.
   */
  private boolean getAllowAccessOutsideDomain() {
    if (getViewModel().getAllowAccessOutsideDomain().getValue() != null) {
      return getViewModel().getAllowAccessOutsideDomain().getValue();
    }
    access.LinkSettings settings = getThread().getProto().getLinkSettings();
    return settings.getGuestMode() != access.Mode.NONE;
  }

  /**
   * With nothing staged and no stored flag, the link company's default is used when the thread has
   * a link company. The cast assumes that company's proto is a syncer.Company.
   */
  private boolean getEnableRequestAccess() {
    if (getViewModel().getEnableRequestAccess().getValue() != null) {
      return getViewModel().getEnableRequestAccess().getValue();
    }
    access.LinkSettings settings = getThread().getProto().getLinkSettings();
    if (!settings.hasEnableRequestAccess()) {
      DbObject company = getThread().getLinkCompany();
      if (company != null) {
        return ((syncer.Company) company.getProto()).getDefaultAllowRequestAccess();
      }
    }
    return settings.getEnableRequestAccess();
  }

  /**
   * Supplies the name shown in the outside-access description.
   */
  private String getCompanyName() {
    syncer.WorkgroupCompanyHybrid workgroup =
      SyncerManager.get(getActivity()).getUser().getSecurityEnabledWorkgroupCompanyHybrid();
    return workgroup != null ? workgroup.getName() : Localization.__("company");
  }

  private String getLinkSecurityDescription() {
    return getThread().getLinkSecurityDescription(getLinkType(), getAllowAccessOutsideDomain());
  }

  /**
   * A thread counts as a reader link only when it has a document and that thread is a
   * presentation.
   */
  private boolean isReaderLink() {
    return getThread().hasDocument() && getThread().isPresentation();
  }

  /**
   * Picks the link type used both for the shared URL and for the security description.
   */
  private access.LinkSettings.LinkType getLinkType() {
    return isReaderLink()
        ? access.LinkSettings.LinkType.READER_LINK
        : access.LinkSettings.LinkType.DEFAULT;
  }
}

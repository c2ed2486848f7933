/*
 * Shows a dialog that either creates a subfolder under a given folder or edits an existing
 * folder's title, color, favorite state, sharing, move, delete and notification settings. The
 * factory methods put the folder ids and a mode flag into the arguments, and onCreate reads them
 * back. createContentView then loads the folder model from the syncer and sets the view up for one
 * of the two modes. In create mode the title and color are sent only when the user taps create. In
 * edit mode an update request is sent when a color is clicked and again when the dialog is
 * dismissed, and the checked color and notification settings survive recreation through the saved
 * instance state.
 */
package com.syrovio.docs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import com.google.common.base.Preconditions;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ModelStore;
import app.fetch.Logger2;
import com.google.protobuf.ByteString;
import app.ui2.AnchoredDialogFragment;
import com.syrovio.core.util.Protos;
import app.fetch.ThreadUtils;
import app.fetch.ValueRunnable;
import com.google.common.collect.ImmutableMap;
import proto.EmptyResponse;
import app.proto.ChangeLog;
import app.proto.FolderType;
import app.proto.HighlightColor;
import app.proto.MessageTypes.Settings3;
import app.proto.RpcOperations;
import proto.UpdateFolderRequest;
import app.config.IdResources;
import app.config.ColorResources;
import app.config.ResourceIds;
import app.config.StringResources;
import app.text3.LocalizedStrings;
import app.ui.util.KeyboardUtils;
import app.ui.util.ThemeUtils;
import app.ui.util.ViewUtils;

/**
 * Dialog for creating a new folder or editing an existing one.
 */
public class FolderEditFragment extends AnchoredDialogFragment implements View.OnClickListener,
        FolderColorsRadioGroup.OnColorCheckedListener, Toolbar.OnMenuItemClickListener {
  
  private static final String LOG_TAG = Logger2.tag(FolderEditFragment.class);
  public static final String FRAGMENT_TAG = "com.syrovio.docs.a1";
  
  /**
   * Keys for the arguments bundle written by newInstanceWithArgs; the last two are used only for
   * the saved instance state.
   */
  private static final String ARGS_SELECTED_FOLDER = "args_selected_folder";
  private static final String ARGS_FROM_FOLDER_OBJECT_ID = "args_from_folder_object_id";
  private static final String ARGS_IS_NEW_FOLDER = "args_is_new_folder";
  private static final String ARGS_CHECKED_COLOR = "args_checked_color";
  private static final String ARGS_NOTIFICATION_SETTINGS = "args_notification_settings";

  // Set to the folder ID of the folder we're editing.
  private String selectedFolder;
  // Set to the folder ID of the folder from which we're moving a document (may be null).
  private String fromFolderObjectId;
  // Non-negative when creating a new folder.
  private int newFolderFlag;
  // The color that is currently checked.
  private HighlightColor checkedColor;
  // The notification settings of the edited folder.
  private Settings3 notificationSettings;
  
  // The root container view for our entire layout.
  private View rootView;
  // Set to selectedFolder. Null when creating a new folder until it has been created.
  private FolderModel2 folder;
  // Set to selectedFolder when creating a new folder.
  private FolderModel2 parentFolder;
  
  private Button favoriteButton;
  private Button unfavoriteButton;
  private Button shareButton;
  private Button moveButton;
  private Button deleteButton;
  private View notificationsButton;
  private View optionsContainer;
  private FolderColorsRadioGroup colorGroup;
  private EditText titleEditText;
  
  // Keeps track of a pending request to focus the text field when the fragment is created.
  private boolean focusPending;
  // True while a create request has been sent and its reply has not arrived yet.
  private boolean folderCreationPending;
  
  /**
   * The flag is both the mode switch and a tab value: newInstanceForFolder stores -1 for edit
   * mode, while any value from zero up means create mode and is later passed on to the folder
   * intent.
   */
  private boolean isNewFolder() {
    return this.newFolderFlag >= 0;
  }

  /**
   * Create new instance for adding a new subfolder to a given folder.
   */
  public static FolderEditFragment newInstance(String selectedFolder, int newFolderFlag) {
    return newInstanceWithArgs(null, selectedFolder, newFolderFlag);
  }

  private static FolderEditFragment newInstanceWithArgs(String fromFolderObjectId,
      String selectedFolder, int newFolderFlag) {
    FolderEditFragment frag = new FolderEditFragment();
    Bundle args = new Bundle();
    args.putString(ARGS_FROM_FOLDER_OBJECT_ID, fromFolderObjectId);
    args.putString(ARGS_SELECTED_FOLDER, selectedFolder);
    args.putInt(ARGS_IS_NEW_FOLDER, newFolderFlag);
    frag.setArguments(args);
    return frag;
  }

  /**
   * Creates a new instance for editing an existing folder.
   *
   * @param fromFolderObjectId The object id of the folder a move starts from (may be null).
   * @param selectedFolder The object id of the folder to edit.
   */
  public static FolderEditFragment newInstanceForFolder(String fromFolderObjectId, String selectedFolder) {
    // -1 makes isNewFolder false, so the dialog opens in edit mode and requires the folder to be
    // loaded already.
    return newInstanceWithArgs(fromFolderObjectId, selectedFolder, -1);
  }

  /**
   * Saves the folder, then dismisses the dialog and opens the folder.
   */
  private void createFolderAndShow() {
    // In edit mode the callback runs right after the update is sent. In create mode it runs only
    // when the reply with the new folder id arrives, which is when folder becomes non-null for the
    // intent below.
    saveFolder(true, new Runnable() {
      @Override
      public void run() {
        dismiss();
        startActivity(IntentFactory.folderIntentWithTab(folder.getItemId().toStringUtf8(), newFolderFlag,
            getActivity()));
      }
    });
  }

  /**
   * An empty title blocks saving only when showErrorIfEmptyTitle is set. The silent saves from
   * color changes and dismissal pass false, and updateFolder then leaves the title unchanged.
   */
  private void saveFolder(boolean showErrorIfEmptyTitle, final Runnable runWhenSaved) {
    String title = titleEditText.getText().toString().trim();
    
    if (title.isEmpty() && showErrorIfEmptyTitle) {
      Toast.makeText(getActivity(), LocalizedStrings.localize("Please enter a title."),
          Toast.LENGTH_LONG).show();
      return;
    }
    if (folder == null) {
      // Prevents a second create request, for example from a double tap on create, while the first
      // reply is outstanding. The flag is cleared only in the reply callback, so a reply that
      // never arrives keeps creation blocked for this fragment.
      if (folderCreationPending) {
        return;
      }
      folderCreationPending = true;
      HighlightColor color = colorGroup.getCheckedColor();
      parentFolder.createChildFolder(title, color, new ValueRunnable<ByteString>() {
        @Override
        public void onValue(final ByteString value) {
          onFolderCreated(value);
        }

        public void onFolderCreated(ByteString folderId) {
          folderCreationPending = false;
          // The reply can arrive after the fragment has been detached. Without an activity there
          // is no syncer to look up and nothing to open, so the callback stops here.
          if (getActivity() == null) {
            return;
          }
          // The new folder id from the reply is turned into a model so that the caller's runnable
          // can read its item id.
          folder =
              (FolderModel2) ModelStore.getSyncerForContext(getActivity()).getObjectWrapper(folderId);
          if (runWhenSaved != null) {
            runWhenSaved.run();
          }
        }
      });
    } else {
      updateFolder(title);
      if (runWhenSaved != null) {
        runWhenSaved.run();
      }
    }
  }

  /**
   * Builds a request keyed by the folder's item id and fills in only the fields that differ from
   * the stored folder data.
   */
  private void updateFolder(String title) {
    UpdateFolderRequest.Builder settings = UpdateFolderRequest.newBuilder()
        .setNameBytes(folder.getItemId());
    // An empty title is treated as unchanged rather than clearing the folder name.
    if (!title.isEmpty() && !title.equals(folder.getTitle())) {
      settings.setTitle(title);
    }
    HighlightColor color = colorGroup.getCheckedColor();
    // A null checked color leaves the color field unset.
    if (color != null && !color.equals(((ChangeLog.ChatData) folder.getProto2()).getColor())) {
      settings.setRegion(color);
    }
    // Only send the update when something changed.
    if (settings.hasTitle() || settings.hasRegion()) {
      // The request is sent with a null callback, so its result is not observed, and runWhenSaved
      // in saveFolder does not wait for it.
      ModelStore.getSyncerForContext(getActivity())
          .getConnection().sendRequest(
              RpcOperations.Operation.UPDATE_FOLDER,
              settings.build(), EmptyResponse.getDefaultInstance().getParserForType(), null);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The arguments are read here so the mode is known before views are built and before the size
    // and theme getters are asked. A missing flag reads as 0, which means create mode.
    selectedFolder = getArguments().getString(ARGS_SELECTED_FOLDER);
    fromFolderObjectId = getArguments().getString(ARGS_FROM_FOLDER_OBJECT_ID);
    newFolderFlag = getArguments().getInt(ARGS_IS_NEW_FOLDER);
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(IdResources.folderEditDialog, container, false);

    // Saved state, when present, takes precedence over the folder model, so a color picked before
    // a configuration change is shown again.
    if (savedInstanceState != null && savedInstanceState.containsKey(ARGS_CHECKED_COLOR)) {
      checkedColor = HighlightColor.forNumber(savedInstanceState.getInt(ARGS_CHECKED_COLOR));
    }

    if (savedInstanceState != null && savedInstanceState.containsKey(ARGS_NOTIFICATION_SETTINGS)) {
      // Notification settings are rebuilt from the proto bytes written in onSaveInstanceState.
      notificationSettings = Protos.parse(
          Settings3.getDefaultInstance().getParserForType(),
          savedInstanceState.getByteArray(ARGS_NOTIFICATION_SETTINGS));
    }

    unfavoriteButton = (Button) rootView.findViewById(ResourceIds.unfavoriteButton);
    unfavoriteButton.setOnClickListener(this);
    favoriteButton = (Button) rootView.findViewById(ResourceIds.favoriteButton);
    favoriteButton.setOnClickListener(this);
    shareButton = (Button) rootView.findViewById(ResourceIds.shareButton);
    shareButton.setOnClickListener(this);
    moveButton = (Button) rootView.findViewById(ResourceIds.moveButton);
    moveButton.setOnClickListener(this);
    deleteButton = (Button) rootView.findViewById(ResourceIds.deleteButton);
    deleteButton.setOnClickListener(this);
    notificationsButton = rootView.findViewById(ResourceIds.notificationsButton);
    notificationsButton.setOnClickListener(this);
    optionsContainer = rootView.findViewById(ResourceIds.optionsContainer);
    colorGroup = (FolderColorsRadioGroup) rootView.findViewById(ResourceIds.colorGroup);
    titleEditText = (EditText) rootView.findViewById(ResourceIds.titleEditText);

    // One model lookup serves both modes: it becomes the parent in create mode and the edited
    // folder in edit mode.
    FolderModel2 selectedFolderModel =
        (FolderModel2) ModelStore.getSyncerForContext(getActivity()).getObjectWrapper(
            ByteString.copyFromUtf8(selectedFolder));

    if (isNewFolder()) {
      parentFolder = selectedFolderModel;
      setToolbarTitleRes(StringResources.newFolder);
      rootView.findViewById(ResourceIds.editOnlySection).setVisibility(View.GONE);
      // New folders start with manila unless a restored color exists.
      colorGroup.selectColor(checkedColor == null ? HighlightColor.MANILA : checkedColor);
      focusPending = true;
      optionsContainer.setVisibility(ViewUtils.toVisibility(false));

      // Create mode offers a toolbar create action, whose clicks arrive in onMenuItemClick.
      inflateToolbarMenu(ColorResources.newFolderMenu, this);
      ThemeUtils.tintMenuIcon((AppCompatActivity) getActivity(),
          findMenuItem(ResourceIds.createFolder));
    } else {
      setToolbarTitleRes(StringResources.editFolder);
      folder = selectedFolderModel;
      // Edit mode requires a loaded, restricted folder; otherwise checkState throws
      // IllegalStateException while the view is being built.
      Preconditions.checkState(!folder.isLoading());
      Preconditions.checkState(folder.isRestricted());

      // Settings restored from saved state are kept; only on a fresh creation are they read from
      // the folder.
      if (notificationSettings == null) {
        notificationSettings = folder.getShareSettings();
      }

      colorGroup.selectColor(checkedColor == null ? ((ChangeLog.ChatData) folder.getProto2()).getColor() : checkedColor);
      titleEditText.setText(((ChangeLog.ChatData) folder.getProto2()).getTitle());
      Settings3.Level2 firstLevel = notificationSettings.getFirstLevel();
      Settings3.Level2 secondLevel = notificationSettings.getSecondLevel();
      
      // Maps the first level to a label. NONE and ALL_ACTIVITY have their own labels, and every
      // other value is shown as direct responses.
      final String firstTitle = firstLevel == Settings3.Level2.NONE ? 
          LocalizedStrings.localize("Don't Notify Me") :
          (firstLevel == Settings3.Level2.ALL_ACTIVITY
          ? LocalizedStrings.localize("Notify Me for All Activity")
          : LocalizedStrings.localize("Notify Me for Direct Responses"));
      // Matching levels are described as phone and desktop, and differing levels as phone only;
      // for example, ALL_ACTIVITY with NONE gives "Phone".
      final String secondTitle =
          LocalizedStrings.localize(firstLevel == secondLevel ? "Phone & Desktop" : "Phone");

      TextView firstTitleView = (TextView) rootView.findViewById(ResourceIds.notificationLevel);
      TextView secondTitleView = (TextView) rootView.findViewById(ResourceIds.notificationDevices);
      firstTitleView.setText(firstTitle);
      secondTitleView.setText(secondTitle);

      updateButtonVisibility();
    }
    
    // The listener is attached after the initial selectColor calls, so setting the starting
    // selection cannot reach onColorChanged and trigger a save.
    colorGroup.setOnCheckedChangeListener(this);

    return rootView;
  }
  
  private void updateButtonVisibility() {
    Preconditions.checkState(!folder.isLoading());  // should have verified already.
    // A folder counts as a team root when it has STANDARD type and is not a special folder. Share,
    // move and delete are offered only for such folders.
    boolean isTeamRoot = ((ChangeLog.ChatData) folder.getProto2()).getFolderType() == FolderType.STANDARD
        && !((ChangeLog.ChatData) folder.getProto2()).isSpecialFolder();
    // Exactly one of favorite and unfavorite is visible, depending on whether the folder already
    // matches.
    boolean isMember = AnchorFinder.hasMatch(folder);
    favoriteButton.setVisibility(ViewUtils.toVisibility(!isMember));
    unfavoriteButton.setVisibility(ViewUtils.toVisibility(isMember));
    shareButton.setVisibility(ViewUtils.toVisibility(isTeamRoot));
    // Move also needs a source folder id, which only newInstanceForFolder can supply.
    moveButton.setVisibility(ViewUtils.toVisibility(
        fromFolderObjectId != null && isTeamRoot));
    deleteButton.setVisibility(ViewUtils.toVisibility(folder.isEditable() && isTeamRoot));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // With rootView cleared, onDismiss no longer saves from the destroyed views.
    rootView = null;
    colorGroup = null;
    favoriteButton = null;
    unfavoriteButton = null;
    shareButton = null;
    moveButton = null;
    deleteButton = null;
    notificationsButton = null;
    optionsContainer = null;
  }

  @Override
  public SizeSpec getPortraitSize() {
    // Edit mode sizes the dialog to its content up to a cap, while create mode keeps the base
    // class size.
    return isNewFolder() ?
        super.getPortraitSize() : SizeSpec.wrapContentCapped(getActivity());
  }

  @Override
  public SizeSpec getLandscapeSize() {
    return isNewFolder() ?
        super.getLandscapeSize() : SizeSpec.wrapContentCapped(getActivity());
  }

  @Override
  public boolean isDarkTheme() {
    return isNewFolder();
  }
  
  @Override
  public void onStart() {
    super.onStart();
    // focusPending is set only in create mode and is cleared here, so the keyboard opens once per
    // view creation rather than on every restart.
    if (!focusPending) {
      return;
    }
    focusPending = false;
    // Posting moves the focus request to a later main-thread message instead of running it inside
    // onStart.
    ThreadUtils.postToMain(new Runnable() {
      @Override
      public void run() {
        titleEditText.requestFocus();
        KeyboardUtils.showKeyboard(titleEditText);
      }
    });
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Only values that exist are saved, so the containsKey checks in createContentView can tell a
    // saved value from a missing one.
    if (checkedColor != null) {
      outState.putInt(ARGS_CHECKED_COLOR, checkedColor.getNumber());
    }
    Settings3 notificationSettings = this.notificationSettings;
    if (notificationSettings != null) {
      outState.putByteArray(ARGS_NOTIFICATION_SETTINGS, notificationSettings.toByteArray());
    }
  }

  /**
   * Fills a %(title)s placeholder in the text with the folder description. Messages without the
   * placeholder are shown as given.
   */
  private void showToast(String toast) {
    Toast.makeText(getActivity(),
        LocalizedStrings.format(toast, ImmutableMap.of("title", folder.getDescription())),
        Toast.LENGTH_LONG).show();
  }
  
  @Override
  public void onClick(View v) {
    // Most buttons are matched by reference, but delete and create are matched by view id.
    if (v == favoriteButton) {
      folder.addToFavorites();
      dismiss();
      showToast(LocalizedStrings.localize("This folder is now favorited."));
    } else if (v == unfavoriteButton) {
      folder.removeFromFavorites();
      dismiss();
      showToast(LocalizedStrings.localize("This folder is now unfavorited."));
    } else if (v == shareButton) {
      ((BaseActivity) getActivity()).routeIntent(IntentFactory.sharingIntent(folder.getItemId().toStringUtf8(), getActivity()));
    } else if (v == moveButton) {
      MoveToFolderFragment.MoveArgs args = new MoveToFolderFragment.MoveArgs();
      args.fromFolderObjectId = fromFolderObjectId;
      args.selectedFolderId = folder.getItemId().toStringUtf8();
      if (fromFolderObjectId != null) {
        MoveToFolderFragment.newInstance(args)
            .show(getActivity().getSupportFragmentManager(), MoveToFolderFragment.TAG);
      } else {
        Toast.makeText(getActivity(), LocalizedStrings.localize("Sorry, "
            + "this move cannot be done right now."),
            Toast.LENGTH_SHORT).show();
      }
      // The dialog closes after a move attempt whether or not the move dialog was opened.
      dismiss();
    } else if (v.getId() == ResourceIds.deleteButton) {
      // If the helper cannot offer delete options, a toast names the folder and the dialog stays
      // open.
      if (!new FolderDeleteHelper(FolderEditFragment.this, folder).showDeleteFolderOptions()) {
        showToast(LocalizedStrings.localize("Cannot delete %(title)s."));
      }
    } else if (v.getId() == ResourceIds.createFolder) {
      createFolderAndShow();
    } else if (v == notificationsButton) {
      // Open a dialog for selecting notification settings.
      NotificationSettingsFragment notificationsFrag =
          NotificationSettingsFragment.newInstance(notificationSettings, folder.getItemId().toStringUtf8());
      // The current settings, which may have been restored from saved state, are handed to the
      // notification dialog before this one closes.
      notificationsFrag.show(getActivity().getSupportFragmentManager(),
          NotificationSettingsFragment.FRAGMENT_TAG);
      dismiss();
    } else {
      Logger2.e(LOG_TAG, new RuntimeException("Unexpected click: " + v));
    }
  }

  @Override
  public void onColorChanged(FolderColorsRadioGroup group,
      HighlightColor proto, boolean programmatic) {
    // The color is stored on every change so that onSaveInstanceState can keep it.
    checkedColor = proto;
    // If it's not a click event, we just want to show which color is selected.
    if (!programmatic) {
      // In create mode the color is read only when the create action runs.
      if (!isNewFolder()) {
        // Save the color selection if we were editing an existing folder.
        saveFolder(false /* showErrorIfEmptyTitle */, null /* runWhenSaved */);
      }
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // If we were editing an existing folder rather than adding a new one, save it when
    // the dialog goes away.
    if (rootView != null) {
      // Dismissals from the favorite, unfavorite, move and notification clicks also reach this
      // save, so a title edited before those taps is sent as well.
      if (!isNewFolder()) {
        saveFolder(false /* showErrorIfEmptyTitle */, null);
      }
    }
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Only the create item is expected; any other item is logged as an error and reported as not
    // handled.
    if (item.getItemId() == ResourceIds.createFolder) {
      createFolderAndShow();
      return true;
    }
    Logger2.e(LOG_TAG, new RuntimeException("Unexpected click: " + item));
    return false;
  }
}

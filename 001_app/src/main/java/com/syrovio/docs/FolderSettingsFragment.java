/*
 * Presents a popover that either creates a child folder or edits an existing folder's title,
 * color, favorite state, sharing, location, deletion and notification settings. A tab id of zero
 * or more in the arguments selects creation mode. In that mode the selected id names the parent,
 * and the toolbar Done item creates the folder and then opens it on that tab. Otherwise the
 * selected id names the folder being edited, and changes are written back when a color is checked
 * and again on dismiss, with an update request only for the title and color that differ from the
 * stored folder. The chosen color and notification settings are kept across recreation in the
 * saved-state bundle.
 */
package com.syrovio.docs;
import com.syrovio.core.Intents;

import static com.syrovio.core.text.Localization.__;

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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Finish;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.Protos;
import com.syrovio.model.DbFolder;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.folders;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.users;
import com.syrovio.proto.users.NotificationSettings;
import com.syrovio.quip.R;
import com.syrovio.ui.PopoverFragment;
import com.syrovio.view.Keyboards;
import com.syrovio.view.Themes;
import com.syrovio.view.Views;

public class FolderSettingsFragment extends PopoverFragment
        implements View.OnClickListener, FolderColorsRadioGroup.OnCheckedChangeListener, Toolbar.OnMenuItemClickListener {
    static final public String FRAGMENT_TAG = FolderSettingsFragment.class.getCanonicalName();
    private static final String TAG = Logging.tag(FolderSettingsFragment.class);
    private Button _starButton;
    private Button _unstarButton;
    private Button _shareButton;
    private Button _moveToButton;
    private Button _deleteButton;
    private EditText _nameText;
    private View _dialog;
    private FolderColorsRadioGroup _colorGroup;
    private View _notificationSettingsButton;
    private View _notificationSettingsSection;
    /**
     * Set only in creation mode; in that mode _folder stays null until the createChildFolder
     * callback in save fills it.
     */
    private DbFolder _parent;
    private DbFolder _folder;
    /**
     * Holds the parent folder's id in creation mode and the edited folder's id in settings mode.
     */
    private String _folderSelectedId;
    /**
     * Null for creation instances; when it is null, updateButtons hides the move button and a move
     * click only shows a toast.
     */
    private String _fromFolderObjectId;
    /**
     * Set in creation mode so that the first onResume focuses the name field and opens the
     * keyboard; onResume then clears it so this happens once.
     */
    private boolean _focusOnce;
    /**
     * Holds the last color the color group reported; it is written to the saved state so that a
     * recreated view rechecks it instead of the folder's stored color.
     */
    private folders.FolderEnum.Color _checkedColor;
    /**
     * Comes from the saved state when present, otherwise from the folder in settings mode; it is
     * never set in creation mode.
     */
    private users.NotificationSettings _notificationSettings;


    /**
     * Is -1 for settings instances, otherwise the tab the new folder opens on; isNewFolder derives
     * the mode from its sign.
     */
    private int _tabId;
    private static final String ARGS_SELECTED_FOLDER = "args_selected_folder";
    private static final String ARGS_FROM_FOLDER_OBJECTS = "args_from_folder_object_id";
    /**
     * Despite the key name, this stores the int tab id, not a boolean.
     */
    private static final String ARGS_IS_NEW_FOLDER = "args_is_new_folder";
    private static final String ARGS_CHECKED_COLOR = "args_checked_color";
    private static final String ARGS_NOTIFICATION_SETTINGS = "args_notification_settings";

    public static FolderSettingsFragment newSettingsInstance(String fromFolderObjectId, String folderSelectedId) {
        // Passing -1 keeps the fragment in settings mode.
        return newFolderSettingsFragment(fromFolderObjectId, folderSelectedId, -1);
    }

    /**
     * tabId must be 0 or more, or the fragment opens in settings mode. No origin folder is
     * stored, but creation mode hides the action buttons anyway.
     */
    public static FolderSettingsFragment newCreationInstance(String folderSelectedId, int tabId) {
        return newFolderSettingsFragment(null, folderSelectedId, tabId);
    }

    private static FolderSettingsFragment newFolderSettingsFragment(final String fromFolderObjectId,
                                                                    final String folderSelectedId, int tabId) {
        // Puts all three values into the arguments bundle, which onCreate reads back, so they
        // outlive recreation of the fragment.
        FolderSettingsFragment fragment = new FolderSettingsFragment();

        Bundle args = new Bundle();
        args.putString(ARGS_FROM_FOLDER_OBJECTS, fromFolderObjectId);
        args.putString(ARGS_SELECTED_FOLDER, folderSelectedId);
        args.putInt(ARGS_IS_NEW_FOLDER, tabId);

        fragment.setArguments(args);
        return fragment;
    }

    private boolean isNewFolder() {
        // For example, tab 0 means creation mode and -1 means settings mode.
        return _tabId >= 0;
    }

    public boolean showNavBar() {
        return isNewFolder();
    }

    @Nullable
    @Override
    public HeightParams popoverParams() {
        // Settings mode wraps the height to the content, while creation mode keeps the base
        // class's sizing; drawerParams below follows the same rule.
        return isNewFolder() ? super.popoverParams() : HeightParams.newWrapInstance(getActivity());
    }

    @Nullable
    @Override
    public HeightParams drawerParams() {
        return isNewFolder() ? super.drawerParams() : HeightParams.newWrapInstance(getActivity());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _folderSelectedId = getArguments().getString(ARGS_SELECTED_FOLDER);
        _fromFolderObjectId = getArguments().getString(ARGS_FROM_FOLDER_OBJECTS);
        _tabId = getArguments().getInt(ARGS_IS_NEW_FOLDER);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (_checkedColor != null) {
            // The color is stored as its proto enum number, and onCreatePopoverView turns it back
            // with forNumber.
            outState.putInt(ARGS_CHECKED_COLOR, _checkedColor.getNumber());
        }
        if (_notificationSettings != null) {
            // The settings are stored as serialized proto bytes and parsed back with the
            // NotificationSettings parser.
            outState.putByteArray(ARGS_NOTIFICATION_SETTINGS, _notificationSettings.toByteArray());
        }
    }

    @Override
    public @Nullable
    View onCreatePopoverView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        _dialog = inflater.inflate(R.layout.folder_settings, container, false);

        // Restored values are read before the mode branch so that both branches prefer them over
        // the defaults or the folder's values.
        if (savedInstanceState != null && savedInstanceState.containsKey(ARGS_CHECKED_COLOR)) {
            _checkedColor = folders.FolderEnum.Color.forNumber(savedInstanceState.getInt(ARGS_CHECKED_COLOR));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(ARGS_NOTIFICATION_SETTINGS)) {
            _notificationSettings = Protos.parse(
                    users.NotificationSettings.getDefaultInstance().getParserForType(),
                    savedInstanceState.getByteArray(ARGS_NOTIFICATION_SETTINGS));
        }

        _unstarButton = (Button) _dialog.findViewById(R.id.unstar);
        _unstarButton.setOnClickListener(this);

        _starButton = (Button) _dialog.findViewById(R.id.star);
        _starButton.setOnClickListener(this);

        _shareButton = (Button) _dialog.findViewById(R.id.share);
        _shareButton.setOnClickListener(this);

        _moveToButton = (Button) _dialog.findViewById(R.id.move_to);
        _moveToButton.setOnClickListener(this);

        _deleteButton = (Button) _dialog.findViewById(R.id.delete_folder);
        _deleteButton.setOnClickListener(this);

        _notificationSettingsButton = _dialog.findViewById(R.id.notification_settings_body);
        _notificationSettingsButton.setOnClickListener(this);

        _notificationSettingsSection = _dialog.findViewById(R.id.notification_settings_section);

        _colorGroup = (FolderColorsRadioGroup) _dialog.findViewById(R.id.color_chooser_group);
        _nameText = (EditText) _dialog.findViewById(R.id.folder_name);

        // The id string is turned into UTF-8 bytes for the lookup; the object found is the parent
        // or the edited folder, depending on the mode.
        DbFolder folder = (DbFolder) SyncerManager.get(getActivity()).getObject(ByteString.copyFromUtf8(_folderSelectedId));

        if (isNewFolder()) {
            _parent = folder;
            setTitle(R.string.new_folder_activity_name);
            // Hides the star, share, move and delete row, which needs an existing folder.
            _dialog.findViewById(R.id.buttons).setVisibility(View.GONE);
            // Defaults to MANILA when no color was restored.
            _colorGroup.checkColor(_checkedColor != null ? _checkedColor : folders.FolderEnum.Color.MANILA);
            _focusOnce = true;
            _notificationSettingsSection.setVisibility(Views.visible(false));
            inflateMenu(R.menu.done_with_icon, this);
            Themes.tintMenuItem((AppCompatActivity) getActivity(), findMenuItem(R.id.done));
        } else {
            setTitle(R.string.folder_settings_activity_name);
            _folder = folder;

            // Settings mode requires a loaded, accessible folder, and checkState throws
            // IllegalStateException otherwise.
            Preconditions.checkState(!_folder.isLoading());
            Preconditions.checkState(_folder.canAccess());

            // A restored copy takes precedence over the folder's current settings.
            if (_notificationSettings == null) {
                _notificationSettings = _folder.getNotificationSettings();
            }

            _colorGroup.checkColor(_checkedColor != null ? _checkedColor : _folder.getProto().getColor());
            _nameText.setText(_folder.getProto().getTitle());

            NotificationSettings.Type notificationMobileType = _notificationSettings.getMobileSettings();
            NotificationSettings.Type notificationDesktopType = _notificationSettings.getDesktopSettings();

            final String name;
            // The label follows the mobile level alone: NONE and ALL_ACTIVITY have their own text,
            // and any other level reads as direct responses.
            if (notificationMobileType == NotificationSettings.Type.NONE) {
                name = __("Don't Notify Me");
            } else if (notificationMobileType == NotificationSettings.Type.ALL_ACTIVITY) {
                name = __("Notify Me for All Activity");
            } else {
                name = __("Notify Me for Direct Responses");
            }

            final String snippet;
            // For example, ALL_ACTIVITY on both phone and desktop gives "Phone & Desktop";
            // differing levels give "Phone", because the label describes only the mobile level.
            if (notificationMobileType == notificationDesktopType) {
                snippet = __("Phone & Desktop");
            } else {
                snippet = __("Phone");
            }

            TextView notificationName = (TextView) _dialog.findViewById(R.id.notification_name);
            TextView notificationSnippet = (TextView) _dialog.findViewById(R.id.notification_snippet);

            notificationName.setText(name);
            notificationSnippet.setText(snippet);

            updateButtons();
        }

        // The listener is registered after the initial checkColor call, so setting the starting
        // color does not reach onCheckedChanged and start a save.
        _colorGroup.setOnCheckedChangeListener(this);

        return _dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!_focusOnce) {
            return;
        }
        _focusOnce = false;
        // Focus and keyboard are posted to a later main-thread message instead of being run inside
        // onResume itself.
        Loopers.postMain(new Runnable() {
            @Override
            public void run() {
                _nameText.requestFocus();
                Keyboards.showKeyboard(_nameText);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == _starButton) {
            // The toast reads the title from _folder, which is still set after dismiss.
            _folder.star();
            dismiss();
            showFolderToast(__("This folder is now favorited."));
        } else if (v == _unstarButton) {
            _folder.unstar();
            dismiss();
            showFolderToast(__("This folder is now unfavorited."));
        } else if (v == _shareButton) {
            ((QuipActivity) getActivity()).startActivityOnClick(
                    Intents.createFolderSharingIntent(_folder.getStringId()));
        } else if (v == _moveToButton) {
            ChooseLocationFragment.Params params = new ChooseLocationFragment.Params();
            params.fromFolderObjectId = _fromFolderObjectId;
            params.folderSelected = _folder.getStringId();
            // Without an origin folder the chooser is not shown; the popover is dismissed either
            // way.
            if (_fromFolderObjectId != null) {
                ChooseLocationFragment
                        .newInstance(params)
                        .show(getActivity().getSupportFragmentManager(), ChooseLocationFragment.TAG);
            } else {
                Toast.makeText(getActivity(), __("Sorry, this move cannot be done right now."), Toast.LENGTH_SHORT).show();
            }
            dismiss();
        } else if (v.getId() == R.id.delete_folder) {
            boolean askToDelete = new FolderDeleteController(this, _folder).askToDeleteFolder();
            if (!askToDelete) {
                // The toast fills %(title)s with the folder's title when the delete controller
                // declines.
                showFolderToast(__("Cannot delete %(title)s."));
            }
        } else if (v.getId() == R.id.done) {
            onDoneClicked();
        } else if (v == _notificationSettingsButton) {
            // The folder settings are converted to the thread settings form, and the popover is
            // dismissed; in settings mode, onDismiss then also saves the title and color.
            NotificationSettingsFragment
                    .newInstance(toSettings3(_notificationSettings), _folder.getStringId())
                    .show(getActivity().getSupportFragmentManager(), NotificationSettingsFragment.FRAGMENT_TAG);
            dismiss();
        } else {
            // An unknown view is logged, not thrown, so the click is ignored.
            Logging.logException(TAG, new RuntimeException("Unexpected click: " + v));
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            onDoneClicked();
            // Returning true marks the Done item as handled; any other item returns false after
            // logging.
            return true;
        }
        Logging.logException(TAG, new RuntimeException("Unexpected click: " + item));
        return false;
    }

    /**
     * The notification dialog speaks the thread settings form: push (first, third for chats) is
     * the phone's level and notify (second, fourth) the desktop's; the level names are the same.
     */
    private static app.proto.MessageTypes.Settings3 toSettings3(users.NotificationSettings settings) {
        return app.proto.MessageTypes.Settings3.newBuilder()
                .setFirstLevel(app.proto.MessageTypes.Settings3.Level2.valueOf(settings.getMobileSettings().name()))
                .setSecondLevel(app.proto.MessageTypes.Settings3.Level2.valueOf(settings.getDesktopSettings().name()))
                .setThirdLevel(app.proto.MessageTypes.Settings3.Level2.valueOf(settings.getMobileChatSettings().name()))
                .setFourthLevel(app.proto.MessageTypes.Settings3.Level2.valueOf(settings.getDesktopChatSettings().name()))
                .build();
    }

    private void onDoneClicked() {
        // Passing true makes a blank title show a toast and stop. In creation mode the runnable
        // waits for the create callback, so _folder is set before it builds the folder intent with
        // _tabId.
        save(true, new Runnable() {
            @Override
            public void run() {
                dismiss();
                startActivity(IntentFactory.folderIntentWithTab(_folder.getId().toStringUtf8(), _tabId, getActivity()));
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // _dialog is null after onDestroyView, so no save runs without views. Creation mode saves
        // only through Done.
        if (_dialog != null && !isNewFolder()) {
            // Always save when in settings mode
            save(false, null);
        }
    }

    @Override
    public void onCheckedChanged(FolderColorsRadioGroup group, folders.FolderEnum.Color color, boolean checked) {
        // Every event records the color, whether checked or not, but only a check in settings mode
        // saves at once.
        _checkedColor = color;
        if (checked && !isNewFolder()) {
            // Update the folder color autosave
            save(false, null);
        }
    }

    private void saveFolderAttributes(String title) {
        final handlers.UpdateFolder.Request.Builder request = handlers.UpdateFolder.Request.newBuilder();
        request.setFolderIdBytes(_folder.getId());

        // Make sure the folder title is not blank, leave it as is
        if (!title.isEmpty() && !title.equals(_folder.getName())) {
            request.setTitle(title);
        }

        // The color is read from the group itself, not from _checkedColor.
        folders.FolderEnum.Color color = _colorGroup.getCheckedFolderColor();
        if (color != null && !color.equals(_folder.getProto().getColor())) {
            request.setColor(color);
        }

        // For example, an unchanged title and color build an empty request, and nothing is sent.
        // The call is async with a null callback, so nothing waits for its result.
        if (request.hasTitle() || request.hasColor()) {
            SyncerManager.get(getActivity()).getDatabase().callHandlerAsync(
                    RpcOperations.Operation.UPDATE_FOLDER,
                    request.build(),
                    handlers.UpdateFolder.Response.getDefaultInstance().getParserForType(),
                    null);
        }
    }

    private void save(boolean shouldNotify, final Runnable onSave) {
        // The name is trimmed, so "  Docs " saves as "Docs" and all-space input counts as empty.
        final String text = _nameText.getText().toString().trim();
        // Silent saves from dismiss or a color check continue with an empty title, and
        // saveFolderAttributes then leaves the name unchanged.
        if (text.isEmpty() && shouldNotify) {
            Toast.makeText(getActivity(), __("Please enter a title."), Toast.LENGTH_LONG).show();
            return;
        }
        // A null _folder means the folder has not been created yet: it is created under _parent
        // with the checked color, and the new folder is looked up by the id the callback returns.
        if (_folder == null) {
            final folders.FolderEnum.Color color = _colorGroup.getCheckedFolderColor();
            _parent.createChildFolder(text, color, new Finish<ByteString>() {
                @Override
                public void finished(ByteString folderId) {
                    _folder = (DbFolder) SyncerManager.get(getActivity()).getObject(folderId);
                    if (onSave != null) {
                        onSave.run();
                    }
                }
            });
        } else {
            saveFolderAttributes(text);
            // In settings mode onSave runs at once, without waiting for the async update.
            if (onSave != null) {
                onSave.run();
            }
        }
    }

    /**
     * Shows a toast of the message with the folder title filled in for "%(title)s".
     */
    private void showFolderToast(String message) {
        Toast.makeText(getActivity(),
                Localization.format(message, ImmutableMap.<String, String>of("title", _folder.getTitle())),
                Toast.LENGTH_LONG).show();
    }

    private void updateButtons() {

        Preconditions.checkState(!_folder.isLoading());

        // A standard folder has the STANDARD class and no workgroup id; share, move and delete are
        // offered only for such folders.
        final boolean standardFolder = (
                _folder.getProto().getFolderClass() == folders.FolderEnum.Class.STANDARD &&
                        !_folder.getProto().hasWorkgroupId());

        final boolean starred = StarredUtil.isStarred(_folder);
        // Star and unstar are exclusive: exactly one of them is visible.
        _unstarButton.setVisibility(Views.visible(starred));
        _starButton.setVisibility(Views.visible(!starred));
        _shareButton.setVisibility(Views.visible(standardFolder));
        // Move also needs an origin folder, and delete also needs canDelete.
        _moveToButton.setVisibility(Views.visible(_fromFolderObjectId != null && standardFolder));
        _deleteButton.setVisibility(Views.visible(_folder.canDelete() && standardFolder));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing _dialog here is what onDismiss checks before it saves.
        _dialog = null;
        _colorGroup = null;
        _unstarButton = null;
        _starButton = null;
        _shareButton = null;
        _moveToButton = null;
        _deleteButton = null;
        _notificationSettingsButton = null;
        _notificationSettingsSection = null;
    }
}

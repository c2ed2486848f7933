/*
 * Dialog that edits a Settings3 proto of notification preferences for one thread or folder. The
 * proto comes from the arguments, or from saved state after recreation. Every user change rebuilds
 * it and writes it to the model immediately through saveSettings. Two radio groups cooperate: the
 * mode group (push or notify) relabels the level radios and selects the stored level for that
 * mode, and the level group writes the chosen level into the field belonging to the current mode.
 * Group chats use the third and fourth level fields, and everything else uses the first and
 * second. updatingRadios keeps selections made by code from being saved.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.google.common.base.Preconditions;
import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.fetch.PathUtils;
import com.syrovio.core.util.Protos;
import com.syrovio.core.util.BiMap;
import app.proto.MessageTypes.Settings3;
import app.proto.MessageTypes.Settings3.Level2;
import app.proto.SyncModel.ObjectType;
import app.text3.LocalizedStrings;
import app.ui2.AnchoredDialogFragment;

import com.syrovio.model.FolderModel2;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import com.google.protobuf.ByteString;
import app.fetch.Logger2;

import java.util.Set;

public class NotificationSettingsFragment extends AnchoredDialogFragment {
  public static final String FRAGMENT_TAG = "com.syrovio.docs.d2";
  private static final String TAG = Logger2.tag(NotificationSettingsFragment.class);

  /**
   * Two-way map between the three Level2 values and their radio ids. forward turns a stored level
   * into the radio to check, and backward turns a checked radio back into a level. It is filled
   * once here and then frozen.
   */
  private static final BiMap LEVEL_TO_RADIO_ID = new BiMap();

  static {
    LEVEL_TO_RADIO_ID.put(Settings3.Level2.NONE, ResourceIds.levelNone);
    LEVEL_TO_RADIO_ID.put(Settings3.Level2.SIGNALS_ONLY, ResourceIds.levelSignalsOnly);
    LEVEL_TO_RADIO_ID.put(Settings3.Level2.ALL_ACTIVITY, ResourceIds.levelAllActivity);
    LEVEL_TO_RADIO_ID.freeze();
  }

  private static final String BUNDLE_OBJECT_ID = "NotificationSettingsFragment.BUNDLE_OBJECT_ID";
  private static final String BUNDLE_SETTINGS = "NotificationSettingsFragment.BUNDLE_SETTINGS";

  private View rootView;
  private RadioGroup modeGroup;
  private RadioGroup levelGroup;
  private SwitchCompat ignoreEveryoneSwitch;
  private TextView ignoreEveryoneLabel;
  private TextView broadcastLabel;
  private SwitchCompat hideFromInboxSwitch;
  private TextView hideFromInboxLabel;
  private TextView hideFromInboxHintLabel;

  /**
   * True only while the mode listener checks a level radio itself, so the level listener refreshes
   * icons without writing settings.
   */
  private boolean updatingRadios = false;

  /**
   * Working copy of the settings. Each change replaces it with a rebuilt proto, and it is written
   * to instance state.
   */
  private Settings3 settings;

  /**
   * The thread or folder being edited. It stays null when the object id is neither, and then
   * saveSettings writes nothing.
   */
  private ModelItem thread;

  /**
   * Puts the selection drawable on the button's right side and clears any other compound
   * drawables.
   */
  private void showRadioIcon(int buttonId) {
    RadioButton button = (RadioButton) rootView.findViewById(buttonId);
    button.setCompoundDrawablesWithIntrinsicBounds(
        0,
        0,
        DrawableIds.radioSelected,
        0);
  }

  private void hideRadioIcon(int buttonId) {
    RadioButton button = (RadioButton) rootView.findViewById(buttonId);
    button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
  }

  private void hideAllRadioIcons() {
    // The backward view's keys are exactly the three level radio ids.
    for (Integer radioButtonId : (Set<Integer>) LEVEL_TO_RADIO_ID.backward().keySet()) {
      hideRadioIcon(radioButtonId);
    }
  }

  /**
   * True only for channel threads; folders and other objects return false.
   */
  private boolean supportsMuteSettings() {
    return (thread instanceof ThreadItem) && ((ThreadItem) thread).isChannel();
  }

  private boolean isPushModeChecked() {
    return modeGroup.getCheckedRadioButtonId() == ResourceIds.modePush;
  }

  /**
   * Group chat threads keep their levels in the third and fourth fields instead of the first and
   * second.
   */
  private boolean isUsingCustomSettings() {
    return (thread instanceof ThreadItem) && ((ThreadItem) thread).isGroupChat();
  }

  private void setRadioText(int radioId, String text) {
    RadioButton button = (RadioButton) rootView.findViewById(radioId);
    button.setText(text);
  }

  /** Builds the NotificationSettingsFragment instance with proper args. */
  public static NotificationSettingsFragment newInstance(Settings3 settings, String objectId) {
    // Both values are required. onCreate reads them back from these arguments.
    Preconditions.checkNotNull(settings);
    Preconditions.checkNotNull(objectId);

    NotificationSettingsFragment fragment = new NotificationSettingsFragment();
    Bundle args = new Bundle();
    Protos.putInBundle(args, BUNDLE_SETTINGS, settings);
    args.putString(BUNDLE_OBJECT_ID, objectId);
    fragment.setArguments(args);
    return fragment;
  }

  public NotificationSettingsFragment() {}

  /**
   * Threads and folders store settings through different setters. Any other object, including
   * null, is silently skipped.
   */
  private void saveSettings() {
    if (thread instanceof ThreadItem) {
      ((ThreadItem) thread).updateSharing(settings);
    } else if (thread instanceof FolderModel2) {
      ((FolderModel2) thread).setSettings(settings);
    }
  }

  /**
   * Portrait and landscape both use the same capped wrap-content size.
   */
  @Override
  public AnchoredDialogFragment.SizeSpec getPortraitSize() {
    return AnchoredDialogFragment.SizeSpec.wrapContentCapped(getActivity());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Saved state takes priority over the arguments, so edits made before a configuration change
    // survive it. The object id is read only from the arguments because it never changes.
    Bundle settingsSource =
        savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_SETTINGS)
            ? savedInstanceState
            : getArguments();
    settings =
        Protos.getFromBundle(
            settingsSource, BUNDLE_SETTINGS, Settings3.getDefaultInstance().getParserForType());

    // The id string is turned into UTF-8 bytes so PathUtils can classify it. Only thread and
    // folder ids load a model object.
    ByteString objectId = ByteString.copyFromUtf8(getArguments().getString(BUNDLE_OBJECT_ID));

    if (PathUtils.typeOf(objectId) == ObjectType.THREAD
        || PathUtils.typeOf(objectId) == ObjectType.FOLDER) {
      thread = ModelStore.getSyncerForContext(getContext()).getObjectWrapper(objectId);
    } else {
      Logger2.d(TAG, "Not a thread or folder");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Lets onCreate restore the edited settings instead of the original arguments.
    Protos.putInBundle(outState, BUNDLE_SETTINGS, settings);
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    // All listeners are attached before the initial checks at the end, so those checks run the
    // same code as a user tap.
    rootView =
        inflater.inflate(
            IdResources.notificationSettings, container, false);

    modeGroup = (RadioGroup) rootView.findViewById(ResourceIds.modeGroup);
    levelGroup = (RadioGroup) rootView.findViewById(ResourceIds.levelGroup);
    ignoreEveryoneSwitch = (SwitchCompat) rootView.findViewById(ResourceIds.ignoreEveryoneSwitch);
    ignoreEveryoneLabel = (TextView) rootView.findViewById(ResourceIds.ignoreEveryoneLabel);
    broadcastLabel = (TextView) rootView.findViewById(ResourceIds.broadcastLabel);
    hideFromInboxSwitch = (SwitchCompat) rootView.findViewById(ResourceIds.hideFromInboxSwitch);
    hideFromInboxLabel = (TextView) rootView.findViewById(ResourceIds.hideFromInboxLabel);
    hideFromInboxHintLabel = (TextView) rootView.findViewById(ResourceIds.hideFromInboxHint);

    hideFromInboxSwitch.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The switch shows the inverse of flagThree: checking it stores false and unchecking
            // it stores true.
            settings = settings.toBuilder().setFlagThree(!isChecked).build();
            saveSettings();
          }
        });

    ignoreEveryoneSwitch.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            settings = settings.toBuilder().setFlagSix(isChecked).build();
            saveSettings();
          }
        });

    modeGroup.setOnCheckedChangeListener(
        new RadioGroup.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Group chats and channels get extended labels plus the ignore-everyone and
            // hide-from-inbox rows. For any other object those rows are hidden.
            boolean extendedNotifications = isUsingCustomSettings() || supportsMuteSettings();

            if (checkedId == ResourceIds.modePush) {
              setRadioText(
                  ResourceIds.levelAllActivity,
                      extendedNotifications
                          ? LocalizedStrings.localize("All New Messages")
                          : LocalizedStrings.localize("Push for all activity"));
              setRadioText(
                  ResourceIds.levelSignalsOnly,
                      extendedNotifications
                          ? LocalizedStrings.localize("Only @mentions")
                          : LocalizedStrings.localize("Push for direct responses"));
              setRadioText(
                  ResourceIds.levelNone,
                      extendedNotifications
                          ? LocalizedStrings.localize("No Notifications")
                          : LocalizedStrings.localize("Don\u2019t show notifications"));
              // Only the selected mode radio shows the selection icon.
              hideRadioIcon(ResourceIds.modeNotify);
              showRadioIcon(ResourceIds.modePush);
            } else if (checkedId == ResourceIds.modeNotify) {
              setRadioText(
                  ResourceIds.levelAllActivity,
                  LocalizedStrings.localize("Notify for all activity"));
              setRadioText(
                  ResourceIds.levelSignalsOnly,
                  LocalizedStrings.localize("Notify for direct responses"));
              setRadioText(
                  ResourceIds.levelNone,
                  LocalizedStrings.localize("Don\u2019t show notifications"));
              hideRadioIcon(ResourceIds.modePush);
              showRadioIcon(ResourceIds.modeNotify);
            }

            if (extendedNotifications) {
              // If setChecked changes a switch, that switch's listener fires and saves. Because
              // the values come from the stored flags, the saved values stay the same.
              ignoreEveryoneSwitch.setChecked(settings.getFlagSix());
              ignoreEveryoneLabel.setText(LocalizedStrings.localize("Ignore @everyone"));
              broadcastLabel.setText(LocalizedStrings.localize("Don\u2019t get notifications for broadcasts"));
              hideFromInboxSwitch.setChecked(!settings.getFlagThree());
              hideFromInboxLabel.setText(LocalizedStrings.localize("Hide from Inbox"));
              hideFromInboxHintLabel.setText(
                  LocalizedStrings.localize(
                      "Don\u2019t show this chat in your inbox. You still get notifications based on this chat\u2019s settings."));
            } else {
              ignoreEveryoneSwitch.setVisibility(View.GONE);
              ignoreEveryoneLabel.setVisibility(View.GONE);
              broadcastLabel.setVisibility(View.GONE);
              hideFromInboxSwitch.setVisibility(View.GONE);
              hideFromInboxLabel.setVisibility(View.GONE);
              hideFromInboxHintLabel.setVisibility(View.GONE);
            }
            // Push mode reads the first level (third for group chats), and notify mode reads the
            // second (fourth for group chats).
            Level2 level;
            if (isUsingCustomSettings()) {
              level = isPushModeChecked() ? settings.getThirdLevel() : settings.getFourthLevel();
            } else {
              level = isPushModeChecked() ? settings.getFirstLevel() : settings.getSecondLevel();
            }

            int radioButtonId = (Integer) LEVEL_TO_RADIO_ID.forward().get(level);

            // RadioGroup runs the level listener during check(), so the flag is already set while
            // that listener runs. This makes the programmatic selection only refresh icons.
            updatingRadios = true;
            levelGroup.check(radioButtonId);
            updatingRadios = false;
          }
        });

    levelGroup.setOnCheckedChangeListener(
        new RadioGroup.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The checked radio is mapped back to a level and compared with the level stored for
            // the current mode. It is saved only if it differs and the selection did not come from
            // code.
            Level2 level = (Level2) LEVEL_TO_RADIO_ID.backward().get(checkedId);
            Level2 currentLevel;
            if (isUsingCustomSettings()) {
              currentLevel =
                  isPushModeChecked() ? settings.getThirdLevel() : settings.getFourthLevel();
            } else {
              currentLevel =
                  isPushModeChecked() ? settings.getFirstLevel() : settings.getSecondLevel();
            }
            int radioButtonId = (Integer) LEVEL_TO_RADIO_ID.forward().get(level);

            // Icons are refreshed on every selection, including those made by code.
            hideAllRadioIcons();
            showRadioIcon(radioButtonId);

            if (currentLevel != level && !updatingRadios) {
              if (isUsingCustomSettings()) {
                // Only the field for the current mode takes the new level, and the other is copied
                // unchanged. For example, choosing NONE in notify mode for a group chat sets
                // fourthLevel to NONE and keeps thirdLevel.
                settings =
                    settings.toBuilder()
                        .setThirdLevel(
                            isPushModeChecked() ? level : settings.getThirdLevel())
                        .setFourthLevel(
                            isPushModeChecked() ? settings.getFourthLevel() : level)
                        .build();
              } else {
                settings =
                    settings.toBuilder()
                        .setFirstLevel(
                            isPushModeChecked() ? level : settings.getFirstLevel())
                        .setSecondLevel(
                            isPushModeChecked() ? settings.getSecondLevel() : level)
                        .build();
              }
              saveSettings();
            }
          }
        });

    // Initial state: push mode with its current level.
    modeGroup.check(ResourceIds.modePush);
    // This is the same level the mode listener picks for push mode. If checking it changes the
    // selection, the level listener sees no difference from the stored level and saves nothing.
    Level2 level = settings.getFirstLevel();
    if (isUsingCustomSettings()) {
      level = settings.getThirdLevel();
    }
    levelGroup.check((Integer) LEVEL_TO_RADIO_ID.forward().get(level));

    return rootView;
  }

  @Override
  public AnchoredDialogFragment.SizeSpec getLandscapeSize() {
    return AnchoredDialogFragment.SizeSpec.wrapContentCapped(getActivity());
  }

  @Override
  public boolean isDarkTheme() {
    return false;
  }
}

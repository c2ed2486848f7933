/*
 * Shows the settings popover for the host document activity's thread, chat or document.
 * onCreatePopoverView inflates the menu, routes every row's clicks to onClick, which forwards them
 * to the host's onThreadSettingClick, and fills the rows through updateViews. updateViews derives
 * visibility, labels and selection from the host's thread and document, then hands the menu back
 * to the host. It also registers the fragment on the thread, so every thread change reruns it over
 * the same views.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.syrovio.docs.App;
import com.syrovio.boot.Config;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Theme;
import com.syrovio.core.util.Ids;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.proto.threads;
import com.syrovio.proto.users;
import com.syrovio.quip_dev.R;
import com.syrovio.view.Views;
import com.syrovio.ui.PopoverFragment;

/** Shows the list of settings options for a chat or document. */
public class ThreadSettingsMenu extends PopoverFragment implements DbObject.Listener, View.OnClickListener {
  public static final String TAG = "ThreadSettingsMenu";

  /**
   * No navigation bar in this popover.
   */
  @Override public boolean showNavBar() {
    return false;
  }

  /**
   * Popover and drawer both wrap the menu's content height.
   */
  @Override public HeightParams popoverParams() {
    return HeightParams.newWrapInstance(getActivity());
  }

  @Override public HeightParams drawerParams() {
    return HeightParams.newWrapInstance(getActivity());
  }

  @Override public View onCreatePopoverView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflates through the activity's inflater rather than the one passed in; attachToRoot is
    // false because the returned view is added by the popover.
    LayoutInflater themedInflater = getActivity().getLayoutInflater();
    _menu = themedInflater.inflate(R.layout.thread_settings_menu, container, false);
    setOnClickListeners();
    updateViews();
    return _menu;
  }

  /**
   * Every row shares onClick, so the click handler tells rows apart by the view passed in.
   */
  private void setOnClickListeners() {
    _menu.findViewById(R.id.sharing).setOnClickListener(this);
    _menu.findViewById(R.id.send).setOnClickListener(this);
    _menu.findViewById(R.id.copy_button).setOnClickListener(this);
    _menu.findViewById(R.id.pdf).setOnClickListener(this);
    _menu.findViewById(R.id.print).setOnClickListener(this);
    _menu.findViewById(R.id.document_type).setOnClickListener(this);
    _menu.findViewById(R.id.spreadsheet_type).setOnClickListener(this);
    _menu.findViewById(R.id.choose_theme).setOnClickListener(this);
    _menu.findViewById(R.id.export_to_word).setOnClickListener(this);
    _menu.findViewById(R.id.export_to_excel).setOnClickListener(this);
    _menu.findViewById(R.id.request_edit_access).setOnClickListener(this);
    _menu.findViewById(R.id.delete_document).setOnClickListener(this);
    _menu.findViewById(R.id.name_chat).setOnClickListener(this);
    _menu.findViewById(R.id.delete_chat).setOnClickListener(this);
    _menu.findViewById(R.id.shortcut_to_document).setOnClickListener(this);
    _menu.findViewById(R.id.shortcut_to_thread).setOnClickListener(this);
    _menu.findViewById(R.id.hide_conversation).setOnClickListener(this);
    _menu.findViewById(R.id.show_conversation).setOnClickListener(this);
    _menu.findViewById(R.id.toggle_debug_overlay).setOnClickListener(this);
    _menu.findViewById(R.id.send_diagnostic_report).setOnClickListener(this);
    _menu.findViewById(R.id.send_syncer_diagnostic_report).setOnClickListener(this);
    _menu.findViewById(R.id.open_model_browser).setOnClickListener(this);
    _menu.findViewById(R.id.reload_editor).setOnClickListener(this);
    _menu.findViewById(R.id.notification_settings_body).setOnClickListener(this);
  }

  private void updateViews() {
    // The host must be an DocumentActivity. When detached, nothing is updated.
    DocumentActivity activity = (DocumentActivity) getActivity();
    if (activity == null) {
      return;
    }
    DbThread thread = activity.getDbThread();
    if (thread != null) {
      thread.addObjectListener(this);  // Refresh the menu when the thread changes.
    }

    // Disabled when the thread is absent, loading, opened as guest or read-only; e.g. a loaded
    // read-only document gives disabled true and isReadOnly true, showing request edit access
    // while hiding sharing, delete and the theme section.
    boolean disabled = thread == null || thread.isLoading() || thread.isGuest() || thread.isReadOnly();
    boolean isReadOnly = thread != null && !thread.isLoading() && thread.isReadOnly();
    boolean hasDocument = activity.hasDocument();
    boolean canDeleteDocument = hasDocument && !disabled;
    boolean canDeleteChat = !hasDocument && !disabled;
    // getDocument is only called when hasDocument is true, thanks to the short-circuit.
    boolean canShare = hasDocument && !Ids.isTempId(activity.getDocument().getItemId());
    ((TextView) _menu.findViewById(R.id.top_label)).setText(
        App.get().getResources().getString(hasDocument ? R.string.document_settings : R.string.chat_settings));
    // The notification section gets its side margins here rather than from the layout.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    int margin = (int) getResources().getDimension(R.dimen.settings_menu_margin);
    params.setMargins(margin, 0, margin, 0);
    _menu.findViewById(R.id.notification_settings_section).setLayoutParams(params);

    _menu.findViewById(R.id.buttons).setVisibility(Views.visible(hasDocument));
    _menu.findViewById(R.id.export_to_word).setVisibility(Views.visible(activity.isDocumentMiniAppMode()));
    _menu.findViewById(R.id.export_to_excel).setVisibility(Views.visible(activity.isSpreadsheetMiniAppMode()));
    // Send appears only for a document whose item id is not temporary.
    _menu.findViewById(R.id.send).setVisibility(Views.visible(canShare));
    // Sharing is hidden while disabled and shown again on later refreshes once enabled.
    _menu.findViewById(R.id.sharing).setVisibility(Views.visible(!disabled));
    _menu.findViewById(R.id.request_edit_access).setVisibility(Views.visible(isReadOnly && hasDocument));
    _menu.findViewById(R.id.delete_document).setVisibility(Views.visible(canDeleteDocument));
    _menu.findViewById(R.id.delete_chat).setVisibility(Views.visible(canDeleteChat));

    TextView nameChat = (TextView) _menu.findViewById(R.id.name_chat);
    // thread is non-null here whenever canDeleteChat holds, because canDeleteChat requires
    // disabled to be false; two-person chats cannot be named.
    nameChat.setVisibility(Views.visible(
        canDeleteChat && thread.getProto().getThreadClass() != threads.ThreadEnum.Class.TWO_PERSON_CHAT));
    boolean isNamedChat = activity.isNamedChat();
    nameChat.setText(App.get().getResources().getString(isNamedChat ? R.string.rename_chat : R.string.name_chat));

    // These four rows stay hidden although they have click listeners.
    _menu.findViewById(R.id.shortcut_to_document).setVisibility(View.GONE);
    _menu.findViewById(R.id.shortcut_to_thread).setVisibility(View.GONE);
    _menu.findViewById(R.id.hide_conversation).setVisibility(View.GONE);
    _menu.findViewById(R.id.show_conversation).setVisibility(View.GONE);

    Button spreadsheetType = (Button) _menu.findViewById(R.id.spreadsheet_type);
    Button documentType = (Button) _menu.findViewById(R.id.document_type);
    boolean isSpreadsheet = activity.isSpreadsheetMiniAppMode();
    getResources();
    // The current type is selected and not clickable, so only the other type can be tapped to
    // switch.
    documentType.setSelected(!isSpreadsheet);
    documentType.setClickable(isSpreadsheet);
    spreadsheetType.setSelected(isSpreadsheet);
    spreadsheetType.setClickable(!isSpreadsheet);

    // Without a document the chooser keeps its inflated visibility.
    if (hasDocument) {
      _menu.findViewById(R.id.choose_miniapp_type).setVisibility(
          Views.visible(activity.shouldShowMiniAppTypeChooser()));
    }
    // Internal tools are hidden for end users; otherwise they keep their inflated visibility.
    if (Config.isEndUser()) {
      _menu.findViewById(R.id.internal_tools).setVisibility(View.GONE);
    }
    // The theme section needs a document, a theme on the activity and an enabled thread.
    if (!hasDocument || activity._theme == null || disabled) {
      _menu.findViewById(R.id.choose_theme_section).setVisibility(View.GONE);
    } else {
      _menu.findViewById(R.id.choose_theme_section).setVisibility(View.VISIBLE);
      TextView themeName = (TextView) _menu.findViewById(R.id.theme_name);
      themeName.setText(activity._theme.getLocalizedName());
      themeName.setTypeface(activity._theme.getHeadlineTypeface());
      TextView themeSnippet = (TextView) _menu.findViewById(R.id.theme_snippet);
      themeSnippet.setText(Theme.SAMPLE_TEXT);
      themeSnippet.setTypeface(activity._theme.getBodyTypeface());
      // In spreadsheet mode the theme name and sample still show, but the divider and the choose
      // button are hidden.
      int themeVisibility = Views.visible(activity.isDocumentMiniAppMode());
      _menu.findViewById(R.id.choose_theme_divider).setVisibility(themeVisibility);
      _menu.findViewById(R.id.choose_theme).setVisibility(themeVisibility);
    }
    // Notification text is only filled once the thread has loaded; until then the layout's text
    // stays.
    if (thread != null && !thread.isLoading()) {
      users.NotificationSettings notificationSettings = thread.getNotificationSettings();
      users.NotificationSettings.Type mobileSettings = notificationSettings.getMobileSettings();
      users.NotificationSettings.Type desktopSettings = notificationSettings.getDesktopSettings();
      String name;
      // Mobile setting picks the name: NONE, ALL_ACTIVITY, or anything else, which reads as
      // mentions for channels and direct responses otherwise.
      if (mobileSettings == users.NotificationSettings.Type.NONE) {
        name = Localization.__("Don't Notify Me");
      } else if (mobileSettings == users.NotificationSettings.Type.ALL_ACTIVITY) {
        name = Localization.__("Notify Me for All Activity");
      } else {
        name = thread.getProto().getThreadClass() == threads.ThreadEnum.Class.CHANNEL ?
            Localization.__("Notify Me for Mentions") : Localization.__("Notify Me for Direct Responses");
      }
      // The snippet only says "Phone & Desktop" when both settings match; e.g. mobile NONE with
      // desktop ALL_ACTIVITY gives "Don't Notify Me" and "Phone".
      String snippet = mobileSettings == desktopSettings ?
          Localization.__("Phone & Desktop") : Localization.__("Phone");
      TextView notificationName = (TextView) _menu.findViewById(R.id.notification_name);
      TextView notificationSnippet = (TextView) _menu.findViewById(R.id.notification_snippet);
      notificationName.setText(name);
      notificationSnippet.setText(snippet);
    }
    // Runs last so the host sees the menu after every change above.
    activity.docMenuViewUpdated(_menu);
  }

  @Override public void objectChanged(ByteString objectId) {
    updateViews();
  }

  @Override public void onClick(View view) {
    ((OnClickListener) getActivity()).onThreadSettingClick(view);
  }

  /**
   * Receives every settings row click from the menu.
   */
  public interface OnClickListener {
    /** Called when the user clicks on a setting button. */
    public void onThreadSettingClick(View view);
  }

  /**
   * Set in onCreatePopoverView and read by updateViews; the thread listener is added only after
   * inflation, so objectChanged finds the menu built.
   */
  private View _menu;
}

/*
 * Builds the "More" menu for the current user and routes each tapped item to its screen or action.
 * onCreateView inflates the menu, fills it from the Syncer user, adjusts it for anonymous users
 * and non-end-user builds, and sizes it as a fixed-width dialog or a full-screen view. onClick
 * dispatches on the tapped view's id; sign-out goes through maybeLogout, which may ask for
 * confirmation before calling LoginActivity.logout. Whether the fragment shows as a dialog decides
 * both the options-menu participation in onCreate and the layout path in onCreateView.
 */
package com.syrovio.docs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.core.DisplayMetrics;
import com.syrovio.core.Intents;
import com.syrovio.core.PopoverFragment;
import com.syrovio.core.Syncer;
import com.syrovio.view.Views;
import com.syrovio.view.Windows;
import com.syrovio.data.DbUser;
import com.syrovio.quip.R;

/**
 * Shows the "More..." menu, either as a dialog or as a full-screen view.
 */
public class MoreFragment extends PopoverFragment implements View.OnClickListener {
  public static final String TAG = "MoreFragment";
  /**
   * Both pixel sizes are computed once, when the class loads, through DisplayMetrics.dp2px.
   */
  private static final int kDialogWidthPx = DisplayMetrics.dp2px(300.0f);
  private static final int kHeightMarginPx = DisplayMetrics.dp2px(100.0f);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Only take part in the options menu when not shown as a dialog.
    setHasOptionsMenu(!getShowsDialog());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    final View view;

    // A finishing activity gets no view at all, so none of the menu setup below runs.
    if (getActivity().isFinishing()) {
      view = null;
    } else {
      view = super.onCreateView(inflater, container, savedInstanceState);

      int height = Windows.getDisplaySize(getActivity()).y;
      setVisibleHeight(height);
      com.syrovio.view.Keyboards.hideKeyboard(view);

      View menu = inflater.inflate(R.layout.more_menu, null);

      DbUser user = Syncer.get().getUser();
      // The user fills in the shared header views first; the anonymous branch then overwrites the
      // title and snippet and hides the device icon.
      user.display(menu);

      if (Syncer.isAnonymous()) {
        TextView title = (TextView) menu.findViewById(R.id.title);
        title.setText(Localization.__("Unregistered"));

        TextView snippet = (TextView) menu.findViewById(R.id.snippet);
        // Only the snippet is null-checked, so the layout may omit it, but title, device and every
        // id in the click-listener loop must exist.
        if (snippet != null) {
          snippet.setText(Localization.__("Register your email to sync & share"));
        }

        ImageView device = (ImageView) menu.findViewById(R.id.device);
        device.setVisibility(View.GONE);
      }

      // The debug and feedback rows show only when Config.isEndUser() is false.
      menu.findViewById(R.id.debug).setVisibility(Views.visible(!Config.isEndUser()));
      menu.findViewById(R.id.report_feedback).setVisibility(Views.visible(!Config.isEndUser()));

      // Worked example: a 1920px display with a 300px margin gives maxDialogHeight 1620; a menu
      // measuring 900px gets a 900px dialog, while a taller menu is capped at 1620. The width is
      // left unspecified so the measured height reflects unconstrained text.
      int maxDialogHeight = height - kHeightMarginPx;
      menu.measure(
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
          View.MeasureSpec.makeMeasureSpec(maxDialogHeight, View.MeasureSpec.AT_MOST));

      if (getShowsDialog()) {
        setContentView(menu, kDialogWidthPx, Math.min(menu.getMeasuredHeight(), maxDialogHeight));
      } else {
        setContentView(menu);
      }

      // Hidden rows still get listeners; a GONE view receives no taps, so that is harmless.
      for (int id : new int[] {
          R.id.edit_profile, R.id.import_docs, R.id.import_contacts, R.id.rate_app, R.id.help,
          R.id.settings, R.id.debug, R.id.report_feedback, R.id.sign_out }) {
        menu.findViewById(id).setOnClickListener(this);
      }

      // The dialog window gets a 30% dim behind it and a transparent background, so only the
      // menu's own drawing shows.
      if (getDialog() != null) {
        Window win = getDialog().getWindow();
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setDimAmount(0.3f);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
    }

    return view;
  }

  @Override
  public boolean showNavBar() {
    return false;
  }

  @Override
  public boolean isFullScreen() {
    return !getShowsDialog();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Clearing the menu removes any items the host added, so the full-screen menu shows no action
    // items.
    menu.clear();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.edit_profile:
        // Only anonymous users are sent to the login screen; for a registered user this row does
        // nothing.
        if (Syncer.isAnonymous()) {
          startActivity(Intents.createLoginIntent(LoginActivity.Screen.kAccountsOrEmail));
        }
        break;
      case R.id.sign_out:
        maybeLogout();
        break;
      case R.id.import_docs:
        startActivity(new Intent(getActivity(), ImportDocumentsActivity.class));
        break;
      case R.id.import_contacts:
        // The add-contacts screen opens only when maybePromptToLogin returns false.
        if (!LoginActivity.maybePromptToLogin(getActivity(), Localization.__("You must register your email "
            + "address with Quip to add contacts and share documents."))) {
          startActivity(Intents.createAddContactsIntent(false));
        }
        break;
      case R.id.settings:
        startActivity(new Intent(getActivity(), SettingsActivity.class));
        break;
      case R.id.debug:
        startActivity(new Intent(getActivity(), DebugActivity.class));
        break;
      case R.id.report_feedback:
        QuipActivityCore.sendBugReport(getActivity());
        break;
      case R.id.rate_app:
        Ratings.rateApplication(getActivity());
        break;
      case R.id.help:
        startActivity(
            new Intent(Intent.ACTION_VIEW, Uri.parse("http://support.notes-app.example/home")));
        break;
    }
  }

  /**
   * Logs the user out. If the account has no email address or an unverified one, the user is
   * first asked to confirm, since they would lose access to their documents; otherwise the
   * logout happens right away.
   */
  private void maybeLogout() {
    if (Syncer.get() == null) {
      Logging.logException(TAG, new NullPointerException());
      getActivity().finish();
    } else if (Syncer.get().getUser().isLoading()) {
      Logging.logException(TAG, new IllegalStateException());
      Toast.makeText(getActivity(), Localization.__("There was an error signing you out."),
          Toast.LENGTH_SHORT).show();
    } else {
      final String msg;

      if (Syncer.isAnonymous()) {
        msg = Localization.__("You have not added an email address to your account. Consequently, if you sign out,"
            + " you won't be able to sign back in, so you will lose access to all of the documents you"
            + " have created. Are you sure you want to sign out?");
      } else if (Syncer.get().getUser().getProto().hasPendingUnverifiedEmail()) {
        msg = Localization.__("You have not yet verified your email address. Consequently, if you sign out,"
            + " you won't be able to sign back in, so you will lose access to all of the documents you"
            + " have created. Are you sure you want to sign out?");
      } else {
        // With a verified email there is nothing to lose, so logout happens without a dialog.
        LoginActivity.logout(getActivity());
        return;
      }

      new AlertDialog.Builder(getActivity())
          .setTitle(Localization.__("Sign Out"))
          .setMessage(msg)
          .setPositiveButton(Localization.__("Abandon Documents"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              LoginActivity.logout(getActivity());
            }
          })
          .setNegativeButton(R.string.cancel, null)
          .create()
          .show();
    }
  }
}

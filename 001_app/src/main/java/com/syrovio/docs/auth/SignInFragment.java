/*
 * Shows the sign-in form in one of two modes: email login, where only an email is entered, or
 * password login, where the password field is also visible. Submitting validates the fields,
 * builds an AccountRequest of the matching kind and hands it to the host activity, which must
 * implement AuthDelegate. The Google and sign-up buttons also hand off to that activity. Text
 * changes keep the sign-in button enabled only while the required fields are non-empty, and
 * handleBack or enablePassword switch modes at runtime.
 */
package com.syrovio.docs.auth;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Preconditions;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Strs;
import com.syrovio.docs.activity.BackHandler;
import com.syrovio.proto.api;
import com.syrovio.quip.R;
import com.syrovio.view.Views;

/** Fragment for user sign in. */
public class SignInFragment extends Fragment implements BackHandler, TextWatcher, View.OnFocusChangeListener, TextView.OnEditorActionListener {

  public final static String TAG = Logging.tag(SignInFragment.class);

  /** Argument keys. */
  private final static String EXTRA_EMAIL = "SignInFragment.EXTRA_EMAIL";
  private final static String EXTRA_EMAIL_LOGIN = "SignInFragment.EXTRA_EMAIL_LOGIN";

  /**
   * True while only an email is asked for; enablePassword keeps it the inverse of the password
   * field's visibility.
   */
  private boolean _emailLogin;
  private TextInputLayout _emailLayout;
  private TextInputLayout _passwordLayout;
  private TextView _signInButton;

  public static SignInFragment newInstance(boolean emailLogin, String email) {
    Bundle args = new Bundle();
    // The email key is stored only when non-null, because onViewCreated treats its presence as a
    // request to prefill the field and submit at once.
    if (email != null) {
      args.putString(EXTRA_EMAIL, email);
    }
    args.putBoolean(EXTRA_EMAIL_LOGIN, emailLogin);
    SignInFragment fragment = new SignInFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_sign_in, container, false);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fails early if the host does not implement AuthDelegate, since the click handlers cast
    // getActivity() to it.
    Preconditions.checkArgument(context instanceof AuthDelegate);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    _emailLogin = getArguments().getBoolean(EXTRA_EMAIL_LOGIN);

    _signInButton = (TextView) view.findViewById(R.id.sign_in_button);
    _signInButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // Validate the email and password text fields and notify the user with errors
        String email = _emailLayout.getEditText().getText().toString();
        String password = _passwordLayout.getEditText().getText().toString();
        boolean isValid = true;
        // Email format is checked only here; updateButton just requires the fields to be
        // non-empty.
        if (!Strs.isEmail(email)) {
          isValid = false;
          _emailLayout.setError(Localization.__("Enter a valid email"));
        }
        // An empty password is an error only in password mode, because in email mode the field is
        // hidden and ignored.
        if (password.isEmpty() && !_emailLogin) {
          isValid = false;
          _passwordLayout.setError(Localization.__("Enter a valid password"));
        }

        if (isValid) {
          _emailLayout.setErrorEnabled(false);
          _passwordLayout.setErrorEnabled(false);

          api.AccountRequest.Builder builder = api.AccountRequest.newBuilder();
          // Email mode sends an EmailLogin with only the address, and password mode sends a
          // PasswordLogin with both fields.
          if (_emailLogin) {
            api.AccountRequest.EmailLogin.Builder emailBuilder = api.AccountRequest.EmailLogin.newBuilder();
            emailBuilder.setEmail(email);
            builder.setEmailLogin(emailBuilder);
          } else {
            api.AccountRequest.PasswordLogin.Builder passwordBuilder = api.AccountRequest.PasswordLogin.newBuilder();
            passwordBuilder.setEmail(email);
            passwordBuilder.setPassword(password);
            builder.setPasswordLogin(passwordBuilder);
          }
          ((AuthDelegate) getActivity()).handleAccountRequest(email, builder);
        }
      }
    });

    View googleSignInButton = view.findViewById(R.id.google_sign_in_button);
    googleSignInButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        ((AuthDelegate) getActivity()).openGoogleSignIn(null);
      }
    });

    View signUpButton = view.findViewById(R.id.sign_up_button);
    signUpButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        ((AuthDelegate) getActivity()).openSignUp(null);
      }
    });

    _emailLayout = (TextInputLayout) view.findViewById(R.id.email_layout);

    // Add a listener to the password text layout to know when it or the email layout are changed
    // so that we can enable/disable the sign in button
    _passwordLayout = (TextInputLayout) view.findViewById(R.id.password_layout);
    _passwordLayout.setVisibility(Views.visible(!_emailLogin));
    // Both fields report edits here so updateButton runs on every change; the focus listener only
    // recolors the password icon.
    _emailLayout.getEditText().addTextChangedListener(this);
    _passwordLayout.getEditText().addTextChangedListener(this);
    _passwordLayout.getEditText().setOnFocusChangeListener(this);

    // If an email was passed in, pre-populate the email field and submit it.
    if (getArguments().containsKey(EXTRA_EMAIL)) {
      String email = getArguments().getString(EXTRA_EMAIL);
      _emailLayout.getEditText().setText(email);
      _emailLayout.getEditText().setSelection(email.length());
      _signInButton.performClick();
    }

    _emailLayout.getEditText().setOnEditorActionListener(this);
    _passwordLayout.getEditText().setOnEditorActionListener(this);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    updateButton();
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  /**
   * Update the state of the sign in button when any of the text fields change.
   */
  private void updateButton() {
    // For example, in password mode with an email typed and an empty password, passwordOk is false
    // and the button stays disabled; in email mode passwordOk is always true.
    boolean emailOk = _emailLayout.getEditText().getText().length() > 0;
    boolean passwordOk = _passwordLayout.getEditText().getText().length() > 0 || _emailLogin;
    _signInButton.setEnabled(emailOk && passwordOk);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    _signInButton = null;
    _emailLayout = null;
    // Clears the focus listener while the layout is still reachable, then drops the view
    // references.
    _passwordLayout.getEditText().setOnFocusChangeListener(null);
    _passwordLayout = null;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Change the color of the password eye icon based on whether the edit text is focused
    ColorStateList colorStateList = ResourcesCompat.getColorStateList(
        getResources(),
        hasFocus ? R.color.brand_color_secondary : R.color.action_mode_background,
        null);
    _passwordLayout.setEndIconTintList(colorStateList);
  }

  /**
   * Switches modes at runtime. Showing the password moves focus to it, locks the email field so
   * the address cannot change, and relabels the button; hiding it undoes all of this.
   */
  public void enablePassword(boolean enable) {
    _passwordLayout.setVisibility(Views.visible(enable));
    _passwordLayout.getEditText().requestFocus();
    _emailLayout.getEditText().setEnabled(!enable);
    // Keeping the flag opposite to password visibility makes validation, submission and
    // updateButton follow the new mode.
    _emailLogin = !enable;
    _signInButton.setText(enable ? R.string.login_activity_name : R.string.continue_text);
    updateButton();
  }

  @Override
  public boolean handleBack() {
    // Back with the password visible switches to email mode and is consumed; otherwise it is left
    // to the caller.
    if (_passwordLayout.getVisibility() == View.VISIBLE) {
      enablePassword(false);
      return true;
    }
    return false;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // Done submits only from the last visible field: the email field in email mode, or the
    // password field in password mode. Other actions return false so default handling continues.
    if (actionId == EditorInfo.IME_ACTION_DONE &&
        ((_emailLogin && view == _emailLayout.getEditText()) ||
         (!_emailLogin && view == _passwordLayout.getEditText()))) {
      _signInButton.performClick();
      return true;
    }

    return false;
  }
}

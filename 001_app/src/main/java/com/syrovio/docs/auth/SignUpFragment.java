/*
 * Presents a sign-up form with email, name and password fields and hands each outcome to the
 * hosting activity, which must implement AuthDelegate. Typing in any field re-evaluates the
 * sign-up button, which stays enabled only while all three fields are non-empty. Pressing it, or
 * the keyboard's done action on the password field, validates the input and passes a
 * create-account request to the delegate. Other buttons route to Google sign-in or the sign-in
 * screen, or run an anonymous login through the injected ApiRequester and report the result to the
 * delegate. View references are set in onViewCreated and cleared in onDestroyView.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Preconditions;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Strs;
import com.syrovio.core.util.Callback;
import com.syrovio.docs.App;
import com.syrovio.model.ApiRequester;
import com.syrovio.proto.api;
import com.syrovio.quip.R;
import com.syrovio.view.Dialogs;

import java.util.Locale;

/**
 * The sign up form.
 **/
public class SignUpFragment extends Fragment implements TextWatcher, TextView.OnEditorActionListener,
        View.OnFocusChangeListener {
    public static final String TAG = Logging.tag(SignUpFragment.class);

    /**
     * Argument key under which newInstance stores an optional email that prefills the form.
     */
    private static final String EXTRA_EMAIL = "SignUpFragment.EXTRA_EMAIL";

    private EditText _emailEditText;
    private EditText _nameEditText;
    private EditText _passwordEditText;
    private TextInputLayout _emailLayout;
    private TextInputLayout _nameLayout;
    private TextInputLayout _passwordLayout;
    private View _signUpButton;

    /**
     * Package-private so the member injector in the same package can assign it; it is filled
     * during onAttach, before any click can start an anonymous login.
     */
    ApiRequester _api;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_up, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every click handler casts the activity to AuthDelegate, so a host that does not
        // implement it fails here with IllegalArgumentException rather than later on a click.
        Preconditions.checkArgument(context instanceof AuthDelegate);
        ((App)getActivity().getApplication()).getAppComponent().injectSignUp(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        _signUpButton = view.findViewById(R.id.sign_up_button);
        _signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                signup();
            }
        });

        view.findViewById(R.id.google_sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ((AuthDelegate)getActivity()).openGoogleSignIn(null);
            }
        });

        view.findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ((AuthDelegate)getActivity()).openSignIn(true);
            }
        });

        view.findViewById(R.id.no_account_sign_in_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        anoymousLogin();
                    }
                });

        _emailEditText = (EditText)view.findViewById(R.id.email_edit_text);
        _nameEditText = (EditText)view.findViewById(R.id.name_edit_text);
        _passwordEditText = (EditText)view.findViewById(R.id.password_edit_text);
        _emailLayout = (TextInputLayout)view.findViewById(R.id.email_layout);
        _nameLayout = (TextInputLayout)view.findViewById(R.id.name_layout);
        _passwordLayout = (TextInputLayout)view.findViewById(R.id.password_layout);
        _emailEditText.addTextChangedListener(this);
        _nameEditText.addTextChangedListener(this);
        _passwordEditText.addTextChangedListener(this);
        _passwordEditText.setOnFocusChangeListener(this);
        _passwordEditText.setOnEditorActionListener(this);

        // Prefill only on first creation, so that on recreation the restored view state is not
        // overwritten by the argument.
        if (savedInstanceState == null) {
            String email = getArguments().getString(EXTRA_EMAIL);
            if (email != null) {
                _emailEditText.setText(email);
                // With the email already filled in, focus moves on to the name field.
                _nameEditText.requestFocus();
            }
        }
    }

    /**
     * Checks all three fields in one pass so every invalid field shows its error at once. Only if
     * all pass does it build an AccountRequest with a CreateAccount payload and give it to the
     * delegate along with the email.
     */
    private void signup() {
        // Validate all required fields.
        boolean valid = true;
        // Clearing errors first removes stale messages from fields fixed since the last attempt.
        _emailLayout.setError(null);
        _nameLayout.setError(null);
        _passwordLayout.setError(null);
        String email = _emailEditText.getText().toString().toLowerCase(Locale.ROOT);
        if (!Strs.isEmail(email)) {
            _emailLayout.setError(Localization.__("Enter a valid email"));
            valid = false;
        }
        String name = _nameEditText.getText().toString();
        // Name and password are only checked for emptiness, so whitespace-only values pass.
        if (name.isEmpty()) {
            _nameLayout.setError(Localization.__("Enter a valid name"));
            valid = false;
        }
        String password = _passwordEditText.getText().toString();
        if (password.isEmpty()) {
            _passwordLayout.setError(Localization.__("Enter a valid password"));
            valid = false;
        }

        // All good, send the create account request.
        if (valid) {
            // Turning error display off hides the error areas the layouts showed after a failed
            // attempt.
            _emailLayout.setErrorEnabled(false);
            _nameLayout.setErrorEnabled(false);
            _passwordLayout.setErrorEnabled(false);
            api.AccountRequest.Builder req = api.AccountRequest.newBuilder();
            api.AccountRequest.CreateAccount.Builder createReq = api.AccountRequest.CreateAccount.newBuilder();
            createReq.setEmail(email);
            createReq.setName(name);
            createReq.setPassword(password);
            req.setCreateAccount(createReq);

            ((AuthDelegate)getActivity()).handleAccountRequest(email, req);
        }
    }

    /**
     * Reuses the stored anonymous identity when both the id and the token are in Prefs. If either
     * is missing, the request goes out with neither field set. The loading state is shown until
     * the callback arrives.
     */
    private void anoymousLogin() {
        api.AnonymousLoginRequest.Builder req = api.AnonymousLoginRequest.newBuilder();
        String anonId = Prefs.getAnonymousUserId();
        String anonToken = Prefs.getAnonymousAccessToken();
        if (anonId != null && anonToken != null) {
            req.setUserId(anonId);
            req.setSecurityToken(anonToken);
        }

        ((AuthDelegate)getActivity()).setLoading(true);
        _api.anonymousLogin(req, new app.fetch.Callback<api.AnonymousLoginResponse>() {
            @Override public void onSuccess(api.AnonymousLoginResponse resp) {
                // The response can arrive after the fragment is detached, so it returns before
                // touching the activity.
                if (!SignUpFragment.this.isAdded()) {
                    return;
                }
                ((AuthDelegate)getActivity()).setLoading(false);
                api.LoginResponse login = resp.getLogin();
                // A top-level error takes precedence over one nested in the login. Reading the
                // login when it is absent is harmless, because protobuf getters return a default
                // instance.
                api.Error err =
                        resp.hasError() ? resp.getError() : login.hasError() ? login.getError() : null;
                // All five login fields are required; a response lacking any of them is treated as
                // a failure instead of being passed to the delegate.
                if (err != null) {
                    onError(err.getCode() + " " + err.getMessage());
                } else if (!(login.hasUserId() && login.hasSessionId() && login.hasDesktopFolderId()
                        && login.hasWebsocketUrl() && login.hasAnonymousAccountSecurityToken())) {
                    onError("incomplete login response");
                } else {
                    ((AuthDelegate)getActivity()).handleAnonymousLogin(resp);
                }
            }

            @Override public void onFailure(Exception e) {
                if (SignUpFragment.this.isAdded()) {
                    ((AuthDelegate)getActivity()).setLoading(false);
                    onError(e.getMessage());
                }
            }

            // Both the error and the failure paths log the detail and show the same generic
            // service error dialog.
            private void onError(String message) {
                Logging.e(TAG, "Anonymous login failed: " + message);
                Dialogs.showServiceError(getActivity(), null);
            }
        });
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * One handler serves all three fields. It recomputes the button state from the fields' current
     * contents rather than from s, so it does not matter which field changed.
     */
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        _signUpButton.setEnabled(_emailEditText.getText().length() > 0
                && _nameEditText.getText().length() > 0 && _passwordEditText.getText().length() > 0);
    }

    @Override public void afterTextChanged(Editable s) {
    }

    /**
     * Drops the view references so the fragment, which can outlive its view, does not keep the old
     * hierarchy. The password layout's EditText is the field whose focus listener was set to this
     * fragment.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        _signUpButton = null;
        _emailEditText = null;
        _nameEditText = null;
        _passwordEditText = null;
        _emailLayout = null;
        _nameLayout = null;
        _passwordLayout.getEditText().setOnFocusChangeListener(null);
        _passwordLayout = null;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Tints the password layout's end icon with the secondary brand color while the field has
        // focus, and with the action-mode background color otherwise.
        ColorStateList color =
                ResourcesCompat.getColorStateList(getResources(),
                        hasFocus ? R.color.brand_color_secondary : R.color.action_mode_background, null);
        _passwordLayout.setEndIconTintList(color);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the done action from the password field submits. Going through performClick runs
        // the button's click listener, so it takes the same validation path as a tap; returning
        // true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_DONE && textView == _passwordLayout.getEditText()) {
            _signUpButton.performClick();
            return true;
        }
        return false;
    }

    /**
     * Always attaches an arguments bundle, even when email is null, because onViewCreated reads
     * getArguments() without a null check on first creation.
     */
    public static Fragment newInstance(String email) {
        Fragment fragment = new SignUpFragment();
        Bundle args = new Bundle();
        if (email != null) {
            args.putString(SignUpFragment.EXTRA_EMAIL, email);
        }
        fragment.setArguments(args);
        return fragment;
    }
}

/*
 * Collects an email, and a password unless in email-only mode, and passes a login request built
 * from them to the object f() returns, cast to AuthCallbacks. The arguments from newInstance
 * choose the starting mode and an optional email. n2 wires the buttons, text watchers and editor
 * actions, and if an email was passed it fills the field and submits at once. The emailLogin flag
 * is shared by the enable check, the click handler and the editor action, and toggleMode and
 * onBackPressed switch it at run time. The view fields hold views from n2 until V1 clears them.
 */
package login;

import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringIds;
import app.config.StringResources;
import app.input.BackPressHandler;
import app.proto.SettingsProto;
import app.text3.LocalizedStrings;
import app.text3.StringUtils;
import app.ui.util.ViewUtils;
import app.fetch.Logger2;
import com.google.common.base.Preconditions;
import androidx.core.content.res.ResourcesCompat;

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

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

public class SignInFragment extends Fragment implements BackPressHandler, TextWatcher, View.OnFocusChangeListener, TextView.OnEditorActionListener {
	public static final String TAG = Logger2.tag(SignInFragment.class);
	private TextInputLayout emailLayout;
	private TextInputLayout passwordLayout;
	/**
	 * True for email-only login: the password field is hidden and not required, and the request
	 * carries only the email.
	 */
	private boolean emailLogin;
	private TextView submitButton;

	public SignInFragment() {

	}

	/**
	 * email may be null, in which case no email extra is stored and n2 neither prefills nor
	 * auto-submits.
	 */
	public static SignInFragment newInstance (boolean isEmailLogin, String email) {
		Bundle bundle = new Bundle();
		if (email != null) {
			bundle.putString("SignInFragment.EXTRA_EMAIL", email);
		}
		bundle.putBoolean("SignInFragment.EXTRA_EMAIL_LOGIN", isEmailLogin);
		SignInFragment fragment = new SignInFragment();
		fragment.W2(bundle);
		return fragment;
	}

	/**
	 * Enables submit when the email is non-empty and either a password is typed or emailLogin is
	 * set; e.g. email "a" with an empty password enables it only in email-only mode.
	 */
	private void updateSubmitEnabled() {
		this.submitButton.setEnabled(this.emailLayout.getEditText().getText().length() > 0 && (this.passwordLayout.getEditText().getText().length() > 0 || this.emailLogin));
	}

	public void L1(Context context) {
		super.L1(context);
		// Throws IllegalArgumentException early when the context passed in does not implement
		// AuthCallbacks; the handlers below cast f() to that interface.
		Preconditions.checkArgument(context instanceof AuthCallbacks);
	}

	public View S1 (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(IdResources.layoutSignIn, container, false);
		return view;
	}

	public void V1 () {
		super.V1();
		this.submitButton = null;
		this.emailLayout = null;
		// The focus listener is detached through passwordLayout, so this must run before that
		// field is set to null.
		this.passwordLayout.getEditText().setOnFocusChangeListener(null);
		this.passwordLayout = null;
	}

	public void afterTextChanged(Editable editable) {
	}

	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public void n2 (View view, Bundle savedInstanceState) {
		this.emailLogin = this.S0().getBoolean("SignInFragment.EXTRA_EMAIL_LOGIN");
		this.submitButton = (TextView) view.findViewById(ResourceIds.signInButton);
		this.submitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick (View clicked) {
				String email = SignInFragment.this.emailLayout.getEditText().getText().toString();
				String password = SignInFragment.this.passwordLayout.getEditText().getText().toString();
				boolean valid = true;
				// Email and password are both checked in one click so each error can show at once;
				// valid records only the email result.
				if (!StringUtils.isEmail(email)) {
					SignInFragment.this.emailLayout.setError(LocalizedStrings.localize("Enter a valid email"));
					valid = false;
				}

				// An empty password blocks sending only when a password is required; in email-only
				// mode the request goes out once the email is valid.
				if (password.isEmpty() && !SignInFragment.this.emailLogin) {
					SignInFragment.this.passwordLayout.setError(LocalizedStrings.localize("Enter a valid password"));
				} else if (valid) {
					SignInFragment.this.emailLayout.setErrorEnabled(false);
					SignInFragment.this.passwordLayout.setErrorEnabled(false);
					SettingsProto.Envelope2.Builder request = SettingsProto.Envelope2.newBuilder();
					// Email-only requests carry the email in a PageLookup under ownerRef; password
					// requests carry email and password as key and value of a PageMeta under
					// sizes.
					if (SignInFragment.this.emailLogin) {
						request.setOwnerRef(SettingsProto.Envelope2.PageLookup.newBuilder().setKey(email));
					} else {
						request.setSizes(SettingsProto.Envelope2.PageMeta.newBuilder().setKey(email).setValue(password));
					}

					((AuthCallbacks)SignInFragment.this.f()).onLoginRequest(email, request);
				}

			}
		});
		view.findViewById(ResourceIds.cancelButton).setOnClickListener(new View.OnClickListener() {
			public void onClick (View clicked) {
				((AuthCallbacks)SignInFragment.this.f()).onCancel(null);
			}
		});
		view.findViewById(ResourceIds.signUpButton).setOnClickListener(new View.OnClickListener() {
			public void onClick (View clicked) {
				((AuthCallbacks)SignInFragment.this.f()).onSkip(null);
			}
		});
		this.emailLayout = (TextInputLayout) view.findViewById(ResourceIds.emailLayout);
		this.passwordLayout = (TextInputLayout) view.findViewById(ResourceIds.passwordLayout);
		this.passwordLayout.setVisibility(ViewUtils.toVisibility(!this.emailLogin));
		// Every edit in either field reaches onTextChanged, which keeps the submit button's
		// enabled state current.
		this.emailLayout.getEditText().addTextChangedListener(this);
		this.passwordLayout.getEditText().addTextChangedListener(this);
		this.passwordLayout.getEditText().setOnFocusChangeListener(this);
		// The watchers are attached before this prefill, so setText runs the enable check; the
		// click then submits the passed email straight away, which in password mode only shows the
		// password error.
		if (this.S0().containsKey("SignInFragment.EXTRA_EMAIL")) {
			String email = this.S0().getString("SignInFragment.EXTRA_EMAIL");
			this.emailLayout.getEditText().setText(email);
			this.emailLayout.getEditText().setSelection(email.length());
			this.submitButton.performClick();
		}
		this.emailLayout.getEditText().setOnEditorActionListener(this);
		this.passwordLayout.getEditText().setOnEditorActionListener(this);
	}

	public boolean onEditorAction (TextView view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// Done submits only from the last visible field: the email field in email-only mode,
			// the password field otherwise; other fields or actions return false and keep the
			// default handling.
			if ((this.emailLogin && view == this.emailLayout.getEditText()) || (!this.emailLogin && view == this.passwordLayout.getEditText())) {
				this.submitButton.performClick();
				return true;
			}
		}
		return false;
	}

	public void onFocusChange (View view, boolean hasFocus) {
		int color;
		if (hasFocus) {
			color = StringIds.colorFocused;
		} else {
			color = StringIds.colorUnfocused;
		}
		// The chosen resource is resolved to a single color with ResourcesCompat.getColor against
		// U() and wrapped as a one-color list for the end icon.
		ColorStateList tint = ColorStateList.valueOf(ResourcesCompat.getColor(this.U(), color, null));
		this.passwordLayout.setEndIconTintList(tint);
	}

	public void onTextChanged (CharSequence text, int start, int before, int count) {
		this.updateSubmitEnabled();
	}

	/**
	 * showPassword true switches to password mode: the password field appears and takes focus, the
	 * email field locks, emailLogin turns false and the submit text changes; false restores
	 * email-only mode. The enable check reruns because the password requirement changed.
	 */
	public void toggleMode(boolean showPassword) {
		this.passwordLayout.setVisibility(ViewUtils.toVisibility(showPassword));
		this.passwordLayout.getEditText().requestFocus();
		this.emailLayout.getEditText().setEnabled(true ^ showPassword);
		this.emailLogin = true ^ showPassword;
		this.submitButton.setText(showPassword ? StringResources.signInWithEmail : StringResources.signIn);
		this.updateSubmitEnabled();
	}

	public boolean onBackPressed() {
		// 0 is View.VISIBLE: while the password field shows, back returns to email-only mode and
		// the press is consumed with true; otherwise false leaves it to other handling.
		if (this.passwordLayout.getVisibility() == 0) {
			this.toggleMode(false);
			return true;
		} else {
			return false;
		}
	}
}

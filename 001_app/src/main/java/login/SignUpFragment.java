/*
 * Collects email, name and password for a new account, or starts an anonymous login, and reports
 * the outcome to the object f() returns, cast to AuthCallbacks. Sign-up validates the fields
 * locally and passes an Envelope2 request to onLoginRequest without calling the server itself.
 * Anonymous login sends a Query, optionally carrying a key and value from Prefs, through the
 * ApiRequester in model and checks the returned Config before calling onLoginSuccess. model must
 * be set, which SignUpFragmentInjector does, before the anonymous button is used; view fields hold
 * views from n2 until V1 clears them.
 */
package login;

import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringIds;
import app.fetch.Callback;
import app.proto.SettingsProto;
import app.text3.LocalizedStrings;
import app.text3.StringUtils;
import app.ui.util.DialogUtils;
import com.syrovio.docs.App;
import com.syrovio.model.ApiRequester;
import app.fetch.Logger2;
import com.syrovio.boot.Prefs;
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

public class SignUpFragment extends Fragment implements TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener {
	public static final String TAG = Logger2.tag(SignUpFragment.class);
	/**
	 * Package-private so SignUpFragmentInjector can assign it; only loginAnonymously uses it.
	 */
	ApiRequester model;
	private View submitButton;
	private EditText emailField;
	private EditText nameField;
	private EditText passwordField;
	private TextInputLayout emailLayout;
	private TextInputLayout nameLayout;
	private TextInputLayout passwordLayout;

	public SignUpFragment() {
	}

	static void onAnonymousClick(SignUpFragment fragment) {
		fragment.loginAnonymously();
	}

	static void onSubmitClick(SignUpFragment fragment) {
		fragment.submitSignUp();
	}
	private void loginAnonymously() {
		SettingsProto.Query.Builder builder = SettingsProto.Query.newBuilder();
		String key = Prefs.getKey();
		String value = Prefs.getValue();
		// Key and value are sent only as a pair; if either is null the query goes out empty.
		if (key != null && value != null) {
			builder.setKey(key).setValue(value);
		}

		((AuthCallbacks)this.f()).setLoading(true);
		this.model.anonymousLogin(builder, new Callback() {
			private void showFailure(String message) {
				Logger2.d(SignUpFragment.TAG, "Anonymous login failed: " + message);
				DialogUtils.showNetworkError(SignUpFragment.this.f(), null);
			}

			public void onFailure(Exception error) {
				// The result is dropped unless v1() returns true, so then neither the loading
				// change nor the dialog follows.
				if (SignUpFragment.this.v1()) {
					((AuthCallbacks)SignUpFragment.this.f()).setLoading(false);
					this.showFailure(error.getMessage());
				}
			}

			@Override
			public void onSuccess(Object result) {
				// A result of any type other than Config throws ClassCastException here.
				this.handleLoginResponse((SettingsProto.Config)result);
			}
			public void handleLoginResponse(SettingsProto.Config response) {
				if (SignUpFragment.this.v1()) {
					((AuthCallbacks)SignUpFragment.this.f()).setLoading(false);
					SettingsProto.MailMessage message = response.getSecond();
					// An error header is taken from the Config's first field when present,
					// otherwise from the message's own header.
					SettingsProto.Header header = null;
					if (response.hasFirst()) {
						header = response.getFirst();
					} else if (message.hasHeader()) {
						header = message.getHeader();
					}

					// Any header means failure, with its account type and name as the logged text;
					// without one, all five message fields must be present for success, else the
					// response counts as incomplete.
					if (header != null) {
						this.showFailure(header.getAccountType() + " " + header.getName());
					} else if (message.hasSubject() && message.hasSender() && message.hasRecipient() && message.hasSnippetText() && message.hasBody()) {
						((AuthCallbacks)SignUpFragment.this.f()).onLoginSuccess(response);
					} else {
						this.showFailure("incomplete login response");
					}
				}
			}
		});
	}

	/**
	 * email may be null; then no extra is stored and n2 leaves the email field empty.
	 */
	public static Fragment newInstance (String email) {
		Fragment fragment = new SignUpFragment();
		Bundle bundle = new Bundle();
		if (email != null) {
			bundle.putString("SignUpFragment.EXTRA_EMAIL", email);
		}
		fragment.W2(bundle);
		return (Fragment)fragment;
	}

	private void submitSignUp() {
		// Errors from the previous attempt are cleared before the fields are checked again.
		this.emailLayout.setError(null);
		this.nameLayout.setError(null);
		this.passwordLayout.setError(null);
		String email = this.emailField.getText().toString().toLowerCase(Locale.ROOT);
		String name = this.nameField.getText().toString();
		String password = this.passwordField.getText().toString();
		boolean valid = true;
		if (!StringUtils.isEmail(email)) {
			this.emailLayout.setError(LocalizedStrings.localize("Enter a valid email"));
			valid = false;
		}
		if (name.isEmpty()) {
			this.nameLayout.setError(LocalizedStrings.localize("Enter a valid name"));
			valid = false;
		}
		// An empty password shows its error and blocks sending, even when email and name passed.
		if (password.isEmpty()) {
			this.passwordLayout.setError(LocalizedStrings.localize("Enter a valid password"));
		} else if (valid) {
			this.emailLayout.setErrorEnabled(false);
			this.nameLayout.setErrorEnabled(false);
			this.passwordLayout.setErrorEnabled(false);
			// The Entry holds the email as key, the name as value and the password as comment.
			SettingsProto.Envelope2.Builder request = SettingsProto.Envelope2.newBuilder().setMeta(
					SettingsProto.Envelope2.Entry.newBuilder().setKey(email).setValue(name).setComment(password));
			((AuthCallbacks)this.f()).onLoginRequest(email, request);
		}
	}

	public void L1(Context context) {
		super.L1(context);
		// Throws IllegalArgumentException unless the context implements AuthCallbacks; the cast to
		// App fails if the application object is of another type.
		Preconditions.checkArgument(context instanceof AuthCallbacks);
		((App)this.f().getApplication()).getAppComponent().injectSignUp(this);
	}

	public View S1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(IdResources.layoutSignUp, container, false);
		return view;
	}

	public void V1() {
		super.V1();
		this.submitButton = null;
		this.emailField = null;
		this.nameField = null;
		this.passwordField = null;
		this.emailLayout = null;
		this.nameLayout = null;
		// The focus listener is detached through passwordLayout, so this must run before that
		// field is set to null.
		this.passwordLayout.getEditText().setOnFocusChangeListener(null);
		this.passwordLayout = null;
	}

	public void afterTextChanged(Editable editable) {
	}

	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public void n2(View view, Bundle savedInstanceState) {
		this.submitButton = view.findViewById(ResourceIds.signUpButton);
		// The submit and anonymous buttons reach the private methods through the static helpers
		// onSubmitClick and onAnonymousClick.
		this.submitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View clicked) {
				SignUpFragment.onSubmitClick(SignUpFragment.this);
			}
		});
		view.findViewById(ResourceIds.cancelButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View clicked) {
				((AuthCallbacks)SignUpFragment.this.f()).onCancel(null);
			}
		});
		view.findViewById(ResourceIds.signInButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View clicked) {
				((AuthCallbacks)SignUpFragment.this.f()).onRequestSignIn(true);
			}
		});
		view.findViewById(ResourceIds.anonymousButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View clicked) {
				SignUpFragment.onAnonymousClick(SignUpFragment.this);
			}
		});
		this.emailField = (EditText)view.findViewById(ResourceIds.emailField);
		this.nameField = (EditText)view.findViewById(ResourceIds.nameField);
		this.passwordField = (EditText)view.findViewById(ResourceIds.passwordField);
		this.emailLayout = (TextInputLayout)view.findViewById(ResourceIds.emailLayout);
		this.nameLayout = (TextInputLayout)view.findViewById(ResourceIds.nameLayout);
		this.passwordLayout = (TextInputLayout)view.findViewById(ResourceIds.passwordLayout);
		this.emailField.addTextChangedListener(this);
		this.nameField.addTextChangedListener(this);
		// All three fields feed onTextChanged; only the password field gets the focus tint and the
		// Done action.
		this.passwordField.addTextChangedListener(this);
		this.passwordField.setOnFocusChangeListener(this);
		this.passwordField.setOnEditorActionListener(this);
		// The prefill runs only without saved state, so a re-created fragment does not apply the
		// argument email again; focus then moves to the name field, the next one to fill.
		if (savedInstanceState == null) {
			String email = this.S0().getString("SignUpFragment.EXTRA_EMAIL");
			if (email != null) {
				this.emailField.setText(email);
				this.nameField.requestFocus();
			}
		}
	}

	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// Only Done from the password field submits, by clicking the button so the same validation
		// runs; anything else returns false.
		if (actionId != EditorInfo.IME_ACTION_DONE || view != this.passwordLayout.getEditText()) {
			return false;
		} else {
			this.submitButton.performClick();
			return true;
		}
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		int color;
		if (hasFocus) {
			color = StringIds.colorFocused;
		} else {
			color = StringIds.colorUnfocused;
		}
		// The resource is loaded as a color state list through ResourcesCompat against U() and
		// used directly as the end icon tint.
		ColorStateList colorStateList = ResourcesCompat.getColorStateList(this.U(), color, null);
		this.passwordLayout.setEndIconTintList(colorStateList);
	}

	public void onTextChanged(CharSequence text, int start, int before, int count) {
		// Submit is enabled only when all three fields are non-empty; e.g. email and name typed
		// with an empty password keeps it disabled. Email format is checked only on click.
		this.submitButton.setEnabled(this.emailField.getText().length() > 0 && this.nameField.getText().length() > 0 && this.passwordField.getText().length() > 0);
	}
}

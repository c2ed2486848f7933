/*
 * Methods the login fragments call to report loading state, login requests and results, and button
 * choices.
 */
package login;

import app.proto.SettingsProto;

public interface AuthCallbacks {
	void setLoading(boolean loading);

	void onLoginRequest(String email, SettingsProto.Envelope2.Builder request);

	void onLoginSuccess(SettingsProto.Config response);

	void onSkip(String email);

	void onRequestSignIn(boolean flag);

	void onCancel(String email);
}

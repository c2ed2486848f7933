/*
 * Keeps registration state in one process-wide instance whose values are first loaded from Prefs.
 * sendRequest sends an account request and, when the response arrives, updates the in-memory
 * fields. Only some responses are also written back to Prefs. reset clears the stored values and
 * the in-memory ones together.
 */
package com.syrovio.docs;

import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.text.Strs;
import com.syrovio.core.util.Callback;
import com.syrovio.core.util.Protos;
import com.syrovio.model.ApiRequester;
import com.syrovio.model.MultiAccount;
import com.syrovio.proto.api;

/**
 * This class is a simple state model to save data across invocations of the registration flow.
 */
public class Registration {

    public static final String TAG = Logging.tag(Registration.class);

    /**
     * Created when the class is first used, so the constructor reads Prefs at that moment; every
     * static method works on this instance.
     */
    private static final Registration REGISTRATION = new Registration();

    private Registration() {
        _lastResponse = getLastAccountResponsePref();
        _lastEmail = Prefs.getLastAccountEmail();
        // An empty string, not null, means no contacts prompt is pending, so
        // shouldPromptToAddContacts can call isEmpty directly.
        _userIdToPromptToAddContacts = "";
    }

    private String _lastPendingUserToken;
    private api.AccountResponse _lastResponse;
    private String _lastEmail;
    private String _lastPassword;
    private String _userIdToPromptToAddContacts;

    public static void reset() {
        Prefs.setLastAccountResponse(null);
        Prefs.setLastAccountEmail(null);
        // Reading the preference again after clearing it yields the default instance, so
        // _lastResponse never becomes null.
        REGISTRATION._lastResponse = getLastAccountResponsePref();
        REGISTRATION._lastEmail = null;
        REGISTRATION._lastPassword = null;
        REGISTRATION._lastPendingUserToken = null;
        REGISTRATION._userIdToPromptToAddContacts = "";
    }

    public static void setLastAccountResponsePref(api.AccountResponse lastResponse) {
        // Passing null removes the stored response; otherwise the proto is stored in its
        // serialized form.
        Prefs.setLastAccountResponse(lastResponse == null ? null : lastResponse.toByteArray());
    }

    private static api.AccountResponse getLastAccountResponsePref() {
        byte[] data = Prefs.getLastAccountResponse();
        try {
            return (data == null) ? api.AccountResponse.getDefaultInstance() : Protos
                    .parse(api.AccountResponse.getDefaultInstance().getParserForType(), data);
        } catch (Protos.UnsoundProtocolBufferException e) {
            // Corrupt stored bytes are erased so the next load does not fail the same way, and the
            // caller gets the default instance.
            Prefs.setLastAccountResponse(null);
            Logging.logException(TAG, e);
            return api.AccountResponse.getDefaultInstance();
        }
    }

    public static String getLastEmail() {
        return REGISTRATION._lastEmail;
    }

    public static String getLastPendingUserToken() {
        return REGISTRATION._lastPendingUserToken;
    }

    public static boolean shouldPromptToAddContacts() {
        return ! REGISTRATION._userIdToPromptToAddContacts.isEmpty();
    }

    public static void sendRequest(ApiRequester apiClient, final api.AccountRequest.Builder request,
            final Callback<api.AccountResponse> onComplete, String companyId) {
        // A request without a Google login clears the stored local account name and type.
        if (!request.hasGoogleLogin()) {
            Prefs.setLocalAccountName(null);
            Prefs.setLocalAccountType(null);
        }
        if (companyId != null) {
            request.setCompanyId(companyId);
        }
        String anonymousId = Prefs.getAnonymousUserId();
        apiClient.updateAccount(request, anonymousId != null ?
                MultiAccount.instance().getAccessTokenForUserId(Strs.newUtf8(anonymousId)) : null,
                new app.fetch.Callback<api.AccountResponse>() {
                    @Override public void onSuccess(api.AccountResponse result) {
                        // These fields change only when the response has no error, while the
                        // contacts-prompt logic below runs for every response.
                        if (!result.hasError()) {
                            REGISTRATION._lastResponse = result;

                            // Unset proto strings read as empty, so the first non-empty email
                            // wins: email login, then password login, then create account. For
                            // example, if only the create-account email is set, that one is used;
                            // if all three are empty, the result is null.
                            String email = request.getEmailLogin().getEmail();
                            if (email.isEmpty()) {
                                email = request.getPasswordLogin().getEmail();
                            }
                            if (email.isEmpty()) {
                                email = request.getCreateAccount().getEmail();
                            }
                            if (email.isEmpty()) {
                                email = null;
                            }
                            REGISTRATION._lastEmail = email;

                            // The password follows the same pattern: password login first, then
                            // create account, else null.
                            String password = request.getPasswordLogin().getPassword();
                            if (password.isEmpty()) {
                                password = request.getCreateAccount().getPassword();
                            }
                            if (password.isEmpty()) {
                                password = null;
                            }
                            REGISTRATION._lastPassword = password;

                            if (result.hasVerifyEmail() && result.getVerifyEmail().hasPendingUserToken()) {
                                REGISTRATION._lastPendingUserToken = result.getVerifyEmail().getPendingUserToken();
                            }  else {
                                REGISTRATION._lastPendingUserToken = null;
                            }
                        }

                        if (result.getType() == api.AccountResponse.Type.VERIFY_EMAIL_AND_IMPORT_CONTACTS ||
                            result.getType() == api.AccountResponse.Type.IMPORT_CONTACTS) {
                            // The prompt is tied to the user in the response's login. An empty id
                            // still records a log entry but leaves no prompt pending.
                            REGISTRATION._userIdToPromptToAddContacts = result.getLogin().getUserId();
                            if (REGISTRATION._userIdToPromptToAddContacts.isEmpty()) {
                                Logging.logException(TAG, new RuntimeException("Instructed to import contacts, but no user."));
                            }
                        } else {
                            // For any other response type the pending prompt survives only for the
                            // same user. With "u1" stored, a login for "u1" keeps it, while a
                            // login for "u2" or an empty id clears it.
                            if (!REGISTRATION._userIdToPromptToAddContacts.equals(result.getLogin().getUserId())) {
                                REGISTRATION._userIdToPromptToAddContacts = "";
                            }
                        }

                        Logging.i(TAG,
                                "Account response: " + result.getType() + " "
                                        + result.getError().getMessage());

                        // Save information about the last successful attempt, except for
                        // Google and password verification responses.
                        if (result.getType() != api.AccountResponse.Type.VERIFY_GOOGLE
                                && result.getType() != api.AccountResponse.Type.VERIFY_PASSWORD
                                && !result.hasError()) {
                            // The email is stored together with the response. After a
                            // VERIFY_GOOGLE or VERIFY_PASSWORD reply, the in-memory values can be
                            // newer than the stored ones.
                            setLastAccountResponsePref(result);
                            Prefs.setLastAccountEmail(REGISTRATION._lastEmail);
                        }

                        // This is called after the state update and also for responses that carry
                        // an error, so callers must check hasError.
                        onComplete.onResult(result);
                    }

                    @Override public void onFailure (Exception e) {
                        // A transport failure leaves all registration state unchanged.
                        onComplete.onException(e);
                    }
                });
    }
}

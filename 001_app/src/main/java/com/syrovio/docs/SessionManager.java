/*
 * Process-wide holder of the signed-in account. The last account response is restored from
 * preferences at startup. signIn sends an account update and folds the reply into the cached name,
 * handle, email and user id, and clearSession wipes both preferences and memory. Replies still in
 * a verification step, or carrying a label, are not persisted.
 */
package com.syrovio.docs;

import app.fetch.Logger2;
import com.syrovio.boot.Prefs;
import app.fetch.Callback;
import com.syrovio.core.util.Protos;
import app.proto.SettingsProto.Envelope2;
import app.proto.SettingsProto.Envelope3;
import app.text3.StringUtils;
import com.syrovio.model.MultiAccount;

import com.syrovio.model.ApiRequester;

/**
 * Holds the details of the signed-in account for the current session.
 */
public class SessionManager {

    public static final String LOG_TAG = Logger2.tag(SessionManager.class);

    /**
     * Created eagerly when the class loads, so the constructor reads preferences the first time
     * the class is used.
     */
    private static final SessionManager instance = new SessionManager();

    private Envelope3 accountResponse;
    private String userName;
    private String userHandle;
    private String userEmail;
    private String userId;

    private SessionManager() {
        accountResponse = loadAccountResponse();
        userName = Prefs.getUserName();
        // An empty string, not null, means no user id; hasUserId relies on that.
        userId = "";
    }

    static SessionManager getInstance() {
        return instance;
    }

    private static Envelope3 loadAccountResponse() {
        byte[] body = Prefs.getLastAccountResponse();
        // With no saved bytes, the empty default response is returned.
        if (body == null) {
            return Envelope3.getDefaultInstance();
        }
        try {
            return (Envelope3) Protos.parse(Envelope3.getDefaultInstance().toBuilder(), body);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Saved bytes that fail to parse are erased, so the next load does not fail again.
            Prefs.setLastAccountResponse(null);
            Logger2.logException(LOG_TAG, e);
            return Envelope3.getDefaultInstance();
        }
    }

    public static String getUserName() {
        return instance.userName;
    }

    public static String getUserEmail() {
        return instance.userEmail;
    }

    public static boolean hasUserId() {
        return !instance.userId.isEmpty();
    }


    /**
     * Preferences are cleared first so that the reload below returns the default response.
     */
    public static void clearSession() {
        Prefs.setLastAccountResponse(null);
        Prefs.setUserName(null);
        instance.accountResponse = loadAccountResponse();
        instance.userName = null;
        instance.userHandle = null;
        instance.userEmail = null;
        instance.userId = "";
    }

    public static void signIn(ApiRequester requester, final Envelope2.Builder builder, final Callback callback, String account) {
        // Runs before the account is applied, so a builder without text clears the stored sign-in
        // state and extra even when an account is given.
        if (!builder.hasText()) {
            Prefs.setSignInState(null);
            Prefs.setSignInExtra(null);
        }
        if (account != null) {
            builder.setText(account);
        }

        String authAccount = null;
        String selected = Prefs.getSelectedAccountId();
        // An access token is sent only when an account is selected; otherwise authAccount stays
        // null.
        if (selected != null) {
            authAccount = MultiAccount.instance().getAccessTokenForUserId(StringUtils.toByteString(selected));
        }

        requester.updateAccount(builder, authAccount, new Callback() {
            public void handleResponse(Envelope3 response) {
                // A response with a label leaves the cached account fields untouched.
                if (!response.hasLabel()) {
                    instance.accountResponse = response;

                    // The name falls back from count to path to span. For example, an empty count
                    // name with path name "x" stores "x"; if all three are empty, null is stored.
                    String name = builder.getCount().getName();
                    if (name.isEmpty()) {
                        name = builder.getPath().getName();
                    }
                    if (name.isEmpty()) {
                        name = builder.getSpan().getName();
                    }
                    instance.userName = name.isEmpty() ? null : name;

                    String handle = builder.getPath().getHandle();
                    if (handle.isEmpty()) {
                        handle = builder.getSpan().getHandle();
                    }
                    instance.userHandle = handle.isEmpty() ? null : handle;

                    // The email is kept only when the response has a Google account and a state
                    // email; otherwise it is cleared.
                    if (response.hasGoogleAccount() && response.getState().hasEmail()) {
                        instance.userEmail = response.getState().getEmail();
                    } else {
                        instance.userEmail = null;
                    }
                }

                // Import-contact steps adopt the response's user id. Any other step keeps the
                // current id only if the response carries the same one, and otherwise resets it to
                // empty.
                if (response.getLevel() == Envelope3.Step.VERIFY_EMAIL_AND_IMPORT_CONTACTS ||
                        response.getLevel() == Envelope3.Step.IMPORT_CONTACTS) {
                    instance.userId = response.getExtra().getUserId();
                    if (instance.userId.isEmpty()) {
                        Logger2.logException(LOG_TAG, new RuntimeException("Instructed to import contacts, but no user."));
                    }
                } else if (!instance.userId.equals(response.getExtra().getUserId())) {
                    // We got some other user ID.
                    instance.userId = "";
                }

                Logger2.d(LOG_TAG, "Account response: " + response.getLevel() + " " + response.getCode().getName());

                // Verification steps and labelled responses are not persisted, so a restart
                // returns to the last saved response.
                if (response.getLevel() != Envelope3.Step.VERIFY_GOOGLE &&
                    response.getLevel() != Envelope3.Step.VERIFY_PASSWORD &&
                    !response.hasLabel()) {
                    saveAccountResponse(response);
                    Prefs.setUserName(instance.userName);
                }

                // The caller is notified of every response, labelled or not.
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(Exception error) {
                callback.onFailure(error);
            }

            @Override
            public void onSuccess(Object result) {
                handleResponse((Envelope3) result);
            }
        });
    }

    public static void saveAccountResponse(Envelope3 response) {
        Prefs.setLastAccountResponse(response == null ? null : response.toByteArray());
    }
}

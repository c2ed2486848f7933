/*
 * Lets the user pick a file from Google Drive and imports its bytes through Api.importFileAsync.
 * Each resume connects a GoogleApiClient for the account in the "email" extra. The first
 * connection opens the Drive file picker; once a file is chosen, the next connection fetches an
 * OAuth token, reads the file's metadata from the Drive v2 REST API and downloads either its
 * direct download URL or a listed export. The bytes are then handed to the import. Resolution and
 * consent screens return through onActivityResult, where a cancel finishes the activity and
 * success lets the next connection carry on.
 */
package com.syrovio.docs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveId;
import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Exec;
import com.syrovio.core.util.HttpRequest;
import com.syrovio.core.util.Qson;
import com.google.common.collect.ImmutableMap;
import com.syrovio.core.Api;
import com.syrovio.view.Dialogs;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Imports a file from Google Drive.
 */
public class ImportGoogleDriveActivity extends QuipActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * GoogleAuthUtil takes scopes as "oauth2:" followed by space-separated scope URLs. The token
     * gets the same two Drive scopes that the client below requests.
     */
    private static final String SCOPE = "oauth2:"
            + "https://www.googleapis.com/auth/drive.file "
            + "https://www.googleapis.com/auth/drive.readonly";
    /**
     * These three codes tell apart, in onActivityResult, the file picker, a connection resolution
     * and an auth consent screen.
     */
    private static final int DRIVE_REQUEST = 1;
    private static final int DRIVE_RESOLUTION = 2;
    private static final int AUTH_RESOLUTION = 3;
    private static final String TAG = Logging.tag(ImportGoogleDriveActivity.class, "ImportGoogleDrive");
    /**
     * These are the export formats tried, in insertion order, for files whose metadata has no
     * direct downloadUrl. ImmutableMap keeps that order, so the Word format is checked before the
     * spreadsheet format.
     */
    private static final Map<String, String> EXPORTABLE_MIME_TYPES = ImmutableMap.of(
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", ".docx",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", ".xlsx");

    @Override
    protected String getTag() {
        return TAG;
    }

    /**
     * Holds what to fetch and how to label it: url is fetched with the bearer token, while
     * mimeType and filename are passed on to the import.
     */
    private static class DownloadLink {
        private final String mimeType;
        private final String filename;
        private final String url;

        DownloadLink(String mimeType, String filename, String url) {
            this.mimeType = mimeType;
            this.filename = filename;
            this.url = url;
        }
    }

    /**
     * The client is built once and reused across pause and resume cycles.
     */
    private GoogleApiClient _googleApiClient;
    private String _email;
    /**
     * _file stays null until the picker returns a selection, and whether it is set decides what
     * onConnected does.
     */
    private DriveId _file;
    /**
     * _token is set once the token fetch succeeds and authorizes both the metadata request and the
     * download.
     */
    private String _token;
    private ProgressDialog _progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _email = getIntent().getStringExtra("email");
        // A missing account is logged as a NullPointerException and the activity is asked to
        // finish.
        if (_email == null) {
            Logging.logException(TAG, new NullPointerException());
            finish();
        }
        // The dialog cannot be dismissed by the user; it is cancelled only when the download
        // succeeds.
        _progress = Dialogs.showProgressDialog(this, Localization.__("Connecting to Google Drive..."));
        _progress.setCancelable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without Google services the activity throws instead of trying to connect.
        if (!PlayServices.hasGoogleServices()) {
            throw new IllegalStateException();
        }
        if (_googleApiClient == null) {
            _googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Drive.API)
                    .addScope(Drive.SCOPE_FILE)
                    .addScope(new Scope("https://www.googleapis.com/auth/drive.readonly"))
                    .setAccountName(_email)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        // onPause disconnects, so returning from the picker or a consent screen reconnects here.
        // Each connection leads to onConnected or onConnectionFailed, and that is how the flow
        // moves to its next step.
        _googleApiClient.connect();
    }

    @Override
    protected void onPause() {
        if (_googleApiClient != null) {
            _googleApiClient.disconnect();
        }
        super.onPause();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Logging.i(TAG, "GoogleApiClient connected");
        // For example, the first connection sees _file null and opens the picker. After the picker
        // returns RESULT_OK, _file is set, the resume reconnects, and this branch fetches the
        // token.
        if (_file != null) {
            getAuthTokenAsync();
        } else {
            IntentSender intentSender =
                    Drive.DriveApi.newOpenFileActivityBuilder().build(_googleApiClient);
            try {
                // The picker's result comes back in onActivityResult under DRIVE_REQUEST.
                startIntentSenderForResult(intentSender, DRIVE_REQUEST, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                Logging.logException(TAG, e);
            }
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Logging.i(TAG, "GoogleApiClient connection suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Logging.i(TAG, "GoogleApiClient connection failed: " + result.toString());
        if (!result.hasResolution()) {
            // With no resolution available, an error dialog is shown and the activity stays open.
            GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), this, 0).show();
            return;
        }

        try {
            // The resolution screen's result comes back under DRIVE_RESOLUTION.
            result.startResolutionForResult(this, DRIVE_RESOLUTION);
        } catch (IntentSender.SendIntentException e) {
            Logging.logException(TAG, e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == DRIVE_REQUEST) {
            if (resultCode == RESULT_OK) {
                // The chosen file is read from the "response_drive_id" extra; the next onConnected
                // sees it and starts the token fetch.
                _file = (DriveId) data.getParcelableExtra("response_drive_id");
            } else {
                // If the user cancels their Drive selection, close the activity.
                Logging.e(TAG, "Drive chooser failed or was canceled");
                finish();
            }
        } else if (requestCode == DRIVE_RESOLUTION) {
            if (resultCode == RESULT_OK) {
                // After a successful resolution the client connects again, so onConnected can
                // continue the flow.
                _googleApiClient.connect();
            } else {
                Logging.logException(TAG, new IllegalStateException(resultCode + ""));
                finish();
            }
        } else if (requestCode == AUTH_RESOLUTION) {
            if (resultCode == RESULT_OK) {
                // The token is fetched again in onConnected once the client reconnects on resume.
            } else {
                // If the user cancel this prompt they wont be able
                // to import from google drive so close this activity.
                Logging.e(TAG, "Auth resolution failed or was canceled");
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Requests the authorization token for the Google account in the background. */
    private void getAuthTokenAsync() {
        // Must only run after a file has been picked, because the token is used straight away to
        // read that file.
        Preconditions.checkNotNull(_file);
        Exec.invokeAsync(Exec.HTTP_EXECUTOR, new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        // getToken blocks on network and account work, so it runs on the HTTP
                        // executor rather than the main thread.
                        return GoogleAuthUtil.getToken(
                                ImportGoogleDriveActivity.this, _email, SCOPE);
                    }
                },
                new com.syrovio.core.util.Callback<String>() {
                    @Override
                    public void onResult(String token) {
                        // The token is stored before downloading because both request helpers read
                        // it from the field.
                        _token = token;
                        downloadFileAsync();
                    }

                    @Override
                    public void onException(Exception e) {
                        // The user must grant consent first. After a result of OK the client
                        // reconnects on resume and onConnected retries the token.
                        if (e instanceof UserRecoverableAuthException) {
                            // If we got a user recoverable exception, prompt that dialog.
                            UserRecoverableAuthException authEx = (UserRecoverableAuthException)e;
                            // The consent screen's result arrives under AUTH_RESOLUTION.
                            startActivityForResult(authEx.getIntent(), AUTH_RESOLUTION);
                        } else {
                            // Plain IOExceptions, such as network failures, are not logged. Every
                            // other failure is logged, and each of them shows the error dialog.
                            if (e instanceof GoogleAuthException || !(e instanceof IOException)) {
                                Logging.logException(TAG, e);
                            }
                            ImportDocCallback.showErrorDialog(
                                    ImportGoogleDriveActivity.this,
                                    true);
                        }
                    }
                });
    }

    /**
     * Downloads the file, either natively or via export as a supported file type, and imports it to
     * docs in the background.
     */
    private void downloadFileAsync() {
        Preconditions.checkNotNull(_file);
        Preconditions.checkNotNull(_token);
        // The metadata request, link choice and download run one after another on the background
        // thread. Any exception from them, including the IllegalStateException from
        // findDownloadLink, goes to onException.
        Exec.invokeAsync(Exec.HTTP_EXECUTOR, new Callable<Pair<DownloadLink, byte[]>>() {
                    @Override
                    public Pair<DownloadLink, byte[]> call() throws Exception {
                        final JSONObject metadata = getFileMetadataSync();
                        final DownloadLink link = findDownloadLink(metadata);
                        return Pair.create(link, getFileSync(link));
                    }
                },
                new com.syrovio.core.util.Callback<Pair<DownloadLink, byte[]>>() {
                    @Override
                    public void onResult(Pair<DownloadLink, byte[]> result) {
                        // The progress dialog is closed before the import starts;
                        // ImportDocCallback handles the import's outcome.
                        _progress.cancel();
                        importFileAsync(result.first, result.second);
                    }

                    @Override
                    public void onException(Exception e) {
                        // HTTP failures skip logging and other exceptions are logged, but both
                        // show the same error dialog.
                        if (!(e instanceof HttpRequest.HttpException)) {
                            Logging.logException(TAG, e);
                        }
                        ImportDocCallback.showErrorDialog(
                                ImportGoogleDriveActivity.this, true);
                    }
                });
    }

    private void importFileAsync(DownloadLink link, byte[] data) {
        Api.importFileAsync(data, link.filename, link.mimeType,
                new ImportDocCallback(this, true));
    }

    private JSONObject getFileMetadataSync() throws HttpRequest.HttpException {
        // The Drive v2 files resource is addressed by the picked file's resource id. The response
        // body is decoded as UTF-8 and parsed as a JSON object.
        String url = "https://www.googleapis.com/drive/v2/files/" + _file.getResourceId();
        byte[] response =
                HttpRequest.execute(
                        HttpRequest.Method.GET,
                        Uri.parse(url),
                        ImmutableMap.of("Authorization", "Bearer " + _token),
                        null);
        return Qson.parseObject(new String(response, Charsets.UTF_8));
    }

    private byte[] getFileSync(DownloadLink link) throws HttpRequest.HttpException {
        // The download sends the same bearer token, because both download and export URLs need the
        // account's authorization.
        return HttpRequest.execute(
                HttpRequest.Method.GET,
                Uri.parse(link.url),
                ImmutableMap.of("Authorization", "Bearer " + _token),
                null);
    }

    /**
     * Prefers the direct downloadUrl, labelled with the file's own mimeType and originalFilename.
     * Otherwise it takes the first EXPORTABLE_MIME_TYPES entry present in exportLinks and labels
     * it with the title. For example, metadata without downloadUrl whose exportLinks has both the
     * spreadsheet and Word keys yields the Word link. optString returns an empty string for a
     * missing key.
     */
    private DownloadLink findDownloadLink(JSONObject metadata) {
        if (metadata.has("downloadUrl")) {
            return new DownloadLink(
                    metadata.optString("mimeType"),
                    metadata.optString("originalFilename"),
                    metadata.optString("downloadUrl"));
        }
        JSONObject exportLinks = metadata.optJSONObject("exportLinks");
        for (Map.Entry<String, String> e : EXPORTABLE_MIME_TYPES.entrySet()) {
            String mimeType = e.getKey();
            String ext = e.getValue();
            if (exportLinks.has(mimeType)) {
                return new DownloadLink(
                        mimeType, metadata.optString("title"), exportLinks.optString(mimeType));
            }
        }
        // When neither a download URL nor a listed export exists, the metadata text goes into the
        // exception, which reaches downloadFileAsync's onException.
        throw new IllegalStateException(metadata.toString());
    }
}

/*
 * Stand-in for com.google.android.gms.drive.Drive, the entry point of the Google Drive Android API
 * (play-services-drive, not served): ImportGoogleDriveActivity adds its API and scope to a
 * GoogleApiClient and opens its file picker. Here the API has no client to connect to, and the
 * picker is the system's document picker.
 */
package com.google.android.gms.drive;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;

public final class Drive {
  public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Drive.API",
      new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
        @Override
        public Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
            Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
          throw new UnsupportedOperationException("Google Drive is not available");
        }
      }, new Api.ClientKey<>());

  public static final Scope SCOPE_FILE = new Scope("https://www.googleapis.com/auth/drive.file");

  public static final DriveApi DriveApi = new DriveApi();

  private Drive() {}

  /** The Drive API's file picker. */
  public static final class DriveApi {
    public OpenFileActivityBuilder newOpenFileActivityBuilder() {
      return new OpenFileActivityBuilder();
    }
  }

  /** Builds the picker's intent sender. */
  public static final class OpenFileActivityBuilder {
    public IntentSender build(GoogleApiClient client) {
      Context context = client.getContext();
      Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
          .setType("*/*");
      return PendingIntent.getActivity(context, 0, pick, PendingIntent.FLAG_IMMUTABLE)
          .getIntentSender();
    }
  }
}

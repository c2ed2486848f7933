/*
 * Stand-in for com.dropbox.chooser.android.DbxChooser, the Dropbox Chooser SDK (not served):
 * ImportDocumentsActivity asks it for a direct link to a file the user picks in the Dropbox app.
 * Here it starts the Dropbox app's chooser intent for the result type, and reads the picked file's
 * link and name back from the returned intent.
 */
package com.dropbox.chooser.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class DbxChooser {
  public enum ResultType {
    PREVIEW_LINK("com.dropbox.android.intent.action.GET_PREVIEW"),
    DIRECT_LINK("com.dropbox.android.intent.action.GET_DIRECT"),
    FILE_CONTENT("com.dropbox.android.intent.action.GET_CONTENT");

    final String action;

    ResultType(String action) {
      this.action = action;
    }
  }

  private final String appKey;
  private ResultType resultType = ResultType.PREVIEW_LINK;

  public DbxChooser(String appKey) {
    this.appKey = appKey;
  }

  public DbxChooser forResultType(ResultType resultType) {
    this.resultType = resultType;
    return this;
  }

  public void launch(Activity activity, int requestCode) {
    activity.startActivityForResult(
        new Intent(resultType.action).putExtra("EXTRA_APP_KEY", appKey), requestCode);
  }

  /** The file picked in the chooser, read from the result intent. */
  public static class Result {
    private final Uri link;

    public Result(Intent intent) {
      this.link = intent.getData();
    }

    public Uri getLink() {
      return link;
    }

    public String getName() {
      return link == null ? null : link.getLastPathSegment();
    }
  }
}

/*
 * Recognises this service's document links and opens arbitrary URLs from the app. getQuipId checks
 * the host against a fixed list or the configured server's web base URL, then takes the document
 * id from the last path segment. openUrl turns a URL into an intent through intentForUrl, which
 * routes mailto links to a mail intent, openable document ids to an in-app loading intent and
 * everything else to a generic view intent. It shows a toast when no intent can be built or
 * started.
 */
package com.syrovio.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.syrovio.core.util.Ids;
import com.syrovio.docs.Localization;
import com.syrovio.docs.Quip;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.syrovio.quip.R;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class Urls {
  private static final String TAG = "Urls";

  /**
   * Hosts are matched after lower-casing, so mixed-case hostnames still count.
   */
  private static final Set<String> kQuipHosts =
      ImmutableSet.of("syrovio.com", "staging.syrovio.com", "www.syrovio.com");

  private Urls() {}

  /**
   * Extract a valid quip id from the quip url. Validates the host and the path segments of
   * the url.
   * If the url is invalid, an error message is logged and this returns null.
   */
  public static String getQuipId(Uri uri, boolean suppressSpuriousFailures) {
    String result;
    if (!hasQuipHost(uri)) {
      error(suppressSpuriousFailures, "URI hostname is bad: " + uri);
      result = null;
    } else {
      List<String> pathSegments = uri.getPathSegments();
      if (pathSegments.size() == 0) {
        error(suppressSpuriousFailures, "URI path is bad: " + uri);
        result = null;
      } else {
        // Paths with more than one segment are only logged; the last segment is still used, so
        // /a/b/AbCdEfGhIjK yields AbCdEfGhIjK.
        if (pathSegments.size() != 1) {
          error(suppressSpuriousFailures, "URI path may be bad: " + uri);
        }
        result = pathSegments.get(pathSegments.size() - 1);
        // For example, a last segment of "abc" is 3 characters long and, unless Ids.isTempId
        // accepts it, yields null.
        if (result.length() != 11 && result.length() != 12 && !Ids.isTempId(result)) {
          // Non-temporary IDs are 11 or 12 characters long.
          error(suppressSpuriousFailures, "URI ID is bad: " + result);
          result = null;
        }
      }
    }
    return result;
  }

  private static void error(boolean suppress, String msg) {
    if (!suppress) {
      Log.e(TAG, msg);
    }
  }

  private static boolean hasQuipHost(Uri uri) {
    // A null host is rejected before lower-casing. The web base URL test compares the whole URL
    // string, so it also matches hosts outside the fixed list that sit under the configured
    // server.
    return uri.getHost() != null
        && (kQuipHosts.contains(uri.getHost().toLowerCase(Locale.ROOT))
               || uri.toString().startsWith(Prefs.getServer().webBaseUrl));
  }

  public static void openUrl(Activity currActivity, String url) {
    Log.i(TAG, "Attempting to open URL: " + url);
    Intent intent = intentForUrl(url);
    if (intent == null) {
      showErrorToast(url);
    } else {
      Context context = currActivity;
      // Without an activity the app context starts the intent, and Android requires
      // FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity context.
      if (context == null) {
        context = Quip.getAppContext();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      try {
        context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        Log.e(TAG, "Error starting intent: " + e);
        showErrorToast(url);
        return;
      }
      // The slide transition only applies when launched from an activity, and the early return
      // above skips it when the start failed.
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(
            R.anim.slide_in_to_west, R.anim.slide_out_to_west);
      }
    }
  }

  /**
   * Returns null for a null URL, a scheme-less or file URL, or a temporary document id; openUrl
   * then shows the error toast.
   */
  private static Intent intentForUrl(String url) {
    Intent intent = null;
    if (url != null) {
      if (MailTo.isMailTo(url)) {
        intent = Intents.createMailToIntent(MailTo.parse(url));
      } else {
        Uri uri = Uri.parse(url);
        // URI scheme are case-insensitive by definition, which _should_ be taken care of by
        // android.net.Uri.getScheme(), but it doesn't, at least not for our hard-coded
        // scheme comparisons:
        uri = uri.getScheme() == null
            ? uri : uri.buildUpon().scheme(uri.getScheme().toLowerCase()).build();
        // Because the scheme was lower-cased above, a URL starting FILE: is rejected here as well.
        if (uri.getScheme() == null || uri.getScheme().equals("file")) {
          Log.e(TAG, "Unexpected file or scheme-less URL: " + url);
        } else {
          // Suppression keeps ordinary external links from logging errors, since getQuipId is
          // expected to return null for them.
          String quipId = getQuipId(uri, true /* suppressSpuriousFailures */);
          if (Ids.isTempId(quipId)) {
            // Temporary IDs are not expected in URLs.
            Log.e(TAG, "Unexpected temp ID: " + quipId);
          } else {
            intent =
                Intents.isOpenable(quipId)
                    ? Intents.createLoadingIntent(Ids.getType(quipId), quipId)
                    : new Intent(Intent.ACTION_VIEW, uri);
          }
        }
      }
    }
    return intent;
  }

  private static void showErrorToast(String url) {
    // Uses the application context so the toast can show even when openUrl was called without an
    // activity.
    Toast.makeText(
        Quip.getAppContext(),
        Localization.format(
            Localization.__("Sorry, the link \"%(url)s\" could not be opened."),
            ImmutableMap.of("url", url)),
        Toast.LENGTH_LONG)
        .show();
  }
}

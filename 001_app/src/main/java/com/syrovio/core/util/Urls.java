package com.syrovio.core.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.widget.Toast;

import com.google.common.collect.ImmutableMap;
import com.syrovio.boot.Logging;
import com.syrovio.core.ServerConfig;
import com.syrovio.core.text.Localization;
import com.syrovio.docs.App;
import com.syrovio.proto.id;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Utility functions for dealing with Quip URLs.
 */
public final class Urls {

    private Urls() {
        // Prevent instantiation of utility class.
    }

    /**
     * Returns the ID referenced by the specified URI or {@code null} if no
     * Quip ID could be found.
     */
    public static String getQuipId(Uri uri, ServerConfig serverConfig) {
        // Check scheme and host.
        if (!uri.getScheme().equals("quip") && !hasQuipHost(uri, serverConfig)) {
            // Accepted inputs are the quip scheme with any host, or any scheme whose host passes
            // hasQuipHost.
            Logging.w(TAG, "URI scheme/hostname is bad: " + uri);
            return null;
        }

        // Ignore all path segments but the first.
        String id;
        List<String> path = uri.getPathSegments();
        if (path.size() == 0) {
            // We may be seeing a quip:// URI, which puts the identifier in the
            // host area.
            Logging.i(TAG, "URI is missing host, assuming ID: " + uri);
            id = uri.getHost();
        } else {
            // Extra segments are only logged; the first segment is still used as the ID.
            if (path.size() > 2) {
                Logging.w(TAG, "URI path may be bad: " + uri);
            }
            id = path.get(0);
        }

        // Make sure the ID is a valid type.
        if (id.length() == 11 || id.length() == 12 || Ids.isTempId(id)) {
            // Any 11- or 12-character string, or a temp ID, is accepted without further checks on
            // its contents.
            return id;
        } else {
            // Ignore the "id piece" of valid vanity URLs.
            if (!hasQuipVanityUrlSlug(uri)) {
                // A vanity path such as /chat/slug puts a word in the ID position. It is rejected
                // without an error log.
                Logging.e(TAG, "URI ID is bad: " + id);
            }
            return null;
        }
    }

    /**
     * Returns the internal fragment ID referenced by the specified URI or
     * {@code null} if no valid Quip anchor link could be found.
     */
    public static String getQuipAnchorLinkId(Uri uri, ServerConfig serverConfig) {
        // First check for a valid quip id.
        if (getQuipId(uri, serverConfig) == null) {
            // An anchor is only read from a URL that already carries a valid Quip ID.
            return null;
        }
        String fragment = uri.getFragment();
        id.Type type = Ids.getType(fragment);
        if (type == null) {
            return null;
        }
        // Only message and section IDs can be anchor targets; every other type returns null.
        switch (type) {
            case MESSAGE:
            case SECTION:
                return fragment;
        }
        return null;
    }

    /**
     * Returns {@code true} if host looks like a quip host. This includes hosts
     * matching {@link #HOST_PATTERN} as well as hosts which share the cluster
     * domain of the configured web base URL.
     */
    public static boolean hasQuipHost(Uri url, ServerConfig serverConfig) {
        String host = url.getHost();
        if (host == null) {
            return false;
        }
        return HOST_PATTERN.matcher(url.getHost().toLowerCase(Locale.ROOT)).find() ||
                hasClusterDomainMatch(Uri.parse(serverConfig.getWebBaseUrl()), url);
    }

    private static boolean hasClusterDomainMatch(Uri url1, Uri url2) {
        String hostClusterDomain1 = hostClusterDomain(url1);
        String hostClusterDomain2 = hostClusterDomain(url2);

        return hostClusterDomain1 != null && hostClusterDomain2 != null && hostClusterDomain1.equals(hostClusterDomain2);
    }

    private static String hostClusterDomain(Uri url) {
        String host = url.getHost();
        if (host == null) {
            return null;
        }

        // split takes a regex, so a bare '.' would match every character; Pattern.quote makes it
        // literal.
        String hostElements[] = url.getHost().split(Pattern.quote("."));
        if (hostElements.length < 2) {
            return null;
        }
        return hostElements[hostElements.length - 2] + "." + hostElements[hostElements.length - 1];
    }

    public static boolean hasQuipVanityUrlSlug(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // Exactly two segments, /chat/slug or /folder/slug; any other count is not a vanity URL.
        return segments.size() == 2 &&
               (segments.get(0).equals("chat") ||
                segments.get(0).equals("folder"));
    }


    /**
     * Returns whether the link is an invite link. An invite link should have the following path:
     *   /i/code/slug
     *
     * @param uri Incoming uri
     * @return Whether this is an invite link
     */
    public static boolean isInviteLink(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // Only the segment count and the leading "i" are checked; the code and slug may be any
        // strings.
        return segments.size() == 3 && segments.get(0).equals("i");
    }

    /**
     * Returns the invite code in an invite link with the path /i/code/slug
     *
     * @param uri Uri to get code from
     * @return invite code, or null if this is not an invite link
     */
    public static String getInviteCode(Uri uri) {
        if (!isInviteLink(uri)) {
            Logging.e(TAG, "getInviteCode from non invite link");
            return null;
        }

        // Return the second path segment.
        return uri.getPathSegments().get(1);
    }

    /**
     * Returns the invite slug in an invite link with the path /i/code/slug
     *
     * @param uri Uri to get slug from
     * @return invite slug, or null if this is not an invite link
     */
    public static String getInviteSlug(Uri uri) {
        if (!isInviteLink(uri)) {
            Logging.e(TAG, "getInviteSlug from non invite link");
            return null;
        }

        // Return the third path segment.
        return uri.getPathSegments().get(2);
    }

    /**
     * Opens the specified URL, showing an error toast if it cannot be opened.
     */
    public static void openUrl(String url, ServerConfig serverConfig) {
        Logging.i(TAG, "Attempting to open URL: " + url);
        // A null intent covers a null URL, a file URL and a temp ID; each shows the same toast.
        Intent intent = intentForUrl(url, serverConfig);
        if (intent == null) {
            showErrorToast(url);
            return;
        }

        // Make sure the activity starts in a new task.
        Context context = App.get();
        // The context is the application rather than an activity, and Android refuses to start an
        // activity from such a context without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Logging.e(TAG, "Error starting intent: " + ex);
            showErrorToast(url);
        }
    }

    /**
     * Get the intent that will be triggered by {@link #openUrl}, so that other systems may be aware of it.
     *
     * @param quipId Quip ID
     * @return intent that will be triggered when opening this quipId
     */
    public static Intent intentForId(String quipId, ServerConfig serverConfig) {
        return intentForUrl(urlForId(quipId), serverConfig);
    }

    /**
     * Returns the synthetic quip:// URL for the given id.
     */
    public static String urlForId(String id) {
        return "quip://" + id;
    }

    /**
     * Returns an intent for the given valid url, or null if not valid url.
     */
    private static Intent intentForUrl(String url, ServerConfig serverConfig) {
        if (url == null) {
            return null;
        }

        // mailto links become an email chooser before any scheme or Quip ID checks run.
        if (MailTo.isMailTo(url)) {
            MailTo mailTo = MailTo.parse(url);
            return createMailToIntent(mailTo);
        }

        // First sanity check the URL, it should never be a file schema.
        Uri uri = Uri.parse(url);

        // Lower-case the scheme.
        if (uri.getScheme() == null) {
            Logging.e(TAG, "URL has no scheme: " + url);
            return null;
        }
        uri = uri.buildUpon().scheme(uri.getScheme().toLowerCase()).build();
        // The scheme was lower-cased just above, so mixed-case file schemes are rejected too.
        if (uri.getScheme().equals("file")) {
            Logging.e(TAG, "Unexpected file URL: " + url);
            return null;
        }
        String id = getQuipId(uri, serverConfig);
        // A URL that resolves to a temp ID yields no intent.
        if (Ids.isTempId(id)) {
            Logging.e(TAG, "Unexpected temp ID: " + id);
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Vanity URLs and openable IDs are pinned to this app's package so they open in-app; any
        // other URL is left to whatever app the system resolves.
        if (hasQuipVanityUrlSlug(uri)) {
            // Vanity URLs are handled inside this app.
            intent.setPackage(App.get().getPackageName());
            intent.putExtra("vanity_url_slug", true);
        } else if (Types.isOpenable(Ids.getType(id))) {
            intent.setPackage(App.get().getPackageName());
            intent.putExtra("no_account_switcher", true);
        }
        return intent;
    }

    private static void showErrorToast(String url) {
        Toast.makeText(App.get(),
                Localization.format(Localization.__("Sorry, the link \"%(url)s\" could not be opened."),
                        ImmutableMap.of("url", url)),
                Toast.LENGTH_LONG).show();
    }

    public static Intent createMailToIntent(MailTo mailTo) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        if (mailTo.getTo() != null) {
            // The to field may list several comma-separated addresses, and EXTRA_EMAIL takes an
            // array.
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, mailTo.getTo().split(","));
        }
        if (mailTo.getSubject() != null) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
        }
        if (mailTo.getBody() != null) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
        }
        // The message/rfc822 type targets email apps, and the chooser lets the user pick one.
        return Intent.createChooser(emailIntent, Localization.__("Email..."));
    }

    private static final String TAG = Logging.tag(Urls.class);

    private static final Pattern HOST_PATTERN = Pattern.compile("^([a-z0-9][a-z0-9\\-]+\\.)?quip.com$");
}

/*
 * Turns an incoming VIEW intent into navigation. Any email click-tracking wrapper is removed from
 * the URI first, then its scheme prefix. A recognised app-link path opens a fixed screen;
 * otherwise the URI is treated as a vanity slug, an invite link or a document id. Invite links
 * resolve asynchronously through the syncer and open the document in the callback. The other cases
 * validate the resolved path and open a loading screen, passing an anchor taken from the URI or
 * from an extra.
 */
package com.syrovio.docs;

import app.fetch.PathUtils;
import com.syrovio.core.util.Urls;
import app.fetch.ServerConfig;
import app.fetch.Logger2;
import com.google.protobuf.MessageLite;
import com.syrovio.proto.handlers;
import app.text3.LocalizedStrings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableList;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.syrovio.model.LocalDataStore;
import com.syrovio.model.ModelStore;
import com.syrovio.model.MetricsHub;

import java.util.List;

/**
 * Handles Quip app links and invite links and forwards users to the
 * relevant activity.
 */
public class EntityActivity extends BaseActivity {
    private static final String TAG = Logger2.tag(EntityActivity.class);
    /**
     * Ordered longest first, and the first matching prefix wins, so a link with host and trailing
     * slash reduces to a bare path such as "link/open"; the shortest prefix alone would leave the
     * host in front of it.
     */
    private static final List<String> PREFIXES =
            ImmutableList.of("quip://syrovio.com/", "quip://syrovio.com", "quip://");

    /**
     * Returns true when the path names a known app-link screen and that screen was started, and
     * false so the caller falls through to document handling. The empty path, left by a URI equal
     * to a prefix, opens home just like "link/open".
     */
    private boolean handleAppLink(String path) {
        if (path.isEmpty() || path.equals("link/open")) {
            startActivity(IntentFactory.homeIntent());
        } else if (path.equals("link/add-contacts")) {
            startActivity(IntentFactory.addContactsIntent(this, false));
        } else if (path.equals("link/import-documents")) {
            startActivity(IntentFactory.importDocumentsIntent(this));
        } else if (path.equals("link/new-document")) {
            routeIntent(IntentFactory.createUntitledDocumentIntent(null, this));
        } else if (path.equals("link/notifications")) {
            startActivity(IntentFactory.signalsIntent(this));
        } else {
            return false;
        }
        return true;
    }

    private String stripPrefix(String url) {
        for (String prefix : PREFIXES) {
            if (url.startsWith(prefix)) {
                return url.substring(prefix.length());
            }
        }
        // Null means no prefix matched, as for https links, which then skip app-link handling.
        return null;
    }

    private void openFromUri() {
        Uri uri = getIntent().getData();
        if (uri == null) return;

        Uri deepLinkUri = unwrapEmailClickUri(uri);
        if (deepLinkUri != null) {
            uri = deepLinkUri;
        }

        String stripped = stripPrefix(uri.toString());
        if (stripped != null && handleAppLink(stripped)) {
            return;
        }

        String url;

        if (Urls.hasQuipVanityUrlSlug(uri) ||
                getIntent().getBooleanExtra("vanity_url_slug", false)) {
            // The slug is taken from the first two path segments, so such a URI needs at least
            // two.
            final List<String> parts = uri.getPathSegments();
            url = ModelStore.getSyncerForContext(this)
                    .resolveVanitySlug(parts.get(0), parts.get(1));
        } else if (Urls.isInviteLink(uri)) {
            final String inviteCode = Urls.getInviteCode(uri);
            final String path = Urls.getInviteSlug(uri);
            LocalDataStore.ResultCallback callback = new LocalDataStore.ResultCallback() {
                @Override
                public void onResult(boolean success, MessageLite unusedResult) {
                    handlers.ResolveInviteLink.Response result = (handlers.ResolveInviteLink.Response) unusedResult;
                    // The outcome depends only on whether the response carries a thread id;
                    // without one, an error toast is shown and the code and slug are logged.
                    if (result.hasThreadId()) {
                        startActivity(IntentFactory.loadingIntentFromSession(EntityActivity.this, result.getThreadId()));
                    } else {
                        Toast.makeText(EntityActivity.this,
                                LocalizedStrings.localize("Sorry, Quip couldn\u2019t open that link."),
                                Toast.LENGTH_SHORT).show();
                        Logger2.e(TAG,
                                "Cannot resolve id for invite code " + inviteCode + " and slug " + path);
                    }
                }
            };

            ModelStore.getSyncerForContext(this).resolveInviteLink(inviteCode, path, callback);
            // Returns at once, because navigation for invite links happens only in the callback;
            // the validity check below does not apply to them.
            return;
        } else {
            url = Urls.getQuipId(uri, ServerConfig.getCurrent());
        }

        // Checks both the vanity slug result and the parsed id; an invalid one shows a toast and
        // logs the original intent data.
        if (!PathUtils.isValidPath(url)) {
            Toast.makeText(this, LocalizedStrings.localize("Sorry, Quip couldn\u2019t open that link."),
                    Toast.LENGTH_SHORT).show();
            Logger2.e(TAG, "Invalid Quip URL provided: " + getIntent().getData());
            return;
        }

        String fragmentFromUri = Urls.getQuipAnchorLinkId(uri, ServerConfig.getCurrent());
        // Fall back to a section or message id passed as an extra.
        String fragment = fragmentFromUri;
        // The URI's anchor wins; a section id extra is used only when there is no anchor, and a
        // message id extra only when neither exists.
        if (fragmentFromUri == null && getIntent().hasExtra("ThreadTestingActivity.EXTRA_SECTION_ID")) {
            fragment = getIntent().getStringExtra("ThreadTestingActivity.EXTRA_SECTION_ID");
        } else if (fragmentFromUri == null && getIntent().hasExtra("ThreadTestingActivity.EXTRA_MESSSAGE_ID")) {
            fragment = getIntent().getStringExtra("ThreadTestingActivity.EXTRA_MESSSAGE_ID");
        }

        Intent intent = IntentFactory.loadingIntentFromSession(this, url, fragment);
        intent.putExtra("open_to_document", true);
        startActivity(intent);
    }

    // If `uri` is {@code https://{server}/email/click/{id}?deep_link={deep-link}, return {deep-link}. Otherwise,
    // return null.
    private Uri unwrapEmailClickUri(Uri uri) {
        if (!uri.getScheme().equals("https")) {
            return null;
        }

        if (!Urls.hasQuipHost(uri, ServerConfig.getCurrent())) {
            return null;
        }

        List<String> segments = uri.getPathSegments();
        // Exactly three segments are required, e.g. /email/click/{id}; a URL with an extra
        // trailing segment is not unwrapped.
        if (segments.size() != 3 || !segments.get(0).equals("email") || !segments.get(1).equals("click")) {
            return null;
        }

        String trackingId = segments.get(2);
        // A 13-character id is recorded as a click event; any other length is only logged, and the
        // deep link is still returned below.
        if (trackingId.length() == 13) {
            MetricsHub.forAccount(getCurrentUserId())
                    .recordEventWithAttributes("mobile_app_email_click_track",
                            ImmutableMap.of("tracking_id", trackingId));
        } else {
            Logger2.w(TAG, "Invalid tracking id in an email click tracking URL: " + uri);
        }

        String deepLinkStr = uri.getQueryParameter("deep_link");
        if (deepLinkStr != null) {
            return Uri.parse(deepLinkStr);
        }

        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        // finish() comes first so this activity closes whichever path follows, including the early
        // returns and the asynchronous invite lookup.
        finish();

        if (!Intent.ACTION_VIEW.equals(getIntent().getAction())
                && getIntent().getAction() != null) {
            Logger2.e(TAG, "Unexpected intent: " + getIntent());
            return;
        }

        // When the account switcher takes over the intent, URI handling is skipped here.
        if (AccountSwitcherActivity.startIfNeeded(this, getIntent())) {
            return;
        }

        openFromUri();
    }

    @Override
    protected boolean shouldSkipSession() {
        return true;
    }
}

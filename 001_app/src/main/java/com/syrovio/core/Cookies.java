/*
 * Writes the session token cookie into the WebView cookie store for a server's API base URL, and
 * can also log or clear that store. init has to run before any setter, because setCookie calls
 * CookieSyncManager.getInstance(), which relies on the instance init creates. Both
 * setSessionTokenCookie overloads add a trailing slash to the base URL, pick the cookie name from
 * its scheme, and then go through the private setCookie pair, which builds the cookie string and
 * then stores and syncs it.
 */
package com.syrovio.core;

import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.syrovio.boot.Server;
import com.syrovio.docs.Quip;

import java.net.HttpCookie;

public final class Cookies {

    private static final String TAG = "Cookies";

    private static final String kSessionTokenCookieName = "session-token";

    private Cookies() { throw new UnsupportedOperationException(); }

    public static void init() {
        CookieSyncManager.createInstance(Quip.getAppContext());
        CookieManager.getInstance().setAcceptCookie(true);
    }
    public static void setSessionTokenCookie(Server server, String cookie) {
        String url = server.apiBaseUrl + "/";
        setCookie(url, getSessionTokenCookieName(url), cookie);
    }

    /** The same cookie for the server that the current generation configures (app.fetch.ServerConfig). */
    public static void setSessionTokenCookie(ServerConfig server, String cookie) {
        String url = server.getApiBaseUrl() + "/";
        setCookie(url, getSessionTokenCookieName(url), cookie);
    }

    public static String getSessionTokenCookieName(String url) {
        String cookieName = kSessionTokenCookieName;
        if (!url.startsWith("https")) {
            cookieName += "-debug";
        }
        return cookieName;
    }

    private static void setCookie(String url, String name, String value) {
        // Uses the same https prefix test as getSessionTokenCookieName, so a debug-named cookie is
        // never marked Secure; for value abc over https the stored string is "session-token=abc;
        // Secure; HttpOnly".
        boolean secureCookie = url.startsWith("https");
        HttpCookie cookie = new HttpCookie(name, value);
        cookie.setVersion(0);
        cookie.setSecure(secureCookie);

        // Version 0 makes toString give the plain name=value form, so Secure and HttpOnly are
        // appended by hand.
        String cookieString = cookie.toString() + (secureCookie ? "; Secure" : "") + "; HttpOnly";
        setCookie(url, cookieString);
    }

    private static void setCookie(String url, String cookie) {
        CookieManager cm = CookieManager.getInstance();
        cm.setCookie(url, cookie);
        // Flushes the cookie store right after the write rather than leaving it to the sync
        // manager's own schedule.
        CookieSyncManager.getInstance().sync();
    }

    private static void logCookie(CookieManager cm, String url) {
        Log.i(TAG, "  url: " + url + " cookie: " + cm.getCookie(url));
    }

    /**
     * Queries each server's API, web and CDN base URLs without the trailing slash that the setters
     * add.
     */
    public static void logCookies() {
        CookieManager cm = CookieManager.getInstance();
        for (Server server: Server.values()) {
            Log.i(TAG, "Cookies for server " +  server.label );
            logCookie(cm, server.apiBaseUrl);
            logCookie(cm, server.webBaseUrl);
            logCookie(cm, server.cdnBaseUrl);
        }
    }

    public static void deleteAll() {
        CookieManager.getInstance().removeAllCookie();
    }
}

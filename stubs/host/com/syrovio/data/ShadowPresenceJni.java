// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the legacy presence queries of
// com.syrovio.data.PresenceJni, as a Robolectric shadow. No presence reaches the legacy
// stand-in: nobody is active or viewing, and 0 users are online.
package com.syrovio.data;

import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.data.PresenceJni", isInAndroidSdk = false)
public class ShadowPresenceJni {}

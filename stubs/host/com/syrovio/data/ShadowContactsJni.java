// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the legacy contact lookup of
// com.syrovio.data.ContactsJni, as a Robolectric shadow. The legacy stand-in database holds no
// contacts: GetForUser answers null (no contact).
package com.syrovio.data;

import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.data.ContactsJni", isInAndroidSdk = false)
public class ShadowContactsJni {}

// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the legacy editor JSON output of
// com.syrovio.data.JsonJni, as a Robolectric shadow. The legacy stand-in database holds no
// documents: every output is null (nothing to send to the editor).
package com.syrovio.data;

import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.data.JsonJni", isInAndroidSdk = false)
public class ShadowJsonJni {}

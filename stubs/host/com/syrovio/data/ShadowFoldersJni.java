// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the legacy folder counts of
// com.syrovio.data.FoldersJni, as a Robolectric shadow. The legacy stand-in database holds no
// folders: ContainedThreadCount answers 0.
package com.syrovio.data;

import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.data.FoldersJni", isInAndroidSdk = false)
public class ShadowFoldersJni {}

// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the legacy table rows of
// com.syrovio.data.TableJni, as a Robolectric shadow. The legacy stand-in database holds no rows:
// reads answer null (no row), writes are dropped.
package com.syrovio.data;

import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.data.TableJni", isInAndroidSdk = false)
public class ShadowTableJni {}

// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the legacy autocomplete search of
// com.syrovio.data.AutocompleteJni, as a Robolectric shadow. The legacy stand-in database holds
// nothing to search: every answer is null (no results).
package com.syrovio.data;

import org.robolectric.annotation.Implements;

@Implements(className = "com.syrovio.data.AutocompleteJni", isInAndroidSdk = false)
public class ShadowAutocompleteJni {}

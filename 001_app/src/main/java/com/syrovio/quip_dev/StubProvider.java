/*
 * Concrete content provider that adds nothing to its base class.
 */
package com.syrovio.quip_dev;

import com.syrovio.core.android.BaseContentProvider;

public class StubProvider extends BaseContentProvider {}

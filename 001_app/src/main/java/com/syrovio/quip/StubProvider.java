package com.syrovio.quip;

import com.syrovio.core.android.BaseContentProvider;

/**
 * Adds no behaviour of its own; everything comes from BaseContentProvider.
 */
public class StubProvider extends BaseContentProvider
{
}

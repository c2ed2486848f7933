/*
 * Reads dimension resources as pixels through the application context: size rounds the value,
 * while offset truncates it.
 */
package com.syrovio.core;

import com.syrovio.docs.Quip;

public final class Dimens {

    private Dimens() {}

    public static int size(int res) {
        return Quip.getAppContext().getResources().getDimensionPixelSize(res);
    }

    public static int offset(int res) {
        return Quip.getAppContext().getResources().getDimensionPixelOffset(res);
    }
}

package com.syrovio.quip;

/**
 * Full permission name strings, each prefixed with the com.syrovio.quip package.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.syrovio.quip.permission.C2D_MESSAGE";
        public static final String ATTACHMENT = "com.syrovio.quip.permission.ATTACHMENT";
        public static final String AUTOCOMPLETE = "com.syrovio.quip.permission.AUTOCOMPLETE";
    }
}

/*
 * Holds the shared VERSION constant, whose value is 2.
 */
package app.ipc;

/**
 * Shared constants.
 */
public abstract class Defaults {

    public static final int VERSION = 2;

    private static final int[] SUPPORTED_VERSIONS = {1, 2};
}

/*
 * Native entry point for a syncer benchmark, given a path and size.
 */
package com.syrovio.model;

public abstract class SyncerBenchJni {

    public static native String SyncerBench(String path, int size);

}

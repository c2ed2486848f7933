/*
 * Bridges to the native sync library. Loading the class checks for the main thread and loads
 * "syncer-jni"; init repeats the check and then runs the native one-time setup with the crash dump
 * directory.
 */
package com.syrovio.core;

import android.os.Looper;

import com.syrovio.docs.Quip;

import org.chromium.base.library_loader.LibraryLoaderHelper;

/**
 * Calls to the Sync JNI.
 */
public class SyncerJni {
  static {
    checkOnMainThread();
    LibraryLoaderHelper.loadLibrary(Quip.getAppContext(), "syncer-jni");
  }

  public static void init() {
    checkOnMainThread();
    JniInitOnce(Breakpad.getDir());
  }

  public static native void NativeCrash();

  private static void checkOnMainThread() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new RuntimeException("Syncer must be initialized on the main thread.");
    }
  }

  private static native void JniInitOnce(String minidumpDir);
}

package com.syrovio.model;

import com.google.common.base.Preconditions;
import app.fetch.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Contains JNI hooks for top level Syncer services.
 */
public abstract class SyncerJni {

    static EncryptionKeyProvider delegate;
    private static AtomicBoolean loaded = new AtomicBoolean();

    public static native void NativeCrash();

    private static native void JniInitOnce();

    private static AtomicBoolean initStarted = new AtomicBoolean();

    /**
     * Initializes and loads the native library; may be called only once.
     *
     * @param keyProvider supplies the per-user database keys.
     */
    public static void init(EncryptionKeyProvider keyProvider) {
        // A second call fails this check. The flag is never reset, so a failed load cannot be
        // retried.
        Preconditions.checkState(initStarted.compareAndSet(false, true));

        Logger2.d(Logger2.tag(SyncerJni.class), "Init.");
        delegate = keyProvider;
        try {
            System.loadLibrary("syncer-jni");
            // Set before JniInitOnce, so isLoaded reports true once the library loads, even if
            // native init then fails to link.
            loaded.set(true);
            JniInitOnce();
        } catch (UnsatisfiedLinkError e) {
            // A load failure is logged, not thrown; isLoaded stays false.
            Logger2.e(Logger2.tag(SyncerJni.class), new UnsatisfiedLinkError("Syncer library failed to load."));
        }
    }

    public static boolean isLoaded() {
        return loaded.get();
    }
}

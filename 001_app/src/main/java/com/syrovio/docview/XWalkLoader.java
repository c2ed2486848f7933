package com.syrovio.docview;

import android.os.StrictMode;

import com.syrovio.docs.App;
import com.syrovio.boot.Logging;

import java.lang.reflect.Field;

import org.chromium.base.library_loader.LibraryLoader;

/**
 * Loads the xwalk native library through the app when exopackage is enabled,
 * marking the Chromium and xwalk loaders as already loaded via reflection.
 */
public class XWalkLoader {
    public static final String TAG = Logging.tag(XWalkLoader.class);

    private static final String LIBRARY_NAME = "xwalkcore";

    public static void loadLibrary() {
        // Only needed when native libraries are provided through exopackage.
        if (!App.get().isExopackageEnabledForNativeLibraries()) {
            return;
        }

        // The native library load reads and writes disk on this thread. old is captured before
        // both relaxations, and the finally block restores it even when loading fails.
        final StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskReads();
        StrictMode.allowThreadDiskWrites();

        try{
            // The loaded flags are set before the app loads the library. Any failure in either
            // step surfaces as IllegalStateException.
            hackLibraryLoader();
            loadNativeLibrary();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            StrictMode.setThreadPolicy(old);
        }
    }

    // Flags the library loaders as done so they skip loading the library themselves.
    private static void hackLibraryLoader() throws Exception {
        final LibraryLoader loader =
            LibraryLoader.get(1);
        final Field mLoaded = loader.getClass().getDeclaredField("mLoaded");
        mLoaded.setAccessible(true);
        mLoaded.set(loader, true);

        final Class<?> xwalk =
            Class.forName("org.xwalk.core.internal.XWalkViewDelegate");
        final Field sLibraryLoaded = xwalk.getDeclaredField("sLibraryLoaded");
        sLibraryLoaded.setAccessible(true);
        // sLibraryLoaded is static, so it is set with a null receiver.
        sLibraryLoaded.set(null, true);
    }


    private static void loadNativeLibrary() throws Exception {
        App.get().loadLibrary(LIBRARY_NAME);
    }
}

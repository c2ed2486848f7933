/*
 * Copies a secondary dex archive from the app's assets into a private directory. It then splices
 * that archive's dex elements onto the app's own class loader, so its classes resolve like
 * built-in ones. onAttachBaseContext drives the steps. setupDex re-extracts only when the stored
 * MD5 text differs from the asset's copy. injectDex merges the class loader elements, and a canary
 * class load checks the result. Each stage is retried once after wiping both output directories.
 * Recoverable failures collect as warnings, and an unrecoverable one is held as the panic
 * throwable. maybePanic must be called afterwards to throw the panic or log the warnings.
 */
package com.syrovio.boot;

import android.content.Context;
import com.google.common.base.Preconditions;
import java.nio.charset.StandardCharsets;
import android.util.Log;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.DexClassLoader;
import dalvik.system.PathClassLoader;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Load and setup the secondary dex.
 */
final class DexLoader {
    private static final String TAG = DexLoader.class.getSimpleName();

    // The MD5 of the secondary dex is stored in the .md5 file.  At startup, we compare the
    // MD5 shipped in the assets to the value on disk, and only perform a re-setup if the
    // MD5 values don't match.  See {@link #setupDex}
    private static final String kSecondaryDex = "secondary_dex.jar";
    private static final String kSecondaryDexMd5 = "secondary_dex.jar.md5";

    private final Context _base;
    private final File _dexDir;
    /**
     * Optimized-output directory handed to DexClassLoader; every file in it is deleted whenever
     * the dex is set up again.
     */
    private final File _odexDir;
    private final File _dexFile;
    private final File _dexMd5File;

    // Throwables that have occurred but which haven't caused us to fail yet.  This
    // can include things such as I/O errors which can be retried.
    private final List<Throwable> _warningThrowables;

    // A throwable that has occurred which is unrecoverable.
    private Throwable _panicThrowable;

    // Class name of canary class.  We can attempt to load this class to ensure that the
    // secondary dex was properly loaded.
    private static final String kCanaryClass = "com.syrovio.proto.threads";

    /**
     * Context.getDir creates each directory if it does not exist yet, so both directories exist
     * before any setup step runs.
     */
    DexLoader(Context base) {
        _base = base;
        _dexDir = base.getDir("dex", Context.MODE_PRIVATE);
        _odexDir = base.getDir("odex", Context.MODE_PRIVATE);
        _dexFile = new File(_dexDir, kSecondaryDex);
        _dexMd5File = new File(_dexDir, kSecondaryDexMd5);
        _warningThrowables = new ArrayList<Throwable>(0);
    }

    /**
     * Appends the time elapsed since startNs, a System.nanoTime reading, in microseconds; for
     * example 1,500,000 ns elapsed is logged as "1500 micros".
     */
    private static void log(String msg, long startNs) {
        long durationNs = System.nanoTime() - startNs;
        Log.d(TAG, msg + " (" + TimeUnit.NANOSECONDS.toMicros(durationNs) + " micros)");
    }

    /**
     * The checks require a fresh instance. A second call sees the first call's state and throws
     * IllegalStateException, which the catch below records as the panic.
     */
    void onAttachBaseContext() {
        try {
            Preconditions.checkState(_warningThrowables.isEmpty());
            Preconditions.checkState(_panicThrowable == null);

            doAttachBaseContext();
            if (!canLoadCanaryClass()) {
                Log.w(TAG, "Could not load canary class, trying again.");
                // Wiping deletes the dex file, so the second doAttachBaseContext takes the
                // missing-file path and extracts the archive again.
                wipeOutputDirectories();
                doAttachBaseContext();

                if (!canLoadCanaryClass()) {
                    // canLoadCanaryClass has just appended its failure as a warning, so the last
                    // warning is the second canary error.
                    setPanicThrowable("Could not load canary class, giving up.",
                            _warningThrowables.get(_warningThrowables.size() - 1));
                }
            }
        } catch (Throwable t) {
            // Any failure, including the second setup attempt's IOException or a reflection
            // RuntimeException, ends here; nothing propagates to the caller until maybePanic.
            setPanicThrowable("Failed to properly setup and load the dex file.", t);
        }
    }

    /**
     * Throws a DexPanicError wrapping the recorded cause. Otherwise it reports each warning
     * through Logging.logException without throwing, so failures that a retry got past are still
     * reported.
     */
    void maybePanic() {
        if (_panicThrowable != null) {
            throw new DexPanicError(_panicThrowable);
        }

        if (!_warningThrowables.isEmpty()) {
            for (Throwable w : _warningThrowables) {
                Logging.logException(TAG, w);
            }
        }
    }

    private void setPanicThrowable(String msg, Throwable t) {
        Log.e(TAG, msg + " Exception: " + t);
        _panicThrowable = t;
    }

    private void addWarningThrowable(String msg, Throwable t) {
        Log.e(TAG, msg + " Exception: " + t);
        _warningThrowables.add(t);
    }

    /**
     * Loads and initializes the class through the context's loader, which sees the secondary dex
     * only after injectDex. Only ClassNotFoundException and NoClassDefFoundError count as a failed
     * canary; other errors propagate to the caller's catch.
     */
    private boolean canLoadCanaryClass() {
        Throwable canaryThrowable = null;
        try {
            Class.forName(kCanaryClass, true, _base.getClassLoader());
        } catch (final ClassNotFoundException e) {
            canaryThrowable = e;
        } catch (final NoClassDefFoundError e) {
            canaryThrowable = e;
        }

        if (canaryThrowable != null) {
            addWarningThrowable("Could not load canary class.", canaryThrowable);
        }

        return canaryThrowable == null;
    }

    /**
     * The first setupDex failure is kept as a warning, and the directories are wiped. The second
     * attempt's exception then propagates. injectDex runs only after one of the attempts succeeds.
     */
    private void doAttachBaseContext() throws IOException {
        try {
            setupDex();
        } catch (Exception e) {
            addWarningThrowable("Could not setup dex, trying again.", e);
            wipeOutputDirectories();
            setupDex();
        }
        injectDex();
    }

    private void setupDex() throws IOException {
        if (!_dexFile.exists()) {
            Log.d(TAG, "Missing dex file, setting up.");
            doSetupDex();
        } else {
            String currentMd5;
            {
                // A missing MD5 file reads as an empty string, which differs from the asset's MD5
                // text, so extraction is forced.
                byte[] curMd5Bytes = Files.readFileOrEmpty(_dexMd5File);
                currentMd5 = new String(curMd5Bytes, StandardCharsets.UTF_8);
            }
            String newMd5;
            {
                byte[] newMd5Bytes = Files.readAsset(_base, kSecondaryDexMd5);
                newMd5 = new String(newMd5Bytes, StandardCharsets.UTF_8);
            }

            // The comparison is of raw text, so any byte difference, including trailing
            // whitespace, triggers re-extraction.
            if (!currentMd5.equals(newMd5)) {
                Log.d(TAG, "Found out-of-date MD5 file, setting up: " + currentMd5 + " vs " + newMd5);
                doSetupDex();
            } else {
                Log.d(TAG, "Found valid MD5 file, skipping setup.");
            }
        }
    }

    private void doSetupDex() throws IOException {
        // Wipe the dex directory, in case someone dropped files in there.  This should
        // ensure that only the empty directory or a valid secondary dex remains.
        wipeOutputDirectories();

        {
            InputStream inp = new BufferedInputStream(_base.getAssets().open("secondary_dex.jar"));
            try {
                // The dex is written before its MD5 file. If the process stops between the two
                // writes, the next start finds no MD5 file and extracts again.
                Files.atomicCreate(inp, _dexFile);
            } finally {
                inp.close();
            }
        }
        byte[] md5Bytes = Files.readAsset(_base, kSecondaryDexMd5);
        Files.atomicCreate(new ByteArrayInputStream(md5Bytes), _dexMd5File);
    }

    private void wipeOutputDirectories() {
        wipeDexDirectory();
        wipeOdexDirectory();
    }

    private void wipeDexDirectory() {
        //We delete the MD5 file first so that in the event of a corrupted
        //dex file, we end up forcing another extraction.
        _dexMd5File.delete();
        // checkState throws IllegalStateException if the delete left the file in place.
        Preconditions.checkState(!_dexMd5File.exists());

        _dexFile.delete();
        Preconditions.checkState(!_dexFile.exists());
    }

    private void wipeOdexDirectory() {
        // Deletes every entry and throws as soon as one is still present afterwards.
        for (File f : _odexDir.listFiles()) {
            f.delete();

            if (f.exists()) {
                throw new RuntimeException("Could not delete file: " + f.getAbsolutePath());
            }
        }
    }

    /**
     * DexClassLoader builds its own path list over the extracted file. Its elements are appended
     * after the app loader's, so the app's own classes keep precedence on a name clash. The cast
     * requires the context's loader to be a PathClassLoader.
     */
    private void injectDex() {
        String dexPath = _dexFile.getAbsolutePath();
        String optimizedDir = _odexDir.getAbsolutePath();

        PathClassLoader pcl = (PathClassLoader) _base.getClassLoader();
        DexClassLoader dcl = new DexClassLoader(dexPath, optimizedDir, null, pcl);

        Object[] pclPathElements = getDexElements(getPathList(pcl));
        Object[] dclPathElements = getDexElements(getPathList(dcl));
        Object[] mergedPathElements = concat(pclPathElements, dclPathElements);
        setDexElements(getPathList(pcl), mergedPathElements);
    }

    /**
     * The result uses array1's component type so it can be written back into the dexElements
     * field. For example, lengths 2 and 1 give a length-3 array with array2's element at index 2.
     */
    private static Object[] concat(Object[] array1, Object[] array2) {
        Class<?> componentType = array1.getClass().getComponentType();
        int len1 = Array.getLength(array1);
        int len2 = Array.getLength(array2);
        Object[] result = (Object[]) Array.newInstance(componentType, len1 + len2);
        System.arraycopy(array1, 0, result, 0, len1);
        System.arraycopy(array2, 0, result, len1, len2);
        return result;
    }

    /**
     * getDeclaredField does not see inherited fields, so the lookup names BaseDexClassLoader,
     * where pathList is declared, rather than the loader's runtime class.
     */
    private static Object getPathList(BaseDexClassLoader baseDexClassLoader) {
        return getField(baseDexClassLoader, BaseDexClassLoader.class, "pathList");
    }

    private static Object[] getDexElements(Object paramPathList) {
        return (Object[]) getField(paramPathList, paramPathList.getClass(), "dexElements");
    }

    private static void setDexElements(Object paramPathList, Object[] value) {
        setField(paramPathList, paramPathList.getClass(), "dexElements", value);
    }

    /**
     * Wraps the checked reflection exceptions in an unchecked RuntimeException so callers need no
     * throws clause.
     */
    private static Object getField(Object target, Class<?> klass, String field) {
        try {
            return doGetField(target, klass, field);
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Object doGetField(Object target, Class<?> klass, String field) throws Exception {
        final Field f = klass.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(target);
    }

    private static void setField(Object target, Class<?> klass, String field, Object value) {
        try {
            doSetField(target, klass, field, value);
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void doSetField(Object target, Class<?> klass, String field, Object value) throws Exception {
        final Field f = klass.getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    /**
     * Dump out a ClassLoader from a given object.
     */
    static void dumpClassloaders(Object target) {
        // For a Class, logs its defining loader; for any other object, logs the loader of its
        // class and, for a Context, also the Context's own loader.
        if (target instanceof Class<?>) {
            final Class<?> clazz = (Class<?>) target;
            Log.i(TAG, "ClassLoader for " + clazz + " is: " + deepToString(clazz.getClassLoader()));
        } else {
            final Class<?> clazz = target.getClass();
            final ClassLoader classLoader = target.getClass().getClassLoader();
            Log.i(TAG, "ClassLoader for object of class " + clazz.getName() + " is " + deepToString(classLoader));
            if (target instanceof Context)  {
                Log.i(TAG, "  Context's ClassLoader is: " + deepToString(((Context) target).getClassLoader()));
            }
        }
    }

    static String deepToString(final ClassLoader classLoader) {
        // The parent chain ends at a null loader, which is printed as "null", so the recursion
        // terminates.
        if (classLoader == null) return "" + null;
        return toString(classLoader) + " (parent: " + deepToString(classLoader.getParent()) + ")";
    }

    private static String toString(final ClassLoader classLoader) {
        if (!(classLoader instanceof BaseDexClassLoader)) {
            return classLoader.toString();
        }

        // For dex-based loaders the output is class name, "@", identity hash in hex, then the
        // bracketed list of element files.
        return classLoader.getClass().getName() + "@" +
                Integer.toHexString(System.identityHashCode(classLoader)) +
                toString(getDexElements(getPathList((BaseDexClassLoader) classLoader)));
    }

    private static String toString(final Object[] dexElements) {
        String joined = "[";
        for (int i = 0; i < dexElements.length; i++) {
            if (i != 0) joined += ",";
            // Each element's file is read through its private "file" field.
            joined += getField(dexElements[i], dexElements[i].getClass(), "file");
        }
        return joined + "]";
    }

    /**
     * Thrown when we encounter a state which is too dangerous to recover from, e.g. we could
     * not successfully set up or load the secondary dex.
     */
    public static class DexPanicError extends Error {
        /**
         * Extends Error rather than Exception, so catch (Exception) blocks do not intercept it.
         */
        DexPanicError(Throwable cause) {
            super(cause);
        }
    }
}

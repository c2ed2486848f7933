package com.syrovio.boot;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.syrovio.core.util.Protos;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Configures the Timber logging library.
 */
public class TimberLogging {

    /**
     * List of tags that we don't want to silence even at debug / verbose logging levels. These should
     * only be added temporarily while developing.
     */
    private static final List<String> DEBUG_LOG_TAGS = Arrays.asList();
    /**
     * An empty list maps to the shared empty set. FilteredTree checks tags against this set.
     */
    private static final Set<String> DEBUG_LOG_TAG_SET = DEBUG_LOG_TAGS.isEmpty()
        ? Collections.<String>emptySet()
        : Collections.unmodifiableSet(new HashSet<>(DEBUG_LOG_TAGS));

    /**
     * Initialize logging
     */
    public static void configureLogging() {
        // Log to logcat for builds that are not end-user builds.
        if (!Config.isEndUser()) {
            // Drops messages below INFO unless their tag is in DEBUG_LOG_TAG_SET.
            Timber.plant(new FilteredTree(Log.INFO, DEBUG_LOG_TAG_SET));
        }

        // Report errors to Crashlytics outside dev builds.
        if (!Config.isDev()) {
            // CrashReportingTree forwards only throwables passed to e(Throwable, ...). Everything
            // else it receives is discarded.
            Timber.plant(new CrashReportingTree());
        }
    }

    /**
     * Info and above are always loggable; lower levels only for tags in DEBUG_LOG_TAGS.
     */
    public static boolean isLoggable(String tag, int priority) {
        // Consults the list rather than the set. Both hold the same tags.
        return priority >= Log.INFO || DEBUG_LOG_TAGS.contains(tag);
    }

    /**
     * Mutates the caller's args array in place. ByteString arguments are decoded as UTF-8.
     */
    private static void sanitizeArgs(Object[] args) {
        // some args are protobufs, which are unreadable as bytes
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof ByteString)
                args[i] = ((ByteString) arg).toStringUtf8();
            else if (arg instanceof MessageLite)
                args[i] = Protos.toDebugString((MessageLite) arg);
        }
    }

    private static class FilteredTree extends Timber.DebugTree {

        protected FilteredTree(int minLevel, Set<String> debugTags) {
            _minLevel = minLevel;
            _debugTags = debugTags;
        }

        private int _minLevel;
        private Set<String> _debugTags;

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (priority >= _minLevel || _debugTags.contains(tag))
                super.log(priority, tag, message, t);
        }

        @Override
        protected String formatMessage(String message, Object[] args) {
            // Runs before formatting so %s shows decoded text instead of raw bytes.
            sanitizeArgs(args);
            return super.formatMessage(message, args);
        }
    }

    private static class CrashReportingTree extends Timber.Tree {

        @Override
        protected String formatMessage(String message, Object[] args) {
            sanitizeArgs(args);
            return super.formatMessage(message, args);
        }

        @Override
        public void e(Throwable t, String message, Object... args) {
            // The message and args are ignored, and only the throwable is recorded. Other e()
            // overloads reach log(), which does nothing.
            FirebaseCrashlytics.getInstance().recordException(t);
        }

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // currently nothing
        }
    }
}

package com.syrovio.docs;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Observer that NavV3Activity adds to its own lifecycle. Nothing in the app reads lifecycle events
 * from it, so every callback keeps its default (no-op) body.
 */
class NavLifecycleListener implements DefaultLifecycleObserver {
}

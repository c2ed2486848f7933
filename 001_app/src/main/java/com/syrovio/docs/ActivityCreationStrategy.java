/*
 * Contract for one way of setting up an activity: canUse reports whether the way applies, and
 * onCreate performs the setup.
 */
package com.syrovio.docs;

public interface ActivityCreationStrategy {
    boolean canUse();
    void onCreate();
}

/*
 * Runs the fragment's main-thread sampler for `duration` nanoseconds on its own thread, through
 * the fragment's static bridge method.
 */
package com.syrovio.docs;

class ProfileSamplerThread extends Thread {
    final long duration;
    final ProfileDurationListener listener;

    ProfileSamplerThread(ProfileDurationListener listener, long duration) {
        this.listener = listener;
        this.duration = duration;
    }

    @Override
    public void run() {
        DebugSettingsFragment.runMainThreadSampler(listener.fragment, duration);
    }
}

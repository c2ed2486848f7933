/*
 * The callbacks the native application uses to reach Java: signing out, reporting the device
 * version, performing API calls, applying changes, pausing and resuming requests by persisted id,
 * and building URLs.
 */
package com.syrovio.model;

public interface ApplicationJniDelegate {
    void clientShouldSignOut();

    byte[] getDeviceVersionBytes();

    byte[] callApi(long apiRequest, String httpAuthorization, byte[] data,
            boolean deviceOnline);

    void applyChanges(byte[] changes);

    void stopAcceptingRequests(long persistedId);

    void resumeAcceptingRequests(long persistedId);

    byte[] getUrl(long persistedId, String urlId, boolean includeRevision);
}

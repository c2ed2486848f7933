/*
 * A Java facade over the native Application. The constructor builds the JNI wrapper and a metrics
 * wrapper attached to that wrapper's native object. Most methods forward straight to the JNI
 * wrapper. backgroundUpdate turns the native success flag and timestamp into a status.
 * updateFromNetwork also records a metric when the app is not in the foreground. close releases
 * metrics before the application they depend on.
 */
package com.syrovio.model;

import android.util.Pair;

import com.google.protobuf.ByteString;
import com.syrovio.core.ServerConfig;
import com.syrovio.core.android.AppState;
import com.syrovio.proto.api;
import com.syrovio.proto.syncer;

/**
 * Java wrapper for the native Application.
 **/
public class Application {

    public enum BackgroundStatus { NEW_DATA, NO_DATA, ERROR };

    private final ApplicationJniWrapper _applicationJni;
    private final MetricsJniWrapper _metricsJni;
    private final ByteString _userId;

    public Application(
            ByteString userId, UserApi userApi, Database db, String accessToken,
            String refreshToken, ServerConfig serverConfig) {
        _userId = userId;
        _applicationJni = new ApplicationJniWrapper(
                userId, userApi, db, accessToken, refreshToken, serverConfig);
        // The metrics wrapper is built from the wrapped native application, so it must be released
        // before that application is deleted.
        _metricsJni = new MetricsJniWrapper(_applicationJni.wrapped());
    }

    MetricsJniWrapper getMetricsJni() {
        return _metricsJni;
    }

    public void close() {
        // Metrics close first because they were created from the native application that
        // stopAndDelete destroys.
        _metricsJni.close();
        _applicationJni.stopAndDelete();
    }

    public void startUpdating() {
        _applicationJni.startUpdating();
    }

    public void startBackgroundUpdating() {
        _applicationJni.startBackgroundUpdating();
    }

    public void stopUpdating(boolean waitUntilEnded) {
        _applicationJni.stopUpdating(waitUntilEnded);
    }

    public boolean updateInbox() {
        return _applicationJni.updateInbox();
    }

    public Pair<BackgroundStatus, Long> backgroundUpdate() {
        return backgroundUpdate(null);
    }

    /**
     * Runs a background update and returns its status together with the value reported by the
     * native side; a positive value means new data arrived.
     */
    public Pair<BackgroundStatus, Long> backgroundUpdate(ByteString extraUserId) {
        // A one-element array serves as an out-parameter that the native call fills with the
        // timestamp.
        long[] timestamp = new long[1];
        boolean success = _applicationJni.backgroundUpdate(extraUserId, timestamp);
        long userTimestamp = timestamp[0];
        BackgroundStatus status;
        if (success) {
            // For example, success with 0 gives NO_DATA and success with 1234 gives NEW_DATA.
            // Failure gives ERROR whatever the value, though the value is still returned.
            status = userTimestamp > 0 ? BackgroundStatus.NEW_DATA : BackgroundStatus.NO_DATA;
        } else {
            status = BackgroundStatus.ERROR;
        }
        return Pair.create(status, userTimestamp);
    }

    public void savePayloads(double timeoutSec) {
        _applicationJni.savePayloads(timeoutSec);
    }

    /**
     * Passes a network payload to the native Application, recording a metric when the app is
     * in the background.
     **/
    public boolean updateFromNetwork(byte[] payload, syncer.Source.Type sourceType,
                                     ByteString userId) {
        // The metric name is the source type's enum name after "android_background_". It is
        // recorded for this Application's user, while the payload is passed on with the userId
        // argument.
        if (!AppState.isForeground()) {
            Metrics.get(_userId).recordMetric("android_background_" + sourceType.name());
        }
        return _applicationJni.updateFromNetwork(payload, sourceType, userId);
    }

    /**
     * success, output and errMsg are out-parameters that the native side fills.
     */
    public void callHandler(int handler, byte[] request, boolean[] success, byte[][] output,
            byte[][] errMsg) {
        _applicationJni.callHandler(handler, request, success, output, errMsg);
    }

    public ByteString loadDataToJsString(long chunksPtrHandle, int loadType) {
        return _applicationJni.loadDataToJsString(chunksPtrHandle, loadType);
    }

    public void updateFromEditor(long editor, byte[][] payloads) {
        _applicationJni.updateFromEditor(editor, payloads);
    }

    public static api.SignOutReason.Code getSignOutReason(byte[] response) {
        // forNumber returns null when the native side reports a code this enum does not define.
        return api.SignOutReason.Code.forNumber(ApplicationJniWrapper.getSignOutReason(response));
    }
}

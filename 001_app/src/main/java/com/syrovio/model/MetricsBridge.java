/*
 * Hands metric protos to the native metrics layer as serialized bytes through one MetricsJni.
 */
package com.syrovio.model;

import app.proto.TelemetryProto;

// Forwards serialized metrics to the native layer.
class MetricsBridge {
    private MetricsJni metrics;
    MetricsBridge(ApplicationJni application) {
        this.metrics = new MetricsJni(application);
    }

    void release() {
        // After release, later sends fail the native-pointer check in MetricsJni.
        metrics.release();
    }

    void sendClientPerf(TelemetryProto.Sample sample) {
        metrics.recordClientPerf2(sample.toByteArray());
    }

    void sendMetric(TelemetryProto.Event event) {
        metrics.record(event.toByteArray());
    }
}

/*
 * Serializes metric protobufs to byte arrays for a wrapped MetricsJni, whose native resources
 * close releases.
 */
package com.syrovio.model;

import com.syrovio.proto.metrics;

class MetricsJniWrapper {
  private MetricsJni _wrapped;

  MetricsJniWrapper(ApplicationJni applicationJni) {
    _wrapped = new MetricsJni(applicationJni);
  }

  void close() {
    _wrapped.release();
  }

  void record(metrics.Metric metric) {
    _wrapped.record(metric.toByteArray());
  }

  void record(metrics.ClientperfMetric metric) {
    _wrapped.recordClientPerf2(metric.toByteArray());
  }
}

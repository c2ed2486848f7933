/*
 * Buffers usage metrics and client performance measurements in a process-wide singleton and hands
 * them to a send path on the main thread. Each record method locks the instance, appends to the
 * pending lists and posts a request for the Syncer to schedule a send. send swaps the lists out
 * under the lock and issues one asynchronous request; on failure it puts the batch back ahead of
 * anything recorded in the meantime. Timings are kept per kind, and recording an end timing turns
 * each defined start/end pair into a duration metric.
 */
package com.syrovio.core;

import android.util.Log;

import com.syrovio.boot.Logging;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.syrovio.proto.api;
import com.syrovio.proto.clientperf;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class Metrics {
  private static final String TAG = "Metrics";

  // Metric names may only contain letters, digits and underscores.
  private static final Pattern kBadMetricName = Pattern.compile("[^a-zA-Z0-9_]");

  /**
   * Pairs a duration metric with its start timing. The constructor registers the definition under
   * its end timing, so creating one is all that is needed to define a metric.
   */
  private static class MetricDef {
    private final clientperf.Metric metric;
    private final clientperf.Timing startTiming;

    public MetricDef(clientperf.Metric metric, clientperf.Timing startTiming,
        clientperf.Timing endTiming) {
      this.metric = metric;
      this.startTiming = startTiming;
      kMetricDefsByEndTiming.put(endTiming, this);
    }
  }

  /**
   * This must stay above the static block, because Java runs static initializers in textual order
   * and the MetricDef constructors put into this map.
   */
  private static final Multimap<clientperf.Timing, MetricDef> kMetricDefsByEndTiming =
      Multimap.newHashMultimap();

  static {
    new MetricDef(clientperf.Metric.MOBILE_APP_LOAD, clientperf.Timing.MOBILE_APP_START,
        clientperf.Timing.MOBILE_APP_INTERACTIVE);
    new MetricDef(clientperf.Metric.WEBSOCKET_CONNECT, clientperf.Timing.WEBSOCKET_CONNECT_START,
        clientperf.Timing.WEBSOCKET_CONNECT_END);
    new MetricDef(clientperf.Metric.MOBILE_DOCUMENT_END_TO_END,
        clientperf.Timing.MOBILE_DOCUMENT_LOAD_START, clientperf.Timing.EDITOR_LOAD_FIRST_PAINT);
  }

  private void debugClientperf(clientperf.Metric metric, double time) {
    // The message is formatted only when debug logging is enabled for this tag.
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Logging.d(TAG, String.format("CLIENTPERF METRIC %s: %gms", metric, time));
    }
  }

  private List<api.Metric> _pending;
  private List<api.RecordMetricsRequest.ClientperfMetric> _pendingClientperf;
  /**
   * Holds the latest time for each timing kind; resetForNewUser leaves it untouched.
   */
  private final Map<clientperf.Timing, Double> _timings;

  /** Singleton instance. */
  private static Metrics sMetrics;

  public static synchronized Metrics get() {
    if (sMetrics == null) {
      sMetrics = new Metrics();
    }
    return sMetrics;
  }

  private Metrics() {
    resetForNewUser();
    _timings = Maps.newHashMap();
  }

  public synchronized void resetForNewUser() {
    _pending = Lists.newArrayList();
    _pendingClientperf = Lists.newArrayList();
  }

  /** Record a metric associated with the current user.
   *
   * This method is threadsafe.
   */
  public synchronized void recordMetric(String name) {
    recordMetric(name, Collections.<String, String>emptyMap());
  }

  /** Record a metric associated with the current user with optional arguments.
   *
   * This method is threadsafe.
   */
  public synchronized void recordMetric(String name, Map<String, String> args) {
    // find rejects a name containing any character outside the allowed set, so "app.load" throws,
    // while an empty name passes.
    if (kBadMetricName.matcher(name).find()) {
      throw new IllegalArgumentException("Illegal character in name:" + name);
    }
    final api.Metric.Builder metric = api.Metric.newBuilder().setName(name);
    for (Map.Entry<String, String> arg : args.entrySet()) {
      metric.addArguments(
          api.Metric.Argument.newBuilder()
          .setName(arg.getKey())
          .setValue(arg.getValue()));
    }
    _pending.add(metric.build());
    scheduleMetricsSend();
  }

  public synchronized void recordMetrics(final List<api.Metric> metrics) {
    for (api.Metric metric : metrics) {
      if (kBadMetricName.matcher(metric.getName()).find()) {
        throw new IllegalArgumentException("Illegal character in name:" + metric.getName());
      }
      _pending.add(metric);
    }
    scheduleMetricsSend();
  }

  /** Record a pre-aggregated metric
   *
   * This method is threadsafe.
   */
  public synchronized void recordClientperfMetric(clientperf.Metric metric, double time) {
    debugClientperf(metric, time);
    _pendingClientperf.add(
        api.RecordMetricsRequest.ClientperfMetric.newBuilder().setMetric(metric.getNumber()).setTime(time)
        .build());
    scheduleMetricsSend();
  }

  /** Records the start or end of some event for doing timing computations in the backend.
   *
   * This method is threadsafe.
   */
  public synchronized void recordClientperfTiming(clientperf.Timing timing) {
    // Uses wall-clock milliseconds, so the start and end of a pair should come from the same
    // clock.
    recordClientperfTiming(timing, System.currentTimeMillis());
  }

  /** Records the start or end of some event for doing timing computations in the backend.
   *
   * This method is threadsafe.
   */
  public synchronized void recordClientperfTiming(clientperf.Timing timing, double time) {
    // A repeated timing of the same kind overwrites the earlier time.
    _timings.put(timing, time);
    Collection<MetricDef> metricDefs = kMetricDefsByEndTiming.get(timing);
    for (MetricDef metricDef : metricDefs) {
      // The start time is not cleared, so each later end timing yields another duration from the
      // same start. For example, MOBILE_APP_START at 1000 and MOBILE_APP_INTERACTIVE at 1450
      // record MOBILE_APP_LOAD as 450.
      final Double startTime = _timings.get(metricDef.startTiming);
      if (startTime != null) {
        recordClientperfMetric(metricDef.metric, time - startTime);
      }
    }
  }

  private void scheduleMetricsSend() {
    // The call is posted rather than made directly because record methods may run on any thread.
    // If no Syncer exists yet, no send is requested and the metrics stay pending.
    Handlers.postMain(new Runnable() {
      @Override
      public void run() {
        if (Syncer.get() != null) {
          Syncer.get().scheduleMetricsSend();
        }
      }
    });
  }

  void send(final Callback<Long> onComplete) {
    Handlers.checkOnMainThread();
    List<api.Metric> metrics;
    List<api.RecordMetricsRequest.ClientperfMetric> clientperfMetrics;
    synchronized (this) {
      metrics = _pending;
      clientperfMetrics = _pendingClientperf;
      // Other threads will add pending metrics into newly allocated lists.
      _pending = Lists.newArrayList();
      _pendingClientperf = Lists.newArrayList();
    }

    // With nothing pending, the call completes at once without a request, and the null result
    // gives Loop no minimum wait.
    if (metrics.isEmpty() && clientperfMetrics.isEmpty()) {
      onComplete.onResult(null);
      return;
    }

    api.RecordMetricsRequest.Builder request = api.RecordMetricsRequest.newBuilder()
        .addAllMetrics(metrics)
        .addAllClientperfMetrics(clientperfMetrics);

    Api.recordMetricsAsync(request, new Callback<api.GenericResponse>() {
      @Override
      public void onResult(api.GenericResponse result) {
        onComplete.onResult(null);
      }

      @Override
      public void onError(Throwable t) {
        synchronized (Metrics.this) {
          // The failed batch goes first, followed by anything recorded while the request was in
          // flight, which keeps the original order for the retry.
          metrics.addAll(_pending);
          _pending = metrics;
          clientperfMetrics.addAll(_pendingClientperf);
          _pendingClientperf = clientperfMetrics;
        }
        onComplete.onError(t);
      }
    });
  }
}

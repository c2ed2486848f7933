/*
 * Collects app metrics per user and delivers them to native code through each user's Syncer. A
 * Recorder from get takes named metrics and clientperf timings, then on the main thread looks up
 * the user's Syncer. If there is none, named metrics are queued for replay and clientperf metrics
 * are dropped. Otherwise they go to the Syncer's Metrics instance, which posts them to the
 * Syncer's worker for MetricsJniWrapper. Timings are kept per recorder, and a timing that closes a
 * defined range turns into a clientperf metric of the elapsed milliseconds.
 */
package com.syrovio.model;

import android.util.Log;
import android.widget.Toast;

import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.core.util.Loopers;
import com.syrovio.core.util.Multimap;
import com.syrovio.core.util.Protos;
import com.syrovio.docs.App;
import com.syrovio.proto.clientperf;
import com.syrovio.proto.metrics;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A {@link Recorder} per user can be fetched with {@link #get}; recorders stay around after
 * the user logs out.
 *
 * Metrics recorded while the user is not logged in are saved and replayed the next time a
 * metric is recorded while the user is logged in.
 */
public final class Metrics {
  public static class Recorder {
    private static final String TAG = Logging.tag(Metrics.class);

    /**
     * Maps an end timing to every definition it completes; filled only by the MetricDef
     * constructor during the static block below and read in recordClientperfTiming.
     */
    private static final Multimap<clientperf.Timing, MetricDef> METRIC_DEFS_BY_END_TIMING =
      Multimap.newHashMultimap();
    private static class MetricDef {
      /**
       * The end timing is not kept as a field, so it is only reachable as the multimap key.
       */
      public MetricDef(clientperf.Metric metric, clientperf.Timing startTiming, clientperf.Timing endTiming) {
        this.metric = metric;
        this.startTiming = startTiming;
        METRIC_DEFS_BY_END_TIMING.put(endTiming, this);
      }
      private final clientperf.Metric metric;
      private final clientperf.Timing startTiming;
    }
    // Each definition registers itself under its end timing.
    static {
      new MetricDef(clientperf.Metric.MOBILE_APP_LOAD,
          clientperf.Timing.MOBILE_APP_START, clientperf.Timing.MOBILE_APP_INTERACTIVE);
      new MetricDef(clientperf.Metric.WEBSOCKET_CONNECT,
          clientperf.Timing.WEBSOCKET_CONNECT_START, clientperf.Timing.WEBSOCKET_CONNECT_END);
      new MetricDef(clientperf.Metric.MOBILE_DOCUMENT_END_TO_END,
          clientperf.Timing.MOBILE_DOCUMENT_LOAD_START, clientperf.Timing.EDITOR_LOAD_FIRST_PAINT);
    }

    // Saved metrics are replayed in the order they were added.
    private final List<metrics.Metric> savedMetrics = Collections.synchronizedList(new LinkedList<metrics.Metric>());
    /**
     * Holds the latest time per timing; recording a timing again overwrites it and entries are
     * never cleared, so an end timing is measured against the most recent start.
     */
    private final Map<clientperf.Timing, Double> _timings;
    private final ByteString _userId;

    /**
     * Returns its argument unchanged so it can wrap the value passed to record.
     */
    private metrics.Metric debugMetric(metrics.Metric metric) {
      if (Logging.isLoggable(TAG, Log.DEBUG)) {
        Logging.d(TAG, String.format("METRIC %s", Protos.toDebugString(metric)));
      }
      return metric;
    }

    private void debugClientperf(clientperf.Metric metric, double millis) {
      if (Logging.isLoggable(TAG, Log.DEBUG)) {
        Logging.d(TAG, String.format("CLIENTPERF METRIC %s: %gms", metric, millis));
      }
    }

    public Recorder(ByteString user) {
      _userId = user;
      _timings = Maps.newHashMap();
    }

    public synchronized void recordMetric(String name) {
      recordMetric(name, Collections.<String,String>emptyMap());
    }

    public synchronized void recordMetric(String name, Map<String,String> args) {
      // The builder is captured by the main-thread task and only built there.
      final metrics.Metric.Builder metric = metrics.Metric.newBuilder();
      metric.setName(name);
      for (Map.Entry<String,String> entry : args.entrySet()) {
        metrics.Metric.Argument.Builder arg = metrics.Metric.Argument.newBuilder();
        arg.setName(entry.getKey());
        arg.setValue(entry.getValue());
        metric.addArguments(arg);
      }

      // Delivery is deferred to the main thread because Metrics.record checks that it runs there;
      // this method returns before the metric is recorded or saved.
      Loopers.runMain(new Runnable() {
          @Override
          public void run() {
            Syncer syncer = SyncerManager.getForUserId(_userId);
            if (syncer == null) {
              Logging.i(TAG, String.format("Delaying metric, %s is not logged in.", _userId.toStringUtf8()));
              savedMetrics.add(metric.build());
              return;
            }
            if (Prefs.isShowClientMetricsOn()) {
              Toast.makeText(App.get(), metric.getName(), Toast.LENGTH_SHORT).show();
            }

            {
              // The triggering metric is recorded before the queued ones, so replayed metrics
              // follow it in the recorded order.
              Metrics userMetrics = syncer.getMetrics();
              metrics.Metric proto = metric.build();
              userMetrics.record(debugMetric(proto));
            }

            int replayed = 0;
            // Drains the queue from the front, so saved metrics go out oldest first.
            while (!savedMetrics.isEmpty()) {
              metrics.Metric savedMetric = savedMetrics.remove(0);
              Metrics userMetrics = syncer.getMetrics();
              userMetrics.record(debugMetric(savedMetric));
              replayed++;
            }
            if (replayed > 0) {
              Logging.i(TAG, "Replayed " + replayed + " saved metrics");
            }
          }
        });
    }

    public synchronized void recordClientperfMetric(final clientperf.Metric metric, final double millis) {
      // We debug-log even if we're going to ignore the metric, it
      // might help debug why we're not logged in as expected.
      debugClientperf(metric, millis);

      Loopers.runMain(new Runnable() {
          @Override
          public void run() {
            Syncer syncer = SyncerManager.getForUserId(_userId);
            // Unlike recordMetric, nothing is queued here, so clientperf metrics from a logged-out
            // user are lost.
            if (syncer == null) {
              Logging.i(TAG, String.format("Ignoring metric, %s is not logged in.", _userId.toStringUtf8()));
              return;
            }

            Metrics userMetrics = syncer.getMetrics();
            metrics.ClientperfMetric.Builder clientperfMetric = metrics.ClientperfMetric.newBuilder();
            // Stores the enum's numeric value rather than the enum.
            clientperfMetric.setMetric(metric.getNumber());
            clientperfMetric.setTime(millis);
            userMetrics.record(clientperfMetric.build());
          }
        });
    }

    public synchronized void recordClientperfTiming(clientperf.Timing timing) {
      // Uses wall-clock milliseconds, so start and end timings must share this time base.
      recordClientperfTiming(timing, System.currentTimeMillis());
    }

    public synchronized void recordClientperfTiming(clientperf.Timing timing, double millis) {
      _timings.put(timing, millis);

      // Metrics are defined as timing ranges, check to see if this
      // timing completes one of the metrics.
      for (MetricDef def : METRIC_DEFS_BY_END_TIMING.get(timing)) {
        Double startTime = _timings.get(def.startTiming);
        if (startTime != null) {
          // Calls another synchronized method of this recorder, which Java's reentrant monitors
          // allow.
          recordClientperfMetric(def.metric, millis - startTime);
        }
      }
    }
  }
    private static Map<ByteString, Recorder> sUserRecorderMap = new ConcurrentHashMap<>();
    /**
     * Synchronized so two callers for the same new user cannot each create a recorder.
     */
    public static synchronized Recorder get(ByteString userId) {
        if (!sUserRecorderMap.containsKey(userId)) {
            sUserRecorderMap.put(userId, new Recorder(userId));
        }
        return sUserRecorderMap.get(userId);
  }
  private final Syncer _syncer;
  private final MetricsJniWrapper _metricsJni;

  /**
   * Takes its JNI wrapper from the application, while the syncer supplies the worker that record
   * posts to.
   */
  Metrics(Syncer syncer, Application application) {
    _syncer = syncer;
    _metricsJni = application.getMetricsJni();
  }

  /**
   * Must be called on the main thread; the native call happens later on the syncer's worker, so
   * record returns before the metric reaches native code.
   */
  void record(final metrics.Metric metric) {
    Loopers.checkOnMainThread();
    // Recording happens on the syncer's worker.
    _syncer.getWorker().post(new Runnable() {
        @Override
        public void run() {
          _metricsJni.record(metric);
        }
      });
  }

  void record(final metrics.ClientperfMetric metric) {
    Loopers.checkOnMainThread();
    // Recording happens on the syncer's worker.
    _syncer.getWorker().post(new Runnable() {
        @Override
        public void run() {
          _metricsJni.record(metric);
        }
      });
  }
}

/*
 * Records load-timing intervals and named telemetry events per account and forwards them to that
 * account's syncer. forAccount hands out one AccountMetrics per account key. Marking a timing
 * point stores its time, and when that point ends a registered interval whose start was marked,
 * the duration is sent as a client-perf sample. Events are built on the caller's thread and sent
 * on the main thread, or queued until the account has a syncer. A MetricsHub instance belongs to
 * one DocumentSyncer and moves samples and events from the main thread onto that syncer's task
 * queue, where the bridge passes them to native code.
 */
package com.syrovio.model;
import com.syrovio.model.ModelStore;

import app.fetch.Logger2;
import com.syrovio.boot.Prefs;
import com.google.protobuf.ByteString;
import app.fetch.ThreadUtils;
import com.syrovio.core.util.Protos;
import app.proto.LoadMetrics;
import app.proto.TelemetryProto;
import com.google.common.collect.Maps;

import android.util.Log;
import android.widget.Toast;

import com.syrovio.docs.App;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The hub for sending metrics such as timing intervals and events.
 */
public final class MetricsHub {
    /** Per-account recorder for timing intervals and events */
    public static class AccountMetrics {
        private static final String logTag = Logger2.tag(MetricsHub.class);
        /**
         * Static and shared by all accounts; it maps each end mark to the intervals it closes, and
         * is declared before the static block so it exists when the intervals register themselves.
         */
        private static final com.google.common.collect.SetMultimap<LoadMetrics.TimingMark, MetricInterval> sharedHelper = com.google.common.collect.HashMultimap.create();
        private final ByteString account;
        /**
         * Holds the latest time of each mark; entries are never removed, so marking a start again
         * replaces the time later intervals are measured from.
         */
        private final Map<LoadMetrics.TimingMark, Double> timestamps;
        /**
         * Events made while the account has no syncer wait here in arrival order until a later
         * event finds one.
         */
        private final List<TelemetryProto.Event> pendingMetrics = Collections.synchronizedList(new LinkedList<>());

        public AccountMetrics(ByteString account) {
            this.account = account;
            timestamps = Maps.newHashMap();
        }

        private static class MetricInterval {
            private final LoadMetrics.NavigationEvent intervalType;
            private final LoadMetrics.TimingMark startEvent;

            public MetricInterval(LoadMetrics.NavigationEvent intervalType,
                                  LoadMetrics.TimingMark startEvent, LoadMetrics.TimingMark endEvent) {
                this.intervalType = intervalType;
                this.startEvent = startEvent;
                // Registration is a side effect of construction, which is why the static block
                // creates intervals without keeping references.
                sharedHelper.put(endEvent, this);
            }
        }

        // Each interval registers itself under its end event.
        static {
            new MetricInterval(LoadMetrics.NavigationEvent.MOBILE_APP_LOAD,
                    LoadMetrics.TimingMark.MOBILE_APP_START, LoadMetrics.TimingMark.MOBILE_APP_INTERACTIVE);
            new MetricInterval(LoadMetrics.NavigationEvent.WEBSOCKET_CONNECT,
                    LoadMetrics.TimingMark.WEBSOCKET_CONNECT_START, LoadMetrics.TimingMark.WEBSOCKET_CONNECT_END);
            new MetricInterval(LoadMetrics.NavigationEvent.MOBILE_DOCUMENT_END_TO_END,
                    LoadMetrics.TimingMark.MOBILE_DOCUMENT_LOAD_START, LoadMetrics.TimingMark.EDITOR_LOAD_FIRST_PAINT);
        }

        private void logClientPerf(LoadMetrics.NavigationEvent name, double amount) {
            if (Logger2.isLoggable(logTag, Log.DEBUG)) {
                Logger2.d(logTag, String.format("CLIENTPERF METRIC %s: %gms", name, amount));
            }
        }

        private TelemetryProto.Event logMetric(TelemetryProto.Event event) {
            if (Logger2.isLoggable(logTag, Log.DEBUG)) {
                Logger2.d(logTag, String.format("METRIC %s", Protos.toDebugString(event)));
            }
            return event;
        }

        /**
         * The sample is built and sent on the main thread; if the account has no syncer at that
         * point the sample is dropped, not queued.
         */
        public synchronized void recordInterval(final LoadMetrics.NavigationEvent name, final double amount) {
            logClientPerf(name, amount);
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    DocumentSyncer syncer = ModelStore.getSyncerForAccount(account);
                    if (syncer == null) {
                        Logger2.w(logTag, String.format("Ignoring metric, %s is not logged in.", account.toStringUtf8()));
                        return;
                    }

                    TelemetryProto.Sample event = (TelemetryProto.Sample) TelemetryProto.Sample.newBuilder()
                            .setKind(name)
                            .setAmount(amount)
                            .build();
                    syncer.getPresenceNotifier().sendClientPerf(event);
                }
            });
        }

        public synchronized void markEvent(LoadMetrics.TimingMark name) {
            // Wall-clock milliseconds, so interval amounts are in milliseconds.
            markEventAt(name, System.currentTimeMillis());
        }

        public synchronized void markEventAt(LoadMetrics.TimingMark name, double now) {
            timestamps.put(name, now);

            // If marking this event completes any intervals, record the intervals.
            for (MetricInterval event : sharedHelper.get(name)) {
                Double start = timestamps.get(event.startEvent);
                if (start != null) {
                    // recordInterval is synchronized too; the call re-enters the lock this thread
                    // already holds.
                    recordInterval(event.intervalType, now - start);
                }
            }
        }

        public synchronized void recordEvent(String name) {
            recordEventWithAttributes(name, Collections.<String, String>emptyMap());
        }

        public synchronized void recordEventWithAttributes(String name, Map<String, String> attributes) {
            final TelemetryProto.Event.EventBuilder event = TelemetryProto.Event.newBuilder()
                    .setName(name);

            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                event.addMetrics(TelemetryProto.Event.Attribute.newBuilder()
                        .setKey(entry.getKey())
                        .setValue(entry.getValue()));
            }

            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    DocumentSyncer syncer = ModelStore.getSyncerForAccount(account);
                    if (syncer == null) {
                        // Save the metric so that we will replay them for this account when
                        // they login.
                        Logger2.w(logTag, String.format("Delaying metric, %s is not logged in.", account.toStringUtf8()));
                        // The queued event is built here, so its name and attributes are those
                        // from the original call.
                        pendingMetrics.add((TelemetryProto.Event) event.build());
                        return;
                    }

                    if (Prefs.isShowClientMetricsOn()) {
                        Toast.makeText(App.getInstance(), event.getName(), Toast.LENGTH_SHORT).show();
                    }

                    // The current event goes out first, then queued ones in arrival order.
                    syncer.getPresenceNotifier().sendMetric(logMetric((TelemetryProto.Event) event.build()));
                    int replayCount = 0;
                    while (!pendingMetrics.isEmpty()) {
                        TelemetryProto.Event e = pendingMetrics.remove(0);
                        syncer.getPresenceNotifier().sendMetric(logMetric(e));
                        replayCount++;
                    }
                    if (replayCount > 0) {
                        Logger2.w(logTag, "Replayed " + replayCount + " saved metrics");
                    }
                }
            });
        }
    }

    private static Map<ByteString, AccountMetrics> accountMetrics = new ConcurrentHashMap<>();

    public static synchronized AccountMetrics forAccount(ByteString account) {
        // The method is synchronized, so concurrent first calls for one account still create a
        // single AccountMetrics.
        if (!accountMetrics.containsKey(account)) {
            accountMetrics.put(account, new AccountMetrics(account));
        }

        return accountMetrics.get(account);
    }


    /** Sends the sample on the account's task queue; must be called on the main thread. */
    void sendClientPerf(final TelemetryProto.Sample sample) {
        ThreadUtils.assertMainThread();
        // The posted work ends in MetricsJni, which rejects calls on the main thread, so the send
        // is moved from the main thread onto the account's task queue.
        account.getTaskQueueValue().post(new Runnable() {
            @Override
            public void run() {
                metricsSender.sendClientPerf(sample);
            }
        });
    }

    /** Sends the event on the account's task queue; must be called on the main thread. */
    void sendMetric(final TelemetryProto.Event event) {
        ThreadUtils.assertMainThread();
        account.getTaskQueueValue().post(new Runnable() {
            @Override
            public void run() {
                metricsSender.sendMetric(event);
            }
        });
    }


    /** Forwards metrics to the native layer */
    private final MetricsBridge metricsSender;
    private final DocumentSyncer account;

    MetricsHub(DocumentSyncer account, SyncSession session) {
        this.account = account;
        // The bridge comes from the session's store, so the hub uses whatever native metrics
        // instance that session owns.
        this.metricsSender = session.getStore();
    }
}

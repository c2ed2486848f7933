// Stand-in for the native library syncer-jni (not in the tree, served by nothing): the metrics
// recorder of com.syrovio.model.MetricsJni, as a Robolectric shadow. Init hands out a non-zero
// handle; recorded metrics are kept per handle (recorded()) instead of being uploaded.
package com.syrovio.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(className = "com.syrovio.model.MetricsJni", isInAndroidSdk = false)
public class ShadowMetricsJni {
  private static final AtomicLong nextPtr = new AtomicLong(1);
  private static final Map<Long, List<byte[]>> recorded = new HashMap<>();

  @Resetter
  public static synchronized void reset() {
    recorded.clear();
  }

  /** Metrics and clientperf samples recorded through the given handle, in order. */
  public static synchronized List<byte[]> recorded(long ptr) {
    List<byte[]> list = recorded.get(ptr);
    return list == null ? new ArrayList<>() : new ArrayList<>(list);
  }

  @Implementation
  protected long Init(long applicationPtr) {
    long ptr = nextPtr.getAndIncrement();
    synchronized (ShadowMetricsJni.class) {
      recorded.put(ptr, new ArrayList<>());
    }
    return ptr;
  }

  @Implementation
  protected void RecordMetric(long ptr, byte[] amount) {
    record(ptr, amount);
  }

  @Implementation
  protected void RecordClientperfMetric(long ptr, byte[] sample) {
    record(ptr, sample);
  }

  private static synchronized void record(long ptr, byte[] bytes) {
    List<byte[]> list = recorded.get(ptr);
    if (list != null) {
      list.add(bytes);
    }
  }
}

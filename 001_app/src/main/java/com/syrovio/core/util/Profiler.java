/*
 * Samples stack traces into per-stack hit counts and reports them as an api.Profile message. Each
 * accumulate() call hashes a trace, reuses or builds the Stack builder stored under that hash, and
 * bumps its count. toProfile() then gathers every stored stack together with the elapsed time
 * since construction, the sampling period and the summed overhead, all in microseconds.
 */
package com.syrovio.core.util;

import com.google.common.collect.Maps;
import com.syrovio.boot.Logging;
import com.syrovio.proto.api;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Profiler.  Create one, call accumulate(...) with a stack trace over and over, then call toProfile
 * to get the Profile protobuf.
 */
public final class Profiler {
  /**
   * Stack builders keyed by hash(trace). Each builder's count is the number of samples seen for
   * that trace.
   */
  private final Map<Long, api.Profile.Stack.Builder> _stacks;
  private final long _startNanos;
  private final  long _periodNanos;

  private long _overheadNanos;

  static {
    Logging.tag(Profiler.class);
  }

  public Profiler(long periodNanos) {
    _startNanos = System.nanoTime();
    _periodNanos = periodNanos;
    _stacks = Maps.newHashMap();
  }

  public void accumulate(StackTraceElement[] trace, long overheadNanos) {
    long profNanos = System.nanoTime();
    long hash = hash(trace);
    api.Profile.Stack.Builder stack = _stacks.get(hash);

    if (stack == null) {
      stack = convertStack(trace);
      _stacks.put(hash, stack);
    }

    stack.setCount(stack.getCount() + 1);
    profNanos = System.nanoTime() - profNanos;
    // Overhead adds the caller's own cost to the time spent in this method. For example,
    // overheadNanos of 500 plus 200 ns spent here adds 700.
    _overheadNanos += overheadNanos + profNanos;
  }

  public api.Profile toProfile() {
    api.Profile.Builder prof = api.Profile.newBuilder();
    for (api.Profile.Stack.Builder stack : _stacks.values()) {
      prof.addStacks(stack);
    }
    // Converting to microseconds truncates, so 1,999 ns reports as 1 µs.
    prof.setDurationUsec(TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - _startNanos));
    prof.setPeriodUsec(TimeUnit.NANOSECONDS.toMicros(_periodNanos));
    prof.setOverheadUsec(TimeUnit.NANOSECONDS.toMicros(_overheadNanos));
    return prof.build();
  }

  private api.Profile.Stack.Builder convertStack(StackTraceElement[] trace) {
    api.Profile.Stack.Builder stack = api.Profile.Stack.newBuilder();

    for (StackTraceElement elem : trace) {
      api.Profile.Frame.Builder frame = convertFrame(elem);
      stack.addFrames(frame);
    }

    return stack;
  }

  private api.Profile.Frame.Builder convertFrame(StackTraceElement elem) {
    api.Profile.Frame.Builder frame = api.Profile.Frame.newBuilder();
    frame.setFile(fileName(elem));
    frame.setClassName(elem.getClassName());
    frame.setMethod(elem.getMethodName());
    frame.setLine(elem.getLineNumber());
    return frame;
  }

  /**
   * Folds the file, class, method and line of every frame into one value by repeated
   * multiply-by-31, so frame order matters. fileName() makes a null file name hash the same as an
   * empty one.
   */
  private long hash(StackTraceElement[] trace) {
    long result = 1;
    for (StackTraceElement elem : trace) {
      result = 31L * result + fileName(elem).hashCode();
      result = 31L * result + elem.getClassName().hashCode();
      result = 31L * result + elem.getMethodName().hashCode();
      result = 31L * result + elem.getLineNumber();
    }
    return result;
  }

  private String fileName(StackTraceElement elem) {
    return (elem.getFileName() == null) ? "" : elem.getFileName();
  }
}

package com.syrovio.core.android;

import android.app.Activity;

import com.syrovio.boot.Logging;
import com.syrovio.core.util.MainTimer;
import com.syrovio.core.util.QuipCollections;

import java.util.Set;

/**
 * Keep track of when the app has been backgrounded (or foregrounded) longer than
 * a threshold.
 *
 * To receive future events, call {@link #addListener(Listener)}. To receive
 * immediate events, call {@link #addImmediateListener(Listener)}. To avoid memory
 * leaks, call {@link #removeListeners(Listener)}.
 */
public final class AppState {

  private static final String TAG = Logging.tag(AppState.class);

  /**
   * Both states start null, so the first transition on each track always notifies.
   */
  private enum State {
    FOREGROUND,
    BACKGROUND
  };

  /**
   * The delayed track, which lags backgrounding by 5 seconds.
   */
  private static State sState;
  /**
   * The immediate track, which follows every resume and pause.
   */
  private static State sImmediateState;

  /** Observer interface to receive events from {@link AppState}. */
  public interface Listener {
    /** The app has been foregrounded after being backgrounded. */
    public void appForegrounded();

    /** The app has been backgrounded. */
    public void appBackgrounded();
  };

  private static Set<Listener> sTransitionListeners = QuipCollections.newWeakSet();
  private static MainTimer sPausedTimer;

  // immediate listeners are fired synchronously when the state changes
  private static Set<Listener> sImmediateTransitionListeners = QuipCollections.newWeakSet();

  private static Activity sCurActivity;

  private AppState() {}

  /**
   * Add a listener to this object. Listeners are called with a short delay
   * after backgrounding, whereas immediate listeners are called synchronously
   * when the app is paused.
   */
  public static void addListener(Listener listener) {
    sTransitionListeners.add(listener);
  }

  /**
   * Add an immediate listener to this object, which will be called with zero
   * delay when the state changes.
   */
  public static void addImmediateListener(Listener listener) {
    sImmediateTransitionListeners.add(listener);
  }

  /** Remove a listener. */
  public static void removeListeners(Listener listener) {
    sTransitionListeners.remove(listener);
    sImmediateTransitionListeners.remove(listener);
  }

  public static void onActivityResumed(Activity activity) {
    sCurActivity = activity;
    // A resume within 5 seconds of a pause cancels the pending delayed BACKGROUND. Delayed
    // listeners then never see a brief pause.
    if (sPausedTimer != null) {
      sPausedTimer.cancel();
      sPausedTimer = null;
    }
    // Foregrounding is reported to immediate and delayed listeners right away.
    transitionTo(State.FOREGROUND, true);
    transitionTo(State.FOREGROUND, false);
  }

  public static void onActivityPaused() {
    // Nothing is current after a pause, even before the delayed listeners are told.
    sCurActivity = null;
    transitionTo(State.BACKGROUND, true);
    // Delayed listeners learn about backgrounding only after 5 seconds.
    sPausedTimer = MainTimer.schedule(new Runnable() {
      @Override public void run() { transitionTo(State.BACKGROUND, false); }
    }, 5000);
  }

  private static void transitionTo(State state, boolean immediate) {
    State curState;
    Set<Listener> listeners;
    String logName;
    if (immediate) {
      curState = sImmediateState;
      listeners = sImmediateTransitionListeners;
      logName = "immediate";
    } else {
      curState = sState;
      listeners = sTransitionListeners;
      logName = "delayed";
    }
    // Repeated transitions to the same state notify no one.
    if (curState == state) {
      return;
    }
    if (immediate) {
      sImmediateState = state;
    } else {
      sState = state;
      // Only delayed-track transitions are logged.
      Logging.i(TAG, "App state " + logName + " transition: " + curState + " to " + state);
    }
    switch (state) {
      case FOREGROUND:
        for (Listener listener : listeners) {
          listener.appForegrounded();
        }
        break;
      case BACKGROUND:
        for (Listener listener : listeners) {
          listener.appBackgrounded();
        }
        break;
      default:
        throw new AssertionError();
    }
  }

  /**
   * Reads the delayed track, so this stays true for up to 5 seconds after a pause.
   */
  public static boolean isForeground() {
    return sState == State.FOREGROUND;
  }

  public static boolean isImmediateForeground() {
    return sImmediateState == State.FOREGROUND;
  }

  public static Activity getCurrentActivity() {
    return sCurActivity;
  }
}

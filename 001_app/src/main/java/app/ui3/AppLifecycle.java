package app.ui3;

import android.app.Activity;

import java.util.Set;

import app.fetch.DelayedTask;
import com.google.common.collect.Maps;
import app.fetch.Logger2;

/**
 * A class for keeping track of the Application lifecycle. We track a delayed lifecycle state and
 * an immediate state. The delayed state waits 5 seconds after going into the background before
 * switching to the BACKGROUND state. The immediate state is updated immediately based on if our
 * Activity is in the foreground.
 */
public abstract class AppLifecycle {

  /** Callback for state changes to the apps listener. */
  public interface StateListener {
    /** Called when the app switches to the foreground. */
    public void onForeground();

    /** Called when the app switches to the background. */
    public void onBackground();
  }

  // Application states.
  private enum AppState {
    FOREGROUND,
    BACKGROUND
  }

  private static final String logTag = Logger2.tag(AppLifecycle.class);

  // Listeners that get called on delayed state switches.
  private static Set<StateListener> delayedListeners = com.google.common.collect.Sets.newHashSet();
  // Listeners that get called on state switches immediately.
  private static Set<StateListener> listeners = com.google.common.collect.Sets.newHashSet();
  // The immediate application state.
  private static AppState immediateState;
  // The delayed application state.
  private static AppState state;
  // Pending task that switches the delayed state to background.
  private static DelayedTask delayedTask;
  private static Activity currentActivity;

  /**
   * update true targets the immediate state and its listeners; false targets the delayed state.
   */
  static void setState(AppState newState, boolean update) {
    transitionTo(newState, update);
  }

  /** Adds a listener to be notified immediately on state switches. */
  public static void addListener(StateListener listener) {
    listeners.add(listener);
  }

  /** Adds a listener to be notified on delayed state switches. */
  public static void addDelayedListener(StateListener listener) {
    delayedListeners.add(listener);
  }

  public static Activity getCurrentActivity() {
    return currentActivity;
  }

  /** Returns whether the delayed state is foreground. */
  public static boolean isForeground() {
    return state == AppState.FOREGROUND;
  }

  /** Returns whether the immediate state is foreground. */
  public static boolean isForegroundImmediate() {
    return immediateState == AppState.FOREGROUND;
  }

  /** Notify this class that we believe our Activity is going into the background. */
  public static void onActivityPaused() {
    // The immediate state goes to background at once. The delayed state follows 5000 ms later
    // unless a resume cancels the task first.
    currentActivity = null;
    transitionTo(AppState.BACKGROUND, true);
    delayedTask = DelayedTask.schedule(new Runnable() {
      @Override
      public void run() {
        setState(AppState.BACKGROUND, false);
      }
    }, 5000L);
  }

  /** Notify this class that we believe our Activity is getting foregrounded. */
  public static void onActivityResumed(Activity activity) {
    currentActivity = activity;
    // A pause followed by a resume within 5 seconds cancels the pending switch, so delayed
    // listeners never see onBackground.
    if (delayedTask != null) {
      delayedTask.cancel();
      delayedTask = null;
    }
    // Both states are set. transitionTo ignores a state that is already foreground, so neither
    // listener set gets a repeated onForeground.
    transitionTo(AppState.FOREGROUND, true);
    transitionTo(AppState.FOREGROUND, false);
  }

  /** Removes the listener from both the immediate and the delayed listeners. */
  public static void removeListener(StateListener listener) {
    delayedListeners.remove(listener);
    listeners.remove(listener);
  }

  /** Called when we switch states. */
  private static void transitionTo(AppState newState, boolean update) {
      AppState oldState;
      String art;
      Set<StateListener> list;
      if (update) {
          oldState = immediateState;
          list = listeners;
          art = "immediate";
      } else {
          oldState = state;
          list = delayedListeners;
          art = "delayed";
      }
    // Transitions to the current state are dropped. Both states start as null, so the first
    // transition of each always notifies.
    if (oldState == newState)
      return;
      if (update) {
          immediateState = newState;
      } else {
          state = newState;
          // Only delayed transitions are logged.
          Logger2.d(AppLifecycle.logTag, "App state " + art + " transition: " + oldState + " to " + newState);
      }

    switch (newState) {
      case FOREGROUND:
        for (StateListener listener : list)
          listener.onForeground();
      break;
      case BACKGROUND:
        for (StateListener listener : list) {
          listener.onBackground();
        }
        break;
      default:
        throw new AssertionError();
    }
  }
}

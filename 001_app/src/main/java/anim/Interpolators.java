package anim;

import com.facebook.rebound.SpringUtil;

/** Maps a value from one range onto another, clamped to the target range. */
public final class Interpolators {
  private Interpolators() {}

  public static double clampMap(double value, double fromLow, double fromHigh, double toLow,
      double toHigh) {
    double mapped = SpringUtil.mapValueFromRangeToRange(value, fromLow, fromHigh, toLow, toHigh);
    return SpringUtil.clamp(mapped, Math.min(toLow, toHigh), Math.max(toLow, toHigh));
  }
}

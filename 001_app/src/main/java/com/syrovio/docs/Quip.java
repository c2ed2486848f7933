package com.syrovio.docs;

import android.content.Context;

import com.google.common.base.Preconditions;

public abstract class Quip {
  /** Traces method calls from start until the first screen is laid out (a developer switch). */
  public static final boolean kEnableStartupMethodTrace = false;

  /** The application's context. */
  public static Context getAppContext() {
    return App.get();
  }

  /**
   * Maps a class named AbstractX to X in the app package, for example AbstractFoo to
   * <package>.Foo. Every "Abstract" in the simple name is removed, and a missing class becomes a
   * RuntimeException.
   */
  public static Class<?> getRealClass(Class<?> objectClass) {
    try {
      String objectClassName = objectClass.getSimpleName();
      Preconditions.checkState(objectClassName.startsWith("Abstract"));
      objectClassName = App.get().getPackageName() + "." +
          objectClassName.replaceAll("Abstract", "");
      return Class.forName(objectClassName);
    } catch (ClassNotFoundException e) {
      throw new RuntimeException(e);
    }
  }
}

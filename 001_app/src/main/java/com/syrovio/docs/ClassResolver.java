/*
 * Maps a class named Abstract<Name> to <Name> in the app's package by removing every "Abstract"
 * from its simple name; other names fail the state check, and a missing class is rethrown as
 * RuntimeException.
 */
package com.syrovio.docs;

import com.google.common.base.Preconditions;

public abstract class ClassResolver {

  public static Class resolveConcreteClass(Class c) {
    try {
      String abstractName = c.getSimpleName();
      Preconditions.checkState(abstractName.startsWith("Abstract"));
      return Class.forName(App.getInstance().getPackageName() + "." + abstractName.replaceAll("Abstract", ""));
    } catch (ClassNotFoundException e) {
      throw new RuntimeException(e);
    }
  }
}

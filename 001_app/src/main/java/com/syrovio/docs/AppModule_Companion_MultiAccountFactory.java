/*
 * Supplies the MultiAccount object as a Dagger Factory: get() and the static multiAccount() both
 * call AppModule.Companion.multiAccount() and fail on a null result, while create() returns the
 * single instance that the holder class builds lazily.
 */
package com.syrovio.docs;

import com.syrovio.model.MultiAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_MultiAccountFactory implements Factory<MultiAccount> {
  @Override
  public MultiAccount get() {
    return multiAccount();
  }

  public static AppModule_Companion_MultiAccountFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiAccount multiAccount() {
    MultiAccount instance = AppModule.Companion.multiAccount();
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }

  private static final class InstanceHolder {
    private static final AppModule_Companion_MultiAccountFactory INSTANCE = new AppModule_Companion_MultiAccountFactory();
  }
}

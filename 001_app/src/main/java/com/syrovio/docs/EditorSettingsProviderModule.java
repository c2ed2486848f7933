/*
 * Supplies the MultiAccount held by AppDependencies.Companion to dependency injection through one
 * shared, stateless factory instance.
 */
package com.syrovio.docs;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.syrovio.model.MultiAccount;

public final class EditorSettingsProviderModule implements Factory {
  public static EditorSettingsProviderModule create() {
    return InstanceHolder.getInstance();
  }

  public static MultiAccount provideMultiAccount() {
    // Read again on every call; a null value makes checkNotNullFromProvides throw instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(AppDependencies.Companion.multiAccount());
  }

  @Override
  public MultiAccount get() {
    return provideMultiAccount();
  }

  private static abstract class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, on the first getInstance call.
     */
    private static final EditorSettingsProviderModule instance = new EditorSettingsProviderModule();

    static EditorSettingsProviderModule getInstance() {
      return instance;
    }
  }
}

/*
 * Dagger factory that builds a MentionViewModelFactory from a RecordCache provider and an
 * AppDispatchers provider.
 */
package app.editor2;

import app.syncer.cache.RecordCache;

import com.syrovio.core.AppDispatchers;

import dagger.internal.Factory;

public final class MentionViewModelFactoryProvider implements Factory {

   /**
    * Untyped provider; get casts its result to RecordCache, so a provider yielding another type
    * fails with ClassCastException.
    */
   private final javax.inject.Provider repositoryProvider;

   private final javax.inject.Provider dispatchersProvider;

   public MentionViewModelFactoryProvider(javax.inject.Provider repositoryProvider, javax.inject.Provider dispatchersProvider) {
      this.repositoryProvider = repositoryProvider;
      this.dispatchersProvider = dispatchersProvider;
   }

   /**
    * Same as the constructor; static entry point for generated injection code.
    */
   public static MentionViewModelFactoryProvider create(javax.inject.Provider repositoryProvider, javax.inject.Provider dispatchersProvider) {
      return new MentionViewModelFactoryProvider(repositoryProvider, dispatchersProvider);
   }

   public static MentionViewModelFactory newInstance(RecordCache repository, AppDispatchers appDispatchers) {
      return new MentionViewModelFactory(repository, appDispatchers);
   }

   @Override
   public MentionViewModelFactory get() {
      return newInstance((RecordCache) this.repositoryProvider.get(), (AppDispatchers) this.dispatchersProvider.get());
   }
}

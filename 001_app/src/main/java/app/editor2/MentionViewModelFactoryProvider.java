package app.editor2;

import app.syncer.cache.RecordCache;

import concurrency.AppDispatchers;

import app.editor2.Factory;

/**
 * get calls both stored providers on every call and returns a new MentionViewModelFactory each
 * time. newInstance skips the providers and uses the instances passed to it.
 */
public final class MentionViewModelFactoryProvider implements Factory {

   private final V2.a_2 repositoryProvider;

   private final V2.a_2 dispatchersProvider;

   public MentionViewModelFactoryProvider(V2.a_2 repositoryProvider, V2.a_2 dispatchersProvider) {
      this.repositoryProvider = repositoryProvider;
      this.dispatchersProvider = dispatchersProvider;
   }

   public static MentionViewModelFactoryProvider create(V2.a_2 repositoryProvider, V2.a_2 dispatchersProvider) {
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

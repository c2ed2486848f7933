/*
 * Dependency-injection factory for RecordEditorFactory: it holds providers for the record cache
 * and the dispatchers and resolves both on each get().
 */
package app.editor2;

import com.syrovio.core.AppDispatchers;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.syncer.cache.RecordCache;

public final class RecordEditorFactoryProvider implements Factory
{
   private final Provider dispatchersProvider;
   private final Provider repositoryProvider;

   /**
    * Argument order is repository first, dispatchers second, matching of() and newInstance().
    */
   public RecordEditorFactoryProvider(Provider repositoryProvider, Provider dispatchersProvider)
   {
      this.repositoryProvider = repositoryProvider;
      this.dispatchersProvider = dispatchersProvider;
   }
   
   public static RecordEditorFactoryProvider of(Provider repositoryProvider, Provider dispatchersProvider)
   {
      return new RecordEditorFactoryProvider(repositoryProvider, dispatchersProvider);
   }

   public static RecordEditorFactory newInstance(RecordCache repository, AppDispatchers dispatchers)
   {
      return new RecordEditorFactory(repository, dispatchers);
   }

   @Override
   public RecordEditorFactory get()
   {
      // Each call builds a new RecordEditorFactory; provider values are cast, so a provider of the
      // wrong type fails here.
      return newInstance((RecordCache)repositoryProvider.get(), (AppDispatchers)dispatchersProvider.get());
   }
}

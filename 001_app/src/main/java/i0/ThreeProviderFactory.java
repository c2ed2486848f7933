/*
 * Builds a DataSourceContext from a context and two data sources, each pulled from its own
 * provider. get asks the three providers in the order context, first, second, and builds a new
 * DataSourceContext on every call. The static create performs the same construction from values
 * that are already resolved.
 */
package i0;

import android.content.Context;

import javax.inject.Provider;
import app.lazy.ScopedProvider;
import q0.DataSource;

public final class ThreeProviderFactory implements ScopedProvider<DataSourceContext> {
    private final Provider<Context> contextProvider;
    private final Provider<DataSource> firstProvider;
    private final Provider<DataSource> secondProvider;

    public ThreeProviderFactory(
            Provider<Context> contextProvider,
            Provider<DataSource> firstProvider,
            Provider<DataSource> secondProvider
    ) {
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Equivalent to calling the constructor with the same three providers.
     */
    public static ThreeProviderFactory of(
            Provider<Context> contextProvider,
            Provider<DataSource> firstProvider,
            Provider<DataSource> secondProvider
    ) {
        return new ThreeProviderFactory(contextProvider, firstProvider, secondProvider);
    }

    public static DataSourceContext create(Context context, DataSource firstProvider, DataSource secondProvider) {
        return new DataSourceContext(context, firstProvider, secondProvider);
    }

    @Override
    public DataSourceContext get() {
        return create(
                contextProvider.get(),
                firstProvider.get(),
                secondProvider.get()
        );
    }
}

/*
 * Builds a DataSourceContextHolder from a context and a DataSourceContext, each resolved from its
 * provider on every get call; create does the same from values that are already resolved.
 */
package i0;

import android.content.Context;

import javax.inject.Provider;
import app.lazy.ScopedProvider;

public final class TwoProviderFactory implements ScopedProvider<DataSourceContextHolder> {
    private final Provider<Context> contextProvider;
    private final Provider<DataSourceContext> firstProvider;

    public TwoProviderFactory(
            Provider<Context> contextProvider,
            Provider<DataSourceContext> firstProvider
    ) {
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
    }

    public static TwoProviderFactory of(
            Provider<Context> contextProvider,
            Provider<DataSourceContext> firstProvider
    ) {
        return new TwoProviderFactory(contextProvider, firstProvider);
    }

    /**
     * The second argument is typed Object and cast, so anything other than a DataSourceContext
     * fails here with ClassCastException, while null passes the cast.
     */
    public static DataSourceContextHolder create(Context context, Object firstProvider) {
        return new DataSourceContextHolder(context, (DataSourceContext) firstProvider);
    }

    @Override
    public DataSourceContextHolder get() {
        return create(
                contextProvider.get(),
                firstProvider.get()
        );
    }
}

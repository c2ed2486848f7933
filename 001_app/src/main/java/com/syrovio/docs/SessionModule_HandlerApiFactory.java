/*
 * Dagger factory that obtains a HandlerApi by calling the module's handlerApi method with a Syncer
 * and AppDispatchers taken from their providers on each get(). The static handlerApi helper makes
 * that call and rejects a null result through checkNotNullFromProvides, so a module that returns
 * null fails at injection time.
 */
package com.syrovio.docs;

import com.syrovio.common.syncer.HandlerApi;
import com.syrovio.core.AppDispatchers;
import com.syrovio.model.Syncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates an instance of {@link HandlerApi} through {@link SessionModule}.
 */
public final class SessionModule_HandlerApiFactory implements Factory<HandlerApi> {
    private final SessionModule module;
    private final Provider<Syncer> syncerProvider;
    private final Provider<AppDispatchers> appDispatchersProvider;

    public SessionModule_HandlerApiFactory(SessionModule module, Provider<Syncer> syncerProvider,
            Provider<AppDispatchers> appDispatchersProvider) {
        this.module = module;
        this.syncerProvider = syncerProvider;
        this.appDispatchersProvider = appDispatchersProvider;
    }

    @Override
    public HandlerApi get() {
        return handlerApi(module, syncerProvider.get(), appDispatchersProvider.get());
    }

    public static SessionModule_HandlerApiFactory create(SessionModule module, Provider<Syncer> syncerProvider,
            Provider<AppDispatchers> appDispatchersProvider) {
        return new SessionModule_HandlerApiFactory(module, syncerProvider, appDispatchersProvider);
    }

    /**
     * Usable without a factory instance. Both get() and direct callers pass through the same null
     * check.
     */
    public static HandlerApi handlerApi(SessionModule module, Syncer syncer, AppDispatchers dispatchers) {
        HandlerApi handlerApi = module.handlerApi(syncer, dispatchers);
        Preconditions.checkNotNullFromProvides(handlerApi);
        return handlerApi;
    }
}

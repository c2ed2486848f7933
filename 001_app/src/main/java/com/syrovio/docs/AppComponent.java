/*
 * Builds the app's object graph by hand, in the Dagger style. factory() returns an
 * AppComponentFactory, whose create makes one AppComponentImpl, and that constructor wires the
 * app-wide providers. Activities and fragments call the public inject methods, which write an
 * ApiRequester and a LoginManager into their fields through static binder helpers. Sessions come
 * from sessionCacheProvider, which is handed childFactoryProvider; each ChildComponentFactory it
 * yields builds a ChildComponentImpl from a ByteString, a DocumentSyncer and a Session, linked to
 * the same app component. Providers wrapped in DoubleCheck create their object on the first get
 * and return it afterwards, while methods that call new build a fresh object on every call.
 */
package com.syrovio.docs;

import android.app.Application;

import com.syrovio.docs.sharing.SharingMenuActivity;
import com.syrovio.docs.sharing.SharingMenuBinder;
import com.syrovio.model.ApiRequester;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.RecordStore;

import app.proto2.SalesforceRecordsService;
import app.syncer.cache.RecordCache;
import app.syncer.cache.RecordRepositoryModule;
import com.syrovio.model.Api_Factory;
import app.ui.EditorProviderFactory;
import com.syrovio.model.MultiAccount;
import app.ui.ThreadProviderFactory;
import com.syrovio.core.AppDispatchers;
import app.editor2.MentionViewModel;
import app.editor2.MentionViewModelFactory;
import app.editor2.MentionViewModelFactoryProvider;
import app.editor2.RecordEditorFactory;
import app.editor2.RecordEditorFactoryProvider;
import sfdc.picker.FieldEditorViewModelFactory;
import picker.Message;
import com.syrovio.docs.login.LoginManager;
import com.syrovio.docs.auth.SignUpFragment;
import com.syrovio.docs.auth.SignUpFragment_MembersInjector;

/**
 * Object graph wiring: AppComponentImpl holds app-wide providers, and each ChildComponentImpl
 * builds session providers that also read the app's appDispatchersProvider.
 */
public abstract class AppComponent {
    /**
     * Each call returns a new factory, and each create on it builds a separate AppComponentImpl
     * with its own providers, so their cached objects are per component rather than shared between
     * components.
     */
    public static AppComponent2.Factory factory() {
        return new AppComponentFactory();
    }

    private static final class AppComponentFactory implements AppComponent2.Factory {

        @Override
        public AppComponent2 create (Application application) {
            // A null application fails here with NullPointerException before any provider exists;
            // the application is later passed into every LoginManager, PasscodePolicyChecker and
            // DevicePolicyEncryption this component builds.
            dagger.internal.Preconditions.checkNotNull(application);
            return new AppComponentImpl (application);
        }

    }

    private static final class AppComponentImpl implements AppComponent2 {

        /**
         * Kept so the anonymous provider in initProviders can reach this component through selfOf
         * when it builds a ChildComponentFactory.
         */
        private final AppComponentImpl self = this;
        /**
         * Assigned inside the CacheProviderFactory argument in initProviders. Its get is not
         * cached, so every call returns a new ChildComponentFactory, and all of them are bound to
         * this component.
         */
        private javax.inject.Provider childFactoryProvider;
        /**
         * Read by every ChildComponentImpl through appDispatchersProviderOf; it is assigned on the
         * last line of initProviders, so it stays null until that method ends.
         */
        private javax.inject.Provider appDispatchersProvider;
        private javax.inject.Provider apiProvider;
        private javax.inject.Provider multiAccountProvider;
        private javax.inject.Provider sessionCacheProvider;

        private javax.inject.Provider deviceInfoProvider;
        private javax.inject.Provider serverConfigProvider;
        private final Application application;

        /**
         * Each private inject helper writes dependencies into an instance that already exists and
         * returns it; the public inject methods below call these helpers and drop the return
         * value.
         */
        private SharingMenuActivity injectSharingMenuActivity (SharingMenuActivity instance) {
            SharingMenuBinder.setAuthenticator (instance, this.loginManager());
            return instance;
        }

        private SignUpFragment injectSignUpFragment (SignUpFragment instance) {
            SignUpFragment_MembersInjector.inject_api (instance, (ApiRequester) this.apiProvider.get());
            return instance;
        }

        private WebViewFragment injectWebViewFragment (WebViewFragment instance) {
            FieldBinder.bind (instance, this.loginManager());
            return instance;
        }

        static AppComponentImpl selfOf (AppComponentImpl instance) {
            return instance.self;
        }

        /**
         * Returns the field as it stands at call time, so ChildComponentImpl sees whatever
         * initProviders assigned.
         */
        static javax.inject.Provider appDispatchersProviderOf (AppComponentImpl instance) {
            return instance.appDispatchersProvider;
        }

        /**
         * Order matters: apiProvider is built from serverConfigProvider and deviceInfoProvider, so both
         * must be assigned first. Otherwise null providers are passed in. childFactoryProvider is
         * assigned inside the sessionCacheProvider argument.
         */
        private void initProviders (Application application) {
            // The session cache is built once, on the first get, and every later getSessionCache
            // call returns that same object.
            sessionCacheProvider = dagger.internal.DoubleCheck.provider(CacheProviderFactory.create(childFactoryProvider = new javax.inject.Provider() {
                @Override
                public SessionComponent.SessionComponentFactory get() {
                    return new ChildComponentFactory (AppComponentImpl.selfOf (AppComponentImpl.this));
                }
            }));
            // Both are singletons for this component, created lazily, and in this class they are
            // only consumed as the inputs to Api_Factory below.
            serverConfigProvider = dagger.internal.DoubleCheck.provider (SchedulerProviderModule.create());
            deviceInfoProvider = dagger.internal.DoubleCheck.provider (DispatchersProviderModule.create());
            // Because of DoubleCheck, every inject method, api() and every LoginManager receive
            // the same ApiRequester instance from this component.
            apiProvider = dagger.internal.DoubleCheck.provider(Api_Factory.create (serverConfigProvider, deviceInfoProvider));
            // Every LoginManager built here shares this single MultiAccount value.
            multiAccountProvider = dagger.internal.DoubleCheck.provider (EditorSettingsProviderModule.create());
            // Unlike the other providers, AppDispatchers is constructed eagerly while
            // initProviders runs. The InstanceFactory returns that one object, so every session
            // built from this component shares one AppDispatchers.
            appDispatchersProvider = dagger.internal.DoubleCheck.provider(dagger.internal.InstanceFactory.create(new AppDispatchers()));
        }

        private AccountSwitcherActivity injectAccountSwitcher2 (AccountSwitcherActivity instance) {
            SwitcherBinder.bind (instance, this.loginManager());
            return instance;
        }

        private DocumentActivity injectDocumentActivity (DocumentActivity activity) {
            FieldAssigner.setAccountManager (activity, this.loginManager());
            return activity;
        }

        private DebugSettingsFragment injectDebugSettingsFragment (DebugSettingsFragment instance) {
            FieldInjector.injectAuthHandler (instance, this.loginManager());
            FieldInjector.injectApiRequester (instance, (ApiRequester) this.apiProvider.get());
            return instance;
        }

        private LoadingActivity injectLoading (LoadingActivity instance) {
            LoadingActivityHelper.assignAuthManager (instance, this.loginManager());
            return instance;
        }

        private LoginActivity injectLogin2 (LoginActivity instance) {
            LoginActivityInjector.injectApiRequester (instance, (ApiRequester) this.apiProvider.get());
            LoginActivityInjector.injectLoginManager (instance, this.loginManager());
            return instance;
        }

        private NavV2Activity injectNavV2Activity (NavV2Activity instance) {
            NavActivityAccessors.setAccountSwitcher (instance, this.loginManager());
            NavActivityAccessors.setApiRequester (instance, (ApiRequester) this.apiProvider.get());
            return instance;
        }

        private NavV3Activity injectNavV32 (NavV3Activity instance) {
            NavV3Binder.setLoginManager (instance, this.loginManager());
            return instance;
        }

        private SharingFragment injectSharingFragment (SharingFragment instance) {
            ListenerBinder.bindAccountManager (instance, this.loginManager());
            return instance;
        }

        /**
         * The public inject methods are the component's entry points; each one forwards to the
         * matching private helper.
         */
        public void injectLoadingActivity (LoadingActivity instance) {
            this.injectLoading (instance);
        }

        /**
         * The cast assumes apiProvider yields an ApiRequester; any other type throws
         * ClassCastException.
         */
        public ApiRequester api() {
            return (ApiRequester) this.apiProvider.get();
        }

        public void injectWebView (WebViewFragment instance) {
            this.injectWebViewFragment (instance);
        }

        /**
         * Returns the single cached session cache; the cast expects CacheProviderFactory to
         * produce a SessionComponentCache, and any other type throws ClassCastException.
         */
        public SessionComponentCache getSessionCache() {
            return (SessionComponentCache) this.sessionCacheProvider.get();
        }

        /**
         * Unlike the other entry points, DebugFragment's fields are assigned directly instead of
         * through a static helper; the fragment still gets its own new LoginManager.
         */
        public void inject (DebugFragment instance) {
            instance._api = (ApiRequester) this.apiProvider.get();
            instance._loginManager = this.loginManager();
        }

        public void injectDebugSettings (DebugSettingsFragment instance) {
            this.injectDebugSettingsFragment (instance);
        }

        public void injectSharingMenu (SharingMenuActivity instance) {
            this.injectSharingMenuActivity (instance);
        }

        /**
         * Every call builds a new LoginManager, so each injected class gets its own
         * instance, made from the current provider values.
         */
        public LoginManager loginManager() {
            return new LoginManager ((ApiRequester) this.apiProvider.get(), (MultiAccount) this.multiAccountProvider.get(), application);
        }

        public void injectSharing (SharingFragment instance) {
            this.injectSharingFragment (instance);
        }

        public void injectNavV3 (NavV3Activity activity) {
            this.injectNavV32 (activity);
        }

        public void injectSignUp (SignUpFragment instance) {
            this.injectSignUpFragment (instance);
        }

        public void injectDocument (DocumentActivity instance) {
            this.injectDocumentActivity (instance);
        }

        /**
         * A new checker is built on each call, around a new LoginManager.
         */
        public PasscodePolicyChecker passcodePolicyChecker() {
            return new PasscodePolicyChecker (application, this.loginManager());
        }

        /**
         * A new policy is built on each call, around a new LoginManager.
         */
        public DevicePolicyEncryption devicePolicyEncryption() {
            return new DevicePolicyEncryption (application, this.loginManager());
        }

        public void injectLogin (LoginActivity activity) {
            this.injectLogin2 (activity);
        }

        public void injectNavV2 (NavV2Activity activity) {
            this.injectNavV2Activity (activity);
        }

        public void injectAccountSwitcher (AccountSwitcherActivity instance) {
            this.injectAccountSwitcher2 (instance);
        }

        /**
         * Only AppComponentFactory.create calls this. The whole provider graph is wired before the
         * constructor returns, while the objects behind lazy providers are created on their first
         * get.
         */
        private AppComponentImpl (Application application) {
            this.application = application;
            this.initProviders (application);
        }

    }

    /**
     * One per session: it holds providers for the sync engine, loader, record store, record cache
     * and the editor and mention factories, all tied to a single DocumentSyncer and Session.
     */
    private static final class ChildComponentImpl implements SessionComponent {

        private final ChildComponentImpl self = this;
        private javax.inject.Provider modelProvider;
        private javax.inject.Provider dataSourceProvider;
        private javax.inject.Provider loaderProvider;
        private javax.inject.Provider recordStoreProvider;
        private javax.inject.Provider recordCacheProvider;
        private javax.inject.Provider recordEditorFactoryProvider;
        private javax.inject.Provider mentionViewModelFactoryProvider;
        private final AppComponentImpl appComponent;
        /**
         * Kept as a field as well as inside modelProvider, because createMessage and
         * createRecordCache read it directly.
         */
        private final DocumentSyncer model;
        private javax.inject.Provider sessionProvider;

        private Message createMessage() {
            return new Message (this.model);
        }

        private void initProviders (SyncEngineModule syncEngineModule, com.google.protobuf.ByteString byteString, DocumentSyncer documentSyncer, Session sessionStoreHolder) {
            // InstanceFactory hands back this same DocumentSyncer on every get.
            modelProvider = dagger.internal.InstanceFactory.create (documentSyncer);
            // appDispatchersProviderOf reads the app component's appDispatchersProvider, so session providers
            // share the app-level one.
            dataSourceProvider = dagger.internal.DoubleCheck.provider (SyncEngineProvider.create (syncEngineModule, this.modelProvider, AppComponentImpl.appDispatchersProviderOf (this.appComponent)));
            sessionProvider = dagger.internal.InstanceFactory.create (sessionStoreHolder);
            // From here on, each provider takes providers assigned above it. The loader needs
            // dataSource and session, the record store needs the loader, the record cache needs
            // dataSource and the record store, and both factories need the record cache.
            // Reordering these lines would pass null providers in.
            loaderProvider = dagger.internal.DoubleCheck.provider (EditorProviderFactory.of (this.dataSourceProvider, this.sessionProvider, AppComponentImpl.appDispatchersProviderOf (this.appComponent)));
            recordStoreProvider = dagger.internal.DoubleCheck.provider (ThreadProviderFactory.of (this.modelProvider, AppComponentImpl.appDispatchersProviderOf (this.appComponent), this.loaderProvider));
            // Unlike its neighbours, this is not wrapped in DoubleCheck, so this component adds no
            // caching to what RecordRepositoryModule returns.
            recordCacheProvider = RecordRepositoryModule.create (this.dataSourceProvider, this.recordStoreProvider, this.modelProvider, AppComponentImpl.appDispatchersProviderOf (this.appComponent));
            recordEditorFactoryProvider = dagger.internal.DoubleCheck.provider (RecordEditorFactoryProvider.of (this.recordCacheProvider, AppComponentImpl.appDispatchersProviderOf (this.appComponent)));
            mentionViewModelFactoryProvider = dagger.internal.DoubleCheck.provider (MentionViewModelFactoryProvider.create (this.recordCacheProvider, AppComponentImpl.appDispatchersProviderOf (this.appComponent)));
        }

        private RecordCache createRecordCache() {
            // Builds a RecordCache directly instead of going through recordCacheProvider, but from
            // the same cached data source and record store, the same model and the shared
            // AppDispatchers.
            return new RecordCache ((SalesforceRecordsService) this.dataSourceProvider.get(), (RecordStore) this.recordStoreProvider.get(), this.model, (AppDispatchers) AppComponentImpl.appDispatchersProviderOf (this.appComponent).get());
        }

        public FieldEditorViewModelFactory getFieldEditorViewModelFactory() {
            // Each call makes a new factory around a new RecordCache.
            return new FieldEditorViewModelFactory (this.createRecordCache(), (AppDispatchers) AppComponentImpl.appDispatchersProviderOf (this.appComponent).get());
        }

        /**
         * The editor and mention factories are both cached, so each session returns one instance
         * of each for its whole lifetime.
         */
        public RecordEditorFactory getRecordEditorFactory() {
            return (RecordEditorFactory) this.recordEditorFactoryProvider.get();
        }

        public MentionViewModelFactory getMentionViewModelFactory() {
            return (MentionViewModelFactory) this.mentionViewModelFactoryProvider.get();
        }

        public MentionViewModel getMentionViewModel() {
            // Each call makes a new MentionViewModel around a new Message over this session's
            // DocumentSyncer.
            return new MentionViewModel (this.createMessage());
        }

        private ChildComponentImpl (AppComponentImpl appComponent, SyncEngineModule syncEngineModule, com.google.protobuf.ByteString byteString, DocumentSyncer documentSyncer, Session sessionStoreHolder) {
            // appComponent must be set before initProviders runs, because each provider there is
            // built from AppComponentImpl.appDispatchersProviderOf(this.appComponent), and a null
            // component would throw NullPointerException.
            this.appComponent = appComponent;
            this.model = documentSyncer;
            this.initProviders (syncEngineModule, byteString, documentSyncer, sessionStoreHolder);
        }

    }

    private static final class ChildComponentFactory implements SessionComponent.SessionComponentFactory {

        private final AppComponentImpl appComponent;

        public SessionComponent create (com.google.protobuf.ByteString byteString, DocumentSyncer documentSyncer, Session sessionStoreHolder) {
            // All three session inputs must be non-null, and a fresh SyncEngineModule is created
            // for each session rather than shared.
            dagger.internal.Preconditions.checkNotNull (byteString);
            dagger.internal.Preconditions.checkNotNull (documentSyncer);
            dagger.internal.Preconditions.checkNotNull (sessionStoreHolder);
            return new ChildComponentImpl (this.appComponent, new SyncEngineModule(), byteString, documentSyncer, sessionStoreHolder);
        }

        /**
         * Only the anonymous childFactoryProvider constructs this, passing its enclosing
         * AppComponentImpl.
         */
        private ChildComponentFactory (AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

    }

}

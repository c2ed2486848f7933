/*
 * Builds the app-wide object graph from an Application. initialize creates the providers once, and
 * the app-scoped ones are wrapped in DoubleCheck so that each yields one shared instance for the
 * accessors and inject methods. LoginManager and DevicePolicyEncryption are not cached, so each
 * request builds a new one over the shared Api and MultiAccount. Per-session graphs come from
 * SessionComponentFactory, whose SessionComponentImpl holds the user id, Syncer and Session and
 * reuses this component's AppDispatchers provider. Instances are made only through factory(),
 * whose create rejects a null Application.
 */
package com.syrovio.docs;

import android.app.Application;

import com.google.protobuf.ByteString;
import com.syrovio.common.syncer.HandlerApi;
import com.syrovio.core.AppDispatchers;
import com.syrovio.core.AppDispatchers_Factory;
import com.syrovio.core.DeviceInfo;
import com.syrovio.core.ServerConfig;
import com.syrovio.docs.auth.SignUpFragment;
import com.syrovio.docs.auth.SignUpFragment_MembersInjector;
import com.syrovio.docs.editor.EditorViewModel;
import com.syrovio.docs.editor.SfdcRecordEditViewModelFactory;
import com.syrovio.docs.editor.SfdcRecordEditViewModelFactory_Factory;
import com.syrovio.docs.editor.SfdcRecordViewModelFactory;
import com.syrovio.docs.editor.SfdcRecordViewModelFactory_Factory;
import com.syrovio.docs.editor.mentions.AutocompleteSfdcMentionViewModelFactory;
import com.syrovio.docs.editor.mentions.MentionDataRepository;
import com.syrovio.docs.login.LoginManager;
import com.syrovio.docs.sharing.SharingMenuActivity;
import com.syrovio.docs.sharing.SharingMenuActivity_MembersInjector;
import com.syrovio.model.Api;
import com.syrovio.model.Api_Factory;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.ServerLoadRepository;
import com.syrovio.model.ServerLoadRepository_Factory;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerObjectRepository;
import com.syrovio.model.SyncerObjectRepository_Factory;
import com.syrovio.sfdc.SfdcRecordRepository;
import com.syrovio.sfdc.SfdcRecordRepository_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent implements AppComponent {
  private final Application application;

  // Self-reference given to the session factory so that session graphs can reach this component's
  // providers.
  private final DaggerAppComponent appComponent = this;

  // Provider fields are assigned once in initialize and never reassigned, and the nested session
  // classes read appDispatchersProvider directly.
  private Provider<SessionComponent.Factory> sessionComponentFactoryProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<ServerConfig> serverConfigProvider;

  private Provider<DeviceInfo> deviceInfoProvider;

  private Provider<Api> apiProvider;

  private Provider<MultiAccount> multiAccountProvider;

  private Provider<AppDispatchers> appDispatchersProvider;

  private DaggerAppComponent(Application applicationParam) {
    this.application = applicationParam;
    initialize(applicationParam);

  }

  public static AppComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam) {
    // This provider is not cached, so each get() returns a new SessionComponentFactory bound to
    // this component.
    this.sessionComponentFactoryProvider = new Provider<SessionComponent.Factory>() {
      @Override
      public SessionComponent.Factory get() {
        return new SessionComponentFactory(appComponent);
      }
    };
    // DoubleCheck memoizes with locking, so the first get() builds the SessionManager and every
    // later call, even a concurrent one, returns that same instance.
    this.sessionManagerProvider = DoubleCheck.provider(SessionManager_Factory.create(sessionComponentFactoryProvider));
    this.serverConfigProvider = DoubleCheck.provider(AppModule_Companion_ServerConfigFactory.create());
    this.deviceInfoProvider = DoubleCheck.provider(AppModule_Companion_DeviceInfoFactory.create());
    // Api_Factory captures the server-config and device-info providers as they stand now, so those
    // fields must be assigned above this line or it would hold nulls.
    this.apiProvider = DoubleCheck.provider(Api_Factory.create(serverConfigProvider, deviceInfoProvider));
    this.multiAccountProvider = DoubleCheck.provider(AppModule_Companion_MultiAccountFactory.create());
    this.appDispatchersProvider = DoubleCheck.provider(AppDispatchers_Factory.create());
  }

  @Override
  public SessionManager sessionManager() {
    return sessionManagerProvider.get();
  }

  @Override
  public Api api() {
    return apiProvider.get();
  }

  @Override
  public DevicePolicyEncryption devicePolicyEncryption() {
    // Builds a new policy on each call, each with its own new LoginManager.
    return new DevicePolicyEncryption(application, loginManager());
  }

  @Override
  public LoginManager loginManager() {
    // Unscoped, so every call, including each injection below, builds a new LoginManager, while
    // the Api and MultiAccount it gets are the cached single instances.
    return new LoginManager(apiProvider.get(), multiAccountProvider.get(), application);
  }

  @Override
  public void inject(AccountSwitcherActivity target) {
    injectAccountSwitcherActivity(target);
  }

  @Override
  public void inject(ActivityLogActivity target) {
    injectActivityLogActivity(target);
  }

  @Override
  public void inject(LoadingActivity target) {
    injectLoadingActivity(target);
  }

  @Override
  public void inject(LoginActivity target) {
    injectLoginActivity(target);
  }

  @Override
  public void inject(NavV2Activity target) {
    injectNavV2Activity(target);
  }

  @Override
  public void inject(NavV3Activity target) {
    injectNavV3Activity(target);
  }

  @Override
  public void inject(SharingMenuActivity target) {
    injectSharingMenuActivity(target);
  }

  @Override
  public void inject(DebugFragment target) {
    injectDebugFragment(target);
  }

  @Override
  public void inject(SharingMenu target) {
    injectSharingMenu(target);
  }

  @Override
  public void inject(SignUpFragment target) {
    injectSignUpFragment(target);
  }

  @Override
  public void inject(WebViewFragment target) {
    injectWebViewFragment(target);
  }

  // The inject helpers set fields on an activity or fragment that already exists, so they must run
  // before the target reads those fields; each sets only the fields its injector exposes.
  private AccountSwitcherActivity injectAccountSwitcherActivity(AccountSwitcherActivity instance) {
    AccountSwitcherActivity_MembersInjector.injectLoginManager(instance, loginManager());
    return instance;
  }

  private ActivityLogActivity injectActivityLogActivity(ActivityLogActivity instance) {
    ActivityLogActivity_MembersInjector.inject_loginManager(instance, loginManager());
    return instance;
  }

  private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
    LoadingActivity_MembersInjector.inject_loginManager(instance, loginManager());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.inject_api(instance, apiProvider.get());
    LoginActivity_MembersInjector.inject_loginManager(instance, loginManager());
    return instance;
  }

  private NavV2Activity injectNavV2Activity(NavV2Activity instance) {
    NavV2Activity_MembersInjector.inject_loginManager(instance, loginManager());
    NavV2Activity_MembersInjector.inject_api(instance, apiProvider.get());
    return instance;
  }

  private NavV3Activity injectNavV3Activity(NavV3Activity instance) {
    NavV3Activity_MembersInjector.inject_loginManager(instance, loginManager());
    return instance;
  }

  private SharingMenuActivity injectSharingMenuActivity(SharingMenuActivity instance) {
    SharingMenuActivity_MembersInjector.inject_loginManager(instance, loginManager());
    return instance;
  }

  private DebugFragment injectDebugFragment(DebugFragment instance) {
    DebugFragment_MembersInjector.inject_loginManager(instance, loginManager());
    DebugFragment_MembersInjector.inject_api(instance, apiProvider.get());
    return instance;
  }

  private SharingMenu injectSharingMenu(SharingMenu instance) {
    SharingMenu_MembersInjector.inject_loginManager(instance, loginManager());
    return instance;
  }

  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    SignUpFragment_MembersInjector.inject_api(instance, apiProvider.get());
    return instance;
  }

  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    WebViewFragment_MembersInjector.inject_loginManager(instance, loginManager());
    return instance;
  }

  private static final class SessionComponentFactory implements SessionComponent.Factory {
    private final DaggerAppComponent appComponent;

    private SessionComponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionComponent create(ByteString userId, Syncer syncer, Session session) {
      // Each argument is checked up front, so a null user id, syncer or session throws
      // NullPointerException here and not later inside a repository.
      Preconditions.checkNotNull(userId);
      Preconditions.checkNotNull(syncer);
      Preconditions.checkNotNull(session);
      return new SessionComponentImpl(appComponent, new SessionModule(), userId, syncer, session);
    }
  }

  // Session-scoped graph: providers built here live as long as this object, so each new session
  // component gets a fresh HandlerApi and fresh repositories while sharing the app's dispatchers.
  private static final class SessionComponentImpl implements SessionComponent {
    private final DaggerAppComponent appComponent;

    private final Syncer syncer;

    private Provider<Syncer> syncerProvider;

    private Provider<HandlerApi> handlerApiProvider;

    private Provider<Session> sessionProvider;

    private Provider<ServerLoadRepository> serverLoadRepositoryProvider;

    private Provider<SyncerObjectRepository> syncerObjectRepositoryProvider;

    private Provider<SfdcRecordRepository> sfdcRecordRepositoryProvider;

    private Provider<SfdcRecordViewModelFactory> sfdcRecordViewModelFactoryProvider;

    private Provider<SfdcRecordEditViewModelFactory> sfdcRecordEditViewModelFactoryProvider;

    private SessionComponentImpl(DaggerAppComponent appComponent, SessionModule sessionModuleParam,
        ByteString userIdParam, Syncer syncerParam, Session sessionParam) {
      this.appComponent = appComponent;
      this.syncer = syncerParam;
      initialize(sessionModuleParam, userIdParam, syncerParam, sessionParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SessionModule sessionModuleParam, final ByteString userIdParam,
        final Syncer syncerParam, final Session sessionParam) {
      // InstanceFactory wraps the value passed to create, so every get() returns that same Syncer,
      // and the same holds for Session below.
      this.syncerProvider = InstanceFactory.create(syncerParam);
      // Each provider must be assigned before the factories that take it: HandlerApi feeds
      // ServerLoadRepository, which feeds SyncerObjectRepository, which feeds the SFDC record
      // repository.
      this.handlerApiProvider = DoubleCheck.provider(SessionModule_HandlerApiFactory.create(sessionModuleParam, syncerProvider, appComponent.appDispatchersProvider));
      this.sessionProvider = InstanceFactory.create(sessionParam);
      this.serverLoadRepositoryProvider = DoubleCheck.provider(ServerLoadRepository_Factory.create(handlerApiProvider, sessionProvider, appComponent.appDispatchersProvider));
      this.syncerObjectRepositoryProvider = DoubleCheck.provider(SyncerObjectRepository_Factory.create(syncerProvider, appComponent.appDispatchersProvider, serverLoadRepositoryProvider));
      // Unlike the others, this provider has no DoubleCheck, so each get() builds a new
      // SfdcRecordRepository over the cached HandlerApi and SyncerObjectRepository.
      this.sfdcRecordRepositoryProvider = SfdcRecordRepository_Factory.create(handlerApiProvider, syncerObjectRepositoryProvider, syncerProvider, appComponent.appDispatchersProvider);
      // The two view-model factories are cached once per session.
      this.sfdcRecordViewModelFactoryProvider = DoubleCheck.provider(SfdcRecordViewModelFactory_Factory.create(sfdcRecordRepositoryProvider, appComponent.appDispatchersProvider));
      this.sfdcRecordEditViewModelFactoryProvider = DoubleCheck.provider(SfdcRecordEditViewModelFactory_Factory.create(sfdcRecordRepositoryProvider, appComponent.appDispatchersProvider));
    }

    @Override
    public EditorViewModel editorViewModel() {
      // Each call makes a new EditorViewModel and MentionDataRepository over this session's
      // Syncer.
      return new EditorViewModel(mentionDataRepository());
    }

    @Override
    public AutocompleteSfdcMentionViewModelFactory autocompleteSfdcMentionViewModelFactory() {
      return new AutocompleteSfdcMentionViewModelFactory(sfdcRecordRepository(), appComponent.appDispatchersProvider.get());
    }

    @Override
    public SfdcRecordViewModelFactory sfdcRecordViewModelFactory() {
      return sfdcRecordViewModelFactoryProvider.get();
    }

    @Override
    public SfdcRecordEditViewModelFactory sfdcRecordEditViewModelFactory() {
      return sfdcRecordEditViewModelFactoryProvider.get();
    }

    private MentionDataRepository mentionDataRepository() {
      return new MentionDataRepository(syncer);
    }

    private SfdcRecordRepository sfdcRecordRepository() {
      // Builds a new repository directly, with the same dependencies that
      // sfdcRecordRepositoryProvider is given.
      return new SfdcRecordRepository(handlerApiProvider.get(), syncerObjectRepositoryProvider.get(), syncer, appComponent.appDispatchersProvider.get());
    }
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Application application) {
      // This is the only way into the private constructor, and a null Application throws here.
      Preconditions.checkNotNull(application);
      return new DaggerAppComponent(application);
    }
  }
}

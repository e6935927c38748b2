/*
 * Builds the app's dependency graph with Dagger and hands out Android injectors for seven
 * activities and one service. A Builder takes the Application, and the constructor runs initialize
 * once. initialize wires providers in dependency order: service and database providers feed
 * repositories, which feed per-screen ViewModel providers, and those are collected into a
 * class-keyed map behind one ViewModelFactory. inject(BaseApp) gives the app a dispatcher that
 * maps each activity or service class to a factory for its subcomponent. Those inner subcomponents
 * read the outer providers directly, so every screen shares the component's single MessageDao,
 * repositories and ViewModelFactory, and MainActivity's subcomponent adds a further factory for
 * TabNewsFragment.
 */
package com.valdator.mchatmessenger.di.component;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.valdator.mchatmessenger.api.CrmService;
import com.valdator.mchatmessenger.api.HostService;
import com.valdator.mchatmessenger.base.BaseViewModelActivity_MembersInjector;
import com.valdator.mchatmessenger.db.MChatDb;
import com.valdator.mchatmessenger.db.MessageDao;
import com.valdator.mchatmessenger.di.module.ActivityModule_ContributeBindAccountActivity;
import com.valdator.mchatmessenger.di.module.ActivityModule_ContributeCrmOrderActivity;
import com.valdator.mchatmessenger.di.module.ActivityModule_ContributeMainActivity;
import com.valdator.mchatmessenger.di.module.ActivityModule_ContributeMarkListActivity;
import com.valdator.mchatmessenger.di.module.ActivityModule_ContributeOfficialAccountsActivity;
import com.valdator.mchatmessenger.di.module.ActivityModule_ContributePreLoadingActivity;
import com.valdator.mchatmessenger.di.module.ActivityModule_ContributeSelectFriendActivity;
import com.valdator.mchatmessenger.di.module.AppModule;
import com.valdator.mchatmessenger.di.module.AppModule_ProvideCrmServiceFactory;
import com.valdator.mchatmessenger.di.module.AppModule_ProvideHostServiceFactory;
import com.valdator.mchatmessenger.di.module.AppModule_ProvideMChatDbFactory;
import com.valdator.mchatmessenger.di.module.AppModule_ProvideMessageDaoFactory;
import com.valdator.mchatmessenger.di.module.FragmentBuildersModule_ContributeTabNewsFragment;
import com.valdator.mchatmessenger.di.module.ServiceModule_ContributeXmppService;
import com.valdator.mchatmessenger.repository.ChatRepository;
import com.valdator.mchatmessenger.repository.ChatRepository_Factory;
import com.valdator.mchatmessenger.repository.CrmRepository;
import com.valdator.mchatmessenger.repository.CrmRepository_Factory;
import com.valdator.mchatmessenger.repository.HostRepository;
import com.valdator.mchatmessenger.repository.HostRepository_Factory;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.BaseApp_MembersInjector;
import com.valdator.mchatmessenger.ui.activity.MainActivity;
import com.valdator.mchatmessenger.ui.activity.MainActivity_MembersInjector;
import com.valdator.mchatmessenger.ui.activity.PreLoadingActivity;
import com.valdator.mchatmessenger.ui.chat.MarkListActivity;
import com.valdator.mchatmessenger.ui.chat.MarkListActivity_MembersInjector;
import com.valdator.mchatmessenger.ui.chat.SelectFriendActivity;
import com.valdator.mchatmessenger.ui.chat.viewmodel.MarkActivityViewModel;
import com.valdator.mchatmessenger.ui.chat.viewmodel.MarkActivityViewModel_Factory;
import com.valdator.mchatmessenger.ui.chat.viewmodel.SelectFriendViewModel;
import com.valdator.mchatmessenger.ui.chat.viewmodel.SelectFriendViewModel_Factory;
import com.valdator.mchatmessenger.ui.crm.BindAccountActivity;
import com.valdator.mchatmessenger.ui.crm.BindAccountActivity_MembersInjector;
import com.valdator.mchatmessenger.ui.crm.CrmOrderActivity;
import com.valdator.mchatmessenger.ui.crm.CrmOrderActivity_MembersInjector;
import com.valdator.mchatmessenger.ui.crm.OfficialAccountsActivity;
import com.valdator.mchatmessenger.ui.crm.OfficialAccountsActivity_MembersInjector;
import com.valdator.mchatmessenger.ui.crm.viewmodel.CrmOrderViewModel;
import com.valdator.mchatmessenger.ui.crm.viewmodel.CrmOrderViewModel_Factory;
import com.valdator.mchatmessenger.ui.crm.viewmodel.OfficialAccountsViewModel;
import com.valdator.mchatmessenger.ui.crm.viewmodel.OfficialAccountsViewModel_Factory;
import com.valdator.mchatmessenger.ui.fragment.TabNewsFragment;
import com.valdator.mchatmessenger.ui.fragment.TabNewsFragmentViewModel;
import com.valdator.mchatmessenger.ui.fragment.TabNewsFragmentViewModel_Factory;
import com.valdator.mchatmessenger.ui.viewmodel.HostViewModel;
import com.valdator.mchatmessenger.ui.viewmodel.HostViewModel_Factory;
import com.valdator.mchatmessenger.viewmodel.ViewModelFactory;
import com.valdator.mchatmessenger.viewmodel.ViewModelFactory_Factory;
import com.valdator.mchatmessenger.xmpp.XmppService;
import com.valdator.mchatmessenger.xmpp.XmppService_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent; callers obtain an instance only through builder(), and the instance
 * owns every provider below for as long as it is kept.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application passed to the Builder; within this component its only consumer is the
   * database provider.
   */
  private Provider<Application> applicationProvider;

  /**
   * Provider fields are set once by initialize and never reassigned. Those wrapped in DoubleCheck
   * return the same object on every get(); the others build a new object each time.
   */
  private Provider<HostService> provideHostServiceProvider;

  private Provider<HostRepository> hostRepositoryProvider;

  private Provider<CrmService> provideCrmServiceProvider;

  private Provider<MChatDb> provideMChatDbProvider;

  private Provider<MessageDao> provideMessageDaoProvider;

  private Provider<CrmRepository> crmRepositoryProvider;

  /**
   * The ViewModel providers are not wrapped in DoubleCheck, so each get() makes a fresh ViewModel
   * on top of the shared repository and DAO.
   */
  private Provider<OfficialAccountsViewModel> officialAccountsViewModelProvider;

  private Provider<CrmOrderViewModel> crmOrderViewModelProvider;

  private Provider<TabNewsFragmentViewModel> tabNewsFragmentViewModelProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<MarkActivityViewModel> markActivityViewModelProvider;

  private Provider<SelectFriendViewModel> selectFriendViewModelProvider;

  private Provider<HostViewModel> hostViewModelProvider;

  /**
   * Supplies a map from ViewModel class to that ViewModel's provider, with six entries, one per
   * ViewModel provider above.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Wrapped in DoubleCheck, so every activity injected with a ViewModelFactory receives this same
   * object.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Each subcomponent factory provider returns a new factory on every get(). These providers are
   * the values of the injector maps, keyed by activity or service class.
   */
  private Provider<ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent.Factory>
      bindAccountActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent.Factory>
      officialAccountsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent.Factory>
      crmOrderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent.Factory>
      markListActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent.Factory>
      preLoadingActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent.Factory>
      selectFriendActivitySubcomponentFactoryProvider;

  private Provider<ServiceModule_ContributeXmppService.XmppServiceSubcomponent.Factory>
      xmppServiceSubcomponentFactoryProvider;

  /**
   * Private, so the Builder, which checks the Application first, is the only way to create the
   * component. All wiring finishes here, before any inject call can run.
   */
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    initialize(appModuleParam, applicationParam);
  }

  /**
   * Call application(...) and then build() on the returned builder; build() fails if application
   * was never set.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new eight-entry map on every call, keying each activity class and XmppService to its
   * subcomponent factory provider. The raw Provider casts let the specific factory types fit the
   * map's wildcard value type. A class with no entry here has no injector in this dispatcher.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(8)
        .put(OfficialAccountsActivity.class, ((Provider) officialAccountsActivitySubcomponentFactoryProvider))
        .put(BindAccountActivity.class, ((Provider) bindAccountActivitySubcomponentFactoryProvider))
        .put(CrmOrderActivity.class, ((Provider) crmOrderActivitySubcomponentFactoryProvider))
        .put(MainActivity.class, ((Provider) mainActivitySubcomponentFactoryProvider))
        .put(MarkListActivity.class, ((Provider) markListActivitySubcomponentFactoryProvider))
        .put(PreLoadingActivity.class, ((Provider) preLoadingActivitySubcomponentFactoryProvider))
        .put(SelectFriendActivity.class, ((Provider) selectFriendActivitySubcomponentFactoryProvider))
        .put(XmppService.class, ((Provider) xmppServiceSubcomponentFactoryProvider))
        .build();
  }

  /**
   * Wraps the class-keyed map in a DispatchingAndroidInjector. The string-keyed map is empty, so
   * lookup is by class alone. A new dispatcher is made on each call; here that happens once per
   * inject(BaseApp).
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Fills every provider field. Order matters because each create call captures the provider
   * objects it receives at that moment, so a dependency's field must already be set. For example,
   * provideMessageDaoProvider needs provideMChatDbProvider, which in turn needs
   * applicationProvider; moving a line above its dependency would hand null to the factory. The
   * subcomponent factory providers depend on nothing and are read only later, when an injector map
   * is built, so they can come first.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // The anonymous providers create a subcomponent factory only when get() is called, which
    // happens when a dispatcher looks up that class.
    this.officialAccountsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent.Factory get() {
        return new OfficialAccountsActivitySubcomponentFactory();
      }};
    this.bindAccountActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent.Factory get() {
        return new BindAccountActivitySubcomponentFactory();
      }};
    this.crmOrderActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent.Factory get() {
        return new CrmOrderActivitySubcomponentFactory();
      }};
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }};
    this.markListActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent.Factory get() {
        return new MarkListActivitySubcomponentFactory();
      }};
    this.preLoadingActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent.Factory get() {
        return new PreLoadingActivitySubcomponentFactory();
      }};
    this.selectFriendActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent.Factory get() {
        return new SelectFriendActivitySubcomponentFactory();
      }};
    this.xmppServiceSubcomponentFactoryProvider = new Provider<ServiceModule_ContributeXmppService.XmppServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_ContributeXmppService.XmppServiceSubcomponent.Factory get() {
        return new XmppServiceSubcomponentFactory();
      }};
    // DoubleCheck memoizes: the module method runs at most once per component, on the first get(),
    // and later calls return that same result.
    this.provideCrmServiceProvider = DoubleCheck.provider(AppModule_ProvideCrmServiceFactory.create(appModuleParam));
    // InstanceFactory hands back the given Application unchanged; it needs no DoubleCheck wrapper
    // because it already holds a single instance.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideMChatDbProvider = DoubleCheck.provider(AppModule_ProvideMChatDbFactory.create(appModuleParam, applicationProvider));
    // The DAO is derived from the single memoized database, so every holder of MessageDao shares
    // one database object.
    this.provideMessageDaoProvider = DoubleCheck.provider(AppModule_ProvideMessageDaoFactory.create(appModuleParam, provideMChatDbProvider));
    // CrmRepository receives providers rather than objects, so the service and DAO are resolved
    // only when the repository is first requested.
    this.crmRepositoryProvider = DoubleCheck.provider(CrmRepository_Factory.create(provideCrmServiceProvider, provideMessageDaoProvider));
    // The three CRM-backed ViewModel providers share the one crmRepositoryProvider, so separate
    // ViewModels see the same repository.
    this.officialAccountsViewModelProvider = OfficialAccountsViewModel_Factory.create(crmRepositoryProvider, provideMessageDaoProvider);
    this.crmOrderViewModelProvider = CrmOrderViewModel_Factory.create(crmRepositoryProvider);
    this.tabNewsFragmentViewModelProvider = TabNewsFragmentViewModel_Factory.create(crmRepositoryProvider);
    // ChatRepository needs only the DAO, and it backs the two chat ViewModels below.
    this.chatRepositoryProvider = DoubleCheck.provider(ChatRepository_Factory.create(provideMessageDaoProvider));
    this.markActivityViewModelProvider = MarkActivityViewModel_Factory.create(chatRepositoryProvider);
    this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(chatRepositoryProvider);
    // The host service and host repository chain does not touch the database; it feeds only
    // HostViewModel.
    this.provideHostServiceProvider = DoubleCheck.provider(AppModule_ProvideHostServiceFactory.create(appModuleParam));
    this.hostRepositoryProvider = DoubleCheck.provider(HostRepository_Factory.create(provideHostServiceProvider));
    this.hostViewModelProvider = HostViewModel_Factory.create(hostRepositoryProvider);
    // The size hint of 6 matches the six put calls. The raw casts widen each typed provider to
    // Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6)
        .put(OfficialAccountsViewModel.class, ((Provider) officialAccountsViewModelProvider))
        .put(CrmOrderViewModel.class, ((Provider) crmOrderViewModelProvider))
        .put(TabNewsFragmentViewModel.class, ((Provider) tabNewsFragmentViewModelProvider))
        .put(MarkActivityViewModel.class, ((Provider) markActivityViewModelProvider))
        .put(SelectFriendViewModel.class, ((Provider) selectFriendViewModelProvider))
        .put(HostViewModel.class, ((Provider) hostViewModelProvider))
        .build();
    // The factory receives the map's provider rather than the map itself, and DoubleCheck keeps
    // one ViewModelFactory per component.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Sets BaseApp's dispatching injector, through which activities and XmppService later obtain
   * their own subcomponents.
   */
  @Override
  public void inject(BaseApp app) {
    injectBaseApp(app);
  }

  /**
   * Sets the single injected field and returns the same instance it was given.
   */
  private BaseApp injectBaseApp(BaseApp instance) {
    BaseApp_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Each subcomponent factory throws a NullPointerException from checkNotNull on a null target
   * before building its subcomponent.
   */
  private final class CrmOrderActivitySubcomponentFactory implements ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent create(
        CrmOrderActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CrmOrderActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Creates MainActivity's subcomponent, which carries its own injector map that also covers the
   * tab fragment.
   */
  private final class MainActivitySubcomponentFactory implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMainActivity.MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(arg0);
    }
  }

  private final class MarkListActivitySubcomponentFactory implements ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent create(
        MarkListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MarkListActivitySubcomponentImpl(arg0);
    }
  }

  private final class OfficialAccountsActivitySubcomponentFactory implements ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent create(
        OfficialAccountsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OfficialAccountsActivitySubcomponentImpl(arg0);
    }
  }

  private final class BindAccountActivitySubcomponentFactory implements ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent create(
        BindAccountActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BindAccountActivitySubcomponentImpl(arg0);
    }
  }

  private final class PreLoadingActivitySubcomponentFactory implements ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent create(
        PreLoadingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PreLoadingActivitySubcomponentImpl(arg0);
    }
  }

  private final class SelectFriendActivitySubcomponentFactory implements ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent create(
        SelectFriendActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectFriendActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * The service counterpart of the activity factories; the subcomponent it returns injects only
   * the DAO.
   */
  private final class XmppServiceSubcomponentFactory implements ServiceModule_ContributeXmppService.XmppServiceSubcomponent.Factory {
    @Override
    public ServiceModule_ContributeXmppService.XmppServiceSubcomponent create(XmppService arg0) {
      Preconditions.checkNotNull(arg0);
      return new XmppServiceSubcomponentImpl(arg0);
    }
  }

  /**
   * Holds the one required input. Calling application(...) twice keeps the later value.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null argument is refused immediately with a NullPointerException, instead of failing
      // later at build time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming Application if application(...) was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build uses a new AppModule and a new component, so DoubleCheck-wrapped values are
      // created once per built component, not once per process.
      return new DaggerAppComponent(new AppModule(), application);
    }
  }

  /**
   * An inner class, so it reads the outer component's subcomponent factory providers directly and
   * adds one of its own for TabNewsFragment.
   */
  private final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    /**
     * Set in initialize when this subcomponent is constructed; on each get() it returns a new
     * fragment factory.
     */
    private Provider<FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent.Factory> tabNewsFragmentSubcomponentFactoryProvider;

    private MainActivitySubcomponentImpl(MainActivity arg0) {
      initialize(arg0);

    }

    /**
     * Contains the same eight entries as the outer map plus TabNewsFragment, nine in all. This
     * lets MainActivity's dispatcher serve its tab fragment as well as the activities and the
     * service.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9)
          .put(OfficialAccountsActivity.class, ((Provider) officialAccountsActivitySubcomponentFactoryProvider))
          .put(BindAccountActivity.class, ((Provider) bindAccountActivitySubcomponentFactoryProvider))
          .put(CrmOrderActivity.class, ((Provider) crmOrderActivitySubcomponentFactoryProvider))
          .put(MainActivity.class, ((Provider) mainActivitySubcomponentFactoryProvider))
          .put(MarkListActivity.class, ((Provider) markListActivitySubcomponentFactoryProvider))
          .put(PreLoadingActivity.class, ((Provider) preLoadingActivitySubcomponentFactoryProvider))
          .put(SelectFriendActivity.class, ((Provider) selectFriendActivitySubcomponentFactoryProvider))
          .put(XmppService.class, ((Provider) xmppServiceSubcomponentFactoryProvider))
          .put(TabNewsFragment.class, ((Provider) tabNewsFragmentSubcomponentFactoryProvider))
          .build();
    }

    /**
     * Like the outer method, this builds a new dispatcher on each call and registers no string
     * keys.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity arg0) {
      // Built lazily, so no TabNewsFragment factory exists until MainActivity's dispatcher is
      // asked for one.
      this.tabNewsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent.Factory get(
            ) {
          return new TabNewsFragmentSubcomponentFactory();
        }};
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * MainActivity receives only this dispatcher; this method sets neither a ViewModelFactory nor
     * a DAO on it.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Builds a TabNewsFragment subcomponent after a non-null check on the fragment.
     */
    private final class TabNewsFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent.Factory {
      @Override
      public FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent create(
          TabNewsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new TabNewsFragmentSubcomponentImpl(arg0);
      }
    }

    private final class TabNewsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent {
      private TabNewsFragmentSubcomponentImpl(TabNewsFragment arg0) {

      }

      /**
       * The body is empty, so this subcomponent sets no members on TabNewsFragment.
       */
      @Override
      public void inject(TabNewsFragment arg0) {

      }
    }
  }

  private final class PreLoadingActivitySubcomponentImpl implements ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent {
    private PreLoadingActivitySubcomponentImpl(PreLoadingActivity arg0) {

    }

    /**
     * The body is empty, so this subcomponent sets no members on PreLoadingActivity.
     */
    @Override
    public void inject(PreLoadingActivity arg0) {

    }
  }

  private final class CrmOrderActivitySubcomponentImpl implements ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent {
    private CrmOrderActivitySubcomponentImpl(CrmOrderActivity arg0) {

    }

    @Override
    public void inject(CrmOrderActivity arg0) {
      injectCrmOrderActivity(arg0);
    }

    /**
     * Sets the base-class ViewModelFactory before the activity's own DAO field. Both values come
     * from memoized providers, so repeated injections receive the same two objects.
     */
    private CrmOrderActivity injectCrmOrderActivity(CrmOrderActivity instance) {
      BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      CrmOrderActivity_MembersInjector.injectMessageDao(instance, provideMessageDaoProvider.get());
      return instance;
    }
  }

  private final class OfficialAccountsActivitySubcomponentImpl implements ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent {
    private OfficialAccountsActivitySubcomponentImpl(OfficialAccountsActivity arg0) {

    }

    @Override
    public void inject(OfficialAccountsActivity arg0) {
      injectOfficialAccountsActivity(arg0);
    }

    /**
     * Sets the same two fields as for CrmOrderActivity, the shared ViewModelFactory and the shared
     * DAO, in the same order.
     */
    private OfficialAccountsActivity injectOfficialAccountsActivity(OfficialAccountsActivity instance) {
      BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      OfficialAccountsActivity_MembersInjector.injectMessageDao(instance, provideMessageDaoProvider.get());
      return instance;
    }
  }

  private final class BindAccountActivitySubcomponentImpl implements ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent {
    private BindAccountActivitySubcomponentImpl(BindAccountActivity arg0) {

    }

    @Override
    public void inject(BindAccountActivity arg0) {
      injectBindAccountActivity(arg0);
    }

    /**
     * Sets only the DAO; this method gives the activity no ViewModelFactory.
     */
    private BindAccountActivity injectBindAccountActivity(BindAccountActivity instance) {
      BindAccountActivity_MembersInjector.injectMessageDao(instance, provideMessageDaoProvider.get());
      return instance;
    }
  }

  private final class SelectFriendActivitySubcomponentImpl implements ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent {
    private SelectFriendActivitySubcomponentImpl(SelectFriendActivity arg0) {

    }

    @Override
    public void inject(SelectFriendActivity arg0) {
      injectSelectFriendActivity(arg0);
    }

    /**
     * Sets only the shared ViewModelFactory; this method gives the activity no DAO.
     */
    private SelectFriendActivity injectSelectFriendActivity(SelectFriendActivity instance) {
      BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class MarkListActivitySubcomponentImpl implements ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent {
    private MarkListActivitySubcomponentImpl(MarkListActivity arg0) {

    }

    @Override
    public void inject(MarkListActivity arg0) {
      injectMarkListActivity(arg0);
    }

    /**
     * Sets the ViewModelFactory and then the DAO, matching the CRM activities.
     */
    private MarkListActivity injectMarkListActivity(MarkListActivity instance) {
      BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MarkListActivity_MembersInjector.injectMessageDao(instance, provideMessageDaoProvider.get());
      return instance;
    }
  }

  private final class XmppServiceSubcomponentImpl implements ServiceModule_ContributeXmppService.XmppServiceSubcomponent {
    private XmppServiceSubcomponentImpl(XmppService arg0) {

    }

    @Override
    public void inject(XmppService arg0) {
      injectXmppService(arg0);
    }

    /**
     * The service receives the same MessageDao instance as the activities, because the outer
     * provider is wrapped in DoubleCheck.
     */
    private XmppService injectXmppService(XmppService instance) {
      XmppService_MembersInjector.injectMessageDao(instance, provideMessageDaoProvider.get());
      return instance;
    }
  }
}

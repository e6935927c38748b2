/*
 * Builds the app's object graph. A root component holds providers for the CRM and host services,
 * the chat database, its message DAO and two repositories, plus a class-keyed map of ViewModel
 * providers wrapped in one shared ViewModelFactory. Callers get a Builder from builder(), must
 * supply an Application, build, and then call inject(BaseApp), which hands BaseApp one dispatching
 * injector keyed by activity class and one keyed by service class. When one of those dispatchers
 * injects an instance, it looks up the instance's class, gets a fresh subcomponent builder, seeds
 * it and builds an Impl whose inject fills fields from the root's shared providers. MainActivity's
 * subcomponent repeats this one level down for TabNewsFragment, and each method other than the
 * constructors first asks PatchProxy whether to return a redirected result instead of running its
 * own body.
 */
package com.galvatra.mliao.di.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.galvatra.mliao.api.CrmService;
import com.galvatra.mliao.api.HostService;
import com.galvatra.mliao.db.MChatDb;
import com.galvatra.mliao.db.MessageDao;
import com.galvatra.mliao.di.module.ActivityModule_ContributeBindAccountActivity;
import com.galvatra.mliao.di.module.ActivityModule_ContributeCrmOrderActivity;
import com.galvatra.mliao.di.module.ActivityModule_ContributeMainActivity;
import com.galvatra.mliao.di.module.ActivityModule_ContributeMarkListActivity;
import com.galvatra.mliao.di.module.ActivityModule_ContributeOfficialAccountsActivity;
import com.galvatra.mliao.di.module.ActivityModule_ContributePreLoadingActivity;
import com.galvatra.mliao.di.module.ActivityModule_ContributeSelectFriendActivity;
import com.galvatra.mliao.di.module.AppModule;
import com.galvatra.mliao.di.module.AppModule_ProvideCrmServiceFactory;
import com.galvatra.mliao.di.module.AppModule_ProvideHostServiceFactory;
import com.galvatra.mliao.di.module.AppModule_ProvideMChatDbFactory;
import com.galvatra.mliao.di.module.AppModule_ProvideMessageDaoFactory;
import com.galvatra.mliao.di.module.FragmentBuildersModule_ContributeTabNewsFragment;
import com.galvatra.mliao.di.module.ServiceModule_ContributeXmppService;
import com.galvatra.mliao.repository.ChatRepository;
import com.galvatra.mliao.repository.ChatRepository_Factory;
import com.galvatra.mliao.repository.CrmRepository;
import com.galvatra.mliao.repository.CrmRepository_Factory;
import com.galvatra.mliao.repository.HostRepository;
import com.galvatra.mliao.repository.HostRepository_Factory;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.BaseApp_MembersInjector;
import com.galvatra.mliao.ui.activity.MainActivity;
import com.galvatra.mliao.ui.activity.MainActivity_MembersInjector;
import com.galvatra.mliao.ui.activity.PreLoadingActivity;
import com.galvatra.mliao.ui.chat.MarkListActivity;
import com.galvatra.mliao.ui.chat.MarkListActivity_MembersInjector;
import com.galvatra.mliao.ui.chat.SelectFriendActivity;
import com.galvatra.mliao.ui.chat.SelectFriendActivity_MembersInjector;
import com.galvatra.mliao.ui.chat.viewmodel.MarkActivityViewModel;
import com.galvatra.mliao.ui.chat.viewmodel.MarkActivityViewModel_Factory;
import com.galvatra.mliao.ui.chat.viewmodel.SelectFriendViewModel;
import com.galvatra.mliao.ui.chat.viewmodel.SelectFriendViewModel_Factory;
import com.galvatra.mliao.ui.crm.BindAccountActivity;
import com.galvatra.mliao.ui.crm.BindAccountActivity_MembersInjector;
import com.galvatra.mliao.ui.crm.CrmOrderActivity;
import com.galvatra.mliao.ui.crm.CrmOrderActivity_MembersInjector;
import com.galvatra.mliao.ui.crm.OfficialAccountsActivity;
import com.galvatra.mliao.ui.crm.OfficialAccountsActivity_MembersInjector;
import com.galvatra.mliao.ui.crm.viewmodel.CrmOrderViewModel;
import com.galvatra.mliao.ui.crm.viewmodel.CrmOrderViewModel_Factory;
import com.galvatra.mliao.ui.crm.viewmodel.OfficialAccountsViewModel;
import com.galvatra.mliao.ui.crm.viewmodel.OfficialAccountsViewModel_Factory;
import com.galvatra.mliao.ui.fragment.TabNewsFragment;
import com.galvatra.mliao.ui.fragment.TabNewsFragmentViewModel;
import com.galvatra.mliao.ui.fragment.TabNewsFragmentViewModel_Factory;
import com.galvatra.mliao.ui.viewmodel.HostViewModel;
import com.galvatra.mliao.ui.viewmodel.HostViewModel_Factory;
import com.galvatra.mliao.viewmodel.ViewModelFactory;
import com.galvatra.mliao.viewmodel.ViewModelFactory_Factory;
import com.galvatra.mliao.xmpp.XmppService;
import com.galvatra.mliao.xmpp.XmppService_MembersInjector;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. All shared state lives in these provider fields, and initialize assigns each of
 * them once. The inner Impl classes are non-static so they can read these fields through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Static handle passed to every PatchProxy.proxy call made by this class's own methods. The
     * nested and anonymous classes each declare their own field of the same name and pass that one
     * instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each activity has a pair of fields. The first is a provider whose every get returns a new
     * subcomponent builder. The second holds the same object, cast so it can be stored as a map
     * value of type Provider<AndroidInjector.Factory>.
     */
    private Provider<ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent.Builder> officialAccountsActivitySubcomponentBuilderProvider;
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider;
    private Provider<ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent.Builder> bindAccountActivitySubcomponentBuilderProvider;
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider2;
    private Provider<ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent.Builder> crmOrderActivitySubcomponentBuilderProvider;
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider3;
    private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider4;
    private Provider<ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent.Builder> markListActivitySubcomponentBuilderProvider;
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider5;
    private Provider<ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent.Builder> preLoadingActivitySubcomponentBuilderProvider;
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider6;
    private Provider<ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent.Builder> selectFriendActivitySubcomponentBuilderProvider;
    private Provider<AndroidInjector.Factory<? extends Activity>> bindAndroidInjectorFactoryProvider7;
    /**
     * Seven-entry map from concrete activity class to injector-factory provider.
     * DispatchingAndroidInjector looks up the class of the activity it is asked to inject in this
     * map.
     */
    private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>> mapOfClassOfAndProviderOfFactoryOfProvider;
    /**
     * Activity dispatcher handed to BaseApp. It is created from the map above, so the map must be
     * assigned first.
     */
    private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;
    /**
     * Service counterpart of the activity pairs above, with only XmppService registered.
     */
    private Provider<ServiceModule_ContributeXmppService.XmppServiceSubcomponent.Builder> xmppServiceSubcomponentBuilderProvider;
    private Provider<AndroidInjector.Factory<? extends Service>> bindAndroidInjectorFactoryProvider8;
    private Provider<Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>> mapOfClassOfAndProviderOfFactoryOfProvider2;
    private Provider<DispatchingAndroidInjector<Service>> dispatchingAndroidInjectorProvider2;
    /**
     * Fills BaseApp's two dispatching-injector fields, activity dispatcher first and service
     * dispatcher second. This is all that inject(BaseApp) does when it is not redirected.
     */
    private MembersInjector<BaseApp> baseAppMembersInjector;
    /**
     * Service, database, DAO, repository and ViewModelFactory providers are wrapped in
     * DoubleCheck, so there is one instance each per component. The ViewModel providers are not
     * wrapped, so every get constructs a new ViewModel.
     */
    private Provider<CrmService> provideCrmServiceProvider;
    private Provider<MChatDb> provideMChatDbProvider;
    /**
     * Returns exactly the Application passed to Builder.application. The database provider depends
     * on it.
     */
    private Provider<Application> applicationProvider;
    private Provider<MessageDao> provideMessageDaoProvider;
    private Provider<CrmRepository> crmRepositoryProvider;
    private Provider<OfficialAccountsViewModel> officialAccountsViewModelProvider;
    /**
     * Each bind*ViewModelProvider field is the same object as the typed provider above it, widened
     * to Provider<ViewModel> so it fits the ViewModel map.
     */
    private Provider<ViewModel> bindOfficialAccountsViewModelProvider;
    private Provider<CrmOrderViewModel> crmOrderViewModelProvider;
    private Provider<ViewModel> bindCrmOrderViewModelProvider;
    private Provider<TabNewsFragmentViewModel> tabNewsFragmentViewModelProvider;
    private Provider<ViewModel> bindTabNewsFragmentViewModelProvider;
    private Provider<ChatRepository> chatRepositoryProvider;
    private Provider<MarkActivityViewModel> markActivityViewModelProvider;
    private Provider<ViewModel> bindMarkActivityViewModelProvider;
    private Provider<SelectFriendViewModel> selectFriendViewModelProvider;
    private Provider<ViewModel> bindSelectFriendViewModelProvider;
    private Provider<HostService> provideHostServiceProvider;
    private Provider<HostRepository> hostRepositoryProvider;
    private Provider<HostViewModel> hostViewModelProvider;
    private Provider<ViewModel> bindHostViewModelProvider;
    /**
     * Six-entry map keyed by ViewModel class. ViewModelFactory receives this whole map, so adding
     * a ViewModel means adding a typed provider, its widened alias and one more put here.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    /**
     * Scoped by DoubleCheck, so every activity subcomponent that asks for the factory gets the
     * same ViewModelFactory object.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Reached only from Builder.build, which has already rejected a missing Application. The
     * assert is checked only when Java assertions are enabled.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Static entry point. Unless PatchProxy supplies a result, it returns a new Builder; the
     * caller then sets the Application and calls build.
     */
    public static AppComponent.Builder builder() {
        // The target is passed as null because builder() is static; every instance method below
        // passes this instead.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2581, new Class[0], AppComponent.Builder.class);
        return patchProxyResult.isSupported ? (AppComponent.Builder) patchProxyResult.result : new Builder();
    }

    /**
     * Wires every provider once, in dependency order. Each factory stores the provider reference
     * it is given at create time, so a dependency must be assigned before it is passed on. For
     * example, applicationProvider is set before provideMChatDbProvider, and that before
     * provideMessageDaoProvider, even though the fields are declared in a different order.
     * viewModelFactoryProvider comes last because it needs the finished ViewModel map.
     */
    private void initialize(final Builder builder) {
        // When PatchProxy reports isSupported, the method returns at once and none of the
        // assignments below run.
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 2582, new Class[]{Builder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Anonymous factory whose get builds a new OfficialAccountsActivitySubcomponentBuilder
        // each time. Every activity instance therefore gets its own builder and seed instead of
        // sharing one.
        this.officialAccountsActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent.Builder>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent.Builder get() {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2584, new Class[0], ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent.Builder.class);
                return patchProxyResult.isSupported ? (ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent.Builder) patchProxyResult.result : new OfficialAccountsActivitySubcomponentBuilder();
            }
        };
        // Raw cast: a dagger.android subcomponent Builder is itself an AndroidInjector.Factory, so
        // the same provider object serves as the map value without any wrapper.
        this.bindAndroidInjectorFactoryProvider = (Provider) this.officialAccountsActivitySubcomponentBuilderProvider;
        // Same two-step pattern for BindAccountActivity: a fresh-builder factory, then the cast
        // alias used as its map value.
        this.bindAccountActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent.Builder>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent.Builder get() {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2585, new Class[0], ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent.Builder.class);
                return patchProxyResult.isSupported ? (ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent.Builder) patchProxyResult.result : new BindAccountActivitySubcomponentBuilder();
            }
        };
        this.bindAndroidInjectorFactoryProvider2 = (Provider) this.bindAccountActivitySubcomponentBuilderProvider;
        this.crmOrderActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent.Builder>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent.Builder get() {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2586, new Class[0], ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent.Builder.class);
                return patchProxyResult.isSupported ? (ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent.Builder) patchProxyResult.result : new CrmOrderActivitySubcomponentBuilder();
            }
        };
        this.bindAndroidInjectorFactoryProvider3 = (Provider) this.crmOrderActivitySubcomponentBuilderProvider;
        // MainActivity's builder follows the same pattern. The Impl it produces also creates its
        // own fragment dispatcher.
        this.mainActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder get() {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2587, new Class[0], ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder.class);
                return patchProxyResult.isSupported ? (ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder) patchProxyResult.result : new MainActivitySubcomponentBuilder();
            }
        };
        this.bindAndroidInjectorFactoryProvider4 = (Provider) this.mainActivitySubcomponentBuilderProvider;
        this.markListActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent.Builder>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent.Builder get() {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2588, new Class[0], ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent.Builder.class);
                return patchProxyResult.isSupported ? (ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent.Builder) patchProxyResult.result : new MarkListActivitySubcomponentBuilder();
            }
        };
        this.bindAndroidInjectorFactoryProvider5 = (Provider) this.markListActivitySubcomponentBuilderProvider;
        // PreLoadingActivity is registered even though its Impl injects nothing. Without an entry,
        // the activity dispatcher would find no factory for that class and could not inject it.
        this.preLoadingActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent.Builder>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent.Builder get() {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2589, new Class[0], ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent.Builder.class);
                return patchProxyResult.isSupported ? (ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent.Builder) patchProxyResult.result : new PreLoadingActivitySubcomponentBuilder();
            }
        };
        this.bindAndroidInjectorFactoryProvider6 = (Provider) this.preLoadingActivitySubcomponentBuilderProvider;
        this.selectFriendActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent.Builder>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent.Builder get() {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2590, new Class[0], ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent.Builder.class);
                return patchProxyResult.isSupported ? (ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent.Builder) patchProxyResult.result : new SelectFriendActivitySubcomponentBuilder();
            }
        };
        this.bindAndroidInjectorFactoryProvider7 = (Provider) this.selectFriendActivitySubcomponentBuilderProvider;
        // The builder is sized 7, matching the seven put calls. Keys are concrete classes:
        // injecting a MainActivity looks up MainActivity.class, gets a new
        // MainActivitySubcomponentBuilder, seeds it, builds the Impl and calls inject on it.
        this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.builder(7).put(OfficialAccountsActivity.class, this.bindAndroidInjectorFactoryProvider).put(BindAccountActivity.class, this.bindAndroidInjectorFactoryProvider2).put(CrmOrderActivity.class, this.bindAndroidInjectorFactoryProvider3).put(MainActivity.class, this.bindAndroidInjectorFactoryProvider4).put(MarkListActivity.class, this.bindAndroidInjectorFactoryProvider5).put(PreLoadingActivity.class, this.bindAndroidInjectorFactoryProvider6).put(SelectFriendActivity.class, this.bindAndroidInjectorFactoryProvider7).build();
        // Must follow the map assignment, because the factory stores the map provider it is given
        // here.
        this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(this.mapOfClassOfAndProviderOfFactoryOfProvider);
        // Service-side factory: each get returns a new XmppServiceSubcomponentBuilder.
        this.xmppServiceSubcomponentBuilderProvider = new dagger.internal.Factory<ServiceModule_ContributeXmppService.XmppServiceSubcomponent.Builder>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ServiceModule_ContributeXmppService.XmppServiceSubcomponent.Builder get() {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2591, new Class[0], ServiceModule_ContributeXmppService.XmppServiceSubcomponent.Builder.class);
                return patchProxyResult.isSupported ? (ServiceModule_ContributeXmppService.XmppServiceSubcomponent.Builder) patchProxyResult.result : new XmppServiceSubcomponentBuilder();
            }
        };
        this.bindAndroidInjectorFactoryProvider8 = (Provider) this.xmppServiceSubcomponentBuilderProvider;
        // One-entry service map, so XmppService is the only service class the service dispatcher
        // can inject.
        this.mapOfClassOfAndProviderOfFactoryOfProvider2 = MapProviderFactory.builder(1).put(XmppService.class, this.bindAndroidInjectorFactoryProvider8).build();
        this.dispatchingAndroidInjectorProvider2 = DispatchingAndroidInjector_Factory.create(this.mapOfClassOfAndProviderOfFactoryOfProvider2);
        // Both dispatchers must already be assigned, since the members injector keeps the provider
        // references passed here.
        this.baseAppMembersInjector = BaseApp_MembersInjector.create(this.dispatchingAndroidInjectorProvider, this.dispatchingAndroidInjectorProvider2);
        // DoubleCheck runs the module method on the first get and returns that same CrmService on
        // every later get from this component.
        this.provideCrmServiceProvider = DoubleCheck.provider(AppModule_ProvideCrmServiceFactory.create(builder.appModule));
        // Wraps the Application instance held by the builder; build has already ensured it is set.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // The database needs the Application provider, which is why applicationProvider is
        // assigned on the line above despite its later field declaration.
        this.provideMChatDbProvider = DoubleCheck.provider(AppModule_ProvideMChatDbFactory.create(builder.appModule, this.applicationProvider));
        // A single DAO, taken from the single database, is shared by both repositories,
        // OfficialAccountsViewModel, four activity injectors and the XmppService injector.
        this.provideMessageDaoProvider = DoubleCheck.provider(AppModule_ProvideMessageDaoFactory.create(builder.appModule, this.provideMChatDbProvider));
        // One CrmRepository, built from the CRM service and the message DAO, backs the
        // OfficialAccounts, CrmOrder and TabNewsFragment ViewModels.
        this.crmRepositoryProvider = DoubleCheck.provider(CrmRepository_Factory.create(this.provideCrmServiceProvider, this.provideMessageDaoProvider));
        // Not scoped, so each get constructs a new OfficialAccountsViewModel.
        // MembersInjectors.noOp means no field injection follows construction, and it also takes
        // the DAO directly alongside the repository.
        this.officialAccountsViewModelProvider = OfficialAccountsViewModel_Factory.create(MembersInjectors.noOp(), this.crmRepositoryProvider, this.provideMessageDaoProvider);
        this.bindOfficialAccountsViewModelProvider = (Provider) this.officialAccountsViewModelProvider;
        this.crmOrderViewModelProvider = CrmOrderViewModel_Factory.create(MembersInjectors.noOp(), this.crmRepositoryProvider);
        this.bindCrmOrderViewModelProvider = (Provider) this.crmOrderViewModelProvider;
        this.tabNewsFragmentViewModelProvider = TabNewsFragmentViewModel_Factory.create(MembersInjectors.noOp(), this.crmRepositoryProvider);
        this.bindTabNewsFragmentViewModelProvider = (Provider) this.tabNewsFragmentViewModelProvider;
        // ChatRepository depends only on the DAO and is shared by MarkActivityViewModel and
        // SelectFriendViewModel.
        this.chatRepositoryProvider = DoubleCheck.provider(ChatRepository_Factory.create(this.provideMessageDaoProvider));
        this.markActivityViewModelProvider = MarkActivityViewModel_Factory.create(MembersInjectors.noOp(), this.chatRepositoryProvider);
        this.bindMarkActivityViewModelProvider = (Provider) this.markActivityViewModelProvider;
        this.selectFriendViewModelProvider = SelectFriendViewModel_Factory.create(MembersInjectors.noOp(), this.chatRepositoryProvider);
        this.bindSelectFriendViewModelProvider = (Provider) this.selectFriendViewModelProvider;
        // The host chain is separate from the database: HostService feeds HostRepository, which
        // feeds HostViewModel.
        this.provideHostServiceProvider = DoubleCheck.provider(AppModule_ProvideHostServiceFactory.create(builder.appModule));
        this.hostRepositoryProvider = DoubleCheck.provider(HostRepository_Factory.create(this.provideHostServiceProvider));
        this.hostViewModelProvider = HostViewModel_Factory.create(MembersInjectors.noOp(), this.hostRepositoryProvider);
        this.bindHostViewModelProvider = (Provider) this.hostViewModelProvider;
        // The builder is sized 6, matching the six put calls. A missing put would leave that
        // ViewModel class absent from the map ViewModelFactory receives.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.builder(6).put(OfficialAccountsViewModel.class, this.bindOfficialAccountsViewModelProvider).put(CrmOrderViewModel.class, this.bindCrmOrderViewModelProvider).put(TabNewsFragmentViewModel.class, this.bindTabNewsFragmentViewModelProvider).put(MarkActivityViewModel.class, this.bindMarkActivityViewModelProvider).put(SelectFriendViewModel.class, this.bindSelectFriendViewModelProvider).put(HostViewModel.class, this.bindHostViewModelProvider).build();
        // Assigned last because it consumes the complete ViewModel map.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(this.mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Fills only BaseApp's dispatcher fields. Activities and XmppService are injected later, when
     * those dispatchers are asked to inject them.
     */
    @Override
    public void inject(BaseApp app) {
        if (PatchProxy.proxy(new Object[]{app}, this, changeQuickRedirect, false, 2583, new Class[]{BaseApp.class}, Void.TYPE).isSupported) {
            return;
        }
        this.baseAppMembersInjector.injectMembers(app);
    }

    /**
     * Per-injection builder for OfficialAccountsActivity. dagger.android's create(instance) calls
     * seedInstance and then build, and the provider above supplies a new builder for each call.
     */
    private final class OfficialAccountsActivitySubcomponentBuilder extends ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent.Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Kept only for the null check in build. The Impl never reads it back, because nothing in
         * this subcomponent depends on the activity instance itself.
         */
        private OfficialAccountsActivity seedInstance;

        private OfficialAccountsActivitySubcomponentBuilder() {
        }

        public void seedInstance(OfficialAccountsActivity instance) {
            if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 2615, new Class[]{OfficialAccountsActivity.class}, Void.TYPE).isSupported) {
                return;
            }
            // Preconditions.checkNotNull throws NullPointerException for a null activity, so that
            // failure surfaces here rather than in build.
            this.seedInstance = (OfficialAccountsActivity) Preconditions.checkNotNull(instance);
        }

        /**
         * The Impl is an inner class of this DaggerAppComponent, which is how it reaches the
         * root's shared providers.
         */
        public ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent build() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2614, new Class[0], ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent.class);
            if (patchProxyResult.isSupported) {
                return (ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent) patchProxyResult.result;
            }
            // Calling build() without seedInstance throws IllegalStateException naming the class,
            // e.g. "com.galvatra.mliao.ui.crm.OfficialAccountsActivity must be set".
            if (this.seedInstance == null) {
                throw new IllegalStateException(OfficialAccountsActivity.class.getCanonicalName() + " must be set");
            }
            return new OfficialAccountsActivitySubcomponentImpl(this);
        }
    }

    /**
     * Injects OfficialAccountsActivity with the shared ViewModelFactory and the shared MessageDao.
     */
    private final class OfficialAccountsActivitySubcomponentImpl implements ActivityModule_ContributeOfficialAccountsActivity.OfficialAccountsActivitySubcomponent {
        public static ChangeQuickRedirect changeQuickRedirect;
        private MembersInjector<OfficialAccountsActivity> officialAccountsActivityMembersInjector;
        /**
         * Alias of the root's scoped ViewModelFactory provider, typed as ViewModelProvider.Factory
         * for the activity's injector.
         */
        private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

        private OfficialAccountsActivitySubcomponentImpl(OfficialAccountsActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        private void initialize(final OfficialAccountsActivitySubcomponentBuilder builder) {
            if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 2616, new Class[]{OfficialAccountsActivitySubcomponentBuilder.class}, Void.TYPE).isSupported) {
                return;
            }
            // Reading the root field here is fine because subcomponents can only be built through
            // providers that the root's initialize has already assigned.
            this.bindViewModelFactoryProvider = DaggerAppComponent.this.viewModelFactoryProvider;
            // Argument order follows OfficialAccountsActivity_MembersInjector.create: the
            // ViewModel factory provider first, then the DAO provider.
            this.officialAccountsActivityMembersInjector = OfficialAccountsActivity_MembersInjector.create(this.bindViewModelFactoryProvider, DaggerAppComponent.this.provideMessageDaoProvider);
        }

        public void inject(OfficialAccountsActivity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2617, new Class[]{OfficialAccountsActivity.class}, Void.TYPE).isSupported) {
                return;
            }
            // Sets the activity's injected fields from the shared providers. A ViewModel is
            // created only when the activity later asks the factory for one.
            this.officialAccountsActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * BindAccountActivity builder. The seed check and failure mirror the OfficialAccountsActivity
     * builder.
     */
    private final class BindAccountActivitySubcomponentBuilder extends ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent.Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private BindAccountActivity seedInstance;

        private BindAccountActivitySubcomponentBuilder() {
        }

        public void seedInstance(BindAccountActivity instance) {
            if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 2593, new Class[]{BindAccountActivity.class}, Void.TYPE).isSupported) {
                return;
            }
            this.seedInstance = (BindAccountActivity) Preconditions.checkNotNull(instance);
        }

        public ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent build() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2592, new Class[0], ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent.class);
            if (patchProxyResult.isSupported) {
                return (ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent) patchProxyResult.result;
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(BindAccountActivity.class.getCanonicalName() + " must be set");
            }
            return new BindAccountActivitySubcomponentImpl(this);
        }
    }

    /**
     * Needs no ViewModel factory; its members injector receives only the shared MessageDao
     * provider.
     */
    private final class BindAccountActivitySubcomponentImpl implements ActivityModule_ContributeBindAccountActivity.BindAccountActivitySubcomponent {
        public static ChangeQuickRedirect changeQuickRedirect;
        private MembersInjector<BindAccountActivity> bindAccountActivityMembersInjector;

        private BindAccountActivitySubcomponentImpl(BindAccountActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        private void initialize(final BindAccountActivitySubcomponentBuilder builder) {
            if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 2594, new Class[]{BindAccountActivitySubcomponentBuilder.class}, Void.TYPE).isSupported) {
                return;
            }
            this.bindAccountActivityMembersInjector = BindAccountActivity_MembersInjector.create(DaggerAppComponent.this.provideMessageDaoProvider);
        }

        public void inject(BindAccountActivity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2595, new Class[]{BindAccountActivity.class}, Void.TYPE).isSupported) {
                return;
            }
            this.bindAccountActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * CrmOrderActivity builder, with the same seed-then-build contract.
     */
    private final class CrmOrderActivitySubcomponentBuilder extends ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent.Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private CrmOrderActivity seedInstance;

        private CrmOrderActivitySubcomponentBuilder() {
        }

        public void seedInstance(CrmOrderActivity instance) {
            if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 2599, new Class[]{CrmOrderActivity.class}, Void.TYPE).isSupported) {
                return;
            }
            this.seedInstance = (CrmOrderActivity) Preconditions.checkNotNull(instance);
        }

        public ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent build() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2598, new Class[0], ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent.class);
            if (patchProxyResult.isSupported) {
                return (ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent) patchProxyResult.result;
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(CrmOrderActivity.class.getCanonicalName() + " must be set");
            }
            return new CrmOrderActivitySubcomponentImpl(this);
        }
    }

    /**
     * Injects CrmOrderActivity with the shared ViewModelFactory and MessageDao, in the same order
     * as OfficialAccountsActivity.
     */
    private final class CrmOrderActivitySubcomponentImpl implements ActivityModule_ContributeCrmOrderActivity.CrmOrderActivitySubcomponent {
        public static ChangeQuickRedirect changeQuickRedirect;
        private MembersInjector<CrmOrderActivity> crmOrderActivityMembersInjector;
        private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

        private CrmOrderActivitySubcomponentImpl(CrmOrderActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        private void initialize(final CrmOrderActivitySubcomponentBuilder builder) {
            if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 2600, new Class[]{CrmOrderActivitySubcomponentBuilder.class}, Void.TYPE).isSupported) {
                return;
            }
            // Same scoped factory object the other activity subcomponents use, so the
            // CrmOrderViewModel provider registered in the root map is reachable here.
            this.bindViewModelFactoryProvider = DaggerAppComponent.this.viewModelFactoryProvider;
            this.crmOrderActivityMembersInjector = CrmOrderActivity_MembersInjector.create(this.bindViewModelFactoryProvider, DaggerAppComponent.this.provideMessageDaoProvider);
        }

        public void inject(CrmOrderActivity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2601, new Class[]{CrmOrderActivity.class}, Void.TYPE).isSupported) {
                return;
            }
            this.crmOrderActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * MainActivity builder. Each build yields an Impl that creates a new fragment injector graph.
     */
    private final class MainActivitySubcomponentBuilder extends ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private MainActivity seedInstance;

        private MainActivitySubcomponentBuilder() {
        }

        public void seedInstance(MainActivity instance) {
            if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 2603, new Class[]{MainActivity.class}, Void.TYPE).isSupported) {
                return;
            }
            this.seedInstance = (MainActivity) Preconditions.checkNotNull(instance);
        }

        public ActivityModule_ContributeMainActivity.MainActivitySubcomponent build() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2602, new Class[0], ActivityModule_ContributeMainActivity.MainActivitySubcomponent.class);
            if (patchProxyResult.isSupported) {
                return (ActivityModule_ContributeMainActivity.MainActivitySubcomponent) patchProxyResult.result;
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }
    }

    /**
     * Unlike the other activity Impls, it owns a nested graph: a one-entry map from
     * TabNewsFragment to a fragment subcomponent builder, turned into a
     * DispatchingAndroidInjector<Fragment> for MainActivity.
     */
    private final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Provider<FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent.Builder> tabNewsFragmentSubcomponentBuilderProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>> bindAndroidInjectorFactoryProvider;
        private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;
        /**
         * Belongs to this Impl. Since every MainActivity injection builds a new Impl, each
         * MainActivity instance is given its own fragment dispatcher.
         */
        private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;
        private MembersInjector<MainActivity> mainActivityMembersInjector;

        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        private void initialize(final MainActivitySubcomponentBuilder builder) {
            if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 2604, new Class[]{MainActivitySubcomponentBuilder.class}, Void.TYPE).isSupported) {
                return;
            }
            // Each get returns a new TabNewsFragmentSubcomponentBuilder, which is an inner class
            // of this Impl rather than of the root.
            this.tabNewsFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent.Builder>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent.Builder get() {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2606, new Class[0], FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent.Builder.class);
                    return patchProxyResult.isSupported ? (FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent.Builder) patchProxyResult.result : new TabNewsFragmentSubcomponentBuilder();
                }
            };
            this.bindAndroidInjectorFactoryProvider = (Provider) this.tabNewsFragmentSubcomponentBuilderProvider;
            // Keyed by the support-library Fragment type imported above. TabNewsFragment is the
            // only fragment class this dispatcher has a factory for.
            this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.builder(1).put(TabNewsFragment.class, this.bindAndroidInjectorFactoryProvider).build();
            this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(this.mapOfClassOfAndProviderOfFactoryOfProvider);
            // MainActivity receives only the fragment dispatcher, not the ViewModel factory or the
            // DAO.
            this.mainActivityMembersInjector = MainActivity_MembersInjector.create(this.dispatchingAndroidInjectorProvider);
        }

        public void inject(MainActivity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2605, new Class[]{MainActivity.class}, Void.TYPE).isSupported) {
                return;
            }
            this.mainActivityMembersInjector.injectMembers(activity);
        }

        /**
         * Reachable only through a MainActivity subcomponent's fragment dispatcher, never from the
         * root maps.
         */
        private final class TabNewsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent.Builder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private TabNewsFragment seedInstance;

            private TabNewsFragmentSubcomponentBuilder() {
            }

            public void seedInstance(TabNewsFragment instance) {
                if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 2608, new Class[]{TabNewsFragment.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Rejects a null fragment with NullPointerException before build's own check runs.
                this.seedInstance = (TabNewsFragment) Preconditions.checkNotNull(instance);
            }

            public FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent build() {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2607, new Class[0], FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent.class);
                if (patchProxyResult.isSupported) {
                    return (FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent) patchProxyResult.result;
                }
                if (this.seedInstance == null) {
                    throw new IllegalStateException(TabNewsFragment.class.getCanonicalName() + " must be set");
                }
                return new TabNewsFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Has no fields and no initialize, because the fragment receives nothing from the graph.
         */
        private final class TabNewsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeTabNewsFragment.TabNewsFragmentSubcomponent {
            public static ChangeQuickRedirect changeQuickRedirect;

            private TabNewsFragmentSubcomponentImpl(TabNewsFragmentSubcomponentBuilder builder) {
                assert builder != null;
            }

            public void inject(TabNewsFragment fragment) {
                if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 2609, new Class[]{TabNewsFragment.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Leaves the fragment untouched. The registration exists so the fragment
                // dispatcher has a factory for TabNewsFragment.
                MembersInjectors.noOp().injectMembers(fragment);
            }
        }
    }

    /**
     * PreLoadingActivity builder. The seed is still required even though injection does nothing.
     */
    private final class PreLoadingActivitySubcomponentBuilder extends ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent.Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private PreLoadingActivity seedInstance;

        private PreLoadingActivitySubcomponentBuilder() {
        }

        public void seedInstance(PreLoadingActivity instance) {
            if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 2619, new Class[]{PreLoadingActivity.class}, Void.TYPE).isSupported) {
                return;
            }
            this.seedInstance = (PreLoadingActivity) Preconditions.checkNotNull(instance);
        }

        public ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent build() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2618, new Class[0], ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent.class);
            if (patchProxyResult.isSupported) {
                return (ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent) patchProxyResult.result;
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(PreLoadingActivity.class.getCanonicalName() + " must be set");
            }
            return new PreLoadingActivitySubcomponentImpl(this);
        }
    }

    /**
     * Holds no providers, so the constructor skips initialize.
     */
    private final class PreLoadingActivitySubcomponentImpl implements ActivityModule_ContributePreLoadingActivity.PreLoadingActivitySubcomponent {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PreLoadingActivitySubcomponentImpl(PreLoadingActivitySubcomponentBuilder builder) {
            assert builder != null;
        }

        public void inject(PreLoadingActivity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2620, new Class[]{PreLoadingActivity.class}, Void.TYPE).isSupported) {
                return;
            }
            // No-op injection: PreLoadingActivity gets no fields from the graph.
            MembersInjectors.noOp().injectMembers(activity);
        }
    }

    /**
     * MarkListActivity builder, with the same seed-then-build contract as the others.
     */
    private final class MarkListActivitySubcomponentBuilder extends ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent.Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private MarkListActivity seedInstance;

        private MarkListActivitySubcomponentBuilder() {
        }

        public void seedInstance(MarkListActivity instance) {
            if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 2611, new Class[]{MarkListActivity.class}, Void.TYPE).isSupported) {
                return;
            }
            this.seedInstance = (MarkListActivity) Preconditions.checkNotNull(instance);
        }

        public ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent build() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2610, new Class[0], ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent.class);
            if (patchProxyResult.isSupported) {
                return (ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent) patchProxyResult.result;
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(MarkListActivity.class.getCanonicalName() + " must be set");
            }
            return new MarkListActivitySubcomponentImpl(this);
        }
    }

    /**
     * Injects MarkListActivity with the shared ViewModelFactory and MessageDao.
     * MarkActivityViewModel is obtained through that factory and uses the shared ChatRepository.
     */
    private final class MarkListActivitySubcomponentImpl implements ActivityModule_ContributeMarkListActivity.MarkListActivitySubcomponent {
        public static ChangeQuickRedirect changeQuickRedirect;
        private MembersInjector<MarkListActivity> markListActivityMembersInjector;
        private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

        private MarkListActivitySubcomponentImpl(MarkListActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        private void initialize(final MarkListActivitySubcomponentBuilder builder) {
            if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 2612, new Class[]{MarkListActivitySubcomponentBuilder.class}, Void.TYPE).isSupported) {
                return;
            }
            // Aliases the root's scoped factory, just as the OfficialAccounts and CrmOrder Impls
            // do.
            this.bindViewModelFactoryProvider = DaggerAppComponent.this.viewModelFactoryProvider;
            this.markListActivityMembersInjector = MarkListActivity_MembersInjector.create(this.bindViewModelFactoryProvider, DaggerAppComponent.this.provideMessageDaoProvider);
        }

        public void inject(MarkListActivity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2613, new Class[]{MarkListActivity.class}, Void.TYPE).isSupported) {
                return;
            }
            this.markListActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * SelectFriendActivity builder, with the same seed-then-build contract.
     */
    private final class SelectFriendActivitySubcomponentBuilder extends ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent.Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private SelectFriendActivity seedInstance;

        private SelectFriendActivitySubcomponentBuilder() {
        }

        public void seedInstance(SelectFriendActivity instance) {
            if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 2622, new Class[]{SelectFriendActivity.class}, Void.TYPE).isSupported) {
                return;
            }
            this.seedInstance = (SelectFriendActivity) Preconditions.checkNotNull(instance);
        }

        public ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent build() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2621, new Class[0], ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent.class);
            if (patchProxyResult.isSupported) {
                return (ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent) patchProxyResult.result;
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(SelectFriendActivity.class.getCanonicalName() + " must be set");
            }
            return new SelectFriendActivitySubcomponentImpl(this);
        }
    }

    /**
     * Gets only the ViewModelFactory, not the DAO. SelectFriendViewModel reaches the DAO through
     * ChatRepository instead.
     */
    private final class SelectFriendActivitySubcomponentImpl implements ActivityModule_ContributeSelectFriendActivity.SelectFriendActivitySubcomponent {
        public static ChangeQuickRedirect changeQuickRedirect;
        private MembersInjector<SelectFriendActivity> selectFriendActivityMembersInjector;
        private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

        private SelectFriendActivitySubcomponentImpl(SelectFriendActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        private void initialize(final SelectFriendActivitySubcomponentBuilder builder) {
            if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 2623, new Class[]{SelectFriendActivitySubcomponentBuilder.class}, Void.TYPE).isSupported) {
                return;
            }
            this.bindViewModelFactoryProvider = DaggerAppComponent.this.viewModelFactoryProvider;
            // This members injector takes a single provider argument, unlike the MarkList and
            // CrmOrder injectors, which also take the DAO.
            this.selectFriendActivityMembersInjector = SelectFriendActivity_MembersInjector.create(this.bindViewModelFactoryProvider);
        }

        public void inject(SelectFriendActivity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2624, new Class[]{SelectFriendActivity.class}, Void.TYPE).isSupported) {
                return;
            }
            this.selectFriendActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * XmppService builder, supplied by the service dispatcher rather than the activity dispatcher.
     */
    private final class XmppServiceSubcomponentBuilder extends ServiceModule_ContributeXmppService.XmppServiceSubcomponent.Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private XmppService seedInstance;

        private XmppServiceSubcomponentBuilder() {
        }

        public void seedInstance(XmppService instance) {
            if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 2626, new Class[]{XmppService.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null service causes NullPointerException here.
            this.seedInstance = (XmppService) Preconditions.checkNotNull(instance);
        }

        public ServiceModule_ContributeXmppService.XmppServiceSubcomponent build() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2625, new Class[0], ServiceModule_ContributeXmppService.XmppServiceSubcomponent.class);
            if (patchProxyResult.isSupported) {
                return (ServiceModule_ContributeXmppService.XmppServiceSubcomponent) patchProxyResult.result;
            }
            if (this.seedInstance == null) {
                throw new IllegalStateException(XmppService.class.getCanonicalName() + " must be set");
            }
            return new XmppServiceSubcomponentImpl(this);
        }
    }

    /**
     * Injects XmppService from the root graph.
     */
    private final class XmppServiceSubcomponentImpl implements ServiceModule_ContributeXmppService.XmppServiceSubcomponent {
        public static ChangeQuickRedirect changeQuickRedirect;
        private MembersInjector<XmppService> xmppServiceMembersInjector;

        private XmppServiceSubcomponentImpl(XmppServiceSubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        private void initialize(final XmppServiceSubcomponentBuilder builder) {
            if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 2627, new Class[]{XmppServiceSubcomponentBuilder.class}, Void.TYPE).isSupported) {
                return;
            }
            // Uses the same scoped DAO provider as the activities, so the service and those
            // activities work with one DAO object.
            this.xmppServiceMembersInjector = XmppService_MembersInjector.create(DaggerAppComponent.this.provideMessageDaoProvider);
        }

        public void inject(XmppService service) {
            if (PatchProxy.proxy(new Object[]{service}, this, changeQuickRedirect, false, 2628, new Class[]{XmppService.class}, Void.TYPE).isSupported) {
                return;
            }
            this.xmppServiceMembersInjector.injectMembers(service);
        }
    }

    /**
     * Collects the component's inputs. The Application is required; AppModule falls back to a
     * default instance.
     */
    private static final class Builder implements AppComponent.Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Nothing in this builder assigns appModule before build, so build always creates it with
         * AppModule's no-argument constructor.
         */
        private AppModule appModule;
        private Application application;

        private Builder() {
        }

        /**
         * Stores the Application and returns this for chaining. Null is rejected with
         * NullPointerException, and a second call replaces the earlier value.
         */
        public DaggerAppComponent.Builder application(Application application) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 2597, new Class[]{Application.class}, DaggerAppComponent.Builder.class);
            if (patchProxyResult.isSupported) {
                return (DaggerAppComponent.Builder) patchProxyResult.result;
            }
            this.application = (Application) Preconditions.checkNotNull(application);
            return this;
        }

        /**
         * The default module is filled in before the Application check. build() without
         * application() throws IllegalStateException with the message "android.app.Application
         * must be set".
         */
        public AppComponent build() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2596, new Class[0], AppComponent.class);
            if (patchProxyResult.isSupported) {
                return (AppComponent) patchProxyResult.result;
            }
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            if (this.application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            // The builder itself is handed to the constructor, and initialize reads appModule and
            // application straight from its fields.
            return new DaggerAppComponent(this);
        }
    }
}

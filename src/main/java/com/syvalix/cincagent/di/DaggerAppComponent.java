/*
 * Builds the app-wide object graph once from an application and a domain, then supplies shared
 * objects to activities on demand. The builder checks its inputs and calls the private
 * constructor. The constructor wires lazy providers, so nothing is created until it is first asked
 * for. The tracker, reporter, HTTP cache, OkHttp client, Retrofit and filter repository are each
 * memoized, so one instance serves the whole component. inject gives the application an activity
 * injector whose map sends each activity or service class to a factory, and those factories read
 * the same providers through the accessors or the inner subcomponent classes.
 */
package com.syvalix.cincagent.di;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.syvalix.cincagent.CincAgentApplication;
import com.syvalix.cincagent.CincAgentApplicationInjector;
import com.syvalix.cincagent.SplashActivity;
import com.syvalix.cincagent.di.model.ContextModule_ProvideContextRepositoryFactory;
import com.syvalix.cincagent.di.subcomponents.ApiModule;
import com.syvalix.cincagent.di.subcomponents.ApiModule_ProvideGsonFactory;
import com.syvalix.cincagent.di.subcomponents.ApiModule_ProvideInterceptorFactory;
import com.syvalix.cincagent.di.subcomponents.ApiModule_ProvideRetrofitFactory;
import com.syvalix.cincagent.di.subcomponents.ApiModule_ProvideTrackerFactory;
import com.syvalix.cincagent.di.subcomponents.AppContextModule_ProvideContextFactory;
import com.syvalix.cincagent.di.subcomponents.ForgotPasswordActivitySubcomponent;
import com.syvalix.cincagent.di.subcomponents.FullStoryModule_ProvideServiceFactory;
import com.syvalix.cincagent.di.subcomponents.LoginActivitySubcomponent;
import com.syvalix.cincagent.di.subcomponents.OkHttpClientFactory;
import com.syvalix.cincagent.di.subcomponents.UnauthorizedInterceptor;
import com.syvalix.cincagent.login.BaseLoginActivityInjector;
import com.syvalix.cincagent.login.ForgotPasswordActivity;
import com.syvalix.cincagent.login.ForgotPasswordActivityInjector;
import com.syvalix.cincagent.login.ForgotPasswordFragment;
import com.syvalix.cincagent.login.ForgotPasswordFragmentInjector;
import com.syvalix.cincagent.login.LoginActivity;
import com.syvalix.cincagent.login.forgotpassword.ForgotPasswordComponent;
import com.syvalix.cincagent.login.forgotpassword.ForgotPasswordServiceFactory_CreateFactory;
import com.syvalix.cincagent.model.AgentPackageInfo;
import com.syvalix.cincagent.model.filters.di.FilterModule_ProvideRemoteDataSourceFactory;
import com.syvalix.cincagent.model.filters.di.FilterModule_ProvideFilterRepositoryFactory;
import com.syvalix.cincagent.model.filters.di.FilterModule_ProvideLocalDataSourceFactory;
import com.syvalix.cincagent.model.filters.di.SearchServiceFactory;
import com.syvalix.filters_android.filters.repository.FilterRepository;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import analytics.AnalyticsModule;
import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import kotlin.Unit;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The AppComponent, written by hand in the form Dagger generates it (no annotation processor runs
 * in this build): app-wide singletons, and one AndroidInjector factory per activity, each filling
 * the activity's fields through the injectors beside it.
 */
public final class DaggerAppComponent implements AppComponent {
    private final Provider<Application> applicationProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<AnalyticsReporter> analyticsReporterProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<FilterRepository> filterRepositoryProvider;
    private final AgentPackageInfo packageInfo;

    private DaggerAppComponent(Application application, String domain, AgentPackageInfo packageInfo) {
        this.packageInfo = packageInfo;
        applicationProvider = InstanceFactory.create(application);
        // Not memoized, so each get asks the factory again; the filter repository reads it only
        // once, when its memoized provider first runs.
        contextProvider = new AppContextModule_ProvideContextFactory(applicationProvider);
        // DoubleCheck makes each wrapped provider run its factory at most once, so every injection
        // receives the same instance.
        analyticsTrackerProvider = DoubleCheck.provider(AnalyticsModule::provideTracker);
        // The lambda reads the tracker field only when the reporter is first requested, which is
        // why the tracker provider is assigned on the line before.
        analyticsReporterProvider = DoubleCheck.provider(
                () -> AnalyticsModule.provideReporter(analyticsTrackerProvider.get(), applicationProvider.get()));
        Provider<Cache> cacheProvider = DoubleCheck.provider(() -> ApiModule.createCache(application));
        // Not memoized: each get builds a new interceptor, whose callback sends the user back to
        // the splash screen.
        Provider<UnauthorizedInterceptor> sessionProvider = () -> new UnauthorizedInterceptor(application, () -> {
            Intent intent = new Intent(application, SplashActivity.class);
            // The application is not an activity, so NEW_TASK is needed to start one from it;
            // CLEAR_TASK removes the screens already on the stack so Back cannot return to them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            application.startActivity(intent);
            // The callback is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // The client is built once, from the shared cache, the header interceptor, the session
        // interceptor and the request tracker.
        Provider<OkHttpClient> okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(
                cacheProvider, ApiModule_ProvideInterceptorFactory.create(), sessionProvider,
                ApiModule_ProvideTrackerFactory.create(applicationProvider)));
        Provider<Gson> gsonProvider = ApiModule_ProvideGsonFactory.create();
        // Retrofit is memoized, so its first get also builds the OkHttp client and, through it,
        // the cache; the domain is wrapped as a constant provider.
        retrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(
                gsonProvider, okHttpClientProvider, InstanceFactory.create(domain)));
        // The first get of the repository also builds Retrofit, because the remote data source
        // needs a search service created from it, along with the agent model read from the
        // context.
        filterRepositoryProvider = DoubleCheck.provider(() -> FilterModule_ProvideFilterRepositoryFactory.provide(
                FilterModule_ProvideLocalDataSourceFactory.provide(),
                FilterModule_ProvideRemoteDataSourceFactory.provide(SearchServiceFactory.provide(retrofitProvider.get()),
                        ContextModule_ProvideContextRepositoryFactory.provideAgentModel(contextProvider.get()))));
    }

    /**
     * Callers set the application and the domain, optionally the package info, then call build.
     */
    public static AppComponent.AppComponentBuilder builder() {
        return new Builder();
    }

    @Override
    public void inject(CincAgentApplication application) {
        // A new activity injector is built on each call, since activityInjector fills a fresh map;
        // the reporter is the shared instance.
        CincAgentApplicationInjector.injectAndroidInjector(application, activityInjector());
        CincAgentApplicationInjector.injectAnalyticsReporter(application, analyticsReporterProvider.get());
    }

    public Application application() {
        return applicationProvider.get();
    }

    public Context context() {
        return contextProvider.get();
    }

    public AnalyticsTracker analyticsTracker() {
        return analyticsTrackerProvider.get();
    }

    public AnalyticsReporter analyticsReporter() {
        return analyticsReporterProvider.get();
    }

    public Retrofit retrofit() {
        return retrofitProvider.get();
    }

    public FilterRepository filterRepository() {
        return filterRepositoryProvider.get();
    }

    public AgentPackageInfo packageInfo() {
        return packageInfo;
    }

    /**
     * Not memoized here: each call asks the FullStory module again, so an activity whose injector
     * calls this several times gets several results.
     */
    public ViewClickHandler viewClickHandler() {
        return FullStoryModule_ProvideServiceFactory.proxyProvideService();
    }

    private DispatchingAndroidInjector<Object> activityInjector() {
        // Keys are activity or service classes, and a later put with the same class replaces the
        // earlier factory, so the two entries added below win over any area that registers the
        // same class.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
        // Each area adds the injector factories of its activities and services here.
        LeadsInjection.register(this, factories);
        LeadDetailsInjection.register(this, factories);
        PropertiesInjection.register(this, factories);
        CalendarInjection.register(this, factories);
        MoreInjection.register(this, factories);
        InboxInjection.register(this, factories);
        // The cast gives the constructor reference its target type; each lookup makes a fresh
        // subcomponent, which keeps nothing from the activity it is given.
        factories.put(LoginActivity.class, () -> (LoginActivitySubcomponent.Builder) LoginActivitySubcomponentImpl::new);
        factories.put(ForgotPasswordActivity.class,
                () -> (ForgotPasswordActivitySubcomponent.Factory) ForgotPasswordActivitySubcomponentImpl::new);
        // The second, empty map holds factories keyed by class name, so every lookup goes by class
        // only.
        return DispatchingAndroidInjector_Factory.newInstance(factories, new HashMap<>());
    }

    /** A fragment injector for an activity's fragments, keyed by fragment class. */
    public static DispatchingAndroidInjector<Fragment> fragmentInjector(
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // Static so that area injectors can build a per-activity fragment injector from a map they
        // fill themselves, as InboxInjection does for VideoMessageActivity.
        return DispatchingAndroidInjector_Factory.newInstance(factories, new HashMap<>());
    }

    private static final class Builder implements AppComponent.AppComponentBuilder {
        private Application application;
        private String domain;
        private AgentPackageInfo packageInfo;

        @Override
        public AppComponent.AppComponentBuilder withApplication(Application application) {
            this.application = application;
            return this;
        }

        @Override
        public AppComponent.AppComponentBuilder withDomain(String domain) {
            this.domain = domain;
            return this;
        }

        @Override
        public AppComponent.AppComponentBuilder withModule(AgentPackageInfo module) {
            this.packageInfo = module;
            return this;
        }

        @Override
        public AppComponent build() {
            // The package info is not checked, so a component built without it returns null from
            // packageInfo.
            if (application == null || domain == null) {
                throw new IllegalStateException("The application and the domain must be set");
            }
            return new DaggerAppComponent(application, domain, packageInfo);
        }
    }

    private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
        LoginActivitySubcomponentImpl(LoginActivity instance) {
        }

        @Override
        public void inject(LoginActivity instance) {
            // All four values come from the component's shared providers, so every login screen
            // gets the same tracker, reporter and repository.
            BaseLoginActivityInjector.injectTracker(instance, analyticsTrackerProvider.get());
            BaseLoginActivityInjector.injectSessionHelper(instance, analyticsReporterProvider.get());
            BaseLoginActivityInjector.injectFilterManager(instance, filterRepositoryProvider.get());
            BaseLoginActivityInjector.injectLayoutHelper(instance, viewClickHandler());
        }
    }

    private final class ForgotPasswordActivitySubcomponentImpl implements ForgotPasswordActivitySubcomponent {
        ForgotPasswordActivitySubcomponentImpl(ForgotPasswordActivity instance) {
        }

        @Override
        public void inject(ForgotPasswordActivity instance) {
            // A fresh map on each injection, so each activity gets its own fragment injector.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
            // Three nested lambdas: the provider yields the builder, the builder yields a
            // component for a fragment, and that component's inject creates a forgot-password
            // service from the shared Retrofit for each fragment it injects.
            factories.put(ForgotPasswordFragment.class,
                    () -> (ForgotPasswordComponent.ForgotPasswordComponentBuilder) fragment -> (ForgotPasswordComponent) f ->
                            ForgotPasswordFragmentInjector.injectService(f,
                                    ForgotPasswordServiceFactory_CreateFactory.provideForgotPasswordService(retrofitProvider.get())));
            ForgotPasswordActivityInjector.injectDispatchingInjector(instance, fragmentInjector(factories));
        }
    }
}

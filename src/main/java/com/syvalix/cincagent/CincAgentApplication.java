package com.syvalix.cincagent;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.work.Configuration;

import com.joanzapata.iconify.Iconify;
import com.syvalix.cincagent.di.DaggerAppComponent;
import com.syvalix.cincagent.model.AgentPackageInfo;
import com.syvalix.cincagent.model.session.SessionManager;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.cincnetworking.ApiHost;
import com.syvalix.cincnetworking.CincApiClient;
import com.syvalix.core.account.MyAccount;

import javax.inject.Inject;

import analytics.AnalyticsReporter;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import ui.kit.icons.IconFont;

/**
 * Sets up storage, the account and the networking singletons, and builds the dependency graph for
 * the account's domain. Activities are injected through {@link #androidInjector()}.
 */
public class CincAgentApplication extends Application implements HasAndroidInjector, Configuration.Provider {
    private static Context appContext;

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Held so that it exists from the start: it only forwards what is tracked after it subscribes.
     */
    @Inject
    AnalyticsReporter analyticsReporter;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Iconify.with(new IconFont());
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        MyAccount.initialize(this);
        SessionManager.setContext(this);
        SessionManager.getInstance().setRealm(Realm::getDefaultInstance);
        initNetworking();
    }

    /**
     * Points the networking singletons and the dependency graph at the account's current domain.
     * Called again after a login or a domain switch.
     */
    public void initNetworking() {
        LocationService.init(this);
        CincApiClient.initialize(this, CincApiClient.Environment.Agent);
        String domain = MyAccount.getInstance().getDomain();
        String baseUrl = ApiHost.base() != null ? ApiHost.base()
                : "https://www." + (domain.isEmpty() ? "fielddesk.example" : domain) + "/";
        DaggerAppComponent.builder()
                .withApplication(this)
                .withDomain(baseUrl)
                .withModule(new AgentPackageInfo(versionName()))
                .build()
                .inject(this);
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** WorkManager (contact sync) starts on first use with the default configuration. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}

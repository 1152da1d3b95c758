/*
 * Supplies ForgotPasswordService instances to Dagger: get() takes a Retrofit from the injected
 * provider and passes it to ForgotPasswordServiceFactory.create, which builds the service. Each
 * get() call builds a new service, and nothing is cached here.
 */
package com.syvalix.cincagent.login.forgotpassword;

import com.syvalix.cincagent.login.model.ForgotPasswordService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ForgotPasswordServiceFactory_CreateFactory implements Factory<ForgotPasswordService> {

    private final Provider<Retrofit> retrofitProvider;

    public ForgotPasswordServiceFactory_CreateFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ForgotPasswordServiceFactory_CreateFactory create(Provider<Retrofit> retrofitProvider) {
        return new ForgotPasswordServiceFactory_CreateFactory(retrofitProvider);
    }

    /**
     * Static, so it can be called directly with a Retrofit that is already resolved, without going
     * through the provider.
     */
    public static ForgotPasswordService provideForgotPasswordService(Retrofit retrofit) {
        ForgotPasswordService service = com.syvalix.cincagent.login.forgotpassword.ForgotPasswordServiceFactory.create(retrofit);
        // If create returns null, this fails at once with a NullPointerException carrying this
        // message, so null is never injected.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    @Override
    public ForgotPasswordService get() {
        return provideForgotPasswordService(retrofitProvider.get());
    }
}

/*
 * Builds an ActiveLeadStore for a given Android Context by calling ContextModule's provider
 * method. A null result is rejected before it reaches any dependent.
 */
package com.syvalix.cincagent.di.model;

import android.content.Context;

import com.syvalix.cincagent.model.lead.ActiveLeadStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideContextRepositoryFactory implements Factory<ActiveLeadStore> {
    @Override
    public ActiveLeadStore get() {
        throw new RuntimeException();
    }

    public static ActiveLeadStore provideAgentModel(Context context){
        ActiveLeadStore repository = ContextModule.provideContextRepository(context);
        // checkNotNull throws a NullPointerException with this message when the repository is
        // null.
        return Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    }
}

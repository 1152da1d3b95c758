package com.syvalix.cincagent.model.di;

import android.content.Context;

import com.google.gson.Gson;
import com.syvalix.cincagent.model.version.VersionRepository;
import com.syvalix.cincagent.model.version.VersionRepositoryImpl;
import com.syvalix.updatemodal.UpdateRepository;

/**
 * The app-version store: one VersionRepositoryImpl serves as the leads screen's VersionRepository
 * and as the update modal's UpdateRepository.
 */
public final class CacheModule {
    private CacheModule() {
    }

    public static VersionRepository provideVersionRepository(Context context, Gson gson) {
        return new VersionRepositoryImpl(context, gson);
    }

    public static UpdateRepository provideUpdateRepository(Context context, Gson gson) {
        return new VersionRepositoryImpl(context, gson);
    }
}

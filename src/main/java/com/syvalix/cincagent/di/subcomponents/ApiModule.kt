/*
 * Builds the HTTP stack as static functions, in this order: a header interceptor, a disk cache, an
 * OkHttp client, then a Retrofit over that client, from which each API interface is created.
 * Callers must follow that order, since each step takes the previous one's output.
 * createOkHttpClient chains the header interceptor ahead of the unauthorized-session interceptor.
 * provideOkHttpClient builds the same client without the session interceptor.
 */
package com.syvalix.cincagent.di.subcomponents

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.syvalix.cincagent.api.DialerApi
import com.syvalix.cincagent.api.NoteApi
import com.syvalix.cincagent.api.UserInfoApi
import com.syvalix.cincagent.model.persistence.AppDatabase
import com.syvalix.cincagent.utilities.LocationService
import com.syvalix.videomessaging.upload.model.network.FileUploadService
import com.syvalix.videomessaging.upload.model.network.VideoMessageService
import com.syvalix.core.account.MyAccount
import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Retrofit and its OkHttp client for the account's domain. Every request carries the same app
 * headers as the Volley requests: User-agent, isapp and the signed-in user's gkdid.
 */
object ApiModule {
    @JvmStatic
    fun provideGson(): Gson = Gson()

    /**
     * The header values are read on every request, not when the interceptor is built, so a change
     * of user or app name applies to the next call. If LocationService has no instance or no app
     * name, the User-agent falls back to the literal default.
     */
    @JvmStatic
    fun provideInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request().newBuilder()
            .header("User-agent", LocationService.getInstance()?.appName ?: "FieldDesk")
            .header("isapp", "true")
            .header("gkdid", MyAccount.getInstance().gkdid)
            .build()
        // proceed sends the rebuilt request down the chain; header() replaced any earlier values
        // of these names rather than appending.
        chain.proceed(request)
    }

    /**
     * The cache is capped at 10 × 1024 × 1024 = 10,485,760 bytes, in an http folder under the app
     * cache directory. The Long literal keeps the product in Long.
     */
    @JvmStatic
    fun createCache(application: Application): Cache = Cache(File(application.cacheDir, "http"), 10L * 1024 * 1024)

    /**
     * Interceptors run in the order added, so the session interceptor sees the request with the
     * app headers already set. Connects and reads each time out after 30 seconds.
     */
    @JvmStatic
    fun createOkHttpClient(cache: Cache, interceptor: Interceptor, session: UnauthorizedInterceptor, listener: EventListener): OkHttpClient =
        OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(interceptor)
            .addInterceptor(session)
            .eventListener(listener)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

    @JvmStatic
    fun provideOkHttpClient(cache: Cache, interceptor: Interceptor, database: AppDatabase, tracker: EventListener): OkHttpClient =
        OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(interceptor)
            .eventListener(tracker)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

    /**
     * Returns OkHttp's no-op listener, so clients built with it record no events.
     */
    @JvmStatic
    fun provideTracker(application: Application): EventListener = EventListener.NONE

    /**
     * Responses are converted with the given Gson, and calls may return RxJava 2 types. Retrofit
     * callbacks are posted to the main thread through a Handler on the main Looper. A base URL
     * with a path must end in a slash, or Retrofit's builder throws.
     */
    @JvmStatic
    fun provideRetrofit(gson: Gson, client: OkHttpClient, baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()

    /**
     * Each of these creates an implementation of one API interface on the given Retrofit, so it
     * uses that Retrofit's base URL, client and converters.
     */
    @JvmStatic
    fun provideApiService(retrofit: Retrofit): UserInfoApi = retrofit.create(UserInfoApi::class.java)

    @JvmStatic
    fun provideSecondaryApiService(retrofit: Retrofit): DialerApi = retrofit.create(DialerApi::class.java)

    @JvmStatic
    fun createNoteApi(retrofit: Retrofit): NoteApi = retrofit.create(NoteApi::class.java)

    @JvmStatic
    fun provideVideoUploadApi(retrofit: Retrofit): FileUploadService = retrofit.create(FileUploadService::class.java)

    @JvmStatic
    fun createUploadService(retrofit: Retrofit): VideoMessageService = retrofit.create(VideoMessageService::class.java)
}

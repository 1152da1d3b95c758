/*
 * OkHttp interceptor that forwards each request unchanged and runs the supplied callback whenever
 * the server answers 401, then still returns that response to the caller.
 */
package com.syvalix.cincagent.di.subcomponents

import android.app.Application
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UnauthorizedInterceptor(
    context: Application,
    private val onUnauthorized: () -> Unit
): Interceptor {

    @Throws(IOException::class)
    public override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val response = chain.proceed(request)

        if (response.code() == 401) {
            onUnauthorized()
        }

        return response
    }
}

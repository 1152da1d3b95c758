package com.syvalix.cincagent.login.forgotpassword

import com.syvalix.cincagent.login.model.ForgotPasswordService
import com.syvalix.cincnetworking.ApiHost
import retrofit2.Retrofit

/**
 * Factory for creating ForgotPasswordService instances
 */
object ForgotPasswordServiceFactory {

    /**
     * Creates a ForgotPasswordService from a copy of the provided Retrofit instance
     */
    @JvmStatic
    fun create(retrofit: Retrofit): ForgotPasswordService {
        // Only the base URL is replaced; the converters and client carry over. Service paths start
        // with "/", so they resolve from this host's root.
        val forgotPasswordRetrofit = retrofit.newBuilder()
            .baseUrl(ApiHost.base() ?: "https://www.agent-portal.example")  // Set the specific base URL for forgot password
            .build()

        // Create the service using the modified Retrofit instance
        return forgotPasswordRetrofit.create(ForgotPasswordService::class.java)
    }
}

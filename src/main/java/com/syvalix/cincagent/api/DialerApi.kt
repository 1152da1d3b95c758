/*
 * Declares a Retrofit GET to the dialer start endpoint, returned as an RxJava Observable of
 * PhoneVerificationResponse.
 */
package com.syvalix.cincagent.api

import com.syvalix.cincagent.dialer.model.PhoneVerificationResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface DialerApi {
    @GET("/api/dashboard/dialer/start")
    fun getDialerStart(): Observable<PhoneVerificationResponse>
}

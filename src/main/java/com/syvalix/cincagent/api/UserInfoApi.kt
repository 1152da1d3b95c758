/*
 * Declares a Retrofit GET of extended account user info, returned as an RxJava Observable.
 */
package com.syvalix.cincagent.api

import com.syvalix.core.account.UserInfoExtended
import io.reactivex.Observable
import retrofit2.http.GET

interface UserInfoApi {

    @GET("/api/account/userinfoextended")
    fun getUserInfoExtended(): Observable<UserInfoExtended>
}

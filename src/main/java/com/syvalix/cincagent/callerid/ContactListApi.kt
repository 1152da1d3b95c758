package com.syvalix.cincagent.callerid

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Interface which contains methods to get data from api using retrofit2
 */
interface ContactListApi {
    /**
     * Paged fetch: page picks the page and count its size; the relative path resolves against the
     * Retrofit base URL.
     */
    @GET("api/dashboard/leads/contactlist")
    suspend fun fetchContactList(@Query("page") page: Int, @Query("count") count: Int): ContactApiResponse
}

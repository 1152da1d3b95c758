/*
 * Declares the Retrofit GET that fetches custom-field values for one mdid, placed in the URL path.
 */
package com.syvalix.cincagent.model.customfield

import com.syvalix.cincagent.leads.model.CustomField
import io.reactivex.Maybe
import retrofit2.http.GET
import retrofit2.http.Path

interface CustomFieldService {
    @GET("/api/dashboard/settings/customfield/values/{mdid}")
    fun getCustomFields(@Path("mdid") mdid: String): Maybe<List<CustomField>>
}

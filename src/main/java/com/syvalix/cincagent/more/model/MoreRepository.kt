/*
 * Declares the More section's data operations: it reads the account and app version directly, and
 * it builds Retrofit calls to load and save personal info, change the password and change the
 * subdomain.
 */
package com.syvalix.cincagent.more.model

import com.syvalix.core.account.MyAccount
import okhttp3.ResponseBody
import retrofit2.Call

interface MoreRepository {
    fun getAccountInfo(): MyAccount
    fun getPersonalInfo(): Call<PersonalInfo>
    fun savePersonalInfo(personalInfo: PersonalInfo): Call<ResponseBody>
    fun getAppVersion():String
    fun updatePassword(newPassword: String): Call<ResponseBody>
    fun updateSubdomain(subdomain: String): Call<ResponseBody>
}

/*
 * Implements MoreRepository by turning account requests into MoreService calls and filling request
 * bodies from the shared MyAccount singleton. The Retrofit calls are returned without being
 * executed, so callers choose when to run them. The app version comes from the injected package
 * info.
 */
package com.syvalix.cincagent.more.model

import com.syvalix.cincagent.model.AgentPackageInfo
import com.syvalix.core.account.MyAccount
import okhttp3.ResponseBody
import retrofit2.Call

class AgentMoreRepository(private val service: MoreService,
                          private val packageInfo: AgentPackageInfo): MoreRepository {

    override fun getAccountInfo(): MyAccount = MyAccount.getInstance()

    /**
     * The mdid is read when this method runs, so the request uses whichever account the singleton
     * holds at that moment.
     */
    override fun getPersonalInfo(): Call<PersonalInfo> = service.getPersonalInfo(MyAccount.getInstance().mdid)

    override fun savePersonalInfo(personalInfo: PersonalInfo): Call<ResponseBody> = service.savePersonalInfo(personalInfo)

    override fun getAppVersion(): String = packageInfo.version

    /**
     * The new password is passed as both the second and third constructor arguments, along with
     * the account's current mdid, email and cell phone.
     */
    override fun updatePassword(newPassword: String): Call<ResponseBody> {
        val account = getAccountInfo()
        return service.updatePassword(UpdatePassword(
                account.mdid, 
                newPassword, 
                newPassword, 
                account.email, 
                account.cellPhone))
    }

    override fun updateSubdomain(subdomain: String): Call<ResponseBody> {
        return service.updateSubdomain(UpdateSubdomain(
                getAccountInfo().mdid, 
                subdomain))
    }
}

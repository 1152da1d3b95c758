package com.syvalix.cincagent.login

import androidx.lifecycle.r
import androidx.lifecycle.y
import com.syvalix.cincagent.login.model.Domain
import com.syvalix.cincagent.login.model.ForgotPasswordService
import com.syvalix.cincagent.login.model.RecoveryRequest
import com.syvalix.cincagent.login.model.RecoveryResponse

class ForgotPasswordViewModel : y() {

    /**
     * setService must be called before any fetch or send, or reading the unset service throws.
     */
    lateinit var forgotPasswordService: ForgotPasswordService
    private val domainsLiveData = r<List<Domain>>()
    private val phoneRecoveryLiveData = r<RecoveryResponse>()
    private val emailRecoveryLiveData = r<RecoveryResponse>()
    private val errorLiveData = r<String>()

    fun setService(forgotPasswordService: ForgotPasswordService) { this.forgotPasswordService = forgotPasswordService }
    fun getDomainsLiveData(): r<List<Domain>> { return domainsLiveData }
    fun getPhoneRecoveryLiveData(): r<RecoveryResponse> { return phoneRecoveryLiveData }
    fun getEmailRecoveryLiveData(): r<RecoveryResponse> { return emailRecoveryLiveData }
    fun getErrorLiveData(): r<String> { return errorLiveData }

    fun fetchDomains(email: String) {
        forgotPasswordService.getDomains(email).enqueue(object: retrofit2.Callback<List<Domain>> {

            override fun onResponse(call: retrofit2.Call<List<Domain>>, response: retrofit2.Response<List<Domain>>) {
                // No isSuccessful check is made here. For a non-successful response Retrofit's
                // body() is null, so null is posted instead of an error message.
                domainsLiveData.k(response.body())
            }

            override fun onFailure(call: retrofit2.Call<List<Domain>>, t: Throwable) {
                // The Throwable is dropped; observers only ever get this fixed text.
                errorLiveData.k("Unable to fetch agent information")
            }
        })
    }

    fun sendPhoneRecoveryLink(domain: Domain, selected: Boolean) {
        // selected becomes 1 or 0 in the request. The phone and email methods build identical
        // requests and differ only in which live data receives the result.
        forgotPasswordService.sendRecoveryLink(RecoveryRequest(domain.email, domain.mdid, domain.domainName, if (selected) 1 else 0)).enqueue(
            object: retrofit2.Callback<RecoveryResponse> {
                override fun onResponse(call: retrofit2.Call<RecoveryResponse>, response: retrofit2.Response<RecoveryResponse>) {
                    if (response.isSuccessful) {
                        phoneRecoveryLiveData.k(response.body())
                    } else {
                        // An HTTP error and a transport failure post the same message, so
                        // observers cannot tell them apart.
                        errorLiveData.k("Unable to send recovery link")
                    }
                }

                override fun onFailure(call: retrofit2.Call<RecoveryResponse>, t: Throwable) {
                    errorLiveData.k("Unable to send recovery link")
                }
            }
        )
    }

    fun sendEmailRecoveryLink(domain: Domain, selected: Boolean) {
        forgotPasswordService.sendRecoveryLink(RecoveryRequest(domain.email, domain.mdid, domain.domainName, if (selected) 1 else 0)).enqueue(
            object: retrofit2.Callback<RecoveryResponse> {
                override fun onResponse(call: retrofit2.Call<RecoveryResponse>, response: retrofit2.Response<RecoveryResponse>) {
                    if (response.isSuccessful) {
                        emailRecoveryLiveData.k(response.body())
                    } else {
                        errorLiveData.k("Unable to send recovery link")
                    }
                }

                override fun onFailure(call: retrofit2.Call<RecoveryResponse>, t: Throwable) {
                    errorLiveData.k("Unable to send recovery link")
                }
            }
        )
    }
}

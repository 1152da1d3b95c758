/*
 * Holds the results of the forgot-password network calls as LiveData for the screens to observe.
 * fetchDomains asks the service for the domains tied to an email. The two send methods ask it to
 * send a recovery link for one domain. Each call is enqueued through Retrofit, and its callback
 * posts either the body to the matching LiveData or a fixed message to the shared error LiveData.
 * setService must run before any fetch or send, because forgotPasswordService is lateinit and
 * reading it unset throws. Both send methods build the same request, so observers tell phone from
 * email only by which LiveData fires.
 */
package com.syvalix.cincagent.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cincagent.login.model.Domain
import com.syvalix.cincagent.login.model.ForgotPasswordService
import com.syvalix.cincagent.login.model.RecoveryRequest
import com.syvalix.cincagent.login.model.RecoveryResponse

class ForgotPasswordViewModel : ViewModel() {

    lateinit var forgotPasswordService: ForgotPasswordService
    private val domainsLiveData = MutableLiveData<List<Domain>>()
    private val phoneRecoveryLiveData = MutableLiveData<RecoveryResponse>()
    private val emailRecoveryLiveData = MutableLiveData<RecoveryResponse>()
    /**
     * All three requests share this LiveData, so an observer can tell a failed domain lookup from
     * a failed send only by the message text.
     */
    private val errorLiveData = MutableLiveData<String>()

    fun setService(forgotPasswordService: ForgotPasswordService) { this.forgotPasswordService = forgotPasswordService }
    /**
     * These getters hand out the mutable LiveData itself, so a caller can also set values on it,
     * not only observe them.
     */
    fun getDomainsLiveData(): MutableLiveData<List<Domain>> { return domainsLiveData }
    fun getPhoneRecoveryLiveData(): MutableLiveData<RecoveryResponse> { return phoneRecoveryLiveData }
    fun getEmailRecoveryLiveData(): MutableLiveData<RecoveryResponse> { return emailRecoveryLiveData }
    fun getErrorLiveData(): MutableLiveData<String> { return errorLiveData }

    fun fetchDomains(email: String) {
        forgotPasswordService.getDomains(email).enqueue(object: retrofit2.Callback<List<Domain>> {

            override fun onResponse(call: retrofit2.Call<List<Domain>>, response: retrofit2.Response<List<Domain>>) {
                // A non-successful response posts the error message instead of the null body.
                if (response.isSuccessful) {
                    // body() can still be null on a successful status, and that null is posted to
                    // observers unchanged.
                    domainsLiveData.postValue(response.body())
                } else {
                    errorLiveData.postValue("Unable to fetch agent information")
                }
            }

            override fun onFailure(call: retrofit2.Call<List<Domain>>, t: Throwable) {
                // onFailure covers transport errors and unreadable bodies; the Throwable is
                // dropped and the same text is posted as for an error status.
                errorLiveData.postValue("Unable to fetch agent information")
            }
        })
    }

    fun sendPhoneRecoveryLink(domain: Domain, selected: Boolean) {
        // The selected flag goes into the request's fourth argument as 1 for true and 0 for false.
        forgotPasswordService.sendRecoveryLink(RecoveryRequest(domain.email, domain.mdid, domain.domainName, if (selected) 1 else 0)).enqueue(
            object: retrofit2.Callback<RecoveryResponse> {
                override fun onResponse(call: retrofit2.Call<RecoveryResponse>, response: retrofit2.Response<RecoveryResponse>) {
                    if (response.isSuccessful) {
                        phoneRecoveryLiveData.postValue(response.body())
                    } else {
                        errorLiveData.postValue("Unable to send recovery link")
                    }
                }

                override fun onFailure(call: retrofit2.Call<RecoveryResponse>, t: Throwable) {
                    errorLiveData.postValue("Unable to send recovery link")
                }
            }
        )
    }

    fun sendEmailRecoveryLink(domain: Domain, selected: Boolean) {
        // This builds the same request as sendPhoneRecoveryLink; only the LiveData that receives
        // the result differs.
        forgotPasswordService.sendRecoveryLink(RecoveryRequest(domain.email, domain.mdid, domain.domainName, if (selected) 1 else 0)).enqueue(
            object: retrofit2.Callback<RecoveryResponse> {
                override fun onResponse(call: retrofit2.Call<RecoveryResponse>, response: retrofit2.Response<RecoveryResponse>) {
                    if (response.isSuccessful) {
                        emailRecoveryLiveData.postValue(response.body())
                    } else {
                        errorLiveData.postValue("Unable to send recovery link")
                    }
                }

                override fun onFailure(call: retrofit2.Call<RecoveryResponse>, t: Throwable) {
                    errorLiveData.postValue("Unable to send recovery link")
                }
            }
        )
    }
}

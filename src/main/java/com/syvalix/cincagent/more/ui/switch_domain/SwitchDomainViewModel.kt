/*
 * Backs the domain-switch screen: onLoad fetches the account's domains and publishes their sorted
 * names along with the current domain's index, and switchDomain logs in silently to the chosen
 * domain and clears locally cached data. Results reach the UI only through the LiveData fields,
 * with loading set true at each start and set false on every completion path.
 */
package com.syvalix.cincagent.more.ui.switch_domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.Response
import com.syvalix.cincagent.CincAgentApplication
import com.syvalix.cincagent.launchpad.model.LaunchpadRepositoryImpl
import com.syvalix.cincagent.launchpad.model.LaunchpadStorage
import com.syvalix.cincagent.leads.model.CincLeads
import com.syvalix.cincagent.login.model.Domain
import com.syvalix.cincagent.login.model.ForgotPasswordService
import com.syvalix.cincagent.model.session.SessionManager
import com.syvalix.cincagent.more.model.MoreRepository
import com.syvalix.cincagent.utilities.LocationService
import com.syvalix.core.account.MyAccount
import com.syvalix.core.communications.CincMessages
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback

class SwitchDomainViewModel(
    private val repository: MoreRepository,
    private val forgotPasswordService: ForgotPasswordService,
    private val persistence: LaunchpadStorage,
    private val roomService: LaunchpadRepositoryImpl
) : ViewModel() {
    val switchComplete = MutableLiveData<Boolean>()

    val domainNames = MutableLiveData<List<String>>()
    val selectedDomainIndex = MutableLiveData<Int>(0)
    val loading = MutableLiveData<Boolean>(false)

    val errorMessage = MutableLiveData<String>()

    /**
     * Retrofit delivers these callbacks on the main thread on Android, which setValue requires. A
     * successful response with a null body leaves domainNames untouched.
     */
    fun onLoad() {
        loading.setValue(true)
        forgotPasswordService.getDomains(repository.getAccountInfo().email)
            .enqueue(object : Callback<List<Domain>> {
                override fun onFailure(call: Call<List<Domain>>, t: Throwable) {
                    errorMessage.setValue(t.toString())
                    loading.setValue(false)
                }

                override fun onResponse(call: Call<List<Domain>>, response: retrofit2.Response<List<Domain>>) {
                    if(response.isSuccessful) {
                        // The index is taken after sorting so it lines up with domainNames; for
                        // example, domains c, a, b with current domain b sort to a, b, c and
                        // select index 1. If no name matches, the previous index (initially 0)
                        // stays.
                        response.body()?.let { domains ->
                            val sorted = domains.sortedWith(DomainNameComparator()).mapIndexed { index: Int, d: Domain ->
                                if(d.domainName == repository.getAccountInfo().domain){
                                    selectedDomainIndex.setValue(index)
                                }
                                d
                            }
                            domainNames.setValue(sorted.map { d: Domain ->
                                d.domainName
                            })
                        }
                    } else {
                        errorMessage.setValue("Error loading domains")
                    }

                    loading.setValue(false)
                }
            })
    }

    /**
     * Volley delivers these listeners on the main thread. On success, leads are flagged for
     * refresh and launchpad storage, messages and Realm conversations are cleared before
     * loadInitialData runs, so data for the new domain arrives after the old data is gone rather
     * than being wiped with it.
     */
    fun switchDomain(domain: String, application: CincAgentApplication) {
        loading.setValue(true)

        /*
            Set the selected domain in the model
         */
        repository.getAccountInfo().domain = domain

        // This runs after the domain is stored on the account info, so networking is rebuilt with
        // the new domain in place.
        application.initNetworking()

        LocationService.getInstance().silentLogin(
            MyAccount.getInstance().email,
            MyAccount.getInstance().domain,
            domain, "", application, Response.Listener<String> {
                CincLeads.getInstance().main.needsLeadRefresh = true

                persistence.clearAll()
                roomService.clearAll()
                CincMessages.getInstance().resetCincMessages()
                // use closes the Realm instance after the transaction, even if the transaction
                // throws.
                Realm.getDefaultInstance().use { realm -> realm.executeTransaction(ClearConversationsTransaction) }

                SessionManager.getInstance().loadInitialData(application)

                loading.setValue(false)

                switchComplete.setValue(true)

            }, Response.ErrorListener { error ->
                loading.setValue(false)
                errorMessage.setValue(error.toString())
            })
    }

}

/*
 * Backs the More screen. onLoad fills the account, the app version and the domain list, and moves
 * viewState from LOADING to READY. loadPersonalInfo fetches profile data on demand, and logout
 * clears the session and local stores it holds before announcing LOGOUT. Network replies arrive
 * through Retrofit callbacks, which write the LiveData fields the screen observes.
 */
package com.syvalix.cincagent.more.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cincagent.calendar.model.ManagedCalendarEvent
import com.syvalix.cincagent.launchpad.model.LaunchpadRepositoryImpl
import com.syvalix.cincagent.launchpad.model.RealmLaunchpadStorage
import com.syvalix.cincagent.login.model.Domain
import com.syvalix.cincagent.login.model.ForgotPasswordService
import com.syvalix.cincagent.model.session.SessionManager
import com.syvalix.cincagent.more.model.MoreRepository
import com.syvalix.cincagent.more.model.PersonalInfo
import com.syvalix.core.account.MyAccount
import com.syvalix.core.communications.CincMessages
import com.fullstory.instrumentation.InstrumentInjector
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MoreViewModel(private val repository: MoreRepository, private val forgotPasswordService: ForgotPasswordService,
                    private val persistence: RealmLaunchpadStorage, private val roomService: LaunchpadRepositoryImpl) : ViewModel() {
    val viewState = MutableLiveData<MoreViewState>()

    val account = MutableLiveData<MyAccount>()

    val appVersion = MutableLiveData<String>()

    val domains = MutableLiveData<List<String>?>()

    val personalInfo = MutableLiveData<PersonalInfo>()

    val errorMessage = MutableLiveData<String>()

    fun loadPersonalInfo() {
        repository.getPersonalInfo().enqueue(object : Callback<PersonalInfo> {
            override fun onFailure(call: Call<PersonalInfo>, t: Throwable) {
                // Transport failures are only logged; neither personalInfo nor errorMessage
                // changes.
                InstrumentInjector.log_e("EditPersonalInfo", t.toString())
            }

            override fun onResponse(call: Call<PersonalInfo>, response: Response<PersonalInfo>) {
                if (response.isSuccessful) {

                    // The body can be null even on success, and that null is passed straight to
                    // observers.
                    personalInfo.value = response.body()
                } else {
                    // A failed HTTP status puts the raw error body text in errorMessage. With no
                    // error body, the template renders the text "null".
                    errorMessage.value = "${response.errorBody()?.string()}"
                }
            }
        })
    }

    fun onLoad() {
        viewState.value = MoreViewState(MoreLoadState.LOADING)
        account.value = repository.getAccountInfo()
        appVersion.value = repository.getAppVersion()
        // The account is read a second time here only for its email, which the domains lookup
        // needs.
        val email = repository.getAccountInfo().email
        forgotPasswordService.getDomains(email).enqueue(object : Callback<List<Domain>> {
            override fun onFailure(call: Call<List<Domain>>, t: Throwable) {
                // This arrives after READY was already set below, so a failed lookup replaces
                // READY with ERROR.
                viewState.value = MoreViewState(MoreLoadState.ERROR)
            }

            override fun onResponse(call: Call<List<Domain>>, response: Response<List<Domain>>) {
                // A non-success response has no body, so domains becomes null rather than an empty
                // list.
                domains.value = response.body()?.map {
                    it.domainName
                }
            }
        })
        // This is set right after the request is queued, without waiting for the reply.
        viewState.value = MoreViewState(MoreLoadState.READY)
    }

    /**
     * Removes every ManagedCalendarEvent row in a single Realm transaction.
     */
    private object ClearEventsTransaction : Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.delete(ManagedCalendarEvent::class.java)
        }
    }

    fun logout() {
        MyAccount.getInstance().logout()
        SessionManager.getInstance().logout()
        CincMessages.getInstance().resetCincMessages()
        persistence.clearAll()
        roomService.clearAll()
        // The default instance is opened only for this deletion and closed once the transaction
        // returns.
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction(ClearEventsTransaction)
        realm.close()
        viewState.value = MoreViewState(MoreLoadState.LOGOUT)
    }


}

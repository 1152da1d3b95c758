/*
 * Loads and saves the user's personal info through the repository and exposes the outcome as four
 * LiveData streams for a screen to observe. Each call sets loading to true, enqueues an
 * asynchronous Retrofit request, and clears loading in whichever callback fires, so a progress
 * indicator spans one request. Results go to personalInfo or saveSucceeded, while failures and
 * non-success statuses go to errorMessage. Assigning value directly in the callbacks relies on
 * Retrofit delivering them on the Android main thread.
 */
package com.syvalix.cincagent.more.ui.edit_personal_info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cincagent.more.model.MoreRepository
import com.syvalix.cincagent.more.model.PersonalInfo
import com.fullstory.instrumentation.InstrumentInjector
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditPersonalInfoViewModel(
        private val repository: MoreRepository
) : ViewModel() {

    private val personalInfo: MutableLiveData<PersonalInfo> = MutableLiveData()
    private val errorMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts false so an observer does not see a success before any save; it is set to true only
     * on a successful save response.
     */
    private val saveSucceeded: MutableLiveData<Boolean> = MutableLiveData(false)
    private val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * These getters return the same mutable instances as the private fields, so the view model and
     * its observers share one stream each.
     */
    val personalInfoLiveData : MutableLiveData<PersonalInfo>
        get() = personalInfo

    val errorMessageLiveData : MutableLiveData<String>
        get() = errorMessage

    val loadingLiveData : MutableLiveData<Boolean>
        get() = loading

    val saveSucceededLiveData : MutableLiveData<Boolean>
        get() = saveSucceeded

    fun loadPersonalInfo() {
        loading.value = true
        repository.getPersonalInfo().enqueue(object : Callback<PersonalInfo> {
            override fun onResponse(
                    call: Call<PersonalInfo>,
                    response: Response<PersonalInfo>
            ) {
                loading.value = false

                if (response.isSuccessful) {
                    personalInfo.value = response.body()
                } else {
                    // On an HTTP error status the message is the raw error body text from the
                    // server rather than a fixed string.
                    errorMessage.value = "${response.errorBody()?.string()}"
                }
            }

            override fun onFailure(
                    call: Call<PersonalInfo>,
                    t: Throwable
            ) {
                loading.value = false
                // A network failure is logged and reported through errorMessage.
                InstrumentInjector.log_e("EditPersonalInfo", t.toString())
                errorMessage.value = "Error loading info. Please try again."
            }
        })
    }

    /**
     * The caller supplies the full edited record; the save response body is ignored and only its
     * status decides between success and error.
     */
    fun savePersonalInfo(personalInfo: PersonalInfo) {
        loading.value = true
        repository
                .savePersonalInfo(personalInfo)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(
                            call: Call<ResponseBody>,
                            t: Throwable
                    ) {
                        loading.value = false
                        errorMessage.value = "Error saving info. Please try again."
                    }

                    override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                    ) {
                        loading.value = false
                        // Only a success status counts as a successful save;
                        // other statuses and onFailure report an error.
                        if (response.isSuccessful) {
                            saveSucceeded.value = true
                        } else {
                            errorMessage.value = "Error saving info. Please try again."
                        }
                    }
                })
    }
}

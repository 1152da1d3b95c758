/*
 * Fetches personal info and turns its subdomain plus the account domain into the label shown on
 * the profile screen, or posts a fixed error message on failure.
 */
package com.syvalix.cincagent.more.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cincagent.more.model.MoreRepository
import com.syvalix.cincagent.more.model.PersonalInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileViewModel(val repository: MoreRepository) : ViewModel() {

    val domainLabel: MutableLiveData<String> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()

    fun onLoad() {
        // Both failure paths post the same message, so the screen cannot tell a network error from
        // an error status.
        repository.getPersonalInfo().enqueue(object : Callback<PersonalInfo> {
            override fun onFailure(call: Call<PersonalInfo>, t: Throwable) {
                errorMessage.value = "Unable to fetch personal info"
            }

            override fun onResponse(
                    call: Call<PersonalInfo>,
                    response: Response<PersonalInfo>
            ) {
                if (response.isSuccessful) {
                    val personalInfo = response.body()
                    val subDomain: String? = personalInfo?.subDomain
                    val domain = repository.getAccountInfo().domain

                    // A null subDomain, including one from a null body, leaves the label
                    // unchanged; an empty one shows the bare domain. For example subDomain "a"
                    // with domain "b.c" gives "a.b.c".
                    if (subDomain != null) {
                        if (subDomain.isNotEmpty()) {
                            domainLabel.value = "$subDomain.$domain"
                        } else {
                            domainLabel.value = domain
                        }
                    }
                } else {
                    errorMessage.value = "Unable to fetch personal info"
                }
            }
        })
    }
}

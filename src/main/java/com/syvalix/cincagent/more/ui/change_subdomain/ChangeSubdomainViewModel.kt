/*
 * Holds the LiveData that the subdomain screen observes. onLoad copies domain and subdomain from
 * the repository's account info. updateSubdomain enqueues the repository's update call. On a
 * successful response it writes the new subdomain into the account info and posts true to
 * saveSucceeded; otherwise it posts text to errorMessage.
 */
package com.syvalix.cincagent.more.ui.change_subdomain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cincagent.more.model.MoreRepository
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeSubdomainViewModel(val repository: MoreRepository) : ViewModel() {

    val domain = MutableLiveData<String>()
    val subdomain = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val saveSucceeded = MutableLiveData<Boolean>()

    fun updateSubdomain(subdomain: String) {
        repository.updateSubdomain(subdomain)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Network or conversion failures post the throwable's toString, which includes
                    // its class name.
                    this@ChangeSubdomainViewModel.errorMessage.value = t.toString()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // Writes the accepted value into the object getAccountInfo returns, the
                        // same source that onLoad reads.
                        repository.getAccountInfo().subdomain = subdomain
                        saveSucceeded.value = true
                    } else {
                        // A non-2xx response posts the HTTP status message, not the response body.
                        errorMessage.value = response.message()
                    }
                }
            })
    }

    fun onLoad() {
        domain.value = repository.getAccountInfo().domain
        subdomain.value = repository.getAccountInfo().subdomain
    }
}

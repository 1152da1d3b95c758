/*
 * Validates and submits a new password. checkPasswords runs on every edit and sets
 * passwordMatches, which the screen uses to gate submission. updatePassword sends the change
 * through MoreRepository and reports the outcome through passwordUpdated or errorMessage.
 */
package com.syvalix.cincagent.more.ui.change_password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvalix.cincagent.more.model.MoreRepository
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.regex.Pattern

class ChangePasswordViewModel(private val repository: MoreRepository) : ViewModel() {

    /**
     * Requires at least eight non-space characters, including one lowercase letter, one uppercase
     * letter, one digit and one of !@#$%^&'. "Passw0rd!" passes; "Password1" fails for lack of a
     * listed symbol.
     */
    private val passwordPattern = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!@#\$%^&'])[^ ]{8,}$")

    val passwordMatches = MutableLiveData<Boolean>(false)

    val passwordUpdated = MutableLiveData<Boolean>(false)

    val errorMessage = MutableLiveData<String>()

    fun updatePassword(password: String?) {
        // A null password sends nothing and changes no LiveData.
        if (password != null) {
            repository.updatePassword(password).enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    errorMessage.value = "Error Updating Password. Please Try Again"
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        passwordUpdated.value = true
                    } else {
                        // Uses the HTTP status message, not the response body.
                        errorMessage.value = response.message()
                    }
                }

            })
        }
    }

    /**
     * The result is true only when both strings are equal and the first one satisfies
     * passwordPattern. Equal but weak passwords still give false.
     */
    fun checkPasswords(pass1: String, pass2: String) {
        if (pass1 == pass2) {
            passwordMatches.value = passwordPattern.matcher(pass1).matches()
        } else {
            passwordMatches.value = false
        }
    }

}

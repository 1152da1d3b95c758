/*
 * Handles the Log In button on the login screen. loginPressed hides the keyboard, reads the email
 * and password fields and checks the email with FormatUtils.isValidEmail. A valid email goes to
 * loginUser, which shows a progress dialog while LocationService.silentLogin runs. An empty
 * response string counts as success and restarts the app; any other text is shown as a toast, and
 * a network error shows a fixed toast.
 */
package com.syvalix.cincagent.login

import android.app.ProgressDialog
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.syvalix.cincagent.R
import com.android.volley.Response
import com.syvalix.cincagent.utilities.FormatUtils
import com.syvalix.cincagent.utilities.LocationService

class LoginActivity: BaseLoginActivity() {

    // helper fun that's called when the user hits "Log In"
    private fun loginUser(email: String, password: String, token: String) {
        val dialog = ProgressDialog.show(this@LoginActivity, "", "Signing In...")
        LocationService.getInstance().silentLogin(email, password, token, token, this,
            Response.Listener<String> { response ->
                saveUsername(email)
                // saveUsername runs before the response is checked, so the email is stored even
                // when the server answers with an error message.
                dialog.dismiss()
                filterManager.clear()
                // An empty reply is the success case; any non-empty reply is treated as the
                // message to show the user.
                if (response.length == 0) {
                    restartApp()
                } else {
                    FormatUtils.showToast(response, applicationContext, true)
                }
            },
            Response.ErrorListener { error ->
                dialog.dismiss()
                FormatUtils.showToast("Networking error", applicationContext, true)
            })
    }

    // click handler for "Log In" button
    override fun loginPressed(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        val userName: String = emailField.text.toString()
        val password: String = passwordField.text.toString()

        if (FormatUtils.isValidEmail(userName)) {
            // An invalid email never reaches loginUser, so no dialog or request is started for it.
            loginUser(userName, password, "")
        } else {
            FormatUtils.showShortToast("Invalid Email Address", this)
        }
    }

    override fun setUpViews() {
        // no-op
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }
}

/*
 * Shows a message and closes the hosting activity when the user taps OK.
 */
package com.syvalix.videomessaging.recording.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class ErrorDialog : DialogFragment() {
    private val messageKey = "message"

    companion object {
        fun newInstance(message: String): ErrorDialog {
            val frag = ErrorDialog()
            val args = Bundle()
            // Every instance holds the same key string, so the key written here on the new
            // instance matches the one read back in onCreateDialog.
            args.putString(frag.messageKey, message)
            frag.arguments = args
            return frag
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val context = context!!
        val builder = AlertDialog.Builder(context)
        val msg = arguments?.getString(messageKey)
        builder.setMessage(msg)
        // The activity finishes only from the OK button.
        builder.setPositiveButton(android.R.string.ok) { _, _ -> activity?.finish() }
        return builder.create()
    }
}

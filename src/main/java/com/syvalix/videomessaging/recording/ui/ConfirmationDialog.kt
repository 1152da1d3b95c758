/*
 * Asks the user to grant the camera permissions, or leaves the screen.
 */
package com.syvalix.videomessaging.recording.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.syvalix.cincagent.R
import com.syvalix.videomessaging.permissions.CameraPermissions

class ConfirmationDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // Throws if the dialog is created while not attached to an activity.
        val activity = activity!!
        return AlertDialog.Builder(activity)
                .setMessage(R.string.request_permission)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    parentFragment?.requestPermissions(CameraPermissions.permissions, CameraPermissions.requestCode)
                }
                .setNegativeButton(android.R.string.cancel) { _, _ -> parentFragment?.activity?.finish() }
                .create()
    }
}

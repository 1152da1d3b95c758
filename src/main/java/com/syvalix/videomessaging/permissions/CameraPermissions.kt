/*
 * Camera and microphone permissions, requested together under one shared request code.
 */
package com.syvalix.videomessaging.permissions

import android.Manifest

object CameraPermissions {
    val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    val requestCode = 1
}

/*
 * Holds the preview state that the activity and fragment share: the video path, plus one-way
 * confirm and retake flags that only ever turn true.
 */
package com.syvalix.videomessaging.preview.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PreviewViewModel : ViewModel() {
    val retakeRequested = MutableLiveData<Boolean>()
    val confirmed = MutableLiveData<Boolean>()
    val videoPath = MutableLiveData<String>()

    /**
     * Starting at false gives observers a first value that they ignore.
     */
    init {
        retakeRequested.value = false
        confirmed.value = false
    }

    fun requestRetake() { retakeRequested.value = true }
    fun setVideoPath (path: String) { videoPath.value = path }

    fun confirm () { confirmed.value = true }
}

/*
 * Keeps the recording screen's state in three LiveData values and counts seconds down from 20 on a
 * Handler bound to the thread that calls startRecording. The tick reposts itself every second
 * while isRecording is true, so stopRecording or reset end the loop at the next tick after
 * restoring the counter to 20. Every method sets values through setValue, which is main-thread
 * only, so callers must stay on the main thread.
 */
package com.syvalix.videomessaging.recording.ui

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CountdownViewModel : ViewModel() {
    private val isRecording = MutableLiveData<Boolean>()
    private val isReady = MutableLiveData<Boolean>()
    private val countdown = MutableLiveData<Int>()
    var filePath: String? = null
    private var handler: Handler? = null

    init {
        isRecording.value = false
        isReady.value = false
        countdown.value = 20
    }

    fun markReady() {
        isReady.value = true;
    }

    fun startRecording() {
        isRecording.value = true
        // Dropping any pending tick first keeps a second startRecording call from running two
        // loops that would decrement twice per second.
        handler?.removeCallbacks(countdownTask)
        handler = Handler().apply { post(countdownTask) }
    }

    fun stopRecording() {
        isRecording.value = false
        countdown.value = 20
    }

    fun reset() {
        isRecording.value = false
        isReady.value = false
        countdown.value = 20
    }

    fun getCountdown(): MutableLiveData<Int> {
        return countdown
    }

    fun getIsReady(): MutableLiveData<Boolean> {
        return isReady
    }

    fun getIsRecording(): MutableLiveData<Boolean> {
        return isRecording
    }


    // Counts down once per second while recording, stopping at zero
    private val countdownTask = object : Runnable {
        override fun run() {
            if (isRecording.value == true) {
                if (countdown.value!! > 0) {
                    countdown.value = countdown.value!! - 1
                }
                handler?.postDelayed(this, 1000)

            }
        }
    }

}

/*
 * A record button whose ring fills over a fixed time limit. startProgress swaps in the recording
 * drawable and starts a runnable. Each run adds progress for the time elapsed since the last run,
 * then re-posts itself every 50 ms. This repeats until the bar is full or stopProgress clears the
 * running flag.
 */
package com.syvalix.videomessaging.recording.ui

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.syvalix.cincagent.R
import com.fullstory.instrumentation.InstrumentInjector

class RecordButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var limit = 20
    var progressRunning = false
    val maxProgress = 300000
    /**
     * Progress units per millisecond: 300000 / (20 * 1000) = 15, so a full bar takes 20000 ms, the
     * 20-second limit. The value is computed once, from limit, when the view is created.
     */
    val interval = maxProgress / (limit * 1000)
    var lastUpdate = 0L

    init {
        inflate(context, R.layout.record_button, this)
        val thisProgress = findViewById<ProgressBar>(R.id.progressBar)
        thisProgress.max = maxProgress
    }

    private val progressRunnable = object : Runnable {
        override fun run() {
            val diff = System.currentTimeMillis() - lastUpdate
            val progress = findViewById<ProgressBar>(R.id.progressBar)
            // Progress is based on elapsed time rather than a fixed step, so late posts still
            // advance the bar correctly: a 50 ms gap adds 750.
            val newProgress = progress.progress + (interval * diff.toInt())
            progress.progress = newProgress
            if (newProgress >= maxProgress) progressRunning = false
            if (progressRunning) {
                lastUpdate = System.currentTimeMillis()
                progressUpdateHandler.postDelayed(this, 50)
            } else {
                // After stopProgress, one pending run can still execute and end up here, resetting
                // the bar to 0.
                progress.progress = 0
            }
        }
    }

    val progressUpdateHandler = Handler()

    fun startProgress() {
        progressRunning = true
        val progress = findViewById<ProgressBar>(R.id.progressBar)
        progress.background = InstrumentInjector.Resources_getDrawable(context,R.drawable.record_button_recording)
        lastUpdate = System.currentTimeMillis()
        handler.post(progressRunnable)
    }

    fun stopProgress() {
        progressRunning = false
        val progress = findViewById<ProgressBar>(R.id.progressBar)
        progress.background = InstrumentInjector.Resources_getDrawable(context,R.drawable.record_button_idle)
        progress.progress = -1
    }
}

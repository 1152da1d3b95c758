/*
 * Hosts the preview screen and reports its outcome to the caller. The incoming video path is
 * stored in an activity-scoped PreviewViewModel, which the preview fragment shares. The activity
 * then watches the view model's confirm and retake flags to finish, with or without a result.
 */
package com.syvalix.videomessaging.preview.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.syvalix.cincagent.R

class PreviewActivity : AppCompatActivity() {
    private lateinit var viewModel: PreviewViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_preview)

        viewModel = ViewModelProviders.of(this).get(PreviewViewModel::class.java)

        // Without any extras nothing is set; the toast appears only when extras exist but lack the
        // path.
        intent.extras?.let {
            it.getString("recorded_video_path")?.let {
                viewModel.setVideoPath(it)
            } ?: kotlin.run{
                Toast.makeText(this, "No Video Path Provided", Toast.LENGTH_LONG).show()
            }
        }

        viewModel.confirmed.observe(this, Observer {
            if(it == true) {
                val result = Intent().apply {
                    putExtra("recorded_video_path",viewModel.videoPath.value)
                }
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        })

        // Retake finishes without setting a result, so the caller sees RESULT_CANCELED.
        viewModel.retakeRequested.observe(this, Observer {
            if(it == true) {
                finish()
            }
        })
    }
}

/*
 * Hosts the recording fragment and hands each finished recording to the preview screen. When the
 * CountdownViewModel reports ready, its file path goes to PreviewActivity. If the preview is
 * confirmed, the path is passed back to this activity's own caller, and the activity closes.
 */
package com.syvalix.videomessaging.recording.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.syvalix.cincagent.R
import com.syvalix.videomessaging.preview.ui.PreviewActivity

class RecordingActivity : AppCompatActivity() {
    private lateinit var viewModel: CountdownViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_recording)

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding it again would duplicate it.
        if(savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, RecordingFragment.newInstance())
                    .commit()
        }

        viewModel = ViewModelProviders.of(this).get(CountdownViewModel::class.java)
        viewModel.getIsReady().observe(this, Observer {
            if(it == true) {
                val preview = Intent(this, PreviewActivity::class.java)
                preview.putExtra("recorded_video_path", viewModel.filePath)

                // Request code for the preview screen
                startActivityForResult(preview, 42069)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Must match the request code used when starting the preview.
        if(requestCode == 42069) {
            // A retake or back press returns without RESULT_OK, so the activity stays open for
            // another recording.
            if(resultCode == Activity.RESULT_OK && data != null) {
                data.extras?.let {
                    // A missing path key yields the empty-string default, which is still
                    // forwarded.
                    val path = it.getString("recorded_video_path", "")
                    path?.let {
                        val result = Intent().apply {
                            putExtra("recorded_video_path", it)
                        }
                        setResult(Activity.RESULT_OK, result)
                        finish()
                    }
                }
            }
        }
    }
}

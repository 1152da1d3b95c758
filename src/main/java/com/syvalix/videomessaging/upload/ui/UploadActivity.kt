/*
 * Shows the upload screen. When the upload button is pressed, it starts VideoMessagingService with
 * the recorded video path taken from this activity's intent.
 */
package com.syvalix.videomessaging.upload.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.syvalix.cincagent.R
import com.syvalix.videomessaging.upload.model.VideoMessagingService

class UploadActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload)

        // This is null when the intent has no extras or no such key, and a null is forwarded to
        // the service unchanged.
        val recordedVideoPath = intent.extras?.getString("recorded_video_path")
        findViewById<Button>(R.id.upload_button).setOnClickListener {
            val intent = Intent(this@UploadActivity, VideoMessagingService::class.java)
            intent.putExtra("recorded_video_path", recordedVideoPath)
            // From Android O, a service started this way must call startForeground shortly after
            // it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                startForegroundService(intent)
            else
                startService(intent)
        }
    }
}

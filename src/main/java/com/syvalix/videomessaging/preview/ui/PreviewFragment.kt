/*
 * Plays back the recorded video and passes the user's choice on. It reads the path from the view
 * model it shares with its activity. Once the video is prepared, it loops it and wires the play,
 * confirm and retake buttons. The activity makes the final decision through the view model.
 */
package com.syvalix.videomessaging.preview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.syvalix.cincagent.R

class PreviewFragment : Fragment() {
    private lateinit var viewModel: PreviewViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_preview, container, false)
    }

    /**
     * Hides the play overlay and caption, then starts the video that was prepared in
     * onActivityCreated.
     */
    private fun startPlayback () {
        val playButton = requireView().findViewById<ImageView>(R.id.play_button)
        playButton.visibility = View.GONE

        val previewText = requireView().findViewById<TextView>(R.id.preview_text)
        previewText.visibility = View.GONE

        val videoView = requireView().findViewById<VideoView>(R.id.video_view)
        videoView.start()
    }

    private fun requestRetake () {
        viewModel.requestRetake()
    }

    private fun confirm () {
        viewModel.confirm()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // Scoped to the activity, not the fragment, so this is the same instance that
            // PreviewActivity fills with the path and observes.
            viewModel = ViewModelProviders.of(it as AppCompatActivity).get(PreviewViewModel::class.java)
        }

        viewModel.videoPath.observe(this, Observer {
            val videoView = requireView().findViewById<VideoView>(R.id.video_view)
            videoView.setVideoPath(it)

            // Buttons are wired only after preparation, so taps before the video is ready do
            // nothing. Looping and the seek to 1 ms are set before playback starts.
            videoView.setOnPreparedListener {mp ->
                mp.isLooping = true
                mp.seekTo(1)
                val playButton = requireView().findViewById<ImageView>(R.id.play_button)
                playButton.setOnClickListener { startPlayback() }

                val confirmButton = requireView().findViewById<Button>(R.id.confirm_button)
                confirmButton.setOnClickListener { confirm() }

                val retakeButton = requireView().findViewById<Button>(R.id.retake_button)
                retakeButton.setOnClickListener { requestRetake() }
            }
        })
    }


}

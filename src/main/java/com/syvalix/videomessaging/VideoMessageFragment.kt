/*
 * Renders the compose screen (recipient, video preview card, the sent-versus-allowed counter and
 * the message field) by observing the activity-scoped VideoMessageViewModel, and turns taps into
 * view-model calls. It receives the injected VideoMessageService in onAttach and passes it to
 * initialize in onActivityCreated, which starts the two fetches whose results drive the counter.
 * Tapping the card or the send item only sets request flags; the hosting activity does the
 * navigation and reads the typed text back through getMessageText. Once both counts are numbers
 * and the sent count reaches the limit, a dialog is shown whose OK button finishes the activity.
 */
package com.syvalix.videomessaging

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.syvalix.cincagent.R
import com.syvalix.videomessaging.upload.model.network.VideoMessageService
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VideoMessageFragment : Fragment() {

    companion object {
        fun newInstance() = VideoMessageFragment()
    }

    @Inject lateinit var videoMessageService: VideoMessageService

    private lateinit var viewModel: VideoMessageViewModel

    /**
     * Injection runs before super.onAttach so videoMessageService is set before onActivityCreated
     * hands it to the view model.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Compares the two counts as integers. For example, "10" sent of "10" shows the dialog, while
     * "9" of "10" does nothing.
     */
    private fun checkMessageLimit() {
        // Counts shown as "-" after a failed request are not numbers; skip the check then
        var currentMessages = viewModel.getSentMessagesValue().value!!.toIntOrNull() ?: return
        val maxMessages = viewModel.getTotalMessagesAvailableValue().value!!.toIntOrNull() ?: return

        if (currentMessages >= maxMessages) {
            // Network callbacks can arrive after the fragment is detached, and requireContext
            // throws in that state.
            if (isAdded) {
                val builder = AlertDialog.Builder(requireContext())
                builder.setMessage("Your team has hit your video texting limit for the month. Contact your account manager to upgrade")
                // OK finishes the host activity, so a team at its limit cannot go on composing.
                builder.setPositiveButton("OK"){_, _ ->
                    activity?.finish();
                }
                builder.show()
            }
        }
    }

    /**
     * Seeking to 1 ms once the video is prepared makes the VideoView draw a frame as a still
     * preview instead of staying blank.
     */
    private val previewFrameListener: MediaPlayer.OnPreparedListener  = object : MediaPlayer.OnPreparedListener {
        override fun onPrepared(player: MediaPlayer?) {
            player?.seekTo(1)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is taken from the activity, not the fragment, so it is the instance the
        // activity observes for recording and send requests.
        viewModel = activity.run {
            ViewModelProviders.of(requireActivity() as AppCompatActivity).get(VideoMessageViewModel::class.java)
        }
        // initialize resets the request flags and both counts to "" and starts both network
        // requests. It runs each time this fragment's activity is created.
        viewModel.initialize(videoMessageService)

        // Observers are bound to viewLifecycleOwner so they are removed with the view, and
        // requireView stays valid inside them.
        viewModel.getSelectedLeadValue().observe(viewLifecycleOwner, Observer<VideoMessageViewModel.Lead> {
            val recipientView = requireView().findViewById<TextView>(R.id.recipient)
            recipientView.text = it?.name
        })

        viewModel.getVideoPathValue().observe(viewLifecycleOwner, Observer<String?> {
            // The path starts as "", so the placeholder is only swapped for the preview after a
            // recording returns a path.
            if (it != null && it.isNotEmpty()) {
                val cardView = requireView().findViewById<CardView>(R.id.videoCard)
                cardView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_grey))

                val addVideoContainer = requireView().findViewById<ConstraintLayout>(R.id.add_video_container)
                addVideoContainer.visibility = View.GONE

                val videoView = requireView().findViewById<VideoView>(R.id.video_preview)
                videoView.visibility = View.VISIBLE
                videoView.setVideoPath(it)

                videoView.setOnPreparedListener(previewFrameListener)
            }
        })

        // The two count observers mirror each other, so whichever response arrives second fills
        // the counter. For example, a count of "3" arriving first is skipped while the total is
        // still "". A total of "50" arriving next then shows 3 of 50 and runs the limit check.
        viewModel.getTotalMessagesAvailableValue().observe(viewLifecycleOwner, Observer<String> {
            val sentMessages: String = viewModel.getSentMessagesValue().value!!
            if (sentMessages.isNotEmpty()) {
                checkMessageLimit()
                val messagesRemaining = requireView().findViewById<TextView>(R.id.messages_remaining)
                messagesRemaining.text = getString(R.string.x_of_x, viewModel.getSentMessagesValue().value, it)
            }
        })

        // Same as the observer above, with the roles swapped: this one fires on the sent count and
        // waits for the total.
        viewModel.getSentMessagesValue().observe(viewLifecycleOwner, Observer<String> {
            val availableMessages: String = viewModel.getTotalMessagesAvailableValue().value!!
            if (availableMessages.isNotEmpty()) {
                checkMessageLimit()
                val messagesRemaining = requireView().findViewById<TextView>(R.id.messages_remaining)
                messagesRemaining.text = getString(R.string.x_of_x, it, viewModel.getTotalMessagesAvailableValue().value)
            }
        })

        // errorMessage starts as "", so the first delivery shows no toast. Only requestSend sets a
        // message.
        viewModel.getErrorMessageValue().observe(viewLifecycleOwner, Observer<String> {
            if (it.isNotEmpty()) {
                Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
            }
        })

        val videoCard = requireView().findViewById<CardView>(R.id.videoCard)

        // The tap only sets the flag; the activity's observer opens the recording screen.
        videoCard.setOnClickListener {
            viewModel.requestRecording()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // requestSend raises the send flag only when a video path is present; otherwise it
            // posts an error toast instead.
            R.id.send_item -> viewModel.requestSend()
            // The up arrow enabled by the activity arrives here as android.R.id.home and is
            // treated as a back press.
            android.R.id.home -> activity?.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_message, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.video_message_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val messagesRemaining = requireView().findViewById<TextView>(R.id.messages_remaining)
        // Placeholder text until the count observers in onActivityCreated fill in both values.
        messagesRemaining.text = getString(R.string.x_of_x, "-", "-")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called by the activity while sending; it reads the field from the view, so the view must
     * still exist.
     */
    fun getMessageText(): String {
        val messageEdittext = requireView().findViewById<EditText>(R.id.message)
        return messageEdittext.text.toString()
    }
}

/*
 * Hosts the message-composing fragment and turns flags raised in the shared view model into
 * navigation. A recording request launches the recording screen for a result, and the returned
 * file path is fed back into the view model. A send request packages the video path, the recipient
 * mdid and the typed text into an intent for the upload service, then closes the screen. The
 * activity and its fragment use one VideoMessageViewModel scoped to the activity, so the fragment
 * only sets flags and the activity acts on them. Injection runs before super.onCreate so the
 * injected fields are set before a restored fragment is re-attached and asks this activity for its
 * injector.
 */
package com.syvalix.videomessaging

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import analytics.ViewClickHandler
import com.syvalix.cincagent.R
import com.syvalix.videomessaging.recording.ui.RecordingActivity
import com.syvalix.videomessaging.upload.model.VideoMessagingService
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class VideoMessageActivity: AppCompatActivity(), HasSupportFragmentInjector {

    @Inject lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

    @Inject lateinit var fullstory: ViewClickHandler

    private lateinit var viewModel: VideoMessageViewModel

    /**
     * Only a result with the same request code used to launch the recording screen, and with
     * RESULT_OK, is taken. A cancelled recording leaves the current path unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 42069 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("recorded_video_path")) {
                data.getStringExtra("recorded_video_path")?.let {
                    viewModel.setVideoPath(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_message)

        fullstory.onViewClicked(this.findViewById(R.id.container))

        // ViewModelProviders.of(this) scopes the view model to the activity. The fragment
        // therefore gets the same instance, and a rotation keeps the chosen path and lead.
        viewModel = ViewModelProviders.of(this).get(VideoMessageViewModel::class.java)

        // On recreation the fragment manager restores the existing fragment under the
        // "messageFragment" tag, so adding it again would stack a second copy. The send observer
        // later looks the fragment up by that same tag.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, VideoMessageFragment.newInstance(),  "messageFragment")
                .commit()
        }

        title = "Video Text"
        val actionbar: ActionBar? = supportActionBar
        actionbar?.setDisplayHomeAsUpEnabled(true)

        // Both extras must be present to preselect a lead. Otherwise a placeholder lead with an
        // empty mdid is shown.
        val name = intent.getStringExtra("name")
        val mdid = intent.getStringExtra("mdid")
        if (name != null && mdid != null) {
            viewModel.selectLead(mdid, name)
        } else {
            viewModel.resetLead()
        }

        // The flag is reset to false after launching. LiveData redelivers its latest value to a
        // newly attached observer, so a true left in place would start the recording screen again
        // after a configuration change.
        viewModel.getRecordingRequestedValue().observe(this, Observer<Boolean> { requested ->
            if (requested) {
                val recordIntent = Intent(this, RecordingActivity::class.java)
                startActivityForResult(recordIntent, 42069)
                viewModel.getRecordingRequestedValue().value = false
            }
        })

        viewModel.getSendRequestedValue().observe(this, Observer<Boolean> { requested ->
            if (requested) {
                // The flag is reset first so the send runs once. The fragment's typed text is
                // copied into the view model before the intent is built from it.
                viewModel.getSendRequestedValue().value = false
                val messageFragment: VideoMessageFragment = supportFragmentManager.findFragmentByTag("messageFragment") as VideoMessageFragment
                viewModel.getMessageTextValue().value = messageFragment.getMessageText()
                val intent = Intent(this, VideoMessagingService::class.java)
                intent.putExtra("recorded_video_path", viewModel.getVideoPathValue().value)
                // This is an empty string when no lead was passed in, because resetLead stores an
                // empty mdid.
                intent.putExtra("recipient_mdid", viewModel.getSelectedLeadValue().value?.mdid)
                intent.putExtra("message", viewModel.getMessageTextValue().value)

                // From API 26 an app in the background cannot simply start a service, so
                // startForegroundService is used there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent)
                } else {
                    startService(intent)
                }

                // The screen closes right after handing the work to the service through the
                // intent.
                this.finish()
            }
        })
    }
}

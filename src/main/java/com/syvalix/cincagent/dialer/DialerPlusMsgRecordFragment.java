/*
 * Records a named voice message of up to 90 seconds, plays it back and uploads it as a multipart
 * WAV through a DialerPlusRepository. Two text views in the playback row drive the flow:
 * doneButton starts or restarts recording, and deleteButton first stops recording (label Stop) and
 * then plays the file (label Play). Two Handler tickers update the progress bar and time labels
 * once a second, one while recording and one while playing, and the stop paths remove their
 * callbacks. onResume creates the MediaPlayer and recorder that onPause releases. The static
 * filePath carries the latest recording's path through start, playback, upload and delete.
 */
package com.syvalix.cincagent.dialer;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.dialerplus.DialerPlusRepository;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.AudioRecorder;
import com.fullstory.instrumentation.InstrumentInjector;

import analytics.AnalyticsTracker;
import analytics.AnalyticsReporter;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dagger.android.support.AndroidSupportInjection;

/**
 * Implements MediaPlayer.OnCompletionListener so onCompletion can free the player and stop the
 * playback ticker.
 */
public class DialerPlusMsgRecordFragment extends Fragment implements MediaPlayer.OnCompletionListener {
    @Inject
    AnalyticsTracker sessionManager;
    @Inject
    AnalyticsReporter preferencesStore;
    private TextView toolbarTitle;
    private TextView toolbarSelect;
    private EditText nameInput;

    private RelativeLayout playbackLayout;
    private PlaybackViews playbackViews;
    private AudioRecorder audioRecorder;
    private MediaPlayer player;

    /**
     * Name typed by the user, which becomes the WAV file name, so "greeting" yields
     * ".../CincAgent/greeting.wav".
     */
    String fileName = "";
    /**
     * Milliseconds recorded so far as counted by recordTicker. It is reset to 0 on each start and
     * checked against the 90000 cap, which is also the progress bar's max.
     */
    int elapsedMillis = 0;

    private Handler playbackHandler = new Handler();
    private Handler recordHandler = new Handler();

    /**
     * Static, so the path is shared across instances. startRecording builds it in two steps
     * (directory, then file), and playback, upload and deletion all read the latest value.
     */
    private static String filePath;
    /**
     * Static and set by newInstance, so a later newInstance call replaces the service for every
     * instance. A fragment restored after the process was lost takes it from the host activity in
     * onAttach.
     */
    static DialerPlusRepository uploadService;


    /**
     * Removes the local WAV once the server accepts it. A failed delete is only logged, and the
     * screen still closes.
     */
    private void deleteRecordingFile() {
        File file = new File(filePath);
        boolean deleted = file.delete();
        if (!deleted) {
            InstrumentInjector.log_e("DialerplusMsgRecordFrag", "file not deleted");
        }
    }

    private void onStartClicked(View v) {
        startRecording();

    }

    private void onPlayClicked(View v) {
        togglePlayback();
    }

    /**
     * The playback ticker is stopped first so it stops updating views during the upload.
     */
    private void onSaveClicked(View v) {
        playbackHandler.removeCallbacks(playbackTicker);
        uploadRecording();
    }

    /**
     * Stores the repository statically rather than in arguments and returns a plain instance.
     */
    public static DialerPlusMsgRecordFragment newInstance(DialerPlusRepository uploadService) {
        DialerPlusMsgRecordFragment.uploadService = uploadService;
        return new DialerPlusMsgRecordFragment();
    }

    private void startRecording() {
        // Stops playback of a previous take before recording again.
        if (player != null && player.isPlaying()) player.stop();
        fileName = nameInput.getText().toString();
        // An empty name is rejected before any button state changes.
        if(fileName.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter a filename for this recording", Toast.LENGTH_SHORT).show();
            return;
        }
        // The second button becomes Stop while recording, and togglePlayback later relabels it
        // Play.
        playbackViews.deleteButton.setVisibility(View.VISIBLE);
        playbackViews.deleteButton.setText("Stop");
        // Restart falls back to Start, and the grey color marks the button as inactive while
        // recording.
        if(playbackViews.doneButton.getText().toString().equals("Restart")) {
            playbackViews.doneButton.setText("Start");
        }
            playbackViews.doneButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.cinc_stone_grey));

        // App-specific external storage. mkdir creates only the CincAgent folder itself.
        filePath = getActivity().getExternalFilesDir(null) + "/CincAgent";
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdir();
        }
        filePath = filePath + "/" + fileName + ".wav";

        if (this.playbackHandler != null) {
            this.playbackHandler.removeCallbacks(this.playbackTicker);
        }
        audioRecorder = AudioRecorder.getInstance(false);

        audioRecorder.setOutputFile(this.filePath);
        // If prepare fails, the method returns after the buttons already show Stop, with no ticker
        // started.
        try {
            audioRecorder.prepare();
        } catch (Exception e) {
            InstrumentInjector.log_e("DialerplusMsgRecordFrag", "recorder prepare() failed");
            return;
        }

        audioRecorder.start();

        playbackViews.progressBar.setProgress(0);
        // Progress is kept in milliseconds against the 90-second cap, so 45000 shows the bar half
        // full.
        playbackViews.progressBar.setMax(90000);
        elapsedMillis = 0;

        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Removing first keeps repeated starts from running two tickers, which would count time
        // twice as fast. The first tick comes after 100 ms but still adds 1000.
        recordHandler.removeCallbacks(recordTicker);
        recordHandler.postDelayed(recordTicker, 100);

    }

    /**
     * Handles both labels of the second button. It always stops and releases the recorder and sets
     * the toolbar action to Save. With label Play it plays the file; right after recording (label
     * Stop) it only relabels the buttons to Restart and Play.
     */
    private void togglePlayback() {
        if (audioRecorder.getState() == AudioRecorder.State.RECORDING) {
            audioRecorder.stop();
        }

        audioRecorder.release();

        DialerPlusFragment.resetSelectToolbar(getActivity(), View.VISIBLE);
        toolbarSelect.setText("Save");

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (playbackViews.deleteButton.getText().toString().equals("Play")) {

            playbackViews.currentDurationView.setText("0:00");
            try {
                recordHandler.removeCallbacks(recordTicker);
                // reset returns the player to idle so a data source can be set again after an
                // earlier playback.
                player.reset();
                player.setDataSource(filePath);
                player.prepare();
                player.start();
            } catch (IOException e) {
                InstrumentInjector.log_e("DialerplusMsgRecordFrag", "Mediaplayer failed to start");
                return;
            }

            playbackViews.progressBar.setProgress(0);
            // The max becomes the clip length in ms, so playbackTicker can pass the current
            // position straight to setProgress.
            playbackViews.progressBar.setMax(player.getDuration());
            playbackHandler.postDelayed(playbackTicker, 100);
        } else {
            recordHandler.removeCallbacks(recordTicker);
            playbackViews.doneButton.setText("Restart");
            playbackViews.deleteButton.setText("Play");
            playbackViews.doneButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.cinc_corp_blue));
            playbackViews.deleteButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.cinc_corp_blue));
        }
    }

    /**
     * Sends the file as one multipart part whose field name and file name are both the file's
     * name, for example greeting.wav, with type audio/wav. Both callbacks dismiss the dialog. Only
     * a successful HTTP status deletes the file and leaves the screen, so a failed upload keeps
     * the recording for another try.
     */
    private void uploadRecording() {
        if(player.isPlaying()) {
            player.stop();
        }
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", "Uploading...");

        File file = new File(filePath);

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("audio/wav"), file);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData(file.getName(), file.getName(), requestFile);

        Call<ResponseBody> call = uploadService.uploadFile(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // A reply with a non-2xx status counts as a failure, and the file stays on disk.
                if (!response.isSuccessful()) {
                    FormatUtils.showShortToast("Upload Failed!", getActivity());
                    return;
                }
                FormatUtils.showShortToast("Upload Succeeded!", getActivity());
                deleteRecordingFile();
                getActivity().onBackPressed();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                InstrumentInjector.log_i("DialerplusMsgRecordFrag", "failure response");
                FormatUtils.showShortToast("Upload Failed!", getActivity());
                t.printStackTrace();
            }
        });


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
        sessionManager.trackScreen(getActivity(), "DialerPlus MsgRecordFragment");
        // Falls back to the host activity's service when the static field is empty. The cast
        // requires the host to be a DialerPlusActivity.
        if (uploadService == null) {
            uploadService = ((DialerPlusActivity) context).campaignService;
        }
    }

    @Override
    public void onCompletion(MediaPlayer player ) {
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        playbackHandler.removeCallbacks(playbackTicker);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wires three controls: doneButton starts recording, deleteButton goes to togglePlayback,
        // and the toolbar select action uploads. The second button starts invisible, and the
        // toolbar action is passed INVISIBLE until togglePlayback passes VISIBLE.
        final View view = inflater.inflate(R.layout.fragment_msg_record, container, false);
        nameInput = view.findViewById(R.id.audio_message_name);

        playbackLayout = view.findViewById(R.id.playback_layout);
        playbackViews = new PlaybackViews();

        playbackViews.currentDurationView = (TextView) playbackLayout.findViewById(R.id.curr_duration_view);
        playbackViews.deleteButton = (TextView) playbackLayout.findViewById(R.id.delete_button);
        playbackViews.doneButton = (TextView) playbackLayout.findViewById(R.id.done_button);
        playbackViews.progressBar = (ProgressBar) playbackLayout.findViewById(R.id.playback_progressbar);
        playbackViews.totalDurationView = (TextView) playbackLayout.findViewById(R.id.total_duration_view);

        playbackViews.doneButton.setText("Start");
        playbackViews.deleteButton.setVisibility(View.INVISIBLE);

        playbackViews.doneButton.setOnClickListener((v) -> onStartClicked(v));
        playbackViews.deleteButton.setOnClickListener((v) -> onPlayClicked(v));

        toolbarTitle = getActivity().findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Record New");
        toolbarSelect = getActivity().findViewById(R.id.toolbar_select);
        toolbarSelect.setOnClickListener((v) -> onSaveClicked(v));
        DialerPlusFragment.resetSelectToolbar(getActivity(), View.INVISIBLE);


        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.player.isPlaying()) player.stop();
        // Unlocks the orientation that onResume fixes to portrait. It then frees the recorder and
        // player so the next onResume builds fresh ones.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        if (this.audioRecorder != null) {
            this.audioRecorder.release();
            this.audioRecorder = null;
        }
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }

        // Removes both tickers so neither keeps posting while the fragment is paused.
        recordHandler.removeCallbacks(recordTicker);
        playbackHandler.removeCallbacks(playbackTicker);
    }


    @Override
    public void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The name is cleared on every resume, so each new take needs a name again.
        nameInput.setText("");
        nameInput.setHint("Enter Custom Name");
        // A new player on each resume replaces the one onPause released.
        player = new MediaPlayer();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // If any of the three is missing, the screen is left. This runs only on API 23+, where
            // permissions are granted at runtime.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                getActivity().onBackPressed();
            }
        }

        audioRecorder = AudioRecorder.getInstance(false);
    }

    /**
     * Holder for the playback row's views. deleteButton acts as the Stop/Play control and
     * doneButton as Start/Restart.
     */
    static class PlaybackViews {
        TextView currentDurationView;
        TextView deleteButton;
        TextView doneButton;
        ProgressBar progressBar;
        TextView totalDurationView;
    }

    // Recording is capped at 90 seconds; the ticker stops it once the limit is reached
    private Runnable recordTicker = new Runnable() {
        public void run() {
            elapsedMillis += 1000;
            if (elapsedMillis >= 90000) {
                // At 90000 the take is stopped while the label still reads Stop, which leads to
                // the Restart/Play state.
                togglePlayback();
            }
            // After three ticks elapsedMillis is 3000, so this shows formatDuration(87) remaining
            // and formatDuration(3) recorded. At the cap it shows 0 and 90, and the ticker does
            // not repost.
            playbackViews.totalDurationView.setText(DialerPlusActivity.formatDuration((90000 - elapsedMillis)/1000));
            playbackViews.currentDurationView.setText(DialerPlusActivity.formatDuration(elapsedMillis/1000));
            playbackViews.progressBar.setProgress(elapsedMillis);
            if (elapsedMillis < 90000) {
                recordHandler.postDelayed(this, 1000);
            }
        }
    };


    /**
     * Refreshes playback every second until its callbacks are removed. For a 42000 ms clip at
     * position 10000, the bar sits at 10000 and the labels get 32 s remaining and 10 s played.
     */
    private Runnable playbackTicker = new Runnable() {
        public void run() {
            // A failure reading the player is printed and swallowed, so the ticker still
            // reschedules.
            try {
                int timeRemaining = player.getDuration() - player.getCurrentPosition();
                playbackViews.progressBar.setProgress( player.getCurrentPosition() );
                playbackViews.totalDurationView.setText(DialerPlusActivity.formatDuration(timeRemaining / 1000));
                playbackViews.currentDurationView.setText(DialerPlusActivity.formatDuration(player.getCurrentPosition() / 1000));
            } catch (Exception e) {
                e.printStackTrace();
            }
            playbackHandler.postDelayed(this, 1000);
        }
    };

}

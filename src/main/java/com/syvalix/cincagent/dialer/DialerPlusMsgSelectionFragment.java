/*
 * Shows the account's uploaded audio messages in a list where the user can play one inline, delete
 * one, or pick one as the preferred dialer message. onViewCreated fetches the list through the
 * repository and hands it to AudioMessageAdapter. Row taps go through selectPosition, and playback
 * is driven by each file's isPlaying flag: binding a row flagged as playing is what prepares the
 * shared static MediaPlayer. onPrepared starts playback, and a one-second Handler loop refreshes
 * that row's progress until playback stops. The chosen message is written to the "mainPrefs"
 * preferences only when the toolbar Select button is pressed.
 */
package com.syvalix.cincagent.dialer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.dialer.model.AudioFile;
import com.syvalix.cincagent.dialer.model.AudioMessages;
import com.syvalix.cincagent.model.dialerplus.DialerPlusRepository;
import com.fullstory.instrumentation.InstrumentInjector;
import com.joanzapata.iconify.widget.IconTextView;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import ui.widget.icons.font.AppIcons;

import dagger.android.support.AndroidSupportInjection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialerPlusMsgSelectionFragment extends Fragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Logs button-press events when the list loads and when recording is opened.
     */
    @Inject
    AnalyticsTracker analytics;
    @Inject
    AnalyticsReporter appSettings;

    /**
     * Static and set by newInstance. A fragment the system restores after the process was lost
     * takes it from the host activity in onAttach, as newInstance did not run.
     */
    private static DialerPlusRepository audioService;
    /**
     * Shared with the adapter: loadAudioMessages hands this same reference to AudioMessageAdapter,
     * so findFileIndex and the adapter's removals see the same entries.
     */
    private List<AudioFile> audioFiles;
    private SharedPreferences preferences;
    /**
     * Index of the row marked selected, or -1; onSelectClicked persists this row, and it must
     * shift when a row above it is deleted.
     */
    private int selectedPosition = -1;
    /**
     * Index of the row whose playback controls are open, or -1; onBindViewHolder resets the player
     * for a non-playing row only while this is -1.
     */
    private int playingPosition = -1;
    private DialerPlusMsgRecordFragment recordFragment;
    private RecyclerView audioRecyclerView;
    /**
     * Static, so one player is shared by every instance of this fragment; it is created in
     * onResume or on demand in onBindViewHolder, and it is released and nulled in onCompletion and
     * onPause.
     */
    private static MediaPlayer mediaPlayer;
    private Handler handler = new Handler();
    /**
     * Holds the most recently posted progress update so onCompletion and onPause can cancel it.
     */
    private Runnable progressRunnable;
    private Context context;
    /**
     * Calling this again replaces the repository for every instance, since the field is static.
     */
    public static DialerPlusMsgSelectionFragment newInstance(DialerPlusRepository audioService) {
        DialerPlusMsgSelectionFragment.audioService = audioService;
        return new DialerPlusMsgSelectionFragment();
    }
    @Override
    public void onAttach(Context context){
        // Fills the @Inject analytics fields before the base attach runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (audioService == null) {
            // Any host other than DialerPlusActivity makes this cast throw ClassCastException.
            audioService = ((DialerPlusActivity) context).campaignService;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // The adapter and onSelectClicked read and write the preferred message in this same
            // preference file.
            preferences = getActivity().getSharedPreferences("mainPrefs", Context.MODE_PRIVATE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Starts empty each time the view is built, so the adapter still gets a non-null list when
        // the server reports zero files.
        audioFiles = new ArrayList<>();
        View view = inflater.inflate(R.layout.fragment_msg_selection, container, false);
        context = getActivity();
        audioRecyclerView = (RecyclerView) view.findViewById(R.id.audio_recycler_view);
        TextView recordButton = (TextView) view.findViewById(R.id.record_button);
        audioRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        recordButton.setOnClickListener(v -> onRecordClicked(v));
        if (getActivity() != null) {
            TextView toolbarTitle = getActivity().findViewById(R.id.toolbar_title);
            toolbarTitle.setText(getString(R.string.select_audio));
        }
        // The toolbar Select button shows only when a preferred message is already stored;
        // selectPosition shows it once the user picks a row.
        if(preferences.getString("preferredDialerMessage","").isEmpty()){
            DialerPlusFragment.resetSelectToolbar(getActivity(), View.INVISIBLE);
        }
        else DialerPlusFragment.resetSelectToolbar(getActivity(), View.VISIBLE);
        // The toolbar belongs to the activity, so this fragment rebinds its Select handler every
        // time its view is created.
        getActivity().findViewById(R.id.toolbar_select).setOnClickListener(v -> onSelectClicked(v));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits until the view exists because the callback sets the adapter on
        // audioRecyclerView.
        loadAudioMessages();
    }

    private void loadAudioMessages(){
        // A progress dialog covers the request and is dismissed in both callbacks.
        ProgressDialog loadingDialog = ProgressDialog.show(getActivity(), "", "Loading audio...");
        audioService.getAudioMessages().enqueue(new Callback<AudioMessages>() {
            @Override
            public void onResponse(Call<AudioMessages> call, Response<AudioMessages> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful() && response.body()!=null && response.body().getData()!=null) {
                    InstrumentInjector.log_i("Dialer+AudioSelectFrag", "successful response");
                    // With a total of zero, the empty list from onCreateView is kept, so an empty
                    // adapter is still installed.
                    if (response.body().getData().getTotalFiles() > 0) {
                        audioFiles = response.body().getData().getAudioFiles();
                    }
                    // The adapter receives the fragment's own list, so its constructor can find
                    // the preferred message through findFileIndex.
                    AudioMessageAdapter audioMessageAdapter = new AudioMessageAdapter(audioFiles);
                    audioRecyclerView.setAdapter(audioMessageAdapter);
                } else {
                    InstrumentInjector.log_e("Dialer+AudioSelectFrag","Error loading audio messages");
                } }

            @Override
            public void onFailure(Call<AudioMessages> call, Throwable t) {
                loadingDialog.dismiss();
                InstrumentInjector.log_e("Dialer+AudioSelectFrag","Error loading audio messages");
                t.printStackTrace();
            }
        });
        // Logged as soon as the request is queued, before its outcome is known.
        analytics.logEventWithParam("ui_action", "button_press", "dialer_plus_selected_audio");

    }

    /**
     * Each AudioFile carries isSelected and isPlaying flags. Clicks change those flags and call
     * notifyItemChanged, and the rebind then updates the row and, for a playing row, the player.
     */
    class AudioMessageAdapter extends RecyclerView.Adapter<AudioMessageAdapter.AudioMessageViewHolder> {
        private List<AudioFile> audioFiles;
        String preferredMessageName;
        AudioMessageAdapter(List<AudioFile> audioFiles) {
            // Rejecting a null list here lets getItemCount and the click handlers index the list
            // without null checks.
            if (audioFiles == null) {
                throw new IllegalArgumentException("Audio Recordings List must not be null");
            }
            this.audioFiles = audioFiles;
            preferredMessageName = preferences.getString("preferredDialerMessage", "");
            if(!preferredMessageName.isEmpty()){
                // findFileIndex searches the fragment's list, which is this same list, by original
                // file name; for example, a stored name found at index 2 marks row 2 selected.
                selectedPosition = findFileIndex(preferredMessageName);
                // The stored message may no longer be in the list
                if (selectedPosition != -1) {
                    this.audioFiles.get(selectedPosition).setIsSelected(true);
                }
            }
            else selectedPosition = -1;

        }

        @Override
        public AudioMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_msg_selection, parent, false);
            return new AudioMessageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AudioMessageViewHolder holder, int position) {
            String audioFileTitle = audioFiles.get(position).getOrigFileName();
            holder.titleView.setText(audioFileTitle);
            // Unselected rows keep the icon view but paint it transparent; only selected rows get
            // the check glyph and the blue color.
            if (audioFiles.get(position).getIsSelected()) {
                if (getActivity() != null) {
                    holder.selectionIcon.setTextColor(ContextCompat.getColor(getActivity(), R.color.cinc_corp_blue));
                }
                holder.selectionIcon.setText(getString(R.string.selection_icon, AppIcons.cinc_check.key()));
            } else {
                holder.selectionIcon.setTextColor(ContextCompat.getColor(context, R.color.cinc_transparent));
            }

            // Binding a playing row starts playback: the player is reset or created, pointed at
            // the file URL and prepared asynchronously, and onPrepared starts it. Any rebind of
            // this row, from notifyItemChanged or from scrolling back to it, repeats this and
            // restarts the file from the beginning.
            if (audioFiles.get(position).getIsPlaying()) {
                holder.playbackLayout.setVisibility(View.VISIBLE);
                holder.paddingView.setVisibility(View.VISIBLE);
                holder.playButton.setVisibility(View.INVISIBLE);
                try {
                    if (mediaPlayer != null) {
                        // reset returns an existing player to its idle state so a new data source
                        // can be set.
                        mediaPlayer.reset();
                    }
                    else  mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnPreparedListener(DialerPlusMsgSelectionFragment.this);
                    mediaPlayer.setOnCompletionListener(DialerPlusMsgSelectionFragment.this);
                    String playlistURL = audioFiles.get(holder.getAdapterPosition()).getFileURL();
                    mediaPlayer.setDataSource(playlistURL);
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    InstrumentInjector.log_e("Dialer+AudioSelectFrag","Mediaplayer error");
                }
            } else {
                // When playback moves to another row, the old row is rebound while playingPosition
                // already points at the new one, so this check keeps the old row's rebind from
                // resetting the new playback.
                if (mediaPlayer != null && playingPosition == -1)
                    mediaPlayer.reset();
                holder.playButton.setVisibility(View.VISIBLE);
                holder.playbackLayout.setVisibility(View.GONE);
                holder.paddingView.setVisibility(View.INVISIBLE);
            }
            // The listeners read getAdapterPosition at click time, so they follow the row after
            // deletions shift positions.
            holder.playButton.setOnClickListener(view -> onPlayClicked(holder, view));
            holder.paddingView.setOnClickListener(view -> onPaddingClicked(holder, view));
            holder.titleView.setOnClickListener(view -> onTitleClicked(holder, view));
            holder.selectionIcon.setOnClickListener(view -> onSelectionIconClicked(holder, view));
            holder.playbackControls.doneButton.setOnClickListener(view -> onDoneClicked(holder, view));
            holder.playbackControls.deleteButton.setOnClickListener(view -> onDeleteClicked(holder, view));
        }

        @Override
        public int getItemCount() {
            return audioFiles.size();
        }

        /**
         * Clears the previous playing row first, so at most one row shows controls.
         * playingPosition may be set after notifyItemChanged because the rebind runs later, at the
         * next layout pass.
         */
        private void onPlayClicked(AudioMessageViewHolder holder, View view) {
            int position = holder.getAdapterPosition();
            if (playingPosition != -1) {
                audioFiles.get(playingPosition).setIsPlaying(false);
                notifyItemChanged(playingPosition);
            }
            audioFiles.get(position).setIsPlaying(true);
            notifyItemChanged(position);
            playingPosition = position;
        }

        /**
         * Moves the check mark to the given row and closes any open playback; that row rebinds
         * with playingPosition at -1, which resets the player. The choice goes to
         * DialerPlusFragment.setMsgDid at once but reaches preferences only through
         * onSelectClicked.
         */
        private void selectPosition(int position){
            if (selectedPosition != -1) {
                audioFiles.get(selectedPosition).setIsSelected(false);
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
            if (playingPosition != -1) {
                audioFiles.get(playingPosition).setIsPlaying(false);
                notifyItemChanged(playingPosition);
                playingPosition = -1;
            }
            if (getActivity() != null)
                DialerPlusFragment.resetSelectToolbar(getActivity(), View.VISIBLE);
            audioFiles.get(position).setIsSelected(true);
            notifyItemChanged(position);
            DialerPlusFragment.setMsgDid(audioFiles.get(selectedPosition).getFileDID());
        }

        /**
         * Caches the row's views; the playback views are looked up inside playbackLayout and
         * grouped in PlaybackControls.
         */
        class AudioMessageViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            RelativeLayout playbackLayout;
            View paddingView;
            TextView playButton;
            IconTextView selectionIcon;
            PlaybackControls playbackControls;

            AudioMessageViewHolder(View itemView) {
                super(itemView);
                playbackLayout = (RelativeLayout) itemView.findViewById(R.id.playback_layout);
                playButton = (TextView) itemView.findViewById(R.id.play_button);
                paddingView =  itemView.findViewById(R.id.padding_view);
                titleView = (TextView) itemView.findViewById(R.id.message_title);
                selectionIcon = (IconTextView) itemView.findViewById(R.id.message_selection_icon);
                playbackControls = new PlaybackControls();
                playbackControls.currentDurationView = (TextView) playbackLayout
                        .findViewById(R.id.curr_duration_view);
                playbackControls.deleteButton = (TextView) playbackLayout
                        .findViewById(R.id.delete_button);
                playbackControls.doneButton = (TextView) playbackLayout
                        .findViewById(R.id.done_button);
                playbackControls.progressBar = (ProgressBar) playbackLayout
                        .findViewById(R.id.playback_progressbar);
                playbackControls.totalDurationView = (TextView) playbackLayout
                        .findViewById(R.id.total_duration_view);
                // The duration labels start blank; updatePlaybackProgress fills them once playback
                // runs.
                playbackControls.currentDurationView.setText(" ");
                playbackControls.totalDurationView.setText(" ");
                playbackLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Taps on the padding, the title and the selection icon all select the row the same way.
         */
        private void onPaddingClicked(AudioMessageViewHolder holder, View view) {
            int position = holder.getAdapterPosition();
            selectPosition(position);
        }

        private void onTitleClicked(AudioMessageViewHolder holder, View view) {
            int position = holder.getAdapterPosition();
            selectPosition(position);
        }

        private void onSelectionIconClicked(AudioMessageViewHolder holder, View view) {
            int position = holder.getAdapterPosition();
            selectPosition(position);

        }

        /**
         * Stops playback and closes the row's controls; with playingPosition back at -1, the
         * rebind also resets the player.
         */
        private void onDoneClicked(AudioMessageViewHolder holder, View view) {
            if (mediaPlayer != null && mediaPlayer.isPlaying())
                mediaPlayer.stop();
            int position = holder.getAdapterPosition();
            audioFiles.get(position).setIsPlaying(false);
            notifyItemChanged(position);
            playingPosition = -1;
        }

        private void onDeleteClicked(AudioMessageViewHolder holder, View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Delete Message");
            builder.setMessage("Delete this audio file?");
            // Deletion happens only after the user confirms; Cancel just lets the dialog close.
            builder.setPositiveButton("Ok", (dialog, id) -> deleteMessage(holder, dialog, id));
            builder.setNegativeButton("Cancel", (dialog, id) -> {
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }

        private void deleteMessage(AudioMessageViewHolder holder, DialogInterface dialog, int id) {
            dialog.dismiss();
            // The position is captured before the request, and the callback removes that entry and
            // compares the stored indexes against it.
            int position = holder.getAdapterPosition();
            audioService.deleteUploadedFile(audioFiles.get(position).getFileDID())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call,
                                               Response<ResponseBody> response) {
                            dialog.dismiss();
                            // On an error response the list and the indexes stay unchanged.
                            if (!response.isSuccessful()) {
                                InstrumentInjector.log_e("AudioSelectFrag", "error response");
                                return;
                            }
                            // After removal, rows below the deleted one move up by one, so the
                            // stored indexes are adjusted to match; for example, deleting row 1
                            // while row 3 is selected leaves selectedPosition at 2.
                            audioFiles.remove(position);
                            notifyDataSetChanged();
                            if (playingPosition == position) {
                                // The player is released once playback completes
                                if (mediaPlayer != null)
                                    mediaPlayer.stop();
                                playingPosition = -1;
                            } else if (playingPosition > position) {
                                playingPosition -= 1;
                            }
                            // Deleting the selected message also clears the stored preferred name
                            // and DID and hides the Select button, so a removed file does not stay
                            // preferred.
                            if (selectedPosition == position) {
                                selectedPosition = -1;
                                preferences.edit().putString("preferredDialerMessage", "").apply();
                                preferences.edit().putString("preferredDialerMsgDID", "").apply();
                                DialerPlusFragment.setMsgDid("");
                                if (getActivity() != null)
                                    DialerPlusFragment.resetSelectToolbar(getActivity(), View.INVISIBLE);
                            } else if (selectedPosition > position) {
                                selectedPosition -= 1;
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // On failure nothing is removed from the list.
                            dialog.dismiss();
                            InstrumentInjector.log_e("AudioSelectFrag", "failure response");
                            t.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Linear search by original file name that returns the first match, or -1; entries with a null
     * name never match.
     */
    private int findFileIndex(String fileName){
        for (int i = 0; i < audioFiles.size(); i++) {
            String origName = audioFiles.get(i).getOrigFileName();
            if (origName != null && origName.equals(fileName)) {
                return i;
            }
        }
        return -1;
    }

    private void onRecordClicked(View view) {
        openRecordFragment();
    }

    /**
     * Stores both the file name, which re-finds the row on the next load, and the file's DID, then
     * leaves the screen. With nothing selected it only goes back, and the stored choice is kept.
     */
    private void onSelectClicked(View view) {
        if (selectedPosition != -1) {
            preferences.edit().putString("preferredDialerMessage", audioFiles.get(selectedPosition).getOrigFileName()).apply();
            preferences.edit().putString("preferredDialerMsgDID", audioFiles.get(selectedPosition).getFileDID()).apply();
        }
        getActivity().onBackPressed();
    }


    /**
     * Holds the playback row's views so onPrepared and updatePlaybackProgress can reach them
     * through a holder.
     */
    static class PlaybackControls {
        ProgressBar progressBar;
        TextView doneButton;
        TextView deleteButton;
        TextView totalDurationView;
        TextView currentDurationView;
    }

    /**
     * Releases the player once the file finishes and stops the progress loop; since the field is
     * then null, the next play creates a new player in onBindViewHolder.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        // The holder is null when the playing row is not laid out, and then the progress bar setup
        // is skipped.
        AudioMessageAdapter.AudioMessageViewHolder holder = (AudioMessageAdapter.AudioMessageViewHolder)
                audioRecyclerView.findViewHolderForAdapterPosition(playingPosition);
        if (holder != null) {
            holder.playbackControls.progressBar.setProgress(0);
            // Duration and progress are both in milliseconds, so the bar's maximum matches the
            // player's position scale.
            holder.playbackControls.progressBar.setMax(mediaPlayer.getDuration());
        }
        try {
            mediaPlayer.start();
        }
        catch(Exception e){
            InstrumentInjector.log_e("Dialer+AudioSelectFrag", "Error Mediaplayer failed to start "+e);
        }
        // Starts the one-second progress loop, which continues only while the player reports
        // playing.
        schedulePlaybackUpdate(holder);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            // Lets the activity follow any sensor orientation once this screen pauses.
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }

        // Frees the player when the screen leaves the foreground; nulling it makes later callbacks
        // and binds see no player.
        if(mediaPlayer != null){
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives the next bind a ready player, since onPause nulled the shared one.
        mediaPlayer = new MediaPlayer();
    }

    private void updatePlaybackProgress(AudioMessageAdapter.AudioMessageViewHolder holder) {
        try {
            // Both positions are in milliseconds. Remaining time goes to the total label and
            // elapsed time to the current label, each cut to whole seconds; for example, a 65000
            // ms file at 20000 ms gives 45 and 20 seconds before formatting.
            int duration = mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition();
            holder.playbackControls.progressBar.setProgress(mediaPlayer.getCurrentPosition());
            holder.playbackControls.totalDurationView.setText(DialerPlusActivity.formatDuration(duration / 1000));
            holder.playbackControls.currentDurationView.setText(DialerPlusActivity.formatDuration(mediaPlayer
                    .getCurrentPosition() / 1000));
        }
        catch(Exception e){
            e.printStackTrace();
        }
        // schedulePlaybackUpdate decides whether to continue, and it stops the loop once the
        // player is gone or no longer playing.
        schedulePlaybackUpdate(holder);
    }

    private void schedulePlaybackUpdate(AudioMessageAdapter.AudioMessageViewHolder holder) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // The runnable is stored before posting, so removeCallbacks in onCompletion and
            // onPause cancels the pending update.
            progressRunnable = () -> updatePlaybackProgress(holder);
            handler.postDelayed(progressRunnable, 1000);
        }
    }

    private void openRecordFragment() {
        // The record fragment is created once and reused on later taps.
        if(recordFragment == null)
            recordFragment = DialerPlusMsgRecordFragment.newInstance(audioService);
        if (getActivity() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.dialer_plus_container, recordFragment, "DIALERPLUS_MSG_RECORD_TAG");
            // The back-stack entry lets Back return to this list, which rebuilds its view and
            // reloads the messages in onViewCreated.
            ft.addToBackStack(null);
            ft.commit();
        }
        analytics.logEventWithParam("ui_action", "button_press", "dialer_plus_record_audio");
    }
}

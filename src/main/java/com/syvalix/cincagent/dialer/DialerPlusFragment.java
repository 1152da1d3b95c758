/*
 * Prepares and launches a dialer campaign. `onCreateView` builds a fresh `CampaignPrefs` from
 * "mainPrefs" (caller ID, voicemail message, hold music, pause for notes) and from the lead list,
 * which is either one lead id or leads fetched through `LocationService`. The first "connected"
 * `DialerPlusNotifierEvent` runs `checkExistingCampaign`, which offers to resume or end a campaign
 * already running and otherwise makes the start button clickable. `startCampaign` sends the prefs,
 * fetches the dialer details, keeps the usable leads and replaces this screen with
 * `DialerPlusCampaignFragment`. The static `queryString`, `singleLeadMdid`, `campaignPrefs` and
 * `campaignService` are shared through `newInstance`, `onAttach` and `setMsgDid`, and number and
 * message selection screens are swapped into the same container on the back stack.
 */
package com.syvalix.cincagent.dialer;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.dialer.model.CampaignDetails;
import com.syvalix.cincagent.dialer.model.CampaignLeads;
import com.syvalix.cincagent.dialer.model.CampaignPrefs;
import com.syvalix.cincagent.dialer.service.DialerPlusNotifierEvent;
import com.syvalix.cincagent.leads.model.CincLeads;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.leads.model.LeadFilter;
import com.syvalix.cincagent.model.cache.SearchResults;
import com.syvalix.cincagent.model.dialerplus.DialerPlusRepository;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.core.account.MyAccount;
import com.syvalix.nucleus.utils.AppUtils;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;

import dagger.android.support.AndroidSupportInjection;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialerPlusFragment extends Fragment {
    @Inject AnalyticsReporter tracker;
    @Inject AnalyticsTracker analytics;

    /**
     * Set in `onCreateView` and used as the context for every `AlertDialog` this fragment builds.
     */
    private Context context;
    private TextView startButton;
    private TextView leadsCountView;
    /**
     * Set on the first "connected" event so that `checkExistingCampaign` runs only once per
     * instance.
     */
    private boolean campaignStarted = false;
    /**
     * Set when a start request is sent, so a late `getDialerDetails` response from
     * `checkExistingCampaign` does not show the resume dialog.
     */
    private boolean campaignStarting = false;
    private DialerPlusNumberSelectionFragment numberSelectionFragment;
    private DialerPlusMsgSelectionFragment msgSelectionFragment;
    private SharedPreferences prefs;

    /**
     * These are static and set by newInstance, so all instances share them and each newInstance
     * call replaces them. After the process was lost, onAttach reads them again from the host's
     * extras.
     */
    private static String queryString = "";
    private static String singleLeadMdid ="";

    /**
     * Set by the host activity before the view is built. When true, `onCreateView` uses the "CINC
     * Number" caller ID and a one-element lead list.
     */
    boolean useCincNumber = false;
    private Boolean holdMusic = true;
    private Boolean pauseForNotes = true;

    /**
     * Static and replaced on each `onCreateView`. `setMsgDid`, which other fragments can call,
     * writes into whichever instance is current.
     */
    private static CampaignPrefs campaignPrefs;
    private List<String> leadMdids = new ArrayList<>();
    private static DialerPlusRepository campaignService;

    /**
     * Kept so that `onPause` can cancel a start request that is still in flight.
     */
    private Call<String> startCall = null;
    String selectedNumber="";

    /**
     * The cached selection fragment is reused, so `defaultToCincNumber` is taken only from the
     * `useCincNumber` value at first creation.
     */
    private void showNumberSelection () {
        if (numberSelectionFragment == null) {
            numberSelectionFragment = DialerPlusNumberSelectionFragment.newInstance();
            numberSelectionFragment.defaultToCincNumber = useCincNumber;
        }
        if (getActivity() != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.dialer_plus_container, numberSelectionFragment, "DIALERPLUS_NUMBER_SELECTION_TAG");
            transaction.addToBackStack(null);
            transaction.commit();
        }

    }

    private void loadLeads () {
        // Refills the `SearchResults` singleton from `CincLeads` and appends each lead's MDID to
        // `leadMdids`. The list passed to the callback is not used.
        SearchResults.getInstance().leads.clear();
		SearchResults.getInstance().leads.addAll(CincLeads.getInstance().light.leads);
        for (Lead lead : SearchResults.getInstance().leads) {
            leadMdids.add(lead.getMDID());
        }
        campaignPrefs.setLeadMdids(leadMdids);
        updateLeadsCount();
    }

    private void updateLeadsCount () {
        // The count is passed both as the plural quantity and as the format argument. For example,
        // 1 selects the singular form, shown with 1.
        leadsCountView.setText(getResources().getQuantityString(R.plurals.dial_leads_count_view, leadMdids.size(), leadMdids.size()));
    }

    private void checkAudioPermissions () {
        checkPermissions ();
    }

    private void enableStartButton () {
        // Called from network callbacks that can finish after the fragment is detached or its view
        // is gone, so it returns early in those cases.
        if (!isAdded() || startButton == null || getActivity() == null) {
            return;
        }

        startButton.setClickable(true);
        startButton.setLongClickable(true);
        startButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
    }

    private void loadCampaignLeads () {
        // An empty query fetches with the keyword filter. Otherwise the query is sent as a path
        // with "&" appended, so "a=1" becomes "a=1&".
        if (queryString.isEmpty()) {
            LocationService.getInstance().fetchLeads(true, LeadFilter.getInstance().getKeywordFilter(), false, getActivity(), (leads) -> {
                onLeadsLoaded(leads);
            }, (error) -> {
                com.fullstory.instrumentation.InstrumentInjector.log_i("Dialer+Frag", "error response");
            });
        } else {
            LocationService.getInstance().fetchLeadsFromPath(queryString +"&", getActivity(), (leads) -> {
                onFilteredLeadsLoaded(leads);
            }, (error) -> {
                com.fullstory.instrumentation.InstrumentInjector.log_i("Dialer+Frag", "error response");
            });
        }
    }

    private void checkExistingCampaign () {
        // Resets resume state, so a resumed campaign continues from index 0 unless
        // `storeCampaignLeads` finds a later index.
        campaignPrefs.setHasCallToEnd(false);
        campaignPrefs.setContinueFromIndex(0);
        campaignService.getDialerDetails().enqueue(new Callback<CampaignDetails>() {
            @Override
            public void onResponse(Call<CampaignDetails> call, Response<CampaignDetails> response) {
                // A failed response, or one arriving after a start was requested, skips the
                // dialog. A failed response also re-enables the start button.
                if (response.isSuccessful() && !campaignStarting) {
                    com.fullstory.instrumentation.InstrumentInjector.log_i("Dialer+Frag", "successful response");
                    try {
                        // A non-null dcdid means a campaign already exists, so the user chooses to
                        // resume or end it. With no campaign the start button is enabled directly.
                        if (response.body() != null && response.body().getDcdid() != null) {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                            dialogBuilder
                                    .setMessage("Campaign in progress. Would you like to continue")
                                    .setPositiveButton("Yes", (dialog, id) -> {
                                        campaignPrefs.setCurrentCampaignId(response.body().getDcdid());
                                        // Voicemail stays enabled only if the server allows it.
                                        // Otherwise the audio id is cleared as well.
                                        if (response.body().getCanShowLeaveVm()) {
                                            campaignPrefs.setCanShowVM(true);
                                        } else {
                                            campaignPrefs.setAudiofdid("");
                                            campaignPrefs.setCanShowVM(false);
                                        }

                                        // The status check is case-insensitive; only "Active"
                                        // marks a call to end.
                                        if (response.body().getCampaignStatus().equalsIgnoreCase("Active")) {
                                            campaignPrefs.setHasCallToEnd(true);
                                        }
                                        storeCampaignLeads(response);
                                        campaignPrefs.setResumeExistingCampaign(true);
                                        showCampaignFragment();
                                    })
                                    .setNegativeButton("No", (dialog, id) -> {
                                        // Choosing "No" ends the existing campaign on the server.
                                        // The start button becomes clickable only if that call
                                        // succeeds; otherwise a toast asks the user to stop it.
                                        campaignService.endCampaign(response.body().getDcdid()).enqueue(new Callback<String>() {
                                            @Override
                                            public void onResponse(Call<String> call, Response<String> response1) {
                                                if (response1.isSuccessful()) {
                                                    com.fullstory.instrumentation.InstrumentInjector.log_i("Dialer+CampaignFrag", "successfully end campaign");
                                                    enableStartButton();
                                                } else {
                                                    AppUtils.showToast("Please stop the existing campaign and try again",getActivity());
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<String> call, Throwable t) {
                                                AppUtils.showToast("Please stop the existing campaign and try again",getActivity());
                                                t.printStackTrace();
                                            }
                                        });
                                    })
                                    .create().show();
                        } else {
                            enableStartButton();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    com.fullstory.instrumentation.InstrumentInjector.log_e("Dialer+Frag", "Unable to get campaign details");
                    enableStartButton();
                }
            }

            @Override
            public void onFailure(Call<CampaignDetails> call, Throwable t) {
                com.fullstory.instrumentation.InstrumentInjector.log_e("Dialer+Frag", "Unable to get campaign details");
                t.printStackTrace();
                enableStartButton();
            }
        });
    }

    private void onLeadsLoaded (List<Lead> leads) {
        loadLeads();
    }

    private void onFilteredLeadsLoaded (List<Lead> leads) {
        loadLeads();
    }

    private void onNumberLayoutClicked(View v) {
        showNumberSelection();
    }

    private void onMessageLayoutClicked(View v) {
        checkAudioPermissions();
    }

    private void onStartClicked(View v) {
        startCampaign();
    }

    private void onPauseForNotesChanged (CompoundButton buttonView, boolean isChecked) {
        pauseForNotes = isChecked;
        prefs.edit().putBoolean("preferredPauseForNotes", pauseForNotes).apply();
        campaignPrefs.setPauseForNotesPref(pauseForNotes);
    }

    private void onHoldMusicChanged (CompoundButton buttonView, boolean isChecked) {
        holdMusic = isChecked;
        prefs.edit().putBoolean("preferredMusicBnCalls", holdMusic).apply();
        campaignPrefs.setHoldMusicPref(holdMusic);
    }

    /**
     * Request code 10 is the code `onRequestPermissionsResult` checks for.
     */
    private void requestAudioPermissions (final DialogInterface dialog, final int which) {
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                10);
    }

    /**
     * Values are stored in the statics above rather than in fragment arguments. A fragment
     * restored after the process was lost takes the repository from the host activity in onAttach,
     * and the query and lead from the extras the host was started with.
     */
    public static DialerPlusFragment newInstance(DialerPlusRepository repository, String query, String mdid) {
        campaignService = repository;
        queryString = query;
        singleLeadMdid = mdid;
        return new DialerPlusFragment();
    }

    /**
     * Completed leads are kept without touching the index. The first Queued lead sets the continue
     * index only while it is still 0 or less. Any other status except Canceled is kept and
     * overwrites the index, and Canceled leads are dropped. For example, Completed(1), Queued(2),
     * Queued(3) gives index 2, and an extra lead at index 4 with another status would give 4.
     */
    private void storeCampaignLeads (Response<CampaignDetails> response) {
        if (response.body() == null || response.body().getLeads() == null) {
            return;
        }

        List<CampaignLeads> validLeads = new ArrayList<>();
        for (int i=0;i<response.body().getLeads().size();i++) {
            CampaignLeads lead = response.body().getLeads().get(i);
            if (lead.getTwilioCallStatus().equalsIgnoreCase("Completed")) {
                validLeads.add(lead);
            } else if(lead.getTwilioCallStatus().equalsIgnoreCase("Queued")) {
                validLeads.add(lead);
                if (campaignPrefs.getContinueFromIndex()<=0) {
                    campaignPrefs.setContinueFromIndex(lead.getIndex());
                }
            } else if(!lead.getTwilioCallStatus().equalsIgnoreCase("Canceled")) {
                validLeads.add(lead);
                campaignPrefs.setContinueFromIndex(lead.getIndex());
            }
            campaignPrefs.setValidDialerLeads(validLeads);
        }

    }

    /**
     * From API 23 on, all three permissions must be granted at runtime before the message screen
     * opens. Below that, the message screen opens directly.
     */
    private void checkPermissions () {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity() != null &&
                    (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            ) {
                // An explanation dialog is shown first when the system reports a rationale is due
                // for the microphone permission. Otherwise the permissions are requested straight
                // away.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    dialogBuilder
                            .setMessage("Nimbus Agent needs to be able to access your microphone in order to record a new message and your local storage to save the recordings.")
                            .setPositiveButton("OK", (dialog, id) -> {
                                requestAudioPermissions(dialog, id);
                            })
                            .setNegativeButton("Cancel", (dialog, id) -> {

                            })
                            .create().show();
                } else {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            10);
                }
            } else {
                showMsgSelection();
            }
        } else {
            showMsgSelection();
        }
    }

    /**
     * Static helper that shows or hides the toolbar's select action and resets its label to
     * `R.string.select`.
     */
    static void resetSelectToolbar (Activity activity, int visible) {
        TextView select = activity.findViewById(R.id.toolbar_select);
        select.setVisibility(visible);
        select.setText(activity.getString(R.string.select));
    }

    /**
     * An empty id turns voicemail off. It writes to the static `campaignPrefs`, which
     * `onCreateView` must already have created.
     */
    static void setMsgDid(String selectedDid) {
        campaignPrefs.setCanShowVM(!selectedDid.isEmpty());
        campaignPrefs.setAudiofdid(selectedDid);
    }

    private void startCampaign () {
        // Starting requires either the "CINC Number" caller ID or a verified account phone.
        if (!campaignPrefs.getCincNumberPref() && !MyAccount.getInstance().phoneVerified) {
            AppUtils.showAlertDialog("Phone Verification",
                    "Your phone number is not verified, Please select Nimbus Phone as your Caller ID or visit your CRM website to verify your phone",
                    getActivity());
            return;
        }

        ProgressDialog dialog = ProgressDialog.show(getActivity(), "", "Starting Campaign...");
        // Set before the request so that `checkExistingCampaign`'s callback ignores any later
        // details response.
        campaignStarting = true;
        this.startCall = campaignService.startCampaign(campaignPrefs);
        this.startCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> apiRequest, Response<String> response) {
                if (response.isSuccessful()&&response.body()!=null) {
                    com.fullstory.instrumentation.InstrumentInjector.log_i("Dialer+Frag", "successful starting campaign");
                    // The body arrives as a quoted string, and all double quotes are removed, so
                    // "\"123\"" becomes "123".
                    campaignPrefs.setCurrentCampaignId(response.body().replaceAll("\"",""));

                    // A second request fetches the leads of the campaign just started, so that
                    // valid leads and the continue index can be stored.
                    campaignService.getDialerDetails().enqueue(new Callback<CampaignDetails>() {
                        @Override
                        public void onResponse(Call<CampaignDetails> call, Response<CampaignDetails> response) {
                            if (response.isSuccessful()) {
                                com.fullstory.instrumentation.InstrumentInjector.log_i("Dialer+Frag", "successful response");
                                try {
                                    storeCampaignLeads(response);
                                    // When some leads were excluded for invalid numbers, the user
                                    // must acknowledge a notice before the campaign screen opens.
                                    if (campaignPrefs.invalidNumbersExist()) {
                                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                                        dialogBuilder
                                                .setMessage("Leads without valid phone numbers are not included in this dialer campaign. ")
                                                .setPositiveButton("Ok", (dialog, id) -> {
                                                    showCampaignFragment();
                                                })
                                                .create().show();

                                    } else {
                                        showCampaignFragment();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                dialog.dismiss();
                            } else {
                                com.fullstory.instrumentation.InstrumentInjector.log_e("Dialer+Frag", "Unable to get campaign details");
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<CampaignDetails> call, Throwable t) {
                            com.fullstory.instrumentation.InstrumentInjector.log_e("Dialer+Frag", "Unable to get campaign details");
                            t.printStackTrace();
                            dialog.dismiss();
                        }
                    });

                } else {
                    dialog.dismiss();
                    // This default message is used unless the error body is JSON with a "message"
                    // field. The server's zero-leads message is replaced with friendlier wording.
                    String errorMsg="An error occurred in the dialer. The dialer will now close.";
                        try{
                            if (response.errorBody()!=null){
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            errorMsg = jObjError.getString("message");
                                if(errorMsg.contains("Unable to start dialer campaign with 0 leads")){
                                    errorMsg ="None of the leads selected have valid phone numbers. Unable to start a campaign.";
                                }
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }

                    if(getActivity()!=null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DialerPlusFragment.this.context);
                        builder.setTitle("Dialer Error");
                        builder.setMessage(errorMsg);
                        builder.setPositiveButton("Ok", (dialog1, id) -> {
                            // Confirming the error closes the whole dialer activity.
                            getActivity().finish();
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                com.fullstory.instrumentation.InstrumentInjector.log_e("Dialer+Frag", "Error starting campaign");
                t.printStackTrace();
                dialog.dismiss();
            }
        });
        // Logged when the request is sent, whatever its outcome.
        analytics.logEventWithParam("ui_action", "button_press", "startcampaign");
    }

    private void showMsgSelection () {
        if (msgSelectionFragment == null) {
            msgSelectionFragment = DialerPlusMsgSelectionFragment.newInstance(campaignService);
        }
        if (getActivity() != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.dialer_plus_container, msgSelectionFragment, "DIALERPLUS_AUDIO_SELECTION_TAG");
            transaction.addToBackStack(null);
            // `commitAllowingStateLoss` lets this transaction run after the activity's state has
            // been saved, for example when reached from a permission result. The transaction may
            // then be lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * The campaign screen is not added to the back stack, and the tag check stops a second copy
     * from being added if this is reached twice.
     */
    private void showCampaignFragment () {
        if (getActivity() == null) return;
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("DIALERPLUS_CAMPAIGN_TAG");
        if (fragment == null) {
            Fragment campaignFragment = DialerPlusCampaignFragment.newInstance(campaignPrefs);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.dialer_plus_container, campaignFragment, "DIALERPLUS_CAMPAIGN_TAG");
            transaction.commit();
        }
    }

    @Override
    public void onAttach(Context context) {
		// Injection happens before `super.onAttach`, so the `@Inject` fields are set before any
		// lifecycle use.
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
		// `campaignService` is null only when the statics were never set in this process, as after
		// the process was recreated. In that case the values are rebuilt from the host.
		if (campaignService == null) {
			DialerPlusActivity host = (DialerPlusActivity) context;
			campaignService = host.campaignService;
			Bundle extras = host.getIntent().getExtras();
			if (extras != null) {
				queryString = extras.getString("queryString", "");
				singleLeadMdid = extras.getString("SingleLeadMdid", "");
			}
		}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            prefs = getActivity().getSharedPreferences("mainPrefs", Context.MODE_PRIVATE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dialerplus, container, false);

        if(getActivity() != null) {
            TextView title = getActivity().findViewById(R.id.toolbar_title);
            title.setText(getString(R.string.auto_dialer));
            TextView select = getActivity().findViewById(R.id.toolbar_select);
            select.setVisibility(View.GONE);
        }
        context = getActivity();
        LinearLayout callerIdLayout = root.findViewById(R.id.callerID_layout);
        LinearLayout audioMsgLayout = root.findViewById(R.id.audio_message_layout);
        TextView callerIdNumberView = root.findViewById(R.id.callerID_number_view);
        TextView audioMsgNameView = root.findViewById(R.id.audio_message_view);
        leadsCountView = root.findViewById(R.id.dial_leads_view);
        startButton = root.findViewById(R.id.start_dialer_button);
        SwitchCompat notesSwitch = root.findViewById(R.id.notes_switch);
        SwitchCompat musicBnCallsSwitch = root.findViewById(R.id.hold_music_switch);
        // A new prefs object is made on every view creation. Settings are then read back from
        // "mainPrefs", and earlier unsaved choices held in the old object are dropped.
        campaignPrefs = new CampaignPrefs();

        String sharedPrefNumber = prefs.getString("preferredDialerNumber", "");

        callerIdLayout.setOnClickListener(this::onNumberLayoutClicked);
        audioMsgLayout.setOnClickListener(this::onMessageLayoutClicked);
        startButton.setOnClickListener(this::onStartClicked);
        // With no stored caller ID, the cell phone number with "(Cell)(Default)" appended is
        // stored and shown.
        if (sharedPrefNumber != null && sharedPrefNumber.isEmpty()){
            // default to cell number
            String cellPhone = MyAccount.getInstance().getCellPhone()+ "(Cell)(Default)";
            prefs.edit().putString("preferredDialerNumber", cellPhone).apply();
            sharedPrefNumber = cellPhone;
        }
        // With a single lead or the CINC override, the list has exactly one id, which is empty
        // when only the override is set. "CINC Number" is stored as the preference, while the view
        // shows the value read before this write.
        if (!singleLeadMdid.isEmpty() || useCincNumber) {
            leadMdids = Collections.singletonList(singleLeadMdid);
            DialerPlusFragment.this.getContext().getSharedPreferences("mainPrefs", Context.MODE_PRIVATE).edit().putString("preferredDialerNumber", "CINC Number").apply();
            callerIdNumberView.setText(sharedPrefNumber);
            campaignPrefs.setCincNumberPref(true);
        }
        if (!useCincNumber && (singleLeadMdid.isEmpty() || !selectedNumber.isEmpty())) {
            // A number picked through the activity overrides the stored one (for a single lead,
            // only a picked number replaces the CINC number). "CINC Number" must match the string
            // written above.
            if (selectedNumber.isEmpty() && sharedPrefNumber != null) {
                callerIdNumberView.setText(sharedPrefNumber);
                campaignPrefs.setCincNumberPref(sharedPrefNumber.equalsIgnoreCase("CINC Number"));
            } else {
                callerIdNumberView.setText(selectedNumber);
                campaignPrefs.setCincNumberPref(selectedNumber.equalsIgnoreCase("CINC Number"));
            }
        }

        // The list is fetched only when no single lead was given. The fetch callbacks then fill
        // `leadMdids` and update the count.
        if (leadMdids.isEmpty()) {
            loadCampaignLeads();
             } else {
            updateLeadsCount();
            campaignPrefs.setLeadMdids(leadMdids);
        }

        String sharedPrefMessage = prefs.getString("preferredDialerMessage","");
        if (sharedPrefMessage!=null && !sharedPrefMessage.isEmpty()){
            audioMsgNameView.setText(sharedPrefMessage);
        }
        String sharedPrefMsgDid = prefs.getString("preferredDialerMsgDID","");
        // A stored message id re-enables voicemail with that audio id.
        if (sharedPrefMsgDid!=null && !sharedPrefMsgDid.isEmpty()){
            campaignPrefs.setCanShowVM(true);
            campaignPrefs.setAudiofdid(sharedPrefMsgDid);
        }


        // configure listeners
        musicBnCallsSwitch.setChecked(prefs.getBoolean("preferredMusicBnCalls", true));
        // Both switches default to on when nothing is stored.
        holdMusic = prefs.getBoolean("preferredMusicBnCalls", true);
        campaignPrefs.setHoldMusicPref(holdMusic);

        notesSwitch.setChecked(prefs.getBoolean("preferredPauseForNotes", true));
        pauseForNotes = prefs.getBoolean("preferredPauseForNotes", true);
        campaignPrefs.setPauseForNotesPref(pauseForNotes);

        // Listeners are attached after `setChecked`, so setting the initial state does not write
        // the preferences again.
        notesSwitch.setOnCheckedChangeListener(this::onPauseForNotesChanged);
        musicBnCallsSwitch.setOnCheckedChangeListener(this::onHoldMusicChanged);

        return root;
    }

    /**
     * The greenrobot EventBus used here finds this handler by its name, `onEvent`. It receives
     * events only between `onStart` and `onStop`.
     */
    public void onEvent (DialerPlusNotifierEvent event) {
        if (event.getStatus().equals("connected") && !campaignStarted) {
            campaignStarted = true;
            checkExistingCampaign();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling the pending start leads to its `onFailure`, which dismisses the progress
        // dialog.
        if (startCall != null && !startCall.isCanceled()) {
            startCall.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any denial ends handling without opening the message screen. The screen opens only when
        // every result is `PERMISSION_GRANTED`.
        if (requestCode == 10 && grantResults.length > 0) {
            int grantCount = 0;
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    return;
                } else if (i == PackageManager.PERMISSION_GRANTED) {
                    grantCount++;
                }
            }

            if (grantCount == grantResults.length) {
                showMsgSelection();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the connection already came up, the start button is made clickable again when the
        // fragment resumes.
        if (campaignStarted) {
            enableStartButton();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        com.fullstory.instrumentation.InstrumentInjector.log_i("Dialer+Frag", "eventbus registered");
        // Registration in `onStart` is paired with unregistration in `onStop`, so events are only
        // delivered while the fragment is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        com.fullstory.instrumentation.InstrumentInjector.log_i("Dialer+Frag", "eventbus unregistered");
        EventBus.getDefault().unregister(this);
    }
}

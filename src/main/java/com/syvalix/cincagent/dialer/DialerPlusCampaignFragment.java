/*
 * Runs the screen for a live auto-dial campaign. It lists the queued leads, updates call status
 * from EventBus notifier events, and sends pause, resume, restart, end, voicemail and cancel
 * requests through the injected repository with asynchronous Retrofit callbacks. The lists leads
 * and summaries and the index currentIndex are shared by the click handlers, the event handler and
 * the inner adapter. The adapter shows leads while that list is non-empty and falls back to the
 * summary rows once stopCampaign clears it. Injection in onAttach and reading the prefs in
 * onCreate must both happen before onCreateView, which dereferences prefs and campaignApi; onStart
 * and onStop register and unregister the event subscription.
 */
package com.syvalix.cincagent.dialer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import ui.widget.icons.font.AppIcons;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.dialer.model.CampaignDetails;
import com.syvalix.cincagent.dialer.model.CampaignLeads;
import com.syvalix.cincagent.dialer.model.CampaignPrefs;
import com.syvalix.cincagent.dialer.model.CampaignSummary;
import com.syvalix.cincagent.dialer.service.DialerPlusNotifierEvent;
import com.syvalix.cincagent.leads.details.LeadDetailActivity;
import com.syvalix.cincagent.model.dialerplus.DialerPlusRepository;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.joanzapata.iconify.widget.IconTextView;

import dagger.android.support.AndroidSupportInjection;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialerPlusCampaignFragment extends Fragment {

    /**
     * Supplied by Dagger in onAttach; every campaign request goes through this repository and
     * returns a Retrofit Call that is enqueued here.
     */
    @Inject
    DialerPlusRepository campaignApi;
    @Inject
    AnalyticsTracker analytics;
    @Inject
    AnalyticsReporter helper;
    /**
     * Holds only the resume request issued when an existing campaign is reopened, so that onStop
     * can cancel it if the fragment stops before it answers.
     */
    Call<String> pendingCall;
    /**
     * Host activity, captured in onCreateView; used as the Context for colour lookups and alert
     * dialogs, so those calls need the view to have been created.
     */
    private Context activity;
    private RecyclerView leadListRecyclerView;
    private TextView statusView;
    private TextView leaveVoicemailButton;
    private TextView pauseCampaignButton;
    private TextView endCampaignButton;
    private TextView summaryTitleView;
    /**
     * Only the two per-call buttons (end call and leave voicemail), which are greyed out and made
     * unclickable together.
     */
    private List<TextView> callButtons;
    /**
     * The call buttons plus their separators, shown or hidden as one group when the campaign is
     * paused or calling.
     */
    private List<View> controlViews;
    /**
     * Rows shown after the campaign ends; the adapter reads them only while leads is empty.
     */
    private List<CampaignSummary> summaries;
    private List<CampaignLeads> leads;
    private CampaignAdapter adapter;
    private CampaignPrefs prefs;
    /**
     * Position in leads of the lead the dialer is working on; -1 means none yet. It is moved by
     * selectLead, set to continueFromIndex - 1 on resume, and reset to -1 on restart.
     */
    private int currentIndex = -1;
    /**
     * Type and status of the previous notifier event, used to drop an event that repeats both
     * (case-insensitively).
     */
    private String lastEventType = "";
    private String lastEventStatus = "";
    /**
     * Row titles for the end-of-campaign summary, in the same order stopCampaign fills its five
     * data slots.
     */
    private String[] summaryTitles = {"Total Remaining", "Spoke to / 30s+", "Left Voicemail", "No Answer", "Canceled"};

    /**
     * Applied when the agent picks up: restores the pause label and shows the end button, leaving
     * the call buttons as they were.
     */
    private void showAgentPickupState() {
        pauseCampaignButton.setText(getString(R.string.pause_campaign));
        endCampaignButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the call controls and makes the call buttons active, since a lead is now being
     * dialled.
     */
    private void showCallingLead() {
        setViewsVisibility(controlViews, View.VISIBLE);
        setButtonsEnabled(callButtons, true);
        pauseCampaignButton.setText(getString(R.string.pause_campaign));
        endCampaignButton.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the campaign as finished; unless the pause button already reads "Restart Campaign", it
     * greys out and disables both that button and the call buttons.
     */
    private void showCampaignFinished() {
        setStatusText("Campaign Finished");
        if (!pauseCampaignButton.getText().equals("Restart Campaign")) {
            pauseCampaignButton.setTextColor(ContextCompat.getColor(activity, R.color.cinc_graphite));
            setButtonsEnabled(callButtons, false);
            pauseCampaignButton.setLongClickable(false);
            pauseCampaignButton.setClickable(false);
        }
    }

    /**
     * Hides the call controls but keeps the end button. It relabels the pause button for resuming
     * and makes it clickable again, in case showCampaignFinished had disabled it.
     */
    private void showCampaignPaused() {
        setStatusText("Campaign Paused");
        setViewsVisibility(controlViews, View.GONE);
        endCampaignButton.setVisibility(View.VISIBLE);
        pauseCampaignButton.setText(getString(R.string.resume_campaign));
        pauseCampaignButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
        pauseCampaignButton.setLongClickable(true);
        pauseCampaignButton.setClickable(true);
    }

    /**
     * Chooses the request from the pause button's current label: the literal "Pause Campaign"
     * pauses, "Resume Campaign" resumes, and any other label restarts the campaign from scratch.
     */
    private void onPauseResumeClick() {
        if (pauseCampaignButton.getText().toString().equals("Pause Campaign")) {
            campaignApi.pauseCampaign(prefs.getCurrentCampaignId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        InstrumentInjector.log_i("Dialer+CampaignFrag", "successfully paused campaign");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    InstrumentInjector.log_e("Dialer+CampaignFrag", "Error pausing the campaign");
                    t.printStackTrace();

                }
            });
            // The controls are hidden at once without waiting for the reply; the full paused
            // layout is applied later by showCampaignPaused when a CampaignPause event arrives.
            setViewsVisibility(controlViews, View.GONE);
        } else if (pauseCampaignButton.getText().toString().equals("Resume Campaign")) {
            campaignApi.resumeCampaign(prefs.getCurrentCampaignId()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        InstrumentInjector.log_i("Dialer+CampaignFrag", "successful resuming response");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    InstrumentInjector.log_e("Dialer+CampaignFrag", "Error resuming the campaign");
                    t.printStackTrace();
                }
            });
            // Status text is set optimistically; the reply itself only gets logged, and later
            // notifier events drive the rest of the UI.
            setStatusText("Resuming Campaign");
        } else {
            // The progress dialog is dismissed on every exit path of the nested callbacks below,
            // including failures and caught exceptions.
            ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", "Restarting Campaign...");

            campaignApi.startCampaignOver(prefs.getCurrentCampaignId(), true).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        InstrumentInjector.log_i("Dialer+CampaignFrag", "successful start over response");
                        if (response.body() != null) {
                            // The body comes back as a JSON string literal, so quotes are stripped
                            // to get the new campaign id, for example "\"42\"" becomes 42, which
                            // later calls then use.
                            String campaignId = response.body().replaceAll("\"", "");
                            prefs.setCurrentCampaignId(campaignId);
                        }
                        // After a restart the lead list is fetched again so the queue reflects
                        // what the server will dial.
                        campaignApi.getDialerDetails().enqueue(new Callback<CampaignDetails>() {
                            @Override
                            public void onResponse(Call<CampaignDetails> call, Response<CampaignDetails> response) {
                                if (response.isSuccessful()) {
                                    InstrumentInjector.log_i("Dialer+CampaignFrag", "successful response");
                                    try {
                                        if (response.body() != null && response.body().getLeads() != null) {
                                            ArrayList<CampaignLeads> uniqueLeads = new ArrayList<>(response.body().getLeads());
                                            // The new leads replace the valid-lead list in prefs,
                                            // and the index goes back to -1 because no lead has
                                            // been dialled in the new run.
                                            prefs.setValidDialerLeads(uniqueLeads);
                                            currentIndex = -1;
                                            // UI work is skipped if the fragment has been detached
                                            // while the requests were in flight, since getString
                                            // and the views need an attached fragment.
                                            if (isAdded()) {
                                                summaryTitleView.setText(getString(R.string.queue));
                                                if (getActivity() != null) {
                                                    // The toolbar close button is hidden again because
                                                    // it was shown when the previous run ended.
                                                    View closeButton = getActivity().findViewById(R.id.toolbar_cancel);
                                                    closeButton.setVisibility(View.INVISIBLE);
                                                }
                                                adapter = new CampaignAdapter();
                                                // A non-empty leads list switches the adapter back
                                                // from summary rows to the lead queue; summaries is
                                                // emptied so nothing stale remains.
                                                leads = new ArrayList<>(prefs.getValidDialerLeads());
                                                summaries = new ArrayList<>();
                                                leadListRecyclerView.swapAdapter(adapter, false);
                                                if (leadListRecyclerView.getAdapter() != null) {
                                                    leadListRecyclerView.getAdapter().notifyDataSetChanged();
                                                }

                                                setViewsVisibility(controlViews, View.VISIBLE);
                                                // Controls are visible but the call buttons stay
                                                // disabled until a CallLead event enables them
                                                // through showCallingLead.
                                                setButtonsEnabled(callButtons, false);
                                                pauseCampaignButton.setText(getString(R.string.pause_campaign));
                                                endCampaignButton.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        // Warns once per restart when prefs report leads whose
                                        // numbers were left out of the dialer list.
                                        if (prefs.invalidNumbersExist()) {
                                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                                            alertDialogBuilder.setMessage("Leads without valid phone numbers are not included in this dialer campaign. ");
                                            alertDialogBuilder.setPositiveButton("Ok", (dialogInterface, option) -> {});
                                            AlertDialog alert = alertDialogBuilder.create();
                                            alert.show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    progressDialog.dismiss();
                                } else {
                                    InstrumentInjector.log_e("Dialer+CampaignFrag", "Unable to get campaign details");
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(Call<CampaignDetails> call, Throwable t) {
                                InstrumentInjector.log_e("Dialer+Frag", "Unable to get campaign details");
                                t.printStackTrace();
                                progressDialog.dismiss();
                            }
                        });

                    } else {
                        // If the server refuses the restart, the campaign is ended instead and the
                        // activity is closed once that end call succeeds.
                        progressDialog.dismiss();
                        FormatUtils.showToast("Unable to restart campaign", getActivity(), true);
                        campaignApi.endCampaign(prefs.getCurrentCampaignId()).enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                if (response.isSuccessful()) {
                                    InstrumentInjector.log_i("Dialer+CampaignFrag", "successfully end campaign");
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                InstrumentInjector.log_e("Dialer+CampaignFrag", "Error stopping the campaign");
                                t.printStackTrace();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    InstrumentInjector.log_e("Dialer+CampaignFrag", "Error restarting the campaign");
                    t.printStackTrace();
                    progressDialog.dismiss();
                }
            });
            setStatusText("Restarting Campaign");
        }
    }

    /**
     * Scans every lead and keeps the index of the last one whose id matches, ignoring case; if
     * none matches, currentIndex is left unchanged. Example: ids a, b, c with leadId "B" gives
     * currentIndex 1.
     */
    private void selectLead(String leadId) {
        for (CampaignLeads lead : leads) {
            if (lead.getDldid().equalsIgnoreCase(leadId)) {
                currentIndex = leads.indexOf(lead);
            }
        }
    }

    /**
     * Sets clickability and colour for each given button: white when enabled, graphite when
     * disabled. It also shows or hides the voicemail button from prefs.getCanShowVM on each pass
     * of the loop, so an empty list leaves that button untouched.
     */
    private void setButtonsEnabled(List<TextView> buttons, boolean enabled) {
        for (TextView button : buttons) {
            button.setClickable(enabled);
            button.setLongClickable(enabled);
            if (enabled) {
                button.setTextColor(ContextCompat.getColor(activity, R.color.white));
            } else {
                button.setTextColor(ContextCompat.getColor(activity, R.color.cinc_graphite));
            }
            if (prefs.getCanShowVM()) {
                leaveVoicemailButton.setVisibility(View.VISIBLE);
            } else {
                leaveVoicemailButton.setVisibility(View.GONE);
            }
        }
    }

    private void setViewsVisibility(List<View> views, int visibility) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    private void setStatusText(String status) {
        statusView.setText(status);
    }

    /**
     * Ends the campaign on the server and, only if that succeeds, fetches the call history to
     * build the five summary rows and switch the screen to its finished layout.
     */
    private void stopCampaign() {
        campaignApi.endCampaign(prefs.getCurrentCampaignId()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    InstrumentInjector.log_i("Dialer+CampaignFrag", "successfully end campaign");
                    campaignApi.getCallHistory(prefs.getCurrentCampaignId()).enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            if (response.isSuccessful()) {

                                InstrumentInjector.log_i("Dialer+CampaignFrag", "campaign history success");
                                summaries = new ArrayList<>();
                                // Slots left null if the history lacks any expected key or parsing
                                // throws; the five rows are still built, with null data.
                                String[] data = new String[5];
                                try {
                                    JsonObject summaryObject = (JsonObject) response.body();
                                    if (summaryObject != null &&
                                            summaryObject.has("spokeToLeads") &&
                                            summaryObject.has("spokeTo30sPlusLeads") &&
                                            summaryObject.has("leftVMLeads") &&
                                            summaryObject.has("noAnswerLeads") &&
                                            summaryObject.has("canceledLeads")
                                    ) {
                                        // The "leads" array is not checked by the has() tests
                                        // above; if it is absent, the resulting exception is
                                        // caught and logged below. Example: 10 leads and
                                        // spokeToLeads 4 gives "6/10".
                                        int totalLeads = summaryObject.getAsJsonArray("leads").size();
                                        data[0] = ((totalLeads - summaryObject.get("spokeToLeads").getAsInt()) + "/" + totalLeads);
                                        // String.valueOf of a JsonPrimitive gives its JSON text,
                                        // so a number such as 3 shows as "3".
                                        data[1] = String.valueOf(summaryObject.getAsJsonPrimitive("spokeTo30sPlusLeads"));
                                        data[2] = String.valueOf(summaryObject.getAsJsonPrimitive("leftVMLeads"));
                                        data[3] = String.valueOf(summaryObject.getAsJsonPrimitive("noAnswerLeads"));
                                        data[4] = String.valueOf(summaryObject.getAsJsonPrimitive("canceledLeads"));
                                    }
                                } catch (Exception e) {
                                    InstrumentInjector.log_e("Dialer+CampaignFrag", "Error retrieving campaign history " + e);
                                }
                                for (int i = 0; i < 5; i++) {
                                    CampaignSummary summary = new CampaignSummary();
                                    summary.setSummaryTitle(summaryTitles[i]);
                                    summary.setSummaryData(data[i]);
                                    summaries.add(summary);
                                }
                                // Setting leads to an empty list makes the adapter show the
                                // summaries instead of leads; the close button is labelled and
                                // shown, and the pause button becomes a restart button.
                                if (isAdded()) {
                                    summaryTitleView.setText(getString(R.string.dialer_campaign_summary));
                                    adapter = new CampaignAdapter();
                                    leads = new ArrayList<>();
                                    adapter = new CampaignAdapter();
                                    leadListRecyclerView.swapAdapter(adapter, false);
                                    if (leadListRecyclerView.getAdapter() != null) {
                                        leadListRecyclerView.getAdapter().notifyDataSetChanged();
                                    }
                                    if (getActivity() != null) {
                                        View closeButton = getActivity().findViewById(R.id.toolbar_cancel);
                                        ((TextView) closeButton).setText(getString(R.string.close));
                                        closeButton.setVisibility(View.VISIBLE);
                                    }
                                    setViewsVisibility(controlViews, View.GONE);
                                    endCampaignButton.setVisibility(View.GONE);
                                    pauseCampaignButton.setText(getString(R.string.restart_campaign));
                                    pauseCampaignButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
                                    pauseCampaignButton.setLongClickable(true);
                                    pauseCampaignButton.setClickable(true);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            FormatUtils.showShortToast("Error getting campaign history", getActivity());
                            InstrumentInjector.log_e("Dialer+CampaignFrag", "Error getting campaign history");
                            t.printStackTrace();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                InstrumentInjector.log_e("Dialer+CampaignFrag", "Error stopping the campaign");
                t.printStackTrace();
            }
        });
    }

    /**
     * Asks for confirmation before ending; only the positive button calls stopCampaign, and Cancel
     * does nothing.
     */
    private void confirmEndCampaign() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("End Campaign");
        alertDialogBuilder.setMessage("Would you like to stop the Dialer?");
        alertDialogBuilder.setPositiveButton("Ok", this::onEndCampaignConfirmed);
        alertDialogBuilder.setNegativeButton("Cancel", (dialog, option) -> {});
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Sends the end request for the current lead only when currentIndex points inside leads;
     * otherwise nothing is sent.
     */
    private void endCurrentCall() {
        if (leads.size() > currentIndex && currentIndex >= 0) {
            campaignApi.endLiveCall(leads.get(currentIndex).getDldid()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        InstrumentInjector.log_i("Dialer+CampaignFrag", "successfully end current call");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    InstrumentInjector.log_e("Dialer+CampaignFrag", "Error ending current call");
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Stops the campaign and records the end-campaign button press in analytics.
     */
    private void onEndCampaignConfirmed(DialogInterface dialog, int option) {
        stopCampaign();
        analytics.logEventWithParam("ui_action", "button_press", "end_campaign");
    }

    private void onEndCallClick(View v) {
        endCurrentCall();
    }

    private void onLeaveVoicemailClick(View v) {
        leaveVoicemail();
    }

    private void onPauseClick(View v) {
        onPauseResumeClick();
    }

    private void onEndCampaignClick(View v) {
        confirmEndCampaign();
    }

    /**
     * Finishes the host activity; wired to the toolbar close button in onCreateView.
     */
    private void onCloseClick(View view) {
        getActivity().finish();
    }

    /**
     * Asks the server to play the voicemail for the current lead, only when currentIndex is in
     * range; the progress dialog is dismissed whether the reply succeeds, fails or errors.
     */
    private void leaveVoicemail() {
        if (currentIndex >= 0 && leads.size() > currentIndex) {
            ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", "Leaving Voicemail...");
            campaignApi.leaveVoicemail(leads.get(currentIndex).getDldid()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        InstrumentInjector.log_i("Dialer+CampaignFrag", "successfully left voicemail");
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    progressDialog.dismiss();
                    FormatUtils.showShortToast("Unable to leave a voicemail", getActivity());
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Passes prefs through the fragment arguments under "campaignPrefs", the key onCreate reads
     * back, so that they survive recreation of the fragment.
     */
    public static DialerPlusCampaignFragment newInstance(CampaignPrefs myPrefs) {
        DialerPlusCampaignFragment fragment = new DialerPlusCampaignFragment();
        Bundle args = new Bundle();
        args.putParcelable("campaignPrefs", myPrefs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection must run before the fields campaignApi, analytics and helper are used by any
        // later lifecycle step.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments prefs stays null, and onCreateView would then fail when it reads the
        // lead list, so newInstance is the expected way to build this fragment.
        if (getArguments() != null) {
            prefs = getArguments().getParcelable("campaignPrefs");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_campaign_cell, container, false);
        // Only the first two views go into callButtons, while controlViews adds the two separators
        // so they hide and show with the buttons.
        activity = getActivity();
        leadListRecyclerView = rootView.findViewById(R.id.lead_list_recycler_view);
        statusView = rootView.findViewById(R.id.dialing_leads_count);
        TextView endCallButton = rootView.findViewById(R.id.end_call_button);
        leaveVoicemailButton = rootView.findViewById(R.id.leave_voicemail_button);
        pauseCampaignButton = rootView.findViewById(R.id.pause_campaign_button);
        endCampaignButton = rootView.findViewById(R.id.end_campaign_button);
        summaryTitleView = rootView.findViewById(R.id.summary_title_view);
        callButtons = Arrays.asList(
                endCallButton, leaveVoicemailButton);
        controlViews = Arrays.asList(
                endCallButton, leaveVoicemailButton,
                rootView.findViewById(R.id.btn_separator1),
                rootView.findViewById(R.id.btn_separator2));

        // initialize the RecyclerView
        leadListRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // initialize adapter and data
        adapter = new CampaignAdapter();
        // The lead list is copied from prefs, so removing a cancelled lead here does not change
        // the list held by prefs.
        leads = new ArrayList<>(prefs.getValidDialerLeads());
        summaries = new ArrayList<>();
        leadListRecyclerView.setAdapter(adapter);

        // Set up listeners
        endCallButton.setOnClickListener(this::onEndCallClick);
        leaveVoicemailButton.setOnClickListener(this::onLeaveVoicemailClick);
        pauseCampaignButton.setOnClickListener(this::onPauseClick);
        endCampaignButton.setOnClickListener(this::onEndCampaignClick);
        // Reopening an existing campaign: continueFromIndex counts from 1, so continuing from 3
        // sets currentIndex to 2.
        if (prefs.getResumeExistingCampaign()) {
            currentIndex = prefs.getContinueFromIndex() - 1;
            // When a live call is still open, that lead's call is ended instead of sending a
            // resume request.
            if (prefs.getHasCallToEnd()) {
                endCurrentCall();
            } else {
                ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", "Resuming existing Campaign...");
                // Kept in pendingCall so onStop can cancel it; if the server rejects the resume,
                // the campaign is ended and the activity finished once that succeeds.
                pendingCall = campaignApi.resumeCampaign(prefs.getCurrentCampaignId());
                pendingCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            InstrumentInjector.log_i("Dialer+CampaignFrag", "successful resuming existing campaign");
                            progressDialog.dismiss();
                        } else {
                            FormatUtils.showToast("Unable to restart existing campaign", getActivity(), true);
                            campaignApi.endCampaign(prefs.getCurrentCampaignId()).enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    if (response.isSuccessful()) {
                                        InstrumentInjector.log_i("Dialer+CampaignFrag", "successfully end campaign");
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    InstrumentInjector.log_e("Dialer+CampaignFrag", "Error stopping the campaign");
                                    t.printStackTrace();
                                }
                            });
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        InstrumentInjector.log_e("Dialer+CampaignFrag", "Error resuming the existing campaign");
                        progressDialog.dismiss();
                        t.printStackTrace();
                    }
                });
                setViewsVisibility(controlViews, View.VISIBLE);
                pauseCampaignButton.setText(getString(R.string.pause_campaign));
                endCampaignButton.setVisibility(View.VISIBLE);
                setStatusText("Resuming existing Campaign");
            }
        }
        setStatusText("Starting Campaign");
        // Call buttons start disabled; a CallLead event turns them on through showCallingLead.
        setButtonsEnabled(callButtons, false);
        if (getActivity() != null) {
            Activity currentActivity = getActivity();
            TextView toolbarTitle = currentActivity.findViewById(R.id.toolbar_title);
            toolbarTitle.setText(getString(R.string.auto_dialer));
            // The host toolbar shows the dialer title and the selection toolbar is reset; the
            // close button is hidden while dialling but already wired to close the activity once
            // stopCampaign shows it.
            DialerPlusFragment.resetSelectToolbar(getActivity(), View.INVISIBLE);
            View closeButton = currentActivity.findViewById(R.id.toolbar_cancel);
            closeButton.setVisibility(View.INVISIBLE);
            closeButton = currentActivity.findViewById(R.id.toolbar_cancel);
            closeButton.setOnClickListener(this::onCloseClick);
        }
        return rootView;
    }

    /**
     * Found by name by the greenrobot EventBus after register in onStart; the MainThread suffix
     * makes the bus deliver it on the UI thread, so it may touch views directly.
     */
    @SuppressLint("Unused")
    public void onEventMainThread(DialerPlusNotifierEvent event) {
        String type = event.getType();
        String status = event.getCallStatus();
        // A repeat of the same type and status as the previous event is dropped, so a duplicate
        // notification does not redo the UI update.
        if (type.equalsIgnoreCase(lastEventType) && status.equalsIgnoreCase(lastEventStatus)) {
            lastEventType = type;
            lastEventStatus = status;
            return;
        }

        lastEventType = type;
        lastEventStatus = status;
        InstrumentInjector.log_i("onEvent", type + " and " + event.getCallStatus());
        // Every event first moves currentIndex to the lead it names, so the cases below read the
        // updated position.
        selectLead(event.getDldid());
        switch (event.getType()) {
            case "CallLead":
                showCallingLead();
                // Shows a 1-based position: with currentIndex 2 and 10 leads this reads "Dialing 3
                // of 10...".
                setStatusText("Dialing " + (currentIndex + 1) + " of " + leads.size() + "...");
                break;
            case "CallLeadEnd":
                // Only a completed call with an index in range updates the status; rebinding that
                // row clears its cancel icon, because rows up to currentIndex show none.
                if (event.getCallStatus().equals("Completed") && currentIndex >= 0 && leads.size() > currentIndex) {
                    setStatusText("end call with " + leads.get(currentIndex).getFullName());
                    if (leadListRecyclerView.getAdapter() != null) {
                        leadListRecyclerView.getAdapter().notifyItemChanged(currentIndex);
                    }
                }
                break;
            case "PlayAudio":
                setStatusText("Playing Voicemail");
                break;
            case "CallAgentPickup":
                showAgentPickupState();
                break;
            case "CallLeadPickup":
                // Names the lead only for a Ringing status with an index in range; other statuses
                // leave the status text as it was.
                if (event.getCallStatus().equals("Ringing") && currentIndex >= 0 && leads.size() > currentIndex) {
                    setStatusText("In call with " + leads.get(currentIndex).getFullName());
                }
                break;
            case "CampaignEnd":
                showCampaignFinished();
                break;
            case "CampaignPause":
                showCampaignPaused();
                break;
            case "Error":
                FormatUtils.showShortToast("Error in Campaign", getActivity());
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        InstrumentInjector.log_i("Dialer+CampaignFrag", "eventbus registered");
        // Registration is paired with unregister in onStop, so events arrive only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        InstrumentInjector.log_i("Dialer+CampaignFrag", "eventbus unregistered");
        EventBus.getDefault().unregister(this);
        // Only the resume-existing request is cancelled; other requests in flight still deliver
        // their callbacks.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }

    /**
     * Serves two modes from the outer fields: lead rows while leads is non-empty, otherwise the
     * summary rows built by stopCampaign.
     */
    class CampaignAdapter extends RecyclerView.Adapter<CampaignAdapter.CampaignViewHolder> {


        @Override
        public int getItemCount() {
            // The count follows the same choice onBindViewHolder makes, so both always read the
            // same list.
            if (!leads.isEmpty()) {
                return leads.size();
            } else {
                return summaries.size();
            }
        }

        @Override
        public void onBindViewHolder(final CampaignViewHolder holder, int position) {
            if (!leads.isEmpty()) {
                String fullName = leads.get(position).getFullName();
                holder.titleView.setText(fullName);
                holder.dataView.setText(getString(R.string.summary_view, (position + 1), leads.size()));
                holder.cancelIcon.setVisibility(View.VISIBLE);
                // Leads at or before currentIndex have already been dialled or are being dialled,
                // so they get no cancel glyph. With currentIndex 2, rows 0 to 2 are blank and rows
                // from 3 on show the close icon.
                if (position <= currentIndex) {
                    holder.cancelIcon.setText("");
                } else {
                    holder.cancelIcon.setText(getString(R.string.cancel_icon, AppIcons.cinc_close.key()));
                }


            } else {
                // In summary mode with no summaries the row is left unbound.
                if (summaries.isEmpty()) {
                    return;
                }
                holder.titleView.setText(summaries.get(position).getSummaryTitle());
                holder.dataView.setText(summaries.get(position).getSummaryData());
                holder.cancelIcon.setVisibility(View.GONE);
            }
            // The listener is set in both modes, but the icon is hidden in summary mode, so in
            // practice it can only be tapped on lead rows.
            holder.cancelIcon.setOnClickListener(view -> onCancelLeadClick(holder, view));
        }

        /**
         * Cancelling while the dialer is on the last lead ends the whole campaign; otherwise the
         * server is asked to drop the tapped lead. Either way the row is removed locally at once
         * and the list is redrawn, without waiting for the reply.
         */
        private void onCancelLeadClick(CampaignViewHolder holder, View view) {
            int currentPosition = holder.getAdapterPosition();
            if (currentIndex == leads.size() - 1) {
                stopCampaign();
            } else {
                campaignApi.endRingingCall(leads.get(currentPosition).getDldid()).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            InstrumentInjector.log_i("Dialer+CampaignFrag", "successfully cancelled lead in queue");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        InstrumentInjector.log_e("Dialer+CampaignFrag", "Error cancelling lead in queue");
                        t.printStackTrace();
                    }
                });
            }
            leads.remove(currentPosition);
            notifyDataSetChanged();
        }

        @Override
        public CampaignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign, parent, false);
            return new CampaignViewHolder(view);
        }

        class CampaignViewHolder extends RecyclerView.ViewHolder implements
                View.OnClickListener {
            TextView titleView;
            TextView dataView;
            IconTextView cancelIcon;

            /**
             * The whole row is clickable and opens the lead's details; the cancel icon has its own
             * listener set in onBindViewHolder.
             */
            CampaignViewHolder(View itemView) {

                super(itemView);
                itemView.setOnClickListener(this);
                titleView = itemView.findViewById(R.id.summary_title_view);
                dataView = itemView.findViewById(R.id.summary_data_view);
                cancelIcon = itemView.findViewById(R.id.lead_cancel_icon);
            }

            @Override
            public void onClick(View view) {
                // Only lead rows open details; summary rows do nothing, because leads is empty in
                // that mode.
                if (leads.size() > 0) {
                    String mdid = leads.get(getAdapterPosition()).getLeadMDID();
                    Intent intent = new Intent(getActivity(), LeadDetailActivity.class);
                    // The lead's MDID and a flag marking navigation from here are passed to the
                    // detail activity.
                    intent.putExtra("mdid", mdid);
                    intent.putExtra("LEAD_DETAIL_NAVIGATED_TO_FLAG", true);
                    if (getActivity() != null) {
                        getActivity().startActivity(intent);
                    }
                }
            }
        }
    }

}

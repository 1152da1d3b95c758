/*
 * Builds the compose screen for email, plain email or SMS: onCreate reads its settings from the
 * launch intent or saved state, onCreateView lays out the fields by message type, and sending
 * validates the fields before posting through the API client singleton. Recipients are tokens in a
 * completion view, mirrored in selectedRecipients. Typing in that view feeds a debounced RxJava
 * stream that searches leads off the main thread and refills the suggestion adapter. The search
 * subscription lives in the disposables field: setupRecipientSearch or onStart start it and onStop
 * disposes it. Property attachment and summaries go through the host activity when it implements
 * PropertyAttachHost.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;


import com.syvalix.cincnetworking.CincApiClient;
import com.syvalix.core.IMessageRecipient;
import com.syvalix.core.account.MyAccount;
import com.syvalix.core.communications.CincMessages;
import com.syvalix.core.template.Template;
import com.syvalix.core.template.Templates;
import com.syvalix.nucleus.utils.AppUtils;
import com.joanzapata.iconify.widget.IconTextView;
import com.tokenautocomplete.TokenCompleteTextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ComposeActivityFragment extends Fragment implements TokenCompleteTextView.TokenListener
{
    /**
     * Holds the recipient search subscription; onStart replaces it with a new instance after
     * onStop has disposed it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    EditText bodyField;
    EditText subjectField;
    CheckBox unbrandedCheckBox;
    LeadsCompletionView recipientsView;
    RecipientAdapter recipientAdapter;
    Spinner templateSpinner;
    TextView propertyText;
    Button attachPropertyButton;
    Button insertTagButton;
    Button previewButton;

    ProgressBar progressBar;

    String subject;
    String templateId = "";
    /**
     * configureForMessageType lays out "email", "text" or "plaintext", and any other value as
     * email. The value is sent as-is with the message and is the only value kept in
     * onSaveInstanceState.
     */
    String messageType = "email";

    /**
     * Backing list handed to the recipient adapter at creation; loadLeads refills this same list
     * in place before notifying the adapter.
     */
    ArrayList<IMessageRecipient> leads = new ArrayList<>();

    IconTextView ccToggle;
    EditText ccField;
    EditText bccField;
    /**
     * Current visibility of the cc and bcc fields, seeded from the "showccbcc" extra and flipped
     * by the cc toggle.
     */
    boolean ccBccVisible = false;
    /**
     * Set from the "needsleadfetch" extra; when true, onCreateView fetches leads and selects them
     * all instead of using the recipients passed in.
     */
    boolean needsLeadFetch = false;
    boolean recipientsLoaded;

    /**
     * Implemented by a host activity that keeps the attached property data; onAttach picks it up,
     * and each use here checks for null, falling back to an empty property id.
     */
    public interface PropertyAttachHost
    {
        void setAttachedProps(Serializable props);
        void addProperty(JSONObject jo);
        String getAttachedProps();
        String getMlsNumber();
        String getPropertySummary();
    }

    PropertyAttachHost propertyHost;

    String propertyDid = "";

    /**
     * Recipients who will be messaged, kept in step with the tokens by onTokenAdded and
     * onTokenRemoved; sendMessage joins their ids and validateAndSend counts them.
     */
    ArrayList<IMessageRecipient> selectedRecipients = new ArrayList<IMessageRecipient>();

    public ComposeActivityFragment()
    {
        // Both values are discarded.
        new Handler();
        InboxListFragment.InboxMode inboxMode = InboxListFragment.InboxMode.Agent;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        Activity activity = getActivity();
        // Any other activity leaves propertyHost null, which turns the property features off.
        if (activity instanceof PropertyAttachHost) {
            propertyHost = (PropertyAttachHost) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Keeps this instance across configuration changes, so onCreate and readArguments run
        // again only when the fragment is newly created; savedInstanceState is non-null only when
        // it is rebuilt from saved state.
        setRetainInstance(true);

        // Saved state holds only "emailtype", so on that path the subject, recipients and property
        // id are not restored and the flags read from it fall back to false.
        if (savedInstanceState != null)
        {
            readArguments(savedInstanceState);
        }
        else
        {
            readArguments(getActivity().getIntent().getExtras());
        }

        // Cleared after reading arguments, so a message goes out with an empty template id unless
        // a template is picked in the spinner.
        templateId = "";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_compose_message, container, false);

        progressBar = view.findViewById(R.id.progressBar);
        bodyField = view.findViewById(R.id.message);
        subjectField = view.findViewById(R.id.subject);
        templateSpinner = view.findViewById(R.id.templates);
        ccToggle = view.findViewById(R.id.cctoggle);
        ccField = view.findViewById(R.id.cc);
        bccField = view.findViewById(R.id.bcc);
        unbrandedCheckBox = view.findViewById(R.id.unbranded_checkbox);
        propertyText = view.findViewById(R.id.propertySummaryText);
        attachPropertyButton = view.findViewById(R.id.attachPropertyButton);
        insertTagButton = view.findViewById(R.id.insertTagButton);
        previewButton = view.findViewById(R.id.previewButton);
        attachPropertyButton.setOnClickListener(this::attachPropertyDialog);
        propertyText.setOnClickListener(this::attachPropertyDialog);
        insertTagButton.setOnClickListener(this::showTagPicker);
        previewButton.setOnClickListener(this::previewMessage);

        try
        {
            progressBar.setVisibility(View.GONE);

            // Set up the recipients field.
            recipientAdapter = new RecipientAdapter(getActivity(), R.layout.recipient_item_layout, leads);
            recipientsView = view.findViewById(R.id.recipients);
            recipientsView.setAdapter(recipientAdapter);
            recipientsView.setTokenListener(this);
            recipientsView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            // Suggestions appear from three typed characters, the same minimum the search stream
            // filters on.
            recipientsView.setThreshold(3);


            // Set up the templates spinner
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item,
                    Templates.getTemplateNames());

            // Spinner positions follow Templates.getTemplateNames(), and the listener set in
            // onStart looks up Templates.getTemplates() by the same position, so both lists must
            // share one order.
            templateSpinner.setAdapter(adapter);
            ccToggle.setOnClickListener(this::toggleCcBcc);
            ccField.setOnFocusChangeListener(this::onEmailFieldFocusChanged);
            bccField.setOnFocusChangeListener(this::onEmailFieldFocusChanged);


            PreviousTextWatcher ccTextWatcher = new PreviousTextWatcher(ccField);
            ccField.addTextChangedListener(ccTextWatcher);
            PreviousTextWatcher bccTextWatcher = new PreviousTextWatcher(bccField);
            bccField.addTextChangedListener(bccTextWatcher);

            // Must run after all views are found, since it sets visibility and layout weights on
            // them and sets the action bar title.
            configureForMessageType();

            // The subject comes from the extras; a template picked later replaces it.
            subjectField.setText(subject);

            // With a lead fetch, the tokens and search stream are set up in the fetch callback;
            // otherwise the recipients passed in the intent become tokens at once.
            if (needsLeadFetch)
            {
                loadLeads();
            }
            else
            {
                setupRecipientSearch();
            }

            setCcBccVisible(ccBccVisible);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Attached properties passed at launch go to the host, and its summary is shown; without a
        // host they are ignored.
        Intent launchIntent = getActivity().getIntent();
        if (launchIntent.hasExtra("attachedProps"))
        {
            if (propertyHost != null)
            {
                Serializable sProps = launchIntent.getSerializableExtra("attachedProps");
                propertyHost.setAttachedProps(sProps);
                propertyText.setText(propertyHost.getPropertySummary());
            }
        }

        return view;
    }



    /**
     * Looks up a property by MLS number and shows a blocking progress dialog until either callback
     * runs. A response goes to the host, which adds it and supplies the new summary text; an error
     * only dismisses the dialog. readArguments also calls it while onCreate runs.
     */
    private void attachProperty(String mlsNumber)
    {
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", "Attaching properties...");
        CincApiClient.getInstance().getProperties(mlsNumber, getActivity(), new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                try
                {
                    progressDialog.dismiss();

                    if (propertyHost != null)
                    {
                        propertyHost.addProperty(response);
                        propertyText.setText(propertyHost.getPropertySummary());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                progressDialog.dismiss();
            }
        });
    }



    /**
     * Turns each recipient-field edit into the text after the last comma, drops strings shorter
     * than three characters and emits only after typing pauses for 500 ms, so "Ann, Bob" typed
     * quickly yields one search for " Bob". Subscribing attaches the text watcher and disposing
     * removes it.
     */
    private Observable<String> createSearchObservable()
    {
        return Observable.create(this::bindTextWatcher).filter(new Predicate<String>()
        {
            @Override
            public boolean test(@io.reactivex.annotations.NonNull String text) throws Exception
            {
                return text.length() >= 3;
            }
        }).debounce(500, TimeUnit.MILLISECONDS);
    }


    /**
     * Fetches leads for the optional "filters" map from the launch intent. On success every
     * returned lead becomes both a suggestion and a selected recipient, then the leads are turned
     * into tokens and the search stream starts. On failure a toast is shown and the recipients
     * from the intent stay selected, but setupRecipientSearch is not called here. Either way
     * recipientsLoaded becomes true.
     */
    private void loadLeads()
    {
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", "Adding recipients...");

        HashMap filters = null;
        if (getActivity().getIntent().hasExtra("filters") == true)
        {
            // Without the extra, filters stays null and is passed on as null.
            filters = (HashMap)getActivity().getIntent().getSerializableExtra("filters");
        }

        CincApiClient.getInstance().getLeads(getActivity(), filters, new Response.Listener<List<IMessageRecipient>>()
        {
            @Override
            public void onResponse(List<IMessageRecipient> inMessageRecipients)
            {
                // leads is the adapter's own list, so it is refilled in place rather than
                // replaced.
                leads.clear();
                leads.addAll(inMessageRecipients);

                selectedRecipients.clear();
                selectedRecipients.addAll(inMessageRecipients);
                recipientAdapter.notifyDataSetChanged();

                setupRecipientSearch();

                progressDialog.dismiss();

                recipientsLoaded = true;
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                AppUtils.showToast("Failed to get leads", getActivity());
                progressDialog.dismiss();

                recipientsLoaded = true;
            }
        });
    }


    /**
     * Reads launch extras or saved state, and later keys win: with "isText" = "1" and "emailtype"
     * = "plaintext" the type ends as "plaintext". A "pdid" starts a property fetch right away.
     * Missing boolean keys default to false.
     */
    private void readArguments(Bundle args)
    {
        if (args.containsKey("isText") && args.getString("isText").equals("1"))
        {
            messageType = "text";
        }

        if (args.containsKey("subject"))
            subject = args.getString("subject");

        // Replaces the list object itself, so the empty list created with the field is dropped.
        if (args.containsKey("recipients"))
            selectedRecipients = (ArrayList<IMessageRecipient>) args.getSerializable("recipients");

        if (args.containsKey("pdid"))
        {
            String mlsNumber = args.getString("pdid");
            propertyDid = mlsNumber;
            attachProperty(mlsNumber);
        }

        if (args.containsKey("message"))
        {
            String s = args.getString("message");
        }

        boolean launchPad = args.getBoolean("launchpad", false);

        ccBccVisible = args.getBoolean("showccbcc", false);

        if (args.containsKey("emailtype"))
        {
            messageType = args.getString("emailtype");
        }

        needsLeadFetch = args.getBoolean("needsleadfetch", false);
    }


    /**
     * Shows or hides the email-only controls for the current type and reweights the button row:
     * three buttons at 0.33 each for email, and two at 0.5 when the attach button is hidden.
     * Hiding the subject for SMS also makes validateAndSend skip its subject check.
     */
    private void configureForMessageType()
    {
        switch (messageType)
        {
            // Unknown types fall through to the email layout.
            default:
            case "email":
            {
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("New Email");
                subjectField.setVisibility(View.VISIBLE);
                ccToggle.setVisibility(View.VISIBLE);
                unbrandedCheckBox.setVisibility(View.VISIBLE);
                attachPropertyButton.setVisibility(View.VISIBLE);

                attachPropertyButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.33f));
                insertTagButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.33f));
                previewButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.33f));

                break;
            }

            case "text":
            {
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("New SMS");
                subjectField.setVisibility(View.GONE);
                ccToggle.setVisibility(View.GONE);
                unbrandedCheckBox.setVisibility(View.GONE);
                attachPropertyButton.setVisibility(View.GONE);

                insertTagButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f));
                previewButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f));
                break;
            }

            case "plaintext":
            {
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("New Plain Email");
                subjectField.setVisibility(View.VISIBLE);
                ccToggle.setVisibility(View.VISIBLE);
                unbrandedCheckBox.setVisibility(View.VISIBLE);
                attachPropertyButton.setVisibility(View.GONE);

                insertTagButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f));
                previewButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f));
                break;
            }
        }
    }


    private void toggleCcBcc(View v)
    {
        setCcBccVisible(!ccBccVisible);
    }


    /**
     * Stores the flag and shows or hides both fields together; onCreateView calls it with the flag
     * from the extras so the first layout matches.
     */
    private void setCcBccVisible(boolean visible)
    {
        ccBccVisible = visible;
        if (visible)
        {
            ccField.setVisibility(View.VISIBLE);
            bccField.setVisibility(View.VISIBLE);
        }
        else
        {
            ccField.setVisibility(View.GONE);
            bccField.setVisibility(View.GONE);
        }
    }


    /**
     * Checks the cc or bcc addresses when the field loses focus, with forSend false so the last
     * address is checked too.
     */
    private void onEmailFieldFocusChanged(View v, boolean focused)
    {
        if (!focused) highlightInvalidEmails((EditText)v, false);
    }


    /**
     * Emitter body for createSearchObservable; the cancellable removes the watcher when the
     * subscription is disposed, so a restarted stream does not leave an old watcher emitting into
     * a finished emitter.
     */
    private void bindTextWatcher(final ObservableEmitter<String> emitter) throws Exception
    {
        TextWatcher tw = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                String text = s.toString();

                // Only the part after the last comma is searched: "Ann,Bo b" emits "Bo b". A comma
                // at index 0 fails the > 0 test, so the whole text, comma included, is emitted.
                int commaIndex = s.toString().lastIndexOf(",");

                if (commaIndex > 0)
                {
                    text = text.substring(commaIndex + 1);
                }

                // Emits on every change, deletions included; the filter and debounce downstream
                // decide what gets searched.
                emitter.onNext(text);
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        };

        recipientsView.addTextChangedListener(tw);

        emitter.setCancellable(new Cancellable()
        {
            @Override
            public void cancel() throws Exception
            {
                unbindTextWatcher(tw);
            }
        });
    }


    private void unbindTextWatcher(TextWatcher tw) throws Exception
    {
        recipientsView.removeTextChangedListener(tw);
    }


    /**
     * Runs on the main thread before each search; the search text it receives is not used.
     */
    private void showLoading(String s) throws Exception
    {
        progressBar.setVisibility(View.VISIBLE);
    }


    /**
     * Runs on the io scheduler, so the client call may block; an exception here ends the stream
     * through the error handler in subscribeRecipientSearch.
     */
    private List searchLeads(String searchText) throws Exception
    {
        return CincApiClient.getInstance().searchLeads(searchText, getActivity());
    }


    /**
     * Back on the main thread, hides the progress bar and swaps the adapter's suggestions for the
     * results.
     */
    private void showSearchResults(List leads) throws Exception
    {
        progressBar.setVisibility(View.GONE);
        recipientAdapter.replaceRecipients(leads);
        recipientAdapter.notifyDataSetChanged();

    }




    @Override
    public void onStart()
    {
        super.onStart();

        // A disposed CompositeDisposable disposes anything added to it later, so each start needs
        // a new one, and the search stream it held is started again. onStop disposes it.
        if (disposables.isDisposed())
        {
            disposables = new CompositeDisposable();
            subscribeRecipientSearch();
        }

        templateSpinner.setSelection(Integer.MIN_VALUE, false);
        // Picking a template overwrites the typed subject and body, sets the unbranded box and
        // sets the template id sent with the message.
        templateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                Template tx = Templates.getTemplates().get(position);
                subjectField.setText(tx.TemplateSubject);
                bodyField.setText(tx.TemplateMessage);
                unbrandedCheckBox.setChecked(tx.Unbranded);
                templateId = tx.TemplateID;
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView)
            {


            }
        });
    }


    /**
     * Records a field's text before each edit so onTextChanged can compare it with the text after;
     * an edit that leaves the text equal, such as replacing a character with itself, returns
     * early.
     */
    private class PreviousTextWatcher implements TextWatcher
    {
        private String previousText = "";
        private EditText editText;

        public PreviousTextWatcher(EditText editText)
        {
            this.editText = editText;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            String currentText = editText.getText().toString();

            int cursor = editText.getSelectionEnd();

            if (previousText.equals(currentText)) return;

            if (currentText.isEmpty())
            {

            }

        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    }


    private void highlightInvalidEmails(EditText editText, boolean forSend)
    {
        String curText = editText.getText().toString();

        // Built from the plain string, so earlier red marks are dropped and only the segments
        // rejected now are coloured.
        SpannableStringBuilder ssb = new SpannableStringBuilder(curText);

        int spanFrom = 0;
        String p = "";
        boolean text_modified = false;

        // Split the text on commas and mark every invalid address in red
        for (int i = 0; i < curText.length(); i++)
        {
            boolean isSpan = false;

            if (curText.charAt(i) == ',')
                isSpan = true;
            else
                if (i != curText.length() - 1)
                {
                    p+=curText.charAt(i);
                }
                else
                    if (forSend == false)
                    {
                        p+=curText.charAt(i);
                        isSpan = true;
                    }
                    else
                        break;

            if (isSpan == true)
            {
                if (AppUtils.isValidEmail(p) == false)
                {
                    text_modified = true;
                    ssb.setSpan(new ForegroundColorSpan(Color.RED), spanFrom, spanFrom + p.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                
                p = "";
                spanFrom = i + 1;
                isSpan = false;
            }
        }

        // The field is rewritten only when something was marked; setText moves the cursor, so its
        // old end is restored while the field has focus.
        if (text_modified == true)
        {
            int cursor = editText.getSelectionEnd();

            editText.setText(ssb);

            if (editText.hasFocus() == true)
                editText.setSelection(cursor);
        }
    }
    

    /**
     * Asks the client to cancel the message send and disposes the search stream, which removes its
     * text watcher; onStart then builds a new composite and subscribes again.
     */
    @Override
    public void onStop()
    {
        super.onStop();

        CincApiClient.getInstance().cancelSendMessage(getContext());

        disposables.dispose();
    }


    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Only the message type is saved, under the same key that readArguments reads back.
        outState.putString("emailtype", messageType);
    }


    /**
     * Rebuilds the tokens from selectedRecipients, clearing the field first, then starts the
     * search stream.
     */
    private void setupRecipientSearch()
    {
        // Set up the search bindings
        recipientsView.clear();
        for (IMessageRecipient recipient : selectedRecipients)
        {
            recipientsView.addObject(recipient);
        }

        recipientsView.addTextChangedListener(new PreviousTextWatcher(recipientsView));
        subscribeRecipientSearch();
    }


    /**
     * The watcher attaches on the main thread, the search runs on io, and results return to the
     * main thread. An error ends the search stream and hides the progress bar. A stream started
     * before, by onStart or by the lead fetch, is disposed first, so only one search runs.
     */
    private void subscribeRecipientSearch()
    {
        // Unlike dispose, clear ends the old stream but leaves the composite open for the new one.
        disposables.clear();
        disposables.addAll(
                createSearchObservable()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::showLoading)
                        .observeOn(Schedulers.io())
                        .map(this::searchLeads)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::showSearchResults)
                        .subscribe(results -> { }, error -> progressBar.setVisibility(View.GONE))
        );
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.compose_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Home acts as back, and send runs validation, which may only show a dialog. The super
        // result is returned for every item.
        if (item.getItemId() == android.R.id.home)
        {
            getActivity().onBackPressed();
        }
        else if (item.getItemId() == R.id.send)
        {
            validateAndSend();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume()
    {
        super.onResume();
    }



    /**
     * For SMS, stops with a notice when MyAccount reports hasTrueText as false. Otherwise it reads
     * all fields, joins the recipient ids with commas (ids 12 and 34 give "12,34") and posts
     * everything with the host's attached property ids. A response without an "error" key finishes
     * the activity with RESULT_OK; a null response, an "error" key or a failed request shows a
     * toast and keeps the screen open.
     */
    private void sendMessage()
    {
        if (messageType.equals("text") && MyAccount.getInstance().hasTrueText(getContext()) == false)
        {

            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

            alertDialog.setTitle("Oops!");

            alertDialog.setMessage("Your Acme Number is not yet set up. Please log into your site on the web version to set up your Acme number.");

            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                }
            });

            alertDialog.show();

            return;
        }

        // Each callback path dismisses this dialog, the catch block included.
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", "Sending Message...");

        String message = bodyField.getText().toString();
        String subject = subjectField.getText().toString();
        String cc = ccField.getText().toString();
        String bcc = bccField.getText().toString();
        boolean isUnbranded = unbrandedCheckBox.isChecked();

        StringBuilder dids = new StringBuilder();
        for (IMessageRecipient r : selectedRecipients)
        {
            if (dids.length() > 0)
            {
                dids.append(",");
            }
            // The comma goes before every id but the first, so one recipient yields just its id.
            dids.append(r.getMDID());
        }

        String propDid = (propertyHost == null) ? "" : propertyHost.getAttachedProps();

        CincApiClient.getInstance().sendMessage(message, subject, dids.toString(), messageType, templateId, cc, bcc, isUnbranded, propDid, getActivity(), new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject jsonObject)
            {
                try
                {
                    progressDialog.dismiss();

                    if (jsonObject != null)
                    {
                        if (jsonObject.has("error") == true)
                        {
                            AppUtils.showToast("Failed to send Message", getActivity());
                        }
                        else
                        {
                            AppUtils.showToast("Message Sent!", getActivity());
                            // Set before finish, so the launching activity receives RESULT_OK for
                            // a sent message.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }
                    else
                    {
                        AppUtils.showToast("Failed to send Message", getActivity());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();

                    progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                progressDialog.dismiss();

                AppUtils.showToast("Failed to send Message", getActivity());
            }
        });
    }


    /**
     * Called when a token is added.
     *
     * @param token the item added
     */
    @Override
    public void onTokenAdded(Object token)
    {
        System.out.println("Added: " + token);

        // The contains check, which uses the recipients' equals, keeps a token that is added again
        // from being listed twice.
        if (!selectedRecipients.contains(token))
        {
            selectedRecipients.add((IMessageRecipient) token);
        }
    }

    /**
     * Called when a token is removed.
     *
     * @param token the item removed
     */
    @Override
    public void onTokenRemoved(Object token)
    {
        System.out.println("Removed: " + token);

        // Removes the first entry equal to the token; a token not in the list leaves it unchanged.
        selectedRecipients.remove(token);
    }

    public void onTokenIgnored(Object token)
    {

    }


    /**
     * Lists CincMessages.messageTags and inserts the chosen tag into the body at the start of the
     * current selection, leaving any selected text in place.
     */
    public void showTagPicker(View v)
    {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        alertDialog.setTitle("Insert a tag");

        alertDialog.setItems(CincMessages.messageTags, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                String s = CincMessages.messageTags[which];
                bodyField.getText().insert(bodyField.getSelectionStart(), s);
            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        alertDialog.create();

        alertDialog.show();

    }


    /**
     * Does nothing without a host. Otherwise it offers an MLS number field prefilled from the
     * host; Add with a non-empty entry calls attachProperty, and an empty entry or Cancel attaches
     * nothing.
     */
    public void attachPropertyDialog(View v)
    {
        if (propertyHost == null) return;
        
        String mls = propertyHost.getMlsNumber();

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

        alertDialog.setTitle("Attach property info");


        final EditText editText = new EditText(getActivity());
        editText.setHint("MLS #");
        editText.setText(mls);

        alertDialog.setView(editText);

        alertDialog.setPositiveButton("Add", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                String mls = editText.getText().toString();
                if (mls.length() > 0)
                {
                    attachProperty(mls);
                }
            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

            }
        });

        alertDialog.show();
    }


    /**
     * Opens MessagePreviewActivity with the current subject, body, type, unbranded flag and the
     * host's attached property ids, or an empty string without a host; the type goes under
     * "messagetype", not the "emailtype" key that readArguments reads.
     */
    public void previewMessage(View v)
    {
        Intent i = new Intent(v.getContext(), MessagePreviewActivity.class);

        String subject = subjectField.getText().toString();
        i.putExtra("subject", subject);

        String body = bodyField.getText().toString();

        String attachedPropsString = (propertyHost == null) ? "" :propertyHost.getAttachedProps();

        i.putExtra("body", body);
        i.putExtra("messagetype", messageType);
        i.putExtra("attachedprops", attachedPropsString);
        i.putExtra("unbranded", unbrandedCheckBox.isChecked());

        startActivity(i);
    }



    /**
     * Runs the checks in order, and only the first that matches acts: blank body, blank subject
     * while the subject is shown, no recipients, then confirmations for more than one recipient
     * and for SMS over 160 characters. Two recipients with a 200-character SMS therefore get only
     * the multiple-recipients prompt. The Send button on either prompt calls sendMessage, and with
     * no match it is called directly.
     */
    public void validateAndSend()
    {
        if (bodyField.getText().toString().length() == 0)
        {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

            alertDialog.setTitle("Error sending Message");

            alertDialog.setMessage("Message is blank");

            alertDialog.setNegativeButton(R.string.dismiss, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });

            final AlertDialog dialog = alertDialog.create();

            dialog.show();
        }
        else if (subjectField.getText().toString().length() == 0 && subjectField.getVisibility() == View.VISIBLE)
        {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

            alertDialog.setTitle("Error sending Message");

            alertDialog.setMessage("Subject is blank");

            alertDialog.setNegativeButton(R.string.dismiss, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });

            final AlertDialog dialog = alertDialog.create();

            dialog.show();

        }
        else if (selectedRecipients.size() == 0)
        {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

            alertDialog.setTitle("No recipients");

            alertDialog.setMessage("Tap 'To:' to add recipients");

            alertDialog.setNegativeButton(R.string.dismiss, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });

            final AlertDialog dialog = alertDialog.create();

            dialog.show();
        }
        else if (selectedRecipients.size() > 1)
        {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

            alertDialog.setTitle("Confirm mass Message");

            alertDialog.setMessage("Send Message to multiple recipients?");

            alertDialog.setPositiveButton("Send", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    sendMessage();
                }
            });

            alertDialog.setNegativeButton(R.string.dismiss, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });

            final AlertDialog dialog = alertDialog.create();

            dialog.show();
        }
        else if (bodyField.getText().toString().length() > 160 && messageType.equals("text"))
        {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

            alertDialog.setTitle("Confirm text length");

            alertDialog.setMessage("Send text with more than 160 characters?  Clipping may occur.");

            alertDialog.setPositiveButton("Send", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    sendMessage();
                }
            });

            alertDialog.setNegativeButton(R.string.dismiss, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });

            final AlertDialog dialog = alertDialog.create();

            dialog.show();
        }

        else
        {
            sendMessage();
        }
    }
}

/*
 * Collects a new lead's name, phone, email, type, source, assigned agents, labels and seller
 * address on one form, then hands the assembled Lead to LocationService.queueManualLead and
 * returns to the parent screen on success. newLead is the shared state: every picker dialog and
 * the labels screen write into it, and setupView re-renders the summary rows from it after each
 * change. Saving starts from the menu's save item. It checks the required fields, splits the name,
 * copies the text fields into newLead and shows a progress dialog until the success or failure
 * callback dismisses it. Live validation of name, email and phone runs on each edit and only sets
 * field errors; saving never calls it.
 */
package com.syvalix.cincagent.leads.details;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.model.CincLeads;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.leads.model.LeadSource;
import com.syvalix.cincagent.model.agent.Agent;
import com.syvalix.cincagent.model.agent.AgentRepository;
import com.syvalix.cincagent.model.session.SessionManager;
import com.syvalix.cincagent.model.label.LabelRepository;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.nucleus.utils.Lists;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class NewLeadActivity extends AppCompatActivity {
    /**
     * Records the screen view in onCreate and a button-press event for saving and for opening
     * labels.
     */
    @Inject
    AnalyticsTracker analytics;

    @Inject
    AnalyticsReporter firebaseTracker;

    /**
     * Receives the root layout once in onCreate.
     */
    @Inject
    ViewClickHandler fullstory;

    /**
     * The lead under construction. It is replaced as a whole when the labels screen returns, so
     * code must always read it through this field and never through a saved reference.
     */
    Lead newLead = new Lead();

    EditText nameEditText;
    EditText emailEditText;
    EditText phoneEditText;
    TextView leadTypeTextView;

    RelativeLayout sourceLayout;
    RelativeLayout agentLayout;
    RelativeLayout partnerLayout;
    RelativeLayout listingLayout;
    RelativeLayout labelsLayout;

    TextView sourceTextView;
    TextView agentTextView;
    TextView partnerTextView;
    TextView listingAgentTextView;
    TextView labelsTextView;

    EditText noteEditText;
    MaterialCheckBox welcomeCheckBox;
    TextInputLayout nameLayout;
    TextInputLayout phoneLayout;
    TextInputLayout emailLayout;
    TextInputLayout notesLayout;
    LinearLayout sellerOptionsLayout;

    EditText addressEditText;
    EditText cityEditText;
    EditText stateEditText;
    EditText zipEditText;

    ProgressDialog progress;

    /**
     * Request code for the labels screen; onActivityResult accepts a result only when the code and
     * RESULT_OK both match.
     */
    private int LABEL_RESULT = 0;

    /**
     * Records whether "Manual" was inserted at index 0 of the most recent source list.
     * onSourceChosen uses it to decide whether index 0 means the free-text prompt or a real source
     * name.
     */
    private boolean manualSourceOffered = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that analytics and fullstory are already set
        // when they are used a few lines below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_lead);
        fullstory.onViewClicked(findViewById(R.id.root_layout));
        analytics.trackScreen(this, "New Lead Activity");

        // Expects the theme to supply an action bar. The up arrow is handled as back in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progress = new ProgressDialog(this);

        welcomeCheckBox = (MaterialCheckBox) findViewById(R.id.welcomeEmailCheckBox);

        nameEditText = (EditText) findViewById(R.id.nameEditText);
        emailEditText = (EditText) findViewById(R.id.emailEditText);
        phoneEditText = (EditText) findViewById(R.id.phoneEditText);
        leadTypeTextView = (TextView) findViewById(R.id.leadTypeTextView);

        // Each watcher keeps its own field and switches on that field's id to pick the validator,
        // so a single watcher class serves all three inputs.
        nameEditText.addTextChangedListener(new TextValidationWatcher(nameEditText));
        emailEditText.addTextChangedListener(new TextValidationWatcher(emailEditText));
        phoneEditText.addTextChangedListener(new TextValidationWatcher(phoneEditText));

        sourceLayout = (RelativeLayout) findViewById(R.id.sourceLayout);
        agentLayout = (RelativeLayout) findViewById(R.id.agentLayout);
        partnerLayout = (RelativeLayout) findViewById(R.id.partnerLayout);
        listingLayout = (RelativeLayout) findViewById(R.id.listingLayout);
        labelsLayout = (RelativeLayout) findViewById(R.id.labelsLayout);

        sourceTextView = (TextView) findViewById(R.id.sourceTextView);
        agentTextView = (TextView) findViewById(R.id.agentTextView);
        partnerTextView = (TextView) findViewById(R.id.partnerTextView);
        listingAgentTextView = (TextView) findViewById(R.id.listingAgentTextView);
        labelsTextView = (TextView) findViewById(R.id.labelsTextView);

        noteEditText = (EditText) findViewById(R.id.leadNotesEditText);
        nameLayout = (TextInputLayout) findViewById(R.id.input_layout_name);
        emailLayout = (TextInputLayout) findViewById(R.id.input_layout_email);
        phoneLayout = (TextInputLayout) findViewById(R.id.input_layout_phone);
        notesLayout = (TextInputLayout) findViewById(R.id.input_layout_notes);
        sellerOptionsLayout = (LinearLayout) findViewById(R.id.sellerOptionsLayout);

        leadTypeTextView.setOnClickListener(this::onLeadTypeClick);

        addressEditText = (EditText) findViewById(R.id.addressEditText);
        cityEditText = (EditText) findViewById(R.id.cityEditText);
        stateEditText = (EditText) findViewById(R.id.stateEditText);
        zipEditText = (EditText) findViewById(R.id.zipEditText);

        sourceLayout.setOnClickListener(this::onSourceClick);
        agentLayout.setOnClickListener(this::onAgentClick);
        partnerLayout.setOnClickListener(this::onPartnerClick);
        listingLayout.setOnClickListener(this::onListingAgentClick);
        labelsLayout.setOnClickListener(this::onLabelsClick);

        // setupView first fills every row from the default newLead, showing the placeholders. The
        // consent dialog then opens over the form, and declining it closes the screen.
        setupView();
        showConsent();
    }

    private void onLeadTypeClick(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Lead Type");
        // "Cancel" is index 4, which matches no case in onLeadTypeChosen, so choosing it keeps the
        // current flags and only re-renders.
        String[] items = {"Buyer and Seller", "Buyer", "Seller", "Neither", "Cancel"};
        alertDialog.setItems(items, (DialogInterface di, int usertype) -> onLeadTypeChosen(di, usertype));
        alertDialog.create();
        alertDialog.show();
    }

    /**
     * Maps the dialog index to the two flags. For example, index 2 ("Seller") sets buyerLead false
     * and sellerLead true, and setupView then shows the seller address section.
     */
    private void onLeadTypeChosen(DialogInterface di, int usertype) {
        switch (usertype) {
            case 0:
                newLead.buyerLead = true;
                newLead.sellerLead = true;
                break;
            case 1:
                newLead.buyerLead = true;
                newLead.sellerLead = false;
                break;
            case 2:
                newLead.buyerLead = false;
                newLead.sellerLead = true;
                break;
            case 3:
                newLead.buyerLead = false;
                newLead.sellerLead = false;
                break;
        }
        setupView();
    }

    private void showConsent() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.add_lead_consent_title));
        alertDialog.setMessage(getString(R.string.add_lead_consent_body));
        // The empty listener lets OK simply close the dialog and keep the form open.
        alertDialog.setPositiveButton(getString(R.string.ok), (di, usertype) -> {
        });
        alertDialog.setNegativeButton(getString(R.string.cancel), (di, usertype) -> onConsentDismissed(di, usertype));
        alertDialog.show();
    }

    private void onConsentDismissed(DialogInterface di, int usertype) {
        // Declining consent leaves through the normal back path, without saving anything.
        onBackPressed();
    }

    private void onLabelsClick(View view) {
        Intent intent = new Intent(this, LabelsActivity.class);
        // The whole in-progress lead is sent so the labels screen can edit its labels; what comes
        // back replaces newLead.
        intent.putExtra("lead", newLead);
        startActivityForResult(intent, LABEL_RESULT);

        analytics.logEventWithParam("ui_action", "button_press", "leadlabels");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LABEL_RESULT && resultCode == Activity.RESULT_OK) {
            // Replaces newLead with the returned copy. Type, source and agent picks made earlier
            // survive only as far as the returned Lead carries them; the text fields are
            // unaffected because they are copied into newLead only at save time.
            newLead = data.getExtras().getParcelable("lead");
            setupView();
        }
    }

    /**
     * Rebuilds every summary row from newLead. The type text comes from the two flags, and the
     * seller address section is visible only when sellerLead is set.
     */
    private void setupView() {
        if (newLead.sellerLead) {
            if (newLead.buyerLead) {
                leadTypeTextView.setText("Buyer and Seller");
            } else {
                leadTypeTextView.setText("Seller");
            }
            sellerOptionsLayout.setVisibility(View.VISIBLE);
        } else {
            if (newLead.buyerLead) {
                leadTypeTextView.setText("Buyer");
            } else {
                leadTypeTextView.setText("Neither");
            }
            sellerOptionsLayout.setVisibility(View.GONE);
        }
        // Shows the stored source name as is, or the placeholder when it is empty.
        if (!newLead.sourceID.isEmpty()) {
            sourceTextView.setText(newLead.sourceID);
        } else {
            sourceTextView.setText("Not Set");
        }

        // A row shows a full name only when the MDID is non-empty and the repository finds that
        // agent. An MDID with no matching agent shows "Not Set", but the MDID still stays in
        // newLead and is sent on save.
        if (!newLead.agentMDID.isEmpty() && AgentRepository.getInstance().getAgentByMdid(newLead.agentMDID) != null) {
            agentTextView.setText(AgentRepository.getInstance().getAgentByMdid(newLead.agentMDID).realmGet$fullName());
        } else {
            agentTextView.setText("Not Set");
        }

        if (!newLead.partnerMDID.isEmpty() && AgentRepository.getInstance().getAgentByMdid(newLead.partnerMDID) != null) {
            partnerTextView.setText(AgentRepository.getInstance().getAgentByMdid(newLead.partnerMDID).realmGet$fullName());
        } else {
            partnerTextView.setText("Not Set");
        }

        if (!newLead.listingAgentMDID.isEmpty() && AgentRepository.getInstance().getAgentByMdid(newLead.listingAgentMDID) != null) {
            listingAgentTextView.setText(AgentRepository.getInstance().getAgentByMdid(newLead.listingAgentMDID).realmGet$fullName());
        } else {
            listingAgentTextView.setText("Not Set");
        }

        if (newLead.labels.length != 0) {
            String labelsString = "";
            // At most three label names are shown
            int length = newLead.labels.length >= 3 ? 3 : newLead.labels.length;
            for (int i = 0; i < length; i++) {
                labelsString += LabelRepository.findLabelByLdid(newLead.labels[i]).realmGet$labelName();
                // A comma follows every name except the last label and the third slot. For labels
                // A, B, C, D the loop builds "A, B, C"; for two labels it builds "A, B".
                int newLine = (i != newLead.labels.length - 1 && i != 2) ? 1 : 0;
                if (newLine == 1) {
                    labelsString += ", ";
                }
            }
            labelsTextView.setText(labelsString);
        } else {
            labelsTextView.setText("None Selected");
        }

    }

    /**
     * Runs from the menu's save item. Each failed check shows a centred toast and returns before
     * anything is queued.
     */
    public void saveButtonPressed() {
        analytics.logEventWithParam("ui_action", "button_press", "addnewlead");
        // Both name and phone must be non-empty before the name is split; email is optional.
        if (nameEditText.getText().length() <= 0 || phoneEditText.getText().length() <= 0) {
            Toast toast = Toast.makeText(getApplicationContext(), "Please enter a Full Name and Phone", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
            return;
        }
        // Splits on single spaces after trimming. "Ann  Lee", with a double space, gives ["Ann",
        // "", "Lee"], which passes the length check, and the join below trims the result back to
        // "Lee".
        String[] names = nameEditText.getText().toString().trim().split(" ");

        if (names.length < 2) {
            Toast toast = Toast.makeText(getApplicationContext(), "Please enter first and last name", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
            return;
        }
        newLead.firstName = names[0];
        String lastName = "";

        // Every word after the first becomes the last name, so "Mary Ann Smith" gives first name
        // "Mary" and last name "Ann Smith".
        for (int i = 1; i < names.length; i++) {
            lastName += names[i] + " ";
        }
        lastName = lastName.trim();
        newLead.lastName = lastName;
        // Email and phone are copied as typed; validation errors shown by the watchers do not stop
        // a save.
        newLead.email = emailEditText.getText().toString();
        newLead.phone = phoneEditText.getText().toString();

        // An address is required only for seller leads. City, state and zip are copied unchecked,
        // and for other lead types none of the address fields are copied.
        if (newLead.sellerLead) {
            if (addressEditText.getText().toString().length() == 0) {
                Toast toast = Toast.makeText(getApplicationContext(), "Please enter an address for the seller's home", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
                return;
            }
            newLead.address = addressEditText.getText().toString();
            newLead.city = cityEditText.getText().toString();
            newLead.state = stateEditText.getText().toString();
            newLead.zip = zipEditText.getText().toString();
        }
        showProgress("", "Saving...");
        final Activity self = this;
        // The progress dialog stays up until one of the two callbacks calls hideProgress. The note
        // text and the welcome checkbox state go with the lead rather than being stored on it.
        LocationService.getInstance().queueManualLead(newLead, noteEditText.getText().toString(), welcomeCheckBox.isChecked(), this, networkObject -> onLeadSaved(self, networkObject), (f, c) -> showSaveError(f, c));
    }

    private void onLeadSaved(Activity self, Object networkObject) {
        hideProgress();
        Toast toast = Toast.makeText(getApplicationContext(), "Lead added!", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
        // Marks the lead list for reloading so that the new lead appears after navigating up.
        CincLeads.getInstance().main.needsLeadRefresh = true;
        Intent upIntent = NavUtils.getParentActivityIntent(self);
        // CLEAR_TOP together with SINGLE_TOP returns to the existing parent instance and removes
        // the screens above it, instead of stacking a new copy of the parent.
        upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NavUtils.navigateUpTo(self, upIntent);

    }

    /**
     * The form keeps its contents, so the user can correct them and save again.
     */
    private void showSaveError(String message, String code) {
        hideProgress();
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    private void onSourceClick(View view) {
        selectSource();
    }

    private void onAgentClick(View view) {
        selectAgent();
    }

    private void onPartnerClick(View view) {
        selectPartner();
    }

    private void onListingAgentClick(View view) {
        selectListAgent();
    }

    private void selectListAgent() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Select partner");
        // Inserts LeadRouting at index 0 and Unassigned at index 1, so repository agents start at
        // index 2. The same list is captured by the click handler, so a dialog index maps straight
        // back to an Agent.
        List<Agent> agents = AgentRepository.getInstance().getPermListingAgents();
        agents.add(0, Agent.LeadRouting);
        agents.add(1, Agent.Unassigned);
        // Names are mapped from the same list in the same order, which keeps each dialog index
        // equal to its list index.
        String[] names = Lists.map(agents, Agent::realmGet$fullName).toArray(new String[agents.size()]);
        alertDialog.setItems(names, (DialogInterface di, int usertype) -> onListingAgentChosen(agents, di, usertype));
        alertDialog.create();
        alertDialog.show();
    }

    private void selectPartner() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Select partner");
        List<Agent> agents = AgentRepository.getInstance().getLenderAgents();
        agents.add(0, Agent.LeadRouting);
        agents.add(1, Agent.Unassigned);
        String[] names = Lists.map(agents, Agent::realmGet$fullName).toArray(new String[agents.size()]);
        alertDialog.setItems(names, (DialogInterface di, int usertype) -> onPartnerChosen(agents, di, usertype));
        alertDialog.create();
        alertDialog.show();
    }

    private void selectAgent() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Select agent");
        List<Agent> agents = AgentRepository.getInstance().getPrivilegedAgents();
        agents.add(0, Agent.LeadRouting);
        agents.add(1, Agent.Unassigned);
        String[] names = Lists.map(agents, Agent::realmGet$fullName).toArray(new String[agents.size()]);
        alertDialog.setItems(names, (DialogInterface di, int usertype) -> onAgentChosen(agents, di, usertype));
        alertDialog.create();
        alertDialog.show();
    }

    /**
     * Sources are fetched again on every tap. The progress dialog covers the request until
     * showSourceOptions or showSourceLoadError dismisses it.
     */
    private void selectSource() {
        showProgress("", "Loading Sources");
        LocationService.getInstance().fetchLeadSources(this, networkObject -> showSourceOptions(networkObject), (f, c) -> showSourceLoadError(f, c));
    }

    private void showSourceLoadError(String message, String code) {
        hideProgress();
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    private void showSourceOptions(LeadSource[] leadSources) {
        hideProgress();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Select source");
        ArrayList<String> names = new ArrayList<String>();
        names.addAll(Lists.map(Arrays.asList(leadSources), leadSource -> leadSource.sourceName));

        // "Manual" is offered when the session meets the minimum security level or when the server
        // returned no sources, so an empty response still yields the single choice ["Manual"].
        manualSourceOffered = SessionManager.getInstance().hasMinSecurityLevel() || names.size() == 0;
        if (manualSourceOffered) {
            names.add(0, "Manual");
        }
        // The same names list, including any "Manual" entry, goes to onSourceChosen, so
        // names.get(index) already accounts for the shift by one.
        alertDialog.setItems(names.toArray(new String[names.size()]), (DialogInterface di, int usertype) -> onSourceChosen(names, di, usertype));
        alertDialog.create();
        alertDialog.show();
    }

    private void onSourceChosen(ArrayList<String> names, DialogInterface di, int usertype) {
        // Index 0 opens a free-text prompt when "Manual" was offered, and any other index stores
        // that name as the source ID.
        if (manualSourceOffered && usertype == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final EditText edittext = new EditText(this);
            edittext.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            builder.setTitle("Enter Manual Source");
            builder.setView(edittext);
            // The typed text becomes the source unchecked, including an empty string. Cancel
            // leaves the previous source in place.
            builder.setPositiveButton("Confirm", (di1, usertype1) -> applyManualSource(edittext, di1, usertype1));

            builder.setNegativeButton("Cancel", (di1, usertype1) -> {

            });

            AlertDialog alertToShow = builder.create();

            // The window exists only after create(), so the soft-input mode is set between create
            // and show to open the keyboard together with the prompt.
            alertToShow.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            alertToShow.show();
        } else {
            newLead.sourceID = names.get(usertype);
            sourceTextView.setText(names.get(usertype));
        }
    }

    private void applyManualSource(EditText edittext, DialogInterface di, int usertype) {
        String source = edittext.getText().toString();
        newLead.sourceID = source;
        sourceTextView.setText(source);

    }

    /**
     * usertype indexes the list that holds the two fixed entries at the front, so picking
     * LeadRouting or Unassigned stores that entry's own MDID.
     */
    private void onPartnerChosen(List<Agent> agents, DialogInterface di, int usertype) {
        newLead.partnerMDID = agents.get(usertype).realmGet$mdid();
        partnerTextView.setText(agents.get(usertype).realmGet$fullName());
    }

    private void onAgentChosen(List<Agent> agents, DialogInterface di, int usertype) {
        newLead.agentMDID = agents.get(usertype).realmGet$mdid();
        agentTextView.setText(agents.get(usertype).realmGet$fullName());
    }

    private void onListingAgentChosen(List<Agent> agents, DialogInterface di, int usertype) {
        newLead.listingAgentMDID = agents.get(usertype).realmGet$mdid();
        listingAgentTextView.setText(agents.get(usertype).realmGet$fullName());
    }

    /**
     * One ProgressDialog is reused for loading sources and for saving; each flow sets its own
     * message before showing it.
     */
    private void showProgress(String title, String message) {
        progress.setTitle(title);
        progress.setMessage(message);
        progress.show();
    }

    private void hideProgress() {
        progress.dismiss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();

        // Save runs the whole save flow, and the up arrow acts as back. Returning true for every
        // item marks all of them as handled here.
        switch (i) {
            case R.id.menu_save:
                saveButtonPressed();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    /**
     * Attached to one input each. It runs the validator for its view's id after every edit.
     */
    private class TextValidationWatcher implements TextWatcher {

        private View view;

        private TextValidationWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case (R.id.nameEditText):
                    validateName();
                    break;
                case (R.id.emailEditText):
                    validateEmail();
                    break;
                case (R.id.phoneEditText):
                    validatePhone();
                    break;
            }

        }
    }

    /**
     * Uses the same trim-and-split rule as saveButtonPressed, so an error appears here exactly
     * when the save would reject the name. Each failing edit also pulls focus back to the field.
     */
    private boolean validateName() {
        if (nameEditText.getText().toString().trim().isEmpty()) {
            nameLayout.setError("Please enter a name");
            requestFocus(nameEditText);
            return false;
        }
        String[] parts = nameEditText.getText().toString().trim().split(" ");
        if (parts.length < 2) {
            nameLayout.setError("Please enter a first and last name");
            requestFocus(nameEditText);
            return false;
        }

        nameLayout.setError("");
        return true;
    }

    private boolean validateEmail() {
        String email = emailEditText.getText().toString().trim();
        // An empty email clears the error because email is optional, even though the method still
        // returns false.
        if (email.isEmpty()) {
            emailLayout.setError("");
            return false;
        }
        if (!isValidEmail(email)) {
            emailLayout.setError("Enter a valid email");
            requestFocus(emailEditText);
            return false;
        }
        emailLayout.setError("");
        return true;
    }

    private boolean validatePhone() {
        String phoneNumber = phoneEditText.getText().toString().trim();
        // Length is counted after trimming and includes punctuation: "555-123-4567" (12
        // characters) passes, while "(555) 123-4567" (14 characters) fails.
        if (phoneNumber.isEmpty() || phoneNumber.length() < 10 || phoneNumber.length() > 12) {
            phoneLayout.setError("Please enter a valid phone number");
            requestFocus(phoneEditText);
            return false;
        }
        phoneLayout.setError("");
        return true;
    }

    /**
     * Requires the whole string to match the platform's Patterns.EMAIL_ADDRESS, not just a part of
     * it.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    private void requestFocus(View view) {
        // The keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


}

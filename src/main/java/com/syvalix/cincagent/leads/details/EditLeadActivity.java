/*
 * Lets the user edit a Lead passed in the launching Intent under the "lead" extra. It fills the
 * text fields from that lead and checks the name, email and phone fields as they are typed and
 * again on save. Tapping a row opens a picker for timeframe, house to sell, first-time buyer or
 * prequalification; the choice is written straight into the lead and the labels are redrawn by
 * setupView. Saving splits the name into first and last, copies the trimmed fields into the lead
 * and sends it through LocationService.updateLead. On success the edited lead is returned with
 * RESULT_OK; on failure a message is shown and the `saving` flag is cleared so the user can try
 * again.
 */
package com.syvalix.cincagent.leads.details;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.model.CincLeads;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.utilities.LocationService;
import com.google.android.material.textfield.TextInputLayout;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class EditLeadActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    /**
     * The lead being edited, changed in place by the pickers and by save, and returned to the
     * caller when the save succeeds.
     */
    Lead editingLead;

    EditText nameEditText, emailEditText, emailCCEditText, phoneEditText, homePhoneEditText, workPhoneEditText;
    EditText addressEditText, cityEditText, stateEditText, zipEditText, favCityEditText;
    TextView timeframeTextView, prequalifiedTextView, firstTimeBuyerTextView, houseToSellTextView;
    RelativeLayout timeframeLayout, prequalifiedLayout, firstTimeBuyerLayout, houseToSellLayout;

    ProgressDialog progress;
    /**
     * True from the moment an update request is sent until one of its callbacks runs, so a second
     * tap on save cannot send a duplicate request.
     */
    boolean saving = false;

    /**
     * Error text is shown on these layouts; onCreate only looks up the six that go with the
     * validated name, email and phone fields.
     */
    TextInputLayout nameLayout, emailLayout, emailCCLayout, phoneLayout, workPhoneLayout, homePhoneLayout, favoriteCityLayout, addressLayout, cityLayout, stateLayout, zipLayout;

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Inject
    AnalyticsTracker analytics;

    @Inject
    AnalyticsReporter firebaseTracker;

    @Inject
    ViewClickHandler fullstory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the analytics and click-handler fields are set
        // before anything in creation uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_lead);

        fullstory.onViewClicked(findViewById(R.id.root_layout));

        // The result starts as RESULT_CANCELED, so leaving by back or up reports a cancel; when
        // this activity is nested in a parent, the result is set on the parent instead.
        if (null == getParent()) {
            setResult(RESULT_CANCELED, null);
        } else {
            getParent().setResult(RESULT_CANCELED, null);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        nameLayout = (TextInputLayout) findViewById(R.id.input_layout_name);
        emailLayout = (TextInputLayout) findViewById(R.id.input_layout_email);
        phoneLayout = (TextInputLayout) findViewById(R.id.input_layout_phone);
        emailCCLayout = (TextInputLayout) findViewById(R.id.input_layout_email_cc);
        homePhoneLayout = (TextInputLayout) findViewById(R.id.input_layout_home_phone);
        workPhoneLayout = (TextInputLayout) findViewById(R.id.input_layout_work_phone);

        progress = new ProgressDialog(this);

        nameEditText = (EditText) findViewById(R.id.nameEditText);
        emailEditText = (EditText) findViewById(R.id.emailEditText);
        emailCCEditText = (EditText) findViewById(R.id.emailCCEditText);
        phoneEditText = (EditText) findViewById(R.id.phoneEditText);
        homePhoneEditText = (EditText) findViewById(R.id.homePhoneEditText);
        workPhoneEditText = (EditText) findViewById(R.id.workPhoneEditText);

        // Watchers are attached before the fields are filled below, so the setText calls already
        // run validation: a stored email that fails the pattern shows its error and takes focus as
        // soon as the screen opens.
        nameEditText.addTextChangedListener(new ValidationWatcher(nameEditText));
        emailEditText.addTextChangedListener(new ValidationWatcher(emailEditText));
        emailCCEditText.addTextChangedListener(new ValidationWatcher(emailCCEditText));
        phoneEditText.addTextChangedListener(new ValidationWatcher(phoneEditText));
        homePhoneEditText.addTextChangedListener(new ValidationWatcher(homePhoneEditText));
        workPhoneEditText.addTextChangedListener(new ValidationWatcher(workPhoneEditText));

        addressEditText = (EditText) findViewById(R.id.addressEditText);
        cityEditText = (EditText) findViewById(R.id.cityEditText);
        stateEditText = (EditText) findViewById(R.id.stateEditText);
        zipEditText = (EditText) findViewById(R.id.zipEditText);
        favCityEditText = (EditText) findViewById(R.id.favoriteCityEditText);

        timeframeTextView = (TextView) findViewById(R.id.timeframeTextView);
        prequalifiedTextView = (TextView) findViewById(R.id.prequalifiedTextView);
        firstTimeBuyerTextView = (TextView) findViewById(R.id.firstTimeBuyerTextView);
        houseToSellTextView = (TextView) findViewById(R.id.houseToSellTextView);

        timeframeLayout = (RelativeLayout) findViewById(R.id.timeframeLayout);
        prequalifiedLayout = (RelativeLayout) findViewById(R.id.prequalifiedLayout);
        firstTimeBuyerLayout = (RelativeLayout) findViewById(R.id.firstTimeBuyerLayout);
        houseToSellLayout = (RelativeLayout) findViewById(R.id.houseToSellLayout);

        timeframeLayout.setOnClickListener((view) -> onTimeframeClicked(view));
        prequalifiedLayout.setOnClickListener((view) -> onPrequalClicked(view));
        firstTimeBuyerLayout.setOnClickListener((view) -> onFirstTimeClicked(view));
        houseToSellLayout.setOnClickListener((view) -> onHouseToSellClicked(view));

        // The launching Intent must carry extras holding the lead under "lead"; without extras
        // this line throws.
        editingLead = (Lead) getIntent().getExtras().get("lead");

        setTitle("Edit Lead: " + editingLead.firstName);


        // The name field holds the combined name, and saveButtonPressed splits it back into first
        // and last name.
        nameEditText.setText(editingLead.fullName());
        emailCCEditText.setText(editingLead.emailCC);
        homePhoneEditText.setText(editingLead.homePhone);
        workPhoneEditText.setText(editingLead.officePhone);
        emailEditText.setText(editingLead.email);
        phoneEditText.setText(editingLead.phone);
        addressEditText.setText(editingLead.address);
        favCityEditText.setText(editingLead.favoriteCity);
        cityEditText.setText(editingLead.city);
        stateEditText.setText(editingLead.state);
        zipEditText.setText(editingLead.zip);

        // Draws the picker labels from the lead's current values; each picker responder calls it
        // again after changing the lead.
        setupView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_save:
                saveButtonPressed();
                break;
            // The up arrow acts like back, so the result stays RESULT_CANCELED.
            case android.R.id.home:
                this.onBackPressed();
                break;
        }
        // Every item is reported as handled, including ids not listed above.
        return true;
    }

    public void saveButtonPressed() {
        if (saving) {
            return;
        }

        analytics.logEventWithParam("ui_action", "button_press", "edit_lead");
        // validateAll stops at the first invalid field and marks only that one, so the toast tells
        // the user to check the highlighted field.
        if (!validateAll()) {
            Toast toast = Toast.makeText(getApplicationContext(), "Please correct indicated fields", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0,0);
            toast.show();
            return;
        }

        // The name is split on single spaces. The first part becomes the first name, and the rest
        // are joined back with spaces and trimmed. Example: "Mary Ann Smith" gives "Mary" and "Ann
        // Smith". A double space, as in "Mary  Smith", gives the parts "Mary", "" and "Smith"; the
        // loop builds " Smith ", and the trim leaves "Smith".
        String[] parts = nameEditText.getText().toString().trim().split(" ");

        // validateName already rejects names with fewer than two parts when split the same way, so
        // this return only runs if that check has been bypassed, and nothing is shown to the user.
        if (parts.length < 2) {
            return;
        }

        editingLead.firstName = parts[0];
        editingLead.lastName = "";

        for (int x = 1; x < parts.length; x++) {
            editingLead.lastName += parts[x] + " ";
        }
        editingLead.lastName = editingLead.lastName.trim();

        editingLead.email = emailEditText.getText().toString().trim();
        editingLead.emailCC = emailCCEditText.getText().toString().trim();
        editingLead.phone = phoneEditText.getText().toString().trim();
        editingLead.homePhone = homePhoneEditText.getText().toString().trim();
        editingLead.officePhone = workPhoneEditText.getText().toString().trim();
        editingLead.favoriteCity = favCityEditText.getText().toString().trim();
        editingLead.address = addressEditText.getText().toString().trim();
        editingLead.city = cityEditText.getText().toString().trim();
        editingLead.state = stateEditText.getText().toString().trim();
        editingLead.zip = zipEditText.getText().toString().trim();

        showProgress("", "Saving...");
        saving = true;

        // Only one of the two callbacks is expected per request; each of them hides the progress
        // dialog and clears `saving`.
        LocationService.getInstance().updateLead(editingLead, this, (lead)->{
            this.onSaveSuccess(lead);
        }, (message, code)->{
            this.onSaveFailure(message, code);
        });
    }

    /**
     * The failure code is not used, and only the message is shown. The lead keeps the edited
     * values already copied into it, so a retry sends them again.
     */
    private void onSaveFailure(String message, String code) {
        hideProgress();
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0,0);
        toast.show();
        saving = false;
    }

    private void onSaveSuccess(Lead lead) {
        hideProgress();
        Toast toast = Toast.makeText(getApplicationContext(), "Lead updated!", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0,0);
        toast.show();
        // Sets a flag on the shared CincLeads instance so the lead list knows it must reload.
        CincLeads.getInstance().main.needsLeadRefresh = true;
        Intent output = new Intent();
        Bundle bundle = new Bundle();
        // The extra holds editingLead, the object edited on this screen, and not the lead passed
        // to the callback.
        bundle.putParcelable("lead", editingLead);
        output.putExtras(bundle);
        if (null == getParent()) {
            setResult(RESULT_OK, output);
        } else {
            getParent().setResult(RESULT_OK, output);
        }
        finish();
        saving = false;
    }

    /**
     * Each Integer flag is shown as the "yes" label when it equals 1, the "no" label for any other
     * non-null value, and "Not specified" when it is null. For example, houseToSell = 0 shows "No
     * house to sell". An empty timeframe is shown as "N/A".
     */
    public void setupView() {
        Integer buyerType = editingLead.houseToSell;
        String houseToSellString = "Not specified";

        if (null != buyerType) {
           houseToSellString = (buyerType == 1) ? "Yes, house to sell" : "No house to sell";
        }

        buyerType = editingLead.firstTimeBuyer;
        String firstTimeBuyerString = "Not specified";

        if (null != buyerType) {
            firstTimeBuyerString = (buyerType == 1) ? "Yes, first time buyer" : "Not a first time buyer";
        }

        buyerType = editingLead.preqMortgage;
        String prequalifiedString = "Not specified";

        if (null != buyerType) {
            prequalifiedString = (buyerType == 1) ? "Yes, pre-qualified" : "Not pre-qualified";
        }

        // timeframe must not be null here, because length() is called on it.
        timeframeTextView.setText(editingLead.timeframe.length() > 0 ? editingLead.timeframe : "N/A");
        houseToSellTextView.setText(houseToSellString);
        prequalifiedTextView.setText(prequalifiedString);
        firstTimeBuyerTextView.setText(firstTimeBuyerString);
    }

    private static boolean isValidEmail(String email) {
        // An empty string fails at once; any other string must match the platform's email pattern
        // as a whole.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The checks run in this order and stop at the first failure, so only that field gets its
     * error and focus, and later fields keep whatever error state they had. Email CC, work phone
     * and home phone may be left empty; name, phone and email may not.
     */
    private boolean validateAll() {
        return validateName(nameEditText, nameLayout, false) &&
                validatePhone(phoneEditText, phoneLayout, false) &&
                validateEmail(emailEditText, emailLayout, false) &&
                validateEmail(emailCCEditText, emailCCLayout, true) &&
                validatePhone(workPhoneEditText, workPhoneLayout, true) &&
                validatePhone(homePhoneEditText, homePhoneLayout, true);
    }


    /**
     * When allowEmpty is true a blank field passes and its error is cleared. Otherwise the trimmed
     * text must pass isValidEmail, or the layout shows an error and the field takes focus.
     */
    private boolean validateEmail(EditText target, TextInputLayout errorLayout, boolean allowEmpty) {
        String email = target.getText().toString().trim();
        if (email.isEmpty() && allowEmpty) {
            errorLayout.setError("");
            return true;
        } else if (!isValidEmail(email)) {
            errorLayout.setError("Enter a valid email");
            requestFocus(target);
            return false;
        } else {
            errorLayout.setError("");
            return true;
        }
    }

    private boolean validateName(EditText target, TextInputLayout errorLayout, boolean allowEmpty) {
        String name = target.getText().toString().trim();
        if (name.isEmpty() && allowEmpty) {
            errorLayout.setError("");
            return true;
        } else if (name.isEmpty()) {
            errorLayout.setError("Please enter a name");
            requestFocus(target);
            return false;
        } else if (name.split(" ").length < 2) {
            errorLayout.setError("Please enter a first and last name");
            requestFocus(target);
            return false;
        } else {
            errorLayout.setError("");
            return true;
        }
    }

    /**
     * Only the length of the trimmed text is checked, with any characters allowed: "555-123-4567"
     * (12 characters) passes, while "(555) 123-4567" (14) and "555123456" (9) fail.
     */
    private boolean validatePhone(EditText target, TextInputLayout errorLayout, boolean allowEmpty) {
        String phone = target.getText().toString().trim();
        if (phone.isEmpty() && allowEmpty) {
            errorLayout.setError("");
            return true;
        } else if (phone.length() >= 10 && phone.length() <= 12) {
            errorLayout.setError("");
            return true;
        } else {
            errorLayout.setError("Please enter a valid phone number");
            requestFocus(target);
            return false;
        }
    }

    /**
     * The soft keyboard is forced visible only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Re-validates one field after each edit. It finds the field by its view id and calls the same
     * validator with the same allowEmpty setting that validateAll uses.
     */
    private class ValidationWatcher implements TextWatcher {

        private View view;

        private ValidationWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.emailCCEditText:
                    validateEmail(emailCCEditText, emailCCLayout, true);
                    break;
                case R.id.emailEditText:
                    validateEmail(emailEditText, emailLayout, false);
                    break;
                case R.id.workPhoneEditText:
                    validatePhone(workPhoneEditText, workPhoneLayout, true);
                    break;
                case R.id.homePhoneEditText:
                    validatePhone(homePhoneEditText, homePhoneLayout, true);
                    break;
                case R.id.nameEditText:
                    validateName(nameEditText, nameLayout, false);
                    break;
                case R.id.phoneEditText:
                    validatePhone(phoneEditText, phoneLayout, false);
                    break;
            }
        }
    }

    /**
     * Nothing is touched while the activity is finishing, so onSaveSuccess, which finishes after
     * hiding the dialog, still gets its dismiss.
     */
    private void hideProgress() {
        if (!isFinishing()) {
            if (null != progress) {
                progress.dismiss();
            }
        }
    }

    private void showProgress(String title, String message) {
        if (!isFinishing()) {
            if (null != progress) {
                progress.setTitle(title);
                progress.setMessage(message);
                progress.show();
            }
        }
    }


    // Tap responders

    private void onFirstTimeClicked(View v) {
        // The four tap responders each forward to the matching method that opens a picker dialog.
        firstTimeButtonPressed();
    }

    private void onPrequalClicked(View v) {
        prequalButtonPressed();
    }

    private void onTimeframeClicked(View v) {
        timeframeButtonPressed();
    }

    private void onHouseToSellClicked(View v) {
        houseToSellButtonPressed();
    }


    // Alerts


    public void houseToSellButtonPressed() {
        analytics.logEventWithParam("ui_action", "button_press", "edit_house_to_sell");
        // The position of each choice is the `which` index that onHouseToSellChosen maps: 0 to 1,
        // 1 to 0, and 2 to null.
        String[] choices = new String[]{"Yes, house to sell", "No house to sell", "Not specified"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("House to sell");
        builder.setItems(choices, (dialog, which) -> {
            this.onHouseToSellChosen(dialog, which);
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void firstTimeButtonPressed() {
        analytics.logEventWithParam("ui_action", "button_press", "edit_first_time");

        String[] choices = new String[]{"Yes, first time buyer", "Not a first time buyer", "Not specified"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("First time buyer");
        builder.setItems(choices, (dialog, which) -> {
            this.onFirstTimeChosen(dialog, which);
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void prequalButtonPressed() {
        analytics.logEventWithParam("ui_action", "button_press", "edit_prequal");

        // The label shown afterwards comes from setupView, so picking "No, not pre-qualified"
        // displays "Not pre-qualified".
        String[] choices = new String[]{"Yes, pre-qualified", "No, not pre-qualified", "Not specified"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Prequal for mortgage");
        builder.setItems(choices, (dialog, which) -> {
            this.onPrequalChosen(dialog, which);
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void timeframeButtonPressed() {
        analytics.logEventWithParam("ui_action", "button_press", "edit_timeframe");
        // Five choices whose positions 0 to 4 are mapped to stored strings by onTimeframeChosen.
        String[] choices = new String[]{"0-1 months", "1-3 months", "3-6 months", "6 months+", "12 months+"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Timeframe to buy");
        builder.setItems(choices, (dialog, which) -> {
            this.onTimeframeChosen(dialog, which);
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    // Alert responders

    private void onHouseToSellChosen(DialogInterface dialog, int which) {
        // Position 0 stores 1, position 1 stores 0, and any other position stores null, which
        // setupView shows as "Not specified".
        if (0 == which) {
            editingLead.houseToSell = 1;
        } else if (1 == which) {
            editingLead.houseToSell = 0;
        } else {
            editingLead.houseToSell = null;
        }
        setupView();
    }

    private void onFirstTimeChosen(DialogInterface dialog, int which) {
        if (0 == which) {
            editingLead.firstTimeBuyer = 1;
        } else if (1 == which) {
            editingLead.firstTimeBuyer = 0;
        } else {
            editingLead.firstTimeBuyer = null;
        }
        setupView();
    }

    private void onPrequalChosen(DialogInterface dialog, int which) {
        if (0 == which) {
            editingLead.preqMortgage = 1;
        } else if (1 == which) {
            editingLead.preqMortgage = 0;
        } else {
            editingLead.preqMortgage = null;
        }
        setupView();
    }

    /**
     * The stored strings for the last two choices have no trailing "+": picking "6 months+" stores
     * and shows "6 months". An index outside 0 to 4 leaves the timeframe unchanged, but the labels
     * are still redrawn.
     */
    private void onTimeframeChosen(DialogInterface dialog, int which) {
        if (0 == which) {
            editingLead.timeframe = "0-1 months";
        } else if (1 == which) {
            editingLead.timeframe = "1-3 months";
        } else if (2 == which) {
            editingLead.timeframe = "3-6 months";
        } else if (3 == which) {
            editingLead.timeframe = "6 months";
        } else if (4 == which) {
            editingLead.timeframe = "12 months";
        }
        setupView();
    }
}

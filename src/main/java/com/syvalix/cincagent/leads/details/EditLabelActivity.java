/*
 * Lets the user create or edit a label's name and colour, saves or deletes it on the server
 * through LocationService, and mirrors the result into the default Realm. onCreate loads an
 * existing label as a detached copy, or builds a new one. The apply menu item sends the edited
 * copy, and on success the server's JSON reply is written to Realm. Delete asks for confirmation,
 * calls the server, and on success removes the stored label and finishes.
 */
package com.syvalix.cincagent.leads.details;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.label.Label;
import com.syvalix.cincagent.model.label.LabelRepository;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.fullstory.instrumentation.InstrumentInjector;
import com.larswerkman.holocolorpicker.ColorPicker;
import analytics.ViewClickHandler;

import dagger.android.AndroidInjection;

import io.realm.Realm;

import java.util.Random;

import javax.inject.Inject;

import org.json.JSONObject;

public class EditLabelActivity extends AppCompatActivity {

    @Inject ViewClickHandler fullstory;

    /**
     * Detached working copy edited by this screen; stored Realm rows are written only in saveLabel
     * and removeLabelFromRealm.
     */
    Label label;
    EditText nameEditText;
    ColorPicker picker;
    Button deleteLabelButton;

    private void requestDeleteLabel(DialogInterface dialog, int which) {
        ProgressDialog progressDialog = ProgressDialog.show(this, "", "Deleting label...");

        LocationService.getInstance().deleteLabel(
                label,
                this,
                (response) -> onDeleteLabelSucceeded(progressDialog, response),
                (errorResponse) -> onDeleteLabelFailed(progressDialog, errorResponse));
    }

    private void onDeleteLabelSucceeded(ProgressDialog progressDialog, JSONObject response) {
        progressDialog.dismiss();
        deleteLabel();
    }

    private void onDeleteLabelFailed(ProgressDialog progressDialog, VolleyError errorResponse) {
        progressDialog.dismiss();
        FormatUtils.showShortToast("Failed to delete label.", this);
    }

    private void onSaveLabelSucceeded(ProgressDialog progressDialog, JSONObject response) {
        progressDialog.dismiss();
        saveLabel(response);
    }

    private void onSaveLabelFailed(ProgressDialog progressDialog, VolleyError errorResponse) {
        progressDialog.dismiss();
        FormatUtils.showShortToast("Failed to save label.", this);
    }

    private void deleteLabel() {
        // try-with-resources closes the Realm instance after the transaction, whether it commits
        // or throws.
        try (Realm defaultRealm = Realm.getDefaultInstance()) {
            defaultRealm.executeTransaction((realm) -> removeLabelFromRealm(realm));
        }
    }

    /**
     * Builds a six-digit uppercase hex colour without a '#'. Each channel comes from nextInt(255),
     * so it is 0 to 254. For example, 10, 200 and 3 become 0A, C8 and 03, giving 0AC803.
     */
    private String getRandomColorString() {
        Random random = new Random();

        int red = random.nextInt(255);
        int green = random.nextInt(255);
        int blue = random.nextInt(255);

        String redHex = String.format("%02X", red);
        String greenHex = String.format("%02X", green);
        String blueHex = String.format("%02X", blue);

        return redHex + greenHex + blueHex;
    }

    private void saveLabel(JSONObject response) {
        // Looks up the stored label by the edited copy's ldid; if none is found, a new Label is
        // filled instead. The stored record mirrors the server's reply, not the local edit.
        Label realmLabel = LabelRepository.findLabelByLdid(this.label.realmGet$ldid());

        if (realmLabel == null) {
            realmLabel = new Label();
        }

        try {
            // getString throws if a key is missing. That lands in the catch below, shows the
            // failure toast, and keeps the screen open.
            realmLabel.realmSet$ldid(response.getString("ldid"));
            realmLabel.realmSet$labelName(response.getString("labelName"));
            realmLabel.realmSet$mdid(response.getString("mdid"));
            realmLabel.realmSet$labelColor(response.getString("labelColor"));

            realmLabel.save();

            onBackPressed();
        } catch (Exception e) {
            FormatUtils.showShortToast("Failed to save label.", this);
        }
    }

    private void removeLabelFromRealm(Realm realm) {
        // Deletes every row matching the ldid, so zero or several matches are handled alike.
        realm.where(Label.class).equalTo("ldid", this.label.realmGet$ldid()).findAll().deleteAllFromRealm();

        // Called from within the transaction callback; it only requests that the activity close.
        finish();
    }

    public void deleteLabelButtonPressed(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are you sure you want to delete this label?");
        builder.setPositiveButton("Delete", (dialog, which) -> requestDeleteLabel(dialog, which));
        builder.setNegativeButton("Cancel", (dialog, which) -> {});

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that fullstory is already set when it is used
        // below.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_label);

        fullstory.onViewClicked(findViewById(R.id.root_layout));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();

        try {
            nameEditText = (EditText)findViewById(R.id.labelNameText);
            picker = (ColorPicker)findViewById(R.id.picker);
            deleteLabelButton = (Button)findViewById(R.id.deleteLabelButton);

            if (extras != null && extras.containsKey("Label_ldid")) {
                String ldid = extras.getString("Label_ldid");
                try (Realm realm = Realm.getDefaultInstance()) {
                    // copyFromRealm gives an unmanaged copy. label therefore stays usable after
                    // this Realm closes, and edits to it leave the stored row unchanged.
                    label = realm.copyFromRealm(realm.where(Label.class).equalTo("ldid", ldid).findFirst());
                }
            }
            else {
                label = new Label();
                label.realmSet$labelName("");
                label.realmSet$labelColor(getRandomColorString());

                // A new label has nothing on the server to delete. INVISIBLE hides the button but
                // keeps its layout space.
                deleteLabelButton.setVisibility(View.INVISIBLE);
            }

            nameEditText.setText(label.realmGet$labelName());
            // The stored colour has no '#', so one is prepended before parsing; for example,
            // 0AC803 becomes #0AC803.
            picker.setOldCenterColor(Color.parseColor("#" + label.getLabelColor()));
            picker.setNewCenterColor(Color.parseColor("#" + label.getLabelColor()));
            picker.setColor(Color.parseColor("#" + label.getLabelColor()));
        }
        catch (Exception e) {
            // Any exception here, such as a colour Color.parseColor can't read, is only logged.
            // Fields set before it keep their values.
            InstrumentInjector.log_e("Error " + e.getMessage(), "LabelEdit");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.apply_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_apply) {
            this.label.realmSet$labelName(nameEditText.getText().toString());
            // Masking with 0xFFFFFF drops the alpha byte before formatting as six hex digits; for
            // example, 0xFF336699 becomes 336699.
            this.label.realmSet$labelColor(String.format("%06X", (0xFFFFFF & picker.getColor())));

            // An empty name stops the save with a toast; a name made only of spaces passes this
            // check.
            if (this.label.realmGet$labelName().length() == 0) {
                FormatUtils.showShortToast("Please enter a value for the label name.", this);
            }
            else {
                ProgressDialog progressDialog = ProgressDialog.show(this, "", "Saving label details...");

                LocationService.getInstance().saveLabel(
                        this.label,
                        EditLabelActivity.this,
                        (response) -> onSaveLabelSucceeded(progressDialog, response),
                        (errorResponse) -> onSaveLabelFailed(progressDialog, errorResponse));
            }
        }

        return super.onOptionsItemSelected(item);
    }
}

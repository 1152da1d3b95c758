/*
 * Shows a lead's contact, activity and secondary-contact details and lets the agent move the lead
 * into or out of trash. onCreateView inflates the layout and looks up each TitleDetailVG row. It
 * then fills the rows from the inherited mLead and sets up the trash button. Pressing the button
 * opens a confirmation dialog whose wording depends on whether leadStatus is currently "trash".
 * Confirming asks LocationService to patch the status; on success the local leadStatus is
 * overwritten and the button is reconfigured, so the button follows the in-memory status rather
 * than a reload.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.tardigrade.views.TitleDetailVG;

public class MoreFragment extends LeadDetailFragmentBase {

    /**
     * Serves as both the trash and the untrash button; configureTrashButton resets its text and
     * colour whenever the status changes.
     */
    private TextView deleteButton;

    /**
     * Key contact rows, filled by setupKeyInfo.
     */
    private TitleDetailVG nameVG, numberVG, emailVG, addressVG, cityVG,
            stateVG, zipVG, homeNumberVG, workNumberVG;

    /**
     * Activity and preference rows, filled by setupUserData.
     */
    private TitleDetailVG qualityScoreVG,registeredVG, lastLoginVG,loginCountVG,inquiryCountVG,
            favoriteCityVG,timeframeVG,prequalifiedVG,firstTimeBuyerVG,averagePriceVG,
            houseToSellVG,timezoneVG,discProfileVG;

    /**
     * Secondary contact rows, filled by setupSecondaryConctact.
     */
    private TitleDetailVG secondaryNameVG, secondaryEmailVG,secondaryPhoneVG,secondaryRelationshipVG,secondaryAddressVG,secondaryCityVG,
    secondaryStateVG,secondaryZipVG;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_lead_detail_more, container, false);

        nameVG = view.findViewById(R.id.nameVG);
        numberVG = view.findViewById(R.id.numberVG);
        homeNumberVG = view.findViewById(R.id.homeNumberVG);
        workNumberVG = view.findViewById(R.id.workNumberVG);
        emailVG = view.findViewById(R.id.emailVG);
        addressVG = view.findViewById(R.id.addressVG);
        cityVG = view.findViewById(R.id.cityVG);
        stateVG = view.findViewById(R.id.stateVG);
        zipVG = view.findViewById(R.id.zipVG);
        qualityScoreVG = view.findViewById(R.id.qualityScoreVG);
        registeredVG = view.findViewById(R.id.registeredVG);
        loginCountVG = view.findViewById(R.id.loginCountVG);
        lastLoginVG = view.findViewById(R.id.lastLoginVG);
        inquiryCountVG = view.findViewById(R.id.inquiryCountVG);
        favoriteCityVG = view.findViewById(R.id.favoriteCityVG);
        timeframeVG = view.findViewById(R.id.timeframeVG);
        prequalifiedVG = view.findViewById(R.id.prequalifiedVG);
        firstTimeBuyerVG = view.findViewById(R.id.firstTimeBuyerVG);
        averagePriceVG = view.findViewById(R.id.averagePriceVG);
        houseToSellVG = view.findViewById(R.id.houseToSellVG);
        timezoneVG = view.findViewById(R.id.timezoneVG);
        discProfileVG = view.findViewById(R.id.discProfileVG);

        secondaryNameVG = view.findViewById(R.id.secondaryNameVG);
        secondaryEmailVG = view.findViewById(R.id.secondaryEmailVG);
        secondaryPhoneVG = view.findViewById(R.id.secondaryPhoneVG);
        secondaryRelationshipVG = view.findViewById(R.id.secondaryRelationshipVG);
        secondaryAddressVG = view.findViewById(R.id.secondaryAddressVG);
        secondaryCityVG = view.findViewById(R.id.secondaryCityVG);
        secondaryStateVG = view.findViewById(R.id.secondaryStateVG);
        secondaryZipVG = view.findViewById(R.id.secondaryZipVG);

        deleteButton = view.findViewById(R.id.deleteButton);

        // Each setup method calls setDetail on the rows, so every lookup above must come first.
        setupKeyInfo();
        setupUserData();
        setupSecondaryConctact();

        // The button is configured last, after the lead data is bound.
        configureTrashButton();

        return view;
    }
//################### on Trash
    private void onDeleteClicked(View v) {
        deleteLead();
    }

    private void onTrashConfirmed(boolean isUntrash, String successMsg, DialogInterface dialog, int which) {
        // The second argument is true when the lead is being trashed and false when it is being
        // untrashed; dialog and which are not used.
        LocationService.getInstance().patchLeadStatus(mLead, !isUntrash, mContext,
                (lead) -> onLeadUpdateSuccess(successMsg, isUntrash, lead),
                ((error, debugErrorMessage) -> onLeadUpdateError(error, debugErrorMessage)));
    }

    private void onLeadUpdateSuccess(String successText, boolean isUntrash, Lead lead) {
        FormatUtils.showToast(successText, mContext, true);
        // Only the local copy is changed, to the status the server was asked to set; the returned
        // lead is not read. Untrashing sets "inprogress".
        if (isUntrash)
            mLead.leadStatus = "inprogress";
        else
            mLead.leadStatus = "trash";
        configureTrashButton();
    }

    private void onLeadUpdateError(String errorMessage, String debugErrorMessage) {
        FormatUtils.showToast(("Error updating lead: \n" + errorMessage), mContext, true);
    }
//############################ delete button config
    private void configureTrashButton() {
        // The patch callback can arrive after the fragment has left its activity; without this
        // check, getResources() would throw on a detached fragment.
        if (getActivity() != null) {
            deleteButton.setOnClickListener((v) ->
                    onDeleteClicked(v));

            // The match ignores case, so "Trash" also counts as trashed; any other status,
            // including "inprogress", shows the trash action in red.
            if (mLead.leadStatus.equalsIgnoreCase("trash")) {
                deleteButton.setText(R.string.untrash_lead);
                deleteButton.setTextColor(getResources().getColor(R.color.cinc_corp_blue));
            }
            else {
                deleteButton.setText(R.string.trash_lead);
                deleteButton.setTextColor(getResources().getColor(R.color.cinc_red));
            }
        }
    }
//################### Trash configuration
    private void deleteLead() {
        // Computed once, when the dialog opens, and captured by the positive-button lambda, so the
        // action that runs matches the wording that was shown.
        boolean isUntrash = mLead.leadStatus.equalsIgnoreCase("trash");

        String trashTitle = (isUntrash ? mContext.getString(R.string.untrash_lead) : mContext.getString(R.string.trash_lead));
        String trashText = mContext.getString((isUntrash ? R.string.untrash_lead_alert_message : R.string.trash_lead_alert_message));
        String successMsg = mContext.getString((isUntrash ? R.string.untrash_lead_success : R.string.trash_lead_success));

        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle(trashTitle);
        alert.setMessage(trashText);
        alert.setPositiveButton(android.R.string.yes, (dialog, which) -> onTrashConfirmed(isUntrash, successMsg, dialog, which));

        // "No" does nothing beyond closing the dialog.
        alert.setNegativeButton(android.R.string.no, (dialog, which) -> {

        });
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.show();
    }

//############################# lead data bind to view


    private void setupKeyInfo() {

        // Name and main phone come from Lead helper methods; the other rows show raw fields.
        nameVG.setDetail(mLead.fullName());
        numberVG.setDetail(mLead.getPhone());
        homeNumberVG.setDetail(mLead.homePhone);
        workNumberVG.setDetail(mLead.officePhone);
        emailVG.setDetail(mLead.email);
        addressVG.setDetail(mLead.address);
        cityVG.setDetail(mLead.city);
        stateVG.setDetail(mLead.state);
        zipVG.setDetail(mLead.zip);
    }

    private void setupSecondaryConctact(){

        secondaryNameVG.setDetail(mLead.secondaryContactName);
        secondaryPhoneVG.setDetail(mLead.secondaryContactPhone);
        // The secondary email row shows emailCC.
        secondaryEmailVG.setDetail(mLead.emailCC);
        secondaryRelationshipVG.setDetail(mLead.secondaryContactRelationship);
        secondaryAddressVG.setDetail(mLead.secondaryContactAddress);
        secondaryCityVG.setDetail(mLead.secondaryContactCity);
        secondaryStateVG.setDetail(mLead.secondaryContactState);
        secondaryZipVG.setDetail(mLead.secondaryContactZip);
    }

    private void setupUserData() {

        // Numeric values become text through string concatenation; for example, a loginCount of 7
        // shows "7".
        qualityScoreVG.setDetail(""+mLead.qualityScore);
        registeredVG.setDetail(mLead.registeredDate);
        loginCountVG.setDetail(""+mLead.loginCount);
        lastLoginVG.setDetail(mLead.lastLogin);
        inquiryCountVG.setDetail(""+mLead.inquiryCount);
        favoriteCityVG.setDetail(mLead.favoriteCity);
        timeframeVG.setDetail(mLead.timeframe);
        // This is a three-state flag: null shows "N/A", 1 shows "Yes", and any other value, such
        // as 0 or 2, shows "No". First-time buyer and house to sell use the same mapping.
        prequalifiedVG.setDetail(mLead.preqMortgage == null ? "N/A" :
                (mLead.preqMortgage == 1 ? "Yes":"No"));
        firstTimeBuyerVG.setDetail(mLead.firstTimeBuyer == null ? "N/A" :
                (mLead.firstTimeBuyer == 1 ? "Yes":"No"));
        averagePriceVG.setDetail(""+mLead.avg_ListingPrice);
        houseToSellVG.setDetail(mLead.houseToSell == null ? "N/A" :
                (mLead.houseToSell == 1 ? "Yes":"No"));
        timezoneVG.setDetail(mLead.timezone);
        discProfileVG.setDetail(mLead.discProfile);
    }


}

/*
 * Compose screen for sending a message to one or more recipients. createIntent flattens recipients
 * into Serializable Recipient objects and packs mode, subject, message, property ids and the reply
 * flag as extras. onCreate passes those extras unchanged as arguments to a compose fragment chosen
 * by mode. As PropertyAttachHost, addProperty rebuilds the attached property ids, MLS numbers and
 * address summary from a results JSON, and the getters return them. These three strings and the
 * mode survive recreation through onSaveInstanceState.
 */
package com.syvalix.inbox.controllers;

import dagger.android.AndroidInjection;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syvalix.core.IMessageRecipient;
import com.syvalix.core.properties.AttachableProperty;
import com.syvalix.nucleus.utils.Lists;

import analytics.ViewClickHandler;

import java.io.Serializable;
import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComposeActivity extends AppCompatActivity implements ComposeActivityFragment.PropertyAttachHost {
    /**
     * Serializable so the recipient list can travel as an Intent extra; only name and id are kept,
     * so email and phone are always empty.
     */
    public static class Recipient implements Serializable, IMessageRecipient {
        public String fullName;
        public String mdid;

        public Recipient(String fullName, String mdid)
        {
            this.fullName = fullName;
            this.mdid = mdid;
        }

        /**
         * No separate first name is stored, so the full name is returned here.
         */
        @Override
        public String getFirstName() {
            return fullName;
        }

        @Override
        public String getFullName() {
            return fullName;
        }

        @Override
        public String getMDID() {
            return mdid;
        }

        @Override
        public String getEmail() {
            return "";
        }

        @Override
        public String getPhoneNumber() {
            return "";
        }
    }

    /**
     * Wraps the single recipient in a one-element list and delegates to createIntent.
     */
    public static Intent createRecipientIntent(InboxListFragment.InboxMode mode, IMessageRecipient agent, String subject, String message, String pdids, boolean prefilledMessage, Activity context)
    {
        return createIntent(mode, Lists.listOf(new IMessageRecipient[]{agent}), subject, message, pdids, prefilledMessage, context);
    }

    /**
     * Each recipient is copied into a Recipient holding only full name and id; the "pdid" extra
     * carries propertyIds and "isreply" carries prefilledMessage.
     */
    public static Intent createIntent(InboxListFragment.InboxMode mode, ArrayList<IMessageRecipient> agents, String subject, String message, String propertyIds, boolean prefilledMessage, Activity context) {
        ArrayList<Recipient> recipients = new ArrayList<Recipient>();
        for(IMessageRecipient i : agents){
            recipients.add(new Recipient(i.getFullName(), i.getMDID()));
        }

        Intent inst = new Intent(context, ComposeActivity.class);
        inst.putExtra("mode", mode.ordinal());
        inst.putExtra("subject", subject);
        inst.putExtra("message", message);
        inst.putExtra("pdid", propertyIds);
        inst.putExtra("recipients", recipients);
        inst.putExtra("isreply", prefilledMessage);

        return inst;
    }

    InboxListFragment.InboxMode mode = InboxListFragment.InboxMode.Agent;

    @Inject
    ViewClickHandler viewInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
        viewInjector.onViewClicked(findViewById(android.R.id.content).getRootView());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Send Message");

        // A restored mode takes precedence over the Intent; with neither present, mode stays
        // Agent.
        if (savedInstanceState != null)
        {
            mode = InboxListFragment.InboxMode.values()[savedInstanceState.getInt("mode")];
        }
        else
        {
            if (getIntent().hasExtra("mode"))
                mode = InboxListFragment.InboxMode.values()[getIntent().getIntExtra("mode", 0)];
        }

        // Agent mode uses an androidx ComposeActivityFragment through the support manager, and
        // every other mode uses a platform LeadComposeFragment through the platform manager. The
        // tag lookup stops a recreated activity from adding a second compose fragment on top of
        // the restored one.
        if (mode == InboxListFragment.InboxMode.Agent) {
            if (getSupportFragmentManager().findFragmentByTag("composeFragment") == null) {
                Fragment f = new ComposeActivityFragment();
                // The fragment receives the launch extras directly, so it reads the same keys that
                // createIntent writes.
                f.setArguments(getIntent().getExtras());
                FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
                tx.replace(android.R.id.content, f, "composeFragment");
                tx.commit();
            }
        }
        else
        {
            if (getFragmentManager().findFragmentByTag("composeFragment") == null)
            {
                android.app.Fragment f = new LeadComposeFragment();
                f.setArguments(getIntent().getExtras());

                getFragmentManager().beginTransaction().replace(android.R.id.content, f, "composeFragment").commit();
            }
        }

        // mlsNumbers is reset here; all three fields are then restored from saved state, if any,
        // and otherwise keep their initial values until addProperty runs.
        mlsNumbers = "";
        if (savedInstanceState != null)
        {
            pdids = savedInstanceState.getString("pdids", "");
            addressSummary = savedInstanceState.getString("addressSummary", "");
            mlsNumbers = savedInstanceState.getString("mlsNumbers", "");
        }
    }

    /**
     * Back never leaves directly: the activity finishes only when Discard is chosen, and No just
     * closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Discard Message?");
        builder.setMessage("Are you sure you want to discard this message?");
        builder.setPositiveButton("Discard",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        builder.setNegativeButton("No", null);
        builder.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate; mode is saved as its ordinal.
        outState.putInt("mode", mode.ordinal());
        outState.putString("pdids", pdids);
        outState.putString("addressSummary", addressSummary);
        outState.putString("mlsNumbers", mlsNumbers);
    }

    @Override
    public void setAttachedProps(Serializable val) {

    }

    String addressSummary = "";
    String pdids = "";
    String mlsNumbers = "";

    /**
     * Comma-separated pdids from the last addProperty call or from restored state; empty if there
     * is neither.
     */
    @Override
    public String getAttachedProps() {
        return pdids;
    }

    @Override
    public String getPropertySummary() {
        return addressSummary;
    }

    @Override
    public String getMlsNumber() {
        return mlsNumbers;
    }

    /**
     * Each call replaces rather than appends, because all three strings are cleared first. For
     * results A then B, pdids becomes "A,B" and mlsNumbers follows the same order. Each summary
     * block is prepended, so B's block comes before A's.
     */
    @Override
    public void addProperty(JSONObject json)
    {
        ArrayList<AttachableProperty> res = new ArrayList<AttachableProperty>();
        addressSummary = "";
        pdids = "";
        mlsNumbers = "";

        try {
            if (json != null && json.has("results"))
            {
                JSONArray results = json.getJSONArray("results");

                for (int i = 0; i < results.length(); i++)
                {
                    JSONObject prop = results.getJSONObject(i);
                    AttachableProperty p = AttachableProperty.Companion.parse(prop);

                    res.add(p);

                    // Each block has three lines: address, city, state and zip; then MLS number
                    // and price; then beds and baths.
                    addressSummary = p.getAddress() + " " + p.getCity() + " " + p.getState() + " " + p.getZip() + "\n " + p.getMlsNumber() + " " + p.getPriceFriendly() + "\n " + p.getBeds() + " beds " + p.getBaths() + " baths \n" + addressSummary;
                    // The separator is added only once pdids already holds text, so there is no
                    // leading comma; mlsNumbers uses the same test, so both lists gain commas
                    // together.
                    if(pdids.length() > 0){
                        pdids += ",";
                        mlsNumbers += ",";
                    }
                    pdids += p.getPdid();
                    mlsNumbers += p.getMlsNumber();
                }
            }
        } catch (Exception e)
        {
            // On a parse failure the loop stops, and the fields keep whatever was built from the
            // results parsed before it.
            e.printStackTrace();
        }
    }
}

/*
 * Base for lead detail fragments. In onCreate it keeps the host activity as the context and reads
 * a Lead from the activity intent's "lead" extra. It also holds one progress dialog that
 * subclasses show and dismiss, which onPause closes.
 */
package com.syvalix.cincagent.leads.details.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syvalix.cincagent.leads.model.Lead;

public abstract class LeadDetailFragmentBase extends Fragment {

    protected Context mContext;
    protected Lead mLead;
    private ProgressDialog progressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mLead = getActivity().getIntent().getParcelableExtra("lead");
    }

    protected void showProgressDialog(String title, String message){
        progressDialog = ProgressDialog.show(mContext, title, message);
    }

    protected void dismissProgressDialog(){
        // Clearing the reference makes later calls, such as the one from onPause, do nothing.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissProgressDialog();
    }
}

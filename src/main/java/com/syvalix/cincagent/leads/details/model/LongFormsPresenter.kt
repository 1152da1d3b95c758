/*
 * Passes the lead's survey questions straight to the view. It holds no subscriptions, so subscribe
 * and unsubscribe do nothing.
 */
package com.syvalix.cincagent.leads.details.model

import com.syvalix.cincagent.leads.model.Lead

class LongFormsPresenter(val view: LongFormsContract.View) : LongFormsContract.Presenter {

    override fun viewDidLoad(mLead: Lead) {
        view.updateFields(mLead.surveyQuestions)
    }

    override fun subscribe() {
    }

    override fun unsubscribe() {
    }
}
